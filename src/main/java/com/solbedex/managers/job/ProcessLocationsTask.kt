/*
 * Timeout runnable posted by startLocationUpdate that forces processLocations with whatever fixes
 * have arrived.
 */
package com.solbedex.managers.job

import android.util.Log

/**
 * Processes location collection.
 */
internal class ProcessLocationsTask(private val service: GpsManagerSchedulerService) : Runnable {
    override fun run() {
        if (service.devMode) Log.d(service.logTag, "Location update time has expired.")
        service.processLocations()
    }
}
