package com.solbedex.services

/**
 * Handles fences by calling [SolbedexService.handleFences].
 */
internal suspend fun SolbedexService.fencesCoroutine() {
    // Does the same work as fencesRefreshCoroutine; both delegate to handleFences.
    handleFences()
}
