/*
 * Holds the latest location, beacon and fence state in one lazily created, process-wide instance
 * shared by the GPS manager, the beacon update task and other callers. Values are stored as given,
 * except beacons, which are copied.
 */
package com.solbedex.managers;

import android.location.Location;

import com.solbedex.classes.ScannedBeacon;
import com.solbedex.classes.Fence;
import com.solbedex.classes.SolbedexFenceView;

import java.util.ArrayList;

/**
 * Manager stores actual location, beacon and fence data
 */
public class SolbedexDataManager {

    private static SolbedexDataManager instance;
    /**
     * SolbedexGPSManager sets this only while it is null, from its first fix; later fixes go to
     * currentLocation and previousLocation instead.
     */
    private Location initLocation;
    private Location currentLocation;
    /**
     * Written by SolbedexGPSManager alongside currentLocation, holding the location the latest
     * speed was measured from.
     */
    private Location previousLocation;
    private ArrayList<ScannedBeacon> beacons;
    private Fence[] fences;
    private String minDistance;
    private boolean inside;
    private boolean scanning;
    private ArrayList<SolbedexFenceView> fenceViews;

    private SolbedexDataManager() {
        this.initLocation = null;
        this.currentLocation = null;
        this.previousLocation = null;
        this.beacons = null;
        this.fences = null;
        this.minDistance = null;
        this.inside = false;
        this.scanning = false;
        this.fenceViews = null;
    }

    public static SolbedexDataManager getInstance() {
        if (instance == null) {
            instance = new SolbedexDataManager();
        }
        return instance;
    }

    public Location getInitLocation() {
        return this.initLocation;
    }

    public void setInitLocation(Location location) {
        this.initLocation = location;
    }

    public Location getCurrentLocation() {
        return this.currentLocation;
    }

    public void setCurrentLocation(Location location) {
        this.currentLocation = location;
    }

    public Location getPreviousLocation() {
        return this.previousLocation;
    }

    public void setPreviousLocation(Location location) {
        this.previousLocation = location;
    }

    public ArrayList<ScannedBeacon> getBeacons() {
        return this.beacons;
    }

    /**
     * Stores a copy of the given list after emptying the previously stored one, so a list obtained
     * earlier from getBeacons becomes empty. The identity check skips the clearing when the caller
     * passes that same stored list back, since clearing it would empty it before the copy. The
     * argument must not be null.
     */
    public void setBeacons(ArrayList<ScannedBeacon> beacons) {
        if (this.beacons != null && this.beacons != beacons) {
            this.beacons.clear();
        }
        this.beacons = new ArrayList<>(beacons);
    }

    public Fence[] getFences() {
        return this.fences;
    }

    /**
     * The array is stored by reference, so changes the caller makes to it are visible to every
     * reader.
     */
    public void setFences(Fence[] fences) {
        this.fences = fences;
    }

    public String getMinDistance() {
        return this.minDistance;
    }

    public void setMinDistance(String minDistance) {
        this.minDistance = minDistance;
    }

    public boolean getInside() {
        return this.inside;
    }

    public void setInside(boolean inside) {
        this.inside = inside;
    }

    public boolean getScanning() {
        return this.scanning;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    public ArrayList<SolbedexFenceView> getFenceViews() {
        return this.fenceViews;
    }

    public void setFenceViews(ArrayList<SolbedexFenceView> fenceViews) {
        this.fenceViews = fenceViews;
    }
}
