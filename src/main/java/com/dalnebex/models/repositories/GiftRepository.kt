/*
 * Wraps the gifts API so screens can load countries, vouchers, promotions and purchase history,
 * buy vouchers and redeem or check codes. Most calls launch a coroutine on the main dispatcher,
 * await the Retrofit call and publish results into LiveData fields or report the outcome through
 * requestStateEvent. getCountries chains into getAllVouchers, which fills the category list and
 * the allVoucher cache that getFilter later filters and sorts. The check and apply methods instead
 * run blocking execute() calls and return the raw Response, so callers must run them off the main
 * thread and handle IOException.
 */
package com.dalnebex.models.repositories

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.dalnebex.api.GiftsApi
import com.dalnebex.core.utils.BaseRepository
import com.dalnebex.core.utils.RequestState
import com.dalnebex.models.entities.BaseResult
import com.dalnebex.models.entities.CheckGift
import com.dalnebex.models.entities.CheckPromotionCode
import com.dalnebex.models.entities.CheckPromotionCodeResult
import com.dalnebex.models.entities.Country
import com.dalnebex.models.entities.CountryListData
import com.dalnebex.models.entities.CreateUserPromotion
import com.dalnebex.models.entities.GetPromotionDetails
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.PromotionRedeemData
import com.dalnebex.models.entities.PromotionResult
import com.dalnebex.models.entities.Voucher
import com.dalnebex.models.entities.VoucherBuyData
import com.dalnebex.models.entities.VoucherListData
import com.dalnebex.models.entities.VoucherPurchasedData
import com.dalnebex.models.entities.VoucherReceivedData
import com.dalnebex.utils.DateHelper
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.Retrofit
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class GiftRepository @Inject constructor(val retrofit: Retrofit, val preferences: SharedPreferences):
    BaseRepository() {
    private val giftsApi = retrofit.create(GiftsApi::class.java)
    /**
     * Read once when the repository is built, so a token saved to preferences afterwards is not
     * seen by this instance; a missing key gives the empty default rather than null.
     */
    val access_token = preferences.getString("access_token","")!!

    private var voucherListAllMutableData = MutableLiveData<List<Voucher>>()
    fun getVouchers(): MutableLiveData<List<Voucher>> {
        return voucherListAllMutableData
    }

    private var historyVoucherListAllMutableData = MutableLiveData<List<Voucher>>()
    fun getHistoryGiftVouchers(): MutableLiveData<List<Voucher>> {
        return historyVoucherListAllMutableData
    }

    /**
     * Unfiltered cache from the last getAllVouchers response; getFilter always starts from this,
     * so its filters never stack on top of each other.
     */
    private var allVoucher = mutableListOf<Voucher>()
    private var showVoucherList = mutableListOf<Voucher>()
    /**
     * Filled by getAllVouchers; getFilter reads index 0 as the choice that skips category
     * filtering.
     */
    var listCategory = mutableListOf<String>()

    var listCountry = mutableListOf<Country>()

    /**
     * These four are filled together only by getAllGiftReceivedVouchers; callers can observe but
     * not replace them.
     */
    var voucherReceived = MutableLiveData<List<Voucher>>()
        private set
    var promoReceived = MutableLiveData<List<PromotionResult>>()
        private set
    var voucherRedeemed = MutableLiveData<List<Voucher>>()
        private set
    var promoRedeemed = MutableLiveData<List<PromotionResult>>()
        private set


    /**
     * Runs on Dispatchers.Main, so assigning requestStateEvent.value directly is allowed while the
     * network wait happens inside awaitResult without blocking the thread.
     */
    fun getCountries(countryListData: CountryListData){
        GlobalScope.launch(Dispatchers.Main) {
            val response = giftsApi.getCountries(access_token, JellyRequest("countries",countryListData)).awaitResult()
            when(response){
                is Result.Ok -> {
                    listCountry.clear()
                    listCountry.addAll(response.value.data as List<Country>)
                    // The success event is set before the voucher request starts, so observers see
                    // "country" first and "allVouchers" only after the second call finishes.
                    requestStateEvent.value = RequestState.SUCCESS("country")

                    // Vouchers are loaded for the first country returned, if there is one.
                    if (listCountry.isNotEmpty())
                    getAllVouchers(VoucherListData(""+listCountry[0].id))
                }
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(response.exception)
                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(response.exception)
            }
        }
    }

    /**
     * Each success replaces the categories, the published list and the allVoucher cache together,
     * so any earlier getFilter result is overwritten by the full list.
     */
    fun getAllVouchers(voucherListData: VoucherListData) {
        GlobalScope.launch(Dispatchers.Main) {
            val response = giftsApi.getVoucherList(access_token,
                JellyRequest("vouchersList",voucherListData)
            ).awaitResult()

            when (response) {
                is Result.Ok -> {
                    listCategory.clear()
                    listCategory.addAll(response.value.data!!.categories as List<String>)

                    allVoucher.clear()
                    voucherListAllMutableData.value = response.value.data!!.vouchers as List<Voucher>

                    // The cache is built as a separate mutable copy, so sorting it in getFilter
                    // does not change the list already published in voucherListAllMutableData.
                    allVoucher = (response.value.data!!.vouchers as List<Voucher>).toMutableList()

                    requestStateEvent.value = RequestState.SUCCESS("allVouchers")
                }
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(response.exception)
                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(response.exception)
            }
        }
    }

    fun getAllGiftReceivedVouchers(voucherReceivedData: VoucherReceivedData){
        GlobalScope.launch(Dispatchers.Main) {
            val response = giftsApi.allGiftsReceived(access_token,
                JellyRequest("allGiftsReceived",voucherReceivedData)
            ).awaitResult()

            when(response){
                is Result.Ok -> {
                    val promosReceived = mutableListOf<PromotionResult>()
                    val promosRedeemed = mutableListOf<PromotionResult>()
                    val vouchersReceived = mutableListOf<Voucher>()
                    val vouchersRedeemed = mutableListOf<Voucher>()

                    // A promotion counts as received only if it has not expired and redeemed_at is
                    // null or empty; every other one goes to the redeemed list. For example, a
                    // promotion expiring one hour from now with no redeemed_at is received, while
                    // one that expired an hour ago gets expired = true and is moved to redeemed.
                    for (promoResult in response.value.data!!.promotions!!) {
                        // The expiry text must match this pattern exactly and is read in the
                        // device's default time zone; a missing or badly formed date throws here
                        // and stops the coroutine.
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val expiry = sdf.parse(promoResult!!.expiry_date!!)!!.time
                        val now = System.currentTimeMillis()
                        if (expiry >= now && promoResult.redeemed_at.isNullOrEmpty())
                            promosReceived.add(promoResult)
                        else {
                            if (expiry < now) promoResult.expired = true
                            promosRedeemed.add(promoResult)
                        }
                    }

                    for (voucher in response.value.data!!.vouchers!!) {
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val expiry = sdf.parse(voucher!!.expiry_date!!)!!.time
                        val now = System.currentTimeMillis()
                        // The balance is compared exactly to 0.0. A voucher expiring tomorrow with
                        // balance 0.0 goes to the redeemed list but keeps isExpired false, so
                        // screens can tell a used-up voucher from an expired one.
                        if (expiry >= now && voucher.available_balance != 0.0)
                            vouchersReceived.add(voucher)
                        else {
                            if (expiry < now) voucher.isExpired = true
                            vouchersRedeemed.add(voucher)
                        }
                    }

                    // All four lists are published only after both loops finish, so observers
                    // never see a partial split. No success event is sent here.
                    promoReceived.value = promosReceived
                    promoRedeemed.value = promosRedeemed
                    voucherReceived.value = vouchersReceived
                    voucherRedeemed.value = vouchersRedeemed
                }
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(response.exception)
                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(response.exception)
            }
        }
    }

    fun getPurchasedVouchers(voucherPurchasedData: VoucherPurchasedData) {
        GlobalScope.launch(Dispatchers.Main) {
            val response = giftsApi.purchasedVoucher(access_token,
                JellyRequest("purchasedVouchers",voucherPurchasedData )
            ).awaitResult()

            // Only this method writes the history list; success changes no request state.
            when (response) {
                is Result.Ok -> historyVoucherListAllMutableData.value = response.value.data as List<Voucher>
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(response.exception)
                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(response.exception)
            }
        }
    }

    fun redeemPromotion(promotionRedeemData: PromotionRedeemData){
        GlobalScope.launch(Dispatchers.Main) {
            val response = giftsApi.redeemPromotion(access_token,
                JellyRequest("redeemPromotion",promotionRedeemData)).awaitResult()

            when(response){
                is Result.Ok -> requestStateEvent.value = RequestState.SUCCESS("redeemPromotion")
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(response.exception)
                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(response.exception)
            }
        }
    }

    fun buyVoucher(buyData: VoucherBuyData){
        GlobalScope.launch(Dispatchers.Main) {
            val response = giftsApi.purchaseVoucher(access_token,
                JellyRequest("purchaseVoucher",buyData)).awaitResult()
            when (response) {
                is Result.Ok -> {
                    // A declined card or a short wallet comes back as status "error" with the reason.
                    if (response.value.status == "error") requestStateEvent.value = RequestState.ERROR(Throwable(response.value.message))
                    else requestStateEvent.value = RequestState.SUCCESS("success")
                }
                is Result.Error -> requestStateEvent.value = RequestState.ERROR(response.exception)
                is Result.Exception -> requestStateEvent.value = RequestState.ERROR(response.exception)
            }
        }
    }

    /**
     * Both list helpers keep the order of listCountry, so the same index gives a matching name and
     * code.
     */
    fun getCountryNameList(): List<String> {
        val list = mutableListOf<String>()
        listCountry.forEach {
            list.add(it.name!!)
        }
        return list
    }

    fun getCountryCodeList(): List<String> {
        val list = mutableListOf<String>()
        listCountry.forEach {
            list.add(it.code!!)
        }
        return list
    }

    /**
     * Needs getAllVouchers to have finished first, because it reads listCategory[0] and filters
     * allVoucher.
     */
    fun getFilter(keyword: String, category_name: String, asc: Boolean) {
        var voucherList: MutableList<Voucher> = ArrayList()

        // A category other than the first keeps only vouchers whose category_name matches exactly,
        // with case counted; choosing the first category uses allVoucher itself without copying.
        if (category_name != listCategory[0]) {
            val pattern = category_name
            for (voucher in allVoucher) {
                if (voucher.category_name!! == pattern) {
                    voucherList.add(voucher)
                }
            }
        } else {
            voucherList = allVoucher
        }

        if (keyword.isNotEmpty()) {
            if (voucherList.size > 0) {
                // Matching ignores case and looks at the name or a non-empty city_name. For
                // example, keyword "spa" keeps a voucher named "Day Spa" and one whose city is
                // "Spain", but drops a voucher whose city is null and whose name has no match.
                val data = voucherList.filter {
                    it.name!!.contains(keyword, true) || it.city_name?.let { cityName ->
                        if (cityName.isNotEmpty() && cityName.contains(keyword, true))
                            true
                        else false
                    } ?: false
                }
                voucherList = ArrayList(data)
            }
        }

        // Sorting by name is done in place. When no category or keyword filter made a copy,
        // voucherList is still allVoucher, so the cache is reordered as well.
        if (voucherList.size > 0) {
            if (asc) {
                if (voucherList.size > 1) {
                    voucherList.sortBy { it.name!! }
                }
            } else {
                if (voucherList.size > 1) {
                    voucherList.sortByDescending { it.name!! }
                }
            }
        }

        // postValue is used here, unlike the other methods, so getFilter can be called from any
        // thread; observers get the value later on the main thread.
        voucherListAllMutableData.postValue(voucherList)
    }

    /**
     * The redeem time is taken on the device when this is called, not when the server replies.
     * This request sends no access token and runs on the default dispatcher, not the main one.
     */
    fun createUserPromotion(promotionId: String, userId: String) {
        val nowTime = DateHelper().nowTime
        val createUser = CreateUserPromotion(redeemBy = userId,promotionId = promotionId,redeemedAt = nowTime)
        GlobalScope.launch {
            val response = giftsApi.createUserPromotion(JellyRequest("create-user-promotion",createUser)).awaitResult()
            when(response){
                is Result.Ok -> {}
                is Result.Error -> RequestState.ERROR(response.exception)
                is Result.Exception -> RequestState.ERROR(response.exception)
            }
        }
    }

    @Throws(IOException::class)
    fun getPromotionDetails(id: String): Response<BaseResult> {
        val data = GetPromotionDetails(id)
        return giftsApi.getPromotionsDetail(JellyRequest("get-promotion-details",data)).execute()
    }

    @Throws(IOException::class)
    fun checkPromotionCode(promo: String): Response<CheckPromotionCodeResult> {
        val promoCode = CheckPromotionCode(promo)
        return giftsApi.checkPromotionCode(access_token,
            JellyRequest("check-promotioncode", promoCode)).execute()
    }

    @Throws(IOException::class)
    fun checkGifts(giftId: String, userId: String): Response<BaseResult> {
        val checkGift = CheckGift(gift_id = giftId, user_id = userId)
        return giftsApi.checkGift(JellyRequest("check-gift",checkGift)).execute()
    }

    @Throws(IOException::class)
    fun checkGiftsWithToken(giftId: String, userId: String): Response<BaseResult> {
        val checkGift = CheckGift(gift_id = giftId, user_id = userId)
        return giftsApi.checkGiftWithToken(access_token,
            JellyRequest("check-gift",checkGift)).execute()
    }

    @Throws(IOException::class)
    fun applyPromotionCode(promotionRedeemData: PromotionRedeemData): Response<BaseResult> {
        return giftsApi.applyPromotion(access_token,
            JellyRequest("redeemPromotion",promotionRedeemData)).execute()
    }
}
