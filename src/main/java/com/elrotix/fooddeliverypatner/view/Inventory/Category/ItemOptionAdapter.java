/*
 * Shows a list of item options as rows with a title, a price with two decimals followed by a
 * currency label, and an on/off switch that reflects each option's status. The RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it. A tap on the switch sends
 * the row position to the listener given through setListener, and the adapter itself leaves the
 * option's status unchanged.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Category;

import android.content.Context;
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

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.ItemOptionList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ItemOptionAdapter extends RecyclerView.Adapter<ItemOptionAdapter.OrderHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is already set before a holder is bound
     * and uses it to load the switch drawables.
     */
    Context mContext;
    List<ItemOptionList> arrayList=new ArrayList<>();
    OnItemOptionClick onItemOptionClick;
    String currancy;
    /**
     * Keeps the caller's list by reference rather than a copy, so later changes to it show once
     * the RecyclerView is notified.
     */
    public ItemOptionAdapter(List<ItemOptionList> arrayList,String currancy){
        this.arrayList=arrayList;
        this.currancy=currancy;
    }


    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listrow_sub_inventory, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the default, so every row shares one view type and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        ItemOptionList item = arrayList.get(position);
        holder.tvSubCategory.setText(item.getTitle());
        // Locale.US keeps a dot as the decimal mark: a price of 12.5 shows as 12.50, then a space
        // and the currancy text.
        holder.tvOrderCost.setText(String.format(Locale.US, "%.2f",
                arrayList.get(position).getPrice() ) +" "+currancy);

        // The variant line is hidden on every bind in this list.
        holder.tvItemVarient.setVisibility(View.GONE);
        // Only the exact, case-sensitive status "active" gives the on state, and any other value
        // shows the switch off. Both branches set the checked state and the drawables because rows
        // are recycled and would otherwise keep the previous item's look.
        if(item.getStatus().equals("active")){
            holder.tbSubCategory.setChecked(true);
            holder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_track_path_on));
            holder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_green_on_thumb));
        }else{
            holder.tbSubCategory.setChecked(false);
            holder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_off_track));
            holder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_off_default_thumb));
        }
        // The click only hands the bound position to the listener, and the option's status in the
        // list is not changed here.
        holder.tbSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemOptionClick.onItemOptionPosition(position);
            }
        });

        // Hides the divider under the last row only. For example, with 3 options position 2 has no
        // divider, and the else branch restores the divider on recycled holders.
        if(position==arrayList.size()-1){
            holder.viewDevider.setVisibility(View.GONE);
        }else{
            holder.viewDevider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSubCategory)
        TextView tvSubCategory;
        @BindView(R.id.tvItemVarient)
        TextView tvItemVarient;
        @BindView(R.id.tvOrderCost)
        TextView tvOrderCost;
        @BindView(R.id.viewDevider)
        View viewDevider;
        @BindView(R.id.tbSubCategory)
        SwitchCompat tbSubCategory;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnItemOptionClick onItemOptionClick){
        this.onItemOptionClick=onItemOptionClick;
    }

    public interface OnItemOptionClick{
        public void onItemOptionPosition(int position);
    }
}
