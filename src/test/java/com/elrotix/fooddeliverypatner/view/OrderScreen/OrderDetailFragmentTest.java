/*
 * Walks orders through the detail screen against the stub server: a new order accepted, marked
 * ready and handed over by pin, then a rejection plus the refusals that the server and the pin
 * dialog produce. Helpers shared with OrderFragmentTest do the tapping, row lookup and server
 * status reads. open() returns to the order list when needed before opening a row, so a test can
 * chain several orders on the one dashboard created before it. Each step checks both the screen
 * and the status the server reports.
 */
package com.elrotix.fooddeliverypatner.view.OrderScreen;

import static com.elrotix.fooddeliverypatner.view.OrderScreen.OrderFragmentTest.click;
import static com.elrotix.fooddeliverypatner.view.OrderScreen.OrderFragmentTest.enterPin;
import static com.elrotix.fooddeliverypatner.view.OrderScreen.OrderFragmentTest.ids;
import static com.elrotix.fooddeliverypatner.view.OrderScreen.OrderFragmentTest.row;
import static com.elrotix.fooddeliverypatner.view.OrderScreen.OrderFragmentTest.status;
import static com.elrotix.fooddeliverypatner.view.OrderScreen.OrderFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Order detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailFragmentTest extends TestSupport {

    DashboardActivity d;

    @Before
    public void openDashboard() {
        d = dashboard();
    }

    /**
     * The fragment now in the dashboard's container, used to tell the list from the detail.
     */
    Fragment current() {
        return d.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens an order from the list (first going back there, if needed). */
    View open(String id) {
        // The detail's own back icon returns to the list here, tapped through click so the tap
        // registers before the next wait.
        if (current() instanceof OrderDetailFragment) click(current().getView().findViewById(R.id.imgBackToOrder));
        waitUntil(() -> current() instanceof OrderFragment);
        row(d, id).performClick();
        // Waiting for the id as well ensures this is the requested order's detail and not an
        // earlier one still being replaced.
        waitUntil(() -> current() instanceof OrderDetailFragment && shows(current().getView(), id));
        return current().getView();
    }

    String label(String key) {
        return prefs.getLanguageString(key);
    }

    /** Taps btn and answers the confirmation dialog; returns its question. */
    String confirm(View v, int btn, int answer) {
        v.findViewById(btn).performClick();
        Dialog c = ShadowDialog.getLatestDialog();
        // The answer is tapped through click so the main looper runs; the question is read
        // afterwards from the same dialog.
        click(c.findViewById(answer));
        return ((TextView) c.findViewById(R.id.tvDialogDescription)).getText().toString();
    }

    @Test
    public void newOrderIsAcceptedReadiedAndHandedOver() throws Exception {
        View v = open("ORD1001");
        // (8.50 + 0.50) x 2 + 6.00 = 24.00; 24.00 + 2.50 - 1.00 - 0.50 = 25.00
        for (String s : new String[]{"2X", "Paneer Tikka", "18.00 $", "Hot", "0.50 $", "Veg Spring Rolls", "6.00 $",
                label("LBL_NOTE") + " : Less oil", "24.00 $", "2.50 $", "-1.00 $", "-0.50 $", "25.00 $",
                label("LBL_REJECT_ORDER"), label("LBL_ACCEPT_ORDER"), label("LBL_NEW_ORDER_REQUEST")})
            assertTrue(s, shows(v, s));
        // A new order has no delivery boy yet, so that block stays hidden.
        assertFalse(v.findViewById(R.id.llDeviryBoyInfo).isShown());
        // A row that showed Paneer Tikka's option, bound again to the rolls, shows none.
        RecyclerView items = v.findViewById(R.id.rvOrderDetails);
        // A holder is created and bound twice by hand, to check that binding a second item resets
        // the option list instead of keeping the first item's options.
        RecyclerView.ViewHolder row = items.getAdapter().createViewHolder(items, 0);
        ((RecyclerView.Adapter) items.getAdapter()).bindViewHolder(row, 0);
        ((RecyclerView.Adapter) items.getAdapter()).bindViewHolder(row, 1);
        assertEquals(0, ((RecyclerView) row.itemView.findViewById(R.id.rvItemOption)).getAdapter().getItemCount());
        assertEquals(label("LBL_ARE_YOU_SURE_WANT_ACCEPT_ORDER"), confirm(v, R.id.btnBlue, R.id.tvYes));
        waitUntil(() -> current() instanceof OrderFragment);
        // Accepting moves the order from new to preparing on the server and returns to the list.
        assertEquals("preparing", status(server, "ORD1001"));

        View p = open("ORD1001");
        // The delivery boy block shows only once the reloaded detail is bound, hence the wait.
        waitUntil(() -> p.findViewById(R.id.llDeviryBoyInfo).isShown());
        for (String s : new String[]{"Ravi Kumar", "+91 9123456780", label("LBL_DELIVERY_BOY_ASSIGNED"), label("LBL_FOOD_READY"), "23.50 $"})
            assertTrue(s, shows(p, s));
        click(p.findViewById(R.id.imgDeviryBoyCall));
        Intent ask = shadowOf(d).getNextStartedActivity(); // the system's permission prompt
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", call = Manifest.permission.CALL_PHONE;
        String results = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
        // The prompt intent names CALL_PHONE as its first requested permission.
        assertEquals(call, ask.getStringArrayExtra(names)[0]);
        // A denial places no call and asks no more; the next tap asks again.
        shadowOf(d).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(names, new String[]{call}).putExtra(results, new int[]{-1}));
        assertNull(shadowOf(d).getNextStartedActivity());
        click(p.findViewById(R.id.imgDeviryBoyCall));
        ask = shadowOf(d).getNextStartedActivity();
        // The permission is granted in the shadow application before the granted result arrives,
        // so the screen's own check passes and the call starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(call);
        shadowOf(d).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(names, new String[]{call})
                .putExtra(results, new int[]{0}));
        Intent dial = shadowOf(d).getNextStartedActivity();
        // The number is dialled with its space removed: +91 9123456780 becomes tel:+919123456780.
        assertEquals(Intent.ACTION_CALL + " tel:+919123456780", dial.getAction() + " " + dial.getDataString());
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) current().getChildFragmentManager().findFragmentById(R.id.mapviewHome)).getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null);
        // The detail map shows one marker.
        assertEquals(1, map[0].getMarkers().size());
        // Leaving with the system's Back takes the screen's Firebase listener along.
        d.onBackPressed();
        waitFor(d, OrderFragment.class);
        // Zero means no listener remains for the detail after Back.
        assertEquals(0, listeners(OrderDetailFragment.class));
        View q = open("ORD1001");

        assertEquals(label("LBL_HAVE_YOU_READY_FOOD"), confirm(q, R.id.btnBlue, R.id.tvYes));
        waitUntil(() -> current() instanceof OrderFragment);
        assertEquals("ready", status(server, "ORD1001"));
        // The list row's button switches to verification once the ready status is reloaded.
        waitUntil(() -> text(row(d, "ORD1001"), R.id.tvFoodReady).equals(label("LBL_VERIFY_DELIVERY_BOY")));

        View r = open("ORD1001");
        assertTrue(shows(r, label("LBL_VERIFY_DELIVERY_BOY")));
        r.findViewById(R.id.btnBlue).performClick();
        // Both pin fields get the stub's own pin for the order, so verification passes and the
        // order is picked up.
        enterPin(ShadowDialog.getLatestDialog(), server.orderPin("ORD1001"), server.orderPin("ORD1001"));
        waitUntil(() -> current() instanceof OrderFragment);
        assertEquals("picked_up", status(server, "ORD1001"));
    }

    @Test
    public void rejectAsksFirstAndRefusalsAreShown() throws Exception {
        View v = open("ORD1002");
        // Answering No leaves the order new on the server.
        assertEquals(label("LBL_ARE_YOU_SURE_WANT_REJECT_ORDER"), confirm(v, R.id.btnBlackWhite, R.id.tvNo));
        assertEquals("new", status(server, "ORD1002"));
        confirm(v, R.id.btnBlackWhite, R.id.tvYes);
        // After the rejection the list holds six orders, one fewer than the seven it shows at
        // first.
        waitUntil(() -> current() instanceof OrderFragment && ids(d.findViewById(R.id.recycler_order)).size() == 6);
        assertEquals("cancelled", status(server, "ORD1002"));

        View n = open("ORD1001");
        // The order is cancelled on the server behind the open screen, so the later accept fails
        // with the server's message and the screen stays on the detail.
        server.call("order/cancel", "order_id", "ORD1001");
        confirm(n, R.id.btnBlue, R.id.tvYes);
        assertEquals("Only a new order can be accepted", message());
        assertTrue(current() instanceof OrderDetailFragment);

        View r = open("ORD1004");
        r.findViewById(R.id.btnBlue).performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        // Empty pins and mismatched entries each get their own message; a matching but wrong pin
        // gets the server's refusal, the dialog stays open and the order stays ready.
        enterPin(pin, "", "");
        assertEquals(label("MSG_PLEASE_ENTER_ORDER_PIN"), message());
        enterPin(pin, "1", "2");
        assertEquals(label("MSG_ORDER_PIN_NOT_MATCED_WITH_RE_ENTERED_PIN"), message());
        enterPin(pin, "1", "1");
        waitUntil(() -> "Invalid order pin".equals(shownMessage()));
        assertTrue(pin.isShowing());
        assertEquals("ready", status(server, "ORD1004"));
    }
}
