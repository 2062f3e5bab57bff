/*
 * afterTextChanged asks policy whether the cursor sits in a query. If it does, the query goes to
 * presenter.onQuery and the popup opens; if not, the popup closes. A tap travels from the
 * presenter through onItemClicked to callback, and a handled tap ends the query and closes the
 * popup. The flag block silences the watcher while a tap is being handled, and lastQuery skips
 * resending an unchanged query to an open popup.
 */
package com.dalnebex.modules.mentions_tag

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText
import android.widget.PopupWindow

/**
 * Shows the presenter's suggestions in a popup under source while policy finds a query at the
 * cursor, and hands a tapped suggestion to callback. Built with Autocomplete.on<T>(editText)
 * .with(...).build().
 */
class Autocomplete<T> private constructor(builder: Builder<T>) : TextWatcher {

    private val source: EditText = builder.source
    /**
     * build() throws IllegalArgumentException with this message when the Builder was given no
     * policy; the next line does the same for a missing presenter.
     */
    private val policy: AutocompletePolicy = requireNotNull(builder.policy) { "Autocomplete needs a policy" }
    private val presenter: RecyclerViewPresenter<T> = requireNotNull(builder.presenter) { "Autocomplete needs a presenter" }
    private val callback: AutocompleteCallback<T>? = builder.callback
    private val popup = PopupWindow(source.context)

    /**
     * True while a tapped suggestion is written into the text, so that edit opens no query.
     */
    private var block = false
    /**
     * The dismiss listener clears this, so after the popup closes even the same text is sent to
     * the presenter again.
     */
    private var lastQuery: String? = null

    init {
        val dimensions = presenter.getPopupDimensions()
        popup.width = dimensions.width
        popup.height = dimensions.height
        popup.elevation = builder.elevation
        builder.background?.let { popup.setBackgroundDrawable(it) }
        // Not focusable, so typing stays in source while the popup is open.
        popup.isFocusable = false
        popup.isOutsideTouchable = false
        popup.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        // The presenter builds its list only once. Any change to its adapter's data calls update,
        // so an open popup resizes to fit the new rows.
        popup.contentView = presenter.getView { if (popup.isShowing) popup.update() }
        // This runs on every dismissal, whether it comes from dismissPopup or from the system, and
        // clears the query span through policy.
        popup.setOnDismissListener {
            lastQuery = null
            policy.onDismiss(source.text)
            callback?.onPopupVisibilityChanged(false)
        }
        presenter.setClickListener { item -> onItemClicked(item) }
        source.addTextChangedListener(this)
    }

    fun isPopupShowing(): Boolean = popup.isShowing

    fun showPopup(query: CharSequence) {
        val text = query.toString()
        if (popup.isShowing && text == lastQuery) return
        lastQuery = text
        presenter.onQuery(text)
        // A popup needs the EditText to be in a window.
        if (!popup.isShowing && source.windowToken != null) {
            popup.showAsDropDown(source)
            callback?.onPopupVisibilityChanged(true)
        }
    }

    fun dismissPopup() {
        if (popup.isShowing) popup.dismiss()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (block) return
        // Selection end is -1 when the text has no cursor; the end of the text is then used
        // instead.
        val cursor = Selection.getSelectionEnd(s).let { if (it < 0) s.length else it }
        if (policy.shouldShowPopup(s, cursor)) {
            showPopup(policy.getQuery(s))
        } else {
            dismissPopup()
        }
    }

    private fun onItemClicked(item: T) {
        val editable = source.text
        // Edits the callback makes to editable, such as inserting the chosen item, fire
        // afterTextChanged, which returns early while block is set. The finally block clears the
        // flag even if the callback throws.
        block = true
        val handled = try {
            callback?.onPopupItemClicked(editable, item) ?: false
        } finally {
            block = false
        }
        // A false result, or no callback at all, leaves the popup open and the query active.
        if (handled) {
            policy.onDismiss(editable)
            dismissPopup()
        }
    }

    class Builder<T> internal constructor(internal val source: EditText) {
        internal var elevation = 0f
        internal var background: Drawable? = null
        internal var policy: AutocompletePolicy? = null
        internal var presenter: RecyclerViewPresenter<T>? = null
        internal var callback: AutocompleteCallback<T>? = null

        fun with(elevation: Float): Builder<T> = apply { this.elevation = elevation }

        fun with(background: Drawable): Builder<T> = apply { this.background = background }

        fun with(policy: AutocompletePolicy): Builder<T> = apply { this.policy = policy }

        fun with(presenter: RecyclerViewPresenter<T>): Builder<T> = apply { this.presenter = presenter }

        fun with(callback: AutocompleteCallback<T>): Builder<T> = apply { this.callback = callback }

        /**
         * Building registers the new instance as a watcher on source, so building twice attaches
         * two watchers.
         */
        fun build(): Autocomplete<T> = Autocomplete(this)
    }

    companion object {
        @JvmStatic
        fun <T> on(source: EditText): Builder<T> = Builder(source)
    }
}
