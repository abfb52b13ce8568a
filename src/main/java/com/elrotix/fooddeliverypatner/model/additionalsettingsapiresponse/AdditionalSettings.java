package com.elrotix.fooddeliverypatner.model.additionalsettingsapiresponse;

public class AdditionalSettings {
    private String status;
    private String message;
    private Payload_AdditionalSettings payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_AdditionalSettings getPayload() {
        return payload;
    }
}
