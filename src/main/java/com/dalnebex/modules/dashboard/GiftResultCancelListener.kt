package com.dalnebex.modules.dashboard

import com.dalnebex.TextInfoDialog

/**
 * Cancel closes the dialog.
 */
class GiftResultCancelListener(private val dialog: TextInfoDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
