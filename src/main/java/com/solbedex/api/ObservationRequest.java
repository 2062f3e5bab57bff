/*
 * Immutable request body holding a location, a beacon array, a string map and an install number,
 * which Gson writes under the JSON keys gps, beacons, data and install.
 */
package com.solbedex.api;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class ObservationRequest {
    public ObservationRequest(LocationRequest gps, BeaconRequest[] beacons, Map<String, String> data, long install) {
        this.gps = gps;
        this.beacons = beacons;
        this.data = data;
        this.install = install;
    }

    @SerializedName("gps")
    final LocationRequest gps;

    @SerializedName("beacons")
    final BeaconRequest[] beacons;

    @SerializedName("data")
    final Map<String, String> data;

    @SerializedName("install")
    final long install;
}
