/*
 * Declares app-wide calls as a Retrofit interface: settings, country codes, notifications, a
 * Braintree client token and a layer authentication token. Only settings and countryCodeApi send
 * no api_token. Each returns a Call that the caller must execute.
 */
package com.dalnebex.api

import com.dalnebex.models.entities.BraintreeTokenData
import com.dalnebex.models.entities.BraintreeTokenResult
import com.dalnebex.models.entities.CountryCodeData
import com.dalnebex.models.entities.CountryCodeResult
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.LayerAuthData
import com.dalnebex.models.entities.LayerAuthResult
import com.dalnebex.models.entities.NotifResult
import com.dalnebex.models.entities.NotificationPage
import com.dalnebex.models.entities.SettingsResult

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommonApi {
    /**
     * apiHash fills the one {api_hash} path segment of this absolute URL, and Retrofit URL-encodes
     * it.
     */
    @POST("https://api.service.example/{api_hash}")
    fun settings(@Path("api_hash") apiHash: String, @Body request: JellyRequest<Array<String>>): Call<SettingsResult>

    @POST(ApiEndpoints.GET_COUNTRIES)
    fun countryCodeApi(@Body request: JellyRequest<CountryCodeData>): Call<CountryCodeResult>

    @POST("${ApiEndpoints.NOTIFICATIONS}")
    fun notifications(@Query("api_token") apiToken: String, @Body request: JellyRequest<NotificationPage>): Call<NotifResult>

    @POST("${ApiEndpoints.BRAINTREE}/client-token")
    fun braintreeToken(@Query("api_token") api_token: String, @Body request: JellyRequest<BraintreeTokenData>): Call<BraintreeTokenResult>

    /**
     * The URL is written out in full rather than built from ApiEndpoints, so a base URL change
     * must be made here too.
     */
    @POST("https://api.service.example/api/v2/layers/authentication-token")
    fun layerIDToken(@Query("api_token") apiToken: String, @Body request: JellyRequest<LayerAuthData>): Call<LayerAuthResult>
}
