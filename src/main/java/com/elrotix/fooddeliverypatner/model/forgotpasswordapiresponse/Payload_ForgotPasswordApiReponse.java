/*
 * Holds the otp the server returned, as a string.
 */
package com.elrotix.fooddeliverypatner.model.forgotpasswordapiresponse;

public class Payload_ForgotPasswordApiReponse {
    private String otp;

    public String getOtp() {
        return otp;
    }
}
