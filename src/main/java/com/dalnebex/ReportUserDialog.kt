/*
 * Collects a report reason in a caller-supplied view and passes it on only when it is non-empty. A
 * focus listener swaps the hint in and out. onAccept checks the text, hides the keyboard, then
 * forwards the text to BaseDialog.
 */
package com.dalnebex

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class ReportUserDialog constructor(contentView: View, title: String): BaseDialog() {
    private val contentView: View? = contentView
    private val title: String? = title

    override fun getContentView(): View? {
        return contentView
    }

    override fun getTitle(): String? {
        return title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (getContentView() is EditText) {
            // The hint is captured once here so it can be restored each time the field loses
            // focus; it is blanked while the field has focus.
            val initialTextBoxVal = (this.getContentView() as EditText).hint
            (getContentView() as EditText).setOnFocusChangeListener { _view: View, hasFocus: Boolean ->
                if (hasFocus) {
                    (this.getContentView() as EditText).hint = ""
                } else if(!hasFocus) {
                    (this.getContentView() as EditText).hint = initialTextBoxVal
                }
            }
        }
        setNegativeText(getString(R.string.custom_dialog_cancel))
        setPositiveText(getString(R.string.custom_dialog_send))
    }

    /**
     * The incoming data is ignored and the EditText's text is sent instead. With any other content
     * view, accepting does nothing here. Empty text shows a prompt and skips the base accept.
     */
    override fun onAccept(data: String) {
        if (getContentView() is EditText) {
            val body: String = (getContentView() as EditText).text.toString()

            if (body.isEmpty()) {
                showMessage(title = "", message = getString(R.string.enter_reason_here))
                return
            } else {
                val context = getContext()
                // The keyboard is hidden and focus cleared only while the fragment has a context;
                // the text is forwarded either way.
                if (context != null) {
                    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(getContentView()!!.windowToken, 0)
                    getContentView()!!.clearFocus()
                }
            }
            super.onAccept(body)
        } else {
            return
        }
    }

}
