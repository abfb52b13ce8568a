/*
 * Reads the orderFood/<order id> node: whether a delivery boy accepted the order and that delivery
 * boy's id.
 */
package com.elrotix.fooddeliverypatner.model;

/**
 * Firebase node orderFood/<order id>.
 */
public class LiveTrackModel {

    private boolean is_delivery_boy_accepted;
    private String delivery_boy_id;

    public boolean isIs_delivery_boy_accepted() {
        return is_delivery_boy_accepted;
    }

    public String getDelivery_boy_id() {
        return delivery_boy_id;
    }
}
