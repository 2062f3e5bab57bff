/*
 * Button handler for the failed promotion dialog: it closes the dialog and opens home from the
 * callback's AR screen.
 */
package com.dalnebex.modules.ar

import android.content.DialogInterface
import android.content.Intent
import com.dalnebex.modules.home.HomeActivity

class PromotionDismissListener(private val callback: SendCreatePromotionCallback): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        callback.screen.startActivity(Intent(callback.screen, HomeActivity::class.java))
    }
}
