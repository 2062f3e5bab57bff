/*
 * Fence subclass for beacon fences: the base Fence holds the id, geometry, radius, conditions and
 * the inside and dwell state. This class adds the beacon's uuid, its major and minor ids and the
 * required proximity, all fixed when the object is built.
 */
package com.solbedex.classes;

import com.vividsolutions.jts.geom.Geometry;

import java.util.List;

/**
 * A fence around one beacon: the device is inside while that beacon is seen at the required
 * proximity or closer.
 */
public class BeaconFence extends Fence {
    protected final String uuid;
    protected final int major;
    protected final int minor;
    protected final String proximity;

    public BeaconFence(long fenceId, String name, String description, Geometry geometry, float radius, String uuid, int major, int minor, String proximity, String label, List<FenceState> conditions, boolean inside, int dwellCount) {
        // The shared fence fields go to Fence first, because Java requires the super call to run
        // before the beacon fields are assigned.
        super(fenceId, name, description, geometry, radius, label, conditions, inside, dwellCount);
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.proximity = proximity;
    }

    public final String getUuid() {
        return uuid;
    }

    public final int getMajor() {
        return major;
    }

    public final int getMinor() {
        return minor;
    }

    public final String getProximity() {
        return proximity;
    }
}
