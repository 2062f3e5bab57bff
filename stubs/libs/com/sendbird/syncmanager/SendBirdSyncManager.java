// Stand-in for the SendBird SyncManager 1.x (not served): set-up of the local channel cache for a user.
package com.sendbird.syncmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.handler.CompletionHandler;

/**
 * Prepares channel collections for a user. The chat data already lives in the process (see
 * com.sendbird.android), so set-up only checks the user id.
 */
public final class SendBirdSyncManager {

    private SendBirdSyncManager() {
    }

    public static void setup(Context context, String userId, final CompletionHandler handler) {
        final SendBirdException error = userId == null || userId.trim().isEmpty()
                ? new SendBirdException("User id is empty.", SendBirdException.ERR_INVALID_PARAMETER) : null;
        if (handler != null) {
            post(() -> handler.onCompleted(error));
        }
    }

    /** This stand-in writes no log, so the level changes nothing. */
    public static void setLoggerLevel(int level) {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
