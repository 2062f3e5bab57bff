/*
 * Exposes the gift repository's redeemed-voucher data and its request state to the UI. The init
 * block sends the repository's state and retry events into the base model's mediators and uses
 * repo.voucherRedeemed as the model's data. This means the results of getReedemedGiftVouchers
 * arrive through that LiveData, not as a return value.
 */
package com.dalnebex.modules.gift

import androidx.lifecycle.MutableLiveData

import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.PromotionResult
import com.dalnebex.models.entities.Voucher
import com.dalnebex.models.entities.VoucherReceivedData
import com.dalnebex.models.repositories.GiftRepository

import javax.inject.Inject

class RedeemedGiftViewModel @Inject constructor(private val repo: GiftRepository) :
    SimpleDataModel<List<Voucher>>() {

    init {
        // Null states are dropped here and never reach extractState.
        mStateEvent.addSource(repo.requestStateEvent) { state: RequestState? -> state?.let { extractState(it) } }
        mRetryEvent.addSource(repo.retryEvent) { mRetry = it }

        setMLiveData(repo.voucherRedeemed)
    }

    fun retry() {
        setLoading()
        // The loading state is set before the stored retry action runs. If the repository has not
        // yet published a retry action, nothing is invoked.
        mRetry?.invoke()
    }

    fun getReedemedGiftVouchers(voucherReceivedData: VoucherReceivedData) {
        repo.getAllGiftReceivedVouchers(voucherReceivedData)
    }

    fun getPromoRedeemed(): MutableLiveData<List<PromotionResult>> {
        return repo.promoRedeemed
    }


}
