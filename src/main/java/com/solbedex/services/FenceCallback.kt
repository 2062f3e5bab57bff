/*
 * Handles the reply to the fence-list request. A non-null body is filtered, and each kept fence
 * has its WKT location parsed and is built as a Fence or BeaconFence with a matching
 * SolbedexFenceView entry. Both lists are then stored in SolbedexDataManager and broadcast. A
 * network failure or a null body instead schedules retryFencesAfterDelay, which calls
 * service.getFences again after service.attemptRetryInverval seconds. The callback reads and
 * updates shared state on service, such as devMode, the attempt counter and fenceUpdateRequested.
 */
package com.solbedex.services

import android.content.Intent
import android.util.Log
import com.solbedex.api.FenceResponse
import com.solbedex.classes.BeaconFence
import com.solbedex.classes.Fence
import com.solbedex.classes.FenceState
import com.solbedex.classes.SolbedexFenceView
import com.solbedex.managers.ExceptionReporter
import com.solbedex.managers.SolbedexDataManager
import com.solbedex.managers.SolbedexSettingsManager
import com.vividsolutions.jts.geom.Geometry
import com.vividsolutions.jts.io.ParseException
import com.vividsolutions.jts.io.WKTReader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FenceCallback(val service: SolbedexService) : Callback<Array<FenceResponse>> {
    override fun onFailure(call: Call<Array<FenceResponse>>, t: Throwable) {
        if (service.devMode) Log.d(service.TAG, "Getting fences has failed!")

        val dur = service.attemptRetryInverval
        if (service.devMode) Log.d(service.TAG, "Getting fences after $dur seconds")
        // The retry runs in GlobalScope, so it is not cancelled with the service or this callback,
        // and the returned Deferred is discarded.
        GlobalScope.async {
            retryFencesAfterDelay(service, dur)
        }
    }

    override fun onResponse(call: Call<Array<FenceResponse>>, response: Response<Array<FenceResponse>>) {
        // Retrofit leaves body() null for HTTP error responses, so those take the retry branch
        // below just like a network failure.
        if (response.body() != null) {
            if (service.devMode) Log.d(service.TAG, "Getting fences has succeeded!")
            // Attempts are cleared as soon as a body arrives, before any fence is parsed, because
            // parse errors below are caught rather than retried.
            service.clearAttempts()
            val gfs: Array<FenceResponse>? = response.body()
            val fences: MutableList<Fence> = ArrayList()
            val fences_widget: ArrayList<SolbedexFenceView> = ArrayList()

            // One WKTReader is reused for every fence in the loop, and the device UUID is read
            // once for all beacon comparisons.
            val wkt = WKTReader()
            val uuid = SolbedexSettingsManager.getInstance(service.mCtx).uuid
            // A fence that fails the filter is dropped entirely: it gets neither a Fence nor a
            // view entry.
            gfs?.forEach { fenceResponse ->
                // Only fences with events, and beacons without a UUID or with this device's UUID
                if (fenceResponse.events.isNotEmpty()
                        && (fenceResponse.uuid == null || fenceResponse.uuid == uuid)) {
                    if (service.devMode) {
                        Log.d(service.TAG, "-- " + fenceResponse.name + " --")
                        Log.d(service.TAG, "    Type:            " + fenceResponse.type)
                        if (fenceResponse.type == "beacon") {
                            Log.d(service.TAG, "    UUID:            " + fenceResponse.uuid)
                            Log.d(service.TAG, "    Major:           " + fenceResponse.major)
                            Log.d(service.TAG, "    Minor:           " + fenceResponse.minor)
                            Log.d(service.TAG, "    Proximity:       " + fenceResponse.proximity)
                        } else if (fenceResponse.type == "point") {
                            Log.d(service.TAG, "    Radius:          " + fenceResponse.radius)
                        }
                        Log.d(service.TAG, "    Inside:          " + fenceResponse.inside)
                        Log.d(service.TAG, "    Dwelled seconds: " + fenceResponse.dwelledSeconds)
                        Log.d(service.TAG, "    Events:          " + fenceResponse.events.size)
                    }

                    // location stays null when the response has no location or the WKT fails to
                    // parse, and the fence is still built and added with a null geometry.
                    var location: Geometry? = null
                    try {
                        if (fenceResponse.location != null)
                            location = wkt.read(fenceResponse.location)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        // A parse failure is reported with the raw location string and does not
                        // stop processing of this fence or later ones.
                        val extraData: MutableMap<String, String> = HashMap()
                        extraData["resp.location"] = fenceResponse.location.toString()
                        ExceptionReporter.report(service.mCtx, service.mRetrofit, e, extraData)
                    }

                    val events: MutableList<FenceState> = ArrayList()
                    // The sixth FenceState argument is true when cooldownCurrent is negative, for
                    // example -1 gives true and 0 gives false. The seventh is true once the
                    // fence's dwelledSeconds reaches the event's dwellWindow, for example 30
                    // against 30 gives true and 29 gives false.
                    fenceResponse.events.forEach { eventResponse ->
                        val event = FenceState(
                            eventResponse.id,
                            eventResponse.type,
                            eventResponse.dwellWindow,
                            eventResponse.cooldownPeriod,
                            eventResponse.cooldownCurrent,
                            eventResponse.cooldownCurrent < 0,
                            fenceResponse.dwelledSeconds >= eventResponse.dwellWindow
                        )
                        events.add(event)
                        Log.d(service.TAG, "        - id(${event.id}) type(${event.name}) dwell_window(${event.type}) cooldown_period(${event.dwellSeconds}) cooldown_current(${event.dwellCounter}) active(${event.isInside})")
                    }

                    // Every type other than "beacon", such as "point", becomes a plain Fence. Only
                    // "beacon" carries uuid, major, minor and proximity.
                    val fence: Fence = if (fenceResponse.type != "beacon") {
                        Fence(
                            fenceResponse.id,
                            fenceResponse.name,
                            fenceResponse.type,
                            location,
                            fenceResponse.radius,
                            fenceResponse.data,
                            events,
                            fenceResponse.inside,
                            fenceResponse.dwelledSeconds
                        )
                    } else {
                        BeaconFence(
                            fenceResponse.id,
                            fenceResponse.name,
                            fenceResponse.type,
                            location,
                            fenceResponse.radius,
                            fenceResponse.uuid,
                            fenceResponse.major,
                            fenceResponse.minor,
                            fenceResponse.proximity,
                            fenceResponse.data,
                            events,
                            fenceResponse.inside,
                            fenceResponse.dwelledSeconds
                        )
                    }
                    fences.add(fence)
                    // A beacon view uses the service-wide beaconDistanceLimit as its distance, and
                    // any other fence uses its own radius.
                    val distance = if (fenceResponse.type == "beacon") {
                        service.beaconDistanceLimit
                    } else {
                        fenceResponse.radius
                    }
                    fences_widget.add(SolbedexFenceView(
                        fenceResponse.name,
                        fenceResponse.type,
                        distance, service.getLocationPointsForView(location)
                    ))
                } else if (service.devMode) {
                    // This line is also logged for beacon fences skipped because of a UUID
                    // mismatch, not only for fences without events.
                    Log.d(service.TAG, "There is no events for this location")
                }
            }

            // Both stored collections are replaced wholesale, so a fence missing from this
            // response disappears from SolbedexDataManager.
            SolbedexDataManager.getInstance().fences = fences.toTypedArray()
            SolbedexDataManager.getInstance().fenceViews = fences_widget
            val mIntent = Intent()
            // Receivers get the same fences_widget list that was stored in fenceViews, under the
            // extra key "fences".
            mIntent.action = "SOLBEDEX_NEW_FENCE_LIST"
            mIntent.putParcelableArrayListExtra("fences", fences_widget)
            service.mCtx.sendBroadcast(mIntent)
            // GPS updates are reconfigured only after the new fence list is stored and broadcast.
            service.setGPSUpdate(1, 2)
            // fenceUpdateRequested is cleared only on success, and the retry branch leaves it
            // unchanged.
            service.fenceUpdateRequested = false
        } else {
            if (service.devMode) Log.d(service.TAG, "Getting fences has failed!")

            val dur = service.attemptRetryInverval
            if (service.devMode) Log.d(service.TAG, "Getting fences after $dur seconds")
            GlobalScope.async {
                retryFencesAfterDelay(service, dur)
            }
            // Unlike onFailure, the null-body path also reports a NullPointerException with empty
            // extra data, after the retry has been scheduled.
            ExceptionReporter.report(
                service.mCtx,
                service.mRetrofit,
                NullPointerException("responce.body is null"),
                HashMap()
            )
        }
    }
}
