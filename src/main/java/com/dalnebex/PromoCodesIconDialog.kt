/*
 * Supplies a caller-built content view, title and icon to BaseDialog through its overridden
 * getters. Once the view exists, it sets the Cancel and OK labels and installs the icon.
 */
package com.dalnebex

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

/**
 * A promo code dialog with a custom content view and an icon.
 */

@SuppressLint("ValidFragment")
class PromoCodesIconDialog constructor(contentView: View, title: String, icon: View): BaseDialog() {

    private val contentView: View? = contentView
    private val title: String? = title
    private val icon: View? = icon

    override fun getContentView(): View? {
        return contentView
    }

    override fun getTitle(): String? {
        return title
    }

    public fun getIcon(): View? {
        return icon
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setNegativeText(getString(R.string.custom_dialog_cancel))
        setPositiveText(getString(R.string.custom_dialog_ok))
        // icon is declared nullable, but it is always set from a non-null constructor argument, so
        // this assertion holds.
        setIconView(icon!!)
    }
}
