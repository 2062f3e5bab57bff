/*
 * Holds basic user fields and implements Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must use the same field order, or values land in the wrong properties.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

data class UserDataModel(
    var user_id: String?,
    var name: String?,
    var username: String?,
    var wallet_balance: String
)
    : Parcelable {

    /**
     * Writes four strings in constructor order: user_id, name, username, wallet_balance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id)
        parcel.writeString(name)
        parcel.writeString(username)
        parcel.writeString(wallet_balance)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserDataModel> {
        override fun createFromParcel(parcel: Parcel): UserDataModel {
            return UserDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<UserDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDataModel> = Creator()
    }

}
