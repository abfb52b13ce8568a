package com.elrotix.fooddeliverypatner.model.orderdetailapiresponse;

import java.util.List;

/**
 * One order in full: ids and status as strings, the amounts as doubles in the given currency, a
 * verification flag and the order lines. The keys mix camel case and underscores, and Gson matches
 * each field name exactly. food_allergies_note, restaurant_earning and is_order_verified must
 * therefore keep their spelling.
 */
public class Payload_OrderDetailApiReponse {
    private String orderId;
    private String status;
    private String createdAt;
    private String currency;
    /**
     * Amounts missing from the JSON read as 0.0 rather than null, so an absent value cannot be
     * told apart from a real zero.
     */
    private double grossAmount;
    private double netAmount;
    private double deliveryFee;
    private double restaurantDiscount;
    private double couponDiscount;
    private double restaurant_earning;
    private String food_allergies_note;
    private String deliveryBoyId;
    /**
     * isIs_order_verified returns this flag, which is false when the key is absent.
     */
    private boolean is_order_verified;
    private List<OrderDetail> orderDetails;

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public double getGrossAmount() {
        return grossAmount;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public double getRestaurantDiscount() {
        return restaurantDiscount;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public double getRestaurant_earning() {
        return restaurant_earning;
    }

    public String getFood_allergies_note() {
        return food_allergies_note;
    }

    public String getDeliveryBoyId() {
        return deliveryBoyId;
    }

    public boolean isIs_order_verified() {
        return is_order_verified;
    }

    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }
}
