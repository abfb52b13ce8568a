/*
 * Shows a vertical list of inventory categories, each holding sub-items, built from fixed sample
 * data. Once the view exists, ButterKnife binds the recycler, then the list data is built before
 * the adapter is created from it. The adapter is kept in a static field so that the static
 * searching method can pass a query to its filter without a fragment instance.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Subcategory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotix.fooddeliverypatner.BaseFragment;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.model.Inventory.InventoryModel;
import com.elrotix.fooddeliverypatner.model.Inventory.SubInventoryModel;

import java.util.ArrayList;
import java.util.Calendar;

public class SubcategoryFragment extends BaseFragment {

    /**
     * Static so that searching can reach it. It holds the adapter of the most recently created
     * view, so searching may only be called after onViewCreated has run at least once.
     */
    static SubCategoryAdapter adapter;
    @BindView(R.id.recyclerSubCategory)
    RecyclerView recyclerSubCategory;
    ArrayList<InventoryModel> alOrder;
    ArrayList<SubInventoryModel> alSubInventory;

    public SubcategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subcategory, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because initiliseRecyclerView uses recyclerSubCategory.
        ButterKnife.bind(this, view);
        initiliase();
        initiliseRecyclerView();
    }

    private void initiliseRecyclerView() {
        // Fills alOrder, which the adapter below is built from, so this call must come before the
        // adapter is created.
        getOrderData();


        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity.getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerSubCategory.setLayoutManager(layoutManager);
        recyclerSubCategory.setItemAnimator(new DefaultItemAnimator());

        adapter = new SubCategoryAdapter(alOrder, mActivity);
        recyclerSubCategory.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setListener(new SubCategoryAdapter.OnSelect() {
            @Override
            public void select(int position) {
            }
        });
    }

    public static void searching(String s) {
        // Hands the query to the adapter's Filter, which is expected to narrow the shown rows to
        // those matching the text.
        adapter.getFilter().filter(s);

    }

    private void initiliase() {


    }

    public void getOrderData() {
        final Calendar calendar = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field (0 to 11), so at 14:05 this logs "5<==Calendar=>2";
        // the values are only logged.
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        Log.e("Calendar", minute + "<==Calendar=>" + hour);


        alSubInventory = new ArrayList<>();

        // The first argument runs 1 to 6. The second and third are 1 for the first three items and
        // 2 for the last three, the same numbers as the two categories built below.
        SubInventoryModel sinventory = new SubInventoryModel(1, 1, 1, "Mushroom & Swiss Buttermilk Crispy Chicken", "8", true);
        SubInventoryModel sinventory1 = new SubInventoryModel(2, 1, 1, "Mushroom & Swiss Artisan Grilled Chicken", "8", true);
        SubInventoryModel sinventory2 = new SubInventoryModel(3, 1, 1, "4 piece Chicken McNuggets", "8", true);
        SubInventoryModel sinventory3 = new SubInventoryModel(4, 2, 2, "Bacon Ranch Salad with Buttermilk Crispy Chicken", "8", true);
        SubInventoryModel sinventory4 = new SubInventoryModel(5, 2, 2, "Bacon Ranch Grilled Chicken Salad", "8", true);
        SubInventoryModel sinventory5 = new SubInventoryModel(6, 2, 2, "Southwest Buttermilk Crispy Chicken Salad", "8", true);

        alSubInventory.add(sinventory);
        alSubInventory.add(sinventory1);
        alSubInventory.add(sinventory2);
        alSubInventory.add(sinventory3);
        alSubInventory.add(sinventory4);
        alSubInventory.add(sinventory5);

        alOrder = new ArrayList<>();
        // Both categories are given the same alSubInventory list object, so each one holds all six
        // items.
        InventoryModel inventory = new InventoryModel(1, 1, "Chicken and Sandwiches", true, alSubInventory);
        InventoryModel inventory1 = new InventoryModel(2, 2, "Salads", true, alSubInventory);

        alOrder.add(inventory);
        alOrder.add(inventory1);

    }
}
