/*
 * One group of options chosen on an order line; it wraps only the list of those options.
 */
package com.elrotix.fooddeliverypatner.model.orderdetailapiresponse;

import java.util.List;

public class ItemOption {
    private List<ItemOptionList> itemOptionList;

    public List<ItemOptionList> getItemOptionList() {
        return itemOptionList;
    }
}
