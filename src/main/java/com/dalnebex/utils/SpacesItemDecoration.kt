package com.dalnebex.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space pixels between the rows of a list, and before the first and after the last one:
 * horizontally for a horizontal LinearLayoutManager, vertically otherwise.
 */
class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.left = if (position == 0) space else 0
            outRect.right = space
            outRect.top = 0
            outRect.bottom = 0
        } else {
            outRect.top = if (position == 0) space else 0
            outRect.bottom = space
            outRect.left = 0
            outRect.right = 0
        }
    }
}
