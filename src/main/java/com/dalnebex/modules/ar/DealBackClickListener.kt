package com.dalnebex.modules.ar

import android.view.View
import android.widget.FrameLayout
import com.dalnebex.R
import com.dalnebex.core.utils.gone

/**
 * Closes the deal overlay and goes back to the AR scene.
 */
class DealBackClickListener(private val screen: ArScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        screen.findViewById<FrameLayout>(R.id.dealView).gone()
        screen.findViewById<FrameLayout>(R.id.dealContainer).gone()
    }
}
