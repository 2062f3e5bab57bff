/*
 * Runs the settings screen. It loads the user's profile through ProfileViewModel, keeps the
 * privacy and autoplay switches in step with it, and wires buttons for logout, password change,
 * account deactivation, help, invites, screen navigation and credit card management. Most requests
 * go through the view model, and their outcomes come back as message tokens to the inner
 * updateSettingsUiResolver, which dismisses the shared progress dialog and then acts on each
 * token. The three MaterialDialog fields are built in onViewCreated and reused by the click
 * handlers and the resolver, so nothing may touch them before that point. Card scanning runs
 * card.io for a result, keeps the card in scanResult and passes it to the add-card screen by
 * clicking that button in code, while deactivation posts straight through a Retrofit RestAdapter
 * built for each call.
 */
package com.dalnebex.modules.profile

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.TextInfoDialog
import com.dalnebex.analytics.FirebaseEventManager
import com.dalnebex.api.RetrofitApi
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.PrefHelper
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.CreditCardDeleteData
import com.dalnebex.models.entities.CreditCardGetData
import com.dalnebex.models.entities.LogoutData
import com.dalnebex.models.entities.UpdateAutoPlayData
import com.dalnebex.models.entities.UpdatePasswordData
import com.dalnebex.models.entities.UpdatePrivacyData
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.models.repositories.ProfileRepository
import com.dalnebex.modules.creditcard.AddCreditCardFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.login.LoginActivity
import com.dalnebex.modules.login.RegisterFragment
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.utils.PrefrenceUtil

import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit.Callback
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.requestlist.RequestListActivity

class SettingsFragment : SimpleFragment<ProfileViewModel>() {
    override fun getViewModel(): ProfileViewModel =
        inject(VIEW_MODEL_FACTORY, this, ProfileViewModel::class.java)

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun getResolution(): Resolution {
        // Registers updateSettingsUiResolver as the only resolver, so every error and success
        // message the view model reports for this screen ends up in that inner class.
        return DefaultResolution(mutableListOf<UiResolver>(updateSettingsUiResolver(this)))
    }

    override fun getActionBarTitle(): String {
        // Empty because the screen writes its own header text into nav_title during onViewCreated.
        return ""
    }

    /**
     * Starts as the User from the fragment arguments and is replaced by each profile the view
     * model delivers; the back, edit-profile and invite handlers read whichever value is current
     * when they are clicked.
     */
    var userData: User? = null
    /**
     * Card read by card.io and held until the add-card screen opens with it; cleared when a new
     * scan starts, when a scan returns no result and when the add-card screen calls finishAddCC.
     */
    var scanResult: CreditCard? = null
    /**
     * Pairs startActivityForResult with the check in onActivityResult; results with any other
     * request code are ignored there.
     */
    val REQUEST_CODE_SCAN_CARD = 99
    /**
     * Tracks whether the payment section is expanded; btn_payment toggles it, and onResume reads
     * it to refresh the card list only while the section is open.
     */
    var isCardShow = false
    /**
     * Shared by the logout and password flows; the resolver dismisses it on every error and
     * success message.
     */
    lateinit var progressDialog: MaterialDialog
    lateinit var confirmDialog: MaterialDialog
    lateinit var passwordDialog: MaterialDialog

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var userAgentInterceptor: RequestInterceptor

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Throws if the fragment has no arguments; if the userprofiledata key is missing, userData
        // stays null until the observed profile arrives.
        userData = arguments!!.getParcelable<User>("userprofiledata")
        // Builds the profile request from the stored user_id and username, using empty strings
        // when either is absent; the remaining three values are fixed.
        val data =
            UserProfileData(
                preferences.getString("user_id", ""),
                preferences.getString("username", ""),
                "",
                "",
                0
            )
        context?.let {
            mViewModel.userProfile(data, it)
        }
        // Observed with the fragment as lifecycle owner, so values arrive only once it is started,
        // after the switch listeners below are attached; a changed checked state set here also
        // runs those listeners.
        mViewModel.getProfile().observe(
            this,
            Observer<User> { t ->
                userData = t
                // Any privacy value other than public, including null, shows the switch as
                // checked, meaning private.
                requireView()
                    .findViewById<SwitchCompat>(R.id.sc_privacy)
                    ?.isChecked = t.privacy != "public"
                // autoplay must be non-null here; any non-zero value counts as on.
                requireView()
                    .findViewById<SwitchCompat>(R.id.sc_autoplay_video)
                    ?.isChecked = t.autoplay!! != 0
            }
        )
        // Copies autoplay from the argument User into preferences; only a value of exactly 1
        // stores true.
        if (userData != null) {
            PrefHelper.set(preferences, "autoplay", userData?.autoplay == 1)
        }

