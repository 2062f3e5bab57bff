/*
 * Declares the account endpoints under USERS as a Retrofit interface. Each method returns a Call
 * that the caller must execute or enqueue, and each body is wrapped in JellyRequest. Only logout
 * and verifyMobileNumber append an api_token query parameter; sign-in, sign-up, password reset,
 * the SMS request and the username check run without one.
 */
package com.dalnebex.api

import com.dalnebex.models.entities.BaseResult
import com.dalnebex.models.entities.CheckUserName
import com.dalnebex.models.entities.ForgotPasswordData
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.LoginResult
import com.dalnebex.models.entities.LogoutData
import com.dalnebex.models.entities.RequestPhoneSms
import com.dalnebex.models.entities.SignInData
import com.dalnebex.models.entities.SignUpData
import com.dalnebex.models.entities.VerifyPhoneNumberData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {


    /**
     * Sign-in and sign-up both decode to LoginResult, so one handler can treat either response.
     */
    @POST("${ApiEndpoints.USERS}/sign-in")
    fun signIn(@Body request: JellyRequest<SignInData>): Call<LoginResult>

    @POST("${ApiEndpoints.USERS}/sign-up")
    fun register(@Body request: JellyRequest<SignUpData>): Call<LoginResult>

    @POST("${ApiEndpoints.USERS}/password-reset/email")
    fun forgotPassword(@Body request: JellyRequest<ForgotPasswordData>): Call<LoginResult>

    /**
     * Unlike sign-in, sign-out needs the current token in the query as well as the LogoutData
     * body.
     */
    @POST("${ApiEndpoints.USERS}/sign-out")
    fun logout(@Query("api_token") api_token: String, @Body request: JellyRequest<LogoutData>): Call<BaseResult>

    @POST("${ApiEndpoints.USERS}/request-mobile-number-verification")
    fun requestMobileNumberVerification(@Body request: JellyRequest<RequestPhoneSms>): Call<BaseResult>

    @POST("${ApiEndpoints.USERS}/verify-mobile-number")
    fun verifyMobileNumber(@Query("api_token") api_token: String, @Body request: JellyRequest<VerifyPhoneNumberData>): Call<BaseResult>

    @POST("${ApiEndpoints.USERS}/check-username")
    fun checkUserName(@Body request: JellyRequest<CheckUserName>): Call<BaseResult>

}
