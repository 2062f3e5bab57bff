/*
 * Parcelable pair of category names and vouchers; either list may be null.
 */
package com.dalnebex.models.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DataVoucherList(
    var categories: List<String>?,
    var vouchers: List<Voucher?>?): Parcelable
