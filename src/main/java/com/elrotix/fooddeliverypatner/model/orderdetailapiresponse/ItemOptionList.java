/*
 * One chosen option: its title, and its price as a double, which is 0.0 when absent.
 */
package com.elrotix.fooddeliverypatner.model.orderdetailapiresponse;

public class ItemOptionList {
    private String title;
    private double price;

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }
}
