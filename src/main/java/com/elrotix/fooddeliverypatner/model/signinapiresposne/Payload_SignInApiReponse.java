/*
 * Session data from sign-in: userId, userLoginLogId (which callLogOutApi sends back) and the
 * account name.
 */
package com.elrotix.fooddeliverypatner.model.signinapiresposne;

public class Payload_SignInApiReponse {
    private String userId;
    private String userLoginLogId;
    private String name;

    public String getUserId() {
        return userId;
    }

    public String getUserLoginLogId() {
        return userLoginLogId;
    }

    public String getName() {
        return name;
    }
}
