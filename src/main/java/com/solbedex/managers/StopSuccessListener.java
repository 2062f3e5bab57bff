/*
 * Success callback for removing activity-transition updates; it does nothing, since stop() resets
 * the manager's state without waiting for it.
 */
package com.solbedex.managers;

import com.google.android.gms.tasks.OnSuccessListener;

final class StopSuccessListener implements OnSuccessListener {
    final ActivityTransitionManager manager;

    StopSuccessListener(ActivityTransitionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object result) {
    }
}
