package com.solbedex.services

/**
 * Coroutine responsible for refreshing fences.
 * It's started by the service's [SolbedexService.ServiceReceiver].
 */
internal suspend fun SolbedexService.fencesRefreshCoroutine() {
    // Same body as fencesCoroutine.
    handleFences()
}
