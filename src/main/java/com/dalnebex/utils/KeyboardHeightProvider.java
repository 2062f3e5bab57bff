package com.dalnebex.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard's height with an invisible, zero-width popup window that resizes
 * with the keyboard. start() once the activity's views are attached (for example from
 * view.post), close() when done; the observer hears each change of height (0 when the keyboard
 * closes) with the current orientation.
 */
public class KeyboardHeightProvider extends PopupWindow {

    public interface KeyboardHeightObserver {
        void onKeyboardHeightChanged(int height, int orientation);
    }

    private final Activity activity;
    private final View popupView;
    private final View parentView;
    private KeyboardHeightObserver observer;

    /**
     * The largest visible bottom seen, i.e. the bottom with the keyboard closed.
     */
    private int maxVisibleBottom;
    private int lastHeight = -1;
    private int lastOrientation = -1;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::measure;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        popupView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(popupView);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(false);
        setFocusable(false);

        parentView = activity.findViewById(android.R.id.content);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Shows the measuring popup. Does nothing while it shows, or before the activity's content
     * view is attached to a window.
     */
    public void start() {
        if (!isShowing() && parentView != null && parentView.getWindowToken() != null
                && !activity.isFinishing()) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Stops measuring and removes the popup; the observer is forgotten.
     */
    public void close() {
        observer = null;
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void measure() {
        Rect visible = new Rect();
        popupView.getWindowVisibleDisplayFrame(visible);
        if (visible.bottom > maxVisibleBottom) {
            maxVisibleBottom = visible.bottom;
        }
        int height = Math.max(0, maxVisibleBottom - visible.bottom);
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation != lastOrientation) {
            // The closed-keyboard bottom differs per orientation.
            maxVisibleBottom = visible.bottom;
            height = 0;
        }
        if (height != lastHeight || orientation != lastOrientation) {
            lastHeight = height;
            lastOrientation = orientation;
            KeyboardHeightObserver current = observer;
            if (current != null) {
                current.onKeyboardHeightChanged(height, orientation == Configuration.ORIENTATION_UNDEFINED
                        ? Configuration.ORIENTATION_PORTRAIT : orientation);
            }
        }
    }
}
