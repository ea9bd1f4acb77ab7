/*
 * Robolectric tests of the feedback screen's send action against PortalServer. For a signed-in
 * employee, the test checks that the subject is validated before the feedback, then expects a
 * thank-you toast, the screen finishing and the text appearing in the server's feedback.txt. For
 * an employee the server does not know, the server's message appears as a toast and the screen
 * stays open.
 */
package com.dorteVan.hrdesk360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dorteVan.hrdesk360.db.helper.DBHelper;
import com.dorteVan.hrdesk360.ui.activity.Feedback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sentFeedbackReachesThePortal() throws Exception {
        Portal.start();
        assertNotNull(Portal.signIn(Portal.launch(), Portal.ASHA, Portal.ASHA_PASSWORD));
        Feedback screen = Robolectric.buildActivity(Feedback.class).setup().get();
        EditText subject = screen.findViewById(R.id.subject);
        EditText message = screen.findViewById(R.id.feedback);
        View send = screen.findViewById(R.id.actionLL);

        // An empty form is refused on the subject first; the feedback field is checked only once a
        // subject is filled.
        send.performClick();
        assertEquals("Please enter subject", subject.getError().toString());
        subject.setText("Canteen");
        send.performClick();
        assertEquals("Please enter feedback", message.getError().toString());

        // nanoTime makes the text unique, so finding it in feedback.txt shows this run sent it.
        String text = "More fruit, please " + System.nanoTime();
        message.setText(text);
        send.performClick();
        Portal.await(screen::isFinishing);
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        // feedback.txt sits in the same directory as the outbox file where the server writes OTPs.
        String kept = new String(Files.readAllBytes(new File(Portal.OUTBOX.getParentFile(), "feedback.txt").toPath()));
        assertTrue(kept.contains(text));
    }

    @Test
    public void refusedFeedbackShowsTheServersMessage() throws Exception {
        Portal.start();
        // The ScreensTest employee is saved locally without signing in, so the server answers that
        // it does not know them.
        DBHelper.saveEmployee(ScreensTest.employee());
        Feedback screen = Robolectric.buildActivity(Feedback.class).setup().get();
        ((EditText) screen.findViewById(R.id.subject)).setText("Leave");
        ((EditText) screen.findViewById(R.id.feedback)).setText("Where is the policy?");
        screen.findViewById(R.id.actionLL).performClick();
        // The test waits for the refusal text itself, since that toast arrives later through the
        // main looper.
        Portal.await(() -> "Unknown employee".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
