package com.dalnebex.ar;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dalnebex.App;
import com.dalnebex.modules.ar.ArScreen;
import com.dalnebex.modules.solbedex.SolbeDexNotificationManager;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;
import com.solbedex.classes.SolbedexActionData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

import static com.dalnebex.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device side of the AR jobs: whether ARCore is installed (the answer the app checks at its
 * start), the GPU, the camera and location permissions; the fence action arriving as the app's
 * notification; and a touch on the AR marker.
 */
final class ArDevice {
    private ArDevice() {}

    static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /**
     * A device with ARCore installed and OpenGL ES 3.0, camera and location granted, that plays
     * sounds. The app checks
     * ARCore when it starts, so its start check runs again once ARCore is on the device.
     */
    static void withArCore() throws Exception {
        PackageInfo arcore = new PackageInfo();
        arcore.packageName = "com.google.ar.core";
        arcore.versionCode = 262080300;
        arcore.setLongVersionCode(262080300);
        arcore.applicationInfo = new ApplicationInfo();
        arcore.applicationInfo.packageName = "com.google.ar.core";
        shadowOf(app().getPackageManager()).installPackage(arcore);
        ConfigurationInfo gpu = new ConfigurationInfo();
        gpu.reqGlEsVersion = 0x30000;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gpu);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        Method startCheck = App.class.getDeclaredMethod("checkArcoreSupport", Context.class);
        startCheck.setAccessible(true);
        startCheck.invoke(app(), app());
    }

    /** The flag lives as long as the process; the next run starts without it. */
    static void forgetArCore() {
        App.Companion.setArCoreSupported(false);
    }

    /** The fence action as the SDK delivers it; returns the intent of the notification the app posts. */
    static Intent notificationFor(Map<String, String> data) {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        int before = shadowOf(nm).getAllNotifications().size();
        SolbeDexNotificationManager.INSTANCE.dataReceived(new SolbedexActionData(data));
        waitFor("the fence's notification", () -> shadowOf(nm).getAllNotifications().size() > before);
        Notification n = shadowOf(nm).getAllNotifications().get(before);
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /** The intent of the notification the fence action brings, or null when none comes within 2 s. */
    static Intent notificationOrNull(Map<String, String> data) {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        int before = shadowOf(nm).getAllNotifications().size();
        SolbeDexNotificationManager.INSTANCE.dataReceived(new SolbedexActionData(data));
        long end = System.currentTimeMillis() + 2_000;
        while (System.currentTimeMillis() < end && shadowOf(nm).getAllNotifications().size() == before) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return shadowOf(nm).getAllNotifications().size() == before ? null
                : shadowOf(shadowOf(nm).getAllNotifications().get(before).contentIntent).getSavedIntent();
    }

    /** Opens the AR screen from the notification's intent and waits for its marker. */
    static ArScreen openAr(Intent intent) {
        ArScreen screen = Robolectric.buildActivity(ArScreen.class, intent).setup().get();
        waitFor("the marker in the scene", () -> marker(screen) != null);
        return screen;
    }

    static Node marker(ArScreen screen) {
        ArSceneView view = screen.findViewById(com.dalnebex.R.id.ar_scene_view);
        return view == null || view.getScene().getChildren().isEmpty() ? null : view.getScene().getChildren().get(0);
    }

    /** The user turns the phone until the marker is in view (a couple of seconds), then puts a finger on it. */
    static void tapMarker(ArScreen screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Node node = marker(screen);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        node.dispatchTouchEvent(new HitTestResult(node), down);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
