/*
 * Submit callback for the report dialog; it closes the dialog and forwards the typed extra reason
 * to the fragment's report submission.
 */
package com.dalnebex.modules.profile

import com.dalnebex.ReportUserDialog

class ReportUserSubmitAction (private val reportUserDialog: ReportUserDialog,
                              private val fragment: ProfileFragment)
    : (String) -> Unit {
    override fun invoke(otherReason: String) {
        reportUserDialog.dialog?.dismiss()
        fragment.submitReportUser(otherReason)
    }
}
