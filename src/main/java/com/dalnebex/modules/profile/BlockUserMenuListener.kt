/*
 * Bottom-sheet menu action that closes the sheet and then asks the profile fragment to block the
 * user.
 */
package com.dalnebex.modules.profile

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class BlockUserMenuListener (private val bottomSheetDialog: BottomSheetDialog,
                            private val fragment: ProfileFragment)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomSheetDialog.dismiss()
        fragment.submitBlockUser()
    }
}
