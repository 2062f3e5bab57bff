/*
 * Holds one redemption record and makes it Parcelable, with the private constructor reading fields
 * in the same order writeToParcel writes them.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

data class Redemption(
    var id: String?,
    var amount: Double?,
    var address: String?,
    var redemptionDate: String?

) : Parcelable {

    /**
     * The constructor's int flag for amount lets null stay null instead of becoming 0.0.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
       ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // amount is written as a flag then the value, so 12.5 gives 1 then 12.5, while null gives
        // 0 and no double.
        parcel.writeInt(amount.let { if (it != null) 1 else 0 })
        amount?.let { parcel.writeDouble(it) }
        parcel.writeString(address)
        parcel.writeString(redemptionDate)

    }

    companion object CREATOR : Parcelable.Creator<Redemption> {
        override fun createFromParcel(parcel: Parcel): Redemption {
            return Redemption(parcel)
        }

        override fun newArray(size: Int): Array<Redemption?> {
            return arrayOfNulls(size)
        }
    }
}
