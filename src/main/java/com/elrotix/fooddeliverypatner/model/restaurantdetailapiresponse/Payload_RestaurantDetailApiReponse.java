/*
 * Restaurant profile: name, address, availability_status and preparation_time, all as strings. The
 * last two use underscore keys, which Gson matches exactly.
 */
package com.elrotix.fooddeliverypatner.model.restaurantdetailapiresponse;

public class Payload_RestaurantDetailApiReponse {
    private String name;
    private String address;
    private String availability_status;
    private String preparation_time;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAvailability_status() {
        return availability_status;
    }

    public String getPreparation_time() {
        return preparation_time;
    }
}
