// Stand-in for the AllAngleExpandableButton library (not served): a round main button that fans its item buttons out over 0..180 degrees.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Collapsed it shows only the main button (data 0) at the bottom centre. Tapping it expands the
 * other buttons on a half circle above it (index 1 on the right, the last on the left); tapping
 * one collapses the fan and reports its index through ButtonEventListener.onButtonClicked.
 * Tapping the main button or empty space while expanded collapses it again.
 */
public class AllAngleExpandableButton extends FrameLayout {
    private static final long ANIM_MS = 220;

    private final List<ButtonData> datas = new ArrayList<>();
    private final List<ImageView> buttons = new ArrayList<>();
    private ButtonEventListener listener;
    private boolean expanded;
    private final int buttonSize;
    private final int itemSize;

    public AllAngleExpandableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonSize = dp(56);
        itemSize = dp(48);
        setClipChildren(false);
        setClipToPadding(false);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private int radius() {
        return (int) (itemSize * 2.3f);
    }

    public void setButtonEventListener(ButtonEventListener listener) {
        this.listener = listener;
    }

    /** Replaces the buttons; the first entry is the main button. */
    public void setButtonDatas(List<ButtonData> buttonDatas) {
        removeAllViews();
        buttons.clear();
        datas.clear();
        expanded = false;
        if (buttonDatas == null) return;
        datas.addAll(buttonDatas);
        // Item buttons first so the main button is drawn on top of them while they fold in.
        for (int i = datas.size() - 1; i >= 0; i--) {
            ImageView button = makeButton(datas.get(i), i == 0 ? buttonSize : itemSize);
            final int index = i;
            if (i == 0) {
                button.setOnClickListener(v -> toggle());
            } else {
                button.setOnClickListener(v -> {
                    if (!expanded) return;
                    collapse();
                    if (listener != null) listener.onButtonClicked(index);
                });
                button.setVisibility(INVISIBLE);
                button.setClickable(false);
            }
            addView(button, new LayoutParams(i == 0 ? buttonSize : itemSize, i == 0 ? buttonSize : itemSize));
            buttons.add(0, button);
        }
        requestLayout();
    }

    private ImageView makeButton(ButtonData data, int size) {
        ImageView view = new ImageView(getContext());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(data.getBackgroundColor());
        view.setBackground(circle);
        int pad = dp(data.getIconPaddingDp());
        view.setPadding(pad, pad, pad, pad);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (data.getIconResId() != 0) view.setImageResource(data.getIconResId());
        view.setElevation(dp(4));
        view.setMinimumWidth(size);
        view.setMinimumHeight(size);
        return view;
    }

    private void toggle() {
        if (expanded) collapse(); else expand();
    }

    private void expand() {
        if (expanded || buttons.size() < 2) return;
        expanded = true;
        int count = buttons.size() - 1;
        for (int i = 1; i < buttons.size(); i++) {
            ImageView b = buttons.get(i);
            double angle = count == 1 ? Math.PI / 2 : Math.PI * (i - 1) / (count - 1);
            float tx = (float) (Math.cos(angle) * radius());
            float ty = (float) (-Math.sin(angle) * radius());
            b.setVisibility(VISIBLE);
            b.setClickable(true);
            b.setTranslationX(0f);
            b.setTranslationY(0f);
            b.setAlpha(0f);
            b.animate().translationX(tx).translationY(ty).alpha(1f).setDuration(ANIM_MS).start();
        }
        buttons.get(0).animate().rotation(45f).setDuration(ANIM_MS).start();
        if (listener != null) listener.onExpand();
    }

    private void collapse() {
        if (!expanded) return;
        expanded = false;
        for (int i = 1; i < buttons.size(); i++) {
            final ImageView b = buttons.get(i);
            b.setClickable(false);
            b.animate().translationX(0f).translationY(0f).alpha(0f).setDuration(ANIM_MS)
                    .withEndAction(() -> { if (!expanded) b.setVisibility(INVISIBLE); }).start();
        }
        if (!buttons.isEmpty()) buttons.get(0).animate().rotation(0f).setDuration(ANIM_MS).start();
        if (listener != null) listener.onCollapse();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedW = 2 * radius() + itemSize + getPaddingLeft() + getPaddingRight();
        int wantedH = radius() + itemSize / 2 + buttonSize + getPaddingTop() + getPaddingBottom();
        int w = resolveSize(wantedW, widthMeasureSpec);
        int h = resolveSize(wantedH, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every button is centred on the main button's centre; expansion moves items by translation.
        int cx = (getPaddingLeft() + (right - left) - getPaddingRight()) / 2;
        int cy = (bottom - top) - getPaddingBottom() - buttonSize / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Empty space only reacts while expanded (to close the fan); otherwise touches pass through.
        if (!expanded) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) collapse();
        return true;
    }
}
