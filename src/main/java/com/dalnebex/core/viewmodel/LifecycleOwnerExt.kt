/*
 * Callbacks a lifecycle owner implements to show loading states, errors and success messages.
 */
package com.dalnebex.core.viewmodel

import androidx.lifecycle.LifecycleOwner

interface LifecycleOwnerExt : LifecycleOwner {
    fun onLoadingStateChanged(loadingState: Int = AbsBaseViewModel.LOADING_STATE_IDLE)

    fun onError(throwable: Throwable)

    fun onSuccess(message: String)
}
