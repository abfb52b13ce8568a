/*
 * One option in an option category: its id, its title, its price as a double, and a status string
 * that setStatus overwrites in place. A missing price reads as 0.0.
 */
package com.elrotix.fooddeliverypatner.model.inteventorylistapireposne;

public class ItemOptionList {
    private String itemOptionId;
    private String title;
    private double price;
    private String status;

    public String getItemOptionId() {
        return itemOptionId;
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
}
