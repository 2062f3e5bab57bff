// Stand-in for the SendBird SyncManager 1.x (not served): completion callback of setup and fetch.
package com.sendbird.syncmanager.handler;

import com.sendbird.android.SendBirdException;

public interface CompletionHandler {
    /** e is null on success. */
    void onCompleted(SendBirdException e);
}
