/*
 * Runs one observation send for the service: it tries once, retries once on failure and leaves the
 * outcome in the shared sentResult ref. When the service reports a crossed line, the device's
 * current location is also sent as a separate observation. After a successful send it either waits
 * for activity-recognition events or recomputes the interval and schedules the next GPS update;
 * after two failures nothing is rescheduled here.
 */
package com.solbedex.services

import android.location.Location
import android.util.Log
import com.solbedex.api.BeaconRequest
import com.solbedex.api.LocationRequest
import kotlin.jvm.internal.Ref

internal class ObservationSendLambda(
    private val service: SolbedexService,
    private val sentResult: Ref.BooleanRef,
    private val observation: LocationRequest,
    private val params: Map<String, String>,
    private val events: ArrayList<BeaconRequest>,
    private val currentLocation: Location,
    private val movingFlag: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        if (service.devMode) {
            Log.d(service.TAG, "Start sending Observation!")
        }

        // Send observation
        sentResult.element = service.sendObservation(observation, params, events.toTypedArray())

        if (service.devMode) {
            Log.d(service.TAG, "Observation sent result - " + sentResult.element + "!")
        }

        // At most two attempts are made, and the second result overwrites the first.
        if (!sentResult.element) {
            if (service.devMode) {
                Log.d(service.TAG, "Observation result is false, resend...")
            }
            sentResult.element =
                service.sendObservation(observation, params, events.toTypedArray())
            if (service.devMode) {
                Log.d(service.TAG, "Resend observation result - " + sentResult.element + "!")
            }
        }

        if (service.devMode) {
            Log.d(service.TAG, "Observation status - " + sentResult.element + "!")
        }

        if (service.lineCrossed) {
            val lineLocation = LocationRequest(
                currentLocation.latitude,
                currentLocation.longitude,
                currentLocation.accuracy
            )

            // The line-crossing send reuses the same params and beacons, and its result is only
            // logged, never folded into sentResult.
            val lineSent = service.sendObservation(lineLocation, params, events.toTypedArray())

            if (service.devMode) {
                Log.d(service.TAG, "Observation LineCrossed current location sent status - $lineSent!")
            }
        }


        // Calculate and set a new interval
        if (sentResult.element) {
            // All three conditions must hold to skip rescheduling; if recognition is unavailable,
            // movingFlag is false or the service says the device is not moving, the next GPS
            // update is set.
            if (service.canUseActivityRecognition && movingFlag.element && service.isActivityMoving()) {
                Log.d(service.TAG, "Device using activity recognition. Waiting events...")
            } else {
                if (service.devMode) {
                    Log.d(service.TAG, "Observation sent. Calculate interval and set a new gps update")
                }
                service.calculateIntervalAndAccuracy()
                service.setGPSUpdate(service.interval, 18)
            }
        }
    }
}
