// Stand-in for the teresaholfeld Stories library (not served): a row of progress bars, one per story, advancing by time.
package com.teresaholfeld.stories;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One bar per story. startStories() fills bar 0 over the story duration; when a bar fills the
 * next one starts and StoriesListener.onNext() is called, and after the last bar onComplete().
 * skip() finishes the current bar at once, reverse() restarts the previous story (onPrev()) or,
 * on the first story, restarts it. pause()/resume() hold and continue the running bar.
 */
public class StoriesProgressView extends LinearLayout {

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private static final long FRAME_MS = 16L;

    private final List<View> fills = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long storyDuration = 2000L;
    private StoriesListener listener;

    private int current = -1;
    /** Time the current story has run before the latest start/resume. */
    private long elapsedBefore;
    /** Uptime of the latest start/resume, or -1 while paused or stopped. */
    private long runningSince = -1L;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (current < 0 || runningSince < 0) return;
            long elapsed = elapsedBefore + SystemClock.uptimeMillis() - runningSince;
            if (elapsed >= storyDuration) {
                finishCurrent();
            } else {
                fills.get(current).setScaleX((float) elapsed / storyDuration);
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    /** Rebuilds the bars (stops any running progress). */
    public void setStoriesCount(int count) {
        stop();
        removeAllViews();
        fills.clear();
        for (int i = 0; i < count; i++) {
            FrameLayout track = new FrameLayout(getContext());
            track.setBackgroundColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
            View fill = new View(getContext());
            fill.setBackgroundColor(Color.WHITE);
            fill.setPivotX(0f);
            fill.setScaleX(0f);
            track.addView(fill, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            LayoutParams lp = new LayoutParams(0, dp(2), 1f);
            lp.setMargins(dp(2), 0, dp(2), 0);
            addView(track, lp);
            fills.add(fill);
        }
    }

    /** Duration of each story in milliseconds. */
    public void setStoryDuration(long duration) {
        this.storyDuration = Math.max(1L, duration);
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    /** Starts from the first story, with every bar empty. */
    public void startStories() {
        if (fills.isEmpty()) return;
        for (View fill : fills) fill.setScaleX(0f);
        play(0);
    }

    private void play(int index) {
        handler.removeCallbacks(tick);
        current = index;
        fills.get(index).setScaleX(0f);
        elapsedBefore = 0L;
        runningSince = SystemClock.uptimeMillis();
        handler.postDelayed(tick, FRAME_MS);
    }

    private void finishCurrent() {
        handler.removeCallbacks(tick);
        fills.get(current).setScaleX(1f);
        if (current + 1 < fills.size()) {
            play(current + 1);
            if (listener != null) listener.onNext();
        } else {
            stop();
            if (listener != null) listener.onComplete();
        }
    }

    /** Finishes the current story now (moving on as if its time ran out). */
    public void skip() {
        if (current < 0) return;
        finishCurrent();
    }

    /** Goes back one story (onPrev), or restarts the first one. */
    public void reverse() {
        if (current < 0) return;
        fills.get(current).setScaleX(0f);
        if (current > 0) {
            play(current - 1);
            if (listener != null) listener.onPrev();
        } else {
            play(0);
        }
    }

    public void pause() {
        if (current < 0 || runningSince < 0) return;
        elapsedBefore += SystemClock.uptimeMillis() - runningSince;
        runningSince = -1L;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (current < 0 || runningSince >= 0) return;
        runningSince = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    /** Stops the progress and empties every bar, keeping their number. */
    public void clear() {
        stop();
        for (View fill : fills) fill.setScaleX(0f);
    }

    /** Stops the progress; nothing is reported until the stories are started again. */
    public void destroy() {
        stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    private void stop() {
        handler.removeCallbacks(tick);
        current = -1;
        runningSince = -1L;
        elapsedBefore = 0L;
    }
}
