package com.dalnebex.modules.home

import android.content.DialogInterface

/**
 * On dialog pressed button.
 * Implementation of [DialogInterface.OnClickListener].
 */
object DismissDialogClickListener : DialogInterface.OnClickListener {

    /**
     * dismiss the [dialog].
     * @param dialog dialog on which is pressed one of its buttons
     * @param which which of those buttons ([DialogInterface.BUTTON_POSITIVE]/[DialogInterface.BUTTON_NEGATIVE]/[DialogInterface.BUTTON_NEUTRAL])
     *
     * @see [DialogInterface.OnClickListener]
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any button dismisses; a null dialog throws NullPointerException here.
        dialog!!.dismiss()
    }
}
