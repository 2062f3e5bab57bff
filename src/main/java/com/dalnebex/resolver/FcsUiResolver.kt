/*
 * Shows error messages as a red Alerter banner with the title set to the message, lasting 2000 ms.
 * Tapping the banner asks the fragment to retry.
 */
package com.dalnebex.resolver

import android.graphics.Color
import android.view.View

import androidx.fragment.app.Fragment

import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.utils.Retriable
import com.tapadoo.alerter.Alerter

class FcsUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {

    override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
        // When fragmentRef yields no fragment, no banner is shown.
        fragmentRef.get()?.let { fragment ->
            Alerter
                .create(fragment.requireActivity())
                .setTitle(message)
                .setText("Click to retry!")
                .setDuration(2000)
                .setBackgroundColorInt(Color.RED)
                .setOnClickListener(View.OnClickListener {
                    // A retry happens only when the fragment implements Retriable and the first
                    // value of retryOption is true. Otherwise the tap does nothing.
                    if (fragment is Retriable && retryOption.first) fragment.retry()
                })
                .show()
        }
    }
}
