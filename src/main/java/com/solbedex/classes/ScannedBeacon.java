package com.solbedex.classes;

/**
 * A beacon seen in the last scan: its ids, proximity bucket (immediate, near, far or unknown),
 * transmit power and signal strength.
 */
public final class ScannedBeacon {
    private final String uuid;
    private final int major;
    private final int minor;
    private final String proximity;
    private final int txPower;
    private final int rssi;

    public ScannedBeacon(String uuid, int major, int minor, String proximity, int txPower, int rssi) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.proximity = proximity;
        this.txPower = txPower;
        this.rssi = rssi;
    }

    public String getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getProximity() {
        return proximity;
    }

    public int getTxPower() {
        return txPower;
    }

    public int getRssi() {
        return rssi;
    }
}
