/*
 * One item category at the top of the inventory tree: its id, its title, and categoryStatus, which
 * setCategoryStatus overwrites in place, plus the items under it.
 */
package com.elrotix.fooddeliverypatner.model.inteventorylistapireposne;

import java.util.List;

public class PayloadInventoryListResponse {
    private String itemCategoryId;
    private String categoryTitle;
    private String categoryStatus;
    /**
     * Each item carries its own status and option categories, so the tree runs category, item,
     * option category, option.
     */
    private List<ItemListInventoryListResponse> itemList;

    public String getItemCategoryId() {
        return itemCategoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getCategoryStatus() {
        return categoryStatus;
    }

    public void setCategoryStatus(String categoryStatus) {
        this.categoryStatus = categoryStatus;
    }

    public List<ItemListInventoryListResponse> getItemList() {
        return itemList;
    }
}
