/*
 * Shows a fixed title and a message. It builds a styled TextView from the message and adds it once
 * the view exists, then sets both button labels, by default "Ok" and "Cancel".
 */
package com.dalnebex

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

/**
 * A dialog with only one text bar.
 */
@SuppressLint("ValidFragment")
class TextInfoDialog constructor(dialogTitle: String,
                                 dialogMessage: String,
                                 disableCancelBtn: Boolean = true,
                                 positiveText: String = "Ok",
                                 negativeText: String = "Cancel"

)
    : BaseDialog() {

    private val dialogTitle: String = dialogTitle
    private val dialogMessage: String = dialogMessage
    private val disableCancelBtn = disableCancelBtn
    private val positiveText = positiveText
    private val negativeText = negativeText

    /**
     * Each call creates a new TextView, so a caller gets a fresh view rather than the one already
     * added.
     */
    override fun getContentView(): View? {
        return TextView(context).apply {
            text = dialogMessage
            setTextAppearance(R.style.dialogContentText)
        }
    }

    override fun getTitle(): String? {
        return dialogTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addContentView(getContentView()!!)
        // With the default of true, cancel is disabled; pass false to keep it.
        if (disableCancelBtn) {
            disableCancel()
        }
        setPositiveText(positiveText)
        setNegativeText(negativeText)
    }

}
