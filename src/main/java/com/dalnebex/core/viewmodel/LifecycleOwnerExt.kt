package com.dalnebex.core.viewmodel

import androidx.lifecycle.LifecycleOwner

interface LifecycleOwnerExt : LifecycleOwner {
    /**
     * Callers that omit loadingState pass 2.
     */
    fun onLoadingStateChanged(loadingState: Int = 2)

    fun onError(throwable: Throwable)

    fun onSuccess(message: String)
}
