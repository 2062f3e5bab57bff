/*
 * Carries a nullable nonce that Moshi reads from JSON and that travels through Android Parcels as
 * a single string.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class LayerAuthData(
    @Json(name = "nonce")
    val nonce: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nonce)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LayerAuthData> {
        override fun createFromParcel(parcel: Parcel): LayerAuthData {
            // A null nonce round-trips as null, since writeString and readString both accept null.
            return LayerAuthData(parcel.readString())
        }

        override fun newArray(size: Int): Array<LayerAuthData?> {
            return arrayOfNulls(size)
        }
    }
}
