/*
 * Click handler for the second background choice; it tells the observer's fragment to apply
 * background 2.
 */
package com.dalnebex.modules.profile

import android.view.View

class ChangeBackground2ClickListener(private val observer: ProfileUserObserver<*>) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        observer.fragment.changeProfileBackground(2)
    }
}
