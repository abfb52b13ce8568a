/*
 * Keeps only the status of a set-availability-status answer.
 */
package com.elrotix.fooddeliverypatner.model.availabiltystatus;

public class AvailabilityStatus {
    private String status;

    public String getStatus() {
        return status;
    }
}
