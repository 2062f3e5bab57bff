/*
 * Holds one feed entry with its author, media, counters and nested jelly, user and advertise data,
 * and copies it through an Android Parcel by hand. writeToParcel writes every field in one fixed
 * order. Creator.createFromParcel reads them back in that same order and rebuilds the object
 * through the positional constructor. CREATOR exposes that reader to the framework. Any field
 * added, removed or moved must change the write side and the read side at the same spot, or every
 * later field is read from the wrong bytes.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a mutable var. Only is_vip is non-null and has a default; all the others must
 * be passed, even when they are null.
 */
data class Brag(
        var id: Long?,
        var brag_id: String?,
        var voice: String?,
        var caption: String?,
        var location: String?,
        var created_at: String?,
        var username: String?,
        var is_vip: Int = 0,
        var user_id: String?,
        var profile_version: String?,
        var profile_image: String?,
        var user_image: String?,
        var brag_image_url: String?,
        var brag_version: String?,
        var brag_is_video: String?,
        var brag_image: String?,
        var brag_width: String?,
        var brag_height: String?,
        var jelly: Jelly?,
        var isView: Int?,
        var isJelly: Int?,
        var isNotPlayable: Int?,
        var total_comments: Int?,
        var user_data: UserDataModel?,
        var feed_type: String?,
        var advertise: List<Advertise?>?,
        var mentions: List<String>?,
        var isFollowed: Int?,
        var thumbnail: String?,
        var privacy: String?
) : Parcelable {

    /**
     * Returning 0 declares no special objects, such as file descriptors, in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable primitive is written as a presence int, then the value only when present. So
        // 42 becomes 1 then 42, and null becomes just 0. The reader treats any non-zero flag as
        // present.
        if (this.id != null) {
            dest.writeInt(1)
            dest.writeLong(this.id!!)
        } else {
            dest.writeInt(0)
        }
        // Parcel strings carry their own null marker, so nullable strings need no presence flag
        // here.
        dest.writeString(this.brag_id)
        dest.writeString(this.voice)
        dest.writeString(this.caption)
        dest.writeString(this.location)
        dest.writeString(this.created_at)
        dest.writeString(this.username)
        // is_vip cannot be null, so it is written bare and read back with a plain readInt.
        dest.writeInt(this.is_vip)
        dest.writeString(this.user_id)
        dest.writeString(this.profile_version)
        dest.writeString(this.profile_image)
        dest.writeString(this.user_image)
        dest.writeString(this.brag_image_url)
        dest.writeString(this.brag_version)
        dest.writeString(this.brag_is_video)
        dest.writeString(this.brag_image)
        dest.writeString(this.brag_width)
        dest.writeString(this.brag_height)
        if (this.jelly != null) {
            dest.writeInt(1)
            // The nested Jelly writes into the same stream, so the bytes it writes must be exactly
            // what Jelly.CREATOR reads. If they differ, every Brag field after it shifts.
            this.jelly!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.isView != null) {
            dest.writeInt(1)
            dest.writeInt(this.isView!!)
        } else {
            dest.writeInt(0)
        }
        if (this.isJelly != null) {
            dest.writeInt(1)
            dest.writeInt(this.isJelly!!)
        } else {
            dest.writeInt(0)
        }
        if (this.isNotPlayable != null) {
            dest.writeInt(1)
            dest.writeInt(this.isNotPlayable!!)
        } else {
            dest.writeInt(0)
        }
        if (this.total_comments != null) {
            dest.writeInt(1)
            dest.writeInt(this.total_comments!!)
        } else {
            dest.writeInt(0)
        }
        if (this.user_data != null) {
            dest.writeInt(1)
            this.user_data!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.feed_type)
        // The list is written as a presence flag, then its size, then a flag and a body for each
        // element. For example, [ad, null] writes 1, 2, 1, the ad's fields, and then 0.
        if (this.advertise != null) {
            dest.writeInt(1)
            dest.writeInt(this.advertise!!.size)
            for (i in this.advertise!!) {
                if (i != null) {
                    dest.writeInt(1)
                    i.writeToParcel(dest, 0)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
        // The whole string list, including null, is handled by writeStringList and read back by
        // createStringArrayList.
        dest.writeStringList(this.mentions)
        if (this.isFollowed != null) {
            dest.writeInt(1)
            dest.writeInt(this.isFollowed!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.thumbnail)
        dest.writeString(this.privacy)
    }

    /**
     * Reads must follow writeToParcel step for step, because a Parcel has no field names and only
     * order ties each value to its property.
     */
    class Creator : Parcelable.Creator<Brag> {
        override fun createFromParcel(source: Parcel): Brag {
            // The flag is read first. Only a non-zero flag is followed by the long that holds the
            // id.
            val id = if (source.readInt() != 0) {
                source.readLong()
            } else {
                null
            }

            val brag_id = source.readString()

            val voice = source.readString()

            val caption = source.readString()

            val location = source.readString()

            val created_at = source.readString()

            val username = source.readString()

            val is_vip = source.readInt()

            val user_id = source.readString()

            val profile_version = source.readString()

            val profile_image = source.readString()

            val user_image = source.readString()

            val brag_image_url = source.readString()

            val brag_version = source.readString()

            val brag_is_video = source.readString()

            val brag_image = source.readString()

            val brag_width = source.readString()

            val brag_height = source.readString()

            val jelly = if (source.readInt() != 0) {
                // The nested object is built by reading straight from the shared source at its
                // current position.
                Jelly.CREATOR.createFromParcel(source)
            } else {
                null
            }

            val isView = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }

            val isJelly = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }

            val isNotPlayable = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }

            val total_comments = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }

            val user_data = if (source.readInt() != 0) {
                UserDataModel.CREATOR.createFromParcel(source)
            } else {
                null
            }

            val feed_type = source.readString()

            val advertise = if (source.readInt() != 0) {
                val length = source.readInt()
                // The ArrayList is presized to the written length and filled with exactly that
                // many reads. Each element is built by a creator fetched through reflection from
                // Advertise's static CREATOR field, or left null when its flag is 0.
                java.util.ArrayList<Advertise?>(length).apply {
                    repeat(length) { add(if (source.readInt() != 0) {
                        (Advertise::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(source) as Advertise
                    } else {
                        null
                    })
                    } }
            } else {
                null
            }

            val mentions = source.createStringArrayList()

            val isFollowed = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }

            val thumbnail = source.readString()

            val privacy = source.readString()

            // Arguments are positional and must match the constructor's parameter order; is_vip is
            // passed explicitly in eighth place.
            return Brag(id,brag_id,voice,caption,location,created_at,username,is_vip,user_id,profile_version,profile_image,user_image,brag_image_url,brag_version,brag_is_video,brag_image,brag_width,brag_height,jelly,isView,isJelly,isNotPlayable,total_comments,user_data,feed_type,advertise,mentions,isFollowed,thumbnail,privacy)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<Brag?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Brag> = Creator()
    }
}
