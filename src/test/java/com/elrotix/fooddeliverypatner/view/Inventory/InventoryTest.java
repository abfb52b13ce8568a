/*
 * Exercises the dashboard's Inventory tab under a tall screen qualifier, reading its two child
 * pages, items and categories, from the fragment in the container. openInventory reaches the tab
 * through the Orders tab and waits until both pages list the seeded items. Calling it again
 * reloads the tab, which is how the first test checks that switched items, options and categories
 * keep their state. Small helpers find a row by its visible text and walk up to the view with a
 * given id, read switches, and tap them while waiting for the latest dialog to close. The other
 * tests cover search on both pages and a switch tapped with no active network.
 */
package com.elrotix.fooddeliverypatner.view.Inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Inventory tab with its Items and Category pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class InventoryTest extends TestSupport {
    /**
     * Set at the start of each test; the helpers read it instead of taking the activity as a
     * parameter.
     */
    private DashboardActivity dashboard;

    /** Opens (or reopens, reloading it) the Inventory tab; returns its Items and Category pages. */
    private View[] openInventory() {
        // The prices show the currency that the Orders screen's settings call stores.
        waitUntil(() -> !prefs.getString("USER_CURRENCYID").isEmpty());
        // Visiting Orders first means the Inventory click that follows rebuilds the tab, which is
        // what makes a second call a reload.
        dashboard.findViewById(R.id.llOrder).performClick();
        waitUntil(() -> true);
        dashboard.findViewById(R.id.llInventory).performClick();
        // Each page loads the list by its own call, and both show the items.
        waitUntil(() -> dashboard.findViewById(R.id.llMenu) != null && dashboard.findViewById(R.id.llMenu).isShown()
                && shows(page(0), "Kulfi") && shows(page(1), "Kulfi"));
        return new View[]{page(0), page(1)};
    }

    private View page(int i) {
        // Pages are the child fragments of the fragment in the container; callers use index 0 as
        // the items page and 1 as the category page.
        List<Fragment> pages = dashboard.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments();
        // Null while fewer than i + 1 pages have been added.
        return pages.size() > i ? pages.get(i).getView() : null;
    }

    /** The view with this id in the row (or dialog row) that shows the text. */
    private static <T extends View> T in(View root, String text, int id) {
        // Starts at the view showing the text and climbs parents until one contains the id, so the
        // id is resolved in the nearest row around that text rather than in the whole list.
        View v = find(root, text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    private static boolean on(View root, String text, int id) {
        return ((SwitchCompat) in(root, text, id)).isChecked();
    }

    private static void tap(View root, String text, int id) {
        in(root, text, id).performClick();
        // Waits until the latest dialog is no longer showing, so the switch's call has finished
        // before the caller reads state.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void itemsOptionsAndCategoriesStaySwitchedAfterReload() {
        dashboard = dashboard();
        View[] pages = openInventory();
        View items = pages[0];
        // llMenu opens a dialog that lists the categories and an out-of-stock entry, and picking
        // Desserts closes it.
        dashboard.findViewById(R.id.llMenu).performClick();
        View menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerInventory);
        waitUntil(() -> shows(menu, "Out of stock items") && shows(menu, "Desserts"));
        // The out-of-stock entry's count is read from its own row.
        assertEquals("1", ((TextView) in(menu, "Out of stock items", R.id.tvOutOfStockItem)).getText().toString());
        ((View) find(menu, "Desserts").getParent()).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The price carries the currency suffix stored by the Orders screen's settings call.
        assertTrue(shows(items, "8.50 $"));
        assertTrue(shows(items, "1 " + prefs.getLanguageString("LBL_ITEMS")));
        // Paneer Tikka is switched off here and checked again after the reload below.
        tap(items, "Paneer Tikka", R.id.tbSubCategory);
        assertFalse(on(items, "Paneer Tikka", R.id.tbSubCategory));
        // The variant link opens the item-option dialog. An option (tbSubCategory) and an option
        // category (tbItemOptionCategory) are each toggled there.
        in(items, "Butter Chicken", R.id.tvItemVarient).performClick();
        Dialog optionDialog = ShadowDialog.getLatestDialog();
        View options = optionDialog.findViewById(R.id.rv_item_option);
        waitUntil(() -> shows(options, "Extra cheese"));
        tap(options, "Extra cheese", R.id.tbSubCategory);
        tap(options, "Bread", R.id.tbItemOptionCategory);
        // The same states, Extra cheese off and Bread's category on, are expected again in the
        // dialog reopened after the reload.
        assertFalse(on(options, "Extra cheese", R.id.tbSubCategory));
        assertTrue(on(options, "Bread", R.id.tbItemOptionCategory));

        optionDialog.findViewById(R.id.txt_close).performClick();
        assertFalse(optionDialog.isShowing());
        TabLayout tabs = dashboard.findViewById(R.id.tabInventory);
        // The second tab's title comes from the language strings.
        assertEquals(prefs.getLanguageString("LBL_CATEGORY"), tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        tap(pages[1], "Starters", R.id.tbCategory);
        assertFalse(on(pages[1], "Starters", R.id.tbCategory));

        // The reload rebuilds both pages from the server, so the states checked below must come
        // back from it and not from views kept in memory.
        pages = openInventory();
        View reloaded = pages[0];
        assertFalse(on(reloaded, "Paneer Tikka", R.id.tbSubCategory));
        assertTrue(shows(reloaded, "2 " + prefs.getLanguageString("LBL_ITEMS")));
        reloaded.findViewById(R.id.rlOutOfStock).performClick();
        waitUntil(() -> shows(reloaded.findViewById(R.id.rvOutOfStock), "Paneer Tikka"));
        // pages[1] is the new category page from the second openInventory call.
        assertFalse(on(pages[1], "Starters", R.id.tbCategory));
        in(reloaded, "Butter Chicken", R.id.tvItemVarient).performClick();
        View options2 = ShadowDialog.getLatestDialog().findViewById(R.id.rv_item_option);
        waitUntil(() -> shows(options2, "Extra cheese"));
        assertFalse(on(options2, "Extra cheese", R.id.tbSubCategory));
        assertTrue(on(options2, "Bread", R.id.tbItemOptionCategory));
    }

    @Test
    public void searchNarrowsBothPagesAndSwitchesTheRightItem() {
        dashboard = dashboard();
        View[] pages = openInventory();
        View items = pages[0];
        ((EditText) items.findViewById(R.id.edtSearch)).setText("MAIN");
        // After the query only matching rows remain: Paneer Tikka is gone while Butter Chicken can
        // still be switched.
        waitUntil(() -> true);
        assertFalse(shows(items, "Paneer Tikka"));
        tap(items, "Butter Chicken", R.id.tbSubCategory);
        assertFalse(on(items, "Butter Chicken", R.id.tbSubCategory));
        // Clearing restores the full list, and the switch made while filtered stays on Butter
        // Chicken instead of moving to another row, so Paneer Tikka is still on.
        items.findViewById(R.id.imgv_clear).performClick();
        waitUntil(() -> true);
        assertTrue(on(items, "Paneer Tikka", R.id.tbSubCategory));
        assertFalse(on(items, "Butter Chicken", R.id.tbSubCategory));

        // pizza matches nothing on either page, so each shows its empty-state text; each page is
        // filtered through its own search box.
        View categories = pages[1];
        ((EditText) categories.findViewById(R.id.edtSearch)).setText("pizza");
        ((EditText) items.findViewById(R.id.edtSearch)).setText("pizza");
        waitUntil(() -> true);
        assertTrue(shows(categories, prefs.getLanguageString("LBL_NO_CATEGORY_AVAILABLE")));
        assertTrue(shows(items, prefs.getLanguageString("LBL_NO_ITEMS_AVAILABLE")));
        categories.findViewById(R.id.imgv_clear).performClick();
        waitUntil(() -> true);
        assertTrue(shows(categories, "Desserts"));
        // The clear icon hides once its box is empty.
        assertFalse(categories.findViewById(R.id.imgv_clear).isShown());
    }

    @Test
    public void withoutNetworkASwitchAsksForTheInternet() {
        dashboard = dashboard();
        View items = openInventory()[0];
        // Counted before the network is dropped, to show that the switch tap makes no request.
        int requests = server.requestCount();
        ConnectivityManager connectivity = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how Robolectric's connectivity shadow reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        in(items, "Paneer Tikka", R.id.tbSubCategory).performClick();
        waitUntil(() -> true);
        assertEquals(prefs.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), message());
        assertEquals(requests, server.requestCount());
    }
}
