/*
 * Click handler for the first background choice; it tells the observer's fragment to apply
 * background 1.
 */
package com.dalnebex.modules.profile

import android.view.View

class ChangeBackground1ClickListener(private val observer: ProfileUserObserver<*>) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        observer.fragment.changeProfileBackground(1)
    }
}
