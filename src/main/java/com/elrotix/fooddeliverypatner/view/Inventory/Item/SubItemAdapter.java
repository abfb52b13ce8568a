/*
 * Shows inventory items as rows, each with a title, a price in the given currency, an on/off
 * switch and a variant count. Taps on the switch and on the variant text are reported to an
 * OnSelect listener by row position. The caller passes in the item list, the context and the
 * currency string, then attaches the listener with setListener. onCreateViewHolder loads the
 * preference instance that onBindViewHolder later uses for the localized variants label. Each bind
 * recounts the item's variants from its option groups.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Item;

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

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.ItemListInventoryListResponse;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.ItemOptionList;
import com.elrotix.fooddeliverypatner.utilis.AppPrefrence;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SubItemAdapter extends RecyclerView.Adapter<SubItemAdapter.OrderHolder> {


    Context mContext;
    OnSelect listener;
    List<ItemListInventoryListResponse> alSubInventory = new ArrayList<>();
    /**
     * Currency text appended after every formatted price.
     */
    String CURRANCY;
    /**
     * Scratch list rebuilt on each bind to count an item's variants; only its size is read.
     */
    List<ItemOptionList> mainItemOptionList = new ArrayList<>();
    AppPrefrence appPrefrence;

    public SubItemAdapter(List<ItemListInventoryListResponse> alSubInventory, Context mContext, String CURRANCY) {
        this.alSubInventory = alSubInventory;
        this.mContext = mContext;
        this.CURRANCY = CURRANCY;

    }


    @NonNull
    @Override
    public SubItemAdapter.OrderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Fetched here rather than in the constructor. RecyclerView creates a holder before it
        // binds one, so appPrefrence is set by the time onBindViewHolder reads it.
        appPrefrence = AppPrefrence.getInstance(mContext);
        View listitem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_sub_inventory,
                viewGroup, false);
        return new OrderHolder(listitem);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, so every row uses the single view type 0.
        return super.getItemViewType(position);
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    @Override
    public void onBindViewHolder(@NonNull SubItemAdapter.OrderHolder holder, int position) {
        ItemListInventoryListResponse itemListInventoryListResponse = alSubInventory.get(position);
        holder.tvSubCategory.setText(itemListInventoryListResponse.getTitle());
        // Locale.US gives a dot as the decimal mark and two places, so a price of 12.5 shows as
        // "12.50 " followed by CURRANCY.
        holder.tvOrderCost.setText(String.format(Locale.US, "%.2f", alSubInventory.get(position).getPrice()) + " " + CURRANCY);
        mainItemOptionList = new ArrayList<>();
        // Only the exact status "active" shows the switch on with the green track and thumb. Any
        // other status shows it off and hides the variant text.
        if (itemListInventoryListResponse.getStatus().equals("active") ) {
            holder.tbSubCategory.setChecked(true);
            holder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_track_path_on));
            holder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_green_on_thumb));
            if (itemListInventoryListResponse.getItemOptions().size() > 0) {
                // Flattens every option group into mainItemOptionList. For example, groups holding
                // 3 and 2 options give a count of 5, shown as "5 " plus the LBL_VARIANTS text.
                for (int i = 0; i<itemListInventoryListResponse.getItemOptions().size(); i++){
                    for (int j = 0; j< itemListInventoryListResponse.getItemOptions().get(i).getItemOptionList().size(); j++) {
                        mainItemOptionList.add(itemListInventoryListResponse.getItemOptions().get(i).getItemOptionList().get(j));
                    }
                }
                holder.tvItemVarient.setVisibility(View.VISIBLE);
                holder.tvItemVarient.setText(""+mainItemOptionList.size()+" "+ appPrefrence.getLanguageString("LBL_VARIANTS"));
            } else {
                holder.tvItemVarient.setVisibility(View.GONE);
            }
        } else {
            holder.tbSubCategory.setChecked(false);
            holder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_off_track));
            holder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_off_default_thumb));
            holder.tvItemVarient.setVisibility(View.GONE);
        }

        // The click only reports the bound position. The track and thumb drawables change only
        // when the row is bound again.
        holder.tbSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.select(position);
            }
        });

        holder.tvItemVarient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectDialog(position);
            }
        });

        // The divider is hidden under the last row only.
        if (position == alSubInventory.size()-1 ) {
            holder.viewDevider.setVisibility(View.GONE);
        } else {
            holder.viewDevider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return alSubInventory.size();
    }


    /**
     * Row callbacks: select is called for a switch tap and selectDialog for a tap on the variant
     * count.
     */
    public interface OnSelect {
        void select(int position);

        void selectDialog(int position);

    }

    /**
     * Set this before the user can tap a row, since both click handlers call the listener
     * directly.
     */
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
        @BindView(R.id.tvItemVarient)
        TextView tvItemVarient;

        @BindView(R.id.viewDevider)
        View viewDevider;

        CountDownTimer timer;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

}
