/*
 * Holds one saved card record as nullable fields and converts it to and from an Android Parcel.
 * writeToParcel writes the id first and then the eight strings in declaration order. The nested
 * Creator reads them back in exactly that order, so adding, removing or reordering a field means
 * changing both methods together.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

data class CreditCard(
    var id: Int?,
    var credit_card_id: String?,
    var credit_card_token: String?,
    var last_4_digits: String?,
    var holder_name: String?,
    var label: String?,
    var type: String?,
    var created_at: String?,
    var updated_at: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A present id is written as 1 followed by the value, a missing one as a single 0
        if (this.id != null) {
            dest.writeInt(1)
            dest.writeInt(this.id ?: 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.credit_card_id)
        dest.writeString(this.credit_card_token)
        dest.writeString(this.last_4_digits)
        dest.writeString(this.holder_name)
        dest.writeString(this.label)
        dest.writeString(this.type)
        dest.writeString(this.created_at)
        dest.writeString(this.updated_at)
    }

    class Creator : Parcelable.Creator<CreditCard> {
        override fun createFromParcel(source: Parcel): CreditCard = CreditCard(
            {
                // Reads the presence marker first, and any nonzero value means the next int is the
                // id. A parcel holding 1, 42 gives id 42, while one holding 0 gives null and reads
                // no further int
                val haveNotNullId: Int = source.readInt()

                if (haveNotNullId == 0) {
                    null
                } else {
                    source.readInt()
                }
            }.invoke(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<CreditCard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCard> = Creator()
    }

}
