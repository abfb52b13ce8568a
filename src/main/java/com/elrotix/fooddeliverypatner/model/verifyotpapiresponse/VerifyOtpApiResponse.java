/*
 * Shared answer of several calls: status, and a payload whose isVerify flag carries a result where
 * one is given.
 */
package com.elrotix.fooddeliverypatner.model.verifyotpapiresponse;

public class VerifyOtpApiResponse {
    private String status;
    private Payload_VerifyOtpApiResponse payload;

    public String getStatus() {
        return status;
    }

    public Payload_VerifyOtpApiResponse getPayload() {
        return payload;
    }
}
