/*
 * Reads the userdata/<restaurant id> node: the stored device id, an account status and an
 * availability status, all as strings.
 */
package com.elrotix.fooddeliverypatner.model;

/**
 * Firebase node userdata/<restaurant id>.
 */
public class UserModel {

    private String user_deviceID;
    private String status;
    private String availability_status;

    public String getUser_deviceID() {
        return user_deviceID;
    }

    public String getStatus() {
        return status;
    }

    public String getAvailability_status() {
        return availability_status;
    }
}
