/*
 * Tab bar that, once attached to a pager, rebuilds its tabs so titles use a regular font asset and
 * the selected title a bold one. It then listens to itself and swaps the fonts as selection
 * changes. Titles are reached by position: child 0 of this layout holds one view per tab, and
 * child 1 of each tab view is its text.
 */
package com.dalnebex.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/OrevEdge-Regular.otf");
        if (null != typeface) {
            // Read before removeAllTabs, since removing the tabs clears the selection.
            int selectedTabPosition = this.getSelectedTabPosition();
            // Remove all tabs
            this.removeAllTabs();
            // Set them again with the custom font
            ViewGroup mainLayout = (ViewGroup) this.getChildAt(0);
            PagerAdapter adapter = viewPager.getAdapter();
            for (int i = 0, count = adapter.getCount(); i < count; i++) {
                // The tab is added first because its view only exists in the strip after addTab;
                // child i then lines up with page i.
                this.addTab(this.newTab().setText(adapter.getPageTitle(i)));
                AppCompatTextView textViewTitle = (AppCompatTextView) ((ViewGroup) mainLayout.getChildAt(i)).getChildAt(1);
                if (selectedTabPosition == i) {
                    // Only the tab selected before the rebuild gets the bold font; every other
                    // title gets the regular one.
                    textViewTitle.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OrevEdge-Bold.otf"), 0);
                } else {
                    textViewTitle.setTypeface(typeface, Typeface.NORMAL);
                }
            }
        }

        // Registered after the rebuild, so the tabs added above do not trigger these font
        // handlers.
        this.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(Tab tab) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/OrevEdge-Bold.otf");
        ViewGroup mainLayout = (ViewGroup) this.getChildAt(0);
        // Finds the title by the same child path as the rebuild and loads the bold asset on each
        // selection.
        TextView textViewTitle = (TextView) ((LinearLayout) mainLayout.getChildAt(tab.getPosition())).getChildAt(1);
        textViewTitle.setTypeface(typeface, Typeface.NORMAL);
    }

    @Override
    public void onTabUnselected(Tab tab) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/OrevEdge-Regular.otf");
        ViewGroup mainLayout = (ViewGroup) this.getChildAt(0);
        TextView textViewTitle = (TextView) ((LinearLayout) mainLayout.getChildAt(tab.getPosition())).getChildAt(1);
        textViewTitle.setTypeface(typeface, Typeface.NORMAL);
    }

    @Override
    public void onTabReselected(Tab tab) {

    }
}
