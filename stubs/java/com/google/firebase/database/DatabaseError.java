package com.google.firebase.database;

/**
 * Stand-in for the Firebase DatabaseError (not the real library): the in-memory tree never fails,
 * so none is ever made.
 */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
