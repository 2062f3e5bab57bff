/*
 * Holds the absolute URLs used in the Retrofit @POST annotations; they must be compile-time
 * constants, which is why they are const strings built by template from baseUrl.
 */
package com.dalnebex.api

import retrofit.RestAdapter

object ApiEndpoints {
  private const val baseUrl = "https://api.service.example/api/v2/"

  const val USERS = "${baseUrl}users"
  const val GIFTS = "https://api.service.example/api/v2/gifts"
  const val BRAGS = "https://api.service.example/api/v2/brags"
  const val STORIES = "https://api.service.example/api/v2/stories"
  const val NOTIFICATIONS = "${baseUrl}notifications"
  const val GET_COUNTRIES = "${baseUrl}get-countries"
  const val BRAINTREE = "${baseUrl}braintree"
  const val  PAYMENTS = "${baseUrl}payment"
  const val REPORT      = "${baseUrl}report"

  /**
   * A getter that yields FULL on every read, for a Retrofit 1 RestAdapter.
   */
  val LOG_LEVEL: RestAdapter.LogLevel get() {
    return RestAdapter.LogLevel.FULL
  }
}
