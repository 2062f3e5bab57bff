package com.dalnebex.modules.mentions_tag

import android.text.Spannable

/**
 * Decides from the text and the cursor whether a query is being typed, and what it is.
 */
interface AutocompletePolicy {
    /**
     * Called after every text change. True opens (or keeps) the popup for getQuery(text).
     */
    fun shouldShowPopup(text: Spannable, cursorPos: Int): Boolean

    fun getQuery(text: Spannable): CharSequence

    /**
     * The popup closed: forget the current query.
     */
    fun onDismiss(text: Spannable)
}
