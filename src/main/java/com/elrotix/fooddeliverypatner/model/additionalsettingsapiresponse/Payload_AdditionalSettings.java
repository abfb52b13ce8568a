/*
 * Holds every setting as a string, so any arithmetic needs a parse first. An absent key leaves its
 * field null.
 */
package com.elrotix.fooddeliverypatner.model.additionalsettingsapiresponse;

public class Payload_AdditionalSettings {
    private String currency;
    private String deliveryFee;
    private String gstPercentage;
    private String qstPercentage;
    /**
     * This JSON key uses underscores, unlike the fields above it, because Gson matches field names
     * exactly.
     */
    private String vat_percentage;

    public String getCurrency() {
        return currency;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getGstPercentage() {
        return gstPercentage;
    }

    public String getQstPercentage() {
        return qstPercentage;
    }

    public String getVat_percentage() {
        return vat_percentage;
    }
}
