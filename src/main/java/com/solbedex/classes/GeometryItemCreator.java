package com.solbedex.classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a SolbedexGeometryItem from a parcel and makes typed arrays.
 */
final class GeometryItemCreator implements Parcelable.Creator<SolbedexGeometryItem> {
    @Override
    public final SolbedexGeometryItem createFromParcel(Parcel parcel) {
        return new SolbedexGeometryItem(parcel);
    }

    @Override
    public final SolbedexGeometryItem[] newArray(int size) {
        return new SolbedexGeometryItem[size];
    }
}
