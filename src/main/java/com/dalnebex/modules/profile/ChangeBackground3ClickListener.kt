/*
 * Click handler for the third background choice; it tells the observer's fragment to apply
 * background 3.
 */
package com.dalnebex.modules.profile

import android.view.View

class ChangeBackground3ClickListener(private val observer: ProfileUserObserver<*>) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        observer.fragment.changeProfileBackground(3)
    }
}
