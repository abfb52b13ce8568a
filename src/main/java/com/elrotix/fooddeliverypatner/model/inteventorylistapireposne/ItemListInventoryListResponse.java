/*
 * One item in a category: its id, its title, its price as a double, a status string that setStatus
 * overwrites in place, and its option categories.
 */
package com.elrotix.fooddeliverypatner.model.inteventorylistapireposne;

import java.util.List;

public class ItemListInventoryListResponse {
    private String itemId;
    private String title;
    private double price;
    private String status;
    /**
     * Null when the JSON has no itemOptions key, so check it before iterating.
     */
    private List<ItemOptionInventoryListResponse> itemOptions;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ItemOptionInventoryListResponse> getItemOptions() {
        return itemOptions;
    }
}
