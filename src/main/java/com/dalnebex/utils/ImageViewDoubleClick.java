package com.dalnebex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A SquareImageView (used for feed photos) that also tells a SingleTap listener about single taps
 * that are not part of a double tap.
 */
public class ImageViewDoubleClick extends SquareImageView {

    /**
     * The same listener as SquareImageView.DoubleTap, reachable under this class's name.
     */
    public interface DoubleTap extends SquareImageView.DoubleTap {
    }

    public interface SingleTap {
        void onSingleTapped(View view);
    }

    private SingleTap singleTapListener;

    public ImageViewDoubleClick(Context context) {
        super(context);
    }

    public ImageViewDoubleClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewDoubleClick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSingleTapListener(SingleTap listener) {
        singleTapListener = listener;
    }

    @Override
    boolean hasTapListeners() {
        return singleTapListener != null || super.hasTapListeners();
    }

    @Override
    boolean onSingleTap() {
        if (singleTapListener != null) {
            singleTapListener.onSingleTapped(this);
            return true;
        }
        return super.onSingleTap();
    }
}
