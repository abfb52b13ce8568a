/*
 * Profile data from user/profile: name, profile photo value, mobile number and its country code,
 * each a string and null when its key is absent.
 */
package com.elrotix.fooddeliverypatner.model.deliveryboyprofileapireponse;

public class Payload_ProfileApiResponse {
    private String name;
    private String profilePhoto;
    private String mobile;
    private String mobileCountryCode;

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }
}