        val navTitle = requireView().findViewById<TextView>(R.id.nav_title)
        navTitle.text = resources.getText(R.string.settings)

        // Indeterminate, non-cancelable spinner that stays up until the resolver dismisses it.
        progressDialog = MaterialDialog.Builder(activity!!)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .build()

        confirmDialog = MaterialDialog.Builder(activity!!)
            .content(R.string.logout_confirm)
            .positiveText(R.string.yes)
            .negativeText(R.string.may_later)
            .build()

        // The dialog_edit_password custom view holds the three fields that onPositive reads and
        // that the success branch of the resolver clears.
        passwordDialog = MaterialDialog.Builder(activity!!)
            .title(R.string.edit_password)
            .customView(R.layout.dialog_edit_password, true)
            .positiveText(R.string.update)
            .negativeText(R.string.cancel)
            .build()

        // Read once here and captured by the logout handler; LoginActivity.token_fcm must be
        // non-null when the view is created, or this line throws.
        val deviceToken = LoginActivity.token_fcm!!

        // Local state is cleared before the server answers: three preference stores here, then the
        // database and cache in clearAppData; navigation to LoginActivity waits for LOGOUT_SUCCESS
        // in the resolver.
        confirmDialog.builder.onPositive { dialog, which ->
            PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply()
            context?.getSharedPreferences("user_id", Context.MODE_PRIVATE)?.edit()?.clear()?.apply()
            // This store is written with commit, which blocks until the write finishes, while the
            // two before it use apply.
            context?.getSharedPreferences("clear_cache", Context.MODE_PRIVATE)?.edit()?.clear()?.commit()
            progressDialog.show()
            mViewModel.logout(LogoutData(deviceToken, "android"))
            // Unsubscribes from both FCM topics so the device stops receiving those topic messages
            // after logout.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("global")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("SolbedexSync")

            FirebaseEventManager.logEventLogoutClick()

            clearAppData()
        }

        // Checks run in order: all three fields filled, then the new password accepted by
        // RegisterFragment.isPasswordValid, then the new password equal to its confirmation; the
        // first check that fails shows a TextInfoDialog and stops.
        passwordDialog.builder.onPositive { dialog, which ->
            val dialogView = dialog.view
            val oldPassword =
                dialogView.findViewById<TextInputEditText>(R.id.old_password).text.toString()
            val newPassword =
                dialogView.findViewById<TextInputEditText>(R.id.new_password).text.toString()
            val newPasswordConfirm =
                dialogView.findViewById<TextInputEditText>(R.id.new_password_confirm).text.toString()
            if (oldPassword.isNotEmpty() && newPassword.isNotEmpty() && newPasswordConfirm.isNotEmpty()) {
                if (!RegisterFragment.isPasswordValid(newPassword)) {
                    // Show password invalid error dialog
                    val title = getString(R.string.edit_password_failure_title)
                    val message = getString(R.string.password_not_valid_message)
                    // Accepting the info dialog reopens the same password dialog instance, so its
                    // fields still hold what was typed.
                    TextInfoDialog(title, message).also { infoDialog ->
                        infoDialog.setAcceptListener {
                            infoDialog.dismiss()
                            passwordDialog.show()
                        }
                        infoDialog.show(childFragmentManager, TextInfoDialog::class.java.simpleName)
                    }
                    // Returns only from the lambda, skipping the mismatch check and the request.
                    return@onPositive
                }
                if (newPassword != newPasswordConfirm) {
                    // Show password mismatch error dialog
                    val title = getString(R.string.edit_password_failure_title)
                    val message = getString(R.string.new_password_confirmation_not_matching)
                    TextInfoDialog(title, message).also { infoDialog ->
                        infoDialog.setAcceptListener {
                            infoDialog.dismiss()
                            passwordDialog.show()
                        }
                        infoDialog.show(childFragmentManager, TextInfoDialog::class.java.simpleName)
                    }
                    return@onPositive
                }
                // Reached only when every check passes; outcomes that match EDIT_PASSWORD_SUCCESS
                // or carry the EDIT_PASSWORD_FAILED prefix are handled in the resolver.
                progressDialog.show()
                mViewModel.editPassword(UpdatePasswordData(oldPassword, newPassword, newPasswordConfirm))
            } else {
                // Show invalid input error dialog
                val title = getString(R.string.edit_password_failure_title)
                val message = getString(R.string.all_fields_are_required)
                TextInfoDialog(title, message).also { infoDialog ->
                    infoDialog.setAcceptListener {
                        infoDialog.dismiss()
                        passwordDialog.show()
                    }
                    infoDialog.show(childFragmentManager, TextInfoDialog::class.java.simpleName)
                }
            }
        }

