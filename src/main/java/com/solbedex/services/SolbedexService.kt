/*
 * Tracks the device against server-supplied geofences and beacon fences from inside a WorkManager
 * worker, and decides both when to request the next GPS fix and when to report an event. Location,
 * init-location, beacon and instance-ID broadcasts reach ServiceReceiver, which screens fixes by
 * accuracy and runs the fence coroutines. handleFences measures every fence, detects entry, exit,
 * dwell, line crossing and beacon proximity, sends an observation when an event fires, and
 * otherwise schedules the next update through calculateIntervalAndAccuracy and setGPSUpdate.
 * Fences, beacons and locations are shared through the SolbedexDataManager singleton, and settings
 * such as install ID, app key and GPS priority live in SolbedexSettings. Install ID, fence list
 * and instance ID come from retrofit callbacks, so retrofit must be assigned before any of them
 * runs; when there is no network they are retried after growing delays.
 */
package com.solbedex.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.PowerManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.solbedex.SolbeDex
import com.solbedex.api.BeaconRequest
import com.solbedex.api.SolbedexApi
import com.solbedex.api.InstallIdResponse
import com.solbedex.api.InstallRequest
import com.solbedex.api.InstanceIdRequest
import com.solbedex.api.LocationRequest
import com.solbedex.classes.ScannedBeacon
import com.solbedex.classes.BeaconFence
import com.solbedex.classes.Fence
import com.solbedex.classes.GeometryDistance
import com.solbedex.classes.SolbedexError
import com.solbedex.classes.SolbedexGeometryItem
import com.solbedex.device.DeviceStatus
import com.solbedex.managers.ActivityTransitionManager
import com.solbedex.managers.ExceptionReporter
import com.solbedex.managers.SolbedexBeaconManager
import com.solbedex.managers.SolbedexDataManager
import com.solbedex.managers.SolbedexGPSManager
import com.solbedex.managers.SolbedexSettings
import com.vividsolutions.jts.geom.CoordinateArrays
import com.vividsolutions.jts.geom.Geometry
import com.vividsolutions.jts.io.ParseException
import com.vividsolutions.jts.io.WKTReader
import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Retrofit
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * A Worker whose doWork only launches setup on GlobalScope. It also acts as an
 * ActivityStateListener, so moving and idle transitions reported by ActivityTransitionManager can
 * restart GPS updates through onActivityStateChanged.
 */
