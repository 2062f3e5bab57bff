/*
 * Parcelable snapshot of a fence's name, type, radius and geometry list, so it can travel in
 * Intents or Bundles. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order: name, type, radius, a presence byte, then the list. Reordering either side misreads
 * every later field.
 */
package com.solbedex.classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SolbedexFenceView implements Parcelable {

    private String name;
    private String type;
    private float radius;
    private List<SolbedexGeometryItem> geometries;


    public SolbedexFenceView(String name, String type, float radius, List<SolbedexGeometryItem> geometries) {
        this.name = name;
        this.type = type;
        this.radius = radius;
        this.geometries = geometries;
    }

    protected SolbedexFenceView(Parcel in) {
        name = in.readString();
        type = in.readString();
        radius = in.readFloat();
        // The presence byte lets a null list survive the round trip as null instead of becoming
        // empty.
        if (in.readByte() == 0x01) {
            geometries = new ArrayList<SolbedexGeometryItem>();
            // This class loader is needed to unmarshal the SolbedexGeometryItem elements.
            in.readList(geometries, SolbedexGeometryItem.class.getClassLoader());
        } else {
            geometries = null;
        }
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR field for rebuilding
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<SolbedexFenceView> CREATOR = new Parcelable.Creator<SolbedexFenceView>() {
        @Override
        public SolbedexFenceView createFromParcel(Parcel in) {
            return new SolbedexFenceView(in);
        }

        @Override
        public SolbedexFenceView[] newArray(int size) {
            return new SolbedexFenceView[size];
        }
    };

    public List<SolbedexGeometryItem> getGeometries() {
        return geometries;
    }

    public String getName() {
        return name;
    }

    public float getRadius() {
        return radius;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeFloat(radius);
        // Writes 0 for a null list, and 1 followed by the list otherwise. An empty list is written
        // as 1 with no elements and comes back empty.
        if (geometries == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(geometries);
        }
    }
}
