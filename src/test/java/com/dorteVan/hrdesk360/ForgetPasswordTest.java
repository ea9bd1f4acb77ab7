/*
 * Robolectric tests of the forgotten-password flow. The mobile number is checked for emptiness and
 * then by the server, and an OTP is sent and resent. The code the server wrote to its outbox opens
 * the change-password screen without the current-password field. Saving a new password there leads
 * back to sign-in, the new password then signs in, and the finally restores the ASHA password.
 */
package com.dorteVan.hrdesk360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorteVan.hrdesk360.ui.activity.ChangePassword;
import com.dorteVan.hrdesk360.ui.activity.ForgetPassword;
import com.dorteVan.hrdesk360.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @Test
    public void otpFromTheOutboxLetsThePasswordBeReset() throws Exception {
        Portal.start();
        ForgetPassword screen = Robolectric.buildActivity(ForgetPassword.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        EditText mobile = screen.findViewById(R.id.mobileNo);
        EditText otp = screen.findViewById(R.id.enteredOTP);
        View send = screen.findViewById(R.id.sendOTP);

        send.performClick();
        // The toast for an empty number is read without awaiting, so it is shown during the click
        // itself.
        assertEquals("Please Enter the MobileNo. ", ShadowToast.getTextOfLatestToast());
        mobile.setText("9000000000");
        send.performClick();
        // An unknown number gets the server's refusal, which has to be awaited on the main looper.
        Portal.await(() -> "Invalid Mobile No.".equals(ShadowToast.getTextOfLatestToast()));

        // Counting the earlier OTPs for this number lets the later wait see only codes sent during
        // this test.
        int sent = Portal.otps(Portal.ASHA_MOBILE).size();
        mobile.setText(Portal.ASHA_MOBILE);
        send.performClick();
        // The OTP entry area turns visible only after the server accepts the number.
        Portal.await(() -> screen.findViewById(R.id.otp).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.resendOtp).performClick();
        screen.findViewById(R.id.resendOtp).performClick();
        // After two quick resend taps the block-resend view is visible. The wait below expects at
        // least two new outbox lines; with 3 earlier codes, for example, it waits for 5.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.blockResend).getVisibility());
        Portal.await(() -> Portal.otps(Portal.ASHA_MOBILE).size() >= sent + 2);
        List<String> otps = Portal.otps(Portal.ASHA_MOBILE);
        // The test enters the last line, which is the most recent code sent.
        String code = otps.get(otps.size() - 1);

        // The wrong code always differs from the real one: a code starting with 9 is answered with
        // 100000, and any other code with 999999.
        otp.setText(code.startsWith("9") ? "100000" : "999999");
        // Entering the text alone triggers the check, with no button tapped, and the test awaits
        // the error.
        Portal.await(() -> otp.getError() != null);
        assertEquals("Invalid OTP", otp.getError().toString());
        otp.setText(code);
        // The correct code starts ChangePassword with the mobile number as the MOBILE extra.
        Portal.await(() -> shadow.peekNextStartedActivity() != null);
        Intent reset = shadow.getNextStartedActivity();
        assertEquals(ChangePassword.class.getName(), reset.getComponent().getClassName());
        assertEquals(Portal.ASHA_MOBILE, reset.getStringExtra("MOBILE"));

        try {
            ChangePassword change = Robolectric.buildActivity(ChangePassword.class, reset).setup().get();
            // Opened with the reset intent, the screen hides the current-password field, so only
            // the new and re-entered passwords are filled.
            assertEquals(View.GONE, change.findViewById(R.id.currentPassTI).getVisibility());
            ((EditText) change.findViewById(R.id.newPass)).setText("fresh@123");
            ((EditText) change.findViewById(R.id.reEnterPass)).setText("fresh@123");
            change.findViewById(R.id.savePass).performClick();
            // Saving opens sign-in, and the server then accepts the new password.
            Portal.await(() -> shadowOf(change).peekNextStartedActivity() != null);
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(change).getNextStartedActivity().getComponent().getClassName());
            assertNotNull(Portal.signIn(Portal.launch(), Portal.ASHA, "fresh@123"));
        } finally {
            Portal.restoreAshaPassword();
        }
    }

    @Test
    public void goBackOpensSignIn() {
        ForgetPassword screen = Robolectric.buildActivity(ForgetPassword.class).setup().get();
        // The go-back link starts sign-in directly, without any server call to await.
        screen.findViewById(R.id.goback).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
