/*
 * Supplies the service's application context on demand as a no-argument function.
 */
package com.solbedex.services

import android.content.Context

private class AppContextLambda(private val service: SolbedexService) : () -> Context {
    override fun invoke(): Context {
        return service.applicationContext
    }
}
