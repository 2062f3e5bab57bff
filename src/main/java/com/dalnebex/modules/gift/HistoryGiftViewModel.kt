/*
 * Supplies the gift history list to the screen. The voucher list comes from
 * GiftRepository.getHistoryGiftVouchers, and the view model mirrors the repository's request state
 * and latest retry action.
 */
package com.dalnebex.modules.gift

import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.models.entities.Voucher
import com.dalnebex.models.entities.VoucherPurchasedData
import com.dalnebex.models.repositories.GiftRepository

import javax.inject.Inject

class HistoryGiftViewModel @Inject constructor (
    private val repo: GiftRepository
) : SimpleDataModel<List<Voucher>>() {

    init {
        mStateEvent.addSource(repo.requestStateEvent) { state ->
            if (state != null) {
                extractState(state)
            }
        }

        mRetryEvent.addSource(repo.retryEvent)  {
            mRetry = it
        }

         this.mLiveData = repo.getHistoryGiftVouchers()
    }

    /**
     * The loading state is set first, and then the retry action the repository last reported is
     * run, if there is one.
     */
    fun retry() {
        setLoading()
        mRetry?.invoke()
    }

     fun getPurchasedVouchers(voucherPurchasedData: VoucherPurchasedData) {
         repo.getPurchasedVouchers(voucherPurchasedData)
     }
}
