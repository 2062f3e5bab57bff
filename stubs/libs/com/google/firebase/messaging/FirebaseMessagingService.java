// Stand-in for Firebase Cloud Messaging (served 20.1.5 needs Play services and a push host): the service that receives pushes and new tokens.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A plain service. With no push host, nothing delivers messages by itself: a run creates the
 * service and calls {@link #onMessageReceived} or {@link #onNewToken} directly.
 */
public class FirebaseMessagingService extends Service {

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** A new messaging token was issued for this install. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
