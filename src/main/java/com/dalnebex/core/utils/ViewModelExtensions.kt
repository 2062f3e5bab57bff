package com.dalnebex.core.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner's instance of modelClass, created through factory the first time. A fragment passed
 * as owner gets its own instance, kept across configuration changes.
 */
fun <VM : ViewModel> inject(
    factory: ViewModelProvider.Factory,
    owner: ViewModelStoreOwner,
    modelClass: Class<VM>
): VM = ViewModelProvider(owner, factory).get(modelClass)

/**
 * Same as inject(factory, owner, modelClass), called on the factory.
 */
@JvmName("injectFrom")
fun <VM : ViewModel> ViewModelProvider.Factory.inject(
    owner: ViewModelStoreOwner,
    modelClass: Class<VM>
): VM = inject(this, owner, modelClass)

/**
 * Same again, with the class taken from the expected type: `VIEW_MODEL_FACTORY.inject(this)`.
 */
inline fun <reified VM : ViewModel> ViewModelProvider.Factory.inject(owner: ViewModelStoreOwner): VM =
    inject(this, owner, VM::class.java)
