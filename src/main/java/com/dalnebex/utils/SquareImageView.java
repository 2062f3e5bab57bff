package com.dalnebex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView as tall as it is wide. A DoubleTap listener, when set, hears double taps on it.
 */
public class SquareImageView extends AppCompatImageView {

    public interface DoubleTap {
        void onDoubleTapped(View view);
    }

    private DoubleTap doubleTapListener;

    private final GestureDetector gestureDetector;

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return hasTapListeners();
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return onSingleTap();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapListener == null) {
                    return false;
                }
                doubleTapListener.onDoubleTapped(SquareImageView.this);
                return true;
            }
        });
    }

    public void setOnDoubleTapListener(DoubleTap listener) {
        doubleTapListener = listener;
    }

    /**
     * Whether a gesture listener wants the touches; subclasses that add listeners extend it.
     */
    boolean hasTapListeners() {
        return doubleTapListener != null;
    }

    /**
     * A confirmed single tap (one that did not become a double tap). Performs the click, if a
     * click listener is set.
     */
    boolean onSingleTap() {
        return hasOnClickListeners() && performClick();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hasTapListeners()) {
            gestureDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
