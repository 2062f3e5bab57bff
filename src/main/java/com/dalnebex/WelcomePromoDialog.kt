package com.dalnebex

import android.view.View
import android.widget.TextView

/**
 * A dialog asking the user whether they have a promo code.
 */

class WelcomePromoDialog: BaseDialog() {

    /**
     * Returns a new TextView on each call, with its text taken from string resources.
     */
    override fun getContentView(): View? {
        return TextView(context).apply {
            text = context.getString(R.string.do_you_have_a_promo)
            setTextAppearance(R.style.dialogContentText)
        }
    }

    override fun getTitle(): String? {
        return getString(R.string.promo_welcome_litt_app)
    }
}
