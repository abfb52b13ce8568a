/*
 * Shows the sub-entries of one category as rows with a title, a divider and, for some entries, an
 * on/off switch whose state is kept in each SubInventoryModel. A switch tap writes the switch's
 * new checked state back into the model and redraws every row. The bind code then sets the
 * matching track and thumb. SubCategoryAdapter passes the list in on each of its binds, and rows
 * read it by position.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Subcategory;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.model.Inventory.InventoryModel;
import com.elrotix.fooddeliverypatner.model.Inventory.SubInventoryModel;

import java.util.ArrayList;

public class SubCategoryItemAdapter extends RecyclerView.Adapter<SubCategoryItemAdapter.OrderHolder> {


    Context mContext;
    OnSelect listener;
    /**
     * The list holds the same model objects as the parent InventoryModel, so selection flags
     * written here survive when the parent row is bound again.
     */
    ArrayList<SubInventoryModel> alSubInventory = new ArrayList<>();
    ArrayList<Integer> alMinute = new ArrayList<>();

    public SubCategoryItemAdapter(ArrayList<SubInventoryModel> alSubInventory, Context mContext) {
        this.alSubInventory = alSubInventory;
        this.mContext = mContext;
    }

    public void updateData(ArrayList<InventoryModel> inventoryModels) {
        for (int i = 0; i < inventoryModels.size(); i++) {


        }
    }

    @NonNull
    @Override
    public SubCategoryItemAdapter.OrderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View listitem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_sub_inventory,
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
    public void onBindViewHolder(@NonNull SubCategoryItemAdapter.OrderHolder holder, int position) {
        SubInventoryModel subInventoryModel = alSubInventory.get(position);
        holder.tvSubCategory.setText(subInventoryModel.getSubCategory());

        // The switch appears only for entries whose categoryId is 1; other rows hide it.
        if (subInventoryModel.getCategoryId() == 1) {
            holder.tbSubCategory.setVisibility(View.VISIBLE);
        } else {
            holder.tbSubCategory.setVisibility(View.GONE);
        }

        // The divider is hidden on the last row only.
        if (position == alSubInventory.size()-1 ) {
            holder.viewDevider.setVisibility(View.GONE);
        } else {
            holder.viewDevider.setVisibility(View.VISIBLE);
        }

        // Checked state and drawables both follow isSubCategorySelect, so after a rebind the
        // switch matches the model rather than any state left in a recycled view.
        if (subInventoryModel.isSubCategorySelect()) {
            holder.tbSubCategory.setChecked(true);
            holder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_track_path_on));
            holder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_green_on_thumb));
        } else {
            holder.tbSubCategory.setChecked(false);
            holder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_off_track));
            holder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_off_default_thumb));
        }

        holder.tbSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SwitchCompat toggles itself before onClick runs, so isChecked already reads the
                // new state. For example, tapping an off switch stores true.
                if (holder.tbSubCategory.isChecked()) {
                    alSubInventory.get(position).setSubCategorySelect(true);
                } else {
                    alSubInventory.get(position).setSubCategorySelect(false);
                }
                // Redraws every row so this row's drawables are reset from the stored flag.
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public int getItemCount() {
        return alSubInventory.size();
    }


    public interface OnSelect {
        void select(int position);
    }

    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    public class OrderHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tbSubCategory)
        SwitchCompat tbSubCategory;
        @BindView(R.id.tvSubCategory)
        TextView tvSubCategory;
        @BindView(R.id.tvOrderCost)
        TextView tvOrderCost;
        @BindView(R.id.viewDevider)
        View viewDevider;

        CountDownTimer timer;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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
