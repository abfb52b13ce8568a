/*
 * Shows a list of item-option categories. Each row has a title, an on/off switch drawn from the
 * category's status, and a nested vertical list of that category's options, rendered by
 * ItemOptionAdapter with the shared currency string. Option taps and switch taps are forwarded to
 * the single OnClickItemOption listener given to setListener, so that listener must be set before
 * the first tap. The context captured when a row view is created is reused by the view holder and
 * during binding to load colors and drawables.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.ItemOptionInventoryListResponse;

import java.util.ArrayList;
import java.util.List;

public class AdditionalItemCategoryAdapter extends RecyclerView.Adapter<AdditionalItemCategoryAdapter.AdditionalItemCategoryViewHolder> {

 /**
  * Backing rows. The constructor replaces this empty default with the caller's list, held by
  * reference, so getItemCount follows that list's size.
  */
 List<ItemOptionInventoryListResponse> arrayList = new ArrayList<>();
    OnClickItemOption onClickItemOption;
    Context context;
    String currancy;


    public AdditionalItemCategoryAdapter(List<ItemOptionInventoryListResponse> arrayList, String currancy) {
        this.arrayList = arrayList;
        this.currancy = currancy;

    }

    @NonNull
    @Override
    public AdditionalItemCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must run before the holder is built on the next line, because the holder constructor
        // reads this field for its background color and its layout manager.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_itemoption_category, parent, false);
        return new AdditionalItemCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdditionalItemCategoryViewHolder holder, int position) {
        holder.txtMarkets.setText(arrayList.get(position).getTitleCat());
        // Only the exact status "active" turns the switch on with the green track and thumb. Any
        // other value, including a different letter case, shows the off drawables. getStatus()
        // must not be null here.
        if (arrayList.get(position).getStatus().equals("active")) {
            holder.tbItemOptionCategory.setChecked(true);
            holder.tbItemOptionCategory.setTrackDrawable(ContextCompat.getDrawable(context, R.drawable.switch_track_path_on));
            holder.tbItemOptionCategory.setThumbDrawable(context.getResources().getDrawable(R.drawable.switch_green_on_thumb));

        } else {
            holder.tbItemOptionCategory.setChecked(false);
            holder.tbItemOptionCategory.setTrackDrawable(ContextCompat.getDrawable(context, R.drawable.switch_off_track));
            holder.tbItemOptionCategory.setThumbDrawable(context.getResources().getDrawable(R.drawable.switch_off_default_thumb));
        }

        // A new option adapter is made on every bind, so a recycled row never keeps the previous
        // category's options.
        ItemOptionAdapter adapter = new ItemOptionAdapter(arrayList.get(position).getItemOptionList(), currancy);
        holder.rvItems.setAdapter(adapter);


        adapter.setListener(new ItemOptionAdapter.OnItemOptionClick() {
            @Override
            public void onItemOptionPosition(int itemOptionPosition) {
                // Joins the outer row position with the option index reported by the nested
                // adapter. For example, option 2 tapped inside the category at position 1 arrives
                // as onClickItemOPtionPosition(1, 2).
                onClickItemOption.onClickItemOPtionPosition(position, itemOptionPosition);
            }
        });


        holder.tbItemOptionCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the category position. The switch's own toggle is not written into
                // the list, so the status used at the next bind is whatever the listener leaves
                // there.
                onClickItemOption.onClickItemOptionCategoryPosition(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setListener(OnClickItemOption onClickItemOption) {
        this.onClickItemOption = onClickItemOption;
    }

    public class AdditionalItemCategoryViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llMain;
        private TextView txtMarkets;
        private RecyclerView rvItems;

        SwitchCompat tbItemOptionCategory;

        public AdditionalItemCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.llMain);
            txtMarkets = itemView.findViewById(R.id.txt_markets);
            rvItems = itemView.findViewById(R.id.rv_items);
            tbItemOptionCategory=itemView.findViewById(R.id.tbItemOptionCategory);
            llMain.setBackgroundColor(context.getResources().getColor(R.color.white));
            rvItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        }
    }

    /**
     * Callbacks for the two kinds of taps. Both carry positions in the list passed to the
     * constructor.
     */
    public interface OnClickItemOption {
        void onClickItemOPtionPosition(int categoryPos, int itemOptionPos);
        void onClickItemOptionCategoryPosition(int categoryPos);
    }
}
