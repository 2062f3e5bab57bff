/*
 * Click listener bound to one dialog at construction, dismissing it on any click.
 */
package com.dalnebex.modules.dashboard

import android.app.Dialog
import android.view.View

internal class PromotionDealCloseListener(
    private val mDialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        mDialog.dismiss()
    }
}
