/*
 * Immutable Gson payload for one beacon sighting: the constructor fills six final fields, and each
 * @SerializedName fixes the JSON key that its field is written under.
 */
package com.solbedex.api;

import com.google.gson.annotations.SerializedName;

/**
 * One scanned beacon as sent with an observation.
 */
public final class BeaconRequest {
    public BeaconRequest(String uuid, int major, int minor, String proximity, int txPower, int rssi) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.proximity = proximity;
        this.txPower = txPower;
        this.rssi = rssi;
    }

    @SerializedName("uuid")
    final String uuid;

    @SerializedName("major")
    final int major;

    @SerializedName("minor")
    final int minor;

    /**
     * One of immediate, near, far or unknown.
     */
    @SerializedName("proximity")
    final String proximity;

    @SerializedName("txPower")
    final int txPower;

    /**
     * rssi is the signal strength measured for this sighting; txPower is the transmit power that
     * the beacon advertises.
     */
    @SerializedName("rssi")
    final int rssi;
}
