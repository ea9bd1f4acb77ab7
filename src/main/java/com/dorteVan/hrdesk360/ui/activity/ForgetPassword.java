/*
 * Runs the forgot-password OTP flow. The user enters a mobile number, and sendOTP asks the server
 * for a one-time code. On success, the form switches to OTP entry and a 60-second countdown keeps
 * the resend option hidden. verifyOTP runs from the verify button or once six characters are
 * typed. On a success code it passes the number to ChangePassword in reset mode and finishes.
 * clickCount limits resends, and onDestroy cancels the countdown.
 */
package com.dorteVan.hrdesk360.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.dorteVan.hrdesk360.R;
import com.dorteVan.hrdesk360.config.AppConfig;
import com.dorteVan.hrdesk360.config.StringDataRequest;
import com.dorteVan.hrdesk360.databinding.ForgetPasswordBinding;
import com.dorteVan.hrdesk360.server.form.OTPRequestForm;
import com.dorteVan.hrdesk360.server.response.APIResponse;
import com.dorteVan.hrdesk360.server.response.OTPResponse;
import com.dorteVan.hrdesk360.util.CheckInternetConnection;
import com.dorteVan.hrdesk360.util.Constants;
import com.dorteVan.hrdesk360.util.EndPoint;
import com.dorteVan.hrdesk360.util.ResponseCode;
import com.dorteVan.hrdesk360.util.UITool;
import com.kaopiz.kprogresshud.KProgressHUD;

public class ForgetPassword extends BaseActivity {

