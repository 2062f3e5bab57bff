package com.dalnebex.modules.dashboard

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * "Promo codes" in the gift menu: closes the sheet and opens the promo code entry.
 */
class GiftMenuPromoListener(
    private val sheet: BottomSheetDialog,
    private val fragment: PostsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
        fragment.openPromoCodes()
    }
}
