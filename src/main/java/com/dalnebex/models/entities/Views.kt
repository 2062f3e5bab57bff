/*
 * A Parcelable holder for a list of User objects and a separate Int count called others.
 */
package com.dalnebex.models.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Views(var users:List<User>, var others:Int):Parcelable
