/*
 * Shows UiResolver error messages as toasts while holding the fragment weakly, so the resolver
 * does not keep the fragment from being collected. Only the message-string error variant shows
 * anything. The other callbacks have empty bodies that subclasses may override, since override
 * members of an open class stay open.
 */
package com.dalnebex.core.resolver

import android.widget.Toast

import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

open class DefaultUiResolver(protected val fragmentRef: WeakReference<Fragment>) :
	UiResolver {

	/**
	 * Wraps a plain fragment in the WeakReference the primary constructor expects.
	 */
	constructor(fragment: Fragment) : this(WeakReference(fragment))

	override fun resolveErrorMessage(resource: Int, retryOption: Pair<Boolean, Int>) {
	}

	override fun showConnectivity(available: Boolean) {
	}

	override fun showSuccess(message: String?) {
	}

	override fun resolveNotFound(retryOption: Pair<Boolean, Int>) {
	}

	override fun resolveForbidden() {
	}

	override fun resolveUnAuthorized() {
	}

	override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
		// Skipped when the fragment is gone or detached; retryOption is ignored.
		fragmentRef.get()?.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
	}
}
