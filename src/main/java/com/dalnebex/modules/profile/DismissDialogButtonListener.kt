/*
 * Stateless dialog-button handler that dismisses the clicked dialog whichever button was pressed.
 */
package com.dalnebex.modules.profile

import android.content.DialogInterface

object DismissDialogButtonListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
