/*
 * Single stateless dialog-button listener that dismisses the dialog, whatever button was pressed.
 */
package com.dalnebex.modules.dashboard

import android.content.DialogInterface

object GiftCheckDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }
}
