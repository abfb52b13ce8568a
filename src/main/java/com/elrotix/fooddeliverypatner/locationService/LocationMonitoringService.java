/*
 * Keeps a LocationManager subscription open for the GPS and network providers from the first
 * permitted start until the service is destroyed. A start made without any location permission
 * stops the service instead. Later starts reuse the manager already held, so updates are requested
 * at most once per service instance, and onDestroy removes them. Each fix that arrives is received
 * and dropped.
 */
package com.elrotix.fooddeliverypatner.locationService;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

/**
 * Started service that keeps location updates coming from the GPS and network providers while the
 * location permission is granted, and stops itself when it is not. No screen reads the locations.
 */
public class LocationMonitoringService extends Service implements LocationListener {

    private LocationManager locationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service stops only when both fine and coarse permission are missing; either one is
        // enough to go on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // A repeated start finds the manager already set and skips registering again.
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Each enabled provider delivers updates at most every 10000 ms and after at least 10
            // m of movement. A disabled provider is skipped, and with both disabled START_STICKY
            // is still returned.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider))
                    locationManager.requestLocationUpdates(provider, 10000, 10, this);
            }
        }
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager stays null if every start was refused for lack of permission.
        if (locationManager != null)
            locationManager.removeUpdates(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
