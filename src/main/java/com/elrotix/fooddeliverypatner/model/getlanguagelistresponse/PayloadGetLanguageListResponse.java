/*
 * One language: its code and title from the server, plus a selected flag. setSelected changes that
 * flag in place, and it is false unless the JSON sets it.
 */
package com.elrotix.fooddeliverypatner.model.getlanguagelistresponse;

public class PayloadGetLanguageListResponse {
    private String code;
    private String title;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
