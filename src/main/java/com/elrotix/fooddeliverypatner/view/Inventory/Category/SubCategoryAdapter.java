/*
 * Shows sub-inventory entries as rows that use the same row layout as the option list but fill in
 * only the sub-category title. Each bind hides the switch and hides the divider under the last
 * row, and the price view is left as it was inflated.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Category;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.model.Inventory.InventoryModel;
import com.elrotix.fooddeliverypatner.model.Inventory.SubInventoryModel;

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.OrderHolder> {

    Context mContext;
    ArrayList<SubInventoryModel> alSubInventory = new ArrayList<>();
    ArrayList<Integer> alMinute = new ArrayList<>();
    OnSelect listener;


    /**
     * Takes the Context from the caller instead of from the parent view, and keeps the list by
     * reference.
     */
    public SubCategoryAdapter(ArrayList<SubInventoryModel> alSubInventory, Context mContext) {
        this.alSubInventory = alSubInventory;
        this.mContext = mContext;
    }

    public void updateData(ArrayList<InventoryModel> alBudle) {

        for (int i = 0; i < alBudle.size(); i++) {
        }

    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares listrow_sub_inventory with ItemOptionAdapter, but this holder binds only four of
        // the layout's views.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listrow_sub_inventory, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Default type, so there is only one kind of row.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {

        SubInventoryModel item = alSubInventory.get(position);

        holder.tvSubCategory.setText(item.getSubCategory());

        // Hidden on every bind, so recycled rows never show the switch.
        holder.tbSubCategory.setVisibility(View.GONE);

        // Every row except the last keeps its divider. For 4 entries, position 3 hides it, and the
        // else branch restores it on reused holders.
        if(position==alSubInventory.size()-1){
            holder.viewDevider.setVisibility(View.GONE);
        }else{
            holder.viewDevider.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor.
        return alSubInventory.size();
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills from the row through the matching
     * binding class.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {

        CountDownTimer timer;
        @BindView(R.id.tvSubCategory)
        TextView tvSubCategory;

        @BindView(R.id.tvOrderCost)
        TextView tvOrderCost;
        @BindView(R.id.viewDevider)
        View viewDevider;
        @BindView(R.id.tbSubCategory)
        SwitchCompat tbSubCategory;


        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }

        @OnClick({})
        public void OnClick(View v) {
            v.getId();
        }

    }

    public void setListener(OnSelect onSelect) {
        this.listener = onSelect;
    }

    public interface OnSelect {
        public void select(int position);
    }
}
