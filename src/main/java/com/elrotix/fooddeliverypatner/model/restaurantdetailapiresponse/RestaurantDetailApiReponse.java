/*
 * Answer of callDisplayProfileApi: status, with payload holding the restaurant profile.
 */
package com.elrotix.fooddeliverypatner.model.restaurantdetailapiresponse;

public class RestaurantDetailApiReponse {
    private String status;
    private Payload_RestaurantDetailApiReponse payload;

    public String getStatus() {
        return status;
    }

    public Payload_RestaurantDetailApiReponse getPayload() {
        return payload;
    }
}
