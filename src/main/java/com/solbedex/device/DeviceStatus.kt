/*
 * Groups stateless device checks: network reachability, BLE and GPS readiness, a configured
 * silence-hour window and total RAM. The Bluetooth and GPS checks also push a SolbedexError to the
 * serviceCallback held by SolbedexSettingsManager whenever they return false, so a caller gets
 * both the boolean and an error event. The other checks only return values, and every call looks
 * up system services afresh.
 */
package com.solbedex.device

import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.solbedex.classes.SolbedexError
import com.solbedex.managers.SolbedexSettingsManager

import java.util.Calendar

internal object DeviceStatus {

    /**
     * Check network is available
     */
    @JvmStatic
    fun isNetworkAvailable(ctx: Context): Boolean {
        val connectivityManager =
            ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later only Wi-Fi, cellular or Ethernet transports count, so a network
        // offering only another transport such as Bluetooth is treated as unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }

        // Older releases fall back to the connected flag of the active NetworkInfo.
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo ?: return false

        @Suppress("DEPRECATION")
        return networkInfo.isConnected
    }

    /**
     * Check ble is activated and has been send [SolbedexError] on error
     */
    @JvmStatic
    fun isBluetoothReady(ctx: Context): Boolean {
        // A device without the BLE feature skips straight to the error path, as does one whose
        // adapter is off.
        if(ctx.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            val manager = ctx.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter: BluetoothAdapter = manager.adapter
            if (bluetoothAdapter.isEnabled) return true
        }

        // The same BLE_ERROR is sent whether the hardware is missing or merely disabled.
        if(SolbedexSettingsManager.getInstance(ctx).serviceCallback != null) {
            SolbedexSettingsManager.getInstance(ctx).serviceCallback?.onError(SolbedexError(
                SolbedexError.ErrorCode.BLE_ERROR, "BLE is not activated")
            )
        }
        return false
    }

    /**
     * Check gps is activated and has been send [SolbedexError] on error
     */
    @JvmStatic
    fun isGpsEnabled(ctx: Context): Boolean {
        val locationManager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so an enabled network provider alone still yields
        // false and a GPS_ERROR.
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return true

        if(SolbedexSettingsManager.getInstance(ctx).serviceCallback != null) {
            SolbedexSettingsManager.getInstance(ctx).serviceCallback?.onError(SolbedexError(
                SolbedexError.ErrorCode.GPS_ERROR, "GPS is not activated")
            )
        }
        return false
    }

    /**
     * Check the current hour lies between the configured start and stop hours
     */
    @JvmStatic
    fun isSilenceTime(ctx: Context): Boolean {
        val calendar = Calendar.getInstance()
        // Hour of day on the 24-hour clock in the default time zone, with minutes ignored.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        val start = SolbedexSettingsManager.getInstance(ctx).getSilenceStart()
        val stop = SolbedexSettingsManager.getInstance(ctx).getSilenceStop()
        // When stop is less than start the window wraps midnight with inclusive bounds, so start
        // 22 and stop 6 are silent for hours 22–23 and 0–6. Otherwise the bounds are exclusive, so
        // start 9 and stop 17 cover only 10–16, and equal start and stop are never silent.
        return if (stop < start ) {
            hour >= start || hour <= stop
        } else {
            hour > start && hour < stop
        }
    }

    /**
     * Get total device memory size number in bytes
     */
    @JvmStatic
    fun getTotalMemory(ctx: Context): Long {
        val actManager: ActivityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        actManager.getMemoryInfo(memInfo)

        // The value is the total memory reported by ActivityManager, in bytes.
        return memInfo.totalMem
    }
}