class SolbedexService(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams),
    ActivityTransitionManager.ActivityStateListener {
    //// Services fields
    internal val TAG = "SolbedexService" //Current service TAG
    /**
     * Resolved lazily from applicationContext. Every broadcast below calls
     * setPackage(mCtx.packageName), which keeps delivery inside this app's package.
     */
    internal val mCtx: Context by lazy { applicationContext }  //Application context

    //// Support fences
    internal val fenceRadius = 10000 //Radius for fences requests in meters
    internal var fenceUpdateRequested =
        false //Has fence update request been received, typically from broadcast receiver
    /**
     * Once the device is more than 2000 m from initLocation, calculateIntervalAndAccuracy clears
     * initLocation and drops the interval to minInterval. updateFences uses the same reset to get
     * fences for the new position.
     */
    private val minFenceDistance = 2000
    /**
     * Index into retryIntervals. attemptRetryInverval advances it, and clearAttempts sets it back
     * to 0.
     */
    private var retryAttempts = 0
    /**
     * Retry delays in seconds for offline fence and install-ID requests: the first retry waits 30
     * s, the second 180 s, and every later one 1800 s. handleFences also reuses the last entry as
     * its long idle poll.
     */
    private val retryIntervals = intArrayOf(30, 180, 1800)

    /**
     * Only created in init on pre-Lollipop devices; cancelGPSUpdate passes it to
     * AlarmManager.cancel.
     */
    internal var gpsUpdateIntent: PendingIntent? = null
    /**
     * Started in init to run FenceUpdateTask every second, and cancelled in onStopped.
     */
    var dwellTimer: Timer? = null
    private var dwellTimerTask: TimerTask? = null
    /**
     * Assigned in onStart. Until then, cancelGPSUpdate's safe call does nothing.
     */
    var alarmManager: AlarmManager? = null

    // Retrofit
    internal val baseUrl = "https://api.service.example"
    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException. That
     * includes the exception reports in calculateDistance and calculateIntervalAndAccuracy, not
     * just the API calls.
     */
    internal lateinit var retrofit: Retrofit
    internal val mRetrofit: Retrofit get() = retrofit

    /**
     * handleFences starts a job only when isJobIdle() is true, and onActivityStateChanged leaves
     * its idle mode when motion resumes.
     */
    private val gpsScheduler = GpsScheduler(); //GPS update job watcher
    /**
     * Lower clamp applied in calculateIntervalAndAccuracy. It is also the delay used by
     * updateFences and after a large move.
     */
    private val minInterval = 5 //Shortest GPS update interval in seconds
    /**
     * Upper clamp. With no measurable distance (minDistance = Double.MAX_VALUE), the computed
     * interval always collapses to this 600 s.
     */
    private val maxInterval = 600 // Longest possible GPS update interval in seconds
    /**
     * A beacon fence closer than 150 m turns beacon scanning on. A scanned beacon also counts as
     * in range only within this distance.
     */
    internal val beaconDistanceLimit = 150f // Distance to beacon limit for scans
    /**
     * Starting value of averageSpeed. On the first fix it is blended with the measured speed; for
     * example, (28 + 2) / 2 + 0.0001 gives about 15 m/s.
     */
    private val initialSpeed = 28.0f // Starter speed to set up initial interval
    private val minAverageSpeed =
        0.5f //Lowest possible average speed, used if average speed becomes zero or something went wrong with GPS data
    /**
     * Added after every averaging step. For a stationary device the average halves toward 0.0002,
     * so the 0.5 floor takes over after a few fixes.
     */
    private val speedSmoothing = 0.0001f
    /**
     * Radius used by the haversine step in calculateDistance, so distances come out in meters.
     */
    private val earthRadius = 6378137.0 // Earth radius in meters
    /**
     * Below this minDistance, calculateIntervalAndAccuracy switches to the close-range priority
     * logic.
     */
    private val closeDistance = 50 //GPS 'close to fence' distance in meters
    private val goodAccuracyLimit = 30 //Normal accuracy switch off limit
    /**
     * Fixes whose accuracy is 200 m or worse are not used for fences. ServiceReceiver backs off
     * and waits for another fix instead.
     */
    private val maxAccuracy = 200 // Max acceptable GPS accuracy in meters to use for fences
    private val maxBadAccuracyStep = 10 //Interval increase for bad accuracy in seconds
    private val maxBadAccuracyInterval = 200 // Max interval for bad accuracy in seconds
    private var badAccuracyInterval = 0 //Interval for bad accuracy in seconds
    /**
     * Once badAccuracyCount exceeds this value (the fourth bad fix in a row), changeAccuracy sets
     * gpsPriority to 2.
     */
    private val maxBadAccuracyCount = 3 //Max count of interval changes for bad accuracy
    private var badAccuracyCount = 0 //Current count of interval changes for bad accuracy
    internal val maxRetryTime = 60
    internal var devMode = false //Current developer mode status
    private var lowAccuracyFlag = false //Low GPS accuracy mode flag

    /**
     * Reset to Double.MAX_VALUE at the start of each handleFences pass. It stays there when no
     * fence has an active condition, which makes the next interval the 600 s maximum.
     */
    private var minDistance = 0.0 //Current minimal distance in meters
    private var averageSpeed = initialSpeed //Average speed in meters per second
    /**
     * When true, the observation is reported at previousLocation rather than at the current fix.
     */
    internal var lineCrossed = false //Crossed a line at the last GPS update?
    /**
     * Set by ServiceReceiver on each usable pair of locations and cleared by
     * calculateIntervalAndAccuracy, so one fix updates the speed average only once.
     */
    private var locationUpdated = true //Did the location update?
    /**
     * True between startBeaconUpdate and cancelBeaconUpdate; guards against starting or stopping
     * the beacon service twice.
     */
    private var beaconUpdating = false
    /**
     * Cleared when a beacon scan starts and set again by a BroadcastBeaconUpdate or a cancel.
     * While it is false, handleFences does not send observations.
     */
    private var beaconScanAllowed = true
    /**
     * Result of calculateIntervalAndAccuracy, in seconds. handleFences and ServiceReceiver pass it
     * to setGPSUpdate.
     */
    internal var interval = minInterval //In seconds

    /**
     * Starts as MOVING, so isActivityMoving is true until recognition reports idle or handleFences
     * calls setIdleState.
     */
    private var activityState = ActivityTransitionManager.ActivityState.STATE_MOVING

    /**
     *  Calculates bad accuracy interval
     *
     */
    private fun calculateBadAccuracyUpdateTime(): Int {
        // Grows the back-off by 10 s per bad fix, up to the 200 s cap: 0 becomes 10, 190 becomes
        // 200, and 200 stays 200. resetBadAccuracyInterval returns it to 0.
        val localInterval = badAccuracyInterval

        if (localInterval + maxBadAccuracyStep <= maxBadAccuracyInterval) {
            badAccuracyInterval = localInterval + maxBadAccuracyStep
        }
        return badAccuracyInterval
    }

    /**
     * Returns the haversine distance in meters between a point of geometry1 closest to geometry2
     * and geometry2's first coordinate. The result is negated when GeometryDistance.isDisjoint
     * reports true. Null input is reported and yields Double.MAX_VALUE.
     */
    private fun calculateDistance(geometry1: Geometry?, geometry2: Geometry?): Double {
        val distance: Double

        if (geometry1 != null && geometry2 != null) {
            // Shifts any x or y above 180 down by 360 and any below -180 up by 360. For example,
            // an x of 190 becomes -170 before the distance is computed.
            for (i in 0 until geometry1.coordinates.size) {                              //Normalising coordinates
                if (geometry1.coordinates[i].x > 180) {
                    geometry1.coordinates[i].x = geometry1.coordinates[i].x - 360
                }
                if (geometry1.coordinates[i].y > 180) {
                    geometry1.coordinates[i].y = geometry1.coordinates[i].y - 360
                }
                if (geometry1.coordinates[i].x < -180) {
                    geometry1.coordinates[i].x = geometry1.coordinates[i].x + 360
                }
                if (geometry1.coordinates[i].y < -180) {
                    geometry1.coordinates[i].y = geometry1.coordinates[i].y + 360
                }
            }

            // Only the first of the closest points is used. The second end is geometry2's own
            // first coordinate, which is the device position when handleFences passes a POINT.
            val closestPoints = GeometryDistance.closestPoints(geometry1, geometry2)
            val point1 = closestPoints[0]
            val point2 = geometry2.coordinate

            // Checked before the distance is computed; it decides the sign of the result at the
            // end.
            val disjoint = GeometryDistance.isDisjoint(geometry1, geometry2)

            //Calculating distance with Haversine formula
            val latDistance = Math.toRadians(point2.y - point1.y)
            // Haversine: two points 0.01 degrees of latitude apart give latDistance of about
            // 1.745e-4 rad, a of about 7.6e-9 and c of about 1.745e-4, so the distance is about
            // 6378137 × 1.745e-4 ≈ 1113 m.
            val lonDistance = Math.toRadians(point2.x - point1.x)
            val a = (sin(latDistance / 2.0) * sin(latDistance / 2.0)
                    + (cos(Math.toRadians(point1.y))
                    * cos(Math.toRadians(point2.y))
                    * sin(lonDistance / 2.0)
                    * sin(lonDistance / 2.0)))
            val c = 2.0 * atan2(sqrt(a), sqrt(1.0 - a))
            distance = earthRadius * c
            // The sign tells callers which case isDisjoint chose. handleFences then compares the
            // signed value against zero and against fence radii.
            if (disjoint) {
                return -distance
            }
        } else {
            // The report names which argument was null. Double.MAX_VALUE keeps that fence from
            // becoming the minimum distance in handleFences.
            val params = HashMap<String, String>()
            if (geometry1 == null) {
                params["geometry1"] = "null"
            }
            if (geometry2 == null) {
                params["geometry2"] = "null"
            }
            val exception = NullPointerException("Calculating distance returned an error")
            ExceptionReporter.report(mCtx, retrofit, exception, params)
            return Double.MAX_VALUE
        }
        return distance
    }

    /**
     *  Calculates new interval and accuracy settings according to several parameters such as distance to fence and travelling speed
     *
     */
    internal fun calculateIntervalAndAccuracy() {
        // Runs only once per new fix. A second call before ServiceReceiver flags another fix
        // leaves interval unchanged.
        if (locationUpdated) {
            locationUpdated = false
            val initialLocation = SolbedexDataManager.getInstance().initLocation
            val currentLocation = SolbedexDataManager.getInstance().getCurrentLocation()
            // Distance moved since fences were last fetched. It is 0 when there is no current fix,
            // so the 2000 m reset below cannot fire.
            val previousDistance: Float =
                if (currentLocation != null) initialLocation.distanceTo(currentLocation) else 0f

            // A current location is required here. A null location throws at this point even
            // though previousDistance tolerated it.
            val speed = currentLocation!!.speed //Current travelling speed in meters per second
            val accuracy = currentLocation.accuracy //Current GPS position accuracy in meters
            if (devMode) Log.d(TAG, "Speed         = $speed" + "m/s")
            // Moving average of speed. For example, an average of 10 m/s and a speed of 20 m/s
            // give (10 + 20) / 2 + 0.0001 = 15.0001 m/s. A result below 0.5 is raised to 0.5.
            averageSpeed = (averageSpeed + speed) / 2f + speedSmoothing
            if (averageSpeed < minAverageSpeed) {
                averageSpeed = minAverageSpeed
            }


            if (devMode) Log.d(TAG, "Avr Speed     = $averageSpeed" + "m/s")
            // NaN fails both comparisons and infinity fails the second, so either case is reported
            // and the average restarts at minAverageSpeed.
            if (!(averageSpeed > 0f && averageSpeed <= Float.MAX_VALUE)) {
                val params = HashMap<String, String>()
                params["speed"] = speed.toString()
                params["mAverageSpeed"] = averageSpeed.toString()
                val exception = NullPointerException("Calculating avg speed returned an error")
                ExceptionReporter.report(mCtx, retrofit, exception, params)
                averageSpeed = minAverageSpeed
            }

            if (devMode) {
                if (minDistance < Double.MAX_VALUE / 2) Log.d(
                    TAG,
                    "Min Dist      = $minDistance" + "m"
                ) else Log.d(TAG, "Min Dist      = N/A")
            }

            // Travel time to the nearest fence, halved. For example, 1000 m at 10 m/s gives 100 s,
            // halved to 50 s. With minDistance at Double.MAX_VALUE, toInt saturates at
            // Int.MAX_VALUE and the result is later capped at 600.
            var newInterval = (minDistance / averageSpeed).toInt()
            newInterval = Math.round(newInterval / 2f) // Calculating (halving) our interval
            // Wakes the device no later than the next pending dwell or cooldown. Both helpers
            // return Int.MAX_VALUE when nothing is pending, so they impose no cap.
            val timeBeforeDwell = getTimeBeforeDwell()
            if (newInterval > timeBeforeDwell) newInterval = timeBeforeDwell
            val timeBeforeCooldownPass = getTimeBeforeCooldownPass()
            if (newInterval > timeBeforeCooldownPass) newInterval = timeBeforeCooldownPass
            // The caps are applied after the dwell and cooldown limits, so a dwell due in 2 s
            // still yields the 5 s minimum.
            if (newInterval > maxInterval) { //If interval is too long
                if (devMode) Log.d(
                    TAG,
                    "Interval is too long. Set to MAX_INTERVAL = $maxInterval"
                )
                newInterval = maxInterval
            }
            if (newInterval < minInterval) { //If interval is too short
                if (devMode) Log.d(
                    TAG,
                    "Interval is too short. Set to MIN_INTERVAL = $minInterval"
                )
                newInterval = minInterval
            }
            if (devMode) Log.d(TAG, "GPS Accuracy      = $accuracy" + "m")


            val accuracyLevel: Int
            // Near a fence, the first fix sets priority 2 and raises lowAccuracyFlag. If a later
            // close fix is still worse than 30 m, priority drops to 1. Moving away from fences
            // always restores priority 1 and clears the flag.
            if (minDistance < closeDistance) { //We are close to the fence
                if (accuracy > goodAccuracyLimit && lowAccuracyFlag) {
                    SolbedexSettings.getInstance(mCtx).gpsPriority = 1
                    accuracyLevel = 1
                } else {
                    SolbedexSettings.getInstance(mCtx).gpsPriority = 2
                    lowAccuracyFlag = true
                    accuracyLevel = 2
                }
            } else { //We are far from any fence
                SolbedexSettings.getInstance(mCtx).gpsPriority = 1
                accuracyLevel = 1
                lowAccuracyFlag = false
            }

            // Clearing initLocation makes the next fix act as a new init location, so fences are
            // reloaded soon. The computed interval is overridden with the 5 s minimum.
            if (previousDistance > minFenceDistance) {
                SolbedexDataManager.getInstance().initLocation = null
                newInterval = minInterval
                if (devMode) Log.d(TAG, "Updating fences after $newInterval" + "s")
            }

            interval = newInterval
            // Developer-mode diagnostics only. The NEW_INTERVAL broadcast carries the interval,
            // both speeds, the raw accuracy and the chosen accuracy level.
            if (devMode) {
                val intent = Intent()
                val action = NEW_INTERVAL
                intent.action = action
                intent.putExtra("interval", newInterval)
                intent.putExtra("avgspeed", averageSpeed)
                intent.putExtra("speed", speed)
                intent.putExtra("gpsaccuracy", accuracy)
                intent.putExtra("accuracy", accuracyLevel)
                intent.setPackage(mCtx.packageName)
                mCtx.sendBroadcast(intent)
            }
        }
    }

    /**
     *  Cancels beacon update
     *
     */
    internal fun cancelBeaconUpdate() {
        // Stops the SolbedexBeaconManager service, clears the shared scanning flag and announces
        // BEACON_SCAN with scanning=false. It also allows observations to be sent again.
        if (beaconUpdating) {
            beaconUpdating = false
            beaconScanAllowed = true
            if (devMode) Log.d(TAG, "Cancelling beacon update")
            val beaconIntent = Intent(mCtx, SolbedexBeaconManager::class.java)
            mCtx.stopService(beaconIntent)
            SolbedexDataManager.getInstance().scanning = false
            val i = Intent()
            i.action = BEACON_SCAN
            i.putExtra("scanning", false)
            i.setPackage(mCtx.packageName)
            mCtx.sendBroadcast(i)
        }
    }

    /**
     *  Cancels scheduled GPS update
     *
     */
    internal fun cancelGPSUpdate() {
        // Removes the pending alarm that gpsUpdateIntent describes. Errors from the cancel call
        // are swallowed and only logged in developer mode.
        if (devMode) Log.d(TAG, "Cancelling scheduled GPS update")
        try {
            alarmManager?.cancel(gpsUpdateIntent)
        } catch (e: Exception) {
            if (devMode) Log.d(TAG, "Error cancelling GPS update")
        }

    }

    /**
     * Derives gpsPriority from the bad-fix count alone: up to 3 consecutive bad fixes keep
     * priority 1, and the fourth switches to 2.
     */
    private fun changeAccuracy() {
        if (badAccuracyCount > maxBadAccuracyCount) {
            SolbedexSettings.getInstance(mCtx).gpsPriority = 2
        } else {
            SolbedexSettings.getInstance(mCtx).gpsPriority = 1
        }
    }

    var receiver: BroadcastReceiver? = null

    var workJob: Job? = null
    var updateJob: Job? = null
    var receiverRegistered = false
    var canUseActivityRecognition = false

    /**
     * Records whether ACTIVITY_RECOGNITION is granted. Every activity-recognition branch in
     * handleFences and onActivityStateChanged depends on canUseActivityRecognition.
     */
    internal fun checkRecognitionStatus() {
        val hasPermission =
            ActivityCompat.checkSelfPermission( //Checking if the application has ACTIVITY_RECOGNITION permission granted
                applicationContext,
                "android.permission.ACTIVITY_RECOGNITION"
            ) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            canUseActivityRecognition = true
        } else {
            canUseActivityRecognition = false
            if (devMode) Log.d(TAG, "WARNING! ACTIVITY_RECOGNITION permission not granted")
        }

    }

    /**
     * Makes the next offline retry start again at 30 s.
     */
    internal fun clearAttempts() {
        this.retryAttempts = 0
    }

    /**
     * Recomputed by each handleFences pass. Together with being inside an entered fence, it
     * selects the activity-recognition path there.
     */
    var hasExitEvent = false

    /**
     * Confirm event occurrence for the fence
     *
     */
    internal fun confirmEvent(id: Long, etype: String) { //For non-beacon events
        // Applies a server-confirmed event to the first fence with a matching ID. Entry and dwell
        // mark the fence inside, exit marks it outside, and crossing leaves the state alone. Each
        // case broadcasts the fence name to the app.
        val fences = SolbedexDataManager.getInstance().fences
        if (fences != null) {
            loop@ for (fence in fences) {
                if (fence.fenceId == id) {
                    when (etype) {
                        "entry" -> {
                            fence.isInside = true
                            val i = Intent()
                            val action = "SolbedexEventEnter"
                            i.action = action
                            i.putExtra("SolbedexLocationName", fence.name)
                            i.setPackage(mCtx.packageName)
                            mCtx.sendBroadcast(i)
                        }
                        "crossing" -> {
                            val i = Intent()
                            val action = "SolbedexEventCross"
                            i.action = action
                            i.putExtra("SolbedexLocationName", fence.name)
                            i.setPackage(mCtx.packageName)
                            mCtx.sendBroadcast(i)
                        }
                        "exit" -> {
                            fence.isInside = false
                            val i = Intent()
                            val action = "SolbedexEventExit"
                            i.action = action
                            i.putExtra("SolbedexLocationName", fence.name)
                            i.setPackage(mCtx.packageName)
                            mCtx.sendBroadcast(i)
                        }
                        "dwell" -> {
                            // The dwell trigger is reset before the fence is marked inside, so the
                            // same dwell is not reported again on the next pass.
                            fence.resetDwellTriggered()
                            fence.isInside = true
                            val i = Intent()
                            val action = "SolbedexEventDwell"
                            i.action = action
                            i.putExtra("SolbedexLocationName", fence.name)
                            i.setPackage(mCtx.packageName)
                            mCtx.sendBroadcast(i)
                        }
                    }
                    // Runs for any etype, including an unrecognized one, which changes nothing
                    // above but still deactivates conditions with that name.
                    confirmEventType(fence, etype)
                    break@loop
                }
            }
        }
    }

    /**
     * Confirm event occurrence for the fence with proximity
     *
     */
    internal fun confirmEvent(id: Long, etype: String, proximity: String) { //For beacon events
        // Beacon variant: only fences whose description is "beacon" qualify, and they are cast to
        // BeaconFence. The broadcast name includes the proximity in parentheses.
        val fences = SolbedexDataManager.getInstance().fences
        if (fences != null) {
            loop@ for (fence in fences) {
                if (fence.fenceId == id && fence.description == "beacon") {
                    val beaconFence = fence as BeaconFence
                    // A fence with the right ID but a different proximity does not stop the loop,
                    // so several proximity levels can share one fence ID.
                    if (beaconFence.proximity == proximity) {
                        when (etype) {
                            "entry" -> {
                                beaconFence.setInside(true)
                                val i = Intent()
                                val action = "SolbedexEventEnter"
                                i.action = action
                                i.putExtra(
                                    "SolbedexLocationName",
                                    fence.name + "(" + beaconFence.proximity + ")"
                                )
                                i.setPackage(mCtx.packageName)
                                mCtx.sendBroadcast(i)
                            }
                            "exit" -> {
                                beaconFence.setInside(false)
                                val i = Intent()
                                val action = "SolbedexEventExit"
                                i.action = action
                                i.putExtra("SolbedexLocationName", fence.name + "(" + beaconFence.proximity + ")")
                                i.setPackage(mCtx.packageName)
                                mCtx.sendBroadcast(i)
                            }
                            "dwell" -> {
                                beaconFence.resetDwellTriggered()
                                beaconFence.setInside(true)
                                val i = Intent()
                                val action = "SolbedexEventDwell"
                                i.action = action
                                i.putExtra("SolbedexLocationName", fence.name + "(" + beaconFence.proximity + ")")
                                i.setPackage(mCtx.packageName)
                                mCtx.sendBroadcast(i)
                            }
                        }
                        confirmEventType(fence, etype)
                        break@loop
                    }
                }
            }
        }
    }

    /**
     * Confirms event type according to fences
     *
     */
    private fun confirmEventType(fence: Fence, etype: String) {
        // Deactivates every condition named after the confirmed event. handleFences skips a fence
        // once none of its conditions remain active.
        for (condition in fence.conditions) {
            if (condition.name == etype) condition.updateInside(false)
        }
    }

    /**
     * Calculating crossing of two lines
     *
     */
    private fun crossingLines(geometry1: Geometry, geometry2: Geometry): Boolean { //Crossing of previous and current position of device with fence
        // True when the fence geometry touches the path from the previous fix to the current one.
        return geometry1.intersects(geometry2)
    }

    /**
     * Advances retryAttempts, capped at 3, then returns the matching delay: first call 30, second
     * 180, and from the third onward always 1800.
     */
    internal val attemptRetryInverval: Int get() {
        if (this.retryAttempts < 3) {
            this.retryAttempts = this.retryAttempts + 1
        }
        return retryIntervals[this.retryAttempts - 1]
    }

    /**
     * Getting fences according to device location
     *
     */
    internal fun getFences(location: Location, radius: Int) {
        if (devMode) Log.d(TAG, "Getting SolbeDex fences...")
        // Requests fences around the given location with the stored install ID; FenceCallback
        // handles the response. Without network, it retries via retryFencesAfterDelay after the
        // current back-off delay.
        if (DeviceStatus.isNetworkAvailable(mCtx)) {
            val solbedexService = retrofit.create(
                SolbedexApi::class.java
            )
            val installId = SolbedexSettings.getInstance(mCtx).installId
            solbedexService.getLocations(
                "/install/location",
                installId,
                location.latitude,
                location.longitude,
                radius.toFloat()
            ).enqueue(FenceCallback(this))
        } else {
            if (devMode) Log.d(TAG, "No internet connection!")

            val retryInterval: Int = attemptRetryInverval
            if (devMode) Log.d(TAG, "Getting fences after $retryInterval" + " seconds")


            // The retry coroutine is not tracked by any field, so onStopped does not cancel it.
            GlobalScope.async {
                retryFencesAfterDelay(this@SolbedexService, retryInterval)
            }
        }
    }

    /**
     * Getting install ID for the device
     *
     */
    internal fun getInstallID(appKey: String, instanceID: String) {
        // Registers the device with the app key, instance ID and hardware details;
        // InstallIdCallback handles the reply. Without network, it retries through
        // retryInstallIdAfterDelay using the same back-off counter as getFences.
        if (devMode) Log.d(TAG, "Getting Install ID...")
        if (DeviceStatus.isNetworkAvailable(mCtx)) {
            val solbedexService = retrofit.create(SolbedexApi::class.java)
            // The app key is only ever logged as a mask, or as empty when unset.
            if (devMode) Log.d(TAG, "appKey:" + if (appKey.isEmpty()) "" else "***")
            if (devMode) Log.d(TAG, "instanceId:$instanceID")
            if (devMode) Log.d(TAG, "Build.MANUFACTURER:" + Build.MANUFACTURER)
            if (devMode) Log.d(TAG, "Build.MODEL:" + Build.MODEL)
            if (devMode) Log.d(
                TAG,
                "UtilFunctions.getTotalMemorySize(mCtx):" + DeviceStatus.getTotalMemory(mCtx)
            )
            if (devMode) Log.d(TAG, "String.valueOf(Build.VERSION.SDK_INT):" + Build.VERSION.SDK_INT)
            val installId: Call<InstallIdResponse> = solbedexService.getInstallId(
                "/install", InstallRequest(
                    appKey, instanceID,
                    Build.MANUFACTURER,
                    Build.MODEL,
                    DeviceStatus.getTotalMemory(mCtx),
                    "Android",
                    Build.VERSION.SDK_INT.toString()
                )
            )
            if (devMode) Log.d(TAG, "Request:$solbedexService")
            installId.enqueue(InstallIdCallback(this, appKey, instanceID))
        } else {
            if (devMode) Log.d(TAG, "No internet connection!")

            val retryInterval = attemptRetryInverval
            if (devMode) Log.d(TAG, "Getting Install ID after $retryInterval seconds")
            GlobalScope.async {
                retryInstallIdAfterDelay(this@SolbedexService, retryInterval, appKey, instanceID)
            }

        }
    }


    /**
     * Get list of solbedex points for a geometry
     *
     */
    internal fun getLocationPointsForView(locationShape: Geometry?): List<SolbedexGeometryItem> {
        // Converts each sub-geometry into a SolbedexGeometryItem indexed by position, mapping y to
        // latitude and x to longitude. Consecutive duplicate points are removed, and a null shape
        // yields an empty list.
        val polygons = ArrayList<SolbedexGeometryItem>()
        if (locationShape != null) {
            for (i in 0 until locationShape.numGeometries) {
                val points = ArrayList<Location>()
                val geometry = locationShape.getGeometryN(i)
                val coordinates = CoordinateArrays.removeRepeatedPoints(geometry.coordinates)
                for (cord in coordinates) {
                    // The Location provider string is just the formatted coordinates; only
                    // latitude and longitude are used afterwards.
                    val l = Location(cord.y.toString() + "," + cord.x)
                    l.latitude = cord.y
                    l.longitude = cord.x
                    points.add(l)
                }
                val item = SolbedexGeometryItem(i, points)
                polygons.add(item)
            }
        }
        return polygons
    }

    /**
     * Smallest remaining cooldown across conditions whose dwellCounter is 0 or more, plus
     * minInterval. For example, dwellSeconds 60 and dwellCounter 50 give 10 + 5 = 15 s. A negative
     * remainder floors to 0, which gives 5. With no such condition the result is Int.MAX_VALUE.
     */
    private fun getTimeBeforeCooldownPass(): Int {
        val fences = SolbedexDataManager.getInstance().fences
        var minValue = Int.MAX_VALUE
        if (fences != null) {
            for (fence in fences) {
                if (fence.conditions != null) {
                    for (condition in fence.conditions) {
                        if (condition.dwellCounter >= 0) {
                            val cooldownLeft = condition.dwellSeconds - condition.dwellCounter
                            if (cooldownLeft < minValue) minValue = cooldownLeft
                        }
                    }
                }
            }
        }
        if (minValue < 0) minValue = 0
        if (minValue < Int.MAX_VALUE) {
            minValue = minValue + minInterval
        }
        return minValue
    }

    /**
     * Smallest remaining dwell time over fences already entered. With no fences or no qualifying
     * condition, the result is Int.MAX_VALUE, which does not cap the interval.
     */
    private fun getTimeBeforeDwell(): Int { //Time before dwell event
        var minValue: Int
        val fences = SolbedexDataManager.getInstance().fences
        minValue = Int.MAX_VALUE
        if (fences != null) {
            for (fence in fences) {
                if (fence.isInside) {
                    if (fence.conditions != null) {
                        for (condition in fence.conditions) {
                            if (condition.name == "dwell" && condition.isEnabled && condition.isInside) {
                                // Only enabled, active dwell conditions of fences already entered
                                // count. Dwell window (type) 120 minus dwellCount 100 leaves 20
                                // seconds. A passed dwell floors at 0.
                                val dwellLeft = condition.type - fence.dwellCount
                                if (dwellLeft < minValue) minValue = dwellLeft
                            }
                        }
                    }
                }
            }
        }
        if (minValue < 0) minValue = 0
        return minValue
    }

    /**
     * Each bad fix raises the count and immediately recomputes gpsPriority.
     */
    private fun increaseAccuracyBadCounter() {
        badAccuracyCount++
        changeAccuracy()
    }

    /**
     * Initialisation of all services and variables
     *
     */
    internal fun init() {
        // devMode is read first because every later log line in the worker is gated on it.
        devMode = SolbedexSettings.getInstance(mCtx).isDevMode

        // Builds the global SolbeDex instance from the stored app key when it is missing, so the
        // rest of the worker can rely on it.
        if (!SolbeDex.isCreated()) { //If our global SolbeDex instance does not exist
            if (devMode) Log.d(TAG, "SolbeDex instance is not running. Creating now...")
            SolbeDex.Builder(
                applicationContext,
                SolbedexSettings.getInstance(mCtx).appKey,
                null
            ).build()
        }

        if (devMode) Log.d(TAG, "Creating Job service...")
        if (devMode) Log.d(TAG, "Dev Mode is ON.")

        // Starts at priority 2; calculateIntervalAndAccuracy and changeAccuracy adjust it later.
        SolbedexSettings.getInstance(mCtx).gpsPriority = 2

        SolbedexDataManager.getInstance()

        // Below Lollipop, GPS updates go through an AlarmManager broadcast to SolbedexGPSManager.
        // The PendingIntent kept here is the one cancelGPSUpdate removes. The intent is also sent
        // once, both globally and locally.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { // Legacy
            val gpsIntent = Intent(mCtx, SolbedexGPSManager::class.java)
            gpsUpdateIntent = PendingIntent.getBroadcast(mCtx, 0, gpsIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            mCtx.sendBroadcast(gpsIntent)
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(gpsIntent)
        }

        // FenceUpdateTask runs every second after a 1 s delay on the Timer's own thread, until
        // onStopped cancels it.
        dwellTimerTask = FenceUpdateTask()
        dwellTimer = Timer()
        dwellTimer?.schedule(dwellTimerTask, 1000, 1000)
    }

    /**
     * Initialisation of tracking and update-related services
     *
     */
    internal fun initTracking() {
        // The first GPS update fires after 1 s; label 5 only tags the log line.
        if (devMode) Log.d(TAG, "Initialising tracking services...")
        setGPSUpdate(1, 5)
    }

    /**
     * Device installation: Install ID and corresponding fences
     *
     */
    private fun installDevice() {
        // Without an app key nothing is requested. A negative install ID means the device still
        // has to register; otherwise only the fences are refreshed.
        val appKey: String = SolbedexSettings.getInstance(mCtx).appKey
        val instanceId: String = SolbedexSettings.getInstance(mCtx).instanceId
        if (appKey.isEmpty()) {
            if (devMode) Log.d(TAG, "You haven't set your application key...")
        } else {
            if (SolbedexSettings.getInstance(mCtx).installId < 0) {
                if (devMode) Log.d(TAG, "Install ID is not set")
                getInstallID(appKey, instanceId)
            } else {
                if (devMode) Log.d(TAG, "Install ID is set")
                updateFences()
            }
        }
    }

    /**
     * True until recognition or handleFences switches the state to idle.
     */
    internal fun isActivityMoving(): Boolean {
        return activityState == ActivityTransitionManager.ActivityState.STATE_MOVING
    }

    /**
     * Runs RepeatDelayLambda on GlobalScope and returns its Job, so the caller can keep it and
     * cancel it.
     */
    internal fun lockWorker(): Job {
        return GlobalScope.launch {
            RepeatDelayLambda(this@SolbedexService)()
        }

    }

    internal fun onStart() {
        // Must run before cancelGPSUpdate is useful, since only this assigns alarmManager.
        alarmManager = mCtx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (devMode) Log.d(TAG, "Android SDK Version: " + Build.VERSION.SDK_INT)

        // Check GPS
        if (!DeviceStatus.isGpsEnabled(mCtx)) {
            if (devMode) Log.d(TAG, "GPS is not enabled!")
        }

        // Check Bluetooth support
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (!DeviceStatus.isBluetoothReady(mCtx)) {
                if (devMode) Log.d(TAG, "Bluetooth is not enabled!")
            }
        } else {
            if (devMode) Log.d(TAG, "Your phone is not compatible with Bluetooth LE")
            // Below Jelly Bean MR2 there is no BLE support, so the registered service callback, if
            // any, receives a BLE_ERROR. Tracking continues anyway.
            if (SolbedexSettings.getInstance(mCtx).serviceCallback != null) SolbedexSettings.getInstance(
                mCtx
            ).serviceCallback.onError(
                SolbedexError(
                    SolbedexError.ErrorCode.BLE_ERROR,
                    "BLE is not supported"
                )
            )
        }

        // Registration or a fence refresh is started before onStarted is reported, but it
        // completes asynchronously.
        installDevice()

        if (SolbedexSettings.getInstance(mCtx).serviceCallback != null) SolbedexSettings.getInstance(
            mCtx
        ).serviceCallback.onStarted()
    }

    /**
     * Ranks proximity from immediate (0) to unknown (3) and checks that the first is at least as
     * close as the second. For example, near against far gives 1 <= 2, which is true. Any other
     * string makes the !! throw NullPointerException.
     */
    private fun proximityLessOrEquals(proximity1: String, proximity2: String): Boolean {
        val proxMap: HashMap<String, Int> = HashMap()
        proxMap["immediate"] = 0
        proxMap["near"] = 1
        proxMap["far"] = 2
        proxMap["unknown"] = 3
        val intComparableproximity1 = proxMap[proximity1]!!
        val intComparableproximity2 = proxMap[proximity2]!!
        return intComparableproximity1 <= intComparableproximity2
    }

    /**
     * A good fix clears the bad-fix count and restores gpsPriority 1 through changeAccuracy.
     */
    private fun resetAccuracyBadCounter() {
        badAccuracyCount = 0
        changeAccuracy()
    }

    /**
     *  Reset bad accuracy interval to the minimum value
     *
     */
    private fun resetBadAccuracyInterval() {
        badAccuracyInterval = 0
    }

    /**
     * Schedules GPS update in certain seconds
     *
     */

    internal fun setGPSUpdate(newTimeoutSeconds: Int, label: Int) {
        // label appears only in the debug log and tells the call sites apart. The timeout is in
        // seconds.
        if (devMode) Log.d(TAG, "Starting GPS update after $newTimeoutSeconds sec, label $label")

        // Lollipop and later schedule through GpsUpdateJobLambda; older versions use
        // GpsAlarmLambda with the AlarmManager path prepared in init.
        runWithDifferenseApi(Build.VERSION_CODES.LOLLIPOP, { GpsUpdateJobLambda(this, newTimeoutSeconds)() }, { GpsAlarmLambda(this, newTimeoutSeconds)() })
    }

    private fun setIdleState() {
        activityState = ActivityTransitionManager.ActivityState.STATE_IDLE
    }

    /**
     * Activity state handlers
     *
     */
    private fun setMovingState() {
        activityState = ActivityTransitionManager.ActivityState.STATE_MOVING
    }

    /**
     *  ------------------------ BEACONS ---------------------
     * Starts (again) beacon update
     *
     */
    private fun startBeaconUpdate() {
        // Starts SolbedexBeaconManager only if it is not already running, as a foreground service
        // from Android O onward. It blocks observations until the next beacon update broadcast and
        // announces BEACON_SCAN with scanning=true.
        if (!beaconUpdating) {
            beaconUpdating = true
            beaconScanAllowed = false
            if (devMode) Log.d(TAG, "Starting beacon update")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mCtx.startForegroundService(Intent(mCtx, SolbedexBeaconManager::class.java))
            } else {
                mCtx.startService(Intent(mCtx, SolbedexBeaconManager::class.java))
            }
            SolbedexDataManager.getInstance().scanning = true
            val i = Intent()
            i.action = BEACON_SCAN
            i.putExtra("scanning", true)
            i.setPackage(mCtx.packageName)
            mCtx.sendBroadcast(i)
        }
    }

    /**
     * Clears initLocation and asks for a fix in 5 s. That fix then arrives as a new init location,
     * which triggers getFences.
     */
    private fun updateFences() {
        fenceUpdateRequested = true
        SolbedexDataManager.getInstance().initLocation = null //this will trigger fences update
        setGPSUpdate(minInterval, 7)
        if (devMode) Log.d(TAG, "Updating fences after $minInterval" + "s")
    }

    /**
     * Sends the current instance ID and device details to the install's URL; InstanceIdCallback
     * handles the reply. Unlike getFences, there is no retry when offline.
     */
    private fun updateInstanceId(instanceID: String, installID: Long) {
        if (devMode) Log.d(TAG, "Updating Instance ID...")
        if (DeviceStatus.isNetworkAvailable(mCtx)) {
            val solbedexService = retrofit.create(
                SolbedexApi::class.java
            )
            val url = "/install/$installID/"
            solbedexService.updateInstanceId(
                url, InstanceIdRequest(
                    instanceID,
                    Build.MANUFACTURER,
                    Build.MODEL,
                    DeviceStatus.getTotalMemory(mCtx),
                    "Android",
                    Build.VERSION.SDK_INT.toString()
                )
            ).enqueue(InstanceIdCallback(this))
        } else {
            if (devMode) Log.d(TAG, "No internet connection!")
        }
    }
