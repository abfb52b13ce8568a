/*
 * Checks the preparation-time screen reached from More: a new time is saved, a success message is
 * shown, and the time comes back when the screen is reopened; saving the empty first choice is
 * refused without a request. The dashboard is kept in a field, so open() can reopen the screen in
 * the same activity after its back icon closes it.
 */
package com.elrotix.fooddeliverypatner.view.More;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The preparation time screen from the More tab. */
@RunWith(RobolectricTestRunner.class)
public class PreparationTimeFragmentTest extends TestSupport {

    private DashboardActivity dashboard;

    /** Opens the screen from the More tab and waits for the saved time (the profile call). */
    private Spinner open(String shownTime) {
        dashboard.findViewById(R.id.llMore).performClick();
        MoreTest.profileShown(dashboard);
        dashboard.findViewById(R.id.llPreparationTime).performClick();
        waitUntil(() -> dashboard.findViewById(R.id.spPreparationTime) != null);
        Spinner spinner = dashboard.findViewById(R.id.spPreparationTime);
        // Spinner items are compared as strings, so the expected time is passed as a string such
        // as "20".
        waitUntil(() -> shownTime.equals(spinner.getSelectedItem()));
        return spinner;
    }

    @Test
    public void newTimeIsSavedAndShownAgain() {
        dashboard = dashboard();
        Spinner spinner = open("20");
        spinner.setSelection(5); // 30
        dashboard.findViewById(R.id.btnSavePreparationTime).performClick();
        waitUntil(() -> prefs.getLanguageString("MSG_PREPARATION_TIME_UPDATED_SUCCESSFULLY").equals(shownMessage()));
        dashboard.findViewById(R.id.imgPreparationTime).performClick();
        // The spinner's absence confirms the screen closed, so the second open reads a fresh load
        // from the server.
        waitUntil(() -> dashboard.findViewById(R.id.spPreparationTime) == null);
        open("30");
    }

    @Test
    public void noChoiceIsRefusedWithoutACall() {
        dashboard = dashboard();
        Spinner spinner = open("20");
        // Position 0 is the no-choice entry, which the screen must reject.
        spinner.setSelection(0);
        int before = server.requestCount();
        dashboard.findViewById(R.id.btnSavePreparationTime).performClick();
        waitUntil(() -> prefs.getLanguageString("MSG_PLEASE_SELECT_VALID_PREPARATION_TIME").equals(shownMessage()));
        assertEquals(before, server.requestCount());
    }
}
