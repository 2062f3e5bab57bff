/*
 * Shows a screen where the user enters a six-digit code sent to the phone number of the User
 * passed in as "userData", and sends that code, or a request for a new one, through
 * ProfileViewModel. Each request first shows a progress dialog that can't be cancelled. The inner
 * resolver, registered through getResolution, dismisses the dialog and shows the result as a
 * toast. A successful verification also leaves the screen. The arguments must hold "userData"
 * before onCreate, and progressDialog is built in onViewCreated, before any click can start a
 * request.
 */
package com.dalnebex.modules.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.goodiebag.pinview.Pinview
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.PhoneCodeData
import com.dalnebex.models.entities.User
import com.dalnebex.models.repositories.ProfileRepository

class VerifyPhoneFragment : SimpleFragment<ProfileViewModel>(),
    Retriable {

    lateinit var progressDialog: MaterialDialog
    lateinit var userData : User

    companion object {
        val TAG: String = "VerifyPhoneFragment"
    }

    override fun getViewModel(): ProfileViewModel = inject(VIEW_MODEL_FACTORY, this, ProfileViewModel::class.java)

    /**
     * The resolver calls progressDialog, a lateinit field, so results must not arrive before
     * onViewCreated has built the dialog.
     */
    override fun getResolution(): Resolution = DefaultResolution(mutableListOf<UiResolver>(verifyPhonetUiResolver(this)))

    /**
     * Called through Retriable, and hands the retry to the view model.
     */
    override fun retry() {
        mViewModel.retry()
    }

    override fun getLayoutId(): Int = R.layout.fragment_verifyphone
    override fun getActionBarTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws at creation if the arguments are missing or have no parcelable under
        // "userData", so callers must always supply it.
        userData = arguments?.getParcelable("userData")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With cancelable(false) the user can't close the dialog. Only the resolver's dismiss
        // calls hide it once a request has been shown.
        progressDialog = MaterialDialog.Builder(activity!!)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0).build()

        val id = requireView().findViewById<View>(R.id.header_verify)
        // These header views come from com.dalnebex.litt.R, not this module's R.
        val btnBack = id.findViewById<ImageButton>(com.dalnebex.litt.R.id.btn_back)
        val txtTitle = id.findViewById<TextView>(com.dalnebex.litt.R.id.nav_title)
        val btnDone = id.findViewById<TextView>(com.dalnebex.litt.R.id.nav_done)

//      set title
        txtTitle.text = this.getString(R.string.verify_phone)

//      add onClick to back pressed
        btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })

//        show phone number
        requireView().findViewById<TextView>(R.id.send_to).text = this.getString(R.string.send_to, "${userData.mobile_country_code} ${userData.mobile_number}")
        //show keyboard onstart
        requireView().findViewById<Pinview>(R.id.pinview).requestPinEntryFocus()

        // change pinviewtext
        requireView().findViewById<Pinview>(R.id.pinview).setTextColor(context!!.resources.getColor(R.color.colorPrimary))
        val font = Typeface.createFromAsset(context!!.assets, "fonts/OrevEdge-Bold.otf")
        //fetch child
        for (i in 0..requireView().findViewById<Pinview>(R.id.pinview).childCount) {
            val editText: EditText? = requireView().findViewById<Pinview>(R.id.pinview).getChildAt(i) as EditText?
            editText?.typeface = font
        }

//      request code verification
        requireView().findViewById<TextView>(R.id.resend).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                progressDialog.show()
                mViewModel.reqPhoneVerification()
            }
        })

        requireView().findViewById<Pinview>(R.id.pinview).setPinViewEventListener(object : Pinview.PinViewEventListener{
            // Entering the last digit submits the code without a tap on done, by going through the
            // same click handler.
            override fun onDataEntered(pinview: Pinview?, fromUser: Boolean) {
                btnDone.performClick()
            }
        })

//      send phone verification
        btnDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The code is sent only when the Pinview's pinLength is 6. Otherwise the click
                // does nothing and no dialog is shown.
                if (requireView().findViewById<Pinview>(R.id.pinview).pinLength == 6){
                    progressDialog.show()
                    mViewModel.sendPhoneVerification(PhoneCodeData(requireView().findViewById<Pinview>(R.id.pinview).value.toString()))
                }
            }
        })
    }


    /**
     * Handles both successful and failed request results for this screen, and dismisses the
     * progress dialog in both cases.
     */
    inner class verifyPhonetUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun showSuccess(message: String?) {
            progressDialog.dismiss()
            Toast.makeText(this@VerifyPhoneFragment.context, message, Toast.LENGTH_SHORT).show()
            // Only a message equal to ProfileRepository.VERIFICATION_PHONE_SUCCESS closes the
            // screen. Any other success message only shows the toast.
            if(message == ProfileRepository.VERIFICATION_PHONE_SUCCESS){
                this@VerifyPhoneFragment.activity?.onBackPressed()
            }
        }

        /**
         * retryOption is ignored here, so errors offer no retry, only a toast.
         */
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            progressDialog.dismiss()
            Toast.makeText(this@VerifyPhoneFragment.context, message, Toast.LENGTH_SHORT).show()
        }

    }

}
