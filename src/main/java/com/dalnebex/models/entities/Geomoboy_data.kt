/*
 * Bundles location, amount, gift, voucher, user and text fields into one Parcelable so the whole
 * set can pass between Android components. writeToParcel and createFromParcel must agree on field
 * order, because a parcel holds values by position, not by name.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

data class Geomoboy_data(
    var altitude: String?,
    var amount: String?,
    var gender: String?,
    var imagePath: String?,
    var latitude: String?,
    var gift_id: String?,
    var voucher_id: String?,
    var description: String?,
    var threshold: String,
    var type: String?,
    var user_id: String?,
    var text: String?,
    var age: String?,
    var longitude: String?
) : Parcelable {

    /**
     * Fourteen strings go out in constructor order; threshold is ninth, a position
     * createFromParcel relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(altitude)
        parcel.writeString(amount)
        parcel.writeString(gender)
        parcel.writeString(imagePath)
        parcel.writeString(latitude)
        parcel.writeString(gift_id)
        parcel.writeString(voucher_id)
        parcel.writeString(description)
        parcel.writeString(threshold)
        parcel.writeString(type)
        parcel.writeString(user_id)
        parcel.writeString(text)
        parcel.writeString(age)
        parcel.writeString(longitude)
    }

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Geomoboy_data> {
        override fun createFromParcel(parcel: Parcel): Geomoboy_data {
            // Reads back in writeToParcel's order, and each readString yields null where null was
            // written. The ninth read is threshold, which is non-null in the class, so !! restores
            // that type, and a parcel holding null there throws NullPointerException.
            return Geomoboy_data(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Geomoboy_data?> {
            return arrayOfNulls(size)
        }
    }
}
