package com.google.firebase.database;

/**
 * Stand-in for the Firebase ChildEventListener (not the real library): only named by the app,
 * never registered.
 */
public interface ChildEventListener {
}
