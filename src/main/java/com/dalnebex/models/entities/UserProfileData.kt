package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Identifies the profile to open or load, and is also the body of more-profile-brags. Callers use
 * it both Kotlin-style (user_id, page) and Java-style (getUser_id(), setPage()), so the properties
 * are plain fields and the accessor functions are written out. Every argument has a default, so a
 * caller may pass only the username.
 */
data class UserProfileData(
    @JvmField @Json(name = "user_id") var user_id: String? = null,
    @JvmField @Json(name = "username") var username: String? = null,
    @JvmField @Json(name = "user_image") var user_image: String? = null,
    @JvmField @Json(name = "feed_type") var feed_type: String? = null,
    @JvmField @Json(name = "page") var page: Int? = null
) : Parcelable {

    fun getUser_id(): String? = user_id

    fun getUsername(): String? = username

    fun getFeed_type(): String? = feed_type

    fun getPage(): Int? = page

    fun setPage(page: Int?) {
        this.page = page
    }

    /**
     * Reads in writeToParcel's order; page is a presence flag followed by the value when set.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id)
        parcel.writeString(username)
        parcel.writeString(user_image)
        parcel.writeString(feed_type)
        val page = this.page
        if (page != null) {
            parcel.writeInt(1)
            parcel.writeInt(page)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserProfileData> {
        override fun createFromParcel(parcel: Parcel): UserProfileData {
            return UserProfileData(parcel)
        }

        override fun newArray(size: Int): Array<UserProfileData?> {
            return arrayOfNulls(size)
        }
    }
}
