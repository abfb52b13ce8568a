/*
 * Drives the contact-us screen reached from the More tab through its two outcomes: a message that
 * reaches the stub server, and a blank one that is refused before any request. Both tests start
 * from open(), which reaches the More tab, taps the contact row and waits until the message field
 * exists.
 */
package com.elrotix.fooddeliverypatner.view.More;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The contact-us screen from the More tab. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsFragmentTest extends TestSupport {

    private DashboardActivity open() {
        DashboardActivity dashboard = MoreTest.more();
        dashboard.findViewById(R.id.llContactUs).performClick();
        // The field is looked up only once it exists, because reading it straight after the click
        // could return null.
        waitUntil(() -> dashboard.findViewById(R.id.edtContactMessage) != null);
        return dashboard;
    }

    @Test
    public void messageReachesTheServer() {
        DashboardActivity dashboard = open();
        ((EditText) dashboard.findViewById(R.id.edtContactMessage)).setText("Please call me");
        dashboard.findViewById(R.id.btnSubmitContactUs).performClick();
        // Success is judged by the localized confirmation text, and the server is then expected to
        // hold exactly the one message typed.
        waitUntil(() -> prefs.getLanguageString("LBL_YOUR_MSG_SUBMITTED_SUCCESSFULLY").equals(shownMessage()));
        assertEquals(Collections.singletonList("Please call me"), server.messages());
    }

    @Test
    public void blankMessageIsRefusedWithoutACall() {
        DashboardActivity dashboard = open();
        ((EditText) dashboard.findViewById(R.id.edtContactMessage)).setText("   ");
        // The request count is taken just before the tap, so calls made while opening the screen
        // don't matter; a whitespace-only message must add none.
        int before = server.requestCount();
        dashboard.findViewById(R.id.btnSubmitContactUs).performClick();
        waitUntil(() -> prefs.getLanguageString("MSG_PLEASE_ENTER_MESSAGE").equals(shownMessage()));
        assertEquals(before, server.requestCount());
    }
}
