package com.google.firebase.database;

/**
 * Stand-in for the Firebase DatabaseError (not the real library): the in-memory tree never fails,
 * so none is ever made.
 */
public class DatabaseError {

    public String getMessage() {
        return "";
    }
}
