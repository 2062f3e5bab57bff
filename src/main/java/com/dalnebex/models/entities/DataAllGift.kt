/*
 * Pairs promotions and vouchers, which Moshi reads from JSON keys "promotions" and "vouchers";
 * either list, and any element, may be null.
 */
package com.dalnebex.models.entities

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DataAllGift(
    @Json(name = "promotions")
    var promotions: List<PromotionResult?>?,

    @Json(name = "vouchers")
    var vouchers: List<Voucher?>?
) :
    Parcelable