    public static final String TAG = "ForgotPassword";
    /**
     * Declared here, so within this class it hides the gson field that the sibling activities
     * inherit.
     */
    private Gson gson = new Gson();
    private ForgetPasswordBinding binding;
    /**
     * Counts resend taps for the life of the activity and is never reset.
     */
    private int clickCount = 0;
    private Context context;
    /**
     * Kept so that onDestroy can cancel a running countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;

        binding.header.hIcon.setImageResource(R.drawable.ic_forgot);
        binding.header.hText.setText("Forget Password");
        try {

            binding.sendOTP.setOnClickListener(view -> {
                // Only an empty number is rejected locally. A number the server refuses comes back
                // as INVALID_DETAILS.
                if ("".equals(binding.mobileNo.getText().toString()))
                    Toast.makeText(context, "Please Enter the MobileNo. ", Toast.LENGTH_SHORT).show();
                else
                    sendOTP();
            });

            binding.resendOtp.setOnClickListener(view -> {
                // Pre-increment means the first tap gives 1, which is below 2, so it resends. The
                // second tap gives 2 and shows the block message instead, which allows one resend
                // after the first send.
                if (++clickCount < 2) {
                    binding.resendOtpLL.setVisibility(View.GONE);
                    sendOTP();
                } else
                    binding.blockResend.setVisibility(View.VISIBLE);
            });

            binding.goback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ForgetPassword.this, LoginActivity.class));
                    ForgetPassword.this.finish();
                }
            });

            binding.verifyOTP.setOnClickListener(v -> {
                // Clears an earlier "Invalid OTP" error before the new attempt.
                binding.enteredOTP.setError(null);
                verifyOTP();
            });

            binding.enteredOTP.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs after every edit while the text is at least six characters long, so
                    // each further keystroke sends another verify request. The length check alone
                    // already excludes empty text.
                    if (!"".equals(binding.enteredOTP.getText().toString()) && binding.enteredOTP.length() >= 6) {
                        verifyOTP();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendOTP() {
        try {
            OTPRequestForm requestForm = new OTPRequestForm();
            requestForm.setMobileNo(binding.mobileNo.getText().toString());
            requestForm.setOtpType(Constants.FORGOT_PASSWORD);
            requestForm.setReceiverName("User");

            KProgressHUD progressDialog = UITool.initLoader(context);
            // Both OTP calls append the same "/0" segment to their endpoint.
            String url = EndPoint.REQUEST_OTP_FOR_VISITOR_REGISTRATION_URL + "/0";

            StringDataRequest req = new StringDataRequest(url, gson.toJson(requestForm),
                    null,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            try {
                                OTPResponse otpResponse = gson.fromJson(response, OTPResponse.class);
                                // Codes other than SUCCESS and INVALID_DETAILS leave the screen
                                // unchanged without a message.
                                if (otpResponse.getCode() == ResponseCode.SUCCESS) {
                                    // The timer's first tick is delivered after this callback
                                    // returns and hides the resend row made visible below. That
                                    // row therefore reappears only when the countdown ends.
                                    setTimer();
                                    binding.sendOTP.setVisibility(View.GONE);
                                    // Disabling the number field keeps the value sent by verifyOTP
                                    // the same as the one the OTP was issued for.
                                    binding.mobileNo.setEnabled(false);
                                    binding.otp.setVisibility(View.VISIBLE);
                                    binding.verifyOTP.setVisibility(View.VISIBLE);
                                    binding.resendOtpLL.setVisibility(View.VISIBLE);
                                } else if(otpResponse.getCode() == ResponseCode.INVALID_DETAILS){
                                    Toast.makeText(context, "Invalid Mobile No.", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, "Bad Response From Server", Toast.LENGTH_LONG).show();
                            }
                        }
                    }, error -> {
                progressDialog.dismiss();
                UITool.processResponseError(context, error);
            });
            AppConfig.getInstance().addToRequestQueue(req, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void verifyOTP() {
        try {
            OTPRequestForm requestForm = new OTPRequestForm();
            // The full field text is sent, even if it is longer than six characters.
            requestForm.setOtp(binding.enteredOTP.getText().toString());
            requestForm.setMobileNo(binding.mobileNo.getText().toString());
            requestForm.setOtpType(Constants.FORGOT_PASSWORD);
            requestForm.setReceiverName("User");

            KProgressHUD progressDialog = UITool.initLoader(this);
            String url = EndPoint.REQUEST_VALIDATE_OTP_URL + "/0";

            StringDataRequest req = new StringDataRequest(url, gson.toJson(requestForm),
                    null,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            try {
                                APIResponse apiResponse = gson.fromJson(response, APIResponse.class);
                                if (apiResponse.getCode() == ResponseCode.SUCCESS) {
                                    // A MOBILE extra without CHANGE_PASSWORD makes ChangePassword
                                    // run in reset mode.
                                    Intent intent = new Intent(ForgetPassword.this, ChangePassword.class);
                                    intent.putExtra("MOBILE", binding.mobileNo.getText().toString());
                                    startActivity(intent);
                                    ForgetPassword.this.finish();
                                } else {
                                    binding.enteredOTP.setError("Invalid OTP");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, "Bad Response From Server", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, error -> {
                progressDialog.dismiss();
                UITool.processResponseError(context, error);
            });
            AppConfig.getInstance().addToRequestQueue(req, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTimer() {
        try {
            // The countdown lasts 60000 ms with a tick every 1000 ms. Integer division truncates,
            // so 59400 ms remaining displays "Wait for resend OTP: 59".
            countDownTimer = new CountDownTimer(60000, 1000) {
                public void onTick(long millisUntilFinished) {
                    try {
                        binding.resendOtp.setVisibility(View.GONE);
                        binding.resendOtpLL.setVisibility(View.GONE);
                        binding.startTimer.setVisibility(View.VISIBLE);
                        binding.startTimer.setText("Wait for resend OTP: " + millisUntilFinished / 1000);
                        binding.startTimer.setTextColor(getResources().getColor(R.color.md_blue_grey_600));
                        binding.startTimer.setTextSize(15);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Restores the resend row. The next tap is then limited by clickCount.
                public void onFinish() {
                    try {
                        binding.resendOtpLL.setVisibility(View.VISIBLE);
                        binding.startTimer.setVisibility(View.GONE);
                        binding.resendOtp.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            countDownTimer.start();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Cancels the timer so that its callbacks no longer touch views after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // A connection check runs on every resume, including the first one after onCreate.
        super.onResume();
        new CheckInternetConnection(context)
                .checkConnection();
    }
}
