/*
 * Currency record that can be written to a Parcel; when a caller omits code, it defaults to "AUD".
 */
package com.dalnebex.models.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Currency(
    var id: Int?,
    var name: String?,
    var code: String? = "AUD",
    var code_symbol: String?,
    var exchange_rate: Double?
) : Parcelable
