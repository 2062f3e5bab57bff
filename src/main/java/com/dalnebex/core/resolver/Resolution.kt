/*
 * Combines the HTTP, generic and connectivity callbacks and adds throwable resolution and success
 * messages.
 */
package com.dalnebex.core.resolver

interface Resolution : HttpResolution, GenericResolution, ConnectivityResolution {
	fun resolve(throwable: Throwable)
	fun success(message: String)
}
