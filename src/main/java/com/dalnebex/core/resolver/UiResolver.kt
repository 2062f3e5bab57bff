/*
 * UI contract for error, success, connectivity and HTTP status cases. Each retryOption pairs a
 * flag with a string resource id and defaults to false with R.string.dismiss. Implementations
 * inherit these defaults and cannot redeclare them.
 */
package com.dalnebex.core.resolver

import com.dalnebex.core.R

interface UiResolver {
	fun resolveErrorMessage(resource: Int, retryOption: Pair<Boolean, Int> = false to R.string.dismiss)
	fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int> = false to R.string.dismiss)
	fun showConnectivity(available : Boolean)
	fun showSuccess(message: String?)
	fun resolveNotFound(retryOption: Pair<Boolean, Int> = false to R.string.dismiss)
	fun resolveForbidden()
	fun resolveUnAuthorized()
}
