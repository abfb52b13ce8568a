/*
 * Answer of callForgotPasswordApi; its payload carries the otp string, read from the key otp.
 */
package com.elrotix.fooddeliverypatner.model.forgotpasswordapiresponse;

public class ForgotPasswordApiReponse {
    private String status;
    private Payload_ForgotPasswordApiReponse payload;

    public String getStatus() {
        return status;
    }

    public Payload_ForgotPasswordApiReponse getPayload() {
        return payload;
    }
}
