package com.dalnebex.modules.mentions_tag

import android.text.Editable

/**
 * Told when a suggestion is tapped and when the popup opens or closes.
 */
interface AutocompleteCallback<T> {
    /**
     * editable is the text of the EditText the popup is attached to. Returning true means the
     * click was handled: the popup then closes and the query ends.
     */
    fun onPopupItemClicked(editable: Editable, item: T): Boolean

    fun onPopupVisibilityChanged(shown: Boolean)
}
