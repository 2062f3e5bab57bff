/*
 * Screen state for the camera flow; retry marks the state as loading, then reruns the stored retry
 * action if one is set.
 */
package com.dalnebex.modules.camera

import com.dalnebex.core.viewmodel.AbsBaseViewModel
import com.dalnebex.models.repositories.CameraRepository

import javax.inject.Inject

class CameraViewModel @Inject constructor(private val repo: CameraRepository) : AbsBaseViewModel() {

    fun retry() {
        setLoading()
        mRetry?.invoke()
    }
}
