// Stand-in for the PhotoEditor library (not served): adds movable image layers over a PhotoEditorView and flattens it to a bitmap.
package ja.burhanrashid52.photoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * addImage puts a bitmap in the middle of the editor view; it can be dragged with one finger and
 * resized with two. saveAsBitmap draws the view (source plus layers) and crops it to the area
 * covered by the source image.
 */
public class PhotoEditor {
    private final Context context;
    private final PhotoEditorView parentView;

    private PhotoEditor(Builder builder) {
        this.context = builder.context != null ? builder.context : builder.parentView.getContext();
        this.parentView = builder.parentView;
    }

    /** Adds the image as a new layer, about a third of the editor's width, centred. */
    @SuppressLint("ClickableViewAccessibility")
    public void addImage(Bitmap image) {
        if (image == null) return;
        final ImageView layer = new ImageView(context);
        layer.setImageBitmap(image);
        layer.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int width = parentView.getWidth() > 0 ? parentView.getWidth() / 3 : image.getWidth();
        int height = image.getWidth() > 0 ? width * image.getHeight() / image.getWidth() : width;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.gravity = android.view.Gravity.CENTER;
        parentView.addView(layer, lp);

        final ScaleGestureDetector scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(0.2f, Math.min(6f, layer.getScaleX() * detector.getScaleFactor()));
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                return true;
            }
        });
        layer.setOnTouchListener(new View.OnTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaler.onTouchEvent(event);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        v.bringToFront();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (event.getPointerCount() == 1 && !scaler.isInProgress()) {
                            v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                            v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
                        }
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    /** Renders the editor (image and layers) to a bitmap, on the calling (UI) thread. */
    public void saveAsBitmap(OnSaveBitmap onSaveBitmap) {
        try {
            int w = parentView.getWidth();
            int h = parentView.getHeight();
            if (w <= 0 || h <= 0) throw new IllegalStateException("PhotoEditorView is not laid out");
            Bitmap full = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            parentView.draw(new Canvas(full));

            RectF image = sourceBounds();
            Bitmap result = full;
            if (image != null) {
                int left = Math.max(0, Math.round(image.left));
                int top = Math.max(0, Math.round(image.top));
                int right = Math.min(w, Math.round(image.right));
                int bottom = Math.min(h, Math.round(image.bottom));
                if (right - left > 0 && bottom - top > 0 && (right - left < w || bottom - top < h)) {
                    result = Bitmap.createBitmap(full, left, top, right - left, bottom - top);
                    full.recycle();
                }
            }
            onSaveBitmap.onBitmapReady(result);
        } catch (Exception e) {
            onSaveBitmap.onFailure(e);
        }
    }

    /** Where the source drawable is shown, in editor coordinates. */
    private RectF sourceBounds() {
        ImageView source = parentView.getSource();
        Drawable d = source.getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return null;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        Matrix m = source.getImageMatrix();
        m.mapRect(r);
        r.offset(source.getLeft() + source.getPaddingLeft(), source.getTop() + source.getPaddingTop());
        return r;
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        /** Changes nothing: this editor adds no text layers (image layers can always be resized). */
        public Builder setPinchTextScalable(boolean scalable) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
