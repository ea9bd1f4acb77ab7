/*
 * Robolectric tests of screens that need no server. The about screen's care number dials, the
 * rating screen ends with a thank-you toast, and home shows a locally saved profile and opens each
 * menu screen. With nobody saved, home sends the user to sign-in. employee() builds the saved
 * profile, and other test classes reuse it when they need a local employee without signing in.
 */
package com.dorteVan.hrdesk360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorteVan.hrdesk360.db.helper.DBHelper;
import com.dorteVan.hrdesk360.db.model.UserMaster;
import com.dorteVan.hrdesk360.ui.activity.AboutApp;
import com.dorteVan.hrdesk360.ui.activity.AppRating;
import com.dorteVan.hrdesk360.ui.activity.ChangePassword;
import com.dorteVan.hrdesk360.ui.activity.Feedback;
import com.dorteVan.hrdesk360.ui.activity.HomeActivity;
import com.dorteVan.hrdesk360.ui.activity.LoginActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Builds the profile from JSON with Gson, using the field names of UserMaster. dob is empty
     * and loginPassword is meera@1, which ChangePasswordTest compares against.
     */
    static UserMaster employee() {
        return new Gson().fromJson("{userId:7, userName:'Meera Nair', designation:'Analyst', mobile:'9000000001',"
                + " emailId:'meera@portal.example', dob:'', presentAddress:'1 Hill Road', presentCity:'Kochi',"
                + " presentState:'Kerala', presentPin:'682001', presentCountry:'India', department:'IT',"
                + " branch:'Kochi', doj:'02-Feb-2020', companyCode:'DV01', profileImage:'', loginPassword:'meera@1',"
                + " token:'t'}", UserMaster.class);
    }

    @Test
    public void aboutDialsTheCareNumber() {
        AboutApp about = Robolectric.buildActivity(AboutApp.class).setup().get();
        TextView careNo = about.findViewById(R.id.careNo);
        careNo.performClick();
        // The dial intent is read from the application's shadow, not the activity's.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is the exact text of the care-number view, with the tel: scheme.
        assertEquals("tel:" + careNo.getText(), dial.getDataString());
    }

    @Test
    public void rateAppEndsInThanks() {
        // Setting up the rating screen is enough to reach the thanks, because the review manager's
        // tasks are already finished and call their listeners at once.
        Robolectric.buildActivity(AppRating.class).setup();
        assertEquals("Review Completed, Thank You!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShowsTheProfileAndOpensEachScreenFromItsMenu() {
        DBHelper.saveEmployee(employee());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling lets the profile fields fill in after setup.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Meera Nair", ((TextView) home.findViewById(R.id.userName)).getText().toString());
        assertEquals("Kochi", ((TextView) home.findViewById(R.id.city)).getText().toString());
        // An empty date of birth is shown as N/A.
        assertEquals("N/A", ((TextView) home.findViewById(R.id.dob)).getText().toString());

        ShadowActivity shadow = shadowOf(home);
        // Menu items and expected screens are paired by index.
        int[] items = {R.id.action_about, R.id.action_rate, R.id.action_feedback, R.id.action_change_password};
        Class<?>[] screens = {AboutApp.class, AppRating.class, Feedback.class, ChangePassword.class};
        Intent opened = null;
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadow.clickMenuItem(items[i]));
            // Each click's intent is taken off the queue, so the next iteration sees only its own.
            opened = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        // Only the last intent, for change-password, is checked for CHANGE_PASSWORD set to true.
        assertTrue(opened.getBooleanExtra("CHANGE_PASSWORD", false));
    }

    @Test
    public void homeWithNobodySignedInOpensSignIn() {
        // The test starts with no saved employee, which is what sends home to sign-in.
        assertNull(DBHelper.getEmployee());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Home both starts sign-in and finishes itself.
        assertTrue(home.isFinishing());
    }
}
