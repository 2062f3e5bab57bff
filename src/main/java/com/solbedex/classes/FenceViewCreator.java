package com.solbedex.classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds a SolbedexFenceView from a parcel and makes typed arrays.
 */
final class FenceViewCreator implements Parcelable.Creator<SolbedexFenceView> {
    @Override
    public final SolbedexFenceView createFromParcel(Parcel parcel) {
        return new SolbedexFenceView(parcel);
    }

    @Override
    public final SolbedexFenceView[] newArray(int size) {
        return new SolbedexFenceView[size];
    }
}
