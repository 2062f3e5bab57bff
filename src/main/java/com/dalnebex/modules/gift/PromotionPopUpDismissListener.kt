/*
 * Click listener that dismisses an optional dialog; if no dialog was given, clicks do nothing.
 */
package com.dalnebex.modules.gift

import android.app.Dialog
import android.view.View

internal class PromotionPopUpDismissListener(
    private val mDialog: Dialog?
) : View.OnClickListener {
    override fun onClick(view: View) {
        mDialog?.dismiss()
    }
}
