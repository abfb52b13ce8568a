/*
 * Answer of callOrderDetailApi: status, with payload holding the order and its lines.
 */
package com.elrotix.fooddeliverypatner.model.orderdetailapiresponse;

public class OrderDetailApiReponse {
    private String status;
    private Payload_OrderDetailApiReponse payload;

    public String getStatus() {
        return status;
    }

    public Payload_OrderDetailApiReponse getPayload() {
        return payload;
    }
}
