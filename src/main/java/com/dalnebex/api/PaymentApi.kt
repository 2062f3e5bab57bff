/*
 * Declares Retrofit endpoints for payment merchants, redemption links and gift countries. Every
 * call sends api_token as a query parameter and a JellyRequest-wrapped body. The absolute URLs in
 * @POST take precedence over any Retrofit base URL. The two suspend methods return the parsed body
 * directly, while getQRCode returns a Call that the caller must execute or enqueue.
 */
package com.dalnebex.api

import com.dalnebex.models.entities.BaseResult
import com.dalnebex.models.entities.CountryListData
import com.dalnebex.models.entities.CountryListResult
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.PaymentMerchantListResponse
import com.dalnebex.models.entities.PaymentMerchantRequest
import com.dalnebex.models.entities.QRData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentApi {
    @POST("https://api.backend.example/api/v2/payment/merchant-list")
    suspend fun getMerchants(@Query("api_token") api_token : String?, @Body request: JellyRequest<PaymentMerchantRequest>): PaymentMerchantListResponse

    @POST("https://api.backend.example/api/v2/payment/redemption-link")
    fun getQRCode(@Query("api_token")  api_token: String?, @Body  request: JellyRequest<QRData>?): Call<BaseResult>

    @POST("https://api.backend.example/api/v2/gifts/countries")
    suspend fun getCountries(@Query("api_token") api_token: String?, @Body  request : JellyRequest<CountryListData>) : CountryListResult
}
