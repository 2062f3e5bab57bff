/*
 * Closes the bottom sheet menu first, then has GiftProfileFragment open its report-user flow.
 */
package com.dalnebex.modules.profile

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class ReportUserMenuClickListener(
        private val bottomSheetDialog: BottomSheetDialog,
        private val fragment: GiftProfileFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        bottomSheetDialog.dismiss()
        fragment.openReportUser()
    }
}
