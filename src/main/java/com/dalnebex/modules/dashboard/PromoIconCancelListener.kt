package com.dalnebex.modules.dashboard

import com.dalnebex.PromoCodesIconDialog

/**
 * Cancel closes the dialog.
 */
class PromoIconCancelListener(private val dialog: PromoCodesIconDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
