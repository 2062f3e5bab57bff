/*
 * Asks for fine and coarse location permission through Dexter, reads the fused provider's last
 * known location and reverse-geocodes it into addresses. Control passes from the permission check
 * to the location task, then to a background thread for geocoding, then back to the main thread
 * for the callback. Each path in lookup answers the callback once, and the failure paths pass an
 * empty list: denied permission, no geocoder, a geocoding exception or a failed location task.
 */
package com.dalnebex.modules.stories

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import timber.log.Timber
import java.util.Locale

class LocationLookup(private val activity: Activity) {

    /**
     * Created once per instance and tied to the activity passed to the constructor.
     */
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)

    /**
     * maxResults is passed straight to the geocoder as its limit, and the callback may receive
     * fewer addresses than that.
     */
    fun lookup(maxResults: Int, callback: (List<Address>) -> Unit) {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (!report.areAllPermissionsGranted()) {
                        // If either permission is missing, the caller gets an empty list and no
                        // location is read.
                        callback(emptyList())
                        return
                    }

                    // lastLocation returns the cached last fix and does not request a new one. The
                    // listeners are scoped to the activity, so they are removed when the activity
                    // stops.
                    fusedLocationClient.lastLocation
                        ?.addOnSuccessListener(activity, OnSuccessListener<Location> { location ->
                            if (!Geocoder.isPresent()) {
                                callback(emptyList())
                                return@OnSuccessListener
                            }
                            // getFromLocation blocks, so it runs on its own thread instead of the
                            // main thread.
                            Thread {
                                try {
                                    val geocoder = Geocoder(activity, Locale.getDefault())
                                    val addresses = geocoder.getFromLocation(
                                        location.latitude,
                                        location.longitude,
                                        maxResults
                                    )
                                    // The result is posted back with runOnUiThread, so the
                                    // callback always runs on the main thread.
                                    activity.runOnUiThread { callback(addresses) }
                                } catch (e: Exception) {
                                    Timber.e(e, "geocoder.getFromLocation exception")
                                    activity.runOnUiThread { callback(emptyList()) }
                                }
                            }.start()
                        })
                        ?.addOnFailureListener(activity, OnFailureListener { e ->
                            Timber.w(e, "fusedLocationClient.lastLocation onFailure")
                            // This runs on the main thread, so no posting is needed.
                            callback(emptyList())
                        })
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // callback is answered once, by onPermissionsChecked after the user answers.
                    token?.continuePermissionRequest()
                }
            })
            .check()
    }

}
