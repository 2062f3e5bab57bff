// Stand-in for Zomato's photofilters library (not served): the list of ready-made filters, built from ColorMatrix.
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds nine filters that are plain colour matrices under names of their own; the library's pack
 * instead assembles its named filters from tone-curve and other subfilters.
 */
public final class FilterPack {
    private FilterPack() {
    }

    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();

        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0f);
        filters.add(new Filter("Mono", grey));

        filters.add(new Filter("Sepia", new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0})));

        filters.add(new Filter("Bright", offset(30f)));

        filters.add(new Filter("Contrast", contrast(1.3f)));

        ColorMatrix vivid = new ColorMatrix();
        vivid.setSaturation(1.6f);
        filters.add(new Filter("Vivid", vivid));

        filters.add(new Filter("Warm", scale(1.1f, 1.0f, 0.85f)));

        filters.add(new Filter("Cool", scale(0.9f, 1.0f, 1.15f)));

        ColorMatrix faded = new ColorMatrix();
        faded.setSaturation(0.6f);
        faded.postConcat(contrast(0.85f));
        faded.postConcat(offset(15f));
        filters.add(new Filter("Fade", faded));

        filters.add(new Filter("Invert", new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0})));
        return filters;
    }

    private static ColorMatrix offset(float value) {
        return new ColorMatrix(new float[]{
                1, 0, 0, 0, value,
                0, 1, 0, 0, value,
                0, 0, 1, 0, value,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix contrast(float c) {
        float t = 128f * (1f - c);
        return new ColorMatrix(new float[]{
                c, 0, 0, 0, t,
                0, c, 0, 0, t,
                0, 0, c, 0, t,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix scale(float r, float g, float b) {
        ColorMatrix m = new ColorMatrix();
        m.setScale(r, g, b, 1f);
        return m;
    }
}
