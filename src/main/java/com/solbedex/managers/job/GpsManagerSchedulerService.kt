/*
 * Runs as a scheduled job that collects a short burst of fused location fixes, keeps the one with
 * the smallest accuracy radius, and publishes it through the data manager and a broadcast limited
 * to this package. onStartJob reads dev mode and priority from settings, then startLocationUpdate
 * requests up to four fixes and posts a ten-second timeout. Fixes land in the shared companion
 * list through LocationUpdateCallback. processLocations runs when four fixes have arrived or when
 * ProcessLocationsTask fires, whichever comes first. The companion jobStarted flag keeps a second
 * start from overlapping a run, and jobParams is held until finishJob reports the job done.
 */
package com.solbedex.managers.job

import android.Manifest
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.util.Log

import androidx.core.app.ActivityCompat

import com.solbedex.managers.SolbedexDataManager
import com.solbedex.managers.SolbedexSettingsManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

import java.util.Collections

class GpsManagerSchedulerService : JobService() {

    internal val logTag = "SolbedexGpsManagerSchedulerService"
    private val initLocationAction = "BroadcastInitLocation"
    private val currentLocationAction = "BroadcastCurrentLocation"
    private val msPerSecond = 1000
    private val intervalSeconds = 1
    /**
     * 1 s × 1000 = 1000 ms between requested updates.
     */
    private val intervalMs = (intervalSeconds * msPerSecond).toLong()
    private var fastestIntervalSeconds = 0
    /**
     * Evaluated once at construction: 0 × 1000 = 0 ms, so the provider may deliver fixes as fast
     * as it can.
     */
    private val fastestIntervalMs = (fastestIntervalSeconds * msPerSecond).toLong()
    /**
     * Serves both as the request's update cap and as the count at which LocationUpdateCallback
     * triggers processing.
     */
    internal val minLocationCount = 4
    private val timeoutSeconds = 10
    /**
     * 10 × 1000 = 10 000 ms before ProcessLocationsTask forces processing.
     */
    private val timeoutMs = timeoutSeconds * msPerSecond
    /**
     * Created during construction, so it uses the looper of the thread that builds the service;
     * stopLocationUpdate clears all of its pending messages.
     */
    private var handler = android.os.Handler()
    private var priority: Int = 0
    internal var devMode: Boolean = false
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private val accuracyComparator = LocationAccuracyComparator
    private val locationCallback = LocationUpdateCallback(this)
    /**
     * Non-null only while a run that onStartJob reported as ongoing has not yet been finished.
     */
    private var jobParams: JobParameters? = null

    val NEW_INIT_LOCATION: String
        get() = initLocationAction

    val NEW_CURRENT_LOCATION: String
        get() = currentLocationAction

    /**
     * Held in the companion, so the flag and the collected fixes are shared by every instance of
     * the service and by the callback, and they outlive a single job run.
     */
    companion object {
        /**
         * Flag indicates whether Job is working or not.
         */
        private var jobStarted = false
        /**
         * ArrayList with location updates.
         */
        internal val locationArray = ArrayList<Location>()
    }

    /**
     * Process locations and get the best location.
     */
    internal fun processLocations() {
        // Cancels the pending timeout and the location subscription first, so the callback path
        // and the timeout path cannot both process the same batch.
        stopLocationUpdate()

        if (devMode) Log.d("mLocationArray:", locationArray.toString())

        // if there are any locations
        if (locationArray.size > 0) {
            if (devMode) Log.d(logTag, "Processing locations...")

            // sorted locations ascending
            Collections.sort(locationArray, accuracyComparator)
            // get location with the best accuracy
            val mostAccurateLocation = locationArray[0]
            // update location ------------
            updateLocation(mostAccurateLocation)
            // Cleared only after a successful pick; fixes gathered before onStopJob stay in the
            // list and count toward the next run.
            locationArray.clear()
            // Only this branch ends the job; an empty list keeps it running.
            finishJob()
        } else {
            if (devMode) Log.d(logTag, "There are no locations available. Creating new location request...")

            // With no fixes yet, a fresh request and a fresh 10 s timeout are started, so this
            // repeats until at least one fix arrives or the job is stopped.
            startLocationUpdate()
        }
    }

    /**
     * Starts location update to collect new location readings.
     */
    private fun startLocationUpdate() {
        if (devMode) Log.d(logTag, "Starting location update...")

        val mLocationRequest = LocationRequest()
        mLocationRequest.priority = priority
        mLocationRequest.interval = intervalMs
        mLocationRequest.fastestInterval = fastestIntervalMs
        mLocationRequest.numUpdates = minLocationCount

        // Either fine or coarse permission is enough; the request is skipped only when both are
        // denied.
        if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (devMode) Log.d(logTag, "Failed! Permission not granted")

            // When called from onStartJob, jobParams is still null here, so finishJob does nothing
            // and onStartJob's later check of jobStarted makes it return false.
            jobStarted = false
            finishJob()
            return
        }
        // Unsubscribes the callback from any earlier client, and again from the new one, so the
        // single callback instance is not registered twice.
        if (fusedLocationClient != null) fusedLocationClient?.removeLocationUpdates(locationCallback)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        fusedLocationClient?.requestLocationUpdates(mLocationRequest, locationCallback, null)

