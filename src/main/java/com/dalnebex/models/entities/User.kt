/*
 * Carries one user between the API, the Room user_table and other Android components. Parceling
 * runs in two halves that must stay in lockstep: writeToParcel emits every property in declaration
 * order, and the private Parcel constructor, which CREATOR.createFromParcel invokes, reads them
 * back in that same order. Each property uses one matched pair of calls (writeString/readString,
 * writeValue/readValue or writeInt/readInt), so changing a property means editing both halves at
 * the same position. Serializable is a second route that needs no code here.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * A user as the API returns it and as Room stores it in user_table. The 43 properties are in
 * column order: UserDao_Impl binds and reads them by position, and the constructor takes them in
 * that order. Every property has a default, so JSON that leaves a field out still parses and the
 * class also has a no-argument constructor.
 */
@Entity(tableName = "user_table")
data class User(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var user_id: String? = null,
    var name: String? = null,
    var username: String? = null,
    var email: String? = null,
    var type: String? = null,
    var login_type: String? = null,
    var age: Int? = null,
    var gender: String? = null,
    var mobile_country_code: String? = null,
    var mobile_number: String? = null,
    var img_id: String? = null,
    var profile_version: String? = null,
    var profile_image: String? = null,
    var user_image: String? = null,
    var bio: String? = null,
    var api_token: String? = null,
    var voice_bio: String? = null,
    var dob: String? = null,
    var brags: Int? = null,
    var followers: Int? = null,
    var following: Int? = null,
    var likes: Int? = null,
    var youFollowThem: Int? = null,
    var pending: Int? = null,
    var declined: Int? = null,
    var isOwner: Boolean? = null,
    var user_qrcode: String? = null,
    var is_show_advt: Int? = null,
    var country_selected: String? = null,
    var image_url: String? = null,
    var autoplay: Int? = null,
    var is_vip: Int? = null,
    var pending_vip: Int? = null,
    var privacy: String? = null,
    var blocked: Int? = null,
    var isFollowingYou: Int? = null,
    var can_unblock: Int? = null,
    var is_mobile_number_verified: Int = 0,
    var merchant: String? = null,
    var isFollowed: Int? = null,
    var activeStory: Int? = null,
    var background_image_id: String? = null
) : Parcelable, Serializable {

    /**
     * Reads the fields in writeToParcel's order. Nullable numbers and flags go through
     * writeValue/readValue, so null survives the round trip.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString()
    )

    // Each write here is matched, position for position, by a read in the private constructor.
    // Adding or moving a property on one side only shifts every later read, so a readString could
    // end up consuming the type tag written by a writeValue.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id stays null until Room generates a key on insert. writeValue stores a type tag before
        // the value and writes null as its own tag, so readValue gives back null rather than 0.
        parcel.writeValue(id)
        // writeString accepts null and readString returns it as null, so string properties need no
        // presence flag.
        parcel.writeString(user_id)
        parcel.writeString(name)
        parcel.writeString(username)
        parcel.writeString(email)
        parcel.writeString(type)
        parcel.writeString(login_type)
        // Nullable numbers such as age go through writeValue, because a bare writeInt cannot
        // encode null.
        parcel.writeValue(age)
        parcel.writeString(gender)
        parcel.writeString(mobile_country_code)
        parcel.writeString(mobile_number)
        parcel.writeString(img_id)
        parcel.writeString(profile_version)
        parcel.writeString(profile_image)
        parcel.writeString(user_image)
        parcel.writeString(bio)
        parcel.writeString(api_token)
        parcel.writeString(voice_bio)
        parcel.writeString(dob)
        parcel.writeValue(brags)
        parcel.writeValue(followers)
        parcel.writeValue(following)
        parcel.writeValue(likes)
        parcel.writeValue(youFollowThem)
        parcel.writeValue(pending)
        parcel.writeValue(declined)
        // isOwner is a Boolean?; writeValue tags it as a boolean, and the constructor casts the
        // result of readValue back to Boolean?.
        parcel.writeValue(isOwner)
        parcel.writeString(user_qrcode)
        parcel.writeValue(is_show_advt)
        parcel.writeString(country_selected)
        parcel.writeString(image_url)
        parcel.writeValue(autoplay)
        parcel.writeValue(is_vip)
        parcel.writeValue(pending_vip)
        parcel.writeString(privacy)
        parcel.writeValue(blocked)
        parcel.writeValue(isFollowingYou)
        parcel.writeValue(can_unblock)
        // This is the one non-null number, written with writeInt and no tag and matched by readInt
        // in the constructor. Switching only one side to writeValue would misalign the tag and
        // value for the four properties that follow.
        parcel.writeInt(is_mobile_number_verified)
        parcel.writeString(merchant)
        parcel.writeValue(isFollowed)
        parcel.writeValue(activeStory)
        // This is the last field written; the constructor's final readString consumes it, so
        // nothing is left unread.
        parcel.writeString(background_image_id)
    }

    // Returns 0 because no property is a file descriptor; every field is a string or a boxed
    // primitive.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a static field named CREATOR on Parcelable classes, and naming the
    // companion object CREATOR makes Kotlin emit that field.
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Rebuilds the whole user from the parcel's current position through the private
            // constructor.
            return User(parcel)
        }

        /**
         * Only allocates size null slots for the caller to fill.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
