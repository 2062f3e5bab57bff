/*
 * Handles Firebase Cloud Messaging callbacks and turns incoming data messages into system
 * notifications. A new token is saved to the ah_firebase preferences, passed to SolbeDex and
 * SendBird, and announced by a local registrationComplete broadcast. A data message is handled
 * only while a non-empty user_id is stored in the default preferences; it then triggers a local
 * pulse broadcast and goes to the SendBird chat path when it carries a sendbird key, otherwise to
 * sendPushNotification, which picks the target screen and extras from push_type. The
 * notificationManager field is assigned in sendSendBirdNotification and read by
 * setupNotificationChannels, so channel setup must run after that assignment.
 */
package com.dalnebex.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solbedex.SolbeDex;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.dalnebex.Constants.PrefConstants;
import com.dalnebex.R;
import com.dalnebex.core.utils.PrefHelper;
import com.dalnebex.models.entities.Brag;
import com.dalnebex.models.entities.Comment;
import com.dalnebex.models.entities.UserProfileData;
import com.dalnebex.modules.chat.ChatActivity;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.wallet.WalletActivity;
import com.dalnebex.utils.PrefrenceUtil;
import com.sendbird.android.SendBird;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    public static final String NOTIFICATION_APP = "litt_jacks_app";
    /**
     * Channel id for SendBird chat notifications on Android O and later; setupNotificationChannels
     * creates a channel using this value as both id and name.
     */
    public static final String NOTIFICATION_LAYER = "litt_jacks_layer";
    public static final int ID_SMALL_NOTIFICATION = 1;
    public static final int NOTIFICATION_ID = 2;
    /**
     * Null until sendSendBirdNotification assigns it; setupNotificationChannels reads it without a
     * null check.
     */
    NotificationManager notificationManager;
    /**
     * Reassigned from the default preferences on every data message, before user_id is checked.
     */
    SharedPreferences preferences;

    /**
     * Called when a new FCM token is generated.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        String refreshedToken = s;

        // Saved locally before being handed to SolbeDex and SendBird.
        storeRegIdInPref(s);
        SolbeDex.updateInstanceId(refreshedToken);

        // Both the error branch and the PENDING branch do nothing, so a failed SendBird
        // registration is not retried or reported here; the local copy and the SolbeDex update
        // have already happened.
        SendBird.registerPushTokenForCurrentUser(refreshedToken, (status, e) -> {
            if (e != null) {    // Error!
                return;
            }

            if (status == SendBird.PushTokenRegistrationStatus.PENDING) {
                // Registration pending; nothing to do.
            }
        });

        // Notify UI that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        // Listeners for the registrationComplete action read the new token from the token extra;
        // LocalBroadcastManager delivers only to receivers registered in this process.
        registrationComplete.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);

    }

    /**
     * Writes the token under regId in the private ah_firebase file, replacing any earlier value;
     * apply persists asynchronously, so the write may not be on disk when this returns.
     */
    private void storeRegIdInPref(String token) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        editor.apply();
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("json_push", remoteMessage.toString());

        // Topic messages from SolbedexSync refresh the fences but are not consumed: if they also
        // carry data, the data handling below still runs.
        if (remoteMessage.getFrom().equals("/topics/SolbedexSync")) {
            Log.w(TAG, "--- Updating SolbeDex Fences now ---");
            // Refresh the SolbeDex fences.
            SolbeDex.updateFences();
        }

        // Messages with an empty data map post nothing here.
        if (remoteMessage.getData().size() > 0) {
            try {
                preferences = PreferenceManager.getDefaultSharedPreferences(MyFirebaseMessagingService.this);
                // With no stored user_id the lookup returns the empty default and the message is
                // dropped without a broadcast or notification.
                if (!preferences.getString("user_id", "").toString().equals("") && preferences.getString("user_id", "").toString() != null) {
                    // The pulse broadcast is sent before parsing, so it fires even when building
                    // the notification later fails.
                    broadcastnow();
                    Map<String, String> params = remoteMessage.getData();
                    // Each data entry becomes a string value, so nested payloads such as sendbird
                    // and custom_data stay JSON text and are parsed again by the handlers.
                    JSONObject object = new JSONObject(params);

                    if (object.has("sendbird")) {
                        sendSendBirdNotification(this, object);
                    } else {
                        sendPushNotification(this, object);
                    }
                }
            } catch (Exception e) {
                // Any failure, including a malformed payload, is only logged and the message
                // produces no notification.
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Builds the tap intent for a regular push: push_type selects the activity and which parts of
     * custom_data become extras, then the notification is posted through either the gift helper or
     * the silent helper.
     */
    private void sendPushNotification(Context context, JSONObject object) {
        int id = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        try {
            String customData = object.optString("custom_data");

            Log.d("json_push", object.toString());

            // custom_data must be JSON object text; when the key is missing, optString gives an
            // empty string, the constructor throws, and the catch below drops the whole
            // notification.
            JSONObject data_json = new JSONObject(customData);
            Log.d("data_json_push", data_json.toString());

            String title = object.optString("title");
            String message = object.optString("message");
            String pushType = object.optString("push_type");
            // push_type is read twice, and the same value goes out as both the type and typeSib
            // extras below.
            String typeSib = object.optString("push_type");
            String notName = object.optString("notification_id");
            String walletBalance = object.optString("wallet_balance");
            String currencySymbol = object.optString("currency_symbol");

            Intent pushNotification = null;
            // Type 21 opens the wallet and stores the pushed balance and currency symbol in the
            // default preferences with synchronous commits; this intent gets no PREF_NOTIFICATION
            // extra.
            if (pushType.equalsIgnoreCase("21")) {
                pushNotification = new Intent(getApplicationContext(), WalletActivity.class);
                SharedPreferences pref = PrefHelper.INSTANCE.defaultPrefs(this);
                pref.edit().putString("currency_symbol", currencySymbol).commit();
                pref.edit().putString("walletbalance", walletBalance).commit();
            } else {
                pushNotification = new Intent(getApplicationContext(), HomeActivity.class);
                pushNotification.putExtra(PrefConstants.PREF_NOTIFICATION, "true");

                // Profile types 1, 33, 34 and 35 pass a UserProfileData built from user_id,
                // username and profile_image_url in custom_data; absent keys become empty strings.
                if (pushType.equalsIgnoreCase("1") || pushType.equalsIgnoreCase("35") || pushType.equalsIgnoreCase("33") || pushType.equalsIgnoreCase("34")) {
                    UserProfileData profileData = new UserProfileData(data_json.optString("user_id"), data_json.optString("username"), data_json.optString("profile_image_url"), "", 1);
                    pushNotification.putExtra("other_profile", profileData);
                } else if (pushType.equalsIgnoreCase("51") || pushType.equalsIgnoreCase("45") || pushType.equalsIgnoreCase("2")
                        || pushType.equalsIgnoreCase("3") || pushType.equalsIgnoreCase("4")
                        || pushType.equalsIgnoreCase("23") || pushType.equalsIgnoreCase("25") || pushType.equalsIgnoreCase("26")) {
                    // optJSONObject returns null when custom_data has no brag object; the toString
                    // call then throws and the outer catch drops the notification.
                    JSONObject brag_json = data_json.optJSONObject("brag");
                    Brag brag = new Gson().fromJson(brag_json.toString(), Brag.class);
                    pushNotification.putExtra("brag", brag);

                } else if (pushType.equalsIgnoreCase("24")) {
                    // Type 24 needs both brag and brag_comment; if either is absent, the same
                    // exception path drops the notification.
                    JSONObject brag_json = data_json.optJSONObject("brag");
                    JSONObject comment_json = data_json.optJSONObject("brag_comment");

                    Brag brag = new Gson().fromJson(brag_json.toString(), Brag.class);
                    Comment comment = new Gson().fromJson(comment_json.toString(), Comment.class);

                    pushNotification.putExtra("brag", brag);
                    pushNotification.putExtra("bragComment", comment);
                } else if (pushType.equalsIgnoreCase("7") || pushType.equalsIgnoreCase("6")) {
                    // Types 6 and 7 pass only user_voucher_id, which is empty when the key is
                    // absent.
                    pushNotification.putExtra("user_voucher_id", data_json.optString("user_voucher_id"));
                } else if (pushType.equals("37") || pushType.equals("38") || pushType.equals("39") || pushType.equals("41")) {
                    // Types 37, 38, 39 and 41 forward the whole custom_data object as JSON text;
                    // any other type reaches HomeActivity with only the notification flag.
                    pushNotification.putExtra(PrefConstants.PREF_NOT_DETAIL, data_json.toString());
                }
            }

            // Stored for every push type, including 21, so the last received type is kept under
            // PREF_NOTIFICATION.
            PrefrenceUtil.SavePrefrence(getApplicationContext(), PrefConstants.PREF_NOTIFICATION, pushType);
            pushNotification.putExtra("type", typeSib);
            pushNotification.putExtra("typeSib", typeSib);

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // If the target activity is already in the task, activities above it are finished so
            // that it comes to the front.
            pushNotification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The request code comes from the push's own notification_id, so each notification
            // keeps its own PendingIntent and extras; FLAG_UPDATE_CURRENT only refreshes the
            // intent of that same notification.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(context, notName.hashCode(),
                            pushNotification, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_APP)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.litt_gradient_noti)
                    .setTicker(notName).setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentText(message);

            // Only type 7 plays the gift sound; every other type, including 6, goes through the
            // silent helper.
            if (pushType.equals("7")) {
                setupGiftNotification(context, title, message, notName, pendingIntent);
            } else {
                setupSilentNotification(context, title, message, notName, pendingIntent);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Posts a chat notification for a SendBird payload whose sendbird value is JSON text holding
     * channel.channel_url; a missing key or wrong type throws a cast or JSON exception that the
     * catch logs, and nothing is posted.
     */
    private void sendSendBirdNotification(Context context, JSONObject object) {
        try {
            JSONObject sendBirdJson = new JSONObject((String) object.get("sendbird"));
            JSONObject channelJson = (JSONObject) sendBirdJson.get("channel");
            String channelUrl = (String) channelJson.get("channel_url");

            // Assigned here before setupNotificationChannels runs, because that method reads this
            // field.
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // An Android O specific channel.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String CHANNEL_ID = "CHANNEL_ID";
                String CHANNEL_NAME = "CHANNEL_NAME";

                NotificationChannel importance = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(importance);
            }

            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("groupChannelUrl", channelUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 0 with FLAG_UPDATE_CURRENT gives every chat notification the same
            // PendingIntent, so the newest channel URL replaces the extra seen by any earlier
            // notification still shown.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(context, 0,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder mBuilder;
            mBuilder = new NotificationCompat.Builder(context, "CHANNEL_ID");
            mBuilder
                    .setSmallIcon(R.drawable.litt_gradient_noti)
                    .setColor(Color.parseColor("#7469C4"))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.litt_gradient_noti))
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent);

            // The text comes from the top-level message key, not from the sendbird payload;
            // optString yields an empty string if it is absent.
            mBuilder.setContentText(object.optString("message"));
            // Posted first under id 0 on CHANNEL_ID; the notify below reuses id 0, so it replaces
            // this one rather than adding a second entry.
            notificationManager.notify(0, mBuilder.build());

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Sound URI built from the package name and the raw notification resource, used as the
            // sound of the layer channel.
            Uri path = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notification);

            // On O and later the rebuilt notification moves to the layer channel; below O there
            // are no channels, so the builder's own sound and defaults apply.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                setupNotificationChannels(path, NOTIFICATION_LAYER);
                mBuilder.setChannelId(NOTIFICATION_LAYER);
            }
            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, notification);

        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Builds a high-importance channel named after its id, with lights, vibration and public
     * lockscreen content, and vibrates the device for 500 ms on every call. A non-null uri becomes
     * the channel sound; otherwise the channel stays silent. Android fixes a channel's sound and
     * vibration once it exists, so later calls with a different uri do not change it.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupNotificationChannels(Uri uri, String CHANNEL_ID) {

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(null, null);
        channel.setShowBadge(false);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        channel.setVibrationPattern(new long[]{2000});
        channel.enableVibration(true);

        ((Vibrator) getBaseContext().getSystemService(VIBRATOR_SERVICE)).vibrate(500);

        if (uri != null) {
            channel.setSound(uri, audioAttributes);
        }

        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Posts a notification with the gift_send raw sound, set on the builder before O and on the
     * SolbeDexNotificationChannelID channel on O and later. Later setTicker and setWhen calls
     * overwrite the earlier ones, so the ticker is notName and the time is now.
     */
    private void setupGiftNotification(Context context, String title, String message, String notName, PendingIntent pendingIntent) {
        Notification.Builder builder = new Notification.Builder(context);
        Uri path = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.gift_send);
        builder.setSound(path);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setTicker(title);
        builder.setSmallIcon(R.drawable.litt_gradient_noti)
                .setTicker(notName).setWhen(0);
        builder.setAutoCancel(true)
                .setContentTitle(title);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            NotificationChannel notificationChannel = new NotificationChannel("SolbeDexNotificationChannelID", "DealFinder", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{500, 500, 500});
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(path, audioAttributes);
            builder.setChannelId("SolbeDexNotificationChannelID");
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The id is the current time in milliseconds cut to its low 32 bits, so posts made in
        // different milliseconds get different ids and stack instead of replacing each other.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());

    }

    /**
     * Same shape as the gift helper but with no sound: the builder's sound is cleared and, on O
     * and later, the default-importance NEW channel is created without sound while the device is
     * vibrated for 500 ms directly.
     */
    private void setupSilentNotification(Context context, String title, String message, String notName, PendingIntent pendingIntent) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.litt_gradient_noti);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setTicker(title);
        builder.setSmallIcon(R.drawable.litt_gradient_noti)
                .setTicker(notName).setWhen(0);
        builder.setAutoCancel(true)
                .setContentTitle(title);
        builder.setWhen(System.currentTimeMillis());
        builder.setSound(null, null);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            NotificationChannel notificationChannel = new NotificationChannel("NEW", "NEW", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{500, 500, 500});
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(null, null);
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
            builder.setChannelId("NEW");
            notificationManager.createNotificationChannel(notificationChannel);
            notificationChannel.setSound(null, null);
        }
        // Uses a timestamp id again, so each silent notification is added alongside earlier ones.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());

    }

    /**
     * Sends a local pulse broadcast with no extras; only receivers registered with
     * LocalBroadcastManager in this process receive it.
     */
    public void broadcastnow() {
        Intent intent = new Intent("pulse");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


}
