package com.dalnebex.solbedex;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.solbedex.SolbedexService;
import com.dalnebex.services.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.solbedex.SolbeDex;
import com.solbedex.classes.Fence;
import com.solbedex.managers.SolbedexBeaconManager;
import com.solbedex.managers.SolbedexBootManager;
import com.solbedex.managers.SolbedexDataManager;
import com.solbedex.managers.SolbedexSettings;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.distance.CurveFittedDistanceCalculator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.dalnebex.TestSupport.waitFor;
import static com.dalnebex.solbedex.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the program's start: home opens for a signed-in user with the permissions
 * granted, the SDK is built and started, registers its install, fetches the fences around the
 * device and, as the device walks into, through and out of a fence (or comes near a beacon),
 * posts observations and delivers the fence's action as the app's notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SolbedexTrackingTest {
    private final Context app = app();
    private TestSupport.Account user;

    @Before
    public void setUp() throws Exception {
        freshProcess();
        deviceReady();
        user = TestSupport.newAccount("sdx");
        TestSupport.signInApp(app, user);
    }

    @Test
    public void homeStartsSdkThatTracksFenceAndNotifiesItsDeal() {
        double[] spot = somewhereAlone();
        long fenceId = newFenceId();
        seed("fences", pointFence(fenceId, spot[0], spot[1], 100, dealData(spot)));

        long installId = startSdk();
        SolbedexSettings settings = SolbedexSettings.getInstance(app);
        assertEquals(app.getString(R.string.solbedex_api_key), settings.getAppKey());
        assertEquals(user.userId, settings.getTags().get("user_id"));

        // First fix, 1.1 km south of the fence: the fences around it are fetched.
        runGpsJobAt(spot[0] - 0.01, spot[1]);
        waitFor("the fences around the device", () -> fence(fenceId) != null);
        assertFalse(fence(fenceId).isInside());

        // Into the fence: an observation goes out, the server records the entry and its deal
        // arrives as a notification that opens home on the voucher.
        List<Intent> intervals = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intervals.add(intent);
            }
        }, new IntentFilter("SOLBEDEX_NEW_INTERVAL"));
        runGpsJobAt(spot[0] + 0.0007, spot[1]); // 78 m from the centre, 22 m inside the edge
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the deal's notification", () -> !actions(nm).isEmpty());
        Notification deal = actions(nm).get(0);
        assertEquals("Free flat white", shadowOf(deal).getContentTitle());
        Intent opens = shadowOf(deal.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("1", opens.getStringExtra("user_voucher_id"));
        assertTrue(fence(fenceId).isInside());
        assertTrue(serverFence(installId, fenceId, spot[0], spot[1]).get("inside").getAsBoolean());
        // Close to a fence's edge the next fix comes soon and at high accuracy.
        waitFor("the new GPS interval", () -> !intervals.isEmpty());
        assertEquals(5, intervals.get(intervals.size() - 1).getIntExtra("interval", 0));
        assertEquals(2, intervals.get(intervals.size() - 1).getIntExtra("accuracy", 0));

        // Through it: still inside, nothing new is sent.
        runGpsJobAt(spot[0] - 0.0002, spot[1]);
        assertEquals(1, actions(nm).size());

        // Out of it: the exit is observed and the server sees the device outside.
        runGpsJobAt(spot[0] - 0.005, spot[1]);
        waitFor("the exit", () -> !fence(fenceId).isInside());
        assertFalse(serverFence(installId, fenceId, spot[0], spot[1]).get("inside").getAsBoolean());
        // Away from every fence again, GPS drops to balanced accuracy.
        waitFor("balanced accuracy", () -> intervals.get(intervals.size() - 1).getIntExtra("accuracy", 0) == 1);
        assertEquals(1, settings.getGpsPriority());
    }

    @Test
    public void newPushTokenUpdatesInstallAndFenceSyncFetchesNewFences() {
        double[] spot = somewhereAlone();
        long installId = startSdk();
        runGpsJobAt(spot[0], spot[1]);
        waitFor("the first fence list", () -> SolbedexDataManager.getInstance().getFences() != null);

        // A new push token reaches the install on the server: an install with that token is this one.
        String token = TestSupport.uniqueName("fcm");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken(token);
        JsonObject sameDevice = new JsonObject();
        sameDevice.addProperty("appKey", app.getString(R.string.solbedex_api_key));
        sameDevice.addProperty("instanceId", token);
        waitFor("the server to know the token", () ->
                http("POST", ROOT + "/install", sameDevice).getAsJsonObject().get("id").getAsLong() == installId);

        // A fence added on the server arrives with the next sync message.
        long fenceId = newFenceId();
        seed("fences", pointFence(fenceId, spot[0] + 0.003, spot[1], 50, dealData(spot)));
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("/topics/SolbedexSync", Collections.emptyMap()));
        runGpsJobAt(spot[0], spot[1]);
        waitFor("the new fence", () -> fence(fenceId) != null);
    }

    @Test
    public void nearBeaconFenceScansAndReportsItsBeacon() {
        double[] spot = somewhereAlone();
        long fenceId = newFenceId();
        int major = 1 + (int) (Math.random() * 60000);
        JsonObject beaconFence = pointFence(fenceId, spot[0], spot[1], 10, dealData(spot));
        beaconFence.addProperty("type", "beacon");
        beaconFence.addProperty("uuid", app.getString(R.string.solbedex_beacon_uuid));
        beaconFence.addProperty("major", major);
        beaconFence.addProperty("minor", 7);
        beaconFence.addProperty("proximity", "near");
        seed("fences", beaconFence);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);

        long installId = startSdk();
        runGpsJobAt(spot[0] + 0.0005, spot[1]);
        waitFor("the beacon fence", () -> fence(fenceId) != null);
        // 55 m from the beacon: the SDK starts scanning.
        runGpsJobAt(spot[0] + 0.0005, spot[1]);
        waitFor("the beacon scan", () -> SolbedexDataManager.getInstance().getScanning());
        runStartedService(SolbedexBeaconManager.class);

        // The phone's Bluetooth sees the fence's beacon about 2 m away.
        Beacon.setDistanceCalculator(new CurveFittedDistanceCalculator(0.42093, 6.9476, 0.54992));
        Beacon seen = new Beacon.Builder().setId1(app.getString(R.string.solbedex_beacon_uuid)).setId2(String.valueOf(major))
                .setId3("7").setTxPower(-59).setRssi(-65).build();
        for (RangeNotifier n : new ArrayList<>(BeaconManager.getInstanceForApplication(app).getRangingNotifiers())) {
            n.didRangeBeaconsInRegion(Collections.singletonList(seen), new Region("scan", null, null, null));
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the beacon fence's deal", () -> !actions(nm).isEmpty());
        assertEquals("near", SolbedexDataManager.getInstance().getBeacons().get(0).getProximity());
        assertTrue(fence(fenceId).isInside());
        assertTrue(serverFence(installId, fenceId, spot[0], spot[1]).get("inside").getAsBoolean());
    }

    @Test
    public void afterBootTrackingStartsAgain() {
        // Before the restart the SDK had been built and had registered this device; its settings
        // stay on the device.
        JsonObject device = new JsonObject();
        device.addProperty("appKey", app.getString(R.string.solbedex_api_key));
        device.addProperty("instanceId", TestSupport.uniqueName("fcm"));
        long installId = http("POST", ROOT + "/install", device).getAsJsonObject().get("id").getAsLong();
        SolbedexSettings.getInstance(app).setAppKey(app.getString(R.string.solbedex_api_key));
        SolbedexSettings.getInstance(app).setInstallId(installId);
        double[] spot = somewhereAlone();
        long fenceId = newFenceId();
        seed("fences", pointFence(fenceId, spot[0], spot[1], 100, dealData(spot)));

        // The system tells the SDK the device has booted: tracking starts without the app.
        new SolbedexBootManager().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        runGpsJobAt(spot[0] - 0.01, spot[1]);
        waitFor("the fences around the device", () -> fence(fenceId) != null);
        assertTrue(SolbeDex.isCreated());
        assertEquals(installId, SolbedexSettings.getInstance(app).getInstallId());
    }

    /** On Android 11 and later location is asked for first and background location on its own after it. */
    @Test
    public void homeAsksForBackgroundLocationOnItsOwn() {
        shadowOf(app()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.ACTIVITY_RECOGNITION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        waitFor("the permission request", () -> shadowOf(home).getLastRequestedPermission() != null);
        List<String> first = java.util.Arrays.asList(grant(home));
        assertTrue(first.contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
        assertFalse(first.contains(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION));
        assertArrayEquals(new String[]{android.Manifest.permission.ACCESS_BACKGROUND_LOCATION}, grant(home));
        waitFor("the SDK to be built", SolbeDex::isCreated);
    }

    /** The user grants what home asked for last; returns what that was. */
    private static String[] grant(HomeActivity home) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        return asked.requestedPermissions;
    }

    /** Home opens; 1 s later the SDK starts and the app's location service runs; returns the install id. */
    private long startSdk() {
        Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        waitFor("the SDK to be built", SolbeDex::isCreated);
        SolbedexService service = runStartedService(SolbedexService.class);
        assertEquals("Live Deal Finder is running", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentTitle());
        SolbedexSettings settings = SolbedexSettings.getInstance(app);
        waitFor("the install to be registered", () -> settings.getInstallId() >= 0);
        long installId = settings.getInstallId();
        assertEquals(installId, http("PUT", ROOT + "/install/" + installId + "/", new JsonObject()).getAsJsonObject().get("id").getAsLong());
        return installId;
    }

    private static long newFenceId() {
        return 1_000_000 + (long) (Math.random() * 1_000_000_000);
    }

    private static JsonObject dealData(double[] spot) {
        JsonObject data = new JsonObject();
        data.addProperty("gm:msg:title", "Deal nearby");
        data.addProperty("gm:msg:body", "Catch it.");
        data.addProperty("type", "promotion");
        data.addProperty("voucher_id", "1");
        data.addProperty("latitude", String.valueOf(spot[0]));
        data.addProperty("longitude", String.valueOf(spot[1]));
        data.addProperty("imagePath", "coffee_cup");
        data.addProperty("text", "Free flat white");
        data.addProperty("description", "Find the cup and catch the deal.");
        return data;
    }

    /** The notifications of fence actions (the foreground service's own one aside). */
    static List<Notification> actions(NotificationManager nm) {
        List<Notification> out = new ArrayList<>();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if ("SolbeDexNotificationChannelID".equals(n.getChannelId())) out.add(n);
        }
        return out;
    }

    private static Fence fence(long id) {
        Fence[] fences = SolbedexDataManager.getInstance().getFences();
        if (fences == null) return null;
        for (Fence f : fences) {
            if (f.getFenceId() == id) return f;
        }
        return null;
    }
}
