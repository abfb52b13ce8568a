package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Realtime Database (not the real library): one in-memory JSON tree per
 * process; a value listener hears the current value at once and every change at or below its path,
 * posted to the main looper. setValue may be called from any thread.
 */
public class FirebaseDatabase {

    static final Gson gson = new Gson();
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private JsonObject root = new JsonObject();
    private final List<Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /**
     * Stand-in only: empties the tree and forgets every listener, without calling them (the stub
     * server calls it on reset so listeners of earlier tests stay silent).
     */
    public static void reset() {
        synchronized (instance) {
            instance.root = new JsonObject();
            instance.registrations.clear();
        }
    }

    synchronized void set(String path, JsonElement value) {
        List<Registration> touched = new ArrayList<>();
        List<JsonElement> before = new ArrayList<>();
        for (Registration r : registrations) {
            if (isAtOrBelow(r.path, path) || isAtOrBelow(path, r.path)) {
                touched.add(r);
                before.add(get(r.path));
            }
        }
        String[] keys = path.split("/");
        JsonObject node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement child = node.get(keys[i]);
            if (child == null || !child.isJsonObject()) {
                child = new JsonObject();
                node.add(keys[i], child);
            }
            node = child.getAsJsonObject();
        }
        if (value == null || value.isJsonNull()) node.remove(keys[keys.length - 1]);
        else node.add(keys[keys.length - 1], value);
        for (int i = 0; i < touched.size(); i++) {
            JsonElement now = get(touched.get(i).path);
            if (now == null ? before.get(i) != null : !now.equals(before.get(i))) post(touched.get(i), now);
        }
    }

    synchronized void add(String path, ValueEventListener listener) {
        Registration r = new Registration(path, listener);
        registrations.add(r);
        post(r, get(path));
    }

    synchronized void remove(String path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).listener == listener && registrations.get(i).path.equals(path)) registrations.remove(i);
        }
    }

    /** A copy of the node at path, or null when it is absent or an empty map. */
    private JsonElement get(String path) {
        JsonElement node = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            if (node == null) return null;
        }
        if (node.isJsonNull() || (node.isJsonObject() && node.getAsJsonObject().size() == 0)) return null;
        return node.deepCopy();
    }

    private static boolean isAtOrBelow(String path, String parent) {
        return parent.isEmpty() || path.equals(parent) || path.startsWith(parent + "/");
    }

    private void post(Registration r, JsonElement value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (FirebaseDatabase.this) {
                if (!registrations.contains(r)) return;
            }
            r.listener.onDataChange(new DataSnapshot(value));
        });
    }

    private static class Registration {
        final String path;
        final ValueEventListener listener;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
