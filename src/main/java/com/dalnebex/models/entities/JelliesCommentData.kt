/*
 * Wraps a nullable brag_comment_id, which Moshi maps under the same JSON key, and passes it
 * between Android components as a Parcelable.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class JelliesCommentData(
        @Json(name = "brag_comment_id")
        val brag_comment_id: String?) : Parcelable {

    /**
     * Only one field is written, so createFromParcel reads exactly one string back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brag_comment_id)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JelliesCommentData> {
        /**
         * A null id written here comes back as null, since the field is nullable.
         */
        override fun createFromParcel(parcel: Parcel): JelliesCommentData {
            return JelliesCommentData(
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<JelliesCommentData?> {
            return arrayOfNulls(size)
        }
    }
}
