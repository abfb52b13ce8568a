/*
 * Supplies the rows of the inventory menu dialog, each showing a category title and the number of
 * items in that category. The list is used by reference, so the caller owns it. A row tap reports
 * the row's adapter position to the OnSelect listener if one has been set.
 */
package com.elrotix.fooddeliverypatner.view.Inventory;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.PayloadInventoryListResponse;

import java.util.ArrayList;
import java.util.List;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.OrderHolder> {
    Context mContext;
    OnSelect listener;
    List<PayloadInventoryListResponse> alSubInventory = new ArrayList<>();

    public MenuListAdapter(List<PayloadInventoryListResponse> alSubInventory, Context mContext) {
        // The list is stored as given, not copied, so changing it elsewhere without a notify call
        // leaves the shown rows out of step.
        this.alSubInventory = alSubInventory;
        this.mContext = mContext;
    }

    @Override
    @NonNull
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View sView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listrow_dialog_menu, parent, false);
        return new OrderHolder(sView);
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
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        // Example: a payload titled "Drinks" with three items shows "Drinks" and "3"; getItemList
        // must not return null.
        PayloadInventoryListResponse payload = alSubInventory.get(position);
        // The "" + prefix shows a null title as the text "null".
        holder.tvOutOfStockItemsLBL.setText("" + payload.getCategoryTitle());
        holder.tvOutOfStockItems.setText("" + payload.getItemList().size());
    }

    @Override
    public int getItemCount() {
        // This logs on every call, and RecyclerView calls getItemCount often during layout.
        Log.e("alSubInventorys ", "ItemAdapter ==> " + alSubInventory.size());
        return alSubInventory.size();
    }


    public class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOutOfStockItemsLBL)
        TextView tvOutOfStockItemsLBL;
        @BindView(R.id.tvOutOfStockItem)
        TextView tvOutOfStockItems;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener field is read at tap time, so setListener may be called after the
            // holders already exist.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    // getAdapterPosition returns NO_POSITION (-1) while the adapter is updating,
                    // and the listener receives that value unchanged.
                    listener.select(getAdapterPosition());
                }
            });
        }

        @OnClick({})
        public void OnClick(View view) {
            view.getId();
        }

    }


    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    /**
     * Callback for row taps, receiving the tapped row's adapter position.
     */
    public interface OnSelect {
        public void select(int postion);
    }
}
