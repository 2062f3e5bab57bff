/*
 * Scroll listener that reports scroll direction to onScrollUp and calls onLoadMore when a list
 * laid out by a LinearLayoutManager nears its end. mLoading and mPreviousTotal gate loading: after
 * onLoadMore it waits until the item count changes before it can fire again.
 */
package com.dalnebex.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Extend this class and override onLoadMore() to load more items when the list nears its end.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private int mPreviousTotal = 0;
    private boolean mLoading = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (dy > 0) { //check for scroll down
            // Positive dy passes true, negative passes false, zero reports nothing; only the false
            // call has its exceptions caught and printed.
            onScrollUp(true);
        } else if (dy < 0) {
            try {
                onScrollUp(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        int pastItemCount = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        if (mLoading) {
            // A changed count means the last load arrived; if the count never changes, onLoadMore
            // is not called again.
            if (totalItemCount != mPreviousTotal) {
                mLoading = false;
                mPreviousTotal = totalItemCount;
            }
        }

        // Fires when the first visible position is within three of the last possible one, e.g. 20
        // items, 5 visible, first at 12: 15 <= 15 loads.
        if (!mLoading && (totalItemCount - visibleItemCount) <= (pastItemCount + 3)) {
            // Near the end of the list
            onLoadMore();
            mLoading = true;
        }

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                System.out.println("The RecyclerView is not scrolling");
                break;

            case RecyclerView.SCROLL_STATE_DRAGGING:
                System.out.println("Scrolling now");
                break;

            case RecyclerView.SCROLL_STATE_SETTLING:
                System.out.println("Scroll Settling");
                break;

        }


    }

    public abstract void onLoadMore();

    public abstract void onScrollUp(boolean isScrollUp);
}
