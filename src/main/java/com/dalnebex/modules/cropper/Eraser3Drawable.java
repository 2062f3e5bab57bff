/*
 * Draws a translucent dark overlay over its bounds with a circular hole centered in them, and
 * fades it out after a short delay. The constructor sets up the paint, the inverse-filled path and
 * the fade animator, then starts the fade. Each setBounds call restores full opacity and restarts
 * the fade. onBoundsChange recomputes the circle and its square, which draw then uses with the
 * alpha the animator writes.
 */
package com.dalnebex.modules.cropper;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public class Eraser3Drawable extends Drawable {
    private static final long TIME_BEFORE_FADE = 300;
    private static final long TIME_TO_FADE = 300;
    private static final int OVERLAY_COLOR = Color.parseColor("#95131313");
    private int mWidth, mHeight;
    private Paint mOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCircleLeft, mCircleTop, mCircleRight, mCircleBottom;
    private Path mPath = new Path();
    private final int mRadiusMargin = 2;
    private ValueAnimator mAnimator = new ValueAnimator();
    private int mLeft, mRight, mTop, mBottom;
    private float mAlpha = 1;

    public Eraser3Drawable() {
        mOverlayPaint.setColor(OVERLAY_COLOR);
        mOverlayPaint.setStyle(Paint.Style.FILL);
        // Inverse fill paints the area outside the circle added later, leaving the circle itself
        // clear.
        mPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        mAnimator.setDuration(TIME_TO_FADE);
        mAnimator.setStartDelay(TIME_BEFORE_FADE);
        mAnimator.setFloatValues(1f, 0f);
        mAnimator.addUpdateListener(mAnimatorUpdateListener);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Restores full opacity right away, so a new position shows the overlay again before the
        // restarted 300 ms delay and 300 ms fade run.
        mAlpha = 1;
        invalidateSelf();
        mAnimator.cancel();
        mAnimator.start();
    }

    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Goes linearly from 1 to 0; invalidateSelf asks the host to redraw with the new
            // value.
            mAlpha = (float) animation.getAnimatedValue();
            invalidateSelf();
        }
    };

    // Darkens everything outside the centered circle: the inverse-filled path covers
    // the square around the circle, the four rects cover the rest of the bounds.
    @Override
    public void draw(Canvas canvas) {
        // Scales the overlay color's own alpha by mAlpha, so 0.5 gives half of it and 0 hides the
        // overlay.
        mOverlayPaint.setAlpha((int) (Color.alpha(OVERLAY_COLOR) * mAlpha));
        canvas.drawPath(mPath, mOverlayPaint);
        canvas.drawRect(mLeft, mCircleTop, mCircleLeft, mCircleBottom, mOverlayPaint);
        canvas.drawRect(mCircleLeft, mTop, mCircleRight, mCircleTop, mOverlayPaint);
        canvas.drawRect(mCircleRight, mCircleTop, mRight, mCircleBottom, mOverlayPaint);
        canvas.drawRect(mCircleLeft, mCircleBottom, mCircleRight, mBottom, mOverlayPaint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.mLeft = bounds.left;
        this.mTop = bounds.top;
        this.mRight = bounds.right;
        this.mBottom = bounds.bottom;

        this.mWidth = bounds.width();
        this.mHeight = bounds.height();
        int x = this.mWidth / 2;
        int y = this.mHeight / 2;

        // For bounds 0,0,200,100: x=100, y=50, radius=52, so the square spans 48..152 by -2..102
        // and the circle is drawn with radius 50.
        int radius = Math.min(x, y) + mRadiusMargin;
        x += bounds.left;
        y += bounds.top;

        this.mCircleLeft = x - radius;
        this.mCircleTop = y - radius;
        this.mCircleRight = x + radius;
        this.mCircleBottom = y + radius;

        this.mPath.reset();
        this.mPath.addCircle(x, y, radius - mRadiusMargin, Path.Direction.CCW);
    }

    /**
     * Alpha and color filter requests are ignored; only the fade animation changes opacity.
     */
    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
