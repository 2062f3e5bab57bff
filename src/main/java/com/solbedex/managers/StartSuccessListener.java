/*
 * Logs success of the activity-transition update request when the manager's debug flag is on; it
 * changes no state.
 */
package com.solbedex.managers;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

final class StartSuccessListener implements OnSuccessListener {
    final ActivityTransitionManager manager;

    StartSuccessListener(ActivityTransitionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.manager.debug) {
            Log.d(this.manager.logTag, "start ActivityRecognition onSuccess");
        }
    }
}
