/*
 * Click handler that only dismisses the given report bottom sheet and takes no further action.
 */
package com.dalnebex.modules.profile

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class CloseReportMenuListener (private val bottomSheetDialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomSheetDialog.dismiss()
    }
}
