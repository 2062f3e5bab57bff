// Stand-in for Android-Image-Cropper (not served): request codes, the activity builder, and result helpers.
package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.InputStream;

/**
 * CropImage.activity(uri).setAspectRatio(1, 1).start(...) opens CropImageActivity (which asks for
 * an image first when no uri is given). Its result comes back under CROP_IMAGE_ACTIVITY_REQUEST_CODE
 * with RESULT_OK, or CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE on failure; getActivityResult(data)
 * reads it.
 */
public final class CropImage {

    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_ASPECT_X = "CROP_IMAGE_EXTRA_ASPECT_X";
    static final String EXTRA_ASPECT_Y = "CROP_IMAGE_EXTRA_ASPECT_Y";
    static final String EXTRA_FIX_ASPECT = "CROP_IMAGE_EXTRA_FIX_ASPECT";
    static final String EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES";
    static final String EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI";
    static final String EXTRA_RESULT_ERROR = "CROP_IMAGE_EXTRA_RESULT_ERROR";

    private CropImage() {
    }

    /** Crop flow that first lets the user pick an image. */
    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    /** Crop flow for the given image. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result of CropImageActivity in data, or null when there is none. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null;
        Uri uri = data.getParcelableExtra(EXTRA_RESULT_URI);
        Exception error = (Exception) data.getSerializableExtra(EXTRA_RESULT_ERROR);
        if (uri == null && error == null) return null;
        return new ActivityResult(uri, error);
    }

    /**
     * Chooser for picking an image from the gallery or taking one with the camera (written to
     * the capture uri); read the result with getPickImageResultUri.
     */
    public static Intent getPickImageChooserIntent(Context context) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        Intent camera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, getCaptureImageOutputUri(context));
        Intent chooser = Intent.createChooser(gallery, "Select source");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        return chooser;
    }

    /**
     * Uri of the image returned by a pick/capture intent: the picked content's uri, or, for a
     * camera capture (no data), the capture file in the external cache.
     */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        boolean isCamera = data == null || data.getData() == null
                || android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction());
        return isCamera ? getCaptureImageOutputUri(context) : data.getData();
    }

    /** file:// uri of "pickImageResult.jpeg" in the external (else internal) cache dir. */
    private static Uri getCaptureImageOutputUri(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        return Uri.fromFile(new File(dir, "pickImageResult.jpeg"));
    }

    /**
     * True when READ_EXTERNAL_STORAGE is not granted and the uri cannot be opened without it
     * (so the caller should ask for the permission first).
     */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || uri == null) return false;
        if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return !canOpen(context, uri);
    }

    private static boolean canOpen(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            InputStream in = resolver.openInputStream(uri);
            if (in == null) return false;
            in.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        private int aspectX = 1;
        private int aspectY = 1;
        private boolean fixAspectRatio;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        /** Fixes the crop to aspectX:aspectY. */
        public ActivityBuilder setAspectRatio(int aspectX, int aspectY) {
            if (aspectX <= 0 || aspectY <= 0) {
                throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
            }
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.fixAspectRatio = true;
            return this;
        }

        /** Not kept: the crop frame is fixed in the centre, so there is nothing to pinch. */
        public ActivityBuilder setMultiTouchEnabled(boolean enabled) {
            return this;
        }

        private Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_ASPECT_X, aspectX);
            intent.putExtra(EXTRA_ASPECT_Y, aspectY);
            intent.putExtra(EXTRA_FIX_ASPECT, fixAspectRatio);
            intent.putExtra(EXTRA_GUIDELINES, guidelines == null ? CropImageView.Guidelines.OFF.name() : guidelines.name());
            return intent;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        public ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** file:// uri of the cropped JPEG. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
