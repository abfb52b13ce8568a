package com.elrotix.fooddeliverypatner.view.OrderScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.model.orderlistapiresponse.Payload_OrderListApiReponse;
import com.elrotix.fooddeliverypatner.utilis.AppPrefrence;

import java.util.List;
import java.util.Locale;

/**
 * Order rows: id, status, time, item count and amount. A row tap calls select; the action
 * button (food ready, or verify delivery boy once the food is ready), shown for orders from
 * preparing to arrived_at_restuarant, calls selectFoodReady.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {

    Context mContext;
    List<Payload_OrderListApiReponse> alOrder;
    OnSelect listener;
    AppPrefrence appPrefrence;

    public OrderAdapter(List<Payload_OrderListApiReponse> alOrder, Context mContext) {
        this.alOrder = alOrder;
        this.mContext = mContext;
        appPrefrence = AppPrefrence.getInstance(mContext);
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_order, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        Payload_OrderListApiReponse order = alOrder.get(position);
        String status = "" + order.getStatus();
        holder.tvOrderId.setText("#" + order.getOrderId());
        holder.tvOrderStatus.setText("" + appPrefrence.getLanguageString(statusLabel(status)));
        holder.tvOrderTime.setText("" + order.getCreatedAt());
        holder.tvOrderItemCount.setText(order.getItemCount() + " " + appPrefrence.getLanguageString("LBL_ITEMS"));
        holder.tvOrderAmount.setText(String.format(Locale.US, "%.2f", order.getNetAmount()) + " " + order.getCurrency());
        // Food ready until the restaurant marks it ready, then verify delivery boy (order pin)
        // until it is picked up.
        boolean ready = order.isIs_order_ready_by_restaurant() || status.equals("ready");
        holder.tvFoodReady.setText("" + appPrefrence.getLanguageString(ready ? "LBL_VERIFY_DELIVERY_BOY" : "LBL_FOOD_READY"));
        if (status.equals("preparing") || status.equals("ready") || status.equals("delivery_boy_accepted") || status.equals("arrived_at_restuarant")) {
            holder.tvFoodReady.setVisibility(View.VISIBLE);
        } else {
            holder.tvFoodReady.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.select(position);
            }
        });
        holder.tvFoodReady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectFoodReady(position);
            }
        });
    }

    /**
     * Label key per status, as OrderDetailFragment shows it.
     */
    private String statusLabel(String status) {
        switch (status) {
            case "new":
                return "LBL_NEW_ORDER_REQUEST";
            case "preparing":
                return "LBL_FOOD_PREPARING";
            case "picked_up":
                return "LBL_PICKED_UP";
            case "delivered":
                return "LBL_DELIVERED";
            case "cancelled":
                return "LBL_CANCELLED";
            default:
                return "LBL_FOOD_READY_CAPITAL";
        }
    }

    @Override
    public int getItemCount() {
        return alOrder.size();
    }

    /**
     * Takes the given list as is (it may be the list already held), never copies into it.
     */
    public void updateData(List<Payload_OrderListApiReponse> list) {
        this.alOrder = list;
        notifyDataSetChanged();
    }

    /**
     * The list the rows show now (filtered after a search): positions index into it.
     */
    public List<Payload_OrderListApiReponse> getList() {
        return alOrder;
    }

    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    public interface OnSelect {
        void select(int pos);

        void selectFoodReady(int pos);
    }

    public class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderId)
        TextView tvOrderId;
        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;
        @BindView(R.id.tvOrderTime)
        TextView tvOrderTime;
        @BindView(R.id.tvOrderItemCount)
        TextView tvOrderItemCount;
        @BindView(R.id.tvOrderAmount)
        TextView tvOrderAmount;
        @BindView(R.id.tvFoodReady)
        TextView tvFoodReady;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
