package com.elrotix.fooddeliverypatner.model.restaurantdetailapiresponse;

public class RestaurantDetailApiReponse {
    private String status;
    private String message;
    private Payload_RestaurantDetailApiReponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_RestaurantDetailApiReponse getPayload() {
        return payload;
    }
}
