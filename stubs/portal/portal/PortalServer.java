/*
 * Stand-in for the company's HR portal server (app.portal.example), which can't be had here.
 * It serves the paths the app calls, over https on port 443 only (no cleartext), on the employees
 * read from the data file named by the system property portal.employees, and keeps what it is
 * sent in memory: passwords, tokens, OTPs and pictures. An OTP it would text is appended, with
 * the mobile number, to the outbox file named by portal.outbox; feedback goes to feedback.txt
 * beside it. The https key is the PKCS12 file named by portal.keystore (password changeit).
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PortalServer {

    private static final Pattern EMPLOYEE_PATH =
            Pattern.compile("/API/V1/(ChangePassword|Feedback|UpdateUserImage)/([^/]+)/([^/]+)");
    private static boolean started;

    private final JsonArray employees;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> mayReset = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    private PortalServer(JsonArray employees) {
        this.employees = employees;
    }

    /** Starts the server once; a port already taken means it is running. */
    public static synchronized void start() throws Exception {
        if (started)
            return;
        PortalServer portal = new PortalServer(JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get(System.getProperty("portal.employees"))),
                StandardCharsets.UTF_8)).getAsJsonArray());
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("portal.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.createContext("/", portal::handle);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
        } catch (BindException alreadyRunning) {
            // an earlier sandbox of this test JVM, or another process, serves this port
        }
        started = true;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = null;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if ("POST".equals(exchange.getRequestMethod())) {
                synchronized (this) {
                    answer = answer(exchange.getRequestURI().getPath(),
                            JsonParser.parseString(body).getAsJsonObject(),
                            exchange.getRequestHeaders().getFirst("token"));
                }
            }
        } catch (RuntimeException badRequest) {
            answer = reply(1001, "Bad request");
        }
        byte[] out = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, JsonObject body, String token) throws IOException {
        switch (path) {
            case "/API/V1/Login":
                return login(text(body, "userName"), text(body, "password"));
            case "/Authenticator/SendOTP/0":
                return sendOtp(text(body, "mobileNo"));
            case "/Authenticator/ValidateOTP/0": {
                String mobile = text(body, "mobileNo");
                String sent = otps.get(mobile);
                if (sent == null || !sent.equals(text(body, "otp")))
                    return reply(2003, "Invalid OTP");
                otps.remove(mobile);
                mayReset.add(mobile);
                return reply(1002, "OTP verified");
            }
            case "/API/V1/ResetPassword/": {
                String mobile = text(body, "mobileNo");
                JsonObject employee = find("mobile", mobile);
                if (employee == null || !mayReset.remove(mobile))
                    return reply(2003, "Verify the OTP sent to this mobile first");
                employee.addProperty("password", text(body, "password"));
                return reply(1002, "Password reset successfully");
            }
            default:
                return employeeRequest(path, body, token);
        }
    }

    private JsonObject employeeRequest(String path, JsonObject body, String token) throws IOException {
        Matcher m = EMPLOYEE_PATH.matcher(path);
        if (!m.matches())
            return null;
        JsonObject employee = find("userId", m.group(2));
        if (employee == null || !m.group(3).equals(text(employee, "companyCode")))
            return reply(2003, "Unknown employee");
        String userId = m.group(2);
        switch (m.group(1)) {
            case "ChangePassword":
                employee.addProperty("password", text(body, "password"));
                return reply(1002, "Password changed successfully");
            default:
                if (token == null || !token.equals(tokens.get(userId)))
                    return reply(9011, "Session expired, please sign in again");
                if ("Feedback".equals(m.group(1))) {
                    body.addProperty("userId", userId);
                    append("feedback.txt", body.toString());
                    return reply(1002, "Feedback received");
                }
                employee.addProperty("profileImage", text(body, "profileImage"));
                return reply(1002, "Image updated");
        }
    }

    private JsonObject login(String userName, String password) {
        JsonObject employee = find("userId", userName);
        if (employee == null)
            employee = find("mobile", userName);
        if (employee == null || password == null || !password.equals(text(employee, "password")))
            return reply(2003, "Invalid User ID or Password");
        String token = UUID.randomUUID().toString();
        tokens.put(text(employee, "userId"), token);
        JsonObject data = employee.deepCopy();
        data.remove("password");
        data.addProperty("token", token);
        JsonObject answer = reply(1002, "Signed in");
        answer.add("data", data);
        return answer;
    }

    private JsonObject sendOtp(String mobile) throws IOException {
        if (find("mobile", mobile) == null)
            return reply(2003, "Mobile No. not registered");
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(mobile, otp);
        mayReset.remove(mobile);
        append(new File(System.getProperty("portal.outbox")).getName(), mobile + " " + otp);
        return reply(1002, "OTP sent");
    }

    private JsonObject find(String field, String value) {
        for (JsonElement e : employees)
            if (value != null && value.equals(text(e.getAsJsonObject(), field)))
                return e.getAsJsonObject();
        return null;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject reply(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    private static void append(String fileName, String line) throws IOException {
        File file = new File(new File(System.getProperty("portal.outbox")).getParentFile(), fileName);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
