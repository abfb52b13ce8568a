package com.elrotix.fooddeliverypatner.model.inteventorylistapireposne;

import java.util.List;

/**
 * One option category of an item: its id, titleCat as its display title, a status that setStatus
 * overwrites in place, and its options.
 */
public class ItemOptionInventoryListResponse {
    private String itemOptionCategoryId;
    private String titleCat;
    private String status;
    /**
     * Left null by Gson when itemOptionList is absent.
     */
    private List<ItemOptionList> itemOptionList;

    public String getItemOptionCategoryId() {
        return itemOptionCategoryId;
    }

    public String getTitleCat() {
        return titleCat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ItemOptionList> getItemOptionList() {
        return itemOptionList;
    }
}
