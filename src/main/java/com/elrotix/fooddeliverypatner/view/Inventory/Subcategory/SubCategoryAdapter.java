/*
 * Lists inventory categories, each row showing the category name above a nested list of its
 * sub-entries, and lets the categories be filtered by name. alOrder holds every category and
 * altListFiltered holds the ones shown. Both start as the same list object, so rows appended by
 * updateData appear until a filter result replaces altListFiltered. Each bind builds a fresh
 * nested SubCategoryItemAdapter from the entries whose sub-category id matches the category id.
 * Row taps go to the OnSelect listener with the holder's current adapter position.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Subcategory;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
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

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.OrderHolder> implements Filterable {


    Context mContext;
    OnSelect listener;
    /**
     * Full, unfiltered category list, which the filter searches and returns for an empty query.
     */
    ArrayList<InventoryModel> alOrder = new ArrayList<>();
    ArrayList<SubInventoryModel> alSubInventory = new ArrayList<>();
    /**
     * Rebuilt on every bind and handed to that row's nested adapter, so each nested adapter keeps
     * its own list object.
     */
    ArrayList<SubInventoryModel> alSubInventorys;
    ArrayList<Integer> alMinute = new ArrayList<>();
    /**
     * Categories currently displayed; both the bind and the item count read this list rather than
     * alOrder.
     */
    ArrayList<InventoryModel> altListFiltered = new ArrayList<>();

    public SubCategoryAdapter(ArrayList<InventoryModel> alOrder, Context mContext) {
        this.alOrder = alOrder;
        // Shares the same list object as alOrder, so until a filter runs the two stay in step.
        this.altListFiltered = alOrder;
        this.mContext = mContext;
    }

    /**
     * Each model is appended to alOrder, then an insert notice is sent for the new last index.
     */
    public void updateData(ArrayList<InventoryModel> inventoryModels) {
        for (int i = 0; i < inventoryModels.size(); i++) {
            alOrder.add(inventoryModels.get(i));
            // Insert notices use alOrder indexes. These match displayed positions only while
            // altListFiltered is the same object as alOrder.
            notifyItemInserted(alOrder.size() - 1);

        }
    }

    @NonNull
    @Override
    public SubCategoryAdapter.OrderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View listitem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_inventory,
                viewGroup, false);
        return new OrderHolder(listitem);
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
    public void onBindViewHolder(@NonNull SubCategoryAdapter.OrderHolder holder, int position) {
        InventoryModel inventoryModel = altListFiltered.get(position);
        holder.tvCategory.setText(inventoryModel.getCategory());
        // The switch is hidden on every category row.
        holder.tbCategory.setVisibility(View.GONE);

        int ID = inventoryModel.getCategoryId();
        int subcatSize = inventoryModel.getAlSubInventory().size();
        alSubInventorys = new ArrayList<>();
        // Keeps only entries whose subCategoryId equals the category's id. With category id 4 and
        // entries with ids 4, 7 and 4, the nested list gets two rows. The Log lines print each
        // compared pair and the kept count.
        for (int i = 0; i < subcatSize; i++) {
            int subCatID = inventoryModel.getAlSubInventory().get(i).getSubCategoryId();
            Log.e("alSubInventorys ", subCatID + " - " + ID);
            if (subCatID == ID) {
                alSubInventorys.add(inventoryModel.getAlSubInventory().get(i));
            }
        }
        Log.e("alSubInventorys ", alSubInventorys.size() + "");
        // A new layout manager and adapter are set on every bind, so a recycled row drops whatever
        // nested list it showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.getApplicationContext(),
                RecyclerView.VERTICAL, false);
        holder.recyclerSubInventory.setLayoutManager(layoutManager);
        holder.recyclerSubInventory.setItemAnimator(new DefaultItemAnimator());

        SubCategoryItemAdapter subCategoryAdapter = new SubCategoryItemAdapter(alSubInventorys, mContext);
        holder.recyclerSubInventory.setAdapter(subCategoryAdapter);
        subCategoryAdapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        Log.e("alSubInventorys ", "ItemAdapter ==> " + alOrder.size());
        // Counts the displayed list, while the log call before it reports the size of the full
        // list.
        return altListFiltered.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<InventoryModel> listFiltered;
                // An empty query restores the full list itself, not a copy.
                if (charString.isEmpty()) {
                    listFiltered = alOrder;
                } else {
                    ArrayList<InventoryModel> filteredList = new ArrayList<>();
                    for (InventoryModel row : alOrder) {

                        // keep categories whose name contains the query, ignoring case
                        if (row.getCategory().toLowerCase().contains(charString.toLowerCase()) ||
                                row.getCategory().contains(constraint)) {
                            filteredList.add(row);
                        }
                    }

                    listFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // This runs on the Filter worker thread, so only publishResults, on the main
                // thread, hands the list to altListFiltered before refreshing.
                filterResults.values = listFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the displayed list and redraws all rows. alOrder is untouched, so
                // clearing the query brings every category back.
                altListFiltered = (ArrayList<InventoryModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OnSelect {
        void select(int position);
    }

    public interface ContactsAdapterListener {
        void onContactSelected(InventoryModel contact);
    }

    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    public class OrderHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tbCategory)
        SwitchCompat tbCategory;
        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.recyclerSubInventory)
        RecyclerView recyclerSubInventory;

        CountDownTimer timer;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's position at tap time rather than the one
                    // it was bound with.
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
