package com.solbedex

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.solbedex.classes.SolbedexActionBasic
import com.solbedex.classes.SolbedexActionData
import com.solbedex.classes.SolbedexFenceView

import java.util.Timer

/**
 * Solbedex abstract service class
 */
abstract class SolbedexUserService: Service() {

    companion object {

        /**
         * scope for changing service to foreground
         *
         * See: [onStartCommand]
         */
        const val ACTION_FOREGROUND = "foreground_state"

        /**
         * scope for changing service to background
         *
         * See: [onStartCommand]
         */
        const val ACTION_SERVICE = "service_state"
    }

    /**
     * Also used as the channel id, so the builder and createNotificationChannel must use this same
     * value.
     */
    private val notificationChannelId = "Solbedex update location"

    /**
     * Abstract get fw notification small icon object
     *
     * See: [createForegroundNotification]
     */
    abstract val notificationSmallIconId: Int?


    /**
     * Abstract get notification intent object
     *
     * See: [createForegroundNotification]
     */
    abstract val notificationIntent: Intent?

    /**
     * Abstract get notification title
     *
     * See: [createForegroundNotification]
     */
    abstract val notificationTitle: String?

    /**
     * Abstract function for receiving fence list
     *
     * @param fences received fence list
     *
     * See: [onCreate]
     */
    abstract fun newFenceList(fences: ArrayList<SolbedexFenceView>)

    /**
     * Abstract function for receiving distance to fence
     *
     * @param distance text as string for user fence
     * @param inside user inside fence or outside
     *
     * See: [onCreate]
     */
    abstract fun newDistance(distance:String, inside:Boolean)

    /**
     * Abstract function for receiving action data
     *
     * @param action received action object
     *
     * See: [onCreate]
     */
    abstract fun solbedexActionData(action: SolbedexActionData)

    /**
     * Abstract function for receiving action basic
     *
     * @param action received action object
     *
     * See: [onCreate]
     */
    abstract fun solbedexActionBasic(action: SolbedexActionBasic)

    /**
     * Abstract function for receiving initial location
     *
     * @param location received initial location
     *
     * See: [onCreate]
     */
    abstract fun newInitLocation(location: Location)


    /**
     * Abstract function for receiving scanning state
     *
     * @param scanning received scanning state
     *
     * See: [onCreate]
     */
    abstract fun beaconScan(scanning:Boolean)


    /**
     * Starts true so that a start with no action shows the foreground notification. This includes
     * a START_STICKY restart, which delivers a null intent.
     */
    private var foreground = true
    /**
     * Fires once, 1000 * 60 * 5 = 300000 ms after onCreate. If onDestroy cancels the timer before
     * then, the worker is never enqueued.
     */
    private val timer = Timer()

    /**
     * One receiver per service instance. The same object must be passed to unregisterReceiver in
     * onDestroy.
     */
    private val actionReceiver: BroadcastReceiver = SolbedexActionReceiver(this)

    override fun onBind(intent: Intent): IBinder? { return null }

    override fun onCreate() {
        super.onCreate()

        val bIntentFilter = IntentFilter()
        bIntentFilter.addAction("BroadcastInitLocation")
        bIntentFilter.addAction("SOLBEDEX_NEW_DISTANCE")
        bIntentFilter.addAction("SOLBEDEX_BEACON_SCAN")
        bIntentFilter.addAction("SOLBEDEX_NEW_FENCE_LIST")
        bIntentFilter.addAction("SolbedexActionData")
        bIntentFilter.addAction("SolbedexActionBasic")

        // Registered on the application context with RECEIVER_NOT_EXPORTED, so only broadcasts
        // from this app arrive. onDestroy unregisters from the same context.
        applicationContext.registerReceiver(actionReceiver, bIntentFilter,
            Context.RECEIVER_NOT_EXPORTED)

        // enqueue the worker after five minutes
        timer.schedule(WorkerEnqueueTask(this), 1000 * 60 * 5.toLong())
    }

    override fun onDestroy() {
        // Each cleanup step has its own try, so a failure in one still lets the other run and
        // super.onDestroy be reached. Unregistering a receiver that is not registered is one such
        // failure.
        try {
            timer.cancel()
        } catch (ignore: Exception) {}

        try {
            applicationContext.unregisterReceiver(actionReceiver)
        } catch (ignore: Exception) {}

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Any other action, or none, keeps the previous mode.
        when (intent?.action) {
            ACTION_FOREGROUND -> { foreground = true }
            ACTION_SERVICE -> { foreground = false }
        }

        // Below API 26 only the flag is stored and the mode does not change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (foreground) {
                createForegroundNotification()
            } else {
                // true also removes the foreground notification.
                stopForeground(true)
            }

        }

        // Asks the system to recreate the service after it is killed. The restart intent is null,
        // so the action check above matches nothing.
        return START_STICKY
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createForegroundNotification() {

        // All three values are needed. If any is null, startForeground is never called.
        if (notificationSmallIconId != null && notificationIntent != null && notificationTitle != null) {
            createNotificationChannel()

            val pendingIntent: PendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

            // Already checked non-null above; this only unwraps it to an Int.
            notificationSmallIconId?.also { smallIcon ->
                val builder = NotificationCompat.Builder(this, notificationChannelId)
                    .setContentTitle(notificationTitle)
                    .setSmallIcon(smallIcon)
                    .setContentIntent(pendingIntent)

                val notification: Notification = builder.build()

                startForeground(createNotificationId(), notification)
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates it, so this can run on every
            // foreground start. IMPORTANCE_MIN keeps the notification silent.
            val channel = NotificationChannel(
                notificationChannelId,
                "Location service", NotificationManager.IMPORTANCE_MIN
            )
            val notificationManager =
                getSystemService(
                    NotificationManager::class.java
                )
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun createNotificationId(): Int {

        // The lower 32 bits of the epoch milliseconds, so each foreground start uses a new id.
        return System.currentTimeMillis().toInt()
    }
}
