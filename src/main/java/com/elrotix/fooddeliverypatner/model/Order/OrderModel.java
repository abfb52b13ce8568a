/*
 * Carries one order row: id, status, time, amount, item name, item count and a food-ready flag.
 * All of these are fixed by the constructor.
 */
package com.elrotix.fooddeliverypatner.model.Order;

/**
 * A demo order row built in OrderFragment from fixed values.
 */
public class OrderModel {

    private int orderId;
    private String status;
    private String time;
    private String amount;
    private String itemName;
    private int itemCount;
    private boolean isFoodReady;

    public OrderModel(int orderId, String status, String time, String amount, String itemName, int itemCount, boolean isFoodReady) {
        this.orderId = orderId;
        this.status = status;
        this.time = time;
        this.amount = amount;
        this.itemName = itemName;
        this.itemCount = itemCount;
        this.isFoodReady = isFoodReady;
    }
}
