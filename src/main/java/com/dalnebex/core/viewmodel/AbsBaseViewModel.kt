package com.dalnebex.core.viewmodel

import androidx.lifecycle.LiveData

/**
 * Lets `viewModel += liveData` hand the LiveData to manageLiveData.
 */
operator fun <T : Any?> AbsBaseViewModel.plusAssign(liveData: LiveData<T>) = manageLiveData(liveData)
