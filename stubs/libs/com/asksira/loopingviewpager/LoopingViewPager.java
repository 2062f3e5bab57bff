// Stand-in for the LoopingViewPager library (not served): the ViewPager subclass with reset() that the stories screen uses.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that can be rewound. setAdapter and currentItem are the plain ViewPager ones; reset()
 * jumps back to the first page without animation so a newly set group starts from its beginning.
 */
public class LoopingViewPager extends ViewPager {

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Returns to the first page (if an adapter with pages is set) without a scroll animation. */
    public void reset() {
        if (getAdapter() != null && getAdapter().getCount() > 0) {
            setCurrentItem(0, false);
        }
    }
}
