package com.dalnebex.modules.dashboard

import com.dalnebex.WelcomePromoDialog

/**
 * "Yes, I have a promo code": closes the welcome dialog and opens the promo code entry.
 */
class WelcomePromoAcceptListener(
    private val dialog: WelcomePromoDialog,
    private val fragment: PostsFragment
) : (String) -> Unit {
    override fun invoke(data: String) {
        dialog.dismiss()
        fragment.openPromoCodes()
    }
}
