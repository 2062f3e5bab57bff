/*
 * Carries one nullable brag id, which Moshi reads from the brag_id key, and can be passed between
 * Android components as a Parcelable.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class BragWatchAdData(
    @Json(name = "brag_id") val brag_id: String?
): Parcelable {
    /**
     * createFromParcel reads back exactly this one string, so any added field must be written and
     * read in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brag_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BragWatchAdData(brag_id=$brag_id)"
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BragWatchAdData> {
        override fun createFromParcel(parcel: Parcel): BragWatchAdData {
            return BragWatchAdData(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BragWatchAdData?> {
            return arrayOfNulls(size)
        }
    }

}
