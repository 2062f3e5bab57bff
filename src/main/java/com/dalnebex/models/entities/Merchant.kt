package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * Merchant embedded in a voucher or a promotion. Voucher and Promotion write it inline and read it
 * back through CREATOR, so the field order below is part of their parcel layout too.
 */
data class Merchant(
    var name: String?,
    var username: String?,
    var user_image: String?,
    var address1: String?,
    var address2: String?,
    var postcode: String?,
    var website_url: String?
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(username)
        parcel.writeString(user_image)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(postcode)
        parcel.writeString(website_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            return Merchant(parcel)
        }

        override fun newArray(size: Int): Array<Merchant?> {
            return arrayOfNulls(size)
        }
    }
}
