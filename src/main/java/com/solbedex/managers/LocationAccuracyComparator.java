package com.solbedex.managers;

import android.location.Location;

import java.util.Comparator;

/**
 * Orders fixes by accuracy radius, the most accurate (smallest) first.
 */
final class LocationAccuracyComparator implements Comparator<Location> {
    final SolbedexGPSManager manager;

    LocationAccuracyComparator(SolbedexGPSManager manager) {
        this.manager = manager;
    }

    @Override
    public final int compare(Location o1, Location o2) {
        return Float.compare(o1.getAccuracy(), o2.getAccuracy());
    }
}
