package com.google.firebase.database;

/**
 * Stand-in for the Firebase ValueEventListener (not the real library).
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
