package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * One voucher amount: balance in the voucher's currency, converted_balance in the buyer's, with
 * converted_symbol for the latter. Amounts are kept as text. Voucher writes these inline and reads
 * them back through CREATOR.
 */
data class ConvertedBalanceOptions(
    var balance: String?,
    var converted_balance: String?,
    var converted_symbol: String?
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(balance)
        parcel.writeString(converted_balance)
        parcel.writeString(converted_symbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConvertedBalanceOptions> {
        override fun createFromParcel(parcel: Parcel): ConvertedBalanceOptions {
            return ConvertedBalanceOptions(parcel)
        }

        override fun newArray(size: Int): Array<ConvertedBalanceOptions?> {
            return arrayOfNulls(size)
        }
    }
}
