/*
 * Suspends one minute per maxRetryTime count; zero or negative returns immediately.
 */
package com.solbedex.services

import kotlinx.coroutines.delay

internal class RepeatDelayLambda(private val service: SolbedexService) {
    suspend operator fun invoke() {
        for (i in 0 until service.maxRetryTime) {
            delay(1000 * 60L) //1 min
        }
    }
}
