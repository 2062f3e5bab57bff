/*
 * Parcelable pair of brag and user ids, read by Moshi from matching keys.
 */
package com.dalnebex.models.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import com.squareup.moshi.Json

@Parcelize
data class BragDetailData(
    @Json(name = "brag_id") val brag_id: String?,
    @Json(name = "user_id") val user_id: String?
) : Parcelable
