package com.dalnebex.modules.dashboard

import com.dalnebex.PromoCodesDialog

class PromoCodesAcceptListener(
    private val promoCodesDialog: PromoCodesDialog,
    val fragment: PostsFragment
) : (String) -> Unit {

    /**
     * Closes the list before validating the code; a null dialog is skipped.
     */
    override fun invoke(selectedPromoCode: String) {
        promoCodesDialog.dialog?.dismiss()
        fragment.viewModel.checkPromotionCode(selectedPromoCode)
    }
}
