package com.dalnebex.modules.solbedex

import android.location.Location
import android.util.Log
import com.dalnebex.App
import com.dalnebex.BuildConfig
import com.dalnebex.R
import com.solbedex.SolbeDex
import com.solbedex.callbacks.SolbedexServiceCallback
import com.solbedex.classes.SolbedexError
import com.solbedex.classes.SolbedexFenceView

/**
 * The app's side of the SolbeDex SDK: builds and starts it for the logged-in user (the user's id,
 * age and gender go out as tags with every observation) and passes the SDK's location, distance,
 * fence-list and beacon-scan changes on to one delegate.
 */
object SolbedexManager {

    private const val TAG = "SolbedexManager"

    private var delegate: SolbeDexManagerCallback? = null

    /**
     * The user the SDK was last started for in this process; a second start for the same user
     * only updates the tags.
     */
    private var startedFor: String? = null

    private val serviceCallback = object : SolbedexServiceCallback {
        override fun onStarted() {
            Log.d(TAG, "SolbeDex started")
        }

        override fun onStopped() {
            Log.d(TAG, "SolbeDex stopped")
        }

        override fun onError(error: SolbedexError) {
            Log.w(TAG, "SolbeDex error ${error.code}: ${error.message}")
        }
    }

    fun start(userId: String, age: String, gender: String) {
        val context = App.instance
        val tags = tagsOf(userId, age, gender)
        SolbeDex.Builder(context, context.getString(R.string.solbedex_api_key), serviceCallback)
            .setDevMode(BuildConfig.DEBUG)
            .setUUID(context.getString(R.string.solbedex_beacon_uuid))
            .setTags(tags)
            .build()
        // build() writes settings only the first time in a process, so later users' tags are set
        // here.
        SolbeDex.setTags(tags)
        if (startedFor != userId) {
            startedFor = userId
            SolbeDex.start()
        }
    }

    fun setDelegate(callback: SolbeDexManagerCallback?) {
        delegate = callback
    }

    fun setTags(userId: String, age: String, gender: String) {
        SolbeDex.setTags(tagsOf(userId, age, gender))
    }

    private fun tagsOf(userId: String, age: String, gender: String): Map<String, String> =
        hashMapOf("user_id" to userId, "age" to age, "gender" to gender)

    fun beaconScanChanged(scanning: Boolean) {
        delegate?.onBeaconScanChanged(scanning)
    }

    fun initLocationChanged(location: Location?) {
        delegate?.onInitLocationChanged(location)
    }

    fun fenceListChanged(fences: ArrayList<SolbedexFenceView>) {
        delegate?.onFenceListChanged(ArrayList<SolbedexFenceView?>(fences))
    }

    fun distanceChanged(distance: String, inside: Boolean) {
        delegate?.onDistanceChanged(distance, inside)
    }
}
