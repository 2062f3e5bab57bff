/*
 * Collects card details, optionally prefilled from a scanned card passed in the arguments, and
 * sends them to CreditCardViewModel to obtain a Stripe card token. On each resume it also requests
 * a Braintree token. Outcomes come back through the inner UiResolver. A 'braintreeTokenData'
 * success only closes the progress dialog, while an error or a message starting with 'Invalid'
 * shows a toast. Any other success clears the form and calls finishAddCC. The progress dialog is
 * built in onViewCreated and must exist before either resolver callback runs.
 */
package com.dalnebex.modules.creditcard

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.inject
import com.dalnebex.utils.ShareUtils
import io.card.payment.CreditCard
import javax.inject.Inject

class AddCreditCardFragment : SimpleFragment<CreditCardViewModel>() {

    lateinit var mProgressDialog: MaterialDialog
    @Inject
    lateinit var preferences: SharedPreferences
    var scanResult: CreditCard? = null
    /**
     * Set by the host and invoked after a card is saved or when back is pressed; nothing happens
     * while it is null.
     */
    var finishAddCC: (() -> Unit)? = null

    companion object {
        /**
         * Shared instance created when the companion is initialized; its getter is synchronized
         * and only this class can replace it.
         */
        @get:Synchronized
        var instance = AddCreditCardFragment()
            private set
    }

    override fun getLayoutId(): Int = R.layout.fragment_add_cc

    override fun getViewModel(): CreditCardViewModel = VIEW_MODEL_FACTORY.inject(this, CreditCardViewModel::class.java)

    override fun getActionBarTitle() = ""

    /**
     * Routes this fragment's success and error messages to the inner resolver below.
     */
    override fun getResolution(): Resolution =
        DefaultResolution(mutableListOf<UiResolver>(updateUserListUiResolver(this)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.getSettings()
        // Throws if the fragment has no arguments; scanResult stays null when there is no
        // 'cardScanned' entry, which skips the prefill below.
        scanResult = arguments!!.getParcelable<CreditCard>("cardScanned")
        // Indeterminate dialog the user can cancel; it is shown on save and dismissed by the
        // resolver.
        mProgressDialog = MaterialDialog.Builder(activity!!)
            .content(R.string.please_wait)
            .cancelable(true)
            .progress(true, 0)
            .build()

        // Back clears all five fields before handing control to finishAddCC.
        view.findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            resetUI()
            this.finishAddCC?.invoke()
        }
        view.findViewById<LinearLayout>(R.id.btn_save).setOnClickListener {
            val ccNumber = view.findViewById<EditText>(R.id.edt_ccnumber)
            val ccHolder = view.findViewById<EditText>(R.id.edt_ccholder)
            val ccMonth = view.findViewById<EditText>(R.id.edt_ccMonth)
            val ccYear = view.findViewById<EditText>(R.id.edt_ccYear)
            val ccCvv = view.findViewById<EditText>(R.id.edt_ccCvv)
            // All five fields must be non-blank; the expiry fields are then parsed with toInt, so
            // they must hold digits only.
            if (!ccNumber.text.toString().isBlank() && !ccHolder.text.toString().isBlank() && !ccMonth.text.toString().isBlank() && !ccYear.text.toString().isBlank() && !ccCvv.text.toString().isBlank()) {
                mProgressDialog.show()
                // Month and year go in as Int, number and CVC as strings, and the holder name is
                // passed separately.
                val map = HashMap<String, Any>()
                map["number"] = ccNumber.text.toString()
                map["exp_month"] = ccMonth.text.toString().toInt()
                map["exp_year"] = ccYear.text.toString().toInt()
                map["cvc"] = ccCvv.text.toString()
                // When the fragment has no context, no request is made.
                context?.let {
                    mViewModel.addCardStripe(it, ccHolder.text.toString(), map)
                }
            } else {
                Toast.makeText(context, "Card details missing", Toast.LENGTH_SHORT).show()
            }
        }
        // Prefill from the scan, with CVV left for the user to type; month and year are written in
        // plain decimal form, with no leading zero.
        scanResult?.run {
            view.findViewById<EditText>(R.id.edt_ccnumber).setText(this.cardNumber)
            view.findViewById<EditText>(R.id.edt_ccholder).setText(this.cardholderName)
            view.findViewById<EditText>(R.id.edt_ccMonth).setText("${this.expiryMonth}")
            view.findViewById<EditText>(R.id.edt_ccYear).setText("${this.expiryYear}")
        }

        ShareUtils.applyCardFormat(view.findViewById<EditText>(R.id.edt_ccnumber))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first time the view is created.
        mViewModel.getBraintreeTokenfromAPI()
    }

    /**
     * Uses view!!, so it must only run while the fragment's view exists.
     */
    private fun resetUI() {
        view!!.findViewById<EditText>(R.id.edt_ccnumber).setText("")
        view!!.findViewById<EditText>(R.id.edt_ccholder).setText("")
        view!!.findViewById<EditText>(R.id.edt_ccMonth).setText("")
        view!!.findViewById<EditText>(R.id.edt_ccYear).setText("")
        view!!.findViewById<EditText>(R.id.edt_ccCvv).setText("")
    }

    /**
     * Only closes the progress dialog; no other setup happens here.
     */
    private fun initBraintreeFragment() {
        mProgressDialog.dismiss()
    }

    inner class updateUserListUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        /**
         * Every error shows the same invalid-card toast, whatever its message, and the retry
         * option is ignored.
         */
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            mProgressDialog.dismiss()
            Toast.makeText(context, "Invalid Card Credentials", Toast.LENGTH_SHORT).show()
        }

        override fun showSuccess(message: String?) {

            // The token message ends handling here and leaves the form as it is.
            when {
                message == "braintreeTokenData" -> return initBraintreeFragment()
            }
            // message must be non-null here; a prefix of 'Invalid' keeps the form for correction,
            // and anything else counts as a saved card.
            if (message!!.startsWith("Invalid")) {
                mProgressDialog.dismiss()
                Toast.makeText(context, "Invalid Card Crendetials", Toast.LENGTH_SHORT).show()
            } else {
                mProgressDialog.dismiss()
                resetUI()
                finishAddCC?.invoke()
            }
        }
    }
}
