/*
 * Logs why removing activity-transition updates failed; unlike the start listeners, it logs
 * whatever the debug flag says.
 */
package com.solbedex.managers;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

final class StopFailureListener implements OnFailureListener {
    final ActivityTransitionManager manager;

    StopFailureListener(ActivityTransitionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFailure(Exception failure) {
        Log.d(this.manager.logTag, "stop ActivityRecognition error : " + failure.getMessage());
    }
}
