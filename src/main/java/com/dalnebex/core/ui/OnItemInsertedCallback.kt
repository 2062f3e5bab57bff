package com.dalnebex.core.ui

/**
 * Told the adapter position of the first row of each insertion a ListDiffer dispatches (through
 * ItemInsertedAwareCallback), for example to scroll a new row into view.
 */
fun interface OnItemInsertedCallback {
    fun onItemInserted(position: Int)
}
