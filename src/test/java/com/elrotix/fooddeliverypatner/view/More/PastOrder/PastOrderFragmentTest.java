/*
 * Checks the past-orders screen reached from More: the current month's orders listed and opening
 * their detail, and a month and year choice that either reloads the list or shows the no-result
 * view. open() lands on the screen, lists() compares the rows shown with the expected order ids,
 * and pick() changes one spinner and waits for the request it causes to finish.
 */
package com.elrotix.fooddeliverypatner.view.More.PastOrder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.view.More.MoreTest;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliverypatner.view.OrderScreen.OrderDetailFragment;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** Past orders by month and year from the More tab. */
@RunWith(RobolectricTestRunner.class)
public class PastOrderFragmentTest extends TestSupport {

    private DashboardActivity open() {
        DashboardActivity dashboard = MoreTest.more();
        dashboard.findViewById(R.id.llPastOrders).performClick();
        waitUntil(() -> dashboard.findViewById(R.id.rvPastOrder) != null);
        return dashboard;
    }

    /**
     * True only when the row count equals the number of ids and every id is shown with its #
     * prefix; a list still loading or showing extra rows fails, which makes it usable as a wait
     * condition.
     */
    private static boolean lists(View root, String... orders) {
        RecyclerView list = root.findViewById(R.id.rvPastOrder);
        if (list.getChildCount() != orders.length) return false;
        for (String o : orders) if (!shows(list, "#" + o)) return false;
        return true;
    }

    @Test
    public void thisMonthsPastOrdersOpenTheirDetail() {
        DashboardActivity dashboard = open();
        View root = dashboard.findViewById(R.id.container);
        waitUntil(() -> lists(root, "ORD1008", "ORD1009"));
        // The month spinner starts on the current month; its label key is LBL_ plus the enum's
        // upper-case name, e.g. LBL_MARCH.
        assertTrue(shows(root.findViewById(R.id.spMonth), prefs.getLanguageString("LBL_" + LocalDate.now().getMonth())));
        ((RecyclerView) root.findViewById(R.id.rvPastOrder)).getChildAt(0).performClick();
        waitFor(dashboard, OrderDetailFragment.class);
    }

    /** Picks a period as a user does, one chooser at a time, and waits for its list. */
    private void pick(Spinner spinner, int position) {
        int before = server.requestCount();
        spinner.setSelection(position);
        // Waits for a new request and for the progress dialog to close, because the count alone
        // could pass before the answer is bound.
        waitUntil(() -> server.requestCount() > before && !CustomProgressBar.getDialog().isShowing());
    }

    @Test
    public void periodChoiceReloadsOrShowsNoData() {
        DashboardActivity dashboard = open();
        View root = dashboard.findViewById(R.id.container);
        Spinner month = root.findViewById(R.id.spMonth), year = root.findViewById(R.id.spYear);
        waitUntil(() -> lists(root, "ORD1008", "ORD1009"));
        // Year position 1 is the year before position 0, which is the current year as used below.
        pick(year, 1); // this month a year ago: nothing
        assertTrue(shows(root, prefs.getLanguageString("LBL_NO_RESULT_FOUND")));
        assertFalse(root.findViewById(R.id.rvPastOrder).isShown());
        LocalDate last = LocalDate.now().minusMonths(1);
        // Month positions are zero-based, so month value 3 (March) is position 2.
        pick(month, last.getMonthValue() - 1);
        // When last month falls in the previous year (the current month is January), the year
        // chooser already points there from the earlier pick and is left alone; otherwise it is
        // set back to this year.
        if (last.getYear() == LocalDate.now().getYear()) pick(year, 0);
        waitUntil(() -> lists(root, "ORD1010", "ORD1011"));
        // The no-data view must hide again once results come back.
        assertFalse(root.findViewById(R.id.llNoData).isShown());
    }
}
