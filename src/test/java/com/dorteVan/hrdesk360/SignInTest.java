/*
 * Robolectric tests of the sign-in screen. Against PortalServer, a wrong password for RAVI's
 * mobile is refused with a toast and the screen stays open. The right password then starts home,
 * stores the password locally, and home shows the profile the server returned. Without a server, a
 * too-short user id or password is refused on its field, and the forgot-password link opens that
 * screen.
 */
package com.dorteVan.hrdesk360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dorteVan.hrdesk360.db.helper.DBHelper;
import com.dorteVan.hrdesk360.ui.activity.ForgetPassword;
import com.dorteVan.hrdesk360.ui.activity.HomeActivity;
import com.dorteVan.hrdesk360.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signInFromTheLauncherOpensHomeWithTheProfile() throws Exception {
        Portal.start();
        LoginActivity login = Portal.launch();
        // Here the user id field takes a mobile number, whereas ASHA signs in with employee id
        // 101.
        assertNull(Portal.signIn(login, Portal.RAVI_MOBILE, "wrong-password"));
        assertEquals("Invalid User ID or Password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // The same screen that showed the refusal is reused for the second attempt.
        Intent home = Portal.signIn(login, Portal.RAVI_MOBILE, Portal.RAVI_PASSWORD);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The password entered is stored with the employee record the server returned.
        assertEquals(Portal.RAVI_PASSWORD, DBHelper.getEmployee().getLoginPassword());
        // Home is built from the intent sign-in started, and the looper is idled so the profile
        // fields are filled.
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ravi Kumar", ((TextView) screen.findViewById(R.id.userName)).getText().toString());
        // Name and department come from the server's record for this account.
        assertEquals("Finance", ((TextView) screen.findViewById(R.id.department)).getText().toString());
    }

    @Test
    public void shortFieldsAreRefusedAndTheLinkOpensForgotPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = login.findViewById(R.id.userName);
        EditText password = login.findViewById(R.id.password);
        user.setText("1");
        password.setText("secret");
        login.findViewById(R.id.login).performClick();
        // A one-character id is below the minimum of 2, so the user id field shows the error.
        assertEquals("user ID  Must consist  of 2  characters", user.getError().toString());
        user.setText("101");
        password.setText("s");
        login.findViewById(R.id.login).performClick();
        // A one-character password is refused the same way once the id has three characters.
        assertEquals("Password Must consist min of 2 characters", password.getError().toString());
        // Neither refusal started an activity.
        assertNull(shadowOf(login).getNextStartedActivity());

        // The forgot-password link starts its screen without any field checks.
        login.findViewById(R.id.forgotPassword).performClick();
        assertEquals(ForgetPassword.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
