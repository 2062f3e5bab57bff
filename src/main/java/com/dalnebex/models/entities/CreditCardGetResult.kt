/*
 * Response listing a user's cards, mapped from JSON by Moshi and parcelable. Parceling writes the
 * three strings, then a 0/1 flag for whether the list exists, then its size, and for each entry
 * another 0/1 flag followed by the card's fields when present. The Creator mirrors this layout, so
 * a null list, an empty list and a list holding null entries each come back as they were written.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CreditCardGetResult(
    @Json(name = "status") var status: String?,
    @Json(name = "message") var message: String?,
    @Json(name = "api") var api: String?,
    @Json(name = "data") var data: List<CreditCard?>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.status)
        dest.writeString(this.message)
        dest.writeString(this.api)
        dest.writeInt(if (this.data != null) 1 else 0)

        if (this.data != null) {
            // Size comes first so the reader knows how many entry flags to expect, e.g. the list
            // [card, null] writes 2, then 1 plus the card fields, then 0
            dest.writeInt(this.data?.size ?: 0)
            this.data?.forEach {
                dest.writeInt(if (it != null) 1 else 0)

                it?.writeToParcel(dest, 0)
            }
        }
    }

    class Creator : Parcelable.Creator<CreditCardGetResult> {
        override fun createFromParcel(source: Parcel): CreditCardGetResult = CreditCardGetResult(
            source.readString(),
            source.readString(),
            source.readString(),
            {
                val haveNotNullData: Int = source.readInt()
                var data: MutableList<CreditCard?>? = null

                if(haveNotNullData != 0) {
                    data = mutableListOf()

                    val length: Int = source.readInt()

                    for(index in 0 until length) {
                        val haveNotNullDataChild: Int = source.readInt()

                        if (haveNotNullDataChild != 0) {
                            data.add(CreditCard.CREATOR.createFromParcel(source))
                        } else {
                            // Keeps null entries in place so list positions match the written list
                            data.add(null)
                        }
                    }
                }
                data
            }.invoke()
        )

        override fun newArray(size: Int): Array<CreditCardGetResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardGetResult> = Creator()
    }

}
