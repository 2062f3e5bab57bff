/*
 * Banner click handler that asks the observer's fragment to show or hide the background selectors.
 */
package com.dalnebex.modules.profile

import android.view.View

class ToggleBackgroundSelectorsClickListener(private val observer: ProfileUserObserver<*>) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        observer.fragment.toggleProfileBackgroundSelectors()
    }
}
