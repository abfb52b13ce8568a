package com.elrotix.fooddeliverypatner.model.verifyotpapiresponse;

public class VerifyOtpApiResponse {
    private String status;
    private String message;
    private Payload_VerifyOtpApiResponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_VerifyOtpApiResponse getPayload() {
        return payload;
    }
}
