/*
 * Notification record made Parcelable by @Parcelize for passing through Android Bundles.
 */
package com.dalnebex.models.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Notification(var notification_id: String = "", var status: String?, var created: String?, var value: Value?) : Parcelable
