/*
 * Exposes the repository's voucher list to the UI and forwards filter, purchase, balance and
 * promotion calls to the gift and newsfeed repositories. At construction it relays the
 * repository's request-state and retry events into the inherited state and retry channels.
 * Promotion details are fetched on an IO coroutine, parsed with Moshi from the response's data
 * field, and posted to promotionListener.
 */
package com.dalnebex.modules.gift

import androidx.lifecycle.MutableLiveData
import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.models.entities.BaseResult
import com.dalnebex.models.entities.Country
import com.dalnebex.models.entities.CountryCodeData
import com.dalnebex.models.entities.PromotionDetail
import com.dalnebex.models.entities.Voucher
import com.dalnebex.models.entities.VoucherBuyData
import com.dalnebex.models.repositories.GiftRepository
import com.dalnebex.models.repositories.NewsfeedRepository
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class StoreLocatorViewModel @Inject constructor(
    private val repo: GiftRepository,
    private val feedRepo: NewsfeedRepository,
    val moshi: Moshi
) :
    SimpleDataModel<List<Voucher>>() {

    /**
     * Only Promotion events are posted from this class, and only after a detail response parses
     * successfully.
     */
    val promotionListener: MutableLiveData<PromotionEvents> = MutableLiveData()

    init {
        // Null request states are dropped; non-null ones go through extractState.
        mStateEvent.addSource(repo.requestStateEvent) { requestState ->
            if (requestState != null) {
                extractState(requestState)
            }
        }
        // Keeps the latest retry callback published by the repository so retry() can rerun it.
        mRetryEvent.addSource(repo.retryEvent) { mRetry = it }
        mLiveData = repo.getVouchers()
    }

    fun retry() {
        // If no retry callback has been recorded yet, only the loading state changes.
        setLoading()
        mRetry?.invoke()
    }

    fun getListCountry(): List<Country>{
        return repo.listCountry
    }

    fun getListCategory(): List<String>{
        return repo.listCategory
    }

    fun getFilter(name: String, category_name: String, asc: Boolean){
        repo.getFilter(name, category_name, asc)
    }

    fun buyVoucher(buyData: VoucherBuyData){
        repo.buyVoucher(buyData)
        // The balance refresh is issued right after buyVoucher returns, with a default
        // CountryCodeData.
        feedRepo.userBalance(CountryCodeData())
    }

    fun getUserBalance() {
        feedRepo.userBalance(CountryCodeData())
    }

    fun getVoucherByCountry(country: Country){
    }

    fun createPromotion(userId: String, promotionId: String){
        // The repository takes the promotion id first and the user id second, the reverse of this
        // method's parameters.
        repo.createUserPromotion(promotionId, userId)
    }

    fun getPromotionDetails(id: String){
        GlobalScope.launch(Dispatchers.IO) {
            val promoResponse = async { repo.getPromotionDetails(id) }
            val promotionDetailResponse = promoResponse.await()
            if (promotionDetailResponse.isSuccessful){
                val promotionDetail =
                    moshi.adapter(PromotionDetail::class.java).fromJsonValue((promotionDetailResponse.body() as BaseResult?)?.data)
                // Unsuccessful responses and unparsable data post nothing, so observers receive no
                // event for them.
                if (promotionDetail != null){
                    // postValue is used because this runs on an IO thread.
                    promotionListener.postValue(Promotion(promotionDetail))
                }
            }
        }
    }

    fun checkPromotionCode(promo: String){
        GlobalScope.launch(Dispatchers.IO) {
            val promoResponse = async { repo.checkPromotionCode(promo) }
            val promotionCheck = promoResponse.await()
            if (promotionCheck.isSuccessful){

            }
        }
    }
}
