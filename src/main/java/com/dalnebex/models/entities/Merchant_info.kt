/*
 * Holds one nullable address line and implements Parcelable by hand: writeToParcel writes that
 * string, and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

data class Merchant_info(var address1: String?) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, so adding a field means changing
     * both together.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Merchant_info> {
        override fun createFromParcel(parcel: Parcel): Merchant_info {
            return Merchant_info(parcel)
        }

        override fun newArray(size: Int): Array<Merchant_info?> {
            return arrayOfNulls(size)
        }
    }
}
