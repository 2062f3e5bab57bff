package com.dalnebex.modules.dashboard

import android.content.Intent
import android.view.View
import com.dalnebex.modules.gift.GiftActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * "Buy a gift" in the gift menu: closes the sheet and opens the gift store (GiftActivity starts on
 * BuyGiftFragment when no extra is given).
 */
class GiftMenuBuyListener(
    private val sheet: BottomSheetDialog,
    private val fragment: PostsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
        val context = fragment.context ?: return
        fragment.startActivity(Intent(context, GiftActivity::class.java))
    }
}
