package com.solbedex.api;

import com.google.gson.annotations.SerializedName;

/**
 * The device position sent with an observation; accuracy is in meters.
 */
public class LocationRequest {
    public LocationRequest(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    @SerializedName("lat")
    final double latitude;

    @SerializedName("lng")
    final double longitude;

    @SerializedName("accuracy")
    final float accuracy;

}
