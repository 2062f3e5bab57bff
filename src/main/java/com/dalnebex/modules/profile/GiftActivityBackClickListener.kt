/*
 * Sends a click to GiftActivity's onBackPressed, so the view runs the activity's own back
 * handling.
 */
package com.dalnebex.modules.profile

import android.view.View
import com.dalnebex.modules.gift.GiftActivity

class GiftActivityBackClickListener(
        private val activity: GiftActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
