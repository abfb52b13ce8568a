package com.elrotix.fooddeliverypatner.model.signinapiresposne;

public class SignInApiReponse {
    private String status;
    private String message;
    private Payload_SignInApiReponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payload_SignInApiReponse getPayload() {
        return payload;
    }
}
