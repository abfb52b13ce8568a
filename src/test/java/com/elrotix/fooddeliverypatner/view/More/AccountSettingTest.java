/*
 * Opens Account Settings from the More tab and checks the accept-orders switch and the
 * change-password screen. The switch test flips availability from the app, then changes it on the
 * server and waits for the switch and the Orders badge to follow. The failure test makes the
 * server unreachable and checks that the switch stays on and that the listener registered by
 * AccountSettingFragment is gone after leaving. The password test runs five inputs refused locally
 * with no request, then a server refusal, then a success checked by signing in directly with both
 * passwords.
 */
package com.elrotix.fooddeliverypatner.view.More;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliverypatner.view.OrderScreen.OrderFragment;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The accept-orders switch and change password. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest extends TestSupport {

    @Test
    public void acceptOrdersSwitchSetsAndFollowsAvailability() {
        DashboardActivity d = accountSettings();
        SwitchCompat accept = d.findViewById(R.id.switchAcceptOrders);
        // The seeded restaurant starts online, so the switch starts checked.
        assertTrue(accept.isChecked());
        accept.performClick();
        // Polls the server's profile until it no longer reports online, which shows the tap
        // reached the server.
        waitUntil(() -> !server.call("user/profile", "type", "restaurant", "user_id", "RES001").contains("online"));
        // The app's own answer (its progress closes) lands before the changes below.
        waitUntil(() -> !accept.isChecked() && prefs.getString("AVAILABILITYSTATUS").equals("offline")
                && !CustomProgressBar.getDialog().isShowing());
        setOnServer("online"); // a change made elsewhere reaches the switch through userdata/<id>
        waitUntil(accept::isChecked);
        // Setting it back shows the switch follows changes in both directions.
        setOnServer("offline");
        waitUntil(() -> !accept.isChecked());

        d.onBackPressed();
        MoreTest.profileShown(d);
        // Orders shows the stored name until its profile answer lands. With the name cleared, that
        // answer (read before the change below, so it would undo it) is seen to land first.
        prefs.putString("USER_NAME", "");
        d.findViewById(R.id.llOrder).performClick();
        waitFor(d, OrderFragment.class);
        TextView badge = d.findViewById(R.id.tvOnOffBtn);
        waitUntil(() -> badge.getText().toString().equals(prefs.getLanguageString("LBL_OFF"))
                && ((TextView) d.findViewById(R.id.tvStoreName)).getText().toString().equals("Spice Garden"));
        setOnServer("online");
        // The badge can turn ON only through this server change, since the app did not touch
        // availability after the switch went off.
        waitUntil(() -> badge.getText().toString().equals(prefs.getLanguageString("LBL_ON")));
    }

    @Test
    public void aFailedSwitchCallPutsItBackAndLeavingTakesTheListenerAlong() throws Exception {
        DashboardActivity d = accountSettings();
        // No listener is counted for MoreFragment while Account Settings is shown.
        assertEquals(0, listeners(MoreFragment.class));
        SwitchCompat accept = d.findViewById(R.id.switchAcceptOrders);
        // From here on requests fail, so the tap gets the server-problem message.
        unreachable();
        accept.performClick();
        assertEquals(prefs.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), message());
        // The switch is back to checked after the failed call.
        assertTrue(accept.isChecked());
        assertEquals(1, listeners(AccountSettingFragment.class));
        d.onBackPressed();
        waitFor(d, MoreFragment.class);
        // Going back leaves no listener from AccountSettingFragment.
        assertEquals(0, listeners(AccountSettingFragment.class));
    }

    @Test
    public void changePasswordRefusesBadInputThenTheNewPasswordSignsIn() {
        DashboardActivity d = accountSettings();
        d.findViewById(R.id.llChangePassword).performClick();
        waitFor(d, ChangePasswordFrag.class);
        // Each row holds the old password, the new one, the confirmation and the expected message
        // key. In turn, the rows cover each empty field, a weak password and a mismatch.
        String[][] refused = {
                {"", "New@456", "New@456", "MSG_ENTER_OLD_PASSWORD"},
                {"Test@123", "", "New@456", "MSG_ENTER_NEW_PASSWORD"},
                {"Test@123", "New@456", "", "MSG_ENTER_CONFIRM_PASSWORD"},
                {"Test@123", "new456", "new456", "MSG_PASSWORD_SHOULD_BE_SIX_DIGIT_LONG"},
                {"Test@123", "New@456", "New@457", "MSG_PASSWORD_DOES_NOT_MATCH"}};
        int requests = server.requestCount();
        for (String[] c : refused) {
            submit(d, c[0], c[1], c[2]);
            assertEquals(prefs.getLanguageString(c[3]), message());
        }
        // None of the five refusals made a request.
        assertEquals(requests, server.requestCount());
        submit(d, "Wrong@123", "New@456", "New@456");
        // A wrong old password reaches the server, whose own text is shown.
        waitUntil(() -> "Old password is incorrect".equals(shownMessage()));

        submit(d, "Test@123", "New@456", "New@456");
        waitUntil(() -> prefs.getLanguageString("MSG_PASSWORD_CHANGED_SUCCESSFULLY").equals(shownMessage()));
        GlobalMethods.dialog.findViewById(R.id.txt_btn1).performClick();
        // Confirming the success message returns to Account Settings.
        waitFor(d, AccountSettingFragment.class);
        // Afterwards only the new password is accepted.
        assertTrue(signsIn("New@456"));
        assertFalse(signsIn("Test@123"));
    }

    private static DashboardActivity accountSettings() {
        DashboardActivity d = MoreTest.more();
        d.findViewById(R.id.llAccountSettings).performClick();
        waitFor(d, AccountSettingFragment.class);
        return d;
    }

    private void setOnServer(String status) {
        // Sets availability on the server directly, as a change made outside the app would.
        server.call("restaurant/set-availability-status", "restaurant_id", "RES001", "availability_status", status);
    }

    private static void submit(DashboardActivity d, String old, String fresh, String confirm) {
        ((EditText) d.findViewById(R.id.edtOldPassword)).setText(old);
        ((EditText) d.findViewById(R.id.edtNewPassword)).setText(fresh);
        ((EditText) d.findViewById(R.id.edtConfirmPassword)).setText(confirm);
        d.findViewById(R.id.btnUpdatePassword).performClick();
        // Lets pending work run after the tap, before the caller reads the message.
        waitUntil(() -> true);
    }

    /** Signs in as this same device (so the dashboard stays); true when the server accepts. */
    private boolean signsIn(String password) {
        // A reply containing the quoted string "200" counts as accepted.
        return server.call("user/login", "type", "restaurant", "mobile_country_code", "+91", "mobile", "9876543210",
                "password", password, "device_id", prefs.getString("DEVICE_ID")).contains("\"200\"");
    }
}
