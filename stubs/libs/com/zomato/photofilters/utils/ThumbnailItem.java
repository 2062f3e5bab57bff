// Stand-in for Zomato's photofilters library (not served): one filter preview (image, name, filter).
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public String filterName;
    public Bitmap image;
    /** null for the unfiltered preview. */
    public Filter filter;

    public ThumbnailItem() {
    }
}
