// Stand-in for the SendBird SyncManager 1.x (not served): set-up of the local channel cache for a user.
package com.sendbird.syncmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.handler.CompletionHandler;

/**
 * Prepares channel collections for a user. The chat data already lives in the process (see
 * com.sendbird.android), so set-up only checks and records the user id.
 */
public final class SendBirdSyncManager {

    private static final Object LOCK = new Object();
    private static String userId;
    private static int loggerLevel;
    private static Handler mainHandler;

    private SendBirdSyncManager() {
    }

    public static void setup(Context context, String userId, final CompletionHandler handler) {
        final SendBirdException error;
        synchronized (LOCK) {
            if (userId == null || userId.trim().isEmpty()) {
                error = new SendBirdException("User id is empty.", SendBirdException.ERR_INVALID_PARAMETER);
            } else {
                SendBirdSyncManager.userId = userId;
                error = null;
            }
        }
        if (handler != null) {
            post(() -> handler.onCompleted(error));
        }
    }

    /** The user id of the last successful setup, or null. */
    public static String getUserId() {
        synchronized (LOCK) {
            return userId;
        }
    }

    public static void setLoggerLevel(int level) {
        synchronized (LOCK) {
            loggerLevel = level;
        }
    }

    public static int getLoggerLevel() {
        synchronized (LOCK) {
            return loggerLevel;
        }
    }

    static void post(Runnable r) {
        Handler h;
        synchronized (LOCK) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            h = mainHandler;
        }
        h.post(r);
    }
}
