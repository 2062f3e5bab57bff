/*
 * Click listener that closes its given dialog by dismissing it on any click.
 */
package com.dalnebex.modules.gift

import android.app.Dialog
import android.view.View

internal class DetailPromotionCloseListener(
    private val mDialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        mDialog.dismiss()
    }
}
