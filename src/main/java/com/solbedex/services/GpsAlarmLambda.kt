/*
 * Cancels any pending GPS update through the service, then sets a wall-clock wake-up alarm for the
 * service's GPS update intent, the given seconds from now, if an alarm manager exists.
 */
package com.solbedex.services

import android.app.AlarmManager
import java.util.Calendar

internal class GpsAlarmLambda (private val service: SolbedexService,
                               private val seconds: Int) : () -> Unit {
    override fun invoke() {
        service.cancelGPSUpdate()
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.SECOND, seconds)

        if (service.alarmManager != null) {
            service.alarmManager!!.set(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                service.gpsUpdateIntent
            )
        }
    }
}
