package com.dalnebex.modules.ar

import android.view.View

/**
 * Catches the deal shown on the AR screen: creates the user promotion on the server.
 */
class DealRedeemClickListener(private val screen: ArScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        screen.redeemDeal()
    }
}
