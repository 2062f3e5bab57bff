/*
 * Menu action that closes the bottom sheet first and then has the profile fragment open the
 * report-user flow.
 */
package com.dalnebex.modules.profile

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class OpenReportUserMenuListener (private val bottomSheetDialog: BottomSheetDialog,
                                 private val fragment: ProfileFragment)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomSheetDialog.dismiss()
        fragment.openReportUser()
    }
}
