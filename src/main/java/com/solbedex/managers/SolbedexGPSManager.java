/*
 * Broadcast receiver that takes one location fix per request. onReceive reads the GPS priority and
 * debug flag from SolbedexSettings, keeps the context, and builds and connects a GoogleApiClient.
 * startLocationUpdate asks the fused location provider for up to four updates at that priority and
 * schedules a timeout task. processLocations then stops the updates and picks the first of the
 * collected pendingLocations after sorting them with the comparator, or builds a new client when
 * none arrived. updateLocation stores the chosen fix in SolbedexDataManager, computes its speed
 * from the earlier fix, and announces it by broadcast.
 */
package com.solbedex.managers;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Gps location manager on android
 */
public class SolbedexGPSManager extends BroadcastReceiver {
    final private String tag;
    /**
     * Broadcast actions sent after the first fix and after every later fix; updateLocation uses
     * the same literal strings.
     */
    public static final String NEW_INIT_LOCATION = "BroadcastInitLocation";
    public static final String NEW_CURRENT_LOCATION = "BroadcastCurrentLocation";
    /**
     * Created with no arguments on the thread that constructs the receiver, so it posts to that
     * thread's looper; it runs the timeout task.
     */
    Handler handler;
    private Context context;
    private GoogleApiClient apiClient;
    boolean debug;
    /**
     * Fixes collected for the current request; processLocations reads and clears them.
     */
    ArrayList<Location> pendingLocations;
    private int priority;
    private GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    private GoogleApiClient.OnConnectionFailedListener connectionFailedListener;
    private Comparator<Location> locationComparator;
    private LocationListener locationListener;


    public SolbedexGPSManager() {
        this.tag = "SolbedexGPSMgr";
        this.handler = new Handler();
        this.debug = false;
        this.pendingLocations = new ArrayList<>();
        this.connectionCallbacks = new GpsConnectionCallbacks(this);
        this.connectionFailedListener = new GpsConnectionFailedListener(this);
        this.locationComparator = com.solbedex.managers.job.LocationAccuracyComparator.INSTANCE;
        this.locationListener = new GpsLocationListener(this);
    }


