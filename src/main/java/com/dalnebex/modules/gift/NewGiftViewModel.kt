/*
 * Wraps GiftRepository and QRRepository for the gift screens and publishes the repository's
 * received-voucher list as this model's data. Fetch methods only start repository requests, and
 * their results arrive through the repository's LiveData. Request states and retry actions are
 * copied from the repository during init.
 */
package com.dalnebex.modules.gift

import androidx.lifecycle.MutableLiveData
import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.models.entities.PromotionRedeemData
import com.dalnebex.models.entities.PromotionResult
import com.dalnebex.models.entities.QRData
import com.dalnebex.models.entities.Voucher
import com.dalnebex.models.entities.VoucherReceivedData
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.GiftRepository
import com.dalnebex.models.repositories.QRRepository
import javax.inject.Inject

class NewGiftViewModel @Inject constructor(
    private val repo: GiftRepository,
    repository: QRRepository
) : SimpleDataModel<List<Voucher>>() {


    private val Qrrepo = repository

    init {
        // Null state events are dropped, and the others are turned into this model's state by
        // extractState.
        mStateEvent.addSource(repo.requestStateEvent) {
            if(it != null) {
                extractState(it)
            }
        }
        mRetryEvent.addSource(repo.retryEvent) {
            // Only the latest retry action is kept; retry() marks loading and then runs it, or
            // only marks loading if none has arrived.
            mRetry = it
        }

        setMLiveData(repo.voucherReceived)

    }



    fun retry() {
        setLoading()
        mRetry?.invoke()
    }

    fun getNewGiftVouchers(voucherReceivedData: VoucherReceivedData) {
        repo.getAllGiftReceivedVouchers(voucherReceivedData)
    }

    /**
     * Each access reads the repository's LiveData afresh instead of caching it.
     */
    val promoReceived: MutableLiveData<List<PromotionResult>>
        get() = repo.promoReceived

    fun getQRCode(qrData: QRData) {
        Qrrepo.getQRCodeVoucher(qrData)
    }

    val qrData: MutableLiveData<Data>
        get() = Qrrepo.getQRData()

    fun redeemPromotion(promotionRedeemData: PromotionRedeemData) {
    }

    fun getVoucherBasedID(user_voucher_id: String): Voucher? {
       // Searches the list already loaded into voucherReceived and throws if none has been loaded
       // yet. It returns the first voucher whose user_voucher_id matches, or null.
       return repo.voucherReceived.value!!.filter { it.user_voucher_id.equals(user_voucher_id)}.firstOrNull()
    }
}
