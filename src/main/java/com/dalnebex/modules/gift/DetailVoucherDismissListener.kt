/*
 * Click listener that dismisses its given dialog whenever the view is clicked.
 */
package com.dalnebex.modules.gift

import android.app.Dialog
import android.view.View

internal class DetailVoucherDismissListener(
    private val mDialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        mDialog.dismiss()
    }
}