/////////////////////////////////////  CLASSES //////////////////////////////////////////////////////

    inner class ServiceReceiver : BroadcastReceiver() {

        /**
         * Dispatches on the broadcast action and ignores a null action. Every branch either runs
         * the fence coroutines or schedules another GPS update, so tracking keeps going.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (devMode) Log.d(TAG, "Received broadcast: $action")
            when (intent.action ?: return) {
                UPDATE_FENCES -> {
                    if (devMode) Log.d(TAG, "------- Updating fences -------")
                    updateFences()
                }

                "BroadcastCurrentLocation" -> {
                    val initialLocation = SolbedexDataManager.getInstance().initLocation
                    val currentLocation = SolbedexDataManager.getInstance().getCurrentLocation()
                    if (initialLocation != null && currentLocation != null) {

                        val previousFenceDistance = currentLocation.distanceTo(initialLocation)
                        if (devMode) Log.d(
                            TAG,
                            "------- New location = " + currentLocation.latitude + ", " + currentLocation.longitude + "; Distance from initial location = " + previousFenceDistance + "m -------"
                        )
                        // Allows the next calculateIntervalAndAccuracy call to consume this fix.
                        locationUpdated = true
                        val accuracy =
                            currentLocation.accuracy //Current GPS position accuracy in meters
                        // A good fix resets both bad-accuracy back-offs and processes fences. A
                        // bad fix raises the counter and waits 10 s longer each time, up to 200 s;
                        // for example, the third bad fix in a row waits 30 s.
                        if (accuracy < maxAccuracy) { // If GPS accuracy is good
                            resetBadAccuracyInterval() // Set bad accuracy interval to minimum
                            resetAccuracyBadCounter() // Set bad accuracy counter to minimum

                            // runBlocking holds onReceive until fencesCoroutine finishes, so fence
                            // handling completes before the next broadcast is processed.
                            runBlocking {
                                fencesCoroutine()
                            }
                        } else {
                            if (devMode) Log.d(
                                TAG,
                                "GPS accuracy is bad ($accuracy" + "m), waiting for next GPS update..."
                            )
                            increaseAccuracyBadCounter()
                            badAccuracyInterval = calculateBadAccuracyUpdateTime()
                            setGPSUpdate(badAccuracyInterval, 9)
                        }
                    } else {
                        if (devMode) Log.d(
                            TAG,
                            "initLocation or currentLocation are null, waiting for next GPS update..."
                        )
                        // Without both locations, polling continues at the last computed interval.
                        setGPSUpdate(interval, 10)
                    }
                }

                "BroadcastInitLocation" -> {
                    val newInitialLocation = SolbedexDataManager.getInstance().initLocation
                    if (newInitialLocation != null) {
                        if (devMode) Log.d(
                            TAG,
                            "------- New INIT location = " + newInitialLocation.latitude + ", " + newInitialLocation.longitude + " -------"
                        )
                        // A fresh init location triggers a fence request with the 10000 m radius.
                        // With a null one, polling simply continues.
                        this@SolbedexService.getFences(newInitialLocation, fenceRadius)
                    } else {
                        if (devMode) Log.d(
                            TAG,
                            "initLocation or currentLocation are null, waiting for next GPS update..."
                        )
                        setGPSUpdate(interval, 8)
                    }
                }

                "BroadcastBeaconUpdate" -> {
                    if (devMode) Log.d(TAG, "------- New beacon update -------")
                    // A finished beacon scan allows observations again before the fences are
                    // refreshed with the new beacon data.
                    if (!beaconScanAllowed) beaconScanAllowed = true
                    val tempFences = SolbedexDataManager.getInstance().fences
                    if (tempFences != null) {

                        runBlocking {
                            fencesRefreshCoroutine()
                        }
                    }
                }

                NEW_INSTANCE_ID -> {
                    if (devMode) Log.d(TAG, "------- New instance id -------")
                    val instanceID = SolbedexSettings.getInstance(mCtx).instanceId
                    Log.d(TAG, "Instance ID: $instanceID")
                    val installID = SolbedexSettings.getInstance(mCtx).installId
                    // Only an installed device, with a non-negative install ID, pushes a new
                    // instance ID. Before that, getInstallID already sends the instance ID.
                    if (installID >= 0) {
                        updateInstanceId(instanceID, installID)
                    }
                }
            }
        }
    }

    /**
     * Returns success immediately. All setup runs in a GlobalScope coroutine that outlives doWork.
     */
    override fun doWork(): Result {

        GlobalScope.launch {
            serviceSetupCoroutine()
        }

        return Result.success()
    }

    /**
     * Grows by 20 s per pass without a recognition wait, capped at 60: 0, 20, 40, 60, then it
     * stays at 60. It returns to 0 when the activity-recognition path is taken.
     */
    var trigerEventTime = 0
    var trigerEventStep = 20 // in seconds
    val trigerEventMaxTime = 60 //in seconds


    /**
     * One pass over all fences for the current fix. It computes distances and events, publishes
     * the minimum distance, toggles beacon scanning and activity recognition, sends an observation
     * if an event fired, and otherwise schedules the next GPS update. A current location must
     * exist; a previous location is needed only for line fences and crossings.
     */
    internal suspend fun handleFences() {
        hasExitEvent = false // Set when a fence with an exit event is within its radius
        val dataManager: SolbedexDataManager = SolbedexDataManager.getInstance()
        val currentLocation: Location? = dataManager.getCurrentLocation()
        val previousLocation: Location? = dataManager.previousLocation
        val tempFences: Array<Fence>? = dataManager.fences
        val tempBeacons: ArrayList<ScannedBeacon>? = dataManager.beacons
        // These per-pass results are reset first, so nothing from an earlier pass leaks into this
        // one.
        minDistance = Double.MAX_VALUE // Resetting min dist
        lineCrossed = false // Resetting audit if we crossed a line
        if (devMode) Log.d(TAG, "Handling fences...")
        //Create current location point
        val longitude: Double = currentLocation!!.longitude
        val latitude: Double = currentLocation.latitude
        // WKT uses x y order, so longitude comes first.
        val text = "POINT ($longitude $latitude)"
        val reader = WKTReader()
        val geometry: Geometry? = try {
            reader.read(text)
        } catch (e: ParseException) {
            e.printStackTrace()
            val params: HashMap<String, String> = HashMap()
            params["location_text"] = text
            ExceptionReporter.report(mCtx, retrofit, e, params)
            null
        }
        if (devMode) if (tempFences != null) Log.d(
            TAG,
            "Number of fences to handle: " + tempFences.size
        ) else Log.d(
            TAG,
            "Number of fences is null "
        )
        // Without a parsed point or any fences, the else branch at the end only cancels beacons
        // and keeps polling.
        if (geometry != null && tempFences != null && tempFences.size != 0) {
            // Held in a Ref so ObservationSendLambda receives the same mutable flag. It records
            // being inside an already-entered fence with no active dwell.
            val currentLocationIntersectsWithAnyFence = Ref.BooleanRef()
            currentLocationIntersectsWithAnyFence.element = false
            var distance: Double
            var deviceIsInside = false
            var beaconFlag = false
            var eventTriggered = false
            var minimalDistance = Double.MAX_VALUE
            //Create a fence geometry objects and calculate distance
            for (fence in tempFences) {
                if (devMode) Log.d(TAG, "Fence - " + fence.name)
                if (devMode) Log.d(TAG, "    States:")
                if (devMode) Log.d(TAG, "        Entered - " + fence.isInside)
                distance = calculateDistance(fence.geometry, geometry)
                // A fence counts only if at least one of its conditions is active.
                var flag = false
                for (condition in fence.conditions) {
                    if (devMode) Log.d(
                        TAG,
                        "        Event - id(" + condition.id.toString() + ") type(" + condition.name + ") active(" + condition.isInside + ")"
                    )
                    if (condition.isInside) {
                        flag = true
                    }
                    if (condition.name == "exit") {
                        // Any fence with an exit condition and distance minus radius at or below 0
                        // sets hasExitEvent. For example, distance 80 and radius 100 give -20.
                        if (0.0 >= distance - fence.radius.toDouble()) hasExitEvent = true
                    }
                }
                if (!flag) {
                    Log.d(TAG, "There are no active events for this fence! Skipping it...")
                } else {
                    // Point and polygon fences use the distance tests below, line fences a path
                    // crossing, and every other description is treated as a beacon fence.
                    if (fence.description != "point" && fence.description != "polygon") {
                        if (fence.description == "line") {
                            if (devMode) Log.d(
                                TAG,
                                "Distance to " + fence.name + " zone = " + distance
                            )

                            // The path runs from the previous fix to the current one, so the
                            // crossing is found even when neither end lies on the line.
                            val text1 =
                                "LINESTRING (" + previousLocation!!.longitude + " " + previousLocation.latitude + ", " + longitude + " " + latitude + ")"
                            val geometry1 = try {
                                reader.read(text1)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                                val params: HashMap<String, String> = HashMap()
                                params["line_path"] = text1
                                ExceptionReporter.report(mCtx, retrofit, e, params)
                                null
                            }
                            if (geometry1 != null) {
                                val fenceGeometry = fence.geometry
                                if (crossingLines(fenceGeometry, geometry1)) {
                                    lineCrossed = true
                                    if (devMode) Log.d(
                                        TAG,
                                        "====== Triggered event: Crossing " + fence.name + " ======"
                                    )
                                    eventTriggered = true
                                }
                            }
                        } else { // beacons
                            // Beacon fences rely on scanned beacons, matched by major and minor,
                            // rather than on GPS alone. Being within 150 m of one is enough to
                            // start scanning.
                            val beaconFence = fence as BeaconFence
                            if (devMode) Log.d(TAG, "        Proximity: " + beaconFence.proximity)
                            if (distance < beaconDistanceLimit) {
                                if (!beaconFlag) beaconFlag = true
                            }
                            var scannedBeacon: ScannedBeacon? = null
                            if (tempBeacons != null) {
                                for (beacon in tempBeacons) {
                                    if (beaconFence.major == beacon.major
                                        && beaconFence.minor == beacon.minor
                                    ) {
                                        scannedBeacon = beacon
                                        break
                                    }
                                }
                            }
                            var inBeaconRange = false
                            if (scannedBeacon != null) { //Beacon is currently visible
                                val currentBeaconProximity: String = scannedBeacon.proximity
                                val requiredBeaconProximity: String = beaconFence.proximity
                                // In range means the scanned proximity is at least as close as
                                // required and the fence is within 150 m. For example, a required
                                // far and a scanned near match.
                                if (proximityLessOrEquals(
                                        currentBeaconProximity,
                                        requiredBeaconProximity
                                    ) && distance < beaconDistanceLimit
                                ) {
                                    if (!beaconFence.isInside()) {
                                        if (devMode) Log.d(
                                            TAG,
                                            "====== Triggered event: Entered " + fence.name + "(" + beaconFence.proximity + ") ======"
                                        )
                                        eventTriggered = true
                                    }
                                    if (beaconFence.isDwellTriggered()) {
                                        if (devMode) Log.d(
                                            TAG,
                                            "====== Triggered event: Dwelled " + fence.name + "(" + beaconFence.proximity + ") ======"
                                        )
                                        eventTriggered = true
                                    }
                                    inBeaconRange = true
                                    deviceIsInside = true
                                }
                            }
                            // A beacon fence that was entered but is no longer seen in range
                            // triggers an exit.
                            if (!inBeaconRange) {
                                if (beaconFence.isInside()) {
                                    if (devMode) Log.d(
                                        TAG,
                                        "====== Triggered event: Exited " + fence.name + "(" + beaconFence.proximity + ") ======"
                                    )
                                    eventTriggered = true
                                }
                            }
                        }
                    } else {
                        // A point fence is a circle: its radius is subtracted, so 0 or less means
                        // inside. A polygon uses the signed value from calculateDistance directly.
                        if (fence.description == "point") distance -= fence.radius.toDouble()
                        if (devMode) Log.d(TAG, "Distance to " + fence.name + " zone = " + distance)
                        if (distance <= 0.0) {
                            if (!fence.isInside()) {
                                if (devMode) Log.d(
                                    TAG,
                                    "====== Triggered event: Entered " + fence.name + " ======"
                                )
                                eventTriggered = true
                            } else if (!fence.hasActiveDwell()) currentLocationIntersectsWithAnyFence.element =
                                true // Inside an entered fence without an active dwell
                            // A pending dwell triggers an event independently of entry.
                            if (fence.isDwellTriggered()) {
                                if (devMode) Log.d(
                                    TAG,
                                    "====== Triggered event: Dwelled " + fence.name + " ======"
                                )
                                eventTriggered = true
                            }
                            deviceIsInside = true
                            // The magnitude is kept so that being inside still counts as a small
                            // distance for the interval.
                            distance = Math.abs(distance)
                        } else {
                            // An exit needs the margin beyond the fence to exceed the fix
                            // accuracy. For example, a margin of 30 m with 20 m accuracy exits,
                            // but with 40 m accuracy it does not.
                            if (fence.isInside() && distance - currentLocation.accuracy > 0.0) {
                                if (devMode) Log.d(
                                    TAG,
                                    "====== Triggered event: Exited " + fence.name + " ======"
                                )
                                eventTriggered = true
                            }
                        }
                    }
                    // Skipped fences never lower the minimum, so with none active it stays
                    // Double.MAX_VALUE.
                    if (distance < minimalDistance)
                        minimalDistance = distance
                }
            }

            // All fences now have been examined, need to set global min distance
            minDistance = minimalDistance

            // Values at or above half of Double.MAX_VALUE are published as N/A rather than a huge
            // number.
            val truncatedMinDistanceForToString = if (minDistance < Double.MAX_VALUE / 2)
                Math.round(minDistance).toString()
            else "N/A"

            dataManager.minDistance = truncatedMinDistanceForToString
            dataManager.inside = deviceIsInside
            val intent = Intent()
            val action = NEW_DISTANCE
            intent.action = action
            intent.putExtra("distance", truncatedMinDistanceForToString)
            intent.putExtra("inside", deviceIsInside)
            intent.setPackage(mCtx.packageName)
            mCtx.sendBroadcast(intent)

            // Recognition listens only while the device sits inside an entered fence without an
            // active dwell; otherwise it is stopped and the state is set to idle.
            if (canUseActivityRecognition) {
                if (!currentLocationIntersectsWithAnyFence.element) {
                    if (devMode) Log.d(
                        TAG,
                        "Stop activity recognition usage"
                    )
                    ActivityTransitionManager.getInstance(mCtx).stop()
                    setIdleState()
                } else {
                    if (devMode) Log.d(
                        TAG,
                        "Listen activity recognition usage"
                    )
                    ActivityTransitionManager.getInstance(mCtx).start(this)
                }
            }
            //Starting or stopping beacon update
            if (beaconFlag) {
                // Scans while any beacon fence is within 150 m and stops them otherwise.
                startBeaconUpdate()
            } else {
                cancelBeaconUpdate()
            }

            //Server request
            if (eventTriggered && beaconScanAllowed) {
                // Sent only when an event fired and no beacon scan is pending. All currently
                // scanned beacons go with the location.
                val beaconRequestObjs = ArrayList<BeaconRequest>()
                val locationRequest: LocationRequest
                // A crossing is reported at the previous fix, the other end of the path that
                // crossed the line.
                if (!lineCrossed) {
                    if (devMode) Log.d(
                        TAG,
                        "Location: " + currentLocation.latitude + ", " + currentLocation.longitude
                    )
                    locationRequest = LocationRequest(
                        currentLocation.latitude,
                        currentLocation.longitude, currentLocation.accuracy
                    )
                } else {
                    if (devMode) Log.d(
                        TAG,
                        "Location: " + previousLocation!!.latitude + ", " + previousLocation.longitude
                    )
                    locationRequest = LocationRequest(
                        previousLocation!!.latitude,
                        previousLocation.longitude, previousLocation.accuracy
                    )
                }
                if (tempBeacons != null) {
                    for (beacon in tempBeacons) {
                        if (devMode) Log.d(
                            TAG, "Beacon: " + beacon.uuid +
                                    " - Major: " + beacon.major +
                                    " - Minor: " + beacon.minor +
                                    " - Proximity: " + beacon.proximity +
                                    " - TxPower: " + beacon.txPower +
                                    " - RSSI: " + beacon.rssi
                        )
                        beaconRequestObjs.add(
                            BeaconRequest(
                                beacon.uuid,
                                beacon.major,
                                beacon.minor,
                                beacon.proximity,
                                beacon.txPower,
                                beacon.rssi
                            )
                        )
                    }
                }

                // ObservationSendLambda runs on the IO dispatcher and writes its outcome into
                // success, so the launch is joined before that value is read.
                SolbedexSettings.getInstance(mCtx).tags
                    .also { tags ->
                        val success = Ref.BooleanRef()
                        success.element = false
                        val res = GlobalScope.launch(Dispatchers.IO) {
                            ObservationSendLambda(
                                this@SolbedexService,
                                success,
                                locationRequest,
                                tags,
                                beaconRequestObjs,
                                currentLocation,
                                currentLocationIntersectsWithAnyFence
                            )()
                        }
                        // After a successful send this pass returns without scheduling the next
                        // GPS update.
                        res.join()
                        if (success.element) {
                            return
                        }
                    }
            }
            // Using both fences and activity recognition
            if (canUseActivityRecognition && hasExitEvent && currentLocationIntersectsWithAnyFence.element) {
                // Inside an entered fence that has an exit condition, the worker relies on
                // recognition events. It starts a scheduler job only if none is running.
                ActivityTransitionManager.getInstance(mCtx).start(this)
                Log.d(
                    TAG,
                    "Device using activity recognition. Waiting for recognition events..."
                )
                if (gpsScheduler.isJobIdle()) {
                    calculateIntervalAndAccuracy()
                    gpsScheduler.startJob(interval)
                    setGPSUpdate(interval, 50)
                }
                trigerEventTime = 0
            } else {
                Log.d(TAG, "Event_triggered " + eventTriggered + " hasExitEvent " + hasExitEvent)
                // Recomputes the interval from this pass's minimum distance and requests the next
                // fix. The scheduler is then notified that an update was requested.
                if (trigerEventTime + trigerEventStep <= trigerEventMaxTime) trigerEventTime += trigerEventStep
                calculateIntervalAndAccuracy()
                Log.d(
                    TAG,
                    "Request gps update. Cur_location have speed " + currentLocation.speed + " meters/second. Interval " + interval + " sec."
                )
                setGPSUpdate(interval, 32)
                gpsScheduler.onUpdateRequested()
            }
        } else {
            // No usable point or no fences. A moving device starts a job only if the scheduler is
            // idle; otherwise the next fix waits 1800 s.
            cancelBeaconUpdate()
            if (devMode) Log.d(TAG, "Is device moving? " + isActivityMoving())
            if (canUseActivityRecognition && isActivityMoving()) {
                val gpsUpdateJobIdle = gpsScheduler.isJobIdle()
                if (gpsUpdateJobIdle) {
                    calculateIntervalAndAccuracy()
                    gpsScheduler.startJob(interval)
                    setGPSUpdate(interval, 16)
                }
            } else {
                if (devMode) Log.d(
                    TAG,
                    "Device is idle too long inside a fence, decreasing measurement interval for GPS update"
                )
                setGPSUpdate(retryIntervals.get(2), 4)
            }
        }
    }

    /**
     * Ignored without the recognition permission. Idle only records the state; moving records it
     * and, if the GPS scheduler is in idle mode, leaves it and asks for a fix in 1 s.
     */
    override fun onActivityStateChanged(state: ActivityTransitionManager.ActivityState) {
        if (canUseActivityRecognition) {

            when (state) {
                ActivityTransitionManager.ActivityState.STATE_IDLE -> {
                    if (devMode) Log.d(
                        TAG,
                        "ActivityRecognitionManager event: Device is Idle"
                    )
                    setIdleState()
                }
                ActivityTransitionManager.ActivityState.STATE_MOVING -> {
                    setMovingState()
                    if (devMode) Log.d(
                        TAG,
                        "ActivityRecognitionManager event: Device is Moving"
                    )
                    if (gpsScheduler.isIdleMode()) { // Check here if gps is in idle mode
                        gpsScheduler.exitIdleMode()
                        setGPSUpdate(1, 6)
                    }
                }
                else -> {}

            }
        }
    }

    /**
     * Cancels both jobs and the dwell timer. The receiver is unregistered only when a receiver
     * object is set.
     */
    override fun onStopped() {
        updateJob?.cancel()
        workJob?.cancel()
        dwellTimer?.cancel()
        val currentReceiver = receiver
        if (currentReceiver != null) {
            applicationContext.unregisterReceiver(currentReceiver)
            receiverRegistered = false
        }

        super.onStopped()
    }

    /**
     * Runs currentApi on devices with at least minimumApi, deprecatedApi otherwise
     *
     */
    fun <T> runWithDifferenseApi(minimumApi: Int, currentApi: () -> T, deprecatedApi: () -> T) {
        // currentApi runs when the device SDK is at least minimumApi, otherwise deprecatedApi.
        // Either result is discarded.
        if (Build.VERSION.SDK_INT >= minimumApi) {
            currentApi()
            return
        }
        deprecatedApi()
    }

    /**
     * Sends an observation to the server, keeping the CPU awake until it is done
     *
     */
    internal suspend fun sendObservation(
        location: LocationRequest,
        tags: Map<String, String>,
        beacons: Array<BeaconRequest>
    ): Boolean {
        // A partial wake lock keeps the CPU running for the whole post.
        val wakeLock: PowerManager.WakeLock =
            (mCtx.getSystemService(Context.POWER_SERVICE) as PowerManager).run {
                newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag").apply {
                    acquire()
                }
            }
        val sent = Ref.BooleanRef()
        sent.element = false
        // ObservationPostLambda records success in sent; joining waits for it before the lock is
        // released and the value is returned.
        val job = GlobalScope.launch(Dispatchers.IO) {
            ObservationPostLambda(this@SolbedexService, location, beacons, tags, sent)()
        }
        job.join()
        wakeLock.release()
        return sent.element
    }


    companion object {
        /**
         * Broadcast action names used with setPackage so that only this app receives them.
         * UPDATE_FENCES and NEW_INSTANCE_ID are handled by ServiceReceiver.
         */
        const val BEACON_SCAN = "SOLBEDEX_BEACON_SCAN"
        const val NEW_DISTANCE = "SOLBEDEX_NEW_DISTANCE"
        const val NEW_FENCE_LIST = "SOLBEDEX_NEW_FENCE_LIST"
        const val NEW_INSTANCE_ID = "SOLBEDEX_NEW_INSTANCE_ID"
        const val NEW_INTERVAL = "SOLBEDEX_NEW_INTERVAL"
        const val REPORT_SENT = "SOLBEDEX_REPORT_SENT"
        const val UPDATE_FENCES = "SOLBEDEX_UPDATE_FENCES"
    }
}
