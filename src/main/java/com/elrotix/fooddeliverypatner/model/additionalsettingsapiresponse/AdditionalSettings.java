/*
 * Wraps the additional-settings answer: status, and a payload holding the currency, delivery fee
 * and tax percentages.
 */
package com.elrotix.fooddeliverypatner.model.additionalsettingsapiresponse;

public class AdditionalSettings {
    private String status;
    private Payload_AdditionalSettings payload;

    public String getStatus() {
        return status;
    }

    public Payload_AdditionalSettings getPayload() {
        return payload;
    }
}
