package com.dalnebex.modules.dashboard

import android.content.Intent
import android.view.View
import com.dalnebex.modules.gift.GiftActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * "My gifts" in the gift menu: closes the sheet and opens GiftActivity on the My Gift tab
 * ("open_my_gift").
 */
class GiftMenuMyListener(
    private val sheet: BottomSheetDialog,
    private val fragment: PostsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
        val context = fragment.context ?: return
        fragment.startActivity(Intent(context, GiftActivity::class.java).putExtra("open_my_gift", true))
    }
}
