package com.elrotix.fooddeliverypatner.model.deliveryboyprofileapireponse;

public class ProfileApiResponse {
    private String status;
    private String message;
    private Payload_ProfileApiResponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_ProfileApiResponse getPayload() {
        return payload;
    }
}
