/*
 * Logs a user in from an email/username and password form, then opens the home screen. A login
 * click reads the two fields and the token held in LoginActivity.token_fcm, builds a LoginData and
 * posts it as a "sign-in" JellyRequest through a Retrofit 1 RestAdapter built for each request.
 * The JSON reply is read by hand. A true status with data is mapped by Gson, saved to preferences,
 * and HomeActivity follows after one second. Any other status with data leads to SMS verification
 * unless the account is deactivated. The hosting code sets the register and forgot-password
 * callbacks, and view-model errors and success messages reach the user through the inner
 * LoginUiResolver.
 */
package com.dalnebex.modules.login

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.PrefHelper
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.core.utils.replaceFragment
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.LoginData
import com.dalnebex.models.repositories.LoginRepository
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.responses.GetLoginResponse.Data
import com.dalnebex.utils.PrefrenceUtil

import javax.inject.Inject

import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit.Callback
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * Implements Retriable so that retry() can be called on this fragment to rerun the view model's
 * failed operation.
 */
class LoginFragment : SimpleFragment<LoginViewModel>(), Retriable{

    /**
     * Called when the create-account text is tapped; while it is null the tap does nothing.
     */
    var didClickRegisterButton: (() -> Unit)? = null
    /**
     * Called from the clickable part of the forgot-password text; while it is null the tap does
     * nothing.
     */
    var didClickForgotPasswordButton: (() -> Unit)? = null
    /**
     * Built in onViewCreated, so every !! use of it before then throws; the resolver,
     * parseResponse and an empty-field login attempt dismiss it.
     */
    var progressDialog: MaterialDialog? = null
    /**
     * Overwritten on each login click and sent as device_token.
     */
    private var androidId: String = ""

    /**
     * Injected; parseResponse writes the session fields here through PrefHelper.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Attached to each RestAdapter that sendLoginRequest builds, so every login call passes
     * through it.
     */
    @Inject
    lateinit var userAgentInterceptor: RequestInterceptor

    override fun getViewModel(): LoginViewModel =
        inject(VIEW_MODEL_FACTORY, this, LoginViewModel::class.java)

    /**
     * Errors and success messages are shown through a [LoginUiResolver].
     */

    override fun getResolution(): Resolution = DefaultResolution(mutableListOf<UiResolver>(LoginUiResolver(this)))

    override fun getLayoutId(): Int = R.layout.fragment_login
    override fun getActionBarTitle(): String? = ""


    /**
     * Retries the failed view model operation and shows the progress dialog again.
     */
    override fun retry() {
        mViewModel.retry()
        // Throws if retry runs before onViewCreated has built the dialog.
        progressDialog!!.show()
    }


