/*
 * Hands a caller-built content view and title to BaseDialog through overridden getters. Once the
 * view is created, it labels the buttons Cancel and OK and sets no icon.
 */
package com.dalnebex

import android.os.Bundle
import android.view.View

/**
 * A promo code dialog with a custom content view.
 */

class PromoCodesMessageDialog constructor(contentView: View, title: String): BaseDialog() {
    private val contentView: View? = contentView
    private val title: String? = title

    override fun getContentView(): View? {
        return contentView
    }

    override fun getTitle(): String? {
        return title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setNegativeText(getString(R.string.custom_dialog_cancel))
        setPositiveText(getString(R.string.custom_dialog_ok))
    }
}
