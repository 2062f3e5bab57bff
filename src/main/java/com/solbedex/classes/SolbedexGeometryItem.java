/*
 * Parcelable geometry entry pairing an integer id with a list of Location points. It is serialized
 * as the id, a presence byte and then the list, in that fixed order on both sides.
 */
package com.solbedex.classes;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SolbedexGeometryItem implements Parcelable {
    private int id;
    private List<Location> points = null;

    public SolbedexGeometryItem(int id, List<Location> points) {
        this.id = id;
        this.points = points;
    }

    protected SolbedexGeometryItem(Parcel in) {
        id = in.readInt();
        if (in.readByte() == 0x01) {
            points = new ArrayList<Location>();
            // Passing Location's class loader lets readList rebuild the Location objects.
            in.readList(points, Location.class.getClassLoader());
        } else {
            points = null;
        }
    }

    public static final Parcelable.Creator<SolbedexGeometryItem> CREATOR = new Parcelable.Creator<SolbedexGeometryItem>() {
        @Override
        public SolbedexGeometryItem createFromParcel(Parcel in) {
            return new SolbedexGeometryItem(in);
        }

        @Override
        public SolbedexGeometryItem[] newArray(int size) {
            return new SolbedexGeometryItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public List<Location> getPoints() {
        return points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // A null list becomes byte 0 and reads back as null; any non-null list, even an empty one,
        // is written after byte 1.
        if (points == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(points);
        }
    }
}
