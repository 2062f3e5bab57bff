package com.dalnebex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.sendbird.android.SendBird;

/**
 * Registers this device's Firebase push token with SendBird for the connected user, so chat
 * messages arrive as pushes.
 */
public class PushUtils {

    /**
     * Where MyFirebaseMessagingService.onNewToken keeps the latest token.
     */
    private static final String TOKEN_PREFS = "ah_firebase";
    private static final String TOKEN_KEY = "regId";

    /**
     * Asks Firebase for the current token (falling back to the last one onNewToken stored) and
     * registers it with SendBird; handler, when not null, hears SendBird's answer. Nothing is
     * registered without a token. Call it once the user is connected to SendBird.
     */
    public static void registerPushTokenForCurrentUser(Context context, final SendBird.RegisterPushTokenWithStatusHandler handler) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(TOKEN_PREFS, Context.MODE_PRIVATE);
        final String stored = prefs.getString(TOKEN_KEY, null);
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(result -> register(result.getToken(), handler))
                    .addOnFailureListener(e -> register(stored, handler));
        } catch (IllegalStateException e) {
            // Firebase is not set up in this process; use the stored token, if any.
            register(stored, handler);
        }
    }

    private static void register(String token, final SendBird.RegisterPushTokenWithStatusHandler handler) {
        if (token != null && !token.isEmpty()) {
            SendBird.registerPushTokenForCurrentUser(token, handler);
        }
    }
}
