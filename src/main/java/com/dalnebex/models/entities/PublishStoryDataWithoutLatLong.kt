/*
 * Holds a story-publishing payload whose fields Moshi maps to the annotated snake_case JSON keys,
 * and lets it pass between Android components as a Parcelable. writeToParcel and the private
 * Parcel constructor must stay in step: they handle fields in the same order, and each nullable
 * non-string field is preceded by an int presence flag.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PublishStoryDataWithoutLatLong(
    @Json(name = "caption")
    val caption: String?,
    @Json(name = "location")
    val location: String?,
    @Json(name = "image")
    val image: CloudinaryResult?,
    @Json(name = "is_video")
    val is_video:String?,
    @Json(name = "share_followers")
    val share_followers: Boolean?
): Parcelable {
    /**
     * Reads fields in the exact order writeToParcel wrote them; a flag of 0 gives null and reads
     * nothing more, so image is unparceled through CloudinaryResult.CREATOR only when its flag was
     * 1.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else CloudinaryResult.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        parcel.writeString(location)
        // Presence flag for image: 1 means a parcelled CloudinaryResult follows, 0 means nothing
        // follows.
        parcel.writeInt(image.let {
            if (it != null) {
                1
            } else {
                0
            }
        })
        image?.writeToParcel(parcel, 0)
        parcel.writeString(is_video)
        parcel.writeInt(share_followers.let {
            if (it != null) {
                1
            } else {
                0
            }
        })
        // share_followers becomes a flag plus a 0 or 1 int: true writes 1,1, false writes 1,0, and
        // null writes only 0.
        if (share_followers != null)
        parcel.writeInt(if (share_followers) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PublishStoryDataWithoutLatLong> {
        override fun createFromParcel(parcel: Parcel): PublishStoryDataWithoutLatLong {
            return PublishStoryDataWithoutLatLong(parcel)
        }

        override fun newArray(size: Int): Array<PublishStoryDataWithoutLatLong?> {
            return arrayOfNulls(size)
        }
    }
}
