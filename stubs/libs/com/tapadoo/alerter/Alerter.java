// Stand-in for the Tapadoo Alerter library (not served): a coloured banner at the top of an activity that hides after a duration.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Alerter.create(activity).setTitle(..).setText(..).show() adds a banner to the activity's decor
 * view. A tap runs the click listener and hides it; otherwise it hides after the duration. A new
 * alert replaces one still showing in the same activity.
 */
public final class Alerter {
    private static final String TAG = "com.tapadoo.alerter.Alerter";

    private final WeakReference<Activity> activityRef;
    private CharSequence title;
    private CharSequence text;
    private long duration = 3000L;
    private int backgroundColor = Color.parseColor("#FF9800");
    private View.OnClickListener onClickListener;

    private Alerter(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static Alerter create(Activity activity) {
        if (activity == null) throw new IllegalArgumentException("Activity must not be null");
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) { this.title = title; return this; }

    public Alerter setText(CharSequence text) { this.text = text; return this; }

    /** Time on screen in milliseconds. */
    public Alerter setDuration(long milliseconds) { this.duration = milliseconds; return this; }

    public Alerter setBackgroundColorInt(int color) { this.backgroundColor = color; return this; }

    public Alerter setOnClickListener(View.OnClickListener listener) { this.onClickListener = listener; return this; }

    /** Returns the banner view, or null when the activity is gone. */
    public View show() {
        final Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) return null;
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View old = decor.findViewWithTag(TAG);
        if (old != null) decor.removeView(old);

        final LinearLayout banner = new LinearLayout(activity);
        banner.setTag(TAG);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(backgroundColor);
        int pad = dp(activity, 16);
        banner.setPadding(pad, pad + statusBarHeight(activity), pad, pad);
        banner.setElevation(dp(activity, 8));
        if (title != null && title.length() > 0) {
            TextView t = new TextView(activity);
            t.setText(title);
            t.setTextColor(Color.WHITE);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            banner.addView(t);
        }
        if (text != null && text.length() > 0) {
            TextView t = new TextView(activity);
            t.setText(text);
            t.setTextColor(Color.WHITE);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            banner.addView(t);
        }
        final Runnable hide = () -> hide(decor, banner);
        banner.setOnClickListener(v -> {
            banner.removeCallbacks(hide);
            if (onClickListener != null) onClickListener.onClick(v);
            hide(decor, banner);
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        decor.addView(banner, lp);
        banner.setTranslationY(-dp(activity, 200));
        banner.animate().translationY(0f).setDuration(250).start();
        banner.postDelayed(hide, Math.max(0L, duration));
        return banner;
    }

    private static void hide(ViewGroup decor, View banner) {
        if (banner.getParent() == null) return;
        banner.animate().translationY(-banner.getHeight() - 1f).setDuration(250)
                .withEndAction(() -> decor.removeView(banner)).start();
    }

    private static int dp(Activity a, float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, a.getResources().getDisplayMetrics()));
    }

    private static int statusBarHeight(Activity a) {
        int id = a.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? a.getResources().getDimensionPixelSize(id) : 0;
    }
}
