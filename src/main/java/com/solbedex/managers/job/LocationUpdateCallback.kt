/*
 * Receives fixes from the fused provider and appends each result's last location to the service's
 * shared companion list. A null result is ignored. Once the list holds minLocationCount entries
 * (four), it calls processLocations directly, which cancels the pending timeout and picks the most
 * accurate fix.
 */
package com.solbedex.managers.job

import android.util.Log

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

internal class LocationUpdateCallback(private val service: GpsManagerSchedulerService) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult?) {
        locationResult ?: return
        GpsManagerSchedulerService.locationArray.add(locationResult.lastLocation)

        if (service.devMode) Log.d(service.logTag, "Location array:")
        if (service.devMode) Log.d(service.logTag, GpsManagerSchedulerService.locationArray.toString())

        val currentNumberOfLocations = GpsManagerSchedulerService.locationArray.size

        if (service.devMode) Log.d(service.logTag, "Number of locations received: $currentNumberOfLocations. We need at least: ${service.minLocationCount}")

        if (currentNumberOfLocations >= service.minLocationCount) {
            if (service.devMode) Log.d(service.logTag, "processLocations")
            service.processLocations()
        }
    }
}
