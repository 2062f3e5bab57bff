/*
 * Wraps SettingRepository for the settings screen: init forwards the repository's request state
 * through extractState and keeps its latest retry function, which retry() re-invokes after setting
 * the loading state.
 */
package com.dalnebex.modules.profile

import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.models.entities.WatchAdSettingResult
import com.dalnebex.models.entities.WatchAdsSettingData
import com.dalnebex.models.repositories.SettingRepository

import javax.inject.Inject

class SettingsViewModel @Inject constructor(private val repo: SettingRepository) :
    SimpleDataModel<List<WatchAdSettingResult>>() {
    init {
        mStateEvent.addSource(repo.requestStateEvent,{state -> state?.let{extractState(it) }})
        mRetryEvent.addSource(repo.retryEvent, { func -> mRetry = func})
    }

    fun retry(){
        setLoading()
        mRetry?.invoke()
    }

    /**
     * Sets the loading state first, since the result arrives later through requestStateEvent.
     */
    fun watchAdONOFF(watchAdsSettingData:WatchAdsSettingData){
        setLoading()
        repo.watchAdApiCall(watchAdsSettingData)
    }

}
