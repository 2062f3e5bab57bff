package com.solbedex.managers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.solbedex.device.DeviceStatus;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Foreground service that ranges BLE (iBeacon) beacons while the device is near a beacon fence.
 * SolbedexService starts and stops it. Every 5 s BeaconUpdateTask publishes the beacons seen
 * since the last pass; while ranging cannot start (Bluetooth off), BeaconRescanTask retries every
 * 5 s.
 */
public class SolbedexBeaconManager extends Service {
    private static final String TAG = "SolbedexBeaconManager";
    private static final String IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    private static final String CHANNEL_ID = "Solbedex beacon scan";

    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Sightings since the last update pass; the ranging thread adds, the update pass reads and
     * clears.
     */
    final List<Beacon> beacons = new CopyOnWriteArrayList<>();
    final Runnable updateTask = new BeaconUpdateTask(this);
    final Runnable rescanTask = new BeaconRescanTask(this);
    boolean debug = false;
    /**
     * Null once the service is destroyed, so a late update pass sends nothing.
     */
    Context context = null;

    private final Region region = new Region("SolbedexBeacons", null, null, null);
    private final RangeNotifier rangeNotifier = new RangeNotifier() {
        @Override
        public void didRangeBeaconsInRegion(Collection<Beacon> found, Region rangedRegion) {
            if (found != null) {
                beacons.addAll(found);
            }
        }
    };
    private BeaconManager beaconManager;
    private boolean ranging = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        debug = SolbedexSettings.getInstance(this).isDevMode();
        beaconManager = BeaconManager.getInstanceForApplication(this);
        boolean hasParser = false;
        for (BeaconParser parser : beaconManager.getBeaconParsers()) {
            if (IBEACON_LAYOUT.equals(parser.getLayout())) {
                hasParser = true;
            }
        }
        if (!hasParser) {
            beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout(IBEACON_LAYOUT));
        }
        beaconManager.addRangeNotifier(rangeNotifier);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(CHANNEL_ID.hashCode(), createNotification());
        // The rescan pass starts ranging at once and, when that works, hands over to the update
        // loop.
        handler.removeCallbacksAndMessages(null);
        handler.post(rescanTask);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (ranging) {
            beaconManager.stopRangingBeacons(region);
            ranging = false;
        }
        beaconManager.removeRangeNotifier(rangeNotifier);
        beacons.clear();
        context = null;
        super.onDestroy();
    }

    private Notification createNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Beacon scan", NotificationManager.IMPORTANCE_MIN));
            }
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(getApplicationInfo().icon).setContentTitle("Scanning for beacons").build();
    }

    /**
     * Starts ranging when Bluetooth is ready and queues the first update pass 5 s later.
     */
    private void startRanging() {
        if (!DeviceStatus.isBluetoothReady(this)) {
            if (debug) {
                Log.d(TAG, "Bluetooth is not ready, rescanning in 5 s");
            }
            return;
        }
        if (!ranging) {
            beaconManager.startRangingBeacons(region);
            ranging = true;
        }
        handler.postDelayed(updateTask, 5000L);
    }

    /**
     * Keeps one sighting per beacon (the latest), so each beacon is published once per pass.
     */
    private void mergeSightings() {
        Map<String, Beacon> latest = new LinkedHashMap<>();
        List<Beacon> snapshot = new ArrayList<>(beacons);
        for (Beacon beacon : snapshot) {
            latest.put(beacon.getId1() + ":" + beacon.getId2() + ":" + beacon.getId3(), beacon);
        }
        List<Beacon> merged = new ArrayList<>(latest.values());
        for (int i = 0; i < snapshot.size(); i++) {
            beacons.remove(0);
        }
        beacons.addAll(0, merged);
    }

    /**
     * Called by BeaconUpdateTask before it publishes the sightings.
     */
    static void mergeSightingsOf(SolbedexBeaconManager manager) {
        manager.mergeSightings();
    }

    /**
     * Called by BeaconRescanTask to (re)start ranging.
     */
    static void startRangingOf(SolbedexBeaconManager manager) {
        manager.startRanging();
    }
}
