/*
 * Dialog button listener that cancels the dialog it was clicked in, whatever button was pressed.
 */
package com.dalnebex.modules.dashboard

import android.content.DialogInterface

internal object CancelDeleteDetailDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

}
