package com.solbedex.managers;

import android.location.Location;

import com.google.android.gms.location.LocationListener;

/**
 * Collects each fix; four fixes (the number requested) are processed at once, fewer wait for the
 * timeout.
 */
final class GpsLocationListener implements LocationListener {
    final SolbedexGPSManager manager;

    GpsLocationListener(SolbedexGPSManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }
        this.manager.pendingLocations.add(location);
        if (this.manager.pendingLocations.size() >= 4) {
            this.manager.processLocations();
        }
    }
}
