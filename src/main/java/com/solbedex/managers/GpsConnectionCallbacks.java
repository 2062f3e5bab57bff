/*
 * Connection callbacks for the location client of SolbedexGPSManager: each method logs only when
 * the manager's debug flag is set, then calls back into the manager.
 */
package com.solbedex.managers;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Once the client connects, location updates are requested; a suspended connection is connected
 * again.
 */
final class GpsConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    final SolbedexGPSManager manager;

    GpsConnectionCallbacks(SolbedexGPSManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        if (this.manager.debug) {
            Log.d("SolbedexGPSMgr", "GoogleApiClient connected");
        }
        this.manager.startLocationUpdate();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        if (this.manager.debug) {
            Log.d("SolbedexGPSMgr", "GoogleApiClient connection suspended: " + cause);
        }
        // Reconnecting here keeps location updates going, because a successful reconnect fires
        // onConnected again and that requests updates anew.
        this.manager.connectGoogleApiclient();
    }
}
