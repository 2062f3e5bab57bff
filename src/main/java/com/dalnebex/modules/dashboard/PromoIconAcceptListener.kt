package com.dalnebex.modules.dashboard

import com.dalnebex.PromoCodesIconDialog

/**
 * OK on the dialog only closes it.
 */
class PromoIconAcceptListener(private val dialog: PromoCodesIconDialog) : (String) -> Unit {
    override fun invoke(data: String) {
        dialog.dismiss()
    }
}
