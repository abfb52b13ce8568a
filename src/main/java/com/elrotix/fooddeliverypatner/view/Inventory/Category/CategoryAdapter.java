/*
 * Lists inventory categories. Each row shows the category name, a switch reflecting whether the
 * category is selected, and a nested list of the sub-inventory entries whose sub-category id
 * matches the category id. Binding reads altListFiltered, while the switch handler and updateData
 * work on alOrder; the constructor points both at the same list. Toggling a switch writes the new
 * state into the model and rebinds every row, so the switch drawables follow the model. Taps on a
 * whole row go to the OnSelect listener, which must be set through setListener first.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Category;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.model.Inventory.InventoryModel;
import com.elrotix.fooddeliverypatner.model.Inventory.SubInventoryModel;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.OrderHolder> {
    /**
     * alOrder and altListFiltered start as the same list object, so entries added through alOrder
     * are seen by getItemCount and by binding.
     */
    ArrayList<InventoryModel> alOrder = new ArrayList<>(), altListFiltered;
    OnSelect listener;
    Context mContext;
    ArrayList<SubInventoryModel> alSubInventory = new ArrayList<>()
            , alSubInventorys;
    ArrayList<Integer> alMinute = new ArrayList<>();


    public CategoryAdapter(ArrayList<InventoryModel> alOrder, Context mContext) {
        this.alOrder = alOrder;
        this.altListFiltered = alOrder;
        this.mContext = mContext;
    }

    /**
     * Appends each entry and announces it one at a time. With 3 existing rows and 2 new ones,
     * insertions are announced at positions 3 and then 4.
     */
    public void updateData(ArrayList<InventoryModel> alOrders) {
        for (int i = 0; i < alOrders.size(); i++) {
            alOrder.add(alOrders.get(i));
            this.notifyItemInserted(alOrder.size() - 1);

        }
    }


    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_inventory, parent, false);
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
    public void onBindViewHolder(@NonNull final OrderHolder holder, int position) {

        final InventoryModel item = altListFiltered.get(position);
        holder.tvCategory.setText(item.getCategory());
        if (item.isCategorySelect()) {
            holder. tbCategory .setChecked(true);
            holder.tbCategory.setTrackDrawable(ContextCompat.getDrawable(mContext,R.drawable.switch_track_path_on));
            holder.tbCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable. switch_green_on_thumb));
        } else {
            holder.tbCategory.setChecked(false);
            holder.tbCategory.setTrackDrawable(ContextCompat.getDrawable(mContext,R.drawable. switch_off_track));
            holder.tbCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable. switch_off_default_thumb));
        }



        holder. tbCategory.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // SwitchCompat has already toggled itself when onClick runs, so isChecked gives
                // the new state, which is copied into the model.
                if(holder. tbCategory .isChecked()){
                    alOrder.get(position).setCategorySelect(true);
                }else {
                    alOrder.get(position).setCategorySelect(false);

                }
                // Rebinding all rows redraws this switch's track and thumb from the model that was
                // just updated.
                notifyDataSetChanged();
            }
        });


        // Keep only the sub-inventory entries that belong to this category
        int categoryId = item.getCategoryId();
        // Each bind builds a fresh list in the alSubInventorys field and hands it to a new nested
        // adapter, so rows never share sub-inventory lists. For example, with category id 4 and
        // sub-category ids 4, 7, 4, two entries are kept.
        int size = item.getAlSubInventory().size();
        alSubInventorys = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            int subCategoryId = item.getAlSubInventory().get(i).getSubCategoryId();
            Log.e("alSubInventorys ", subCategoryId + " - " + categoryId);
            if (subCategoryId == categoryId) {

                alSubInventorys.add(item.getAlSubInventory().get(i));
            }
        }
        Log.e("alSubInventorys ", alSubInventorys.size() + "");
        // The layout manager, animator and adapter of the nested list are all replaced on every
        // bind of the row.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        holder.recyclerSubInventory.setLayoutManager(layoutManager);
        holder.recyclerSubInventory.setItemAnimator(new DefaultItemAnimator());

        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(alSubInventorys, mContext);
        holder.recyclerSubInventory.setAdapter(subCategoryAdapter);
        subCategoryAdapter.notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {
        return altListFiltered.size();
    }

    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    public interface OnSelect {
        void select(int pos);
    }

    public interface ContactsAdapterListener {
        void onContactSelected(InventoryModel order);
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        CountDownTimer timer;

        @BindView(R.id.tbCategory)
        SwitchCompat tbCategory;

        @BindView(R.id.tvCategory)
        TextView tvCategory;

        @BindView(R.id.recyclerSubInventory)
        RecyclerView recyclerSubInventory;


        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from the row view through the binding class for
            // OrderHolder.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reports the row's adapter position at the moment of the tap. listener must
                    // be set before any row is tapped.
                    listener.select(getAdapterPosition());
                }
            });

        }

        @OnClick({})
        public void OnClick(View view) {
            switch (view.getId()) {

            }
        }
    }
}
