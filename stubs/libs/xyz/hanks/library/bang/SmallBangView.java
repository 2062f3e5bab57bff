// Stand-in for the SmallBang library (not served): a frame around a like icon that plays a pop-and-burst animation.
package xyz.hanks.library.bang;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

/**
 * Wraps its child (the heart). likeAnimation() marks the view selected, pops the child from small
 * to full size and sends a ring of coloured dots outwards from the centre.
 */
public class SmallBangView extends FrameLayout {
    private static final int[] DOT_COLORS = {
            Color.parseColor("#FFC107"), Color.parseColor("#FF5722"), Color.parseColor("#E91E63"),
            Color.parseColor("#9C27B0"), Color.parseColor("#03A9F4"), Color.parseColor("#8BC34A")};
    private static final int DOTS = 14;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = -1f;
    private ValueAnimator burst;

    public SmallBangView(Context context, AttributeSet attrs) {
        // This stub hands the attributes to FrameLayout only and uses the fixed colours and dot
        // count above, while SmallBang reads its own layout attributes, such as the circle and dot
        // colours, for the animation.
        super(context, attrs);
        setWillNotDraw(false);
        setClipChildren(false);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#FF5722"));
    }

    public void likeAnimation() {
        setSelected(true);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().cancel();
            child.setScaleX(0.2f);
            child.setScaleY(0.2f);
            child.animate().scaleX(1f).scaleY(1f).setDuration(350)
                    .setInterpolator(new OvershootInterpolator(3f)).start();
        }
        if (burst != null) burst.cancel();
        burst = ValueAnimator.ofFloat(0f, 1f);
        burst.setDuration(600);
        burst.setInterpolator(new DecelerateInterpolator());
        burst.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            if (progress >= 1f) progress = -1f;
            invalidate();
        });
        burst.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(getWidth(), getHeight()) / 2f;
        if (progress >= 0f && progress < 0.5f) {
            // Expanding ring behind the icon during the first half.
            float t = progress / 0.5f;
            ringPaint.setStrokeWidth(max * 0.35f * (1f - t) + 1f);
            ringPaint.setAlpha((int) (255 * (1f - t)));
            canvas.drawCircle(cx, cy, max * 0.9f * t, ringPaint);
        }
        super.dispatchDraw(canvas);
        if (progress >= 0.2f) {
            // Dots fly out and fade in the rest.
            float t = (progress - 0.2f) / 0.8f;
            float distance = max * (0.45f + 0.45f * t);
            float radius = Math.max(1f, max * 0.09f * (1f - t));
            for (int i = 0; i < DOTS; i++) {
                double angle = 2 * Math.PI * i / DOTS;
                dotPaint.setColor(DOT_COLORS[i % DOT_COLORS.length]);
                dotPaint.setAlpha((int) (255 * (1f - t)));
                canvas.drawCircle(cx + (float) (Math.cos(angle) * distance),
                        cy + (float) (Math.sin(angle) * distance), radius, dotPaint);
            }
        }
    }
}
