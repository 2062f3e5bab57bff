/*
 * Closes the given bottom sheet menu on any click and does nothing else.
 */
package com.dalnebex.modules.profile

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissMenuClickListener(
        private val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        bottomSheetDialog.dismiss()
    }
}
