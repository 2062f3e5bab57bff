/*
 * Parcelable group of comments plus a more value, flattened by writeToParcel and rebuilt by
 * CREATOR in the same field order. Each non-null element goes through Comment's own writeToParcel
 * and comes back through Comment.CREATOR, so those two must stay in step with each other.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

data class Comments(
        var more: Int?,
        var comments: List<Comment?>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (more != null) { parcel.writeInt(1); parcel.writeInt(more!!) } else parcel.writeInt(0)
        // The list is written as a flag, then its size, then a flag and a body for each element;
        // for example, [a, null] gives 1, 2, 1, a's fields, 0.
        if (comments != null) { parcel.writeInt(1); parcel.writeInt(comments!!.size); comments!!.forEach { if (it != null) { parcel.writeInt(1); it.writeToParcel(parcel, 0) } else parcel.writeInt(0) } } else parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Comments> {
        override fun createFromParcel(parcel: Parcel): Comments {
            // Each nullable value is preceded by a presence flag (0 = null)
            return Comments(
                    parcel.readInt().let { if (it == 0) null ; else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null ; else parcel.readInt().let { size -> ArrayList<Comment?>(size).also { list ->
                        repeat(size) { list.add(parcel.readInt().let { if (it == 0) null ; else Comment.CREATOR.createFromParcel(parcel) as Comment }) } } } })
        }

        override fun newArray(size: Int): Array<Comments?> {
            return arrayOfNulls(size)
        }
    }
}
