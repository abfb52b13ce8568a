package com.google.android.gms.maps;

import android.content.Context;

/**
 * Stand-in for the Google Maps MapsInitializer (not the real library): nothing to set up.
 */
public class MapsInitializer {

    public static void initialize(Context context) {
    }
}
