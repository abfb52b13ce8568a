/*
 * Holds one entry with three ids, a display name, a price kept as text, and a selection flag.
 * setSubCategorySelect changes that flag in place; every other field is fixed once constructed.
 */
package com.elrotix.fooddeliverypatner.model.Inventory;

/**
 * An entry of the fixed demo inventory; subCategoryId names the category it belongs to.
 */
public class SubInventoryModel {

    private int id;
    private int categoryId;
    /**
     * This id is separate from categoryId, and each has its own getter.
     */
    private int subCategoryId;
    private String subCategory;
    private String price;
    private boolean subCategorySelect;

    public SubInventoryModel(int id, int categoryId, int subCategoryId, String subCategory, String price, boolean subCategorySelect) {
        this.id = id;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.subCategory = subCategory;
        this.price = price;
        this.subCategorySelect = subCategorySelect;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public boolean isSubCategorySelect() {
        return subCategorySelect;
    }

    public void setSubCategorySelect(boolean subCategorySelect) {
        this.subCategorySelect = subCategorySelect;
    }
}
