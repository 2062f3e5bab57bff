// Stand-in for Zomato's photofilters library (not served): queues previews and renders them small with their filters.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailsManager {
    private static final List<ThumbnailItem> queue = new ArrayList<>();
    private static final List<ThumbnailItem> processed = new ArrayList<>();

    private ThumbnailsManager() {
    }

    public static synchronized void addThumb(ThumbnailItem item) {
        queue.add(item);
    }

    /**
     * Crops each queued image to a centred square thumbnail (about 100dp), applies its filter, and
     * returns every thumbnail processed so far in the order added.
     */
    public static synchronized List<ThumbnailItem> processThumbs(Context context) {
        int size = context != null
                ? Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics()))
                : 200;
        for (ThumbnailItem item : queue) {
            if (item.image != null) {
                item.image = thumbnail(item.image, size);
                if (item.filter != null) item.image = item.filter.processFilter(item.image);
            }
            processed.add(item);
        }
        queue.clear();
        return new ArrayList<>(processed);
    }

    /** Centre square of the source scaled to size x size, as a new mutable ARGB_8888 bitmap. */
    private static Bitmap thumbnail(Bitmap source, int size) {
        int side = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - side) / 2;
        int y = (source.getHeight() - side) / 2;
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(source, new Rect(x, y, x + side, y + side), new Rect(0, 0, size, size),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    public static synchronized void clearThumbs() {
        queue.clear();
        processed.clear();
    }
}
