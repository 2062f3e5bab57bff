/*
 * Tag name and brags count, readable from JSON by Moshi and passable through an Android Parcel;
 * the Parcel constructor must read fields in the same order writeToParcel writes them.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class Tag (
    @Json(name = "name") var name: String?,
    @Json(name = "brags") var brags: Int?
) : Parcelable {
// brags is preceded by a presence flag: 1 when a value follows, 0 for null
constructor(parcel: Parcel) : this(parcel.readString(), if (parcel.readInt() != 0) parcel.readInt() else null)

override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    // Copied into a local because brags is a var, so the smart cast to non-null only holds on the
    // local.
    val brags = this.brags
    if (brags != null) {
        parcel.writeInt(1)
        parcel.writeInt(brags)
    } else {
        parcel.writeInt(0)
    }
}

override fun describeContents(): Int {
    return 0
}

companion object CREATOR : Parcelable.Creator<Tag> {
    override fun createFromParcel(parcel: Parcel): Tag {
        return Tag(parcel)
    }

    override fun newArray(size: Int): Array<Tag?> {
        return arrayOfNulls(size)
    }
}
}
