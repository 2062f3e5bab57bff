// Stand-in for Zomato's photofilters library (not served): a named colour filter applied to a bitmap.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/** A filter is a name plus a ColorMatrix applied to every pixel. */
public class Filter {
    private final String name;
    private final ColorMatrix matrix;

    public Filter(String name, ColorMatrix matrix) {
        this.name = name;
        this.matrix = new ColorMatrix(matrix);
    }

    public String getName() {
        return name;
    }

    /**
     * Applies the filter. A mutable bitmap is changed in place and returned; an immutable one is
     * left untouched and a filtered ARGB_8888 copy is returned.
     */
    public Bitmap processFilter(Bitmap input) {
        if (input == null) return null;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        if (input.isMutable()) {
            Bitmap original = input.copy(Bitmap.Config.ARGB_8888, false);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            new Canvas(input).drawBitmap(original, 0f, 0f, paint);
            original.recycle();
            return input;
        }
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(output).drawBitmap(input, 0f, 0f, paint);
        return output;
    }
}
