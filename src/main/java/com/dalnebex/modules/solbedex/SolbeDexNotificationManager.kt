/*
 * Turns SolbeDex action data into system notifications. dataReceived pulls string fields out of
 * the data, then in a GlobalScope coroutine picks a target Intent. When ARCore is supported, the
 * target is the AR screen with coordinates and image. Otherwise it is HomeActivity with either a
 * gift id or a voucher id. Every path, sendTestNotification included, ends in sendNotification.
 * That method wraps the Intent in a PendingIntent, sets up the channel on Android O and later, and
 * posts the notification under a fresh id from NotificationID.
 */
package com.dalnebex.modules.solbedex

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import com.solbedex.classes.SolbedexActionData
import com.dalnebex.App
import com.dalnebex.R
import com.dalnebex.modules.ar.ArScreen
import com.dalnebex.modules.home.HomeActivity
import com.google.ar.core.ArCoreApk
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Turns SolbeDex action data into system notifications. The destination is the AR screen or
 * HomeActivity, depending on whether ARCore is installed.
 */
object SolbeDexNotificationManager {

    /**
     * The channel id and name are only used on Android O and later, where every notification must
     * name a channel.
     */
    private var NOTIFICATION_CHANNEL_ID = "SolbeDexNotificationChannelID"
    private val NOTIFICATION_CHANNEL_NAME = "SolbeDexNotificationChannelName"

