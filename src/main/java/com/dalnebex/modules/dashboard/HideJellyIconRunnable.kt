/*
 * Hides the listener's icBragJelly view; it is posted two seconds after a jelly tap.
 */
package com.dalnebex.modules.dashboard

import com.dalnebex.core.utils.gone

class HideJellyIconRunnable(var listener: UpdateUiJellyClickListener?) : Runnable {
    override fun run() {
        listener!!.ui!!.icBragJelly.gone()
    }

}
