/*
 * Button handler for the failed gift check dialog: it closes the dialog, then sends the user from
 * the callback's AR screen to home.
 */
package com.dalnebex.modules.ar

import android.content.DialogInterface
import android.content.Intent
import com.dalnebex.modules.home.HomeActivity

class GiftCheckDismissListener(private val callback: GiftCheckCallback): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        callback.screen.startActivity(Intent(callback.screen, HomeActivity::class.java))
    }
}
