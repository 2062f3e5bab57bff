/*
 * Closes the given snackbar when the view it is attached to is clicked.
 */
package com.dalnebex.modules.ar

import android.view.View
import com.google.android.material.snackbar.Snackbar

class DoneSnackbarClickListener(private val snackbar: Snackbar): View.OnClickListener{
    override fun onClick(v: View) {
        snackbar.dismiss()
    }
}
