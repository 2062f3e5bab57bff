/*
 * Promo-code prompt built on BaseDialog, whose content view is expected to be an EditText.
 * Accepting checks that the field is not empty, hides the keyboard, and forwards the entered text
 * to the accept listener. The field hides its hint while it has focus.
 */
package com.dalnebex

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class PromoCodesDialog(private val contentView: View, private val title: String) : BaseDialog() {

    override fun getContentView(): View {
        return contentView
    }

    override fun getTitle(): String {
        return title
    }

    /**
     * If the content view is not an EditText, OK does nothing. Empty input shows a message and
     * returns without calling the listener, and the dialog stays open.
     */
    override fun onAccept(data: String) {
        if(contentView is EditText) {
            val result = contentView.text.toString()
            if (result.isEmpty()) {
                val requiredFieldMessage = getString(R.string.enter_promo_code)
                showMessage("", requiredFieldMessage)
                return
            }
            context?.let {
                val imm =
                    it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(contentView.windowToken, 0)
                contentView.clearFocus()
            }
            super.onAccept(result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(contentView is EditText) {
            // Captures the original hint once so it can be restored when focus leaves.
            val hint = contentView.hint
            contentView.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        (v  as EditText).hint = ""
                    }
                    else if(! hasFocus) {
                        (v  as EditText).hint = hint
                    }
                }
        }
        // Runs after super.onViewCreated, which lets requireView find the buttons.
        setNegativeText(getString(R.string.custom_dialog_cancel))
        setPositiveText(getString(R.string.custom_dialog_validate))
    }
}
