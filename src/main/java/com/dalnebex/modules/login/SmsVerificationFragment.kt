/*
 * Drives the SMS step of sign-up: sends an activation code, checks the PIN the user types, then
 * signs in with the saved sign-up credentials and opens the home screen. newInstance packs the
 * JSON sign-up data, token, user id and country code into arguments, and onCreate reads them back.
 * The injected LoginViewModel does the network calls and reports results as events, which
 * onActivityCreated turns into toasts, sign-in or navigation. A second, fragment-scoped
 * SmsVerificationViewModel holds the waiting flag and the resend countdown that drive the resend
 * button.
 */
package com.dalnebex.modules.login

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.google.gson.Gson
import com.dalnebex.R
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.SignInData
import com.dalnebex.models.entities.SignUpData
import com.dalnebex.models.repositories.LoginRepository
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.utils.PrefrenceUtil
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_sms_verification.*

class SmsVerificationFragment : SimpleFragment<LoginViewModel>() {


    companion object {

        private const val ARG_DATA = "login_data"
        private const val ARG_TOKEN = "api_token"
        private const val ARG_USER_ID = "user_id"
        private const val ARG_COUNTRY_CODE = "country_code"

        /**
         * loginDataString must be JSON that Gson can map to SignUpData, since onCreate parses it
         * back with that class.
         */
        fun newInstance(loginDataString: String, apiToken: String, userId: String, countryCode: String): SmsVerificationFragment {
            val fragment = SmsVerificationFragment()
            val args = Bundle()
            args.putString(ARG_DATA, loginDataString)
            args.putString(ARG_TOKEN, apiToken)
            args.putString(ARG_USER_ID, userId)
            args.putString(ARG_COUNTRY_CODE, countryCode)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject lateinit var preferences: SharedPreferences
    // Set only in onCreate when arguments exist; onActivityCreated and onViewCreated both read it,
    // so the fragment has to be built through newInstance or those calls fail on an uninitialized
    // lateinit.
    private lateinit var mLoginData: SignUpData

    override fun getViewModel(): LoginViewModel = inject(VIEW_MODEL_FACTORY, this, LoginViewModel::class.java)
    override fun getLayoutId(): Int = R.layout.fragment_sms_verification
    override fun getActionBarTitle(): String = ""
    // Separate from the injected LoginViewModel: this one comes from the default viewModels()
    // factory and only tracks waiting state and the resend countdown.
    private val smsVerificationViewModel: SmsVerificationViewModel by viewModels()

    private var apiToken = ""
    private var userId = ""
    private var countyCode=""
    private var activationRequested = false

    override fun getResolution(): Resolution {
        return DefaultResolution(mutableListOf(UiResolver(this)))
    }

    inner class UiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        /**
         * Left empty, so resolver error messages are not shown; failures reach the user through
         * the Failed and RequestActivateFailed events instead.
         */
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {}

        override fun showSuccess(message: String?) {
            // Only the LOGIN_SUCCESS message opens the home screen; any other success text is
            // shown as a toast and the screen goes back.
            if (message == LoginRepository.LOGIN_SUCCESS) {
                startActivity(Intent(context, HomeActivity::class.java))
                activity?.finish()
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                activity ?: throw NullPointerException()
                (activity as FragmentActivity).onBackPressed()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mLoginData = Gson().fromJson(it.getString(ARG_DATA, ""),SignUpData::class.java)
            apiToken = it.getString(ARG_TOKEN, "")
            userId=it.getString(ARG_USER_ID,"")
            countyCode=it.getString(ARG_COUNTRY_CODE,"")
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.events.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Failed                      -> {
                    Toast.makeText(activity, (it).text, Toast.LENGTH_LONG).show()
                }
                is PinCodeChecked              -> {
                    Toast.makeText(activity, getString(R.string.your_phone_verified), Toast.LENGTH_LONG).show()

                    // A confirmed PIN is followed straight away by a sign-in built from the stored
                    // sign-up fields; its SignInSuccessful event then opens the home screen.
                    viewModel.signIn(SignInData(mLoginData.username,mLoginData.password,mLoginData.device_token,mLoginData.device_type,mLoginData.login_type))
                }
                is RequestActivateSuccess      -> {
                    // A successful send clears the waiting flag and restarts the code expiry
                    // countdown, which the resend button observers then render.
                    smsVerificationViewModel.isWaitingForResponse = false
                    smsVerificationViewModel.resetVerificationCodeExpiry()
                }
                is RequestActivateFailed       -> {
                    Toast.makeText(activity, (it).text, Toast.LENGTH_LONG).show()
                    // On failure the countdown is not reset, only the waiting flag is cleared.
                    smsVerificationViewModel.isWaitingForResponse = false
                }
                is SignInSuccessful               -> {
                    // Sets this preference flag to true before home opens, so it is set on every
                    // successful sign-in from this screen.
                    PrefrenceUtil.SavePrefrenceBoolean(context, PrefConstants.PREF_VID_COVER_IMAGE,true)
                    startActivity(Intent(context, HomeActivity::class.java))
                    activity?.finish()
                }
                else -> {}
            }
        })

        // Runs only on the first creation of this fragment, so rotation or coming back to this
        // screen does not send another activation SMS. waitingForResponse stays true until a
        // RequestActivate result arrives.
        if (savedInstanceState == null && !activationRequested) {
            activationRequested = true
            viewModel.requestActivate(userId, mLoginData.mobile_number,countyCode)
            smsVerificationViewModel.isWaitingForResponse = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown as the country code, two spaces, then the number, for example "+44  7700900123".
        phoneTextView.text = countyCode+"  "+mLoginData.mobile_number


        requireView().findViewById<PinEntryEditText>(R.id.pinView).setOnPinEnteredListener {
        }

        onLoadingStateChanged(1)

        verify.setOnClickListener {
            // Sends the typed PIN with the user id and number; the answer comes back through
            // viewModel.events as handled in onActivityCreated.
            viewModel.checkPinCode(pinView.text.toString(), userId, mLoginData.mobile_number)
        }

        ResendButton.setOnClickListener {
            // Unlike the first request, this sends again on each tap; the waiting flag marks it as
            // pending until a RequestActivate result arrives.
            viewModel.requestActivate(userId,mLoginData.mobile_number,countyCode)
            smsVerificationViewModel.isWaitingForResponse = true
        }

            // Both observers ignore the emitted value and call the same update, so a change to
            // either the resend permission or the seconds left re-renders the button from the view
            // model's state.
            smsVerificationViewModel.canResendVerificationCode.observe(
                viewLifecycleOwner,
                Observer { canResendVerificationCode ->
                    smsVerificationViewModel.updateResendVerificationCodeButton(requireView().findViewById<TextView>(R.id.ResendButton))
                })
        smsVerificationViewModel.secondsToVerificationCodeExpiry.observe(
                viewLifecycleOwner,
                Observer { secondsToVerificationCodeExpiry ->
                    smsVerificationViewModel.updateResendVerificationCodeButton(requireView().findViewById<TextView>(R.id.ResendButton))
                })
            }

}
