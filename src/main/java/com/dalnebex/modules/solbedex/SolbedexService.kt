package com.dalnebex.modules.solbedex

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.SystemClock
import android.preference.PreferenceManager

import androidx.core.content.ContextCompat

import com.solbedex.SolbeDex
import com.solbedex.SolbedexUserService
import com.solbedex.classes.SolbedexActionBasic
import com.solbedex.classes.SolbedexActionData
import com.solbedex.classes.SolbedexFenceView
import com.dalnebex.R
import com.dalnebex.modules.home.HomeActivity

import java.util.ArrayList

class SolbedexService : SolbedexUserService() {

    companion object {

        const val ACTION_SERVICE = "service_state"
        const val ACTION_FOREGROUND = "foreground_state"
        /**
         * Builds an explicit intent for this service tagged with ACTION_FOREGROUND and starts it
         * through ContextCompat.startForegroundService, which calls startForegroundService on API
         * 26 and later and startService on earlier versions.
         */
        fun setForeground(context: Context) {
            Intent(context, SolbedexService::class.java).apply {
                action = ACTION_FOREGROUND
            }.also {
                ContextCompat.startForegroundService(context, it)
            }
        }

        /**
         * Sends the same kind of start request as setForeground; the only difference between the
         * two calls is the ACTION_SERVICE action string.
         */
        fun disableForeground(context: Context) {
            Intent(context, SolbedexService::class.java).apply {
                action = ACTION_SERVICE
            }.also {
                ContextCompat.startForegroundService(context, it)
            }
        }
    }

    /**
     * A new Intent for HomeActivity is built on every read of this property.
     */
    override val notificationIntent: Intent? get() {
        return Intent(this, HomeActivity::class.java)
    }

    override val notificationTitle: String get() {
        return "Live Deal Finder is running"
    }

    override val notificationSmallIconId: Int? get() {
        return R.drawable.litt_gradient_noti
    }

    /**
     * Scan state changes are forwarded to SolbedexManager as they arrive.
     */
    override fun beaconScan(scanning: Boolean) {
        SolbedexManager.beaconScanChanged(scanning)
    }

    override fun onDestroy() {
        // SolbeDex is stopped before the restart alarm is set and before the base class tears down.
        SolbeDex.stop()

        // Before Android O, schedule this service to be started again once it is destroyed
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val restartSolbeDexServiceIntent =
                Intent(applicationContext, this.javaClass)
            // FLAG_ONE_SHOT lets this PendingIntent fire only once, and request code 1 identifies
            // it among this app's service PendingIntents.
            val restartSolbeDexServicePendingIntent = PendingIntent.getService(
                applicationContext, 1, restartSolbeDexServiceIntent, PendingIntent.FLAG_ONE_SHOT
            )

            val alarmService = getSystemService(ALARM_SERVICE) as AlarmManager

            // ELAPSED_REALTIME counts time since boot and does not wake a sleeping device; for
            // example, if elapsedRealtime() is 120000 ms, the restart is due at 125000 ms.
            alarmService.set(
                AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 5000L, restartSolbeDexServicePendingIntent
            )
        }

        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        val sp = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // getString may return null, so each value is coerced to an empty string.
        val userId = sp.getString("user_id", "") ?: ""
        val age = sp.getString("age", "") ?: ""
        val gender = sp.getString("gender", "") ?: ""
        // The manager starts only when a user id is stored; age and gender are passed through even
        // when they are empty.
        if (userId.isNotEmpty()) {
            SolbedexManager.start(userId, age, gender)
        }
    }

    /**
     * Basic actions are deliberately ignored here.
     */
    override fun solbedexActionBasic(solbedexActionBasic: SolbedexActionBasic) {
    }

    /**
     * Data actions go to the notification manager, while location, fence and distance updates go
     * to SolbedexManager.
     */
    override fun solbedexActionData(solbedexActionData: SolbedexActionData) {
        SolbeDexNotificationManager.dataReceived(solbedexActionData)
    }

    override fun newInitLocation(location: Location) {
        SolbedexManager.initLocationChanged(location)
    }

    override fun newFenceList(fences: ArrayList<SolbedexFenceView>) {
        SolbedexManager.fenceListChanged(fences)
    }

    override fun newDistance(distance: String, inside: Boolean) {
        SolbedexManager.distanceChanged(distance, inside)
    }
}
