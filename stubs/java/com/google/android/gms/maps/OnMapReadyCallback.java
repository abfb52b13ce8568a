package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps OnMapReadyCallback (not the real library).
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
