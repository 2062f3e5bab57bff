/*
 * Request body that pairs a username with a page number.
 */
package com.dalnebex.models.entities

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the two constructor properties.
 */
@Parcelize
data class WalletData(
    @Json(name = "username") val username: String?,
    @Json(name = "page") val page: Int
) : Parcelable
