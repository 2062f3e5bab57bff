/*
 * Receives beacon-scan, distance, fence-list and initial-location callbacks from the SolbeDex
 * manager; all four handlers here have empty bodies, so these events change nothing.
 */
package com.dalnebex.modules.home

import android.location.Location

import com.solbedex.classes.SolbedexFenceView
import com.dalnebex.modules.solbedex.SolbeDexManagerCallback

class SolbeDexListener : SolbeDexManagerCallback{
    override fun onBeaconScanChanged(scanning: Boolean) {
    }

    override fun onDistanceChanged(distance: String, inside: Boolean) {

    }

    override fun onFenceListChanged(fences: ArrayList<SolbedexFenceView?>?) {

    }

    override fun onInitLocationChanged(location: Location?) {
    }
}
