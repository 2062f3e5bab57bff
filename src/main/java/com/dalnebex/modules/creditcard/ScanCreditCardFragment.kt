/*
 * Shows the gift checkout layout with an empty action bar title and gets its CreditCardViewModel
 * from VIEW_MODEL_FACTORY. It registers one UI resolver, in which errors appear as short toasts
 * and success messages do nothing. The companion holds a shared instance, and callers may set
 * friend and paySuccess.
 */
package com.dalnebex.modules.creditcard

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.User
import javax.inject.Inject
import kotlin.Pair

class ScanCreditCardFragment
    : SimpleFragment<CreditCardViewModel>() {


    companion object {
        /**
         * The getter is synchronized, so reads lock on the companion; the instance is created
         * eagerly, and outside code can only read it.
         */
        @get:Synchronized
        var instance: ScanCreditCardFragment = ScanCreditCardFragment()
            private set
    }

    @Inject
    lateinit var preferences: SharedPreferences
    var friend: User? = null
    var paySuccess: (() -> Unit)? = null


    override fun getViewModel(): CreditCardViewModel = VIEW_MODEL_FACTORY.inject(this, CreditCardViewModel::class.java)

    override fun getResolution(): Resolution = DefaultResolution(
            mutableListOf<UiResolver>(updateUserListUiResolver(this))

    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun getActionBarTitle() = ""

    override fun getLayoutId() = R.layout.fragment_gift_checkout

    inner class updateUserListUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        /**
         * Success messages are dropped, so success gives no visible feedback here.
         */
        override fun showSuccess(message: String?) {
        }

        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            // Only the message is shown; retryOption plays no part.
            Toast.makeText(this@ScanCreditCardFragment.context, message, Toast.LENGTH_SHORT).show()
        }
    }

}
