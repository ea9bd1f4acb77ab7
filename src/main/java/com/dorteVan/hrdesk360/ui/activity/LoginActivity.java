/*
 * Sign-in screen. It validates the typed user name and password and posts them as JSON to the
 * login endpoint. On a success code it stores the returned employee, with the typed password,
 * through DBHelper, then moves to HomeActivity. Any other code shows the server's message, and
 * unparseable replies and network errors show their own messages.
 */
package com.dorteVan.hrdesk360.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dorteVan.hrdesk360.config.AppConfig;
import com.dorteVan.hrdesk360.config.StringDataRequest;
import com.dorteVan.hrdesk360.databinding.ActivityLoginBinding;
import com.dorteVan.hrdesk360.db.helper.DBHelper;
import com.dorteVan.hrdesk360.db.model.UserMaster;
import com.dorteVan.hrdesk360.server.response.APIResponse;
import com.dorteVan.hrdesk360.util.EndPoint;
import com.dorteVan.hrdesk360.util.ResponseCode;
import com.dorteVan.hrdesk360.util.UITool;
import com.dorteVan.hrdesk360.util.Utility;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kaopiz.kprogresshud.KProgressHUD;

public class LoginActivity extends BaseActivity {

    /**
     * Tag set on the login request in the shared queue, so the request can be found or cancelled
     * by this tag.
     */
    public static final String TAG = "Login";
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.login.setOnClickListener(v -> {
            String userName = binding.userName.getText().toString();
            String password = binding.password.getText().toString();
            // The && short-circuits, so the password is checked only after the user name passes,
            // and login runs only when both pass.
            if (Utility.validateUserName(userName, binding.userName)
                    && Utility.validatePassword(password, binding.password))
                login(userName, password);
        });
        binding.forgotPassword.setOnClickListener(v ->
                startActivity(new Intent(this, ForgetPassword.class)));
    }

    private void login(String userName, String password) {
        // The loader is dismissed first in both the response and the error listener, so it goes
        // away whichever way the request ends.
        KProgressHUD progressDialog = UITool.initLoader(this);
        JsonObject form = new JsonObject();
        form.addProperty("userName", userName);
        form.addProperty("password", password);

        // No token is passed, so this request carries no token header.
        StringDataRequest req = new StringDataRequest(EndPoint.LOGIN_URL, form.toString(), null,
                response -> {
                    progressDialog.dismiss();
                    try {
                        JsonObject json = JsonParser.parseString(response).getAsJsonObject();
                        // The same object is read twice, once as APIResponse for its code and
                        // message and once below for its data member.
                        APIResponse apiResponse = gson.fromJson(json, APIResponse.class);
                        if (apiResponse.getCode() == ResponseCode.SUCCESS) {
                            // If the data member is missing, this gives null and the next line
                            // throws, which the catch reports as a bad response.
                            UserMaster user = gson.fromJson(json.get("data"), UserMaster.class);
                            user.setLoginPassword(password);
                            // saveEmployee replaces any previously stored employee, so the check
                            // in HomeActivity then finds this one.
                            DBHelper.saveEmployee(user);
                            startActivity(new Intent(this, HomeActivity.class));
                            // Finishing keeps the sign-in screen out of the back stack after a
                            // successful login.
                            finish();
                        } else {
                            Toast.makeText(this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // This covers a reply that is not a JSON object, has no usable data, or
                        // fails while saving.
                        Toast.makeText(this, "Bad Response From Server", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    // Network and HTTP failures go to the shared handler instead of the parsing
                    // path above.
                    UITool.processResponseError(this, error);
                });
        AppConfig.getInstance().addToRequestQueue(req, TAG);
    }
}
