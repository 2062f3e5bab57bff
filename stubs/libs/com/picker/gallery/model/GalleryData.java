// Stand-in for the picker.gallery library (not served): one picked image or video.
package com.picker.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

/** photoUri is the media file's path (or its content uri when no path is known). */
public class GalleryData implements Parcelable {
    private final long id;
    private final String photoUri;
    private final String mimeType;
    private final long duration;

    public GalleryData(long id, String photoUri, String mimeType, long duration) {
        this.id = id;
        this.photoUri = photoUri;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    protected GalleryData(Parcel in) {
        id = in.readLong();
        photoUri = in.readString();
        mimeType = in.readString();
        duration = in.readLong();
    }

    public long getId() {
        return id;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** Video length in ms (0 for images). */
    public long getDuration() {
        return duration;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(photoUri);
        dest.writeString(mimeType);
        dest.writeLong(duration);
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
