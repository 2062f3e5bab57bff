/*
 * Logs the failure message of the activity-transition update request only when the manager's debug
 * flag is set; the manager stays marked as started.
 */
package com.solbedex.managers;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

final class StartFailureListener implements OnFailureListener {
    final ActivityTransitionManager manager;

    StartFailureListener(ActivityTransitionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFailure(Exception e) {
        if (this.manager.debug) {
            Log.d(this.manager.logTag, "start ActivityRecognition error : " + e.getMessage());
        }
    }
}
