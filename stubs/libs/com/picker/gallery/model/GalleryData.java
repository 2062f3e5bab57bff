// Stand-in for the picker.gallery library (not served): one picked image or video.
package com.picker.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

/** photoUri is the media file's path (or its content uri when no path is known). */
public class GalleryData implements Parcelable {
    private final String photoUri;

    public GalleryData(String photoUri) {
        this.photoUri = photoUri;
    }

    protected GalleryData(Parcel in) {
        photoUri = in.readString();
    }

    public String getPhotoUri() {
        return photoUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GalleryData> CREATOR = new Creator<GalleryData>() {
        @Override
        public GalleryData createFromParcel(Parcel in) {
            return new GalleryData(in);
        }

        @Override
        public GalleryData[] newArray(int size) {
            return new GalleryData[size];
        }
    };
}
