/*
 * View click handler that closes the dialog it was built with.
 */
package com.dalnebex.modules.profile

import android.app.Dialog
import android.view.View

class DismissDialogViewClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // An exception thrown while dismissing is printed and swallowed, so the click cannot
        // crash.
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
