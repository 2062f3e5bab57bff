/*
 * Shows a choice screen that leads to either the login form or the registration form. Each button
 * replaces the content of fragment_container with a new fragment through replaceFragment, passing
 * a tag and false. It obtains LoginViewModel through inject, as the other login screens do, and
 * handles results with FcsUiResolver. retry simply forwards to the view model.
 */
package com.dalnebex.modules.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.core.utils.replaceFragment
import com.dalnebex.resolver.FcsUiResolver

class LoginPickFragment : SimpleFragment<LoginViewModel>(), Retriable {

    override fun getViewModel() = inject(VIEW_MODEL_FACTORY, this, LoginViewModel::class.java)

    override fun getResolution(): Resolution {
        return DefaultResolution(mutableListOf<UiResolver>(FcsUiResolver(this)))
    }

    override fun retry() {
        mViewModel.retry()
    }

    override fun getLayoutId(): Int = R.layout.fragment_login_pick

    override fun getActionBarTitle(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Login
        requireView().findViewById<TextView>(R.id.btn_loginpick).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Each click builds a new LoginFragment; when it is hosted by LoginActivity,
                // attaching it sets its register and forgot-password callbacks.
                replaceFragment(this@LoginPickFragment, LoginFragment(), R.id.fragment_container, "LoginFragment", false)
            }

        })

        // Register
        requireView().findViewById<TextView>(R.id.btn_createAccount).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A new RegisterFragment per click; under LoginActivity its login button returns
                // through onBackPressed.
                replaceFragment(this@LoginPickFragment, RegisterFragment(), R.id.fragment_container, "RegisterFragment", false)
            }

        })
    }
}
