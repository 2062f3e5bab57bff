package com.dalnebex.modules.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.dalnebex.utils.MediaUtil;

/**
 * Shows one picture inside the view's bounds; the user pans it with one finger and zooms it with
 * two. What is visible in the view is the crop: {@link #getState()} returns it as a
 * MediaUtil.CropArea for MediaUtil.rotateAndScaleBragImage. Fit type 1 shows the whole picture
 * (letterboxed); any other value fills the view (the default). Avatar mode only darkens what lies
 * outside the central circle.
 */
public class ImageCropperView extends View {

    /** Longest side of the picture kept in memory for display. */
    private static final int DISPLAY_MAX = 1440;
    private static final float MAX_ZOOM = 5f;

    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private boolean avatarMode;
    private int fitType = -1;
    private float lastX;
    private float lastY;

    public ImageCropperView(Context context) {
        this(context, null);
    }

    public ImageCropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.argb(140, 0, 0, 0));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float now = currentScale();
                float base = baseScale();
                if (base > 0) {
                    factor = Math.max(base / now, Math.min(factor, base * MAX_ZOOM / now));
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                clamp();
                invalidate();
                return true;
            }
        });
    }

    /** Shows the picture at uri (a file:// uri or a path), upright, and resets pan and zoom. */
    public void setImageUri(Uri uri) {
        String path = uri == null ? null : uri.getScheme() == null || "file".equals(uri.getScheme()) ? uri.getPath() : null;
        Bitmap decoded = path == null ? null : MediaUtil.scaleProfileImage(getContext(), path, DISPLAY_MAX);
        if (bitmap != null && bitmap != decoded) {
            bitmap.recycle();
        }
        bitmap = decoded;
        resetMatrix();
        invalidate();
    }

    /** 1 shows the whole picture; any other value fills the view. Pan and zoom start over. */
    public void setFitType(int fitType) {
        this.fitType = fitType;
        resetMatrix();
        invalidate();
    }

    public void setAvatarMode(boolean avatarMode) {
        this.avatarMode = avatarMode;
        invalidate();
    }

    /**
     * The part of the picture visible now, or null when no picture is shown. The area is fixed at
     * the time of the call, as fractions of the picture, so it applies to the picture at any size.
     */
    public MediaUtil.CropArea getState() {
        if (bitmap == null) {
            return null;
        }
        final RectF visible = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (getWidth() > 0 && getHeight() > 0) {
            Matrix inverse = new Matrix();
            if (matrix.invert(inverse)) {
                RectF view = new RectF(0, 0, getWidth(), getHeight());
                inverse.mapRect(view);
                if (!visible.intersect(view)) {
                    visible.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
            }
        }
        final float left = visible.left / bitmap.getWidth();
        final float top = visible.top / bitmap.getHeight();
        final float right = visible.right / bitmap.getWidth();
        final float bottom = visible.bottom / bitmap.getHeight();
        return new MediaUtil.CropArea() {
            @Override
            public Rect getCropRect(int imageWidth, int imageHeight) {
                return new Rect(Math.round(left * imageWidth), Math.round(top * imageHeight),
                        Math.round(right * imageWidth), Math.round(bottom * imageHeight));
            }
        };
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (avatarMode) {
            Path outside = new Path();
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            outside.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.drawPath(outside, shadePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    clamp();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Scale that fits (fit type 1) or fills the view, with the picture centred. */
    private float baseScale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 0;
        }
        float sx = getWidth() / (float) bitmap.getWidth();
        float sy = getHeight() / (float) bitmap.getHeight();
        return fitType == 1 ? Math.min(sx, sy) : Math.max(sx, sy);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void resetMatrix() {
        matrix.reset();
        float scale = baseScale();
        if (scale <= 0) {
            return;
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
    }

    /** Keeps the picture covering the view on each axis where it is larger, centred where not. */
    private void clamp() {
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        float dx = 0;
        float dy = 0;
        if (shown.width() <= getWidth()) {
            dx = (getWidth() - shown.width()) / 2f - shown.left;
        } else if (shown.left > 0) {
            dx = -shown.left;
        } else if (shown.right < getWidth()) {
            dx = getWidth() - shown.right;
        }
        if (shown.height() <= getHeight()) {
            dy = (getHeight() - shown.height()) / 2f - shown.top;
        } else if (shown.top > 0) {
            dy = -shown.top;
        } else if (shown.bottom < getHeight()) {
            dy = getHeight() - shown.bottom;
        }
        matrix.postTranslate(dx, dy);
    }
}