    /**
     * Sets up the progress dialog, the login form and the links below it.
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       try {


           // Not cancelable and indeterminate, so the spinner stays until code dismisses it.
           progressDialog = MaterialDialog.Builder(activity!!).content(R.string.login_message).cancelable(false)
               .progress(true, 0).build()


           requireView().findViewById<TextView>(R.id.btn_createAccount).setOnClickListener {
               didClickRegisterButton?.invoke()

           }

           requireView().findViewById<TextView>(R.id.btn_loginpick).setOnClickListener {

               // Trimmed, so input made only of spaces counts as empty below.
               val email = requireView().findViewById<TextInputEditText>(R.id.edit_username).text?.trim().toString()
               val password = requireView().findViewById<TextInputEditText>(R.id.edit_password).text?.trim().toString()
               // LoginActivity.token_fcm must be set by the time of the click, because !! throws
               // otherwise, and the surrounding try blocks do not cover a listener that runs
               // later.
               androidId = LoginActivity.token_fcm!!


               // Only a request with both fields filled is sent; otherwise the spinner is
               // dismissed and a toast asks for both.
               if (email.isNotEmpty() && password.isNotEmpty()) {



                   // The typed value fills both email and username, and the other profile fields
                   // stay blank or null.
                   val loginData = LoginData(
                       email = email, username = email,
                       name = "",
                       country_id = "",
                       mobile_number = "",
                       password = password,
                       profile_image = null,
                       profile_avatar = "",
                       device_token = androidId,
                       device_type = "Android",
                       login_type = LoginViewModel.LOGIN_TYPE_APP, dob = "", age = "", password_confirmation = "", gender = ""
                   )
                   sendLoginRequest(loginData)

               } else {
                  progressDialog!!.dismiss()
                   Toast.makeText(activity, getString(R.string.empty_email_password), Toast.LENGTH_SHORT).show()
               }

           }
           // This separate try means a failure while building the spans, for example if the text
           // is shorter than the span start, is printed after the login button has already been
           // wired.
           try {
               val termsOfUse = getString(R.string.forgot_password_text)
               val ss1 = SpannableString(termsOfUse)
               // the clickable link starts at index 22 and runs to the end of the text
               ss1.setSpan(
                   object : ClickableSpan() {
                       override fun onClick(textView: View) {
                           didClickForgotPasswordButton?.invoke()
                       }
                   },
                   22,
                   ss1.length,
                   Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
               )
               // The bold and white spans cover the same range as the clickable span, so only the
               // link part changes look.
               ss1.setSpan(
                   StyleSpan(Typeface.BOLD), 22, ss1.length,
                   Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
               ) // make them also bold
               ss1.setSpan(
                   ForegroundColorSpan(Color.WHITE),
                   22,
                   ss1.length,
                   Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
               ) // change the color
               requireView().findViewById<TextView>(R.id.txt_forgotpassword).text = ss1
               // Without LinkMovementMethod the ClickableSpan would not receive taps.
               requireView().findViewById<TextView>(R.id.txt_forgotpassword).movementMethod = LinkMovementMethod.getInstance()
               requireView().findViewById<TextView>(R.id.tvContactEmail)
                   .setOnClickListener(object : View.OnClickListener {
                       override fun onClick(v: View?) {
                  sendEmail()
                       }

                   })
           } catch (e: java.lang.Exception) {
               e.printStackTrace()
           }
       }catch (e:Exception){
           e.printStackTrace()
       }

    }



    /**
     * Inner so that it can reach this fragment's progressDialog and start the home activity.
     */
    inner class LoginUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
           progressDialog!!.dismiss()
            // The dialog gets a title and a message but no buttons, so only its default cancel
            // behaviour closes it.
            val builder = AlertDialog.Builder(context!!).create()
            builder.setTitle(context!!.getString(R.string.error))
            builder.setMessage(
                message

            )
            builder.show()
        }

        override fun showSuccess(message: String?) {
            // Only the repository's LOGIN_SUCCESS message leads to the home screen; any other
            // message is shown as a toast.
            if (message == LoginRepository.LOGIN_SUCCESS) {
                // If the reference no longer yields a fragment, nothing happens and the spinner
                // stays up.
                fragmentRef.get()?.let { fragment ->

                    try {
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(1000)
                            // The one-second delay runs in GlobalScope, so this check stops a
                            // fragment that was detached during the wait from starting an
                            // activity.
                            if (!fragment.isAdded) return@launch
                            progressDialog!!.dismiss()
                            startActivity(Intent(fragment.context, HomeActivity::class.java))
                            fragment.activity?.finish()
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()

                    }


                }


            } else {
                progressDialog!!.dismiss()
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }


    }

    private fun sendEmail() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        val emailIntent = Intent(Intent.ACTION_SENDTO)

        emailIntent.setData(Uri.parse("mailto:support@app.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Help with (enter subject)")
        try {
            startActivity(Intent.createChooser(emailIntent, "Send email using..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                context, "No email clients installed.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun sendLoginRequest(loginData: LoginData) {
        // A separate dialog from progressDialog, shown only for the length of this request.
        val dialog = ProgressDialog(context)
        dialog.setMessage("Loading...")
        dialog.show()
        // A new adapter and API proxy are built on every login attempt.
        val restAdapter = RestAdapter.Builder()
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.app.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()
        val api = restAdapter.create(
            RetrofitApi::class.java
        )
        // Retrofit 1 delivers this callback on the Android main thread, so toasts and fragment
        // changes are made directly.
        api.login(JellyRequest("sign-in", loginData), object : Callback<Response> {

            override fun success(user: Response, response: Response) {
                // The raw body is taken as a TypedByteArray and decoded as UTF-8 before any JSON
                // parsing.
                val body = response.body as TypedByteArray

                val jsonString = String(
                    body.bytes, Charsets.UTF_8
                )

                // Dismissed before parsing, so a parse failure does not leave the dialog spinning.
                dialog.dismiss()
                try {
                    val json = JSONObject(jsonString)
                    val status = json.optString("status")
                    val message = json.optString("message")
                    // optJSONObject returns null when "data" is absent; the message is then
                    // shown and nothing else is done.
                    val data = json.optJSONObject("data")
                    if (data == null) {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                        return
                    }

                    // With data present, a status equal to PREF_STATUS_TRUE completes the login,
                    // and any other status goes to SMS verification.
                    if (status == PrefConstants.PREF_STATUS_TRUE) {

                        // The data object is turned back into a string so that Gson can map it
                        // onto Data.
                        val responseData = Gson().fromJson(data.toString(), Data::class.java)
                        parseResponse(responseData)
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                      // optString gives "" when a key is missing, so the next screen may receive
                      // empty values.
                      val number = data.optString("mobile_no")
                      val country = data.optString("country_code")
                        // The whole LoginData, password included, is serialised and handed to the
                        // SMS verification fragment.
                        val jsonString = Gson().toJson(loginData)
                        // deactivated accounts only get the message, all others go on to SMS verification
                        if (!message.contains("This account has been deactivated")) {
                            replaceFragment(
                                this@LoginFragment,
                                SmsVerificationAfterLoginFragment.newInstance(jsonString,number,data.optString("user_id"),country),
                                R.id.fragment_container,
                               "SmsVerificationFragment",
                                false
                            )
                        }
                    }
                } catch (e: Exception) {

                    // Malformed JSON or a Gson failure is only printed; the user sees no message.
                    e.printStackTrace()
                }
            }

            override fun failure(error: RetrofitError) {
                // Network-level failures show the localized internet message; any other kind shows
                // RetrofitError's own message.
                if (error.kind == RetrofitError.Kind.NETWORK) {
                    Toast.makeText(
                        context, R.string.internet_msg,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        context, error.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                dialog.dismiss()
            }
        })
    }

    private fun parseError(bodyString: String) {

        try {
            // Shows the message field of an error body as a toast; the status is read but not
            // used, and a body that is not valid JSON is only printed.
            val json = JSONObject(bodyString)
            val status = json.optString("status")
            val message = json.optString("message")
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    private fun parseResponse(data: Data) {
        // Username and merchant flag go through PrefrenceUtil, and the other fields go into the
        // injected preferences.
        PrefrenceUtil.SavePrefrence(context, PrefConstants.PREF_USERNMAE, data.username)
        PrefrenceUtil.SavePrefrence(context, PrefConstants.PREF_IS_MERCHANT, data.merchant)
        PrefHelper.set(preferences,"user_id",data.user_id)
        PrefHelper.set(preferences,"username",data.username)
        // Null token, image and gender are stored as empty strings, so readers never get null for
        // these keys.
        PrefHelper.set(preferences,"access_token",data.api_token?:"")
        PrefHelper.set(preferences,"profile_image",data.user_image?:"")
        // is_vip is stored as an Int and age as a String, so readers must use those types.
        PrefHelper.set(preferences,"is_vip",data.is_vip.toInt())
        PrefHelper.set(preferences,"autoplay",data.autoplay)
        PrefHelper.set(preferences,"qrcode",data.user_qrcode)
        PrefHelper.set(preferences,"country_selected",data.country_selected)
        PrefHelper.set(preferences,"age",data.age.toString())
        PrefHelper.set(preferences,"gender",data.gender?:"")
        // Mirrors the resolver's success path: after one second, and only if still attached, it
        // dismisses the spinner, opens HomeActivity and finishes the hosting activity.
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            if (!isAdded) return@launch
            progressDialog!!.dismiss()
            startActivity(Intent(context, HomeActivity::class.java))
            activity?.finish()
        }

    }



}
