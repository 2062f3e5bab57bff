package com.dalnebex.solbedex;

import android.Manifest;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbedex.managers.job.GpsManagerSchedulerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import static com.dalnebex.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the device and the system do for the SDK in a run: a fresh process (the SDK's singletons),
 * granted permissions, a Wi-Fi network, GPS fixes, running the GPS job the SDK schedules and the
 * services the app starts; plus the SolbeDex server's own routes.
 */
final class Host {
    static final String ROOT = "https://api.service.example";
    static final int GPS_JOB_ID = 21;

    private Host() {}

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears what a new process would not have: the SDK's and WorkManager's singletons. */
    static void freshProcess() throws Exception {
        clear(com.solbedex.SolbeDex.class, "appContext", null);
        clear(com.solbedex.SolbeDex.class, "created", false);
        clear(com.solbedex.SolbeDex.class, "instanceId", "");
        clear(com.solbedex.managers.SolbedexSettings.class, "instance", null);
        clear(com.solbedex.managers.SolbedexDataManager.class, "instance", null);
        clear(com.solbedex.managers.ActivityTransitionManager.class, "instance", null);
        clear(com.dalnebex.modules.solbedex.SolbedexManager.class, "startedFor", null);
        clear(GpsManagerSchedulerService.class, "jobStarted", false);
        com.dalnebex.App.Companion.setArCoreSupported(false);
        clear(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", null);
        clear(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManager.initialize(app(), new Configuration.Builder().build());
    }

    private static void clear(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Location (fine, coarse, background), activity recognition; GPS on; Wi-Fi connected. */
    static void deviceReady() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.VIBRATE);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    static Location fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    /** Sets the device's position: the GPS reports it (four readings, as many as the SDK's job asks for). */
    static void moveTo(double lat, double lng) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < 4; i++) {
            shadowOf(lm).simulateLocation(fix(lat, lng));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the SDK to schedule its GPS job, then runs it as the job scheduler would, at (lat, lng). */
    static void runGpsJobAt(double lat, double lng) {
        JobScheduler js = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        waitFor("the GPS job to be scheduled", () -> js.getPendingJob(GPS_JOB_ID) != null);
        js.cancel(GPS_JOB_ID);
        GpsManagerSchedulerService job = Robolectric.buildService(GpsManagerSchedulerService.class).create().get();
        job.onStartJob(null);
        moveTo(lat, lng);
    }

    /** Runs the services the app started (Robolectric only records startService). */
    static <T extends android.app.Service> T runStartedService(Class<T> type) {
        Intent started;
        while ((started = shadowOf(app()).getNextStartedService()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(type.getName())) {
                return Robolectric.buildService(type, started).create().startCommand(0, 1).get();
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** A point fence of this radius at (lat, lng) with entry and exit events and the given app data. */
    static JsonObject pointFence(long id, double lat, double lng, double radius, JsonObject data) {
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("name", "Test fence " + id);
        f.addProperty("type", "point");
        f.addProperty("location", "POINT(" + lng + " " + lat + ")");
        f.addProperty("radius", radius);
        JsonArray events = new JsonArray();
        events.add(event(id * 10 + 1, "entry", 0, 3600));
        events.add(event(id * 10 + 2, "exit", 0, 3600));
        f.add("events", events);
        f.add("data", data);
        return f;
    }

    static JsonObject event(long id, String type, int dwellWindow, int cooldown) {
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("type", type);
        e.addProperty("dwellWindow", dwellWindow);
        e.addProperty("cooldownPeriod", cooldown);
        return e;
    }

    /** Adds gifts, promotions or fences on the server (its test-only seeding route). */
    static void seed(String kind, JsonObject item) {
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(item);
        body.add(kind, list);
        com.dalnebex.TestSupport.seed(body);
    }

    /** A spot far from every other fence, so only this run's fences are near it. */
    static double[] somewhereAlone() {
        return new double[] {-45 - Math.random() * 10, -150 + Math.random() * 40};
    }

    static JsonElement http(String method, String url, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new IllegalStateException(url, e);
        }
    }

    /** This install's view of a fence on the server (null when the fence isn't near). */
    static JsonObject serverFence(long installId, long fenceId, double lat, double lng) {
        JsonArray fences = http("GET", ROOT + "/install/location?install=" + installId + "&lat=" + lat + "&long=" + lng + "&radius=1000", null).getAsJsonArray();
        for (JsonElement f : fences) {
            if (f.getAsJsonObject().get("id").getAsLong() == fenceId) return f.getAsJsonObject();
        }
        return null;
    }
}
