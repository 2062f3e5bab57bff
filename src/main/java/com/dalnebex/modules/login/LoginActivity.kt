/*
 * Hosts the login flow in one fragment container and sets up push messaging. onCreate creates the
 * broadcast receiver, subscribes to a messaging topic and fetches the instance token into the
 * companion's token_fcm. It also reads the PREF_DEEP_ID extra and, on a fresh start only, shows
 * LoginFragment. onAttachFragment wires each attached fragment's click callbacks to back
 * navigation or fragment swaps in the same container. The receiver is registered in onResume and
 * unregistered in onPause, so it reacts only while the activity is resumed.
 */
package com.dalnebex.modules.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.core.utils.CanSetTitle
import com.dalnebex.core.utils.replaceFragment
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject

class LoginActivity : AppCompatActivity(), CanSetTitle {
    /**
     * Assigned by getNotification in onCreate; onResume and onPause use it, so that call must come
     * before the first resume or the lateinit access throws.
     */
    lateinit var mRegistrationBroadcastReceiver: BroadcastReceiver
    /**
     * Stays null when the launch intent has no extras or the lookup throws.
     */
    var deepId: String? = null
    @Inject
    lateinit var mLoginViewModel: LoginViewModel

    /**
     * Wraps the base context with ViewPump so that view inflation in this activity goes through
     * it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        //Init Notification
        getNotification()
        //Subscribe Topic
        FirebaseMessaging.getInstance().subscribeToTopic("SolbedexSync").addOnCompleteListener{
            task -> var msg = "SolbeDex topics subscription has failed"
                if (task.isSuccessful){
                    msg = "Successfully subscribed to SolbeDex topics"
                }
            Log.d("LoginActivity",msg)
        }
        // Asynchronous: token_fcm keeps its earlier value until this listener runs, and is left
        // unchanged when the task fails.
        val instanceId = FirebaseInstanceId.getInstance()
        instanceId.instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("tokecn failed", "getInstanceId failed", task.exception)
                    return@OnCompleteListener
                }
                // Get new Instance ID token
                token_fcm = task.result?.token
                Log.d("token", token_fcm)
            })

        //Check user login
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val user_id = prefs.getString("user_id", null)
        val username = prefs.getString("username", null)
        val access_token = prefs.getString("access_token", null)
        if(user_id != null && username != null && access_token != null) {

        }
        // intent.extras!! throws when the intent carries no extras; the catch prints the trace and
        // leaves deepId null.
        try {
            deepId  = intent.extras!!.getString(PrefConstants.PREF_DEEP_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs only on the first onCreate, so after recreation the restored fragments stay.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, LoginFragment())
            .commit()
    }

    /**
     * Callbacks are set each time a fragment attaches, including fragments restored after
     * recreation, so the links are rebuilt after a configuration change.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Calls this activity's onBackPressed, so the SmsVerificationFragment check there also
        // applies.
        if (fragment is RegisterFragment) {
            (fragment as RegisterFragment).didClickLoginButton = (object : () -> Unit {
                override fun invoke() {
                    onBackPressed()
                }

            })
        }
        if (fragment is LoginFragment) {
            (fragment as LoginFragment).didClickRegisterButton = (object : () -> Unit {
                override fun invoke() {
                    replaceFragment(this@LoginActivity, RegisterFragment(), R.id.fragment_container, "RegisterFragment", false)
                }

            })
        }

        if (fragment is LoginFragment) {
            (fragment as LoginFragment).didClickForgotPasswordButton = (object : () -> Unit {
                override fun invoke() {
                    replaceFragment(this@LoginActivity, ForgotPasswordFragment(), R.id.fragment_container, "ForgotPasswordFragment", false)
                }

            })
        }
    }

    /**
     * Returns the string "null" when no deep id was read, because toString is called on a nullable
     * value.
     */
    fun getMyData(): String {
        return deepId.toString()
    }

    /**
     * Back is ignored while the last fragment in the manager's list is an SmsVerificationFragment;
     * any other fragment gets the default handling.
     */
    override fun onBackPressed() {
        // Do NOT any action inside SmsVerificationFragment
        if (supportFragmentManager.fragments.lastOrNull() is SmsVerificationFragment) {
            return
        }

        super.onBackPressed()
    }

    /**
     * The same receiver is registered for both actions; the single unregister in onPause removes
     * both registrations.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, IntentFilter("registrationComplete"))
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, IntentFilter("pushNotification"))
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver)
        super.onPause()
    }
    fun getNotification(){
        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                // checking for type intent filter
                if (intent.action == "registrationComplete") {
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                } else if (intent.action == "pushNotification") {
                    // new push notification is received
                    val message = intent.getStringExtra("message");
                    Toast.makeText(context, "Push notification: $message", Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    /**
     * Titles sent by fragments are ignored; this activity shows none.
     */
    override fun setTitle(title: String) {}

    companion object {
        /**
         * Shared by every instance; starts empty, then holds the token, or null, once the
         * instance-id task succeeds.
         */
        var token_fcm: String? = ""
    }
}
