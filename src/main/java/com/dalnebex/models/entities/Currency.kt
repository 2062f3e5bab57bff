package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * Only code has a default; positional callers must still pass every later argument.
 */
data class Currency(
    var id: Int?,
    var name: String?,
    var code: String? = "AUD",
    var code_symbol: String?,
    var exchange_rate: Double?
) : Parcelable {
    override fun describeContents(): Int = 0

    // Written inline by Voucher.writeToParcel and read back by CREATOR in the same order; nullable
    // numbers carry a 1/0 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) { dest.writeInt(1); dest.writeInt(id!!) } else dest.writeInt(0)
        dest.writeString(name)
        dest.writeString(code)
        dest.writeString(code_symbol)
        if (exchange_rate != null) { dest.writeInt(1); dest.writeDouble(exchange_rate!!) } else dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Currency> = object : Parcelable.Creator<Currency> {
            override fun createFromParcel(source: Parcel): Currency = Currency(
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readDouble() else null
            )

            override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
        }
    }
}
