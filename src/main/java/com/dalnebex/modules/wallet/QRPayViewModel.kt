/*
 * Forwards QR requests from the screen to QRRepository and feeds the repository's request-state
 * and retry LiveData into the base class's observable mediators.
 */
package com.dalnebex.modules.wallet

import androidx.lifecycle.MutableLiveData

import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.models.entities.QRData
import com.dalnebex.models.entities.QRDataResult
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.QRRepository

import javax.inject.Inject

class QRPayViewModel @Inject constructor(private val repo: QRRepository) : SimpleDataModel<QRDataResult>() {

    /**
     * Null state values are skipped; non-null ones are translated by extractState, and retry
     * values are stored directly.
     */
    init {
        mStateEvent.addSource(
                repo.getRequestStateEvent()
        ) { value -> value?.let { extractState(it) } }
        mRetryEvent.addSource(
                repo.retryEvent
        ) { value -> mRetry = value }
    }


    fun getQRCode(qrData: QRData){
        repo.getQRCode(qrData)
    }

    fun getQRData(): MutableLiveData<Data> = repo.getQRData()
}
