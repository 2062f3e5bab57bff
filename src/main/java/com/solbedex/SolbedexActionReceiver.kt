/*
 * Routes each broadcast by its action string to the matching callback on the SolbedexUserService
 * passed to the constructor, which registers this receiver for these six actions. Each branch
 * reads its own extras and drops the broadcast when they are absent.
 */
package com.solbedex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.solbedex.classes.SolbedexActionBasic
import com.solbedex.classes.SolbedexActionData
import com.solbedex.classes.SolbedexFenceView
import com.solbedex.managers.SolbedexDataManager

class SolbedexActionReceiver(val service: SolbedexUserService): BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without an action is ignored.
        val action = intent.action ?: return

        // Actions not listed here fall through with no effect.
        when(action) {
            "BroadcastInitLocation" -> {
                // This action carries no extras. The location is read from SolbedexDataManager and
                // nothing is sent while it is unset.
                SolbedexDataManager.getInstance().initLocation?.also {
                    service.newInitLocation(it)
                }
            }
            "SOLBEDEX_NEW_DISTANCE" -> {
                val distance = intent.extras?.getString("distance")
                // Bundle.getBoolean returns false for a missing key, so state is null only when
                // the extras bundle itself is null, and an absent "inside" flag reads as outside.
                val state = intent.extras?.getBoolean("inside")

                if (distance != null && state != null) service.newDistance(distance, state)
            }
            "SOLBEDEX_NEW_FENCE_LIST" -> {
                val list: ArrayList<SolbedexFenceView>? =
                    intent.extras?.getParcelableArrayList("fences")
                if (list != null) service.newFenceList(list)
            }
            "SolbedexActionData" -> {
                // The extra must deserialize to SolbedexActionData, since any other type fails the
                // cast.
                val action = intent.getSerializableExtra("SolbedexActionDataContent") ?: return
                service.solbedexActionData(action as SolbedexActionData)
            }
            "SolbedexActionBasic" -> {
                // As with SolbedexActionData, a payload of any other type throws on the cast
                // below.
                val action = intent.getSerializableExtra("SolbedexActionBasicContent") ?: return
               service.solbedexActionBasic(action as SolbedexActionBasic)
            }
            "SOLBEDEX_BEACON_SCAN" -> {
                // A missing "scanning" key reads as false, and the callback only goes unsent when
                // there are no extras at all.
                val state = intent.extras?.getBoolean("scanning")

                if (state != null) service.beaconScan(state)
            }
        }
    }
}
