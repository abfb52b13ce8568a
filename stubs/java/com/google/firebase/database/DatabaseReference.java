package com.google.firebase.database;

/**
 * Stand-in for the Firebase DatabaseReference (not the real library): a path into the in-memory
 * tree of {@link FirebaseDatabase}.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        StringBuilder normal = new StringBuilder();
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            if (normal.length() > 0) normal.append('/');
            normal.append(key);
        }
        this.path = normal.toString();
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /** Map, String, Boolean, Number or a bean (mapped by its field names); null removes the node. */
    public void setValue(Object value) {
        database.set(path, value == null ? null : FirebaseDatabase.gson.toJsonTree(value));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.add(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.remove(path, listener);
    }
}
