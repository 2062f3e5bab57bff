package com.dalnebex.modules.dashboard

import com.dalnebex.PromoCodesDialog

/**
 * Cancel closes the dialog.
 */
class PromoCodesCancelListener(private val dialog: PromoCodesDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
