package com.elrotix.fooddeliverypatner.view.HomeScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.view.Inventory.InventoryFragment;
import com.elrotix.fooddeliverypatner.view.More.MoreFragment;
import com.elrotix.fooddeliverypatner.view.OrderScreen.OrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the dashboard's tabs. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends TestSupport {

    @Test
    public void tabsSwitchScreens() {
        DashboardActivity dashboard = dashboard();
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderFragment);
        dashboard.findViewById(R.id.llInventory).performClick();
        waitUntil(() -> true);
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InventoryFragment);
        dashboard.findViewById(R.id.llMore).performClick();
        waitUntil(() -> true);
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MoreFragment);
        assertEquals("RES001", prefs.getUserId_2());
    }
}
