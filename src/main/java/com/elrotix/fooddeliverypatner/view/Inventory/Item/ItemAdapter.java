/*
 * Shows inventory categories, and each row carries a title and a nested vertical list of that
 * category's items built with SubItemAdapter. A selection in a nested list is reported upward as a
 * pair, the category's row index and the item's index inside it, through the listener set by
 * setListener. updateList replaces the displayed categories and redraws the rows.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Item;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.PayloadInventoryListResponse;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.OrderHolder> {

    Context mContext;
    /**
     * Source of each category's item list in onBindViewHolder.
     */
    List<PayloadInventoryListResponse> alOrder = new ArrayList<>();
    OnSelectPosition listener;
    SubItemAdapter subItemAdapter;
    String currancy;
    /**
     * The list that the rows and titles are drawn from, and the count in getItemCount.
     */
    List<PayloadInventoryListResponse> altListFiltered = new ArrayList<>();

    public ItemAdapter(List<PayloadInventoryListResponse> alOrder, Context mContext, String currancy) {
        this.alOrder = alOrder;
        this.altListFiltered = alOrder;
        this.mContext = mContext;
        this.currancy = currancy;
    }


    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listrow_inventory, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, final int categoryPosition) {


        PayloadInventoryListResponse item = altListFiltered.get(categoryPosition);
        holder.tvCategory.setText(item.getCategoryTitle());
        // The category switch is hidden on every bind in this list.
        holder.tbCategory.setVisibility(View.GONE);

        // A layout manager can belong to only one RecyclerView, so each bind builds its own, using
        // the application context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        holder.recyclerSubInventory.setLayoutManager(layoutManager);
        holder.recyclerSubInventory.setItemAnimator(new DefaultItemAnimator());

        // The items are read from alOrder while the title comes from altListFiltered. The indices
        // match only while both point to the one list set in the constructor. subItemAdapter ends up
        // holding just the adapter of the last bound row.
        subItemAdapter = new SubItemAdapter(alOrder.get(categoryPosition).getItemList(), mContext, currancy);
        holder.recyclerSubInventory.setAdapter(subItemAdapter);

        // categoryPosition is final so both callbacks can capture it. For example, tapping the
        // item at index 2 in the second category calls onSelectPosition(1, 2).
        subItemAdapter.setListener(new SubItemAdapter.OnSelect() {
            @Override
            public void select(int position) {
                listener.onSelectPosition(categoryPosition, position);
            }

            @Override
            public void selectDialog(int position) {
                listener.onSelectDialogPosition(categoryPosition, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Logs the size of alOrder at error level on each call, while the count returned comes
        // from altListFiltered.
        Log.e("alSubInventorys ", "ItemAdapter ==> " + alOrder.size());

        return altListFiltered.size();
    }

    /**
     * Row views for one category, filled by ButterKnife.bind through the matching binding class.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {

        CountDownTimer timer;
        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.recyclerSubInventory)
        RecyclerView recyclerSubInventory;
        @BindView(R.id.tbCategory)
        SwitchCompat tbCategory;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Because altListFiltered begins as the very list passed to the constructor, clear and addAll
     * change that list in place, so alOrder and the caller also see the new contents.
     * notifyDataSetChanged then rebinds the visible rows, and each rebind builds a new nested
     * adapter.
     */
    public void updateList(List<PayloadInventoryListResponse> list) {
        altListFiltered.clear();
        altListFiltered.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(OnSelectPosition listener) {
        this.listener = listener;
    }


    /**
     * Callback for nested selections. select maps to onSelectPosition and selectDialog maps to
     * onSelectDialogPosition, both with the category index first.
     */
    public interface OnSelectPosition {
        void onSelectPosition(int categoryPosition, int position);

        void onSelectDialogPosition(int categoryPosition, int position);
    }

}
