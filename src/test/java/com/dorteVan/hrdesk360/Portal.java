/*
 * Shared helpers for the Robolectric tests that talk to PortalServer. await drives the main looper
 * until a condition holds, so Volley responses are delivered. launch builds the manifest's
 * launcher screen, and signIn fills and submits its form. otps reads the codes from the outbox
 * file named by the portal.outbox system property, and post and restoreAshaPassword call the
 * server directly, outside the app.
 */
package com.dorteVan.hrdesk360;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dorteVan.hrdesk360.ui.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/** Test helpers: the portal stand-in and its employees, waiting for Volley, the sign-in screen. */
final class Portal {

    /**
     * These are accounts the server knows: ASHA signs in with employee id 101 and RAVI with a
     * mobile number. Tests that change ASHA's password must restore it.
     */
    static final String ASHA = "101", ASHA_PASSWORD = "asha@123", ASHA_MOBILE = "9876543210";
    static final String RAVI_MOBILE = "9123456780", RAVI_PASSWORD = "ravi@123";
    /**
     * The value is read when the class loads, so portal.outbox must be set; otherwise new
     * File(null) throws a NullPointerException there.
     */
    static final File OUTBOX = new File(System.getProperty("portal.outbox"));

    static void start() throws Exception {
        PortalServer.start();
    }

    /** Runs the main looper, where Volley delivers, until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The limit is fifteen seconds in total, after which the assertion fails the test with
        // "timed out".
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Idling the main looper runs the callbacks posted so far, and the short sleep gives
            // other threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The launcher activity, as the manifest names it. */
    static LoginActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is looked up from the package manager's launch intent, so the test follows the
        // manifest; the cast fails if the launcher is not LoginActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (LoginActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Signs in on the screen; the intent it then started, or null when it only toasted. */
    static Intent signIn(LoginActivity login, String user, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.userName)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // The toast count taken before the tap lets the wait tell a new toast from earlier ones.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.login).performClick();
        ShadowActivity shadow = shadowOf(login);
        // Either outcome ends the wait: a started activity on success or a new toast on refusal.
        // In the toast case, getNextStartedActivity then returns null.
        await(() -> shadow.peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
        return shadow.getNextStartedActivity();
    }

    /** The OTPs the stand-in has texted to the mobile, oldest first. */
    static List<String> otps(String mobile) {
        List<String> otps = new ArrayList<>();
        try {
            // With no outbox file yet, the result is an empty list rather than an error.
            if (OUTBOX.exists())
                for (String line : Files.readAllLines(OUTBOX.toPath()))
                    if (line.startsWith(mobile + " "))
                        otps.add(line.substring(mobile.length() + 1));
        } catch (IOException e) {
            // The IOException is rethrown unchecked so otps can be called inside the
            // BooleanSupplier lambdas given to await.
            throw new UncheckedIOException(e);
        }
        return otps;
    }

    /** Posts JSON to the stand-in as another client would. */
    static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://app.portal.example" + path).openConnection();
        // setDoOutput turns the request into a POST whose body is the JSON.
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // The whole reply is read as UTF-8 and parsed as one JSON object; a reply that is not an
        // object makes getAsJsonObject throw.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static void restoreAshaPassword() throws Exception {
        // Sets ASHA's password back to ASHA_PASSWORD for company DV01 through the server's
        // ChangePassword endpoint, so later sign-ins work as before.
        post("/API/V1/ChangePassword/" + ASHA + "/DV01", "{\"password\":\"" + ASHA_PASSWORD + "\"}");
    }
}
