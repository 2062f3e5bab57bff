/*
 * Behaves like the close listener: any click dismisses the dialog fixed at construction.
 */
package com.dalnebex.modules.dashboard

import android.app.Dialog
import android.view.View

internal class PromotionDealDismissListener(
    private val mDialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        mDialog.dismiss()
    }
}
