/*
 * Click handler that dismisses whichever dialog the shared reference holds at click time.
 */
package com.dalnebex.modules.dashboard

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

internal class DismissDialogClickListener(
    private val dialogs: Ref.ObjectRef<Dialog?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogs.element!!.dismiss()
    }
}
