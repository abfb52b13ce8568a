/*
 * One line of an order: quantity, title, itemPrice as a double, a note read from the key
 * item_instruction, and the option groups chosen for it. A missing qty or itemPrice reads as 0.
 */
package com.elrotix.fooddeliverypatner.model.orderdetailapiresponse;

import java.util.List;

public class OrderDetail {
    private int qty;
    private String title;
    private double itemPrice;
    private String item_instruction;
    private List<ItemOption> itemOptions;

    public int getQty() {
        return qty;
    }

    public String getTitle() {
        return title;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public String getItem_instruction() {
        return item_instruction;
    }

    public List<ItemOption> getItemOptions() {
        return itemOptions;
    }
}
