package com.dalnebex.modules.ar

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dalnebex.models.entities.PromotionDetail

/**
 * Opens the deal's address in a maps app; does nothing when the deal has no address or no app can
 * show it.
 */
class DealAddressClickListener(private val detail: PromotionDetail, private val screen: ArScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        val address = detail.full_address ?: detail.address_1
        if (address.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)))
        if (intent.resolveActivity(screen.packageManager) != null) {
            screen.startActivity(intent)
        }
    }
}
