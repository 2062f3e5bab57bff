/*
 * Callback pair for a tap and a long press on the item at a position.
 */
package com.dalnebex.utils;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);
    void onLongClick(View view, int position);
}
