/*
 * Waits delaySeconds, then requests fences again around the stored initial location using
 * service.fenceRadius.
 */
package com.solbedex.services

import com.solbedex.managers.SolbedexDataManager
import kotlinx.coroutines.delay

internal suspend fun retryFencesAfterDelay(service: SolbedexService, delaySeconds: Int) {
    delay((delaySeconds * 1000).toLong())
    service.getFences(SolbedexDataManager.getInstance().initLocation, service.fenceRadius)
}
