/*
 * Bottom-sheet action that closes the sheet and then starts the fragment's profile sharing.
 */
package com.dalnebex.modules.profile

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class ShareMenuListener (private val bottomSheetDialog: BottomSheetDialog,
private val fragment: ProfileFragment)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomSheetDialog.dismiss()
        fragment.shareProfile()
    }
}
