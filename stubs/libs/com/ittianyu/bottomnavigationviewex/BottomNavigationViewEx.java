// Stand-in for the BottomNavigationViewEx library (not served): material BottomNavigationView plus the text/icon/height/index helpers the app calls.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.lang.reflect.Field;

/**
 * Adds: enableAnimation (label size change between states), setTextSize (sp, all labels),
 * setIconVisibility (hide icons, labels centred), item height, and currentItem as the index of the
 * selected menu item (setting it selects that item exactly as a tap would).
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public static final int LABEL_VISIBILITY_LABELED = LabelVisibilityMode.LABEL_VISIBILITY_LABELED;

    private boolean animationEnabled = true;
    private float textSizeSp = -1f;
    private boolean iconVisible = true;
    private int itemHeight = -1;

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int dp2px(Context context, float dpValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()));
    }

    /** false: selected and unselected labels keep the same size (no grow/shrink on selection). */
    public void enableAnimation(boolean enable) {
        animationEnabled = enable;
        applyItemStyle();
    }

    /** Label text size in sp for every item. */
    public void setTextSize(float sp) {
        textSizeSp = sp;
        applyItemStyle();
    }

    public void setIconVisibility(boolean visible) {
        iconVisible = visible;
        applyItemStyle();
    }

    /** Height of the item row in px. */
    public void setItemHeight(int height) {
        itemHeight = height;
        BottomNavigationMenuView menuView = findMenuView();
        if (menuView != null) {
            try {
                Field f = BottomNavigationMenuView.class.getDeclaredField("itemHeight");
                f.setAccessible(true);
                f.setInt(menuView, height);
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // Fall back to the layout params below.
            }
            ViewGroup.LayoutParams lp = menuView.getLayoutParams();
            if (lp != null) {
                lp.height = height;
                menuView.setLayoutParams(lp);
            }
        }
        requestLayout();
    }

    public int getItemHeight() {
        if (itemHeight >= 0) return itemHeight;
        BottomNavigationMenuView menuView = findMenuView();
        return menuView != null && menuView.getHeight() > 0 ? menuView.getHeight() : getHeight();
    }

    /** Index of the selected menu item, or -1. */
    public int getCurrentItem() {
        Menu menu = getMenu();
        int selected = getSelectedItemId();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == selected) return i;
        }
        return -1;
    }

    /** Selects the menu item at index (the selection listener runs as for a tap). */
    public void setCurrentItem(int index) {
        Menu menu = getMenu();
        if (index < 0 || index >= menu.size()) {
            throw new ArrayIndexOutOfBoundsException("index " + index + " out of menu size " + menu.size());
        }
        setSelectedItemId(menu.getItem(index).getItemId());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyItemStyle();
    }

    private BottomNavigationMenuView findMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomNavigationMenuView) return (BottomNavigationMenuView) child;
        }
        return null;
    }

    private void applyItemStyle() {
        BottomNavigationMenuView menuView = findMenuView();
        if (menuView == null) return;
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View item = menuView.getChildAt(i);
            if (!(item instanceof BottomNavigationItemView)) continue;
            styleItem((BottomNavigationItemView) item);
        }
        menuView.requestLayout();
    }

    private void styleItem(BottomNavigationItemView item) {
        for (int c = 0; c < item.getChildCount(); c++) {
            View child = item.getChildAt(c);
            if (child instanceof ImageView) {
                child.setVisibility(iconVisible ? VISIBLE : GONE);
            } else if (child instanceof ViewGroup) {
                ViewGroup labels = (ViewGroup) child;
                if (labels.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) labels.getLayoutParams();
                    lp.gravity = iconVisible ? (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL) : Gravity.CENTER;
                    labels.setLayoutParams(lp);
                }
                TextView first = null;
                for (int l = 0; l < labels.getChildCount(); l++) {
                    if (!(labels.getChildAt(l) instanceof TextView)) continue;
                    TextView label = (TextView) labels.getChildAt(l);
                    if (textSizeSp > 0) {
                        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                    } else if (!animationEnabled) {
                        if (first == null) first = label;
                        else label.setTextSize(TypedValue.COMPLEX_UNIT_PX, first.getTextSize());
                    }
                    if (!animationEnabled) {
                        label.setScaleX(1f);
                        label.setScaleY(1f);
                    }
                }
            }
        }
    }
}