    /**
     * Does nothing before onReceive has set a context; each call replaces apiClient with a new
     * client and starts connecting it.
     */
    private synchronized void buildGoogleApiclient() {
        if (this.context != null) {
            if (this.debug) {
                Log.d(this.tag, "GoogleApiClient build");
            }
            GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this.context);
            apiClientBuilder.addConnectionCallbacks(this.connectionCallbacks);
            apiClientBuilder.addOnConnectionFailedListener(this.connectionFailedListener);
            apiClientBuilder.addApi(LocationServices.API);
            this.apiClient = apiClientBuilder.build();
            connectGoogleApiclient();
        } else {
            if (this.debug) {
                Log.d(this.tag, "GoogleApiClient build error: Context is null");
            }
        }
    }


    final void connectGoogleApiclient() {
        if (this.apiClient != null) {
            // Skips connect while a connection is already in progress or established, so repeated
            // calls do not restart it.
            if (!this.apiClient.isConnecting() && !this.apiClient.isConnected()) {
                this.apiClient.connect();
            }
        } else {
            if (this.debug) {
                Log.d(this.tag, "GoogleApiClient connection error: GoogleApiClient is null");
            }
        }

    }


    /**
     * Updates are stopped first, which also cancels the pending timeout task and releases the
     * client. When fixes exist, only the first after sorting is stored; with three collected
     * fixes, the other two are dropped. When there are none, a new client is built and connected.
     */
    final void processLocations() {
        stopLocationUpdate();

        if (this.debug) {
            Log.d("mLocationArray:", this.pendingLocations.toString());
        }

        if (this.pendingLocations.size() > 0) {
            if (this.debug) {
                Log.d(this.tag, "Processing locations...");
            }
            Collections.sort(this.pendingLocations, this.locationComparator);
            updateLocation(this.pendingLocations.get(0));
            this.pendingLocations.clear();
        } else {
            if (this.debug) {
                Log.d(this.tag, "There are no locations available. Creating new location request...");
            }
            buildGoogleApiclient();
        }

    }

    final void startLocationUpdate() {
        if (this.debug) {
            Log.d(this.tag, "Starting location update...");
        }

        // Requires apiClient to be non-null and a context to be set; when the client is not
        // connected yet, it only asks it to connect again.
        if (this.apiClient.isConnected()) {

            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(this.priority);
            // An interval of one second, no minimum spacing and at most four updates keep each
            // request to a few fixes.
            locationRequest.setInterval(1000L);
            locationRequest.setFastestInterval(0L);
            locationRequest.setNumUpdates(4);

            // Without fine or coarse location permission, no updates are requested and no timeout
            // is scheduled.
            if (ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (this.debug) {
                    Log.d(this.tag, "Failed! Permission not granted");
                }
            } else {
                // Removing the listener first keeps a repeated start from registering it twice.
                LocationServices.FusedLocationApi.removeLocationUpdates(this.apiClient, this.locationListener);
                LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, locationRequest, this.locationListener);

                // The last location is only logged: with debug on, a null value throws inside the
                // try and is logged as missing.
                Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(this.apiClient);
                try {
                    if (this.debug) {
                        Log.d(this.tag, "Lat " + mLastLocation.getLatitude());
                    }
                    if (this.debug) {
                        Log.d(this.tag, "Long " + mLastLocation.getLongitude());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (this.debug) {
                        Log.d(this.tag, "mLastLocation is null");
                    }
                }

                // The timeout task fires ten seconds after the request unless stopLocationUpdate
                // cancels it earlier.
                this.handler.postDelayed(new GpsUpdateTimeoutTask(this), 10000L);
            }
        } else {
            if (this.debug) {
                Log.d(this.tag, "Failed! GoogleApiClient is not connected. Reconnecting...");
            }
            connectGoogleApiclient();
        }

    }


    private void stopLocationUpdate() {
        if (this.debug) {
            Log.d(this.tag, "Stopping location update...");
        }

        // Removes every callback and message on the handler, including any pending timeout task.
        this.handler.removeCallbacksAndMessages(null);
        if (this.apiClient != null) {

            if (this.apiClient.isConnected()) {
                // Disconnect GoogleApiClient.
                LocationServices.FusedLocationApi.removeLocationUpdates(this.apiClient, this.locationListener);
                this.apiClient.disconnect();
            }
            this.apiClient.disconnect();
            this.apiClient = null;
        }
    }


    /**
     * The first fix ever only becomes the initial location and triggers NEW_INIT_LOCATION; current
     * and previous are left as they are. Each later fix becomes current, with speed measured from
     * the last current location, or from the initial one if none exists yet.
     */
    private void updateLocation(Location location) {
        if (this.debug) {
            Log.d(this.tag, "Location changed. Best accuracy = " + location.getAccuracy());
        }

        if (SolbedexDataManager.getInstance().getInitLocation() == null) {
            if (this.debug) {
                Log.d(this.tag, "Set new initial location");
            }
            SolbedexDataManager.getInstance().setInitLocation(location);
            if (this.context != null) {
                Intent i = new Intent();
                i.setAction("BroadcastInitLocation");
                this.context.sendBroadcast(i);
            } else {
                if (this.debug) {
                    Log.d(this.tag, "Can't send NEW_INIT_LOCATION intent: Context is null");
                }
            }
        } else {
            Location previousLocation = SolbedexDataManager.getInstance().getCurrentLocation();
            if (previousLocation == null) {
                previousLocation = SolbedexDataManager.getInstance().getInitLocation();
            }
            // The millisecond difference is divided by 1000.0, so fractions of a second are kept.
            // For example, 2500 ms gives 2.5 s, and 800 ms gives 0.8 s.
            double timeSec = (location.getTime() - previousLocation.getTime()) / 1000.0;
            // Speed is in metres per second, since distanceTo returns metres: 30 m covered in 2.5
            // s gives 12.0.
            float speed = (float) (previousLocation.distanceTo(location) / timeSec);

            if (Float.isNaN(speed) || Float.isInfinite(speed) || speed < 0.0f) { // zero or negative time difference gives no valid speed
                speed = 0.0f;
            }
            // The computed speed replaces any speed the provider set on the fix.
            location.setSpeed(speed);

            if (this.debug) {
                Log.d(this.tag, "Set new current location");
            }
            SolbedexDataManager.getInstance().setPreviousLocation(previousLocation);
            SolbedexDataManager.getInstance().setCurrentLocation(location);

            if (this.context != null) {
                Intent i = new Intent();
                i.setAction("BroadcastCurrentLocation");
                this.context.sendBroadcast(i);
            } else {
                if (this.debug) {
                    Log.d(this.tag, "Can't send NEW_CURRENT_LOCATION intent: Context is null");
                }
            }
        }

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        this.debug = SolbedexSettings.getInstance(context).isDevMode();
        if (this.debug) {
            Log.d(this.tag, "Location update request accepted...");
        }

        int gpsPriority = SolbedexSettings.getInstance(context).getGpsPriority();

        // Setting 0 maps to low power, 1 to balanced and 2 to high accuracy; any other value falls
        // back to balanced.
        switch (gpsPriority) {
            case 0:
                this.priority = LocationRequest.PRIORITY_LOW_POWER;
                if (this.debug) {
                    Log.d(this.tag, "Set priority to PRIORITY_LOW_POWER");
                }
                break;
            case 1:
                this.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
                if (this.debug) {
                    Log.d(this.tag, "Set priority to PRIORITY_BALANCED_POWER_ACCURACY");
                }
                break;
            case 2:
                this.priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
                if (this.debug) {
                    Log.d(this.tag, "Set priority to PRIORITY_HIGH_ACCURACY");
                }
                break;
            default:
                this.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
                if (this.debug) {
                    Log.d(this.tag, "Wrong param. Set priority to PRIORITY_BALANCED_POWER_ACCURACY");
                }
        }

        // The context is stored before building, since buildGoogleApiclient does nothing without
        // it.
        this.context = context;
        buildGoogleApiclient();
    }
}