    /**
     * Returns right away. The notification is built and posted later on the coroutine, with
     * App.instance as its context.
     */
    fun dataReceived(solbedexActionData: SolbedexActionData) {
        Log.d("json_push", solbedexActionData.toString())

        // Each value is nullable. A missing key leads to a fallback or skips a branch below, not
        // to an exception here.
        val latitude: String? = solbedexActionData.getValue("latitude")
        val longitude: String? = solbedexActionData.getValue("longitude")
        val text: String? = solbedexActionData.getValue("text")
        val des: String? = solbedexActionData.getValue("description")
        val voucherId: String? = solbedexActionData.getValue("voucher_id")
        val imagePath: String? = solbedexActionData.getValue("imagePath")
        val type: String? = solbedexActionData.getValue("type")
        val giftId: String? = solbedexActionData.getValue("gift_id")

        Log.e("SolbeDexNotificationManager", "voucher_id: " + voucherId)
        Log.e("SolbeDexNotificationManager", "gift_id: " + giftId)

        // GlobalScope is not tied to any screen's lifecycle, so a notification is still posted
        // after the caller is gone.
        GlobalScope.launch {
            fun notification(context: Context) {
                // App.checkArcoreSupport answered at start whether ARCore is installed and supported.
                // The AR notification needs ARCore installed, both coordinates parsing as doubles,
                // and a non-empty imagePath. If any of these fails, nothing is sent. A bad number
                // is caught and only its stack trace is printed.
                if (App.isArCoreSupported) {
                    if (latitude != null && longitude != null) {
                        try {
                            val lat = latitude.toDouble()
                            val lng = longitude.toDouble()

                            if (imagePath != null && imagePath.length != 0) {
                                val instance = Intent(context, ArScreen::class.java)
                                instance.setAction(Random(100).toString()) // your any unique string
                                // The coordinates go in as Doubles, not as the raw strings, so the
                                // AR screen gets numbers that are known to parse.
                                instance.putExtra("lat", lat)
                                instance.putExtra("lng", lng)
                                instance.putExtra("imagePath", imagePath)
                                // The voucher and gift ids are passed even when null, so the
                                // receiver must handle a missing value.
                                instance.putExtra("voucher_id", voucherId);
                                instance.putExtra("gift_id", giftId);
                                if (type != null) {
                                    instance.putExtra("type", type)
                                }
                                // For example, data with no "text" key is titled "Received
                                // Notification". The same fallbacks repeat in the two HomeActivity
                                // branches.
                                val title = if (text != null) text else "Received Notification"
                                val description = if (des != null) des else "You have a new notification!"
                                sendNotification(
                                    context,
                                    instance,
                                    title,
                                    description,
                                    R.drawable.litt_icon_playstore
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else { // Not is AR version

                    // A non-empty gift_id takes priority. The voucher branch below runs when
                    // gift_id is missing or empty.
                    if(giftId != null && giftId.length > 0){
                        val instance = Intent(context, HomeActivity::class.java)
                        instance.setAction(Random(100).toString()) // your any unique string
                        instance.putExtra("gift_id", giftId)
                        // SINGLE_TOP with CLEAR_TOP reuses a HomeActivity already in the task,
                        // clearing any activities above it, so the tap does not stack a second
                        // copy.
                        instance.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                        val title = if (text != null) text else "Received Notification"
                        val description = if (des != null) des else "You have a new notification!"
                        sendNotification(
                            context,
                            instance,
                            title,
                            description,
                            R.drawable.litt_icon_playstore
                        )
                    } else {
                        val instance = Intent(context, HomeActivity::class.java)
                        instance.setAction(Random(100).toString()) // your any unique string
                        // Sent under the key "user_voucher_id", not "voucher_id" as on the AR
                        // path, and possibly null if the data had no voucher_id.
                        instance.putExtra("user_voucher_id", voucherId)
                        instance.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                        val title = if (text != null) text else "Received Notification"
                        val description = if (des != null) des else "You have a new notification!"
                        sendNotification(
                            context,
                            instance,
                            title,
                            description,
                            R.drawable.litt_icon_playstore
                        )
                    }
                }
            }

            notification(App.instance)
        }
    }

    /**
     * Posts a fixed HomeActivity notification with a hard-coded voucher id and type "ar", without
     * needing any SolbeDex data.
     */
    fun sendTestNotification(context: Context) {

        val instance = Intent(context, HomeActivity::class.java)
        instance.setAction(Random(100).toString()) // your any unique string
        instance.putExtra("user_voucher_id", "fb5840ca1-e148-429c-9e74-a3ae2ee699ca")
        instance.putExtra("type", "ar")
        instance.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)


        sendNotification(
            context,
            instance,
            "Received Notification",
            "You have a new notification!",
            R.drawable.litt_icon_playstore
        )
    }


    internal fun sendNotification(
        context: Context,
        i: Intent,
        title: String,
        description: String,
        smallIcon: Int
    ) {
        // FLAG_IMMUTABLE keeps the receiving app from changing the wrapped Intent's extras.
        // Android 12 and later require an explicit mutability flag.
        val pi = PendingIntent.getActivity(
            context,
            Random(100).nextInt(),
            i,
            PendingIntent.FLAG_IMMUTABLE
        )

        val soundUri =
            Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + R.raw.matchlit)

        //Build notification
        val notificationB: Notification.Builder
        notificationB = Notification.Builder(context).setSmallIcon(smallIcon)

        // setAutoCancel removes the notification once it is tapped. The sound set here is what
        // plays below Android O, where there are no channels.
        notificationB.setContentTitle(title).setContentText(description)
            .setTicker(title).setWhen(System.currentTimeMillis()).setAutoCancel(true).setSound(
            soundUri
        )
            .setContentIntent(pi)


        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // From Android O, sound, lights and vibration come from the channel, not from the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            // IMPORTANCE_HIGH lets the system show the notification as a heads-up banner with
            // sound.
            val notificationChannel =
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // The values alternate off and on in milliseconds: wait 500, vibrate 500, wait 500.
            notificationChannel.vibrationPattern = longArrayOf(500, 500, 500)
            notificationChannel.setSound(soundUri, audioAttributes)
            notificationB.setChannelId(NOTIFICATION_CHANNEL_ID)
            notificationB.setChannelId(NOTIFICATION_CHANNEL_ID)
            // Creating a channel that already exists does not change its sound, lights or
            // vibration. Later edits to those settings here only reach fresh installs or a renamed
            // channel id.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // A new id for each post means earlier notifications are kept, not replaced.
        val notificationId = NotificationID.id
        Log.e("SolbeDexNotificationManager", "NotificationID.id: " + notificationId)
        notificationManager.notify(notificationId, notificationB.build())
    }

    /**
     * The ids restart with each process. The first id is 1, then 2, and so on. AtomicInteger keeps
     * concurrent coroutines from getting the same id.
     */
    private object NotificationID {
        private val c = AtomicInteger(0)

        internal val id: Int
            get() = c.incrementAndGet()
    }
}
