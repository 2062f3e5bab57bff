/*
 * Parcelable response envelope mapped by Moshi from status, message, api and data keys, data typed
 * as DataAllGift.
 */
package com.dalnebex.models.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import com.squareup.moshi.Json

@Parcelize
data class AllGiftReceivedResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: DataAllGift?

) : Parcelable
