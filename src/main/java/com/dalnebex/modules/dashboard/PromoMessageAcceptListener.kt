package com.dalnebex.modules.dashboard

import com.dalnebex.PromoCodesMessageDialog

/**
 * OK on the dialog only closes it.
 */
class PromoMessageAcceptListener(private val dialog: PromoCodesMessageDialog) : (String) -> Unit {
    override fun invoke(data: String) {
        dialog.dismiss()
    }
}
