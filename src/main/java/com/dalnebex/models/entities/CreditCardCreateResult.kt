/*
 * Response to adding a card, carrying status text plus the created card, and parcelable so it can
 * be passed between components. The three strings go first, then a 0/1 flag, and the card's own
 * fields follow only when the flag is 1. The Creator reads in the same order.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CreditCardCreateResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: CreditCard?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.status)
        dest.writeString(this.message)
        dest.writeString(this.api)
        // Without this flag the reader could not know whether card fields follow
        dest.writeInt(if (this.data == null) 0 else 1)
        this.data?.writeToParcel(dest, 0)
    }

    class Creator : Parcelable.Creator<CreditCardCreateResult> {
        override fun createFromParcel(source: Parcel): CreditCardCreateResult = CreditCardCreateResult(
            source.readString(),
            source.readString(),
            source.readString(),
            {
                val haveNotNullData: Int = source.readInt()
                var data: CreditCard? = null

                if(haveNotNullData != 0) {
                    // Reuses CreditCard's reader, which consumes the card's id marker and eight
                    // strings from the current position
                    data = CreditCard.CREATOR.createFromParcel(source)
                }

                data
            }.invoke()
        )

        override fun newArray(size: Int): Array<CreditCardCreateResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardCreateResult> = Creator()
    }

}
