/*
 * Holds a username and type, filled by Moshi from JSON and sent between Android components as a
 * Parcelable.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FollowersData(
        @Json(name = "username") val username: String?,
        @Json(name = "type") val type: String?) : Parcelable {

    /**
     * Order matters: createFromParcel reads the strings back in exactly this sequence, so both
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(type)
    }

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FollowersData> {
        override fun createFromParcel(parcel: Parcel): FollowersData {
            return FollowersData(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FollowersData?> {
            return arrayOfNulls(size)
        }
    }
}
