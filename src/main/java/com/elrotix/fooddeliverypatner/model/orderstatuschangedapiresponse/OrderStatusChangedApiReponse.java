package com.elrotix.fooddeliverypatner.model.orderstatuschangedapiresponse;

public class OrderStatusChangedApiReponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
