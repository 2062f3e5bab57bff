/*
 * Verifies a user's phone by SMS PIN after login, then signs them in with the stored credentials.
 * Sign-up data arrives as JSON with the phone number, user id and country code in the arguments.
 * The verify button sends the PIN through LoginViewModel; a PinCodeChecked event starts sign-in,
 * and SignInSuccessful opens HomeActivity and finishes the current activity. The resend button
 * shows a progress dialog and requests a new code. The activity-scoped SmsVerificationViewModel
 * holds the waiting flag and resend countdown that drive that button.
 */
package com.dalnebex.modules.login

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.SignInData
import com.dalnebex.models.entities.SignUpData
import com.dalnebex.models.repositories.LoginRepository
import com.dalnebex.modules.home.HomeActivity
import kotlinx.android.synthetic.main.fragment_sms_verification_after_login.*

class SmsVerificationAfterLoginFragment : SimpleFragment<LoginViewModel>() {
  // Assigned in onCreate only when arguments are present, and read later when a PinCodeChecked
  // event arrives.
  private lateinit var mLoginData: SignUpData
  private var phoneNumber: String = ""
  private var userId: String = ""
  private var countyCode: String = ""
  // Scoped to the host activity, so other fragments of the same activity share its waiting flag
  // and countdown.
  private val smsVerificationViewModel: SmsVerificationViewModel by activityViewModels()

  companion object {
    private const val ARG_DATA = "login_data"
    private const val ARG_TOKEN = "api_token"
    private const val ARG_USER_ID = "user_id"
    private const val ARG_COUNTRY_CODE = "country_code"

    // loginDataString must be a Gson-serialized SignUpData, because onCreate parses it back with
    // Gson.
    fun newInstance(loginDataString: String, phoneNumber: String, userId: String, countryCode: String) =
      SmsVerificationAfterLoginFragment().apply {
        arguments = Bundle().apply {
          putString(ARG_DATA, loginDataString)
          // The phone number is stored under ARG_TOKEN, and onCreate reads it back from that same
          // key.
          putString(ARG_TOKEN, phoneNumber)
          putString(ARG_USER_ID, userId)
          putString(ARG_COUNTRY_CODE, countryCode)
        }
      }
  }

  override fun getViewModel(): LoginViewModel =
    VIEW_MODEL_FACTORY.inject(this, LoginViewModel::class.java)

  override fun getResolution(): Resolution =
    DefaultResolution(mutableListOf(UiResolver(this)))

  private lateinit var csprogress: ProgressDialog
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
     csprogress = ProgressDialog(context)
    arguments?.let {
      mLoginData = Gson().fromJson(it.getString(ARG_DATA, ""), SignUpData::class.java)
      phoneNumber = it.getString(ARG_TOKEN, "")
      userId = it.getString(ARG_USER_ID, "")
      countyCode = it.getString(ARG_COUNTRY_CODE, "")
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Any event closes the progress dialog first, so the resend spinner disappears on success and
    // failure alike.
    viewModel.events.observe(viewLifecycleOwner, Observer { events ->
      if(csprogress.isShowing)
        csprogress.dismiss()

      when (events) {

        is RequestActivateFailed -> {
          Toast.makeText(activity, events.text, Toast.LENGTH_LONG).show()
          // Clears the waiting flag set by the resend click, whatever the outcome.
          smsVerificationViewModel.isWaitingForResponse = false
        }

        is RequestActivateSuccess -> {
          smsVerificationViewModel.isWaitingForResponse = false
          // Only a successful resend restarts the expiry countdown; a failed one leaves the old
          // timer running.
          smsVerificationViewModel.resetVerificationCodeExpiry()
        }
        is Failed ->

          Toast.makeText(activity, events.text, Toast.LENGTH_LONG).show()

        is Success -> {
          Toast.makeText(activity, events.text, Toast.LENGTH_LONG).show()
        }

        is PinCodeChecked -> {
          Toast.makeText(activity, getString(R.string.your_phone_verified), Toast.LENGTH_LONG).show()

          // Signs in with the credentials from the arguments, so the user does not have to type
          // them again.
          viewModel.signIn(SignInData(mLoginData.username, mLoginData.password, mLoginData.device_token,
                  mLoginData.device_type, mLoginData.login_type))
        }

        is SignInSuccessful -> {
          startActivity(Intent(context, HomeActivity::class.java))
          activity?.finish()
        }
        else -> {}
      }
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    etPhone.setText(phoneNumber)
    pinView.setOnPinEnteredListener { }
    onLoadingStateChanged(1)
    verify.setOnClickListener {
      // Sends the current text of the phone field, which may differ from the number passed in if
      // the user edited it.
      viewModel.checkPinCode(pinView.text.toString(), userId, etPhone.text.toString())
    }

    sendSmsAgain.setOnClickListener {
      csprogress.setMessage("Loading...")
      csprogress.show()
      viewModel.requestActivate(userId, etPhone.text.toString(), countyCode)
      // Set right after the request is sent; it stays true until a RequestActivate event arrives.
      smsVerificationViewModel.isWaitingForResponse = true
    }

    // Both observers redraw the same button, so it updates when either resend availability or the
    // countdown changes.
    smsVerificationViewModel.canResendVerificationCode.observe(viewLifecycleOwner, Observer {
      smsVerificationViewModel.updateResendVerificationCodeButton(sendSmsAgain)
    })

    smsVerificationViewModel.secondsToVerificationCodeExpiry.observe(viewLifecycleOwner, Observer {
      smsVerificationViewModel.updateResendVerificationCodeButton(sendSmsAgain)
    })

  }

  override fun getActionBarTitle(): String = ""

  override fun getLayoutId(): Int = R.layout.fragment_sms_verification_after_login

  inner class UiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
    /**
     * A LOGIN_SUCCESS message goes straight to HomeActivity. Any other message is shown as a
     * toast, and the user is sent back a screen.
     */
    override fun showSuccess(message: String?) {
      if(message == LoginRepository.LOGIN_SUCCESS) {
        startActivity(Intent(context, HomeActivity::class.java))
        activity?.finish()
      } else {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        activity!!.onBackPressed()
      }
    }

    override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {

    }
  }
}
