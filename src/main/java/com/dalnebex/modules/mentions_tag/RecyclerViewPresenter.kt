package com.dalnebex.modules.mentions_tag

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Fills the Autocomplete popup with a RecyclerView. Subclasses give the adapter, react to each
 * query in onQuery, and report a tapped item with dispatchClick.
 */
abstract class RecyclerViewPresenter<T>(protected val context: Context) {

    private var recyclerView: RecyclerView? = null
    private var clickListener: ((T) -> Unit)? = null

    open fun getPopupDimensions(): PopupDimensions = PopupDimensions()

    protected abstract fun instantiateAdapter(): RecyclerView.Adapter<*>

    /**
     * The query typed after the trigger; may be empty.
     */
    abstract fun onQuery(query: CharSequence?)

    protected fun dispatchClick(item: T) {
        clickListener?.invoke(item)
    }

    internal fun setClickListener(listener: (T) -> Unit) {
        clickListener = listener
    }

    /**
     * The popup content, built once. onDataChanged runs whenever the adapter's data changes.
     */
    internal fun getView(onDataChanged: () -> Unit): ViewGroup {
        recyclerView?.let { return it }
        val list = RecyclerView(context)
        val adapter = instantiateAdapter()
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = onDataChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onDataChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onDataChanged()
        }
        adapter.registerAdapterDataObserver(observer)
        recyclerView = list
        return list
    }
}
