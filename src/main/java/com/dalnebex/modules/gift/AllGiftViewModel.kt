/*
 * Exposes the gift repository's voucher list as this model's data and forwards the screen's gift
 * actions to the repositories. The init block wires the repository's request state and retry
 * events into the inherited mStateEvent and mRetryEvent, and takes the vouchers LiveData from the
 * repository. Country, filter and purchase calls go to GiftRepository, and several of them also
 * ask NewsfeedRepository for the user balance. Promotion details are fetched on an IO coroutine,
 * decoded with Moshi and posted to promotionListener.
 */
package com.dalnebex.modules.gift

import androidx.lifecycle.MutableLiveData
import com.dalnebex.core.simple.SimpleDataModel
import com.dalnebex.models.entities.BaseResult
import com.dalnebex.models.entities.Country
import com.dalnebex.models.entities.CountryCodeData
import com.dalnebex.models.entities.CountryListData
import com.dalnebex.models.entities.PromotionDetail
import com.dalnebex.models.entities.Voucher
import com.dalnebex.models.entities.VoucherBuyData
import com.dalnebex.models.repositories.GiftRepository
import com.dalnebex.models.repositories.NewsfeedRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AllGiftViewModel @Inject constructor(private val repo: GiftRepository, private val feedRepo: NewsfeedRepository, val moshi: Moshi) :
        SimpleDataModel<List<@JvmSuppressWildcards Voucher>>() {
    init {
        // Only non-null repository states reach extractState, so a null emission leaves the
        // current state unchanged.
        mStateEvent.addSource(repo.requestStateEvent) {
            if (it != null)
                extractState(it)
        }
        // Keeps the latest retry action from the repository so that retry() can replay it.
        mRetryEvent.addSource(repo.retryEvent) {
            mRetry = it
        }
        mLiveData = repo.getVouchers()
    }

    val promotionListener = MutableLiveData<PromotionEvents>()

    /**
     * setLoading runs first so the screen shows loading before the replay; if no retry action has
     * arrived yet, only the loading state changes.
     */
    fun retry() {
        setLoading()
        mRetry?.invoke()
    }

    fun getAllCountry(countryListData: CountryListData) {
        feedRepo.userBalance(CountryCodeData())
        repo.getCountries(countryListData)
    }
    fun getListCountry(): List<Country>? {
        return repo.listCountry
    }
    fun getListCategory(): List<String>? {
        return repo.listCategory
    }
    fun getFilter(name: String, category_name: String, asc: Boolean) {
        repo.getFilter(name, category_name, asc)
    }

    /**
     * Requests a fresh balance alongside the purchase so that balance observers can update.
     */
    fun buyVoucher(buyData: VoucherBuyData) {
        repo.buyVoucher(buyData)
        feedRepo.userBalance(CountryCodeData())
    }
    fun getUserBalance(){
        feedRepo.userBalance(CountryCodeData())
    }

    fun createPromotion(userId: String, promotionId: String) {
        repo.createUserPromotion(promotionId, userId)
    }

    fun getPromotionDetails(id: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var s = repo.getPromotionDetails(id)

                if (s.isSuccessful) {
                    val adapter: JsonAdapter<PromotionDetail> = moshi.adapter(PromotionDetail::class.java)

                    // The body's untyped data payload is converted into a PromotionDetail, and a
                    // null result posts nothing; postValue is used because this runs off the main
                    // thread.
                    val promo = adapter.fromJsonValue((s.body() as BaseResult?)?.data)
                    promo?.let {
                        promotionListener.postValue(Promotion(it))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun checkPromotionCode(promo: String) {
        GlobalScope.launch(Dispatchers.IO) {
            var s = async { repo.checkPromotionCode(promo) }.await()

            if (s.isSuccessful) {

            }

        }
    }
}
