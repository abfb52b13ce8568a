/*
 * Keeps only the status of the accept and cancel answers.
 */
package com.elrotix.fooddeliverypatner.model.orderstatuschangedapiresponse;

public class OrderStatusChangedApiReponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
