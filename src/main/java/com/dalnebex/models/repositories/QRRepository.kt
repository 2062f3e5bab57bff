/*
 * Requests QR redemption data from the payment or gifts API and publishes it to observers. Each
 * public fetch launches a coroutine on the main dispatcher that enqueues a Retrofit call. The
 * callback converts the reply's generic data field into Data with Moshi, posts it to
 * qrResponseLiveData and marks requestStateEvent SUCCESS, or else marks it ERROR. Both fetches
 * write into the same LiveData, so observers of getQRData see whichever reply arrived last.
 */
package com.dalnebex.models.repositories

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.dalnebex.api.GiftsApi
import com.dalnebex.api.PaymentApi
import com.dalnebex.core.utils.BaseRepository
import com.dalnebex.core.utils.RequestState
import com.dalnebex.core.utils.withRetryExceptionHandler
import com.dalnebex.models.entities.BaseResult
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.QRData
import com.squareup.moshi.Moshi

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class QRRepository @Inject constructor(
    api: Retrofit,
    preferences: SharedPreferences,
    private val moshi: Moshi
) : BaseRepository() {
    /**
     * Both API proxies come from the injected Retrofit instance, so they share its base URL and
     * converters.
     */
    private val paymentApi = api.create(PaymentApi::class.java)
    private val giftsApi = api.create(GiftsApi::class.java)
    /**
     * Read once at construction, so a token stored later is not seen by this instance; an absent
     * key yields the empty default.
     */
    val access_token = preferences.getString("access_token", "")

    private var qrResponseLiveData = MutableLiveData<Data>()
    fun getQRData() = qrResponseLiveData
    fun getQRCode(qrData: QRData) {
        // The handler's block calls getQRCode again with the same qrData, so a retry repeats the
        // whole request.
        GlobalScope.launch(
            Dispatchers.Main + withRetryExceptionHandler(
                this@QRRepository
            ) {
                getQRCode(
                    qrData
                )
            }
        ) {
            access_token?.run {
                paymentApi.getQRCode(
                    this, JellyRequest("paymentRedemptionLink", qrData)
                ).enqueue(object : Callback<BaseResult> {
                    override fun onResponse(
                        call: Call<BaseResult>?,
                        response: Response<BaseResult>?
                    ) {
                        // An empty body or a status of "error" counts as an error; the server's
                        // message is preferred, falling back to the HTTP reason phrase.
                        if (response!!.body() == null || response.body()!!.status == "error") {
                            requestStateEvent.value = RequestState.ERROR(
                                Throwable(response.body()?.message ?: response.message())
                            )
                        } else {
                            // fromJsonValue reads the already parsed data value (maps and lists)
                            // rather than a JSON string.
                            qrResponseLiveData.postValue(moshi.adapter(Data::class.java).fromJsonValue(response.body()!!.data))
                            requestStateEvent.value = RequestState.SUCCESS(response.body()!!.message)
                        }
                    }

                    override fun onFailure(call: Call<BaseResult>?, t: Throwable?) {
                        // The throwable from Retrofit is passed on as is, keeping its type and
                        // stack.
                        requestStateEvent.value = RequestState.ERROR(t!!)
                    }
                })
            }
        }
    }

    fun getQRCodeVoucher(qrData: QRData) {
        GlobalScope.launch(
            Dispatchers.Main + withRetryExceptionHandler(
                this@QRRepository
            ) {
                getQRCodeVoucher(
                    qrData
                )
            }
        ) {
            // Uses the gifts API with the action "redemptionLink"; the reply is handled the same
            // way as in getQRCode.
            giftsApi.getQRCodeVoucher(
                access_token, JellyRequest("redemptionLink", qrData)
            ).enqueue(object : Callback<BaseResult> {
                override fun onResponse(
                    call: Call<BaseResult>?,
                    response: Response<BaseResult>?
                ) {
                    if (response!!.body() == null || response.body()!!.status == "error") {
                        requestStateEvent.value = RequestState.ERROR(
                            Throwable(response.body()?.message ?: response.message())
                        )
                    } else {
                        qrResponseLiveData.postValue(moshi.adapter(Data::class.java).fromJsonValue(response.body()!!.data))
                        requestStateEvent.value = RequestState.SUCCESS(response.body()!!.message)
                    }
                }

                override fun onFailure(call: Call<BaseResult>?, t: Throwable?) {
                    requestStateEvent.value = RequestState.ERROR(t!!)
                }
            })
        }
    }


}