        // Timeout fallback: after 10 000 ms processLocations runs with however many fixes have
        // arrived.
        handler.postDelayed(ProcessLocationsTask(this), timeoutMs.toLong())
    }

    /**
     * Reports the running job as finished, if one is pending.
     */
    private fun finishJob() {
        // Clearing jobParams before jobFinished makes repeated calls harmless; false asks the
        // scheduler for no reschedule.
        val params = jobParams ?: return
        jobParams = null
        jobFinished(params, false)
    }

    /**
     * Stops location update to avoid battery draining.
     */
    private fun stopLocationUpdate() {
        if (devMode) Log.d(logTag, "Stopping location update...")

        handler.removeCallbacksAndMessages(null)
        if (fusedLocationClient != null) {
            fusedLocationClient?.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * Update location with the best location and send an intent with a broadcast notification.
     */
    private fun updateLocation(newLocation: Location) {
        if (devMode) Log.d(logTag, "Location changed. Best accuracy = " + newLocation.accuracy)

        // The first fix while initLocation is unset becomes the reference point and gets no speed.
        if (SolbedexDataManager.getInstance().initLocation == null) {
            // if it's initial location - set it for dataManager
            if (devMode) Log.d(logTag, "Set new initial location")
            SolbedexDataManager.getInstance().initLocation = newLocation

            jobStarted = false
            // let others about new location
            if (applicationContext == null) {
                if (devMode) Log.d(logTag, "Can't send NEW_INIT_LOCATION intent: Context is null")
                return
            }
            val intent = Intent()
            intent.action = NEW_INIT_LOCATION
            // Setting the package limits delivery to receivers inside this application.
            intent.setPackage(applicationContext.packageName)
            applicationContext.sendBroadcast(intent)

        } else {
            // if it's not an initial location -> take previous location as a original
            var originalLocation = SolbedexDataManager.getInstance().currentLocation
            // Before any current location exists, speed is measured from the initial fix.
            if (originalLocation == null) {
                originalLocation = SolbedexDataManager.getInstance().initLocation
            }
            // elapsed time in seconds, fractions kept
            val deltaT = (newLocation.time - originalLocation!!.time) / 1000.0
            var newSpeed = (originalLocation.distanceTo(newLocation) / deltaT).toFloat()

            // check newSpeed is valid speed or not
            if (newSpeed.isNaN() || newSpeed.isInfinite() || newSpeed < 0) {
                newSpeed = 0f
            }
            newLocation.speed = newSpeed

            if (devMode) Log.d(logTag, "Set new current location")

            // Shifts the old reference into previousLocation before storing the new fix.
            SolbedexDataManager.getInstance().previousLocation = originalLocation
            SolbedexDataManager.getInstance().currentLocation = newLocation

            jobStarted = false

            // send an intent to notify other processes that location was changed
            if (applicationContext == null) {
                if (devMode) Log.d(logTag, "Can't send NEW_CURRENT_LOCATION intent: Context is null")
                return
            }
            val intent = Intent()
            intent.action = NEW_CURRENT_LOCATION
            intent.setPackage(applicationContext.packageName)
            applicationContext.sendBroadcast(intent)
        }
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        if (!jobStarted) {
            jobStarted = true

            // get dev mode from SolbedexSettingsManager
            devMode = SolbedexSettingsManager.getInstance(applicationContext).isDevMode

            if (devMode) Log.d(logTag, "Location update request accepted...")

            // get priority from SolbedexSettingsManager
            when (SolbedexSettingsManager.getInstance(applicationContext).gpsPriority) {
                0 -> {
                    priority = LocationRequest.PRIORITY_LOW_POWER
                    if (devMode) Log.d(logTag, "Set priority to PRIORITY_LOW_POWER")
                }
                1 -> {
                    priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    if (devMode) Log.d(logTag, "Set priority to PRIORITY_BALANCED_POWER_ACCURACY")
                }

                2 -> {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    if (devMode) Log.d(logTag, "Set priority to PRIORITY_HIGH_ACCURACY")
                }
                else -> {
                    priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    if (devMode) Log.d(logTag, "Wrong param. Set priority to PRIORITY_BALANCED_POWER_ACCURACY")
                }
            }

            startLocationUpdate()
            // The job stays running while collection continues through the callback and the
            // handler; it is finished once the fixes are processed.
            if (jobStarted) {
                jobParams = params
                return true
            }
        }
        // Also reached when a run is already in progress, so a second start does no work.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        stopLocationUpdate()
        jobParams = null
        // Clearing the flag lets the next onStartJob begin a new run.
        jobStarted = false
        // Returning false asks the scheduler not to retry the stopped job.
        return false
    }
}
