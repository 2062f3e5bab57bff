package com.dalnebex.core.ui

import androidx.recyclerview.widget.ListUpdateCallback

/**
 * Passes every list update to delegate (usually an AdapterListUpdateCallback for the adapter),
 * and after an insertion also tells onItemInsertedCallback where the inserted rows start.
 */
class ItemInsertedAwareCallback(
    private val delegate: ListUpdateCallback,
    private val onItemInsertedCallback: OnItemInsertedCallback
) : ListUpdateCallback {

    override fun onInserted(position: Int, count: Int) {
        delegate.onInserted(position, count)
        onItemInsertedCallback.onItemInserted(position)
    }

    override fun onRemoved(position: Int, count: Int) {
        delegate.onRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        delegate.onMoved(fromPosition, toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        delegate.onChanged(position, count, payload)
    }
}
