package com.dalnebex.modules.dashboard

import android.content.DialogInterface

internal object DeleteCancelListener : DialogInterface.OnClickListener {
    /**
     * Only closes the dialog; nothing is deleted here.
     */
    public override fun onClick(dia: DialogInterface, pos: Int) {
        dia.cancel()
    }
}
