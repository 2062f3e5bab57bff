package com.dalnebex.models.entities

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

/**
 * @Description: This is mentionpeople data model page of application
 */

@Parcelize
data class MentionPeopleData (
    @Json(name = "keyword") val keyword: String,
    @Json(name = "except") val except: List<String> = emptyList()
) : Parcelable
