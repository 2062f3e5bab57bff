package com.dalnebex.modules.dashboard

import android.content.DialogInterface

internal object DeleteDetailCancelListener : DialogInterface.OnClickListener {
    /**
     * Same as the list variant: closes the detail delete dialog without deleting.
     */
    public override fun onClick(dia: DialogInterface, pos: Int) {
        dia.cancel()
    }
}
