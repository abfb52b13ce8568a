/*
 * Answer of callDeliveryBoyProfileDataApi: status, with payload holding the profile on a "200"
 * status.
 */
package com.elrotix.fooddeliverypatner.model.deliveryboyprofileapireponse;

public class ProfileApiResponse {
    private String status;
    private Payload_ProfileApiResponse payload;

    public String getStatus() {
        return status;
    }

    public Payload_ProfileApiResponse getPayload() {
        return payload;
    }
}
