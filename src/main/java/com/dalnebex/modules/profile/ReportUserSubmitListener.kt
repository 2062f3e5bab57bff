/*
 * Called with the chosen reason: dismisses the report dialog if there is one, then passes the
 * reason to GiftProfileFragment.submitReportUser.
 */
package com.dalnebex.modules.profile

import com.dalnebex.ReportUserDialog

class ReportUserSubmitListener(
        private val reportDialog: ReportUserDialog,
        private val fragment: GiftProfileFragment
) : (String) -> Unit {

    override fun invoke(reason: String) {
        reportDialog.dialog?.dismiss()
        fragment.submitReportUser(reason)
    }
}
