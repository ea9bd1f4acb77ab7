/*
 * Inflates the forgot-password layout, which has a header but no toolbar. It binds the mobile
 * number field and its send button, the otp container with its entry field and verify button, the
 * timer text, the resend row with its two texts, and a go-back link.
 */
package com.dorteVan.hrdesk360.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorteVan.hrdesk360.R;

/**
 * View binding of res/layout/forget_password.xml, written in the form Android's build generates.
 */
public final class ForgetPasswordBinding {

    private final LinearLayout rootView;
    public final HeaderBinding header;
    public final EditText mobileNo;
    public final Button sendOTP;
    public final LinearLayout otp;
    public final EditText enteredOTP;
    public final Button verifyOTP;
    public final TextView startTimer;
    public final LinearLayout resendOtpLL;
    public final TextView resendOtp;
    public final TextView blockResend;
    public final TextView goback;

    private ForgetPasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The header include must be in this layout, because bind casts the found view and a null
        // one makes the constructor throw.
        this.header = HeaderBinding.bind(rootView.findViewById(R.id.header));
        this.mobileNo = rootView.findViewById(R.id.mobileNo);
        this.sendOTP = rootView.findViewById(R.id.sendOTP);
        // otp and resendOtpLL are typed as LinearLayout containers, not inputs. The layout must
        // declare them as LinearLayouts, or the generic findViewById cast throws
        // ClassCastException here.
        this.otp = rootView.findViewById(R.id.otp);
        this.enteredOTP = rootView.findViewById(R.id.enteredOTP);
        this.verifyOTP = rootView.findViewById(R.id.verifyOTP);
        this.startTimer = rootView.findViewById(R.id.startTimer);
        this.resendOtpLL = rootView.findViewById(R.id.resendOtpLL);
        this.resendOtp = rootView.findViewById(R.id.resendOtp);
        this.blockResend = rootView.findViewById(R.id.blockResend);
        this.goback = rootView.findViewById(R.id.goback);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ForgetPasswordBinding inflate(LayoutInflater inflater) {
        return new ForgetPasswordBinding((LinearLayout) inflater.inflate(R.layout.forget_password, null, false));
    }
}
