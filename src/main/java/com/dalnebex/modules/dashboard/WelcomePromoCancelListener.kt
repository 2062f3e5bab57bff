/*
 * When invoked it dismisses the dialog it was built with and does nothing else.
 */
package com.dalnebex.modules.dashboard

import com.dalnebex.WelcomePromoDialog

/**
 * Cancel closes the dialog.
 */
class WelcomePromoCancelListener(private val dialog: WelcomePromoDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
