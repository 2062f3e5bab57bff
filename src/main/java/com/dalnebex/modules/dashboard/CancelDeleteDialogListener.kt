/*
 * Dialog button listener that cancels its dialog for any button that is pressed.
 */
package com.dalnebex.modules.dashboard

import android.content.DialogInterface

internal object CancelDeleteDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

}
