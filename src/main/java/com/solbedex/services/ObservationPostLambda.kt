/*
 * Sends one observation, with its beacons and params, to the /observation endpoint and leaves the
 * outcome in a shared boolean ref that the caller reads after the suspend call returns. When a
 * successful response has a body, each returned event is confirmed through the service. Events
 * that carry data are split into a basic title/body/image message and the remaining extras, and
 * each part is broadcast separately unless the device is in silence time. A missing body is
 * reported through ExceptionReporter, while HTTP errors and thrown exceptions just set the result
 * false.
 */
package com.solbedex.services

import android.content.Intent
import android.util.Log
import com.solbedex.api.BeaconRequest
import com.solbedex.api.SolbedexApi
import com.solbedex.api.LocationRequest
import com.solbedex.api.ObservationRequest
import com.solbedex.api.ObservationResponse
import com.solbedex.classes.SolbedexActionBasic
import com.solbedex.classes.SolbedexActionData
import com.solbedex.device.DeviceStatus
import com.solbedex.managers.ExceptionReporter
import com.solbedex.managers.SolbedexSettingsManager
import java.io.Serializable
import java.util.HashMap
import kotlin.jvm.internal.Ref
import retrofit2.Call

internal class ObservationPostLambda(
    private val service: SolbedexService,
    private val observation: LocationRequest,
    private val beacons: Array<BeaconRequest>,
    private val params: Map<String, String>,
    private val success: Ref.BooleanRef
) {
    /**
     * call.execute() blocks the current thread, and Android rejects network calls on the main
     * thread, so this must run on a background dispatcher; success.element is written on every
     * path below.
     */
    suspend operator fun invoke() {

        if (service.devMode) {
            Log.d(service.TAG, "Sending observation to server...")
        }

        try {
            val api = service.mRetrofit.create(SolbedexApi::class.java)
            val sharedPrefs =
                SolbedexSettingsManager.getInstance(service.mCtx)
            // The install id from settings goes into the request body alongside the location,
            // beacons and params.
            val installId: Long = sharedPrefs.installId

            // Create call to send observation
            val call: Call<ObservationResponse> = api.sendObservation(
                "/observation",
                ObservationRequest(observation, beacons, params, installId)
            )


            // Synchronously execute call and retrieve response
            val response = call.execute()

            // Only a 2xx status reaches event handling; any other status sets the result false
            // without reporting anything.
            if (response.isSuccessful) {

                if (service.devMode) {
                    Log.d(service.TAG, "Observation was sent successfully!")
                }

                // In dev mode a SOLBEDEX_REPORT_SENT broadcast tells listeners that a report went
                // out.
                if (service.devMode) {
                    val intent = Intent()
                    intent.action = "SOLBEDEX_REPORT_SENT"
                    service.mCtx.sendBroadcast(intent)
                }

                if (response.body() != null) {
                    // Get an observation response
                    val apiResponse = response.body()

                    if (service.devMode) {
                        Log.d(service.TAG, "Id - " + apiResponse!!.id)
                    }

                    if (service.devMode) {
                        Log.d(service.TAG, "Events - " + apiResponse!!.events)
                    }

                    // Confirm events
                    if (apiResponse?.events != null) {
                        // Each event is confirmed first, passing its proximity when the server
                        // supplied one, before its data is looked at.
                        for (event in apiResponse.events) {
                            if (event.proximity != null) {
                                service.confirmEvent(
                                    event.id,
                                    event.eventType,
                                    event.proximity
                                )
                            } else {
                                service.confirmEvent(
                                    event.id, event.eventType
                                )
                            }

                            // Handle SolbedexActionData
                            if (event.data != null) {

                                if (service.devMode) {
                                    Log.d(service.TAG, "Event Data - " + event.data)
                                }

                                // Silence time suppresses only the broadcasts, because the event
                                // has already been confirmed above.
                                val ignoringMessages = DeviceStatus.isSilenceTime(service.mCtx)

                                if (!ignoringMessages) {

                                    if (service.devMode) {
                                        Log.d(service.TAG, "Silence time: NO")
                                    }

                                    // Get app data
                                    val eventData = event.data

                                    // Reads the reserved gm:msg keys; any of them may be absent
                                    // and yield null.
                                    val title = eventData["gm:msg:title"]
                                    val body = eventData["gm:msg:body"]
                                    val image = eventData["gm:msg:image_url"]

                                    // Clear extras
                                    eventData.remove("gm:msg:title")
                                    // The message keys are removed from event.data itself, so
                                    // SolbedexActionData carries only the remaining app-defined
                                    // extras.
                                    eventData.remove("gm:msg:body")
                                    eventData.remove("gm:msg:image_url")

                                    // Send event via broadcast
                                    val actionBasic = SolbedexActionBasic(title, body, image)
                                    val actionData = SolbedexActionData(eventData)

                                    // The extras broadcast goes out only when at least one
                                    // non-message key is left; for example, a map holding just
                                    // title and body sends nothing here.
                                    if (eventData.size > 0) {
                                        val intent = Intent()
                                        intent.action = "SolbedexActionData"
                                        intent.putExtra("SolbedexActionDataContent", actionData as Serializable)
                                        service.mCtx.sendBroadcast(intent) // Broadcast event
                                    }

                                    // The basic message needs both a title and a body, so an image
                                    // URL alone, or a title without a body, sends no
                                    // SolbedexActionBasic broadcast.
                                    if (title != null && body != null) {
                                        val intent = Intent()
                                        intent.action = "SolbedexActionBasic"
                                        intent.putExtra("SolbedexActionBasicContent", actionBasic as Serializable)
                                        service.mCtx.sendBroadcast(intent) // Broadcast message
                                    }
                                } else {

                                    if (service.devMode) {
                                        Log.d(
                                            service.TAG,
                                            "Silence time: YES (ignoring messages)"
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Success is set once a body was received, whether or not it held any events
                    // or data.
                    success.element = true
                } else {

                    // This local map shadows the constructor's params and is empty, so the report
                    // carries no request parameters.
                    val params: MutableMap<String, String> = HashMap<String, String>()

                    ExceptionReporter.report(
                        service.mCtx,
                        service.mRetrofit,
                        NullPointerException("responce.body is null"),
                        params
                    )

                    success.element = false
                }
            } else {
                success.element = false
            }
        } catch (e: Exception) {

            // Any exception lands here, including one thrown while events are handled after the
            // server accepted the observation, and it turns the result false; the no-internet
            // message appears only in dev mode.
            if (service.devMode) {
                Log.d(service.TAG, "No internet connection!")
            }

            success.element = false
        }
    }
}
