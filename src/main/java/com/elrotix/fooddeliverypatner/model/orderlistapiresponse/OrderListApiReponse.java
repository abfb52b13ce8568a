/*
 * Answer of callOrderListApi: status plus one summary row per order for the month and year asked.
 */
package com.elrotix.fooddeliverypatner.model.orderlistapiresponse;

import java.util.List;

public class OrderListApiReponse {
    private String status;
    private List<Payload_OrderListApiReponse> payload;

    public String getStatus() {
        return status;
    }

    public List<Payload_OrderListApiReponse> getPayload() {
        return payload;
    }
}
