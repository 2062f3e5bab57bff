package com.solbedex.managers;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A failed connection is only logged in debug mode; the next location request builds a new client.
 */
final class GpsConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    final SolbedexGPSManager manager;

    GpsConnectionFailedListener(SolbedexGPSManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        if (this.manager.debug) {
            Log.d("SolbedexGPSMgr", "GoogleApiClient connection failed: " + result.getErrorMessage());
        }
    }
}
