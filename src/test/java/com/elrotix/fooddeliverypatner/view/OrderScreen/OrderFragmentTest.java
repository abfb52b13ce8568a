/*
 * Drives the orders tab end to end against the stub server and provides static helpers that
 * OrderDetailFragmentTest reuses. The single test signs in and waits for orders, profile and
 * settings. It then checks an availability change made on the server, search filtering, a newly
 * placed order, marking food ready, pin verification, listener counts after pause and resume, and
 * opening a detail from a search result. ids() reads the adapter's data, so rows off screen still
 * count, while row() scrolls until the row's holder exists.
 */
package com.elrotix.fooddeliverypatner.view.OrderScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.model.orderlistapiresponse.Payload_OrderListApiReponse;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliverypatner.view.Login.SignInActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The orders tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest extends TestSupport {

    /** A tap, then the main looper runs (ButterKnife ignores a second tap before that). */
    static void click(View v) {
        v.performClick();
        waitUntil(() -> true);
    }

    /**
     * Returns an empty list when the list is missing, has another adapter or is hidden, so a
     * hidden list reads as no orders; otherwise it returns the ids in adapter order, including
     * rows not on screen.
     */
    static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        if (list != null && list.getAdapter() instanceof OrderAdapter && list.isShown())
            for (Payload_OrderListApiReponse o : ((OrderAdapter) list.getAdapter()).getList()) ids.add(o.getOrderId());
        return ids;
    }

    /** The shown row of an order, scrolled into view. */
    static View row(DashboardActivity d, String id) {
        RecyclerView list = d.findViewById(R.id.recycler_order);
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        waitUntil(() -> {
            // The position is looked up afresh each round, since a reload may reorder or replace
            // the list.
            int pos = ids(list).indexOf(id);
            row[0] = pos < 0 ? null : list.findViewHolderForAdapterPosition(pos);
            // Scrolls again each round: a reload that swaps the layout manager drops a pending scroll.
            if (pos >= 0 && row[0] == null) list.scrollToPosition(pos);
            return row[0] != null;
        });
        return row[0].itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String status(StubServer server, String id) throws Exception {
        // Asks the stub server directly rather than the app, and reads payload.status from its
        // JSON answer.
        return new JSONObject(server.call("order/detail", "order_id", id)).getJSONObject("payload").getString("status");
    }

    static void enterPin(Dialog dialog, String pin, String again) {
        ((EditText) dialog.findViewById(R.id.edtEnterOrderPin)).setText(pin);
        ((EditText) dialog.findViewById(R.id.edtReEnterOrderPin)).setText(again);
        // Does not wait; each caller waits for or reads the outcome itself.
        dialog.findViewById(R.id.tvVerifyOrder).performClick();
    }

    @Test
    public void currentOrdersSearchLiveOrderFoodReadyPinAndOpen() throws Exception {
        SignInActivity signIn = signIn("Test@123");
        // Sign-in is done once the dashboard start is pending.
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        // Orders shows the stored name until its profile answer lands; with the name cleared, that
        // answer (which would undo the availability change below) is seen to land first.
        prefs.putString("USER_NAME", "");
        DashboardActivity d = follow(signIn, DashboardActivity.class);
        View root = d.findViewById(R.id.container);
        RecyclerView list = d.findViewById(R.id.recycler_order);
        // The orders, the profile and the additional settings have landed.
        waitUntil(() -> ids(list).size() == 7 && shows(root, "Spice Garden") && !prefs.getString("USER_CURRENCYID").isEmpty());
        for (int i = 1; i <= 7; i++) assertTrue(ids(list).contains("ORD100" + i));
        assertTrue(shows(root, prefs.getLanguageString("LBL_ON")));
        // The five stored settings joined with spaces: currency $, delivery fee 2.50, then the
        // GST, QST and VAT percentages 5, 0 and 10.
        assertEquals("$ 2.50 5 0 10", String.join(" ", prefs.getString("USER_CURRENCYID"), prefs.getString("USER_DELIVERYFEE"),
                prefs.getString("GSTPERCENTAGE"), prefs.getString("QSTPERCENTAGE"), prefs.getString("VATPERCENTAGE")));
        // The change is made on the server, not through the switch, and the tab must pick it up on
        // its own.
        server.call("restaurant/set-availability-status", "restaurant_id", "RES001", "availability_status", "offline");
        waitUntil(() -> shows(root, prefs.getLanguageString("LBL_OFF")));

        click(d.findViewById(R.id.imgOrderSearchView));
        EditText search = d.findViewById(R.id.edtSearch);
        search.setText("1003");
        // Search matches part of an id: 1003 keeps only ORD1003.
        assertEquals(Arrays.asList("ORD1003"), ids(list));
        search.setText("XYZ");
        // A search that matches nothing shows the no-order message and hides the list.
        assertTrue(shows(root, prefs.getLanguageString("LBL_ALL_GOOD_NO_ORDER_NEED_ATTENTION")) && !list.isShown());
        click(d.findViewById(R.id.imgSearchClear));
        assertEquals(7, ids(list).size());

        String placed = server.placeOrder("RES001");
        // The placed order must appear without any manual refresh.
        waitUntil(() -> ids(list).contains(placed));

        TextView button = row(d, "ORD1003").findViewById(R.id.tvFoodReady);
        assertEquals(prefs.getLanguageString("LBL_FOOD_READY"), button.getText().toString());
        button.performClick();
        // Confirming food ready moves the order to ready and the row's button to verification.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        waitUntil(() -> text(row(d, "ORD1003"), R.id.tvFoodReady).equals(prefs.getLanguageString("LBL_VERIFY_DELIVERY_BOY")));
        assertEquals("ready", status(server, "ORD1003"));

        row(d, "ORD1003").findViewById(R.id.tvFoodReady).performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        enterPin(pin, "0000", "0000");
        // A wrong pin gets the server's message and the dialog stays open, so the right pin can be
        // entered next.
        assertEquals("Invalid order pin", message());
        enterPin(pin, server.orderPin("ORD1003"), server.orderPin("ORD1003"));
        waitUntil(() -> !pin.isShowing() && text(row(d, "ORD1003"), R.id.tvOrderStatus).equals(prefs.getLanguageString("LBL_PICKED_UP")));
        assertEquals("picked_up", status(server, "ORD1003"));
        // A picked-up order no longer shows the action button.
        assertFalse(row(d, "ORD1003").findViewById(R.id.tvFoodReady).isShown());

        // Paused and resumed twice (as on switching apps), Orders still holds one listener per node.
        FragmentManager fm = d.getSupportFragmentManager();
        Fragment orders = fm.findFragmentById(R.id.container);
        for (int i = 0; i < 2; i++) {
            // Capping the lifecycle at STARTED pauses the fragment and raising it to RESUMED
            // resumes it; each cap is committed at once.
            fm.beginTransaction().setMaxLifecycle(orders, Lifecycle.State.STARTED).commitNow();
            fm.beginTransaction().setMaxLifecycle(orders, Lifecycle.State.RESUMED).commitNow();
        }
        // Two listeners after two resumes shows that resuming adds no duplicates.
        assertEquals(2, listeners(OrderFragment.class));
        click(d.findViewById(R.id.imgOrderSearchView));
        // Searching narrows the list to ORD1005, so row() finds it without a long scroll.
        search.setText("1005");
        row(d, "ORD1005").performClick();
        waitUntil(() -> shows(root, "ORD1005")); // the detail's title (a row shows "#ORD1005")
    }
}
