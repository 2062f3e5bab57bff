/*
 * Holds one comment with its author details, reply count, optional Jelly, mentions and flags, and
 * lets it be passed through an Android Parcel. writeToParcel and the Parcel constructor must
 * handle all seventeen fields in the same order. Nullable Ints and the Jelly are preceded by a 1
 * or 0 marker so that a null survives the round trip.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

data class Comment(
    var brag_comment_id: String = "",
    var comment: String?,
    var username: String?,
    var user_id: String?,
    var profile_version: String?,
    var profile_image: String?,
    var profile_image_url: String?,
    var type: String?,
    var created_at: String?,
    var user_image: String?,
    var child_comment_count: Int?,
    var jelly: Jelly?,
    var isJelly: Int?,
    var is_vip: Int = 0,
    var mentions: MutableList<String>?,
    var brag_id: String?,
    var more: Int?
) : Parcelable {
    /**
     * A null read back for brag_comment_id becomes an empty string, because that property is
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) Jelly.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brag_comment_id)
        parcel.writeString(comment)
        parcel.writeString(username)
        parcel.writeString(user_id)
        parcel.writeString(profile_version)
        parcel.writeString(profile_image)
        parcel.writeString(profile_image_url)
        parcel.writeString(type)
        parcel.writeString(created_at)
        parcel.writeString(user_image)
        // For example, a child_comment_count of 3 writes 1 then 3, while null writes only 0, so
        // the constructor sees no value and skips the second read.
        if (child_comment_count != null) {
            parcel.writeInt(1)
            parcel.writeInt(child_comment_count!!)
        } else {
            parcel.writeInt(0)
        }

        // The Jelly writes its own fields inline after the marker, and Jelly.CREATOR reads them
        // back from the same position.
        if (jelly != null) {
            parcel.writeInt(1)
            jelly!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (isJelly != null) {
            parcel.writeInt(1)
            parcel.writeInt(isJelly!!)
        } else {
            parcel.writeInt(0)
        }

        // is_vip is non-null, so it is written without a marker and read back with a single
        // readInt.
        parcel.writeInt(is_vip)

        // A null mentions list can still be written, and createStringArrayList then returns null
        // on read.
        parcel.writeStringList(mentions)

        parcel.writeString(brag_id)

        if (more != null) {
            parcel.writeInt(1)
            parcel.writeInt(more!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
