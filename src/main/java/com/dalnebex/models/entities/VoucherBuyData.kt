/*
 * Holds the fields of a voucher purchase request, mapped to JSON keys by Moshi annotations, and
 * makes it Parcelable. Only name goes through a Parcel, so every other property comes back at its
 * initial value after unparcelling.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class VoucherBuyData(val name: String) : Parcelable {

    @Json(name = "voucher_id")
    var voucher_id: String = ""

    @Json(name = "receiver_id")
    var receiver_id: String? = ""

    @Json(name = "delivery_date")
    var delivery_date: String = ""

    @Json(name = "expiry_date")
    var expiry_date: String = ""

    @Json(name = "original_balance")
    var original_balance: String = ""

    @Json(name = "converted_balance")
    var converted_balance: String = ""

    @Json(name = "payment_method_id")
    var payment_method_id: String? = ""

    var use_wallet: Int? = 0

    /**
     * This field is private and is reached only through is_delivery_now() and set_delivery_now().
     */
    private var is_delivery_now: Int? = 0

    var original_code_symbol: String? = "$"

    var converted_code_symbol: String? = "$"

    fun is_delivery_now(): Int? = is_delivery_now

    fun set_delivery_now(isDeliveryNow: Int?) {
        is_delivery_now = isDeliveryNow

    }

    // Only the name is carried through a Parcel.
    constructor(source: Parcel) : this(source.readString().toString())

    override fun describeContents(): Int = 0

    /**
     * Writes only name, to match the Parcel constructor, where toString() turns a null readString
     * result into the text "null".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherBuyData> = object : Parcelable.Creator<VoucherBuyData> {
            override fun createFromParcel(source: Parcel): VoucherBuyData = VoucherBuyData(source)

            override fun newArray(size: Int): Array<VoucherBuyData?> = arrayOfNulls(size)
        }
    }
}
