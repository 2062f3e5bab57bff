/*
 * Drives the dashboard feed and its brag actions by delegating to NewsfeedRepository and
 * FollowerRepository, and handles promo codes, vouchers and gifts through GiftRepository. Feed
 * data, brag details and follower lists live in LiveData owned by the repositories and are passed
 * through here, while _isLoading tracks feed refresh and paging requests. The init block wires the
 * repository's request state and retry callback into the base class, so retry() can rerun the last
 * request that set one. Promotion and gift calls run in coroutines and report the outcomes they
 * handle as PromoCodesEvent values posted on promoCodeListener.
 */
package com.dalnebex.modules.dashboard

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalnebex.R
import com.dalnebex.core.viewmodel.AbsBaseViewModel
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.BragDetailData
import com.dalnebex.models.entities.BragEditDataCaption
import com.dalnebex.models.entities.BragEditDataLocation
import com.dalnebex.models.entities.BragEditDataVoice
import com.dalnebex.models.entities.BragWatchAd
import com.dalnebex.models.entities.BragWatchAdData
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.JellyBragData
import com.dalnebex.models.entities.MentionPeopleData
import com.dalnebex.models.entities.NewsfeedData
import com.dalnebex.models.entities.NewsfeedResult
import com.dalnebex.models.entities.PromotionDetail
import com.dalnebex.models.entities.PromotionRedeemData
import com.dalnebex.models.entities.ReportBragData
import com.dalnebex.models.entities.User
import com.dalnebex.models.repositories.FollowerRepository
import com.dalnebex.models.repositories.GiftRepository
import com.dalnebex.models.repositories.NewsfeedRepository
import com.squareup.moshi.Moshi

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class FeedViewModel @Inject constructor(private val repo: NewsfeedRepository, private val repoGifts: GiftRepository, private val moshi: Moshi, private val repoFollow: FollowerRepository) : AbsBaseViewModel() {

    @Inject
    lateinit var preferences: SharedPreferences


    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Read-only view of _isLoading; it is true from the start of refresh or page until the
     * repository invokes their completion callback.
     */
    val isLoading: LiveData<Boolean> = _isLoading

    init {
        // Forwards each non-null request state from the repository to extractState; null states
        // are dropped.
        mStateEvent.addSource(repo.requestStateEvent) {
            it?.let {
                extractState(it)
            }
        }
        // Keeps the latest retry action from the repository so retry() can invoke it; if none has
        // arrived yet, retry() only sets the loading state.
        mRetryEvent.addSource(repo.retryEvent) { mRetry = it }
    }

    /**
     * refresh resets this to 1, while page sends whatever value it holds at call time.
     */
    var next_page = 1


    fun retry() {
        setLoading()
        mRetry?.invoke()
    }

    fun refresh(isGlobal: Boolean?, lat: String?, lng: String?, context: Context?) {
        // With a null context nothing is requested and the loading flag stays unchanged.
        context?.let {
            // Resets to the first page before building the request, so a refresh always asks for
            // page 1.
            next_page = 1
            _isLoading.value = true
            repo.refreshFeed(NewsfeedData(next_page, lat, lng, isGlobal), it) {
                _isLoading.value = false
            }
        }
    }

    /**
     * As view model fields, this set and isToolbarVisible persist across configuration changes.
     */
    val expandedCaptionBragIds = mutableSetOf<String>()
    var isToolbarVisible = true

    fun page(isGlobal: Boolean?, lat: String?, lng: String?, context: Context?) {
        context?.let {
            _isLoading.value = true
            repo.refreshFeed(NewsfeedData(next_page, lat, lng, isGlobal), it) {
                _isLoading.value = false
            }
        }
    }


    /**
     * Custom getter with no backing field, so each access asks the repository again; the same
     * holds for the two properties below.
     */
    val newsFeed: MutableLiveData<List<Brag>>
        get() = repo.getNewsFeed()

    val newsFeedAllData: MutableLiveData<NewsfeedResult>
        get() = repo.getNewsFeedAllData()

    val bragAdWatchedData: MutableLiveData<BragWatchAd>
        get() = repo.getAdWatchedData()

    fun getClearBrag() {
        repo.clearData()
    }

    /**
     * Track brag ads if watched completely
     * */

    fun bragAdWatched(pos: Int?, brag_id: String?, context: Context) {
        repo.bragWachAd(pos, BragWatchAdData(brag_id), context)
    }

    fun bragAdFollow24hrs(pos: Int?, username: String?, follow: Int?,feed_type: String?, follow_time: String?) {
        repo.followUsername(FollowUsernameData(username, follow, feed_type, follow_time,"1"))
    }

    fun bragViewed(pos: Int?, brag_id: String?) {
        repo.bragViewed(pos, BragDetailData(brag_id, brag_id))
    }

    /**
     * Get information about the brag details
     */

    fun getBragDetailFromAPI(bragDetailData: BragDetailData) {
        setLoading()
        repo.getBragDetailFromAPI(bragDetailData)
    }

    fun getUserBalance() {
        setLoading()
    }

    fun getBragDetail() : MutableLiveData<Brag> {
        return repo.getBragDetail()
    }


    fun deleteBrag(bragDetailData: BragDetailData) {
        repo.deleteBrag(bragDetailData)
    }

    fun bragLiked(pos: Int?, brag_id: String?, liked: Int?) {
        // liked must be non-null here, because the !! operator throws a NullPointerException
        // otherwise.
        repo.bragLiked(pos, JellyBragData(brag_id, liked!!))
    }

    fun reportBrag(context: Context, reportBragData: ReportBragData) {
        repo.reportBrag(context, reportBragData)
    }

    fun updateBragCaption(bragEditDataCaption: BragEditDataCaption) {
        repo.editBragCaption(bragEditDataCaption)
    }

    fun updateBragVoice(bragEditDataVoice: BragEditDataVoice) {
        repo.editBragVoice(bragEditDataVoice)
    }

    fun updateBragLocation(bragEditDataLocation: BragEditDataLocation) {
        repo.editBragLocation(bragEditDataLocation)
    }

    fun getFollowerList(followersData: FollowersData) {
        repoFollow.getUserList(followersData)
    }

    fun queryMentionPeople(keyword: String , callback : (List<User>?) -> Unit) {
        repoFollow.queryMentionPeople(MentionPeopleData(keyword),callback)
    }

    fun getFollowers() : MutableLiveData<List<User>> {
        return repoFollow.users
    }

    /**
     * One channel for all promotion, voucher and gift outcomes; observers tell them apart by the
     * PromoCodesEvent subclass that is posted.
     */
    val promoCodeListener = MutableLiveData<PromoCodesEvent>()

    fun checkPromotionCode(promo: String) {
        // GlobalScope is not tied to the view model, so the request is not cancelled when it is
        // cleared; postValue is used because the block runs on an IO thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = repoGifts.checkPromotionCode(promo)
                if (response.isSuccessful) {

                    // Example: status "expired" with message "Code expired" posts Error("Code
                    // expired"); any other status, or an unsuccessful HTTP response, posts
                    // nothing.
                    when (response.body()?.status) {
                        "success" -> {
                            promoCodeListener.postValue(Success(response.body()?.message.toString()))
                        }
                        "fail", "wrong", "expired" -> {
                            promoCodeListener.postValue(Error(response.body()?.message.toString()))
                        }
                        else -> {

                        }
                    }
                }
            } catch (e: Exception) {
                // Any thrown exception, including a network failure, is reported as a generic
                // request-error string resource.
                promoCodeListener.postValue(ErrorString(R.string.dialog_request_error))
            }
        }
    }

    fun getPromotionDetails(promo: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val promotionDetails = repoGifts.getPromotionDetails(promo)
                if (promotionDetails.isSuccessful) {
                    // fromJsonValue converts the already-parsed data value of the body into a
                    // PromotionDetail; if that yields null, no event is posted.
                    val adapter = moshi.adapter(PromotionDetail::class.java)
                    adapter.fromJsonValue(promotionDetails.body()?.data)?.let {
                        // The promo text is posted together with the parsed details, so the
                        // observer receives both.
                        promoCodeListener.postValue(VoucherData(it, promo))
                    }
                }
            } catch (e: Exception) {
                promoCodeListener.postValue(ErrorString(R.string.dialog_request_error))
            }
        }
    }

    fun applyVoucher(voucherId: String) {
        // A missing key falls back to an empty string, and orEmpty also turns null into empty, so
        // without a stored token nothing is launched and no event is posted.
        val token = preferences.getString("access_token", "")
        if (token.orEmpty().isNotEmpty())
            GlobalScope.launch(Dispatchers.Main) {
                // The try is used as an expression: on an exception a generic error is posted and
                // return@launch ends the coroutine before the response is read.
                val appyVoucher = try {
                    repoGifts.applyPromotionCode(PromotionRedeemData(voucherId))
                } catch (e: Exception) {
                    promoCodeListener.postValue(ErrorString(R.string.dialog_request_error))
                    return@launch
                }
                if (appyVoucher.isSuccessful) {
                    when (appyVoucher.body()?.status) {
                        "success" -> {
                            promoCodeListener.postValue(GiftSuccess(appyVoucher.body()?.message.toString()))
                        }
                        "fail", "wrong", "expired" -> {
                            promoCodeListener.postValue(GiftError(appyVoucher.body()?.message.toString()))
                        }
                        else -> {

                        }
                    }

                }
            }
    }

    /**
     * Reports through VoucherStatus, which pairs a title resource with either the server message
     * text or a message resource.
     */
    fun checkGift(giftId: String, userId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val response = try {
                repoGifts.checkGiftsWithToken(giftId, userId)
            } catch (e: Exception) {
                promoCodeListener.postValue(VoucherStatus(R.string.dialog_error_title, messageRes = R.string.dialog_request_error))
                return@launch
            }
            if (response.isSuccessful) {
                when (response.body()?.status) {
                    "success" -> {
                        promoCodeListener.postValue(VoucherStatus(R.string.congratulations, response.body()?.message.toString()))
                    }
                    "fail", "wrong", "expired" -> {
                        promoCodeListener.postValue(VoucherStatus(R.string.dialog_error_title, response.body()?.message.toString()))
                    }
                    else -> {

                    }
                }
            } else {
                promoCodeListener.postValue(VoucherStatus(R.string.dialog_error_title, messageRes = R.string.dialog_request_error))
            }

        }
    }

}
