package com.dalnebex.models.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Body of a notification. push_type is one of the NotifType codes, isFollowed is "yes" or "no"
 * and brag is the post the notification is about, if any. is_vip and isFollowed are read through
 * the functions of the same name.
 */
@Parcelize
data class Value(
    var user_id: String?,
    var username: String?,
    var message: String?,
    var profile_image_url: String?,
    private var is_vip: Int?,
    var push_type: Int?,
    private var isFollowed: String?,
    var brag: Brag?
) : Parcelable {
    fun is_vip(): Int? = is_vip

    fun isFollowed(): String? = isFollowed
}
