// Stand-in for Android-Image-Cropper (not served): a view showing an image with the centred crop frame and optional guidelines.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted to the view, darkens what falls outside the largest centred rectangle of
 * the requested aspect ratio (the part CropImageActivity keeps), and draws 3x3 guidelines when
 * guidelines are ON.
 */
public class CropImageView extends ImageView {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean fixAspectRatio;
    private Bitmap bitmap;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(Color.argb(0xAA, 0xFF, 0xFF, 0xFF));
        guidePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        shadePaint.setColor(Color.argb(0x99, 0, 0, 0));
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines == null ? Guidelines.OFF : guidelines;
        invalidate();
    }

    /** Crop frame of aspectX:aspectY; without a fixed ratio the whole image is kept. */
    public void setAspectRatio(int aspectX, int aspectY, boolean fixed) {
        this.aspectX = Math.max(1, aspectX);
        this.aspectY = Math.max(1, aspectY);
        this.fixAspectRatio = fixed;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        super.setImageBitmap(bm);
    }

    /** The kept area in bitmap pixels: the largest centred rectangle with the aspect ratio. */
    public static RectF cropRect(int width, int height, int aspectX, int aspectY, boolean fixed) {
        if (!fixed) return new RectF(0, 0, width, height);
        float target = (float) aspectX / aspectY;
        float w = width;
        float h = w / target;
        if (h > height) {
            h = height;
            w = h * target;
        }
        float left = (width - w) / 2f;
        float top = (height - h) / 2f;
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getDrawable() == null) return;
        RectF inBitmap = cropRect(bitmap.getWidth(), bitmap.getHeight(), aspectX, aspectY, fixAspectRatio);
        RectF whole = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF frame = new RectF();
        RectF shown = new RectF();
        getImageMatrix().mapRect(frame, inBitmap);
        getImageMatrix().mapRect(shown, whole);
        frame.offset(getPaddingLeft(), getPaddingTop());
        shown.offset(getPaddingLeft(), getPaddingTop());

        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(shown, Path.Direction.CW);
        shade.addRect(frame, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(frame, framePaint);
        if (guidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                float x = frame.left + frame.width() * i / 3f;
                float y = frame.top + frame.height() * i / 3f;
                canvas.drawLine(x, frame.top, x, frame.bottom, guidePaint);
                canvas.drawLine(frame.left, y, frame.right, y, guidePaint);
            }
        }
    }
}
