/*
 * Collects a subject and a message and posts them as app feedback. Tapping the header's action
 * area checks connectivity and then validate before calling sendFeedBack. sendFeedBack fills
 * AppFeedbackForm with the app name and the session user's details and posts it with the session
 * token through the shared Volley queue. It closes the screen on a success code and shows an error
 * toast otherwise.
 */
package com.dorteVan.hrdesk360.ui.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.dorteVan.hrdesk360.R;
import com.dorteVan.hrdesk360.config.AppConfig;
import com.dorteVan.hrdesk360.config.StringDataRequest;
import com.dorteVan.hrdesk360.databinding.FeedbackBinding;
import com.dorteVan.hrdesk360.server.form.AppFeedbackForm;
import com.dorteVan.hrdesk360.server.response.APIResponse;
import com.dorteVan.hrdesk360.util.CheckInternetConnection;
import com.dorteVan.hrdesk360.util.EndPoint;
import com.dorteVan.hrdesk360.util.ResponseCode;
import com.dorteVan.hrdesk360.util.UITool;
import com.kaopiz.kprogresshud.KProgressHUD;

import es.dmoral.toasty.Toasty;

public class Feedback extends BaseActivity {

    /**
     * Kept as a field because sendFeedBack and validate read the text fields after onCreate.
     */
    private FeedbackBinding feedbackBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        feedbackBinding = FeedbackBinding.inflate(getLayoutInflater());
        setContentView(feedbackBinding.getRoot());
        Toolbar toolbar = feedbackBinding.toolbar.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        feedbackBinding.header.hIcon.setImageResource(R.drawable.ic_app);
        feedbackBinding.header.hText.setText(R.string.feedback);
        // The header's action area is made visible here because it serves as the send button on
        // this screen.
        feedbackBinding.header.actionLL.setVisibility(View.VISIBLE);
        feedbackBinding.header.actionLL.setOnClickListener(view -> {
            // && short-circuits, so validate, and any field errors it sets, runs only when a
            // connection is present.
            if (CheckInternetConnection.isInternetConnected() && validate())
                sendFeedBack();
        });
    }

    public void sendFeedBack() {
        // The loader is dismissed only in the two response callbacks.
        final KProgressHUD progressDialog = UITool.initLoader(this);
        try {
            AppFeedbackForm feedbackForm = new AppFeedbackForm();
            feedbackForm.setAppName(getResources().getString(R.string.app_name));
            feedbackForm.setCompanyCode(sessionUser.getCompanyCode());
            feedbackForm.setMobileNo(sessionUser.getMobile());
            feedbackForm.setUserName(sessionUser.getUserName());
            feedbackForm.setUserId(sessionUser.getUserId());
            feedbackForm.setEmailId(sessionUser.getEmailId());
            feedbackForm.setTitle(feedbackBinding.subject.getText().toString());
            feedbackForm.setMessage(feedbackBinding.feedback.getText().toString());

            // User id 42 and company code C1 give APP_FEEDBACK_URL followed by "42/C1".
            String url = EndPoint.APP_FEEDBACK_URL
                    + sessionUser.getUserId() + "/"
                    + sessionUser.getCompanyCode();

            // A new Gson serialises the form, while the inherited gson parses the reply.
            StringDataRequest req = new StringDataRequest(url, new Gson().toJson(feedbackForm),
                    sessionUser.getToken(),
                    response -> {
                        progressDialog.dismiss();
                        try {
                            APIResponse apiResponse = gson.fromJson(response, APIResponse.class);
                            // The code and message fields are read directly rather than through
                            // getters.
                            if (apiResponse.code == ResponseCode.SUCCESS) {
                                // The application context is used for this toast because the
                                // activity finishes immediately afterwards.
                                Toast.makeText(AppConfig.getContext(), "Thanks for your feedback"
                                        , Toast.LENGTH_LONG).show();
                                Feedback.this.finish();
                            } else {
                                Toasty.error(this, apiResponse.message
                                        , Toast.LENGTH_SHORT, true).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toasty.error(this, getResources().getString(R.string.bad_response)
                                    , Toast.LENGTH_SHORT, true).show();
                        }
                    },
                    error -> {
                        progressDialog.dismiss();
                        UITool.processResponseError(this, error);
                    });
            // Queued without a tag, unlike the requests on the password screens.
            AppConfig.getInstance().addToRequestQueue(req);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only exactly empty text is rejected, so whitespace passes. The subject is checked first, so
     * at most one error appears per tap.
     */
    public boolean validate() {
        String subject = feedbackBinding.subject.getText().toString();
        String feedback = feedbackBinding.feedback.getText().toString();
        if ("".equals(subject)) {
            feedbackBinding.subject.setError("Please enter subject");
            return false;
        } else if ("".equals(feedback)) {
            feedbackBinding.feedback.setError("Please enter feedback");
            return false;
        } else
            return true;
    }

    /**
     * Up navigation acts as back and is reported as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }
}
