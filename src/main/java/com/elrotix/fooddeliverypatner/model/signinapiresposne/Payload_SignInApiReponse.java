package com.elrotix.fooddeliverypatner.model.signinapiresposne;

public class Payload_SignInApiReponse {
    private String userId;
    private String userLoginLogId;
    private String name;
    private String email;
    private String mobile;
    private String mobileCountryCode;
    private String profilePhoto;

    public String getUserId() {
        return userId;
    }

    public String getUserLoginLogId() {
        return userLoginLogId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }
}
