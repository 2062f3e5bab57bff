package com.dalnebex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import com.dalnebex.modules.materialcamera.ICallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Countdown text and bitmap helpers for photos taken or picked in the app.
 */
public class MediaUtil {

    /**
     * A crop area supplied by an image cropper: the part of the (already upright) image to keep,
     * in pixels of an image of the given size.
     */
    public interface CropArea {
        Rect getCropRect(int imageWidth, int imageHeight);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Remaining time as "HH:MM:SS", with the days in front when there is at least one, for example
     * 3723000 gives "01:02:03" and 90061000 gives "1d 01:01:01". Negative values count as zero.
     */
    public static String timeString(long millis) {
        long totalSeconds = Math.max(0L, millis) / 1000L;
        long days = totalSeconds / 86400L;
        long hours = (totalSeconds % 86400L) / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        String clock = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
        return days > 0 ? days + "d " + clock : clock;
    }

    /**
     * The image at path turned upright (from its EXIF orientation) and scaled so that its longer
     * side is at most maxSize pixels; smaller images keep their size. Null when path cannot be
     * decoded.
     */
    public static Bitmap scaleProfileImage(Context context, String path, int maxSize) {
        Bitmap upright = decodeUpright(path, maxSize);
        return upright == null ? null : scaleDown(upright, maxSize);
    }

    /**
     * The image at path turned upright, cut to cropState and scaled so that its longer side is at
     * most maxSize pixels; a null cropState keeps the whole image. Null when path cannot be
     * decoded.
     */
    public static Bitmap rotateAndScaleBragImage(Context context, String path, CropArea cropState, int maxSize) {
        BitmapFactory.Options bounds = readBounds(path);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int rotation = exifRotation(path);
        boolean swapped = rotation == 90 || rotation == 270;
        int fullWidth = swapped ? bounds.outHeight : bounds.outWidth;
        int fullHeight = swapped ? bounds.outWidth : bounds.outHeight;

        Rect crop = cropRect(cropState, fullWidth, fullHeight);
        int keptLongSide = crop == null ? Math.max(fullWidth, fullHeight) : Math.max(crop.width(), crop.height());
        int sample = sampleSize(keptLongSide, maxSize);

        Bitmap upright = decodeUpright(path, sample, rotation);
        if (upright == null) {
            return null;
        }
        if (crop != null) {
            float factor = upright.getWidth() / (float) fullWidth;
            Rect scaled = new Rect(
                    Math.round(crop.left * factor), Math.round(crop.top * factor),
                    Math.round(crop.right * factor), Math.round(crop.bottom * factor));
            if (scaled.intersect(0, 0, upright.getWidth(), upright.getHeight())
                    && scaled.width() > 0 && scaled.height() > 0) {
                Bitmap cropped = Bitmap.createBitmap(upright, scaled.left, scaled.top, scaled.width(), scaled.height());
                if (cropped != upright) {
                    upright.recycle();
                }
                upright = cropped;
            }
        }
        return scaleDown(upright, maxSize);
    }

    /**
     * Writes bitmap to file on a background thread (PNG or WEBP when the file name ends so, JPEG
     * otherwise), then calls callback.done on the main thread with null or the failure.
     */
    public static void saveBitmapToDisk(final Bitmap bitmap, final File file, final ICallback callback) {
        new Thread(() -> {
            Exception failure = null;
            try {
                writeBitmap(bitmap, file);
            } catch (Exception e) {
                failure = e;
            }
            final Exception result = failure;
            if (callback != null) {
                MAIN.post(() -> callback.done(result));
            }
        }, "save-bitmap").start();
    }

    private static void writeBitmap(Bitmap bitmap, File file) throws IOException {
        if (bitmap == null) {
            throw new IOException("No bitmap to save");
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        String name = file.getName().toLowerCase(Locale.ENGLISH);
        Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : name.endsWith(".webp") ? Bitmap.CompressFormat.WEBP
                : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 90, out)) {
                throw new IOException("Cannot encode bitmap to " + file);
            }
            out.flush();
        }
    }

    private static BitmapFactory.Options readBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (path != null) {
            BitmapFactory.decodeFile(path, options);
        }
        return options;
    }

    private static Bitmap decodeUpright(String path, int maxSize) {
        BitmapFactory.Options bounds = readBounds(path);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = sampleSize(Math.max(bounds.outWidth, bounds.outHeight), maxSize);
        return decodeUpright(path, sample, exifRotation(path));
    }

    private static Bitmap decodeUpright(String path, int sample, int rotation) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null || rotation == 0) {
            return decoded;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        if (rotated != decoded) {
            decoded.recycle();
        }
        return rotated;
    }

    /**
     * The largest power of two that keeps longSide at or above maxSize after decoding.
     */
    private static int sampleSize(int longSide, int maxSize) {
        int sample = 1;
        if (maxSize <= 0) {
            return sample;
        }
        while (longSide / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap scaleDown(Bitmap bitmap, int maxSize) {
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize <= 0 || longSide <= maxSize) {
            return bitmap;
        }
        float factor = maxSize / (float) longSide;
        int width = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int height = Math.max(1, Math.round(bitmap.getHeight() * factor));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private static int exifRotation(String path) {
        try {
            int orientation = new ExifInterface(path)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static Rect cropRect(CropArea cropState, int width, int height) {
        Rect rect = cropState == null ? null : cropState.getCropRect(width, height);
        if (rect == null || !rect.intersect(0, 0, width, height) || rect.isEmpty()) {
            return null;
        }
        return rect;
    }
}
