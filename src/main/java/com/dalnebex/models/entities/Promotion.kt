/*
 * Carries a promotion's text fields, image URLs and an optional merchant, and flattens them into
 * an Android Parcel so the value can pass between components. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: eight strings, a string
 * list, then a presence marker and the merchant's fields.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

data class Promotion(var promotion_id: String?,
                     var name: String?,
                     var description: String?,
                     var status: String?,
                     var serial_number: String?,
                     var url: String?,
                     var full_address: String?,
                     var promo_code: String?,
                     var image_url: List<String>?,
                     var merchant: Merchant?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotion_id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(status)
        parcel.writeString(serial_number)
        parcel.writeString(url)
        parcel.writeString(full_address)
        parcel.writeString(promo_code)
        parcel.writeStringList(image_url)
        // Presence marker followed by the merchant's own fields
        val merchant = this.merchant
        if (merchant != null) {
            parcel.writeInt(1)
            // The merchant writes its fields inline into this same parcel, so its own read order
            // must stay in step here too.
            merchant.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            // Arguments follow writeToParcel's order; a 0 marker gives a null merchant and reads
            // none of its fields.
            return Promotion(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) Merchant.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * The platform uses this for typed arrays; each slot starts as null.
         */
        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }
}
