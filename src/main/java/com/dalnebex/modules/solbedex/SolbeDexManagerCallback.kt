package com.dalnebex.modules.solbedex

import android.location.Location
import com.solbedex.classes.SolbedexFenceView

/**
 * Receives location, distance, fence list and beacon-scan changes from the SolbeDex side.
 */
interface SolbeDexManagerCallback {

    fun onInitLocationChanged(location: Location?) {}
    fun onDistanceChanged(distance: String, isFallout: Boolean) {}
    fun onFenceListChanged(fenceList: ArrayList<SolbedexFenceView?>?) {}

    fun onBeaconScanChanged(enabled: Boolean) {}

}
