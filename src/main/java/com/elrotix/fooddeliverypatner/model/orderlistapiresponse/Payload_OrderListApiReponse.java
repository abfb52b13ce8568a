/*
 * One order summary: its id, status, creation time as text, net amount as a double with its
 * currency, item count, and whether the restaurant marked the food ready.
 */
package com.elrotix.fooddeliverypatner.model.orderlistapiresponse;

public class Payload_OrderListApiReponse {
    private String orderId;
    private String status;
    private String createdAt;
    private double netAmount;
    private String currency;
    private int itemCount;
    /**
     * Gson reads the key is_order_ready_by_restaurant exactly as written. When keys are missing,
     * this flag and itemCount default to false and 0.
     */
    private boolean is_order_ready_by_restaurant;

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public int getItemCount() {
        return itemCount;
    }

    public boolean isIs_order_ready_by_restaurant() {
        return is_order_ready_by_restaurant;
    }
}
