/*
 * Answer of callSignInApi and callFoodReadyApi: status plus the sign-in payload.
 */
package com.elrotix.fooddeliverypatner.model.signinapiresposne;

public class SignInApiReponse {
    private String status;
    private Payload_SignInApiReponse payload;

    public String getStatus() {
        return status;
    }

    public Payload_SignInApiReponse getPayload() {
        return payload;
    }
}
