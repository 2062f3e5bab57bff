package com.dalnebex.modules.dashboard

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Closes the gift menu sheet.
 */
class GiftMenuCancelListener(private val sheet: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
