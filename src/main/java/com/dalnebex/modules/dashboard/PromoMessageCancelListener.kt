package com.dalnebex.modules.dashboard

import com.dalnebex.PromoCodesMessageDialog

/**
 * Cancel closes the dialog.
 */
class PromoMessageCancelListener(private val dialog: PromoCodesMessageDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
