/*
 * Callback contract for connectivity changes, one method per availability state.
 */
package com.dalnebex.core.resolver

interface ConnectivityResolution {
    fun onConnectivityAvailable()
    fun onConnectivityUnavailable()
}
