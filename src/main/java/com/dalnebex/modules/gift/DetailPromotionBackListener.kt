/*
 * Click listener that dismisses the dialog it was given whenever the view is clicked.
 */
package com.dalnebex.modules.gift

import android.app.Dialog
import android.view.View

internal class DetailPromotionBackListener(
    private val mDialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        mDialog.dismiss()
    }
}
