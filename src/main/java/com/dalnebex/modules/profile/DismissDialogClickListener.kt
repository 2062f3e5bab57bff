/*
 * A single shared click handler that only dismisses the dialog that reports the click.
 */
package com.dalnebex.modules.profile

import android.content.DialogInterface

object DismissDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
