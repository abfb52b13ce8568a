/*
 * Holds the isVerify flag, which is false when the key is absent.
 */
package com.elrotix.fooddeliverypatner.model.verifyotpapiresponse;

public class Payload_VerifyOtpApiResponse {
    private boolean isVerify;

    public boolean getIsVerify() {
        return isVerify;
    }
}
