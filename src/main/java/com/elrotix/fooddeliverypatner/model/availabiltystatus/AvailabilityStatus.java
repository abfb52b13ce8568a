package com.elrotix.fooddeliverypatner.model.availabiltystatus;

public class AvailabilityStatus {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
