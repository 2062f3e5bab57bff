/*
 * Turns the manager's raw beacon sightings into ScannedBeacon records and stores them in
 * SolbedexDataManager. It then announces them with a broadcast and queues the manager's updateTask
 * again after five seconds.
 */
package com.solbedex.managers;

import android.content.Intent;
import android.util.Log;

import com.solbedex.classes.ScannedBeacon;

import java.util.ArrayList;

import org.altbeacon.beacon.Beacon;

final class BeaconUpdateTask implements Runnable {
    final SolbedexBeaconManager manager;

    BeaconUpdateTask(SolbedexBeaconManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        SolbedexBeaconManager.mergeSightingsOf(this.manager);

        // Cancels every pending callback and message on the handler before this task queues itself
        // again at the end.
        this.manager.handler.removeCallbacksAndMessages(null);
        if (this.manager.debug) {
            Log.d("SolbedexBeaconManager", "Total beacons - " + this.manager.beacons.size());
        }

        ArrayList<ScannedBeacon> finalBeacons = new ArrayList<>();

        // Snapshot taken after merging; its size decides how many entries are removed below.
        ArrayList<Beacon> pass = new ArrayList<>(this.manager.beacons);
        for (Beacon beaconItem : pass) {
            String uuid = beaconItem.getId1().toString();
            int major = beaconItem.getId2().toInt();
            int minor = beaconItem.getId3().toInt();
            int power = beaconItem.getTxPower();
            int rssi = beaconItem.getRssi();
            double distance = beaconItem.getDistance();
            // Proximity comes from the estimated distance in metres: negative is unknown, below 1
            // immediate, below 10 near, anything else far. For example, 0.4 gives immediate, 4.2
            // near and exactly 10.0 far.
            String strength = "unknown";
            if (distance < 0.0D) {
                strength = "unknown";
            } else if (distance < 1.0D) {
                strength = "immediate";
            } else if (distance < 10.0D) {
                strength = "near";
            } else {
                strength = "far";
            }

            if (this.manager.debug) {
                Log.d("SolbedexBeaconManager", "    Beacon - " + minor + " - " + major + " - " + distance + " - " + power + " - " + rssi);
            }

            finalBeacons.add(new ScannedBeacon(uuid, major, minor, strength, power, rssi));
        }

        // setBeacons copies the list, so finalBeacons is not shared with the data manager.
        SolbedexDataManager.getInstance().setBeacons(finalBeacons);

        // Only the converted beacons are removed; sightings added during the pass wait for the next one.
        for (int i = 0; i < pass.size(); i++) {
            this.manager.beacons.remove(0);
        }
        // Receivers get only the action; the beacon data itself must be read from
        // SolbedexDataManager.getBeacons.
        if (this.manager.context != null) {
            Intent i = new Intent();
            i.setAction("BroadcastBeaconUpdate");
            this.manager.context.sendBroadcast(i);

            Intent eventIntent = new Intent();
            eventIntent.setAction("BroadcastBeaconUpdate");
            this.manager.context.sendBroadcast(eventIntent);
        } else if (this.manager.debug) {
            Log.d("SolbedexBeaconManager", "Can't send NEW_BEACON_UPDATE intent: Context is null");
        }
        this.manager.handler.postDelayed(this.manager.updateTask, 5000L);
    }
}
