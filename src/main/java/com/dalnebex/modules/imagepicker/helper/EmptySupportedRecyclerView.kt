/*
 * A RecyclerView that hides itself and shows emptyView while its adapter has zero items, and does
 * the reverse otherwise. The check runs once in setAdapter and again on each full data change.
 */
package com.dalnebex.modules.imagepicker.helper

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptySupportedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RecyclerView(context, attrs, defStyleAttr) {

    var emptyView: View? = null

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        // Runs the check at once, because registering does not notify; if emptyView is still null,
        // this does nothing.
        emptyObserver.onChanged()
    }

    // Shows the empty view instead of the list while the adapter has no items
    private val emptyObserver = object: AdapterDataObserver() {
        // Only full notifications such as notifyDataSetChanged arrive here; range notifications
        // use other observer methods that are not overridden.
        override fun onChanged() {
            if(adapter != null && emptyView != null) {
                val isEmpty = adapter?.itemCount == 0
                emptyView?.visibility = if(isEmpty)View.VISIBLE else View.GONE
                visibility = if(isEmpty)View.GONE else View.VISIBLE
            }
        }
    }
}
