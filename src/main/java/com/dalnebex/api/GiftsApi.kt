/*
 * Declares the gift, voucher and promotion endpoints under GIFTS as a Retrofit interface. Each
 * method wraps its body in JellyRequest and returns a Call the caller must execute. Most append
 * api_token as a query parameter; checkGift, createUserPromotion and getPromotionsDetail send
 * none.
 */
package com.dalnebex.api

import com.dalnebex.models.entities.AllGiftReceivedResult
import com.dalnebex.models.entities.BaseResult
import com.dalnebex.models.entities.CheckGift
import com.dalnebex.models.entities.CheckPromotionCode
import com.dalnebex.models.entities.CheckPromotionCodeResult
import com.dalnebex.models.entities.CountryListData
import com.dalnebex.models.entities.CountryListResult
import com.dalnebex.models.entities.CreateUserPromotion
import com.dalnebex.models.entities.GetPromotionDetails
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.LoginResult
import com.dalnebex.models.entities.PromotionRedeemData
import com.dalnebex.models.entities.QRData
import com.dalnebex.models.entities.VoucherBuyData
import com.dalnebex.models.entities.VoucherBuyResult
import com.dalnebex.models.entities.VoucherListData
import com.dalnebex.models.entities.VoucherListResult
import com.dalnebex.models.entities.VoucherPurchasedData
import com.dalnebex.models.entities.VoucherPurchasedResult
import com.dalnebex.models.entities.VoucherReceivedData
import com.dalnebex.models.entities.VoucherReceivedResult

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface GiftsApi {

    /**
     * Posts to the same path and body type as redeemPromotion but decodes to BaseResult rather
     * than LoginResult, so the caller picks the method by which response type it reads.
     */
    @POST("${ApiEndpoints.GIFTS}/redeem-promotion")
    fun applyPromotion(
            @Query("api_token") api_token: String,
            @Body request: JellyRequest<PromotionRedeemData>): Call<BaseResult>


    @POST("${ApiEndpoints.GIFTS}/countries")
    fun getCountries(@Query("api_token") api_token: String, @Body request: JellyRequest<CountryListData>): Call<CountryListResult>

    @POST("${ApiEndpoints.GIFTS}/purchased-vouchers")
    fun purchasedVoucher(@Query("api_token") api_token: String, @Body request: JellyRequest<VoucherPurchasedData>): Call<VoucherPurchasedResult>

    /**
     * Received vouchers and all received gifts share the VoucherReceivedData body and differ in
     * path and response type.
     */
    @POST("${ApiEndpoints.GIFTS}/received-vouchers")
    fun receivedVoucher(@Query("api_token") api_token: String, @Body request: JellyRequest<VoucherReceivedData>): Call<VoucherReceivedResult>

    @POST("${ApiEndpoints.GIFTS}/all-gifts-received")
    fun allGiftsReceived(@Query("api_token") api_token: String, @Body request: JellyRequest<VoucherReceivedData>): Call<AllGiftReceivedResult>

    @POST("${ApiEndpoints.GIFTS}/vouchers-list")
    fun getVoucherList(@Query("api_token") api_token: String, @Body request: JellyRequest<VoucherListData>): Call<VoucherListResult>

    @POST("${ApiEndpoints.GIFTS}/purchase-voucher")
    fun purchaseVoucher(@Query("api_token") api_token: String, @Body request: JellyRequest<VoucherBuyData>): Call<VoucherBuyResult>

    /**
     * The redemption-link response is decoded only as generic BaseResult.
     */
    @POST("${ApiEndpoints.GIFTS}/redemption-link")
    fun getQRCodeVoucher(@Query("api_token") api_token: String, @Body request: JellyRequest<QRData>): Call<BaseResult>

    /**
     * Same path as checkGiftWithToken; the two differ only in whether an api_token query is
     * appended, so use the token variant when a token is at hand.
     */
    @POST("${ApiEndpoints.GIFTS}/check-gift")
    fun checkGift(@Body request: JellyRequest<CheckGift>): Call<BaseResult>

    @POST("${ApiEndpoints.GIFTS}/check-gift")
    fun checkGiftWithToken(@Query("api_token") api_token: String, @Body request: JellyRequest<CheckGift>): Call<BaseResult>

    /**
     * Creating a user promotion and fetching promotion details send no token and decode to
     * BaseResult.
     */
    @POST("${ApiEndpoints.GIFTS}/create-user-promotion")
    fun createUserPromotion(@Body request: JellyRequest<CreateUserPromotion>): Call<BaseResult>

    @POST("${ApiEndpoints.GIFTS}/get-promotion-details")
    fun getPromotionsDetail(@Body request: JellyRequest<GetPromotionDetails>): Call<BaseResult>

    /**
     * Needs a token and is the only promotion call that decodes to CheckPromotionCodeResult.
     */
    @POST("${ApiEndpoints.GIFTS}/check-promotioncode")
    fun checkPromotionCode(@Query("api_token") api_token: String, @Body request: JellyRequest<CheckPromotionCode>): Call<CheckPromotionCodeResult>

    @POST("${ApiEndpoints.GIFTS}/redeem-promotion")
    fun redeemPromotion(
            @Query("api_token") api_token: String,
            @Body request: JellyRequest<PromotionRedeemData>): Call<LoginResult>
}
