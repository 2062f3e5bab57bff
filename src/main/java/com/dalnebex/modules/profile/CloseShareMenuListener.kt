/*
 * Click handler that only dismisses the given share bottom sheet and triggers nothing else.
 */
package com.dalnebex.modules.profile

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class CloseShareMenuListener (private val bottomSheetDialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomSheetDialog.dismiss()
    }
}
