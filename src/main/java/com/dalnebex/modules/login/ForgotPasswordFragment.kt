/*
 * Shows a password-reset screen that sends the entered email to LoginViewModel and reports the
 * outcome. The navigation bar's done button trims the email, opens a progress dialog and calls
 * forgot_password. An empty field only shows a toast. ForgotPasswordUiResolver, supplied by
 * getResolution, handles results by closing that dialog and toasting the message. The dialog field
 * is state shared by the click handler, retry and the resolver.
 */
package com.dalnebex.modules.login

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.ForgotPasswordData

class ForgotPasswordFragment : SimpleFragment<LoginViewModel>(), Retriable {

    /**
     * Created on each non-empty submit; retry and both resolver callbacks dereference it with !!,
     * so they expect a submit to have happened first.
     */
    var progressDialog: ProgressDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_forgot_password
    override fun getViewModel() = inject(VIEW_MODEL_FACTORY, this, LoginViewModel::class.java)

    /**
     * Routes results for this screen through ForgotPasswordUiResolver, the only resolver in the
     * list.
     */
    override fun getResolution(): Resolution = DefaultResolution(mutableListOf<UiResolver>(
        ForgotPasswordUiResolver(this)
    ))

    /**
     * Re-shows the dialog from the last submit before asking the view model to repeat its work.
     */
    override fun retry() {
        progressDialog!!.show()
        mViewModel.retry()
    }

    override fun getActionBarTitle(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation bar
        requireView()
            .findViewById<ImageButton>(R.id.btn_back)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    activity?.onBackPressed()
                }
            })
        requireView()
            .findViewById<TextView>(R.id.nav_title)
            .text = getString(R.string.forgot_password)
        // Request a password reset for the entered email
        requireView().findViewById<TextView>(R.id.nav_done)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The text is trimmed first, so an entry of only spaces counts as empty in the
                    // check below.
                    var email = requireView()
                        .findViewById<TextInputEditText>(R.id.edit_email).text
                        ?.trim()
                        .toString()
                    if (email.isNotEmpty()) {
                        // A new dialog replaces the field on every submit, so the resolver
                        // dismisses the most recent one.
                        progressDialog = ProgressDialog(context)
                        progressDialog!!.setMessage("Loading...")
                        progressDialog!!.show()
                        mViewModel.forgot_password(ForgotPasswordData(email))
                    } else Toast.makeText(activity, getString(R.string.empty_email_error_message), Toast.LENGTH_SHORT).show()
                }
            })
    }

    inner class ForgotPasswordUiResolver(fragment: Fragment): DefaultUiResolver(fragment) {

        /**
         * retryOption is not used: the dialog closes and the message is toasted, leaving the user
         * on this screen to submit again.
         */
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            progressDialog!!.dismiss()

            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * On success the message is toasted and the host activity handles back, which leaves this
         * screen; if fragmentRef.get() returns null, only the toast appears and no navigation
         * happens.
         */
        override fun showSuccess(message: String?) {
            val fragment = fragmentRef.get()
            progressDialog!!.dismiss()

            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            fragment?.activity?.onBackPressed()
        }
    }
}
