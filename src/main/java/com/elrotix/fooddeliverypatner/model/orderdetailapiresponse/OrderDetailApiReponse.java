package com.elrotix.fooddeliverypatner.model.orderdetailapiresponse;

public class OrderDetailApiReponse {
    private String status;
    private String message;
    private Payload_OrderDetailApiReponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_OrderDetailApiReponse getPayload() {
        return payload;
    }
}
