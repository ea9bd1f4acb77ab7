/*
 * Lets a user set a new password in one of two modes, chosen by the CHANGE_PASSWORD intent extra.
 * In the logged-in change mode, the current password is checked against the stored session user.
 * In the reset mode used after OTP verification, the mobile number comes from the MOBILE extra and
 * the current-password field is hidden. On save, validateFields must pass before a
 * ChangePasswordForm is serialised and queued on the shared Volley queue to one of two endpoints.
 * On a success code, change mode also updates and persists the session user, and
 * actionOnChangePass then either closes the screen or returns to login.
 */
package com.dorteVan.hrdesk360.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Response;
import com.dorteVan.hrdesk360.R;
import com.dorteVan.hrdesk360.config.AppConfig;
import com.dorteVan.hrdesk360.config.StringDataRequest;
import com.dorteVan.hrdesk360.databinding.ChangePasswordBinding;
import com.dorteVan.hrdesk360.db.helper.DBHelper;
import com.dorteVan.hrdesk360.server.form.ChangePasswordForm;
import com.dorteVan.hrdesk360.server.response.APIResponse;
import com.dorteVan.hrdesk360.util.EndPoint;
import com.dorteVan.hrdesk360.util.ResponseCode;
import com.dorteVan.hrdesk360.util.UITool;
import com.kaopiz.kprogresshud.KProgressHUD;

public class ChangePassword extends BaseActivity {

    /**
     * Tag attached to the queued Volley request.
     */
    public static final String TAG = "ResetPassword";
    private ChangePasswordBinding passwordBinding;
    /**
     * Set once in onCreate from the intent extra. The save handler, validateFields and
     * actionOnChangePass all read it afterwards.
     */
    private boolean isChangePassword = false;
    private Context context;
    /**
     * The number shown in the hint and sent in the form: the session user's mobile in change mode,
     * otherwise the MOBILE extra.
     */
    private String userMobile;
    /**
     * Reassigned on every save click, according to the mode.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        passwordBinding = ChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(passwordBinding.getRoot());
        setSupportActionBar(passwordBinding.toolbar);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        passwordBinding.header.hIcon.setImageResource(R.drawable.ic_forgot);
        passwordBinding.header.hText.setText("Change Password");

        context = this;

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Change Password For ForgetPass Use
                userMobile = extras.getString("MOBILE");
            }

            // getBoolean returns false for a missing key, so reset mode applies whenever
            // CHANGE_PASSWORD is absent.
            isChangePassword = extras.getBoolean("CHANGE_PASSWORD");
            if (isChangePassword) {
                // In change mode the session mobile replaces any MOBILE extra read above.
                userMobile = sessionUser.getMobile();
            } else
                passwordBinding.currentPassTI.setVisibility(View.GONE);

            passwordBinding.userIdHint.setText(userMobile);
            passwordBinding.savePass.setOnClickListener(v -> {
                // When validateFields returns false, it has already set an error on the failing
                // field, and no request is sent.
                if (validateFields(v)) {
                    KProgressHUD progressDialog = UITool.initLoader(context);
                    ChangePasswordForm changePasswordForm = new ChangePasswordForm();
                    changePasswordForm.setMobileNo(userMobile);
                    changePasswordForm.setPassword(passwordBinding.newPass.getText().toString());

                    if (isChangePassword) {
                        changePasswordForm.setUserId(sessionUser.getUserId());
                        // The user id and company code are appended as path segments. For example,
                        // user id 42 and company code C1 give RESET_USER_PASSWORD_URL followed by
                        // "42/C1".
                        url = EndPoint.RESET_USER_PASSWORD_URL + sessionUser.getUserId() + "/" + sessionUser.getCompanyCode();
                    } else
                        url = EndPoint.RESET_PASSWORD_LOGIN_TIME_URL;

                    // The token argument is null here, whereas Feedback passes the session token.
                    StringDataRequest req = new StringDataRequest(url, gson.toJson(changePasswordForm),
                            null,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    // The loader is dismissed first in both callbacks, so it
                                    // closes on any reply or error.
                                    progressDialog.dismiss();
                                    try {
                                        APIResponse apiResponse = gson.fromJson(response, APIResponse.class);
                                        if (apiResponse.getCode() == ResponseCode.SUCCESS) {
                                            if (isChangePassword) {
                                                // The new password is read from the field again at
                                                // response time. Storing it keeps later change-mode
                                                // validation, which compares against this stored
                                                // value, consistent with the server.
                                                sessionUser.setLoginPassword(passwordBinding.newPass.getText().toString());
                                                // Save Password change into DB
                                                sessionUser = DBHelper.saveEmployee(sessionUser);
                                            }
                                            actionOnChangePass();
                                            Toast.makeText(context, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(context, "Bad Response From Server", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },
                            error -> {
                                progressDialog.dismiss();
                                UITool.processResponseError(context, error);
                            });
                    AppConfig.getInstance().addToRequestQueue(req, TAG);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Change mode simply closes back to the previous screen. Reset mode first opens LoginActivity
     * so the user can sign in with the new password.
     */
    private void actionOnChangePass() {
        if (isChangePassword)
            this.finish();
        else {
            startActivity(new Intent(context, LoginActivity.class));
            this.finish();
        }
    }

    /**
     * Checks run in order and stop at the first failure, setting an error on that field. In change
     * mode, the current password must first equal the stored one and differ from the new one. Then
     * both new entries need at least 6 characters and must match. For example, "abc12" fails on
     * length, and "abc123" against "abc124" fails on the mismatch.
     */
    private boolean validateFields(View v) {
        if (isChangePassword) {
            if (!sessionUser.getLoginPassword().equals(passwordBinding.currentPass.getText().toString())) {
                passwordBinding.currentPass.setError("Please Enter Correct Old Password");
                return false;
            } else if (passwordBinding.currentPass.getText().toString().equals(passwordBinding.newPass.getText().toString())) {
                passwordBinding.newPass.setError("New Password And Old Password Cannot Be Same");
                return false;
            }
        }
        // length() counts characters of any kind.
        if (passwordBinding.newPass.getText().toString().length() < 6) {
            passwordBinding.newPass.setError("New Password Must Consist of 6 Digit");
            return false;
        } else if (passwordBinding.reEnterPass.getText().toString().length() < 6) {
            passwordBinding.reEnterPass.setError("Re-Entered Password Must Consist of 6 Digit");
            return false;
        } else if (!passwordBinding.newPass.getText().toString().equals(passwordBinding.reEnterPass.getText().toString())) {
            passwordBinding.reEnterPass.setError("Re-Entered Password Mismatch");
            return false;
        }
        return true;
    }

    /**
     * Up runs the back handling and then actionOnChangePass, so in reset mode it still opens the
     * login screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        actionOnChangePass();
        return false;
    }
}
