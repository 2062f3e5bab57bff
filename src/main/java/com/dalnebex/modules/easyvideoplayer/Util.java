/*
 * Static helpers for colors and theme attributes. One tests whether a color is dark by weighted
 * luminance, and one scales a color's alpha channel. Two others each read a single color or
 * drawable attribute from the context's theme, recycling the TypedArray in a finally block.
 */
package com.dalnebex.modules.easyvideoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

class Util {

    static boolean isColorDark(int color) {
        // Luminance weights red 0.299, green 0.587 and blue 0.114, divided by 255 and inverted.
        // Pure black gives darkness 1.0 and pure white gives 0.0, so 0.5 is the cut-off for
        // "dark".
        double darkness = 1.0d - (((Color.red(color) * 0.299d) + (Color.green(color) * 0.587d)) + (Color.blue(color) * 0.114d)) / 255.0d;
        return darkness >= 0.5d;
    }

    static int adjustAlpha(int color, float factor) {
        // Only alpha is scaled, rounded to the nearest int. For example, alpha 200 with factor 0.5
        // gives 100, and the RGB channels are copied unchanged.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    static int resolveColor(Context context, int attr) {
        return resolveColor(context, attr, 0);
    }

    private static int resolveColor(Context context, int attr, int fallback) {
        // Returns the fallback, 0 from the public overload, when the theme has no color for the
        // attribute. The finally block recycles the array on both the return and the exception
        // path.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }

    static Drawable resolveDrawable(Context context, int attr) {
        return resolveDrawable(context, attr, null);
    }

    private static Drawable resolveDrawable(Context context, int attr, Drawable fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            Drawable d2 = a.getDrawable(0);
            // With the null fallback from the public overload, a missing attribute makes this
            // return null, so callers must handle null.
            if (d2 == null && fallback != null) {
                return fallback;
            }
            return d2;
        } finally {
            a.recycle();
        }
    }
}
