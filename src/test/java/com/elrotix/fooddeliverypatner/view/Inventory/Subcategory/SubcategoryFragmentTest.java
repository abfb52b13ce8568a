/*
 * Places SubcategoryFragment in the dashboard's container and checks that it lists two categories
 * with their items. It also checks that the static searching method narrows the list and that an
 * empty query restores it. It then calls the adapter filter's protected performFiltering through
 * reflection, to check that filtering alone, without the publish step, leaves the adapter's item
 * count unchanged.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Subcategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/** SubcategoryFragment, shown in the dashboard (nothing in the app opens it yet). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SubcategoryFragmentTest extends TestSupport {

    @Test
    public void listsBothCategoriesWithTheirItemsAndSearchNarrowsIt() throws Exception {
        DashboardActivity dashboard = dashboard();
        dashboard.setFragment(new SubcategoryFragment(), true);
        View list = dashboard.findViewById(R.id.container);
        waitUntil(() -> shows(list, "Salads"));
        assertTrue(shows(list, "Chicken and Sandwiches"));
        assertTrue(shows(list, "4 piece Chicken McNuggets"));
        assertTrue(shows(list, "Bacon Ranch Grilled Chicken Salad"));

        // searching is called on the class, yet it changes the list in the fragment already shown.
        SubcategoryFragment.searching("SALAD");
        waitUntil(() -> !shows(list, "Chicken and Sandwiches"));
        assertFalse(shows(list, "4 piece Chicken McNuggets"));
        assertTrue(shows(list, "Bacon Ranch Grilled Chicken Salad"));
        SubcategoryFragment.searching("");
        waitUntil(() -> shows(list, "Chicken and Sandwiches"));

        // The filter's worker-thread half leaves what the list counts alone until it is published.
        SubCategoryAdapter adapter = (SubCategoryAdapter) ((RecyclerView) list.findViewById(R.id.recyclerSubCategory)).getAdapter();
        // performFiltering is protected in Filter, so it is looked up there and opened with
        // setAccessible; invoking it runs only the worker half and never publishResults.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(adapter.getFilter(), "SALAD");
        // The count stays at the unfiltered value, even though SALAD is a query that narrowed the
        // list when passed to searching.
        assertEquals(2, adapter.getItemCount());
    }
}
