/*
 * Holds a mutable user list plus the others and tier counts, and flattens them into an Android
 * Parcel as user count, each user, others, then tier; createFromParcel must read them back in that
 * same order.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

data class Jelly(
    var users: MutableList<User>,
    var others: Int,
    var tier: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many users to rebuild.
        parcel.writeInt(users.size)
        for (user in users) {
            user.writeToParcel(parcel, 0)
        }
        parcel.writeInt(others)
        parcel.writeInt(tier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Jelly> {
        override fun createFromParcel(parcel: Parcel): Jelly {
            // Users are written as a count followed by each user, without null markers
            var count = parcel.readInt()
            val users = ArrayList<User>(count)
            // With a count of 0 the loop is skipped and the list stays empty.
            while (count != 0) {
                users.add(User.CREATOR.createFromParcel(parcel))
                count--
            }
            val others = parcel.readInt()
            val tier = parcel.readInt()
            return Jelly(users, others, tier)
        }

        override fun newArray(size: Int): Array<Jelly?> {
            return arrayOfNulls(size)
        }
    }
}
