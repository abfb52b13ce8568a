/*
 * Drives the dashboard through its three bottom tabs and its back-press exit prompt, and checks
 * that it starts the location monitoring service on launch. A second test runs four forced-logout
 * causes in one loop, each on a fresh server state and a fresh dashboard. Each cause must lead to
 * the sign-in screen, the cause's toast, a cleared IS_LOGIN value and a finishing dashboard. After
 * each switch, assertTab waits for the expected fragment, then checks the label, icon resource and
 * text colour of every tab, so the unselected tabs are checked too.
 */
package com.elrotix.fooddeliverypatner.view.HomeScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.locationService.LocationMonitoringService;
import com.elrotix.fooddeliverypatner.view.Inventory.InventoryFragment;
import com.elrotix.fooddeliverypatner.view.Login.SignInActivity;
import com.elrotix.fooddeliverypatner.view.More.MoreFragment;
import com.elrotix.fooddeliverypatner.view.More.MoreTest;
import com.elrotix.fooddeliverypatner.view.OrderScreen.OrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dashboard's tabs, exit prompt, location service and forced logouts. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends TestSupport {

    @Test
    public void tabsSwitchScreensAndMarkTheChosenTab() {
        DashboardActivity d = dashboard();
        // Reads the first service start recorded on the application rather than on the activity.
        assertEquals(LocationMonitoringService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTab(d, 0, OrderFragment.class);
        d.findViewById(R.id.llInventory).performClick();
        assertTab(d, 1, InventoryFragment.class);
        d.findViewById(R.id.llMore).performClick();
        assertTab(d, 2, MoreFragment.class);
        // The profile check runs while the More tab is up, before going back to Orders.
        MoreTest.profileShown(d);
        d.findViewById(R.id.llOrder).performClick();
        assertTab(d, 0, OrderFragment.class);

        d.onBackPressed(); // asks first; its Yes would end the JVM through System.exit
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(prefs.getLanguageString("LBL_ARE_YOU_SURE_WANT_TO_EXIT_APP"),
                ((TextView) exit.findViewById(R.id.txt_dialog_msg_)).getText().toString());
        // Only cancel is tapped, and the check after it expects the dialog gone and the activity
        // still alive.
        exit.findViewById(R.id.txt_dialog_cancel).performClick();
        assertFalse(exit.isShowing() || d.isFinishing());
    }

    @Test
    public void signInElsewhereOrAPendingNotApprovedOrDeletedAccountLogsOut() {
        // causes and toasts are parallel arrays: index i pairs a cause with the language key of
        // its toast, e.g. i = 2 pairs not_approved with MSG_YOUR_ACCOUNT_NOT_APPROVED.
        String[] causes = {"another device", "pending", "not_approved", "delete"};
        String[] toasts = {"MSG_LOGOUT_SUCCESSFULLY", "MSG_LOGOUT_SUCCESSFULLY", "MSG_YOUR_ACCOUNT_NOT_APPROVED", "MSG_YOUR_ACCOUNT_DELETED"};
        for (int i = 0; i < causes.length; i++) {
            // Reset before each dashboard, so a status set in an earlier pass does not carry into
            // the next one.
            server.reset();
            DashboardActivity d = dashboard();
            // Case 0 signs the same account in from another device id by calling the server
            // directly; the other cases change the restaurant status on the server.
            if (i == 0) server.call("user/login", "type", "restaurant", "mobile_country_code", "+91", "mobile", "9876543210",
                    "password", "Test@123", "device_id", "other-device");
            else server.setRestaurantStatus(causes[i]);
            // The logout is triggered from the server side, so the test waits for a start to be
            // recorded before taking it.
            waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
            assertEquals(SignInActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
            assertEquals(prefs.getLanguageString(toasts[i]), ShadowToast.getTextOfLatestToast());
            // An empty string means the stored login value was cleared.
            assertEquals("", prefs.getString("IS_LOGIN"));
            assertTrue(d.isFinishing());
        }
    }

    /** Tab index's screen is up, its icon _blue and text colorPrimary; the others _black and black404852. */
    private void assertTab(DashboardActivity d, int index, Class<?> screen) {
        waitFor(d, screen);
        // Each row holds the icon view id, the text view id, the selected icon and the unselected
        // icon, in the order Orders, Inventory, More; labels follows the same order.
        int[][] tabs = {{R.id.imgvOrder, R.id.tv_Orders, R.drawable.ic_orders_blue, R.drawable.ic_orders_black},
                {R.id.imgvInventory, R.id.tv_Inventory, R.drawable.ic_inventory_blue, R.drawable.ic_inventory_black},
                {R.id.imgvMore, R.id.tv_More, R.drawable.ic_more_blue, R.drawable.ic_more_black}};
        String[] labels = {"LBL_ORDERS", "LBL_INVENTORY", "LBL_MORE"};
        for (int i = 0; i < 3; i++) {
            TextView tv = d.findViewById(tabs[i][1]);
            assertEquals(prefs.getLanguageString(labels[i]), tv.getText().toString());
            // Column 2 is expected for the selected tab and column 3 for the rest. For example,
            // index 1 expects ic_inventory_blue on Inventory and the _black icons on Orders and
            // More, compared by the resource each drawable was created from.
            assertEquals(tabs[i][i == index ? 2 : 3], shadowOf(((ImageView) d.findViewById(tabs[i][0])).getDrawable()).getCreatedFromResId());
            assertEquals(d.getColor(i == index ? R.color.colorPrimary : R.color.black404852), tv.getCurrentTextColor());
        }
    }
}
