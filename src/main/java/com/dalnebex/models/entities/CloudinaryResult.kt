/*
 * Holds an upload result read from JSON by Moshi, with every field a nullable string, and lets it
 * be passed through an Android Parcel. The secondary constructor reads the seven strings back in
 * the same order writeToParcel writes them. Adding, removing or reordering a field means changing
 * both in step, or values land in the wrong properties.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CloudinaryResult
    (
        @Json(name = "version") var version: String?,
        @Json(name = "public_id") var public_id: String?,
        @Json(name = "format") var format: String?,
        @Json(name = "width") var width: String?,
        @Json(name = "height") var height: String?,
        @Json(name = "url") var url: String?,
        @Json(name = "is_video") var is_video: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(public_id)
        parcel.writeString(format)
        parcel.writeString(width)
        parcel.writeString(height)
        parcel.writeString(url)
        parcel.writeString(is_video)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so the Parcelable framework finds this factory, and createFromParcel delegates
    // to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<CloudinaryResult> {
        override fun createFromParcel(parcel: Parcel): CloudinaryResult {
            return CloudinaryResult(parcel)
        }

        override fun newArray(size: Int): Array<CloudinaryResult?> {
            return arrayOfNulls(size)
        }
    }
}
