/*
 * Shows a countdown as a progress bar with the remaining count as text over it, both found in an
 * inflated layout. Callers drive it only through setProgress, which updates bar and text together.
 */
package com.dalnebex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnebex.R;

public class CircleCountDownView extends FrameLayout {

    private ProgressBar progressBarView;
    private TextView progressTextView;

    public CircleCountDownView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CircleCountDownView(@NonNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleCountDownView(@NonNull Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // Inflates into this view itself, so the layout's children become children of this
        // FrameLayout.
        final View view = View.inflate(context, R.layout.layout_count_down_view, this);
        progressBarView = view.findViewById(R.id.view_progress_bar);
        progressTextView = view.findViewById(R.id.view_progress_text);

        // Turns the bar by -90 degrees about its centre; fill-after keeps the turned state once
        // the animation ends.
        RotateAnimation rotate = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setFillAfter(true);
        progressBarView.startAnimation(rotate);
    }

    public void setProgress(int currentPosition,int totalDuration){
        progressBarView.setMax(totalDuration);
        progressBarView.setSecondaryProgress(totalDuration);
        // Max and secondary progress both equal the total, so the secondary layer fills the bar;
        // e.g. current 3 of total 10 draws 3/10 and shows "7".
        progressBarView.setProgress(currentPosition);
        progressTextView.setText(String.valueOf(totalDuration-currentPosition));
    }

}
