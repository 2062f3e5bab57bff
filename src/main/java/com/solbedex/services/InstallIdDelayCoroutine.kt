/*
 * Waits attemptDur seconds, then asks the service for an install ID with the given credentials.
 */
package com.solbedex.services

import kotlinx.coroutines.delay

internal suspend fun retryInstallIdAfterDelay(
    service: SolbedexService,
    attemptDur: Int,
    accountKey: String,
    accountSecret: String
) {
    delay((attemptDur * 1000).toLong())
    service.getInstallID(accountKey, accountSecret)
}
