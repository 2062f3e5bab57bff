/*
 * No-argument action that dismisses the report dialog's inner dialog and does nothing when that is
 * null.
 */
package com.dalnebex.modules.profile

import com.dalnebex.ReportUserDialog

class DismissReportDialogAction (private val reportUserDialog: ReportUserDialog) : () -> Unit {
    override fun invoke() {
        reportUserDialog.dialog?.dismiss()
    }
}
