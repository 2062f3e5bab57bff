package com.dalnebex.models.entities

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

/**
 * A promotion a user has caught. redeemed_at is empty or null until it is redeemed, and
 * expiry_date ("yyyy-MM-dd HH:mm:ss") must be present because the gift lists parse it. expired is
 * set on the client once expiry_date has passed; isExpired reads the same flag.
 */
@Parcelize
data class PromotionResult(
    @Json(name = "user_promotion_id") var user_promotion_id: String?,
    @Json(name = "promotion_id") var promotion_id: String?,
    @Json(name = "created_at") var created_at: String?,
    @Json(name = "expiry_date") var expiry_date: String?,
    @Json(name = "redeemed_at") var redeemed_at: String?,
    @Json(name = "expired") var expired: Boolean = false,
    @Json(name = "promotion") var promotion: Promotion?
) : Parcelable {
    val isExpired: Boolean
        get() = expired
}