        //Back
        requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            // Inside FragmentContainerActivity, back simply pops; inside HomeActivity it swaps in
            // a fresh ProfileFragment built from the current userData, with null ids if no profile
            // has loaded yet.
            val parent = requireActivity()
            if (parent is FragmentContainerActivity) {
                parent.onBackPressed()
            } else if (parent is HomeActivity) {
                val profileFragment = ProfileFragment()
                val data = UserProfileData(
                    userData?.user_id,
                    userData?.username,
                    userData?.user_image,
                    "kj",
                    1
                )
                val bundle = Bundle()
                // The key here is userProfileData with a capital P, unlike the userprofiledata key
                // this fragment reads and passes to the edit screen.
                bundle.putParcelable("userProfileData", data)
                profileFragment.arguments = bundle

                // Unlike the forward navigations below, this call passes false as the last
                // argument.
                parent.setCurrent(profileFragment, "Settings", false)

                FirebaseEventManager.logEventProfileSettingsClick()
            }
        }

        // Logout
        requireView().findViewById<TextView>(R.id.btn_logout).setOnClickListener {
            confirmDialog.show()
        }

        //deactivate Account
        requireView().findViewById<TextView>(R.id.btn_deactivateAccount).setOnClickListener {
            deactivateAccount()
        }

        // Help Centre
        requireView().findViewById<TextView>(R.id.btn_Help).setOnClickListener {
            //set identity just before starting the Request List Activity
            val anonymousIdentity = AnonymousIdentity.Builder()
            // A null or blank username leaves the identity without a name identifier; otherwise
            // the name is formatted through zendesk_identity_wrapper.
            val username = preferences.getString("username", null)
            if (!username.isNullOrBlank()) {
                anonymousIdentity.withNameIdentifier(
                    getString(
                        R.string.zendesk_identity_wrapper,
                        username
                    )
                )
            }

            // configure Zendesk with retrieved details
            Zendesk.INSTANCE.setIdentity(anonymousIdentity.build())
            //start Request List Activity using builder
            RequestListActivity.builder()
                .show(requireContext())
        }
        //Invite Friends
        requireView().findViewById<TextView>(R.id.invite_friends).setOnClickListener {
            // Builds a short referral link asynchronously and opens the share sheet only once it
            // is ready.
            createDynamicLink_Basic()
        }

        //EditPassword
        requireView().findViewById<TextView>(R.id.btn_edit_password).setOnClickListener {
            passwordDialog.show()
        }

        //Request VIP
        requireView().findViewById<TextView>(R.id.btn_request_vip).setOnClickListener {
            // Each forward navigation either pushes onto FragmentContainerActivity or calls
            // HomeActivity.setCurrent with a tag and true; in any other host activity the click
            // does nothing.
            val requestVipFragment = RequestVipFragment()
            val parent = requireActivity()
            if (parent is FragmentContainerActivity) {
                parent.pushFragment(requestVipFragment)
            } else if (parent is HomeActivity) {
                parent.setCurrent(requestVipFragment, "RequestVipFragment", true)
            }
        }

        //goto Business
        requireView().findViewById<TextView>(R.id.btn_switch_to_business).setOnClickListener {
            // Opens the business login page in whichever app handles ACTION_VIEW for that URL.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/login_user"))
            startActivity(intent)
        }

        //goto EditProfile
        requireView().findViewById<TextView>(R.id.btn_edit_profile).setOnClickListener {
            val fragmentEditProfile = ProfileEditFragment()
            val bundle = Bundle()
            // Passes the current userData, which may be the argument copy, a newer observed
            // profile, or null.
            bundle.putParcelable("userprofiledata", userData)
            fragmentEditProfile.arguments = bundle

            val parent = requireActivity()
            if (parent is FragmentContainerActivity) {
                parent.pushFragment(fragmentEditProfile)
            } else if (parent is HomeActivity) {
                parent.setCurrent(fragmentEditProfile, "ProfileEditFragment", true)
            }
        }

        // Sets the starting switch states from the argument User before any listener exists, so
        // this step sends no updates.
        userData?.let { userdata ->
            requireView().findViewById<SwitchCompat>(R.id.sc_privacy)?.also {
                it.isChecked = userdata.privacy != "public"
            }
            requireView().findViewById<SwitchCompat>(R.id.sc_autoplay_video)
                ?.also { it.isChecked = userdata.autoplay!! != 0 }
        }

        requireView().findViewById<SwitchCompat>(R.id.sc_autoplay_video)
            ?.let { item ->
                item.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked)
                        // Autoplay is stored in two places, AUTO_PLAY through PrefrenceUtil and
                        // autoplay in the injected preferences, and is also sent to the server, so
                        // readers of either key see the new value.
                        PrefrenceUtil.SavePrefrenceBoolean(context, PrefConstants.AUTO_PLAY, true)
                    else
                        PrefrenceUtil.SavePrefrenceBoolean(context, PrefConstants.AUTO_PLAY, false)
                    mViewModel.updateAutoPlay(UpdateAutoPlayData(isChecked))
                    PrefHelper.set(preferences, "autoplay", isChecked)
                }
            }

        // Checked sends private and unchecked sends public, which matches the display rule where
        // anything other than public shows as checked.
        requireView().findViewById<SwitchCompat>(R.id.sc_privacy)?.let { item ->
            item.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    mViewModel.updatePrivacy(UpdatePrivacyData("private"))
                } else {
                    mViewModel.updatePrivacy(UpdatePrivacyData("public"))
                }
            }
        }

        // Opens the add-card screen with scanResult under cardScanned, or null when no scan is
        // pending; when that screen calls finishAddCC, the scan is cleared and back is pressed.
        requireView().findViewById<LinearLayout>(R.id.btn_add_card).setOnClickListener {
            val fragmentAddCreditCard = AddCreditCardFragment()
            val bundle = Bundle()
            bundle.putParcelable("cardScanned", scanResult)
            fragmentAddCreditCard.arguments = bundle
            fragmentAddCreditCard.finishAddCC = {
                scanResult = null
                activity?.onBackPressed()
            }

            val parent = requireActivity()
            if (parent is FragmentContainerActivity) {
                parent.pushFragment(fragmentAddCreditCard)
            } else if (parent is HomeActivity) {
                parent.setCurrent(fragmentAddCreditCard, "AddCardFragment", true)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.btn_scan_card).setOnClickListener {
            // Cleared first so that a scan returning no result leaves no earlier card behind.
            scanResult = null
            // card.io must collect the cardholder name and expiry; CVV and postal code are not
            // requested.
            val scanIntent = Intent(context, CardIOActivity::class.java).apply {
                putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true) // default: false
                putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true) // default: false
                putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false) // default: false
                putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false) // default: false
                putExtra(CardIOActivity.EXTRA_USE_CARDIO_LOGO, false) // default: false
            }

            startActivityForResult(scanIntent, REQUEST_CODE_SCAN_CARD)
        }

        requireView().findViewById<TextView>(R.id.btn_payment).setOnClickListener {
            // Expanding shows both containers and fetches the cards for the stored user_id, and
            // the rows are built in the resolver's getCC branch; collapsing only hides the
            // containers.
            if (!isCardShow) {
                isCardShow = true
                requireView().findViewById<LinearLayout>(R.id.extend_payment).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.layout_cards).visibility = View.VISIBLE
                mViewModel.getListCreditCard(
                    CreditCardGetData(preferences.getString("user_id", ""))
                )
            } else {
                isCardShow = false
                requireView().findViewById<LinearLayout>(R.id.extend_payment).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.layout_cards).visibility = View.GONE
            }
        }

        requireView().findViewById<TextView>(R.id.tvVersionName).text =
            "Version 1.0.33"
    }

    private fun showDialog(title: String = "", message: String = ""): AlertDialog? {
        return context?.let {
            AlertDialog.Builder(it).create().apply {
                if (title.length > 1)
                    setTitle(
                        title.substring(
                            0,
                            1
                        ).toUpperCase(Locale.getDefault()) + title.substring(1)
                    )
                else
                    setTitle(title)

                setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    getString(R.string.label_ok)
                ) { dialog, which -> dialog.dismiss() }

                setMessage(message)

                show()
            }
        }
    }

    override fun onResume() {
        // Refreshes the cards on return, for example after the add-card screen pops back, but only
        // while the payment section is expanded.
        super.onResume()

        if (isCardShow)
            mViewModel.getListCreditCard(
                CreditCardGetData(
                    preferences.getString(
                        "user_id",
                        ""
                    )
                )
            )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // The outcome depends on whether EXTRA_SCAN_RESULT is present, not on resultCode.
        if (requestCode == REQUEST_CODE_SCAN_CARD) {
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                // The cast assumes the extra is card.io's CreditCard.
                val scanResult =
                    data.getParcelableExtra<Parcelable>(CardIOActivity.EXTRA_SCAN_RESULT) as CreditCard
                this.scanResult = scanResult
                // Clicking the add-card button in code reuses its handler, which passes the fresh
                // scanResult to AddCreditCardFragment.
                requireView().findViewById<LinearLayout>(R.id.btn_add_card)
                    .performClick()
            } else this.scanResult = null
        }
    }


    /**
     * Declared inner so it can reach the fragment's dialogs, view model and preferences; every
     * callback first dismisses the shared progress dialog.
     */
    inner class updateSettingsUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun resolveErrorMessage(
            message: String,
            retryOption: Pair<Boolean, Int>
        ) {
            progressDialog.dismiss()
            Log.d("update_profile", "error $message")
            // A password failure arrives as the EDIT_PASSWORD_FAILED prefix followed by the
            // detail; for example, the prefix followed by Wrong password yields the detail Wrong
            // password. Any other message becomes a short toast.
            if (message.startsWith(ProfileRepository.EDIT_PASSWORD_FAILED)) {
                val title = getString(R.string.edit_password_failure_title)
                val detail = message.substring(ProfileRepository.EDIT_PASSWORD_FAILED.length)
                // Show dialog with error message
                TextInfoDialog(title, detail).also { infoDialog ->
                    infoDialog.setAcceptListener {
                        infoDialog.dismiss()
                        passwordDialog.show()
                    }
                    infoDialog.show(childFragmentManager, TextInfoDialog::class.java.simpleName)
                }
            } else Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

        }

        /**
         * Dispatches on exact message tokens; an unknown token only dismisses the progress dialog.
         */
        override fun showSuccess(message: String?) {
            progressDialog.dismiss()
            if (message == ProfileRepository.LOGOUT_SUCCESS) {
                // Does nothing if the fragment reference is gone; otherwise it opens LoginActivity
                // on the main thread and finishes every activity in the task affinity.
                fragmentRef.get()?.let {
                    try {
                        GlobalScope.launch(Dispatchers.Main) {
                            progressDialog.dismiss()
                            startActivity(Intent(it.context, LoginActivity::class.java))
                            it.activity?.finishAffinity()
                        }
                    } catch (e: Throwable) {
                    }
                }
            } else if (message == ProfileRepository.EDIT_PASSWORD_SUCCESS) {
                // Fields are cleared only on success, so the next time the dialog opens it starts
                // empty, while a failure leaves the typed values in place.
                passwordDialog.view.findViewById<TextInputEditText>(R.id.old_password)
                    .setText("")
                passwordDialog.view.findViewById<TextInputEditText>(R.id.new_password)
                    .setText("")
                passwordDialog.view.findViewById<TextInputEditText>(R.id.new_password_confirm)
                    .setText("")
                // Show success dialog
                val title = getString(R.string.edit_password_success_title)
                val body = getString(R.string.edit_password_success_message)
                TextInfoDialog(title, body).also { infoDialog ->
                    infoDialog.setAcceptListener {
                        infoDialog.dismiss()
                    }
                    infoDialog.show(childFragmentManager, TextInfoDialog::class.java.simpleName)
                }
            } else if (message == "getCC") {
                // Old rows are removed before the empty check, so an empty list clears the section
                // and leaves its visibility unchanged.
                requireView().findViewById<LinearLayout>(R.id.extend_payment).removeAllViews()
                mViewModel.getCards().value?.let { cardsResponse ->
                    if (cardsResponse.isNotEmpty()) {
                        for (card in cardsResponse) {
                            val itemCard = layoutInflater
                                .inflate(
                                    R.layout.item_setting_card,
                                    null,
                                    false
                                )
                            val imgCard =
                                itemCard.findViewById<ImageView>(com.dalnebex.litt.R.id.img_card)
                            val txtCard = itemCard.findViewById<TextView>(R.id.txt_idcard)
                            val btnDelete = itemCard.findViewById<ImageView>(R.id.btn_delete)

                            // Only the exact type Visa gets ic_visa; every other type, including
                            // null, gets ic_mastercard.
                            if (card.type == "Visa")
                                imgCard.setImageResource(R.drawable.ic_visa)
                            else imgCard.setImageResource(R.drawable.ic_mastercard)

                            // For example, last_4_digits 4242 renders as **** **** **** 4242.
                            txtCard.text = "**** **** **** ${card.last_4_digits}"
                            // Deleting needs confirmation; confirming calls deleteCreditCard with
                            // this card's id, and the deleteCC branch below then fetches the list
                            // again.
                            btnDelete.setOnClickListener {
                                MaterialDialog.Builder(context!!)
                                    .content(resources.getString(R.string.delete_cc_confirm))
                                    .positiveText(resources.getString(R.string.delete))
                                    .negativeText(resources.getString(R.string.cancel))
                                    .onPositive { _, _ ->
                                        mViewModel.deleteCreditCard(
                                            CreditCardDeleteData(
                                                card.credit_card_id
                                            )
                                        )
                                    }
                                    .onNegative { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .show()
                            }

                            requireView().findViewById<LinearLayout>(R.id.extend_payment)
                                .addView(itemCard)
                        }
                        requireView().findViewById<LinearLayout>(R.id.extend_payment).visibility =
                            View.VISIBLE
                    }
                }
            } else if (message == "deleteCC") {
                // Fetches the list again for the stored user_id so the section reflects the
                // deletion.
                mViewModel.getListCreditCard(
                    CreditCardGetData(
                        preferences.getString(
                            "user_id",
                            ""
                        )
                    )
                )
            }
        }

    }

    /**
     * Shares a fixed invite text as plain text through ACTION_SEND, unlike
     * createDynamicLink_Basic, which shares a referral link built for each user.
     */
    fun inviteFriends() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey, Lets connect on awesome LITT.Download the app now from www.app.example/download"
        )
        startActivity(shareIntent)
    }

    /**
     * Does nothing if the fragment has no context; Proceed calls submitDeactivate, and
     * setCancelable(false) stops back presses and outside taps from dismissing the dialog.
     */
    fun deactivateAccount() {
        val alertDialog = context?.let { AlertDialog.Builder(it) }
        alertDialog?.setMessage("Do you want to deactivate your account?")
        alertDialog?.setCancelable(false)?.setPositiveButton(
            "Proceed"
        ) { dialog, id ->
            submitDeactivate()
            dialog.cancel()
        }?.setNegativeButton(
            "Cancel"
        ) { dialog, id -> dialog.cancel() }

        val alert = alertDialog?.create()
        alert?.setTitle("Deactivate Account")
        alert?.setIcon(R.mipmap.ic_launcher)
        alert?.show()
    }

    /**
     * Talks to the server directly rather than through the view model, so its result never reaches
     * updateSettingsUiResolver and is handled entirely in the callback below.
     */
    private fun submitDeactivate() {
        //start dialog
        val progress = ProgressDialog(context)
        progress.setMessage("Loading...")
        progress.show()

        //prepare request params
        val data = Data()

        // The request body pairs the device type and FCM token with the action deactivate.
        val notification: OpenNotification =
            OpenNotification(
                data, "deactivate"
            )
        data.setDevice_type("android")
        data.setDevice_token(LoginActivity.token_fcm)

        // A new RestAdapter is built on every call with the injected user-agent interceptor and
        // logging turned off.
        val builder = RestAdapter.Builder()
        val restAdapter = builder
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.app.example/api/v2")
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .build()
        // The request sends the stored access_token, or an empty string when it is absent.
        val retrofitApi = restAdapter.create(RetrofitApi::class.java)

        //request
        retrofitApi.postDeactivateUser(
            preferences.getString("access_token", ""),
            notification,
            object : Callback<Response> {

                override fun success(t: Response?, response: Response) {
                    //dismiss dialog
                    progress.dismiss()

                    //response
                    val json = String((response.body as TypedByteArray).bytes)
                    try {
                        //param
                        val responseJson = JSONObject(json)
                        // optString returns an empty string for a missing key, so a body without
                        // status falls through to the toast.
                        val status = responseJson.optString("status")
                        val message = responseJson.optString("message")
                        // Success clears the same two preference stores as logout, then opens
                        // LoginActivity and finishes every activity in the affinity; unlike
                        // logout, it does not delete the database or the cache.
                        if (status == "success") {
                            PreferenceManager.getDefaultSharedPreferences(context).edit().clear()
                                .apply()
                            context?.getSharedPreferences("user_id", Context.MODE_PRIVATE)?.edit()?.clear()?.apply()

                            val mainIntent = Intent(
                                context,
                                LoginActivity::class.java
                            )
                            startActivity(mainIntent)
                            activity?.finishAffinity()
                            return
                        }
                        Toast.makeText(
                            context,
                            message,
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        // A body that is not JSON is only logged, and the screen stays as it was.
                        e.printStackTrace()
                    }
                }

                override fun failure(error: RetrofitError) {
                    //dismiss dialog
                    progress.dismiss()

                    // Network failures show the localized internet message; failures of any other
                    // kind show the error's own message.
                    if (error.kind == RetrofitError.Kind.NETWORK) {
                        Toast.makeText(
                            context,
                            context?.getString(R.string.internet_msg),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                    Toast.makeText(
                        context, error.message, Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * The link carries user_id as the referral query value; Android and iOS parameters are added
     * only when the application package name is available.
     */
    fun createDynamicLink_Basic() {
        var dynamicLink = ""
        val myRef = Firebase.dynamicLinks.shortLinkAsync {// or dynamicLink (long link)
            link = Uri.parse(
                "https://www.app.example/?referral=" + userData?.user_id
            )
            domainUriPrefix = "https://links.app.example"
            // Set platform parameters
            context?.applicationContext?.packageName?.let {
                androidParameters(it) {
                }

                iosParameters("com.dalnebex.litt") {
                    appStoreId = "YOUR_APP_STORE_ID"
                }
            }
        }.addOnSuccessListener {
            // Runs only on success; this chain has no failure listener, so when shortening fails
            // nothing is shared.
            dynamicLink = it.shortLink.toString()
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_TEXT, dynamicLink
            )

            // Needs a non-null userData when the link arrives; the text sent is the username, the
            // invite sentence and the link.
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                userData!!.username + " " + "wants to connect with you on LITT " + dynamicLink
            )
            startActivity(shareIntent)
        }
    }

    /**
     * Called right after the logout request is sent; it clears the default preferences with a
     * blocking commit, the PrefrenceUtil store, the AppDB.db database and the whole cache
     * directory, and only logs any exception.
     */
    fun clearAppData() {
        try {
            // Holds the activity, which serves as the Context for the default preferences.
            val packageName = activity
            PreferenceManager.getDefaultSharedPreferences(packageName).edit().clear().commit()
            PrefrenceUtil.clearPrefrence(context, PrefrenceUtil.Pref_Name)
            activity?.deleteDatabase("AppDB.db")
            context?.cacheDir?.deleteRecursively()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
