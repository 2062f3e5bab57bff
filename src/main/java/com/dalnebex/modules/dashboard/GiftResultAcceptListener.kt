package com.dalnebex.modules.dashboard

import com.dalnebex.TextInfoDialog

/**
 * OK on the dialog only closes it.
 */
class GiftResultAcceptListener(private val dialog: TextInfoDialog) : (String) -> Unit {
    override fun invoke(data: String) {
        dialog.dismiss()
    }
}
