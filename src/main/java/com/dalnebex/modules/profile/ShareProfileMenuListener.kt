/*
 * Works like the share menu action: it dismisses the sheet, then calls the fragment's
 * shareProfile.
 */
package com.dalnebex.modules.profile

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class ShareProfileMenuListener (private val bottomSheetDialog: BottomSheetDialog,
                                private val fragment: ProfileFragment)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomSheetDialog.dismiss()
        fragment.shareProfile()
    }
}
