/*
 * Answer of callInventoryListApi: status plus the top level of the tree, one entry per item
 * category.
 */
package com.elrotix.fooddeliverypatner.model.inteventorylistapireposne;

import java.util.List;

public class InventoryListResponse {
    private String status;
    private List<PayloadInventoryListResponse> payload;

    public String getStatus() {
        return status;
    }

    public List<PayloadInventoryListResponse> getPayload() {
        return payload;
    }
}
