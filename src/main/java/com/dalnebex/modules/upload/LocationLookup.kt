/*
 * Finds the addresses near the device's last known position and passes them to a callback. It
 * first asks for fine and coarse location through Dexter. Only when both are granted does it read
 * the fused provider's last location and run the blocking Geocoder lookup on a plain thread,
 * posting the result back to the UI thread. A denied permission, a missing geocoder, a failed
 * location task or a geocoder exception each end in an empty list, so callers read an empty list
 * as "no suggestion".
 */
package com.dalnebex.modules.upload

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.location.LocationServices
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import timber.log.Timber
import java.util.Locale

/**
 * The activity hosts the permission dialog and the UI-thread hop, and it scopes the task
 * listeners; activity-scoped Task listeners are removed when the activity stops.
 */
class LocationLookup(val activity: Activity) {

  /**
   * Created once per instance from the activity and reused by every lookup.
   */
  private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)

  /**
   * maxResults goes straight to Geocoder.getFromLocation as the cap on returned addresses; a
   * successful geocode reaches the callback through runOnUiThread.
   */
  fun lookup(maxResults: Int, callback: (List<Address>) -> Unit) {
    Dexter.withActivity(activity)
        .withPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        .withListener(object : MultiplePermissionsListener {
          override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            // Both permissions must be granted, so granting only coarse location still ends in an
            // empty list here.
            if (!report.areAllPermissionsGranted()) {
              callback(emptyList())
              return
            }
            // lastLocation reads the cached fix and does not request a new one, so the position
            // can be older than the current one.
            fusedLocationClient.lastLocation?.addOnSuccessListener(activity) { location ->
              if (!Geocoder.isPresent()) {
                callback.invoke(emptyList())
                return@addOnSuccessListener
              }
              // getFromLocation blocks on a lookup, so it runs off the main thread; the result is
              // posted back because callers update views from it.
              Thread {
                try {
                  val geocoder = Geocoder(activity, Locale.getDefault())
                  val addresses =
                      geocoder.getFromLocation(location.latitude, location.longitude, maxResults)
                  activity.runOnUiThread { callback.invoke(addresses) }
                } catch (e: Exception) {
                  Timber.e(e, "geocoder.getFromLocation exception")
                  activity.runOnUiThread { callback.invoke(emptyList()) }
                }
              }.start()
            }
                ?.addOnFailureListener(activity) { e ->
                  Timber.w(e, "fusedLocationClient.lastLocation onFailure")
                  // A failed location task gives the same empty result as a denied permission.
                  callback.invoke(emptyList())
                }
          }

          override fun onPermissionRationaleShouldBeShown(
              permissions: List<PermissionRequest>?,
              token: PermissionToken?
          ) {
            // Letting the request continue still shows the system dialog, and the callback is
            // answered once the permission result arrives.
            token?.continuePermissionRequest()
          }
        })
        .check()
  }
}
