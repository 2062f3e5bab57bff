/*
 * Click listener that dismisses an optional dialog; a null dialog makes each click do nothing.
 */
package com.dalnebex.modules.gift

import android.app.Dialog
import android.view.View

internal class QRCodePromotionDismissListener(
    private val mDialog: Dialog?
) : View.OnClickListener {
    override fun onClick(view: View) {
        mDialog?.dismiss()
    }
}
