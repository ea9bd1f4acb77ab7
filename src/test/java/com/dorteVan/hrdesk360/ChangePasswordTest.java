/*
 * Robolectric tests of the change-password screen opened with CHANGE_PASSWORD set: each attempt
 * fills the three fields, taps save and reads the field errors. One test runs against PortalServer
 * and checks that the new password is stored locally and enforced at the next sign-in. The other
 * uses a locally saved employee and walks the validation messages in order, with nothing saved.
 */
package com.dorteVan.hrdesk360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.dorteVan.hrdesk360.db.helper.DBHelper;
import com.dorteVan.hrdesk360.ui.activity.ChangePassword;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * Opens the screen the way the home menu does, with CHANGE_PASSWORD true, so the
     * current-password field takes part in the checks.
     */
    private static ChangePassword open() {
        return Robolectric.buildActivity(ChangePassword.class,
                new Intent().putExtra("CHANGE_PASSWORD", true)).setup().get();
    }

    private static void fill(ChangePassword screen, String current, String next, String again) {
        ((EditText) screen.findViewById(R.id.currentPass)).setText(current);
        ((EditText) screen.findViewById(R.id.newPass)).setText(next);
        ((EditText) screen.findViewById(R.id.reEnterPass)).setText(again);
        // Each call ends with one tap of save, so every fill is a separate submission checked
        // against all three fields.
        screen.findViewById(R.id.savePass).performClick();
    }

    /**
     * Returns null when the field shows no error, and otherwise the error as a plain string that
     * assertEquals can compare.
     */
    private static String error(ChangePassword screen, int field) {
        CharSequence error = ((EditText) screen.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void changedPasswordIsStoredAndNeededForTheNextSignIn() throws Exception {
        Portal.start();
        assertNotNull(Portal.signIn(Portal.launch(), Portal.ASHA, Portal.ASHA_PASSWORD));
        // The finally puts the ASHA password back on the server even when an assertion fails,
        // because other tests sign in with ASHA_PASSWORD.
        try {
            ChangePassword screen = open();
            fill(screen, "not-mine", "next@123", "next@123");
            // A wrong current password is refused on the current-password field.
            assertEquals("Please Enter Correct Old Password", error(screen, R.id.currentPass));
            fill(screen, Portal.ASHA_PASSWORD, "next@123", "next@123");
            // The screen finishes only once the change is accepted, and await pumps the main
            // looper until then.
            Portal.await(screen::isFinishing);
            assertEquals("next@123", DBHelper.getEmployee().getLoginPassword());
            // After the change, the old password no longer signs in, so signIn returns null, while
            // the new one yields a started activity.
            assertNull(Portal.signIn(Portal.launch(), Portal.ASHA, Portal.ASHA_PASSWORD));
            assertNotNull(Portal.signIn(Portal.launch(), Portal.ASHA, "next@123"));
        } finally {
            Portal.restoreAshaPassword();
        }
    }

    @Test
    public void newPasswordRules() {
        // No server is used here: the employee from ScreensTest carries the current password
        // meera@1 that the checks compare against.
        DBHelper.saveEmployee(ScreensTest.employee());
        ChangePassword screen = open();
        // The refusals come in this order: new password equal to the old one, new password shorter
        // than six (e.g. "abc", 3 characters), re-entered password shorter than six, then two
        // different six-character entries.
        fill(screen, "meera@1", "meera@1", "meera@1");
        assertEquals("New Password And Old Password Cannot Be Same", error(screen, R.id.newPass));
        fill(screen, "meera@1", "abc", "abc");
        assertEquals("New Password Must Consist of 6 Digit", error(screen, R.id.newPass));
        fill(screen, "meera@1", "abcdef", "abc");
        assertEquals("Re-Entered Password Must Consist of 6 Digit", error(screen, R.id.reEnterPass));
        fill(screen, "meera@1", "abcdef", "abcdeg");
        assertEquals("Re-Entered Password Mismatch", error(screen, R.id.reEnterPass));
        // None of the four refused attempts finishes the screen or changes the stored password.
        assertFalse(screen.isFinishing());
        assertEquals("meera@1", DBHelper.getEmployee().getLoginPassword());
    }
}
