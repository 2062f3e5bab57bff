/*
 * Creates view models from an injected map of providers keyed by class. The exact class is looked
 * up first; if it is not registered, the first entry in map iteration order whose class is the
 * requested class or a subtype of it is used.
 */
package com.dalnebex.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val key = modelClass
        var creator: Provider<out ViewModel>? = creators[key]
        if (creator == null) {
            for ((entryKey, value) in creators) {
                if (modelClass.isAssignableFrom(entryKey)) {
                    creator = value
                    break
                }
            }
        }

        // An unregistered class fails with IllegalArgumentException.
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            // Any exception from the provider is rethrown wrapped in a RuntimeException.
            throw RuntimeException(e)
        }
    }
}
