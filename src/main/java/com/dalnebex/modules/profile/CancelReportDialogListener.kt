/*
 * Serves as a plain callback: invoking it dismisses the report dialog's underlying dialog, if
 * there is one.
 */
package com.dalnebex.modules.profile

import com.dalnebex.ReportUserDialog

class CancelReportDialogListener(
        private val reportDialog: ReportUserDialog
) : () -> Unit {

    override fun invoke() {
        dismissDialog()
    }

    private fun dismissDialog() {
        reportDialog.dialog?.dismiss()
    }
}
