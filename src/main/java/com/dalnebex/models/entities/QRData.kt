/*
 * Carries a user id, a voucher id and a return_array switch under the annotated JSON keys, and can
 * be passed between Android components as a Parcelable.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class QRData(
    @Json(name = "user_id")
    val user_id: String?,
    @Json(name = "user_voucher_id")
    val user_voucher_id: String?,
    @Json(name = "return_array")
    val return_array: Boolean?
):Parcelable {
    /**
     * Reads in write order; return_array takes two ints when present and one when null, so all
     * three Boolean states survive.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id)
        parcel.writeString(user_voucher_id)
        // Writes flag 1 then the value as 1 or 0, so false gives 1,0 and null gives 0 alone.
        parcel.writeInt(return_array.let { if (it != null) 1 else 0 })
        if (return_array != null)
        parcel.writeInt(if (return_array) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRData> {
        override fun createFromParcel(parcel: Parcel): QRData {
            return QRData(parcel)
        }

        override fun newArray(size: Int): Array<QRData?> {
            return arrayOfNulls(size)
        }
    }
}
