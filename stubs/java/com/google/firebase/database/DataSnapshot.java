package com.google.firebase.database;

import com.google.gson.JsonElement;

/**
 * Stand-in for the Firebase DataSnapshot (not the real library): a copy of one node of the
 * in-memory tree.
 */
public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The node mapped by Gson onto valueType (keys = field names); null when the node is absent. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : FirebaseDatabase.gson.fromJson(value, valueType);
    }
}
