/*
 * Holds one category: its ids, its name, a selection flag that setCategorySelect changes in place,
 * and the SubInventoryModel entries under it. The list is kept as the reference passed in, so
 * changes to that list show through getAlSubInventory.
 */
package com.elrotix.fooddeliverypatner.model.Inventory;

import java.util.ArrayList;

/**
 * A category of the fixed demo inventory, with its subcategory entries.
 */
public class InventoryModel {

    private int id;
    private int categoryId;
    private String category;
    /**
     * This is the only field with a setter; every other field is fixed by the constructor.
     */
    private boolean categorySelect;
    private ArrayList<SubInventoryModel> alSubInventory;

    public InventoryModel(int id, int categoryId, String category, boolean categorySelect, ArrayList<SubInventoryModel> alSubInventory) {
        this.id = id;
        this.categoryId = categoryId;
        this.category = category;
        this.categorySelect = categorySelect;
        this.alSubInventory = alSubInventory;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategory() {
        return category;
    }

    public boolean isCategorySelect() {
        return categorySelect;
    }

    public void setCategorySelect(boolean categorySelect) {
        this.categorySelect = categorySelect;
    }

    public ArrayList<SubInventoryModel> getAlSubInventory() {
        return alSubInventory;
    }
}
