/*
 * Feeds the SDK's fused location requests from GPS listeners on Robolectric's LocationManager. A
 * static map ties each callback to the one listener registered for it. A new request for a
 * callback replaces its old listener, and removal finds the listener through the map. Map reads
 * and writes hold its lock, while the LocationManager calls run outside it.
 */
package com.dalnebex.solbedex;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The fused location provider needs Google Play services, which the host doesn't have: this shadow
 * passes on the platform's GPS fixes instead, so a run sets locations through Robolectric's
 * LocationManager (shadowOf(locationManager).simulateLocation) as it would for platform code.
 * A request ends after its number of updates, as the fused provider's does.
 */
@Implements(FusedLocationProviderClient.class)
public class ShadowFusedLocationProviderClient {
    /**
     * Static, so it is shared by every client instance; at most one listener is kept per callback.
     */
    private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // An earlier listener for the same callback is dropped first, so a repeated request
        // doesn't deliver each fix twice.
        removeLocationUpdates(callback);
        // A one-element array lets the listener count down; with 4 updates the fourth fix removes
        // it, and a count of 1 or less stops after the first fix.
        int[] left = {request.getNumUpdates()};
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                if (--left[0] <= 0) {
                    removeLocationUpdates(callback);
                }
            }
        };
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
        // The fastest interval is used as the minimum time, and a minimum distance of 0 lets
        // repeated fixes at one spot still arrive.
        locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getFastestInterval(), 0f, listener,
                looper != null ? looper : Looper.getMainLooper());
        // The listener is already registered, so an already completed task is returned.
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        // A callback that was never requested, or was already removed, does nothing here.
        if (listener != null) {
            locationManager().removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        // The result is null when GPS has no last known fix.
        return Tasks.forResult(locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }
}
