package com.elrotix.fooddeliverypatner.model.forgotpasswordapiresponse;

public class ForgotPasswordApiReponse {
    private String status;
    private String message;
    private Payload_ForgotPasswordApiReponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_ForgotPasswordApiReponse getPayload() {
        return payload;
    }
}
