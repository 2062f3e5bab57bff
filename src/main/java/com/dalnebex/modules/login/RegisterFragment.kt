/*
 * Drives the sign-up screen: it collects and validates the profile fields, lets the user pick and
 * crop a profile photo, and hands a SignUpData to the LoginViewModel. onViewCreated wires every
 * listener and both LiveData observers; the view model's events stream then either moves the flow
 * on to SMS verification or shows errors on fields and in toasts. Errors set on the text fields
 * act as shared state, because the create-account handler refuses to submit while any field still
 * carries one. The progress dialog, deepId, androidId and the profile image fields are shared by
 * the submit handler, the confirm dialog, the event observer, the UI resolver and the image result
 * callbacks, so onViewCreated must build the dialog before any of those paths run.
 */
package com.dalnebex.modules.login

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.bruce.pickerview.popwindow.DatePickerPopWin
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.TextInfoDialog
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.core.utils.replaceFragment
import com.dalnebex.models.entities.CountryCode
import com.dalnebex.models.entities.CountryCodeData
import com.dalnebex.models.entities.CountryCodeResult
import com.dalnebex.models.entities.SignUpData
import com.dalnebex.models.entities.XCloudinaryResult
import com.dalnebex.models.repositories.LoginRepository
import com.dalnebex.modules.S3Transfer.LittTransferUtil
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.materialcamera.ICallback
import com.dalnebex.modules.materialcamera.util.CameraUtil
import com.dalnebex.modules.materialcamera.util.ImageUtil
import com.dalnebex.utils.MediaUtil
import com.dalnebex.utils.PrefrenceUtil
import com.rilixtech.CountryCodePicker
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import java.util.Calendar

import javax.inject.Inject

import org.joda.time.LocalDate

/**
 * Supplies the base-class hooks: the layout, an empty action bar title, the injected view model
 * and a resolution whose only UI resolver is the inner RegisterUiResolver.
 */
class RegisterFragment : SimpleFragment<LoginViewModel>(), Retriable {
    override fun getLayoutId(): Int = R.layout.fragment_register

    override fun getActionBarTitle(): String = ""

    override fun getViewModel(): LoginViewModel =
        inject(VIEW_MODEL_FACTORY, this, LoginViewModel::class.java)

    /**
     * Error and success messages routed through this resolution reach RegisterUiResolver, which
     * dismisses the progress dialog before it reacts.
     */
    override fun getResolution(): Resolution =
        DefaultResolution(mutableListOf<UiResolver>(RegisterUiResolver(this)))

    /**
     * Filled by the mobileCountryCode observer and read only at submit time, to map the picker's
     * name code to a server id. It starts empty, so a submit before the list arrives sends an
     * empty country id.
     */
    lateinit var allCountriesList: MutableList<CountryCode>

    /**
     * Set by the host to switch to the login screen; while null, tapping sign in does nothing.
     */
    var didClickLoginButton: (() -> Unit)? = null

    @Inject
    lateinit var preferences: SharedPreferences

    private fun disableRegistrationByUserAgeRestriction() {
        preferences.edit().putBoolean("app_allow_register", false).apply()
    }

    private fun isAppRegisterAllowed(): Boolean {
        return preferences.getBoolean("app_allow_register", true)
    }

    companion object {
        /**
         * The three lookaheads require at least one lowercase letter, one uppercase letter and one
         * digit. The class allows only letters and digits, eight or more, and matches() must cover
         * the whole string. For example, Abcdef12 passes, abcdef12 fails for lack of an uppercase
         * letter, and Abcdef1! fails because of the symbol.
         */
        private val passwordRegex =
                Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}")

        fun isPasswordValid(pass: String): Boolean {
            return passwordRegex.matches(pass)
        }

        /**
         * Recomputed on every read from the current day, so the limit moves forward daily and is
         * never cached.
         */
        val birthdayCutoffDate: LocalDate
            get() = LocalDate().minusYears(13)

        /**
         * The comparison is strict: a birthday exactly 13 years before today equals the cutoff and
         * is rejected, while one a day earlier passes.
         */
        fun checkUserAge(birthday: LocalDate): Boolean {
            return birthday.isBefore(birthdayCutoffDate)
        }

        /**
         * Day without padding, month padded to two digits; the picker's default of year 2000,
         * month 1, day 1 becomes 1/01/2000, and null becomes an empty string.
         */
        fun formatBirthday(birthday: LocalDate?): String {
            return birthday?.toString("d/MM/yyyy") ?: ""
        }
    }


    /**
     * Reopens the blocking progress dialog before repeating through the view model; it relies on
     * onViewCreated having already built progressDialog.
     */
    override fun retry() {
        progressDialog!!.show()
        mViewModel.retry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taken from the host LoginActivity when there is one; the preference read further down
        // replaces it unless that read throws.
        deepId = (activity as? LoginActivity)?.getMyData() ?: ""
        // LoginActivity must have set token_fcm before this screen opens, or the assertion throws;
        // the value is later sent inside SignUpData.
        androidId = LoginActivity.token_fcm!!
        allCountriesList = ArrayList<CountryCode>()

        // Non-cancelable and indeterminate, so it blocks the screen until an event, the resolver
        // or the confirm dialog's Cancel dismisses it.
        progressDialog = MaterialDialog.Builder(requireActivity())
                ?.content(R.string.please_wait)
                ?.cancelable(false)?.progress(true, 0)?.build()

        // Requests the country list first; the observer below receives the result.
        mViewModel.countryCode(CountryCodeData())
        // Bound to the fragment's own lifecycle rather than the view's. Clearing before addAll
        // means that a repeated delivery replaces the list instead of appending duplicates.
        mViewModel.mobileCountryCode.observe(this, Observer<CountryCodeResult> { t ->
            allCountriesList.clear()
            allCountriesList.addAll(t!!.data!!)
        })

        // Each branch hides both loading indicators first, so the screen is never left blocked
        // after a result; unknown event types are ignored.
        mViewModel.events.observe(viewLifecycleOwner, Observer { events ->
            when (events) {
                is RegisterSuccessful -> {
                    mLoadingView.hide()
                    progressDialog!!.dismiss()
                    val gson = Gson()
                    val json = gson.toJson(events.loginData)
                    // The login data travels to SmsVerificationFragment as Gson JSON, together
                    // with the token, the user id and the picker's country code with its plus
                    // prefix.
                    replaceFragment(this, SmsVerificationFragment.newInstance(json, events.apiToken, events.userId, view.findViewById<CountryCodePicker>(R.id.ccp)!!.selectedCountryCodeWithPlus), R.id.fragment_container, "SmsVerificationFragment", false)
                }
                is Failed -> {
                    mLoadingView.hide()
                    progressDialog!!.dismiss()
                    Toast.makeText(activity, events.text, Toast.LENGTH_LONG).show()
                }
                is UserNameTaken -> {
                    mLoadingView.hide()
                    progressDialog!!.dismiss()
                    Toast.makeText(activity, events.text, Toast.LENGTH_LONG).show()
                    // Leaving this error on the username field makes the create-account handler
                    // stop at its error check until the field's error is cleared.
                    view.findViewById<TextInputEditText>(R.id.edit_username).error = events.text
                }
                else -> {

                }
            }
        })

        // Each field's first focus change is skipped; validation runs when focus leaves it afterwards
        var isUserNameClicked = false
        // On blur, a blank name gets an immediate local error; otherwise availability is checked
        // remotely and a taken name comes back as a UserNameTaken event.
        view.findViewById<TextInputEditText?>(R.id.edit_username)!!.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!isUserNameClicked) {
                    isUserNameClicked = true
                    return
                }

                if (hasFocus) {
                    return
                } else {
                    val usernameText = view.findViewById<TextInputEditText>(R.id.edit_username)!!.text
                    if (usernameText != null) {
                        if (usernameText.isBlank()) {
                            view.findViewById<TextInputEditText>(R.id.edit_username)?.error = getString(R.string.username_cannot_be_blank)
                        } else {
                            viewModel.checkUserName(view.findViewById<TextInputEditText>(R.id.edit_username)!!.text.toString())
                        }
                    }
                }
            }
        }

        var isPasswordClicked = false
        view.findViewById<TextInputEditText?>(R.id.edit_password)?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!isPasswordClicked) {
                    isPasswordClicked = true
                    return
                }
                if (hasFocus) {
                    return
                } else {
                    val str = view.findViewById<TextInputEditText>(R.id.edit_password).text
                }
            }
        }

        var isConfirmPasswordClicked = false
        // On blur it reruns the confirm-password rules, which also compare against the current
        // password text.
        view.findViewById<TextInputEditText?>(R.id.edit_confirm_password)?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!isConfirmPasswordClicked) {
                    isConfirmPasswordClicked = true
                    return
                }
                if (hasFocus) {
                    return
                } else {
                    validateConfirmPasswordField()
                }
            }
        }

        var isFullNameClicked = false
        view.findViewById<TextInputEditText?>(R.id.edit_name)?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!isFullNameClicked) {
                    isFullNameClicked = true
                    return
                }
                if (hasFocus) {
                    return
                } else {
                    validateFullNameField()
                }
            }
        }

        var isPhoneNumberClicked = false
        view.findViewById<TextInputEditText?>(R.id.edit_phone_number)?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!isPhoneNumberClicked) {
                    isPhoneNumberClicked = true
                    return
                }
                if (hasFocus) {
                    return
                } else {
                    validatePhoneNumberField()
                }
            }
        }

        // Delegates to the host through the callback rather than navigating itself.
        view.findViewById<TextView>(R.id.btn_signIn).setOnClickListener {
            didClickLoginButton?.invoke()
        }

        // Returns to the previous back-stack entry; the fragment manager may be null once the
        // fragment is detached, in which case nothing happens.
        view.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            fragmentManager?.popBackStack()
        }

        // With no source URI the crop library shows its own image chooser first. Starting it with
        // this fragment delivers the cropped result to onActivityResult below under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        val cropImageAction = {
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(1, 1)
                    .start(requireContext(), this)
        }
        view.findViewById<View>(R.id.img_profile).setOnClickListener { cropImageAction() }

        // Both links go on the same TextView. The second call wraps text that already holds the
        // first span, and SpannableString copies existing spans, so both links stay clickable.
        makeTextLink(view.findViewById(R.id.txt_tnc), getString(R.string.term_and_condition)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilder().append("https://docs.google.com/gview?embedded=true&url=").append("https://www.brightfold.example/terms-of-use").toString())))
        }

        makeTextLink(view.findViewById(R.id.txt_tnc), getString(R.string.privacy_policy)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilder().append("https://docs.google.com/gview?embedded=true&url=").append("https://www.brightfold.example/privacy-policy").toString())))
        }

        // A single-choice list with nothing preselected (-1); picking an item writes it into the
        // field and clears its error, so the gender validator passes on submit.
        view.findViewById<TextInputEditText>(R.id.edit_gender)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MaterialDialog.Builder(requireActivity())
                        .title(R.string.gender)
                        .items(R.array.genders)
                        .itemsCallbackSingleChoice(-1, object : MaterialDialog.ListCallbackSingleChoice {
                            override fun onSelection(dialog: MaterialDialog, itemView: View, which: Int, text: CharSequence): Boolean {
                                view.findViewById<TextInputEditText>(R.id.edit_gender).setText(text)
                                view.findViewById<TextInputEditText>(R.id.edit_gender).error = null
                                return true
                            }
                        })
                        .positiveText(R.string.choose)
                        .show()
            }
        })

        // With no key listener the field cannot be typed into, so its text and tag are only ever
        // set by the date picker.
        view.findViewById<TextInputEditText>(R.id.edit_dob)?.keyListener = null
        view.findViewById<TextInputEditText>(R.id.edit_dob)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDateOfBirthPicker()
                // Hides the soft keyboard that tapping the field may have raised, so it does not
                // cover the picker.
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        })

        try {
            // A stored deep id takes precedence over the one from the activity; if the read
            // throws, the earlier value is kept.
            deepId = PrefrenceUtil.getPrefrence(context, PrefConstants.PREF_DEEP_ID)
            Log.d("DeepId>", deepId)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        view.findViewById<TextView>(R.id.btn_createAccount)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Every field is revalidated on tap, so an empty required field blocks submission
                // even if it was never focused.
                validateUsernameField()
                validatePasswordField()
                validateConfirmPasswordField()
                validatePhoneNumberField()
                validateEmailField()
                validateFullNameField()
                validateDateOfBirthField()
                validateGenderField()

                // Covers all eight text fields, so an error left by any validator, the server
                // check or the age check blocks submission.
                val fields: Array<TextInputEditText?> = arrayOf(
                        view.findViewById<TextInputEditText>(R.id.edit_username),
                        view.findViewById<TextInputEditText>(R.id.edit_password),
                        view.findViewById<TextInputEditText>(R.id.edit_confirm_password),
                        view.findViewById<TextInputEditText>(R.id.edit_email),
                        view.findViewById<TextInputEditText>(R.id.edit_name),
                        view.findViewById<TextInputEditText>(R.id.edit_dob),
                        view.findViewById<TextInputEditText>(R.id.edit_gender),
                        view.findViewById<TextInputEditText>(R.id.edit_phone_number)
                )

                // Stops silently, with no toast; the red field errors are the only feedback.
                if (fields.any { it?.error != null }) {
                    return
                }

                val fullName = view.findViewById<TextInputEditText>(R.id.edit_name).text?.trim().toString()
                val username = view.findViewById<TextInputEditText>(R.id.edit_username).text?.trim().toString()
                val dob = view.findViewById<TextInputEditText>(R.id.edit_dob).text?.trim().toString()

                val txt_password = view.findViewById<TextInputEditText>(R.id.edit_password).text?.trim().toString()
                val txt_confirm_password = view.findViewById<TextInputEditText>(R.id.edit_confirm_password).text?.trim().toString()
                val gender = view.findViewById<TextInputEditText>(R.id.edit_gender).text?.trim().toString()

                val countryCode = view.findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode.toString()
                val phone_number = view.findViewById<TextInputEditText>(R.id.edit_phone_number)?.text?.trim().toString()
                // Once the validators have passed, this mainly guards the picker's country code,
                // which has no validator of its own; an empty code shows both toasts.
                if (username.isEmpty() || txt_password.isEmpty() || countryCode.isEmpty() || phone_number.isEmpty() || txt_confirm_password.isEmpty()) {

                    progressDialog!!.dismiss()

                    Toast.makeText(activity, getString(R.string.empty_email_password), Toast.LENGTH_SHORT).show()

                    if (countryCode.isEmpty()) {
                        Toast.makeText(activity, getString(R.string.empty_countrycode_number), Toast.LENGTH_SHORT).show()
                    }
                    return
                }

                // Compares the trimmed copies, while the confirm validator compares the raw text.
                if (txt_password == txt_confirm_password) {
                    // Takes whatever the photo upload left in profile_picture as the image to
                    // send.
                    if (profile_picture != null) {
                        profile_image = profile_picture
                    }

                    // Checked before the progress dialog opens, so a weak password only shows the
                    // explanation dialog and marks the field.
                    if (!isPasswordValid(txt_password)) {
                        showInvalidPasswordDialog()
                        return
                    }

                    progressDialog?.show()

                    val ccp = view.findViewById<CountryCodePicker>(R.id.ccp)
                    // The match ignores case; when no entry matches, the country id sent is an
                    // empty string.
                    val countryOb = allCountriesList.firstOrNull { it.code.equals(ccp.selectedCountryNameCode, true) }
                    val countryID = countryOb?.id ?: ""

                    // An empty public_id means no uploaded image is available, so the request
                    // carries no profile image at all.
                    if (profile_image?.public_id == "") {
                        profile_image = null
                    } else {
                        profile_image = profile_image
                    }

                    if (deepId == null) {
                        deepId = ""
                    }
                    // Values are passed by position; username and email are read untrimmed here,
                    // while the other text values use the trimmed copies above. The
                    // private_account switch chooses between private and public.
                    val signUpData = SignUpData(countryID, fullName, "15", phone_number, view.findViewById<TextInputEditText>(R.id.edit_username).text.toString(), dob, txt_password, txt_confirm_password, gender, profile_avatar, "local", "android", androidId, view.findViewById<TextInputEditText>(R.id.edit_email).text.toString(), "61", if (view.findViewById<SwitchCompat>(R.id.private_account).isChecked) "private" else "public",
                            profile_image, deepId)
                    // Cleared only now, after every other check has passed.
                    view.findViewById<TextInputEditText>(R.id.edit_username)?.error = null

                    val builder: AlertDialog.Builder? = context?.let {
                        AlertDialog.Builder(it)
                    }

                    // The request is sent only from Proceed; the dialog cannot be cancelled by
                    // back or an outside touch, so one of the two buttons must be chosen.
                    // SignUpData was built before the dialog opens, so edits made while it is
                    // showing are not sent.
                    builder?.setMessage("Are you over 13yrs? Providing this helps make sure that you get the right Brightfold experience for your age.")
                            ?.setCancelable(false)
                            ?.setPositiveButton("Proceed",
                                    DialogInterface.OnClickListener { dialog, id ->
                                        mViewModel.registerEvent(signUpData)
                                        // The stored deep id is cleared once the request has been
                                        // dispatched, so the same value is not sent with a later
                                        // sign-up.
                                        PrefrenceUtil.SavePrefrence(context, PrefConstants.PREF_DEEP_ID, "")
                                        dialog.cancel()
                                    })
                            ?.setNegativeButton("Cancel",
                                    DialogInterface.OnClickListener { dialog, id ->
                                        dialog.cancel()
                                        // Dismisses the progress dialog shown before the confirm
                                        // dialog opened, so the form is usable again.
                                        progressDialog!!.dismiss()

                                    })


                    val alert: AlertDialog? = builder?.create()
                    alert?.show()


                } else {
                    // The mismatch is shown both as a field error and as a toast.
                    progressDialog!!.dismiss()
                    val passwordworng = getString(R.string.password_not_match)
                    view.findViewById<TextInputEditText>(R.id.edit_confirm_password)?.error = passwordworng
                    Toast.makeText(activity, passwordworng, Toast.LENGTH_SHORT).show()

                }

            }
        })
    }

    /**
     * The LocalDate is kept in the view's tag, so reopening the picker starts at the last accepted
     * date; passing null clears both the text and the tag.
     */
    private fun setDateToDobEditText(date: LocalDate?) {
        view!!.findViewById<TextInputEditText>(R.id.edit_dob).setText(formatBirthday(date))
        view!!.findViewById<TextInputEditText>(R.id.edit_dob).tag = date
    }

    private fun showDateOfBirthPicker() {
        // Falls back to year 2000, month 1, day 1 when no date has been accepted yet or the last
        // pick was rejected.
        val initialDate: LocalDate = view!!.findViewById<TextInputEditText>(R.id.edit_dob).tag as? LocalDate
                ?: LocalDate(2000, 1, 1)
        DatePickerPopWin.Builder(activity) { year, month, day, dateText ->
            val pickedDate: LocalDate = LocalDate(year, month, day)

            // A rejected date clears the field and leaves an error on it, which the submit check
            // then catches.
            if (!checkUserAge(pickedDate)) {
                setDateToDobEditText(null)
                showInvalidAgeDialog()
            } else {
                setDateToDobEditText(pickedDate)
                view!!.findViewById<TextInputEditText>(R.id.edit_dob).error = null
            }
        }
                .textConfirm("CONFIRM").textCancel("CANCEL")
                .btnTextSize(16).viewTextSize(25).colorCancel(ContextCompat.getColor(requireContext(), R.color.dark_gray))
                .colorConfirm(ContextCompat.getColor(requireContext(), R.color.navy_blue))
                .minYear(LocalDate().year - 120)
                .maxYear(birthdayCutoffDate.year + 1)
                .showDayMonthYear(true)
                .showMonthName(true)
                .dateChose(initialDate.toString("yyyy-MM-dd"))
                .build()
                .showPopWin(activity)
    }

    /**
     * Unlike the other validators, this one only sets an error when the text is blank and leaves
     * any existing error in place otherwise.
     */
    fun validateUsernameField() {
        if (view!!.findViewById<TextInputEditText>(R.id.edit_username)!!.text.isNullOrBlank()) {
            view!!.findViewById<TextInputEditText>(R.id.edit_username)?.error = getString(R.string.username_cannot_be_blank)
        }
    }

    /**
     * Sets the error when the text is blank and clears it otherwise; password strength is checked
     * separately at submit.
     */
    fun validatePasswordField() {
        view!!.findViewById<TextInputEditText>(R.id.edit_password).error = if (view!!.findViewById<TextInputEditText>(R.id.edit_password)!!.text.isNullOrBlank()) {
            getString(R.string.empty_password_error_message)
        } else {
            null
        }
    }

    /**
     * Blank confirm text gets its own error. With a blank password the error is cleared, since the
     * password field reports that case. Otherwise the raw texts must be equal, so Abcdef12 against
     * abcdef12 gives the mismatch error.
     */
    fun validateConfirmPasswordField() {
        if (view!!.findViewById<TextInputEditText>(R.id.edit_confirm_password)!!.text.isNullOrBlank()) {
            view!!.findViewById<TextInputEditText>(R.id.edit_confirm_password)?.error = getString(R.string.confirm_password_cannot_be_blank)
        } else {
            view!!.findViewById<TextInputEditText>(R.id.edit_confirm_password)?.error =
                    if (view!!.findViewById<TextInputEditText>(R.id.edit_password)!!.text.isNullOrBlank()) {
                        null
                    } else {
                        if (view!!.findViewById<TextInputEditText>(R.id.edit_password).text.toString() != view!!.findViewById<TextInputEditText>(R.id.edit_confirm_password).text.toString()) {
                            getString(R.string.password_not_match)
                        } else {
                            null
                        }
                    }
        }
    }

    /**
     * Uses the platform email pattern, so text such as name@ fails with the invalid-email message
     * while a blank field gets the empty-field message.
     */
    private fun validateEmailField() {
        val emailErrorMsg = if (view!!.findViewById<TextInputEditText>(R.id.edit_email)!!.text.isNullOrBlank()) {
            getString(R.string.empty_email_error_message)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(view!!.findViewById<TextInputEditText>(R.id.edit_email).text.toString()).matches()) {
            getString(R.string.invalid_email_error_message)
        } else {
            null
        }

        view!!.findViewById<TextInputEditText>(R.id.edit_email).error = emailErrorMsg
    }

    /**
     * Only checks that the name is not blank; any other text clears the error.
     */
    private fun validateFullNameField() {
        val fullNameErrorMsg = if (view!!.findViewById<TextInputEditText>(R.id.edit_name)!!.text.isNullOrBlank()) {
            getString(R.string.full_name_cannot_be_blank)
        } else {
            null
        }

        view!!.findViewById<TextInputEditText>(R.id.edit_name).error = fullNameErrorMsg
    }

    /**
     * Only checks that the text is present, since the picker callback has already applied the age
     * rule before writing any date.
     */
    private fun validateDateOfBirthField() {
        val dateOfBirthErrorMsg = if (view!!.findViewById<TextInputEditText>(R.id.edit_dob)!!.text.isNullOrBlank()) {
            getString(R.string.date_of_birth_cannot_be_blank)
        } else {
            null
        }

        view!!.findViewById<TextInputEditText>(R.id.edit_dob).error = dateOfBirthErrorMsg
    }

    /**
     * Passes once a gender has been chosen from the dialog list, the only way the field receives
     * text.
     */
    private fun validateGenderField() {
        val genderErrorMsg = if (view!!.findViewById<TextInputEditText>(R.id.edit_gender)!!.text.isNullOrBlank()) {
            getString(R.string.gender_cannot_be_blank)
        } else {
            null
        }

        view!!.findViewById<TextInputEditText>(R.id.edit_gender).error = genderErrorMsg
    }

    /**
     * Only checks for blank text; there is no format or length rule for the number.
     */
    fun validatePhoneNumberField() {
        val phoneNumberErrorMsg = if (view!!.findViewById<TextInputEditText>(R.id.edit_phone_number)!!.text.isNullOrBlank()) {
            getString(R.string.phone_number_cannot_be_blank)
        } else {
            null
        }

        view!!.findViewById<TextInputEditText>(R.id.edit_phone_number).error = phoneNumberErrorMsg
    }

    /**
     * The image actually sent with SignUpData; copied from profile_picture at submit and nulled
     * when its public_id is empty.
     */
    var profile_image: XCloudinaryResult? = null
    var progressDialog: MaterialDialog? = null
    var androidId: String = ""


    /**
     * Both handlers dismiss the progress dialog first, so an error or success from the view model
     * never leaves the screen blocked.
     */
    inner class RegisterUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            progressDialog!!.dismiss()
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        override fun showSuccess(message: String?) {
            progressDialog!!.dismiss()
            // Only the exact LOGIN_SUCCESS message opens HomeActivity and finishes the login
            // activity; any other success text is shown and the screen goes back.
            if (message == LoginRepository.LOGIN_SUCCESS) {
                startActivity(Intent(context, HomeActivity::class.java))
                activity?.finish()
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                requireActivity().onBackPressed()
            }
        }
    }


    /**
     * Makes the first occurrence of str inside the view's current text clickable, underlined and
     * white, running action when tapped.
     */
    private fun makeTextLink(textView: TextView, str: String, action: (() -> Unit)? = null) {
        val wordToSpan: Spannable = SpannableString(textView.text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                action?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = Color.WHITE
            }
        }
        // str must appear in the text; if it does not, indexOf returns -1 and setSpan throws for
        // the negative start.
        val i: Int = textView.text.indexOf(str)
        wordToSpan.setSpan(clickableSpan, i, i + str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = wordToSpan
        // LinkMovementMethod is what routes touches to the ClickableSpan; without it the span
        // would draw but not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun disableRegisterBtn(): TextView? = view!!.findViewById<TextView>(R.id.btn_createAccount)?.apply {
        isEnabled = false
        setBackgroundResource(R.drawable.bg_round_grey)
        alpha = 0.5f
        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    private var mCalendar = Calendar.getInstance()
    /**
     * Passed to the upload call after a crop and copied into profile_image at submit; while its
     * public_id stays empty, no image is sent.
     */
    var profile_picture: XCloudinaryResult? = XCloudinaryResult("0", "", "")
    var profile_avatar = ""
    /**
     * May come from the host activity or from preferences, and is sent inside SignUpData.
     */
    var deepId: String = ""

    /**
     * Shows the explanation dialog and also marks the password field, which blocks the next submit
     * until the field is revalidated.
     */
    fun showInvalidPasswordDialog() {
        val title = getString(R.string.dialog_error_title)
        val body = getString(R.string.password_not_valid_message)
        val dialog = TextInfoDialog(title, body)
        dialog.acceptListener {
            dialog.dialog?.dismiss()
        }
        dialog.show(childFragmentManager, TextInfoDialog::class.java.simpleName)
        view?.findViewById<TextInputEditText>(R.id.edit_password)!!.error = getString(R.string.valid_pass_error_msg)
    }

    /**
     * Pairs the long explanation in a dialog with a short error on the date field, which blocks
     * submission until a valid date is picked.
     */
    private fun showInvalidAgeDialog() {
        val title = getString(R.string.dialog_error_title)
        val body = getString(R.string.restrict_user_age_singup_message)
        val dialog = TextInfoDialog(title, body)
        dialog.acceptListener {
            dialog.dialog?.dismiss()
        }
        dialog.show(childFragmentManager, TextInfoDialog::class.java.simpleName)
        view!!.findViewById<TextInputEditText>(R.id.edit_dob).error = getString(R.string.restrict_user_age_singup_message_short)
    }

    private val MINIMUM_USER_YEAR = 13

    /**
     * Handles two results: the image chooser's, which may first need a storage permission, and the
     * cropper's, which triggers scaling and upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == AppCompatActivity.RESULT_OK) {
            val imageUri = CropImage.getPickImageResultUri(requireActivity(), data)

            // The URI is kept so the permission callback can start cropping once access is
            // granted.
            if (CropImage.isReadExternalStoragePermissionsRequired(requireActivity(), imageUri)) {
                // request permissions and handle the result in onRequestPermissionsResult()
                mCropImageUri = imageUri
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 0)
            } else {
                // no permissions required or already granted, can start crop image activity
                startCropImageActivity(imageUri)
            }
        }

        // Cancelled crops fall through both branches and change nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val resultUri: CropImage.ActivityResult? = CropImage.getActivityResult(data)
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // The cropped file is scaled with 400 passed as the size argument, then written to
                // a fresh temporary JPEG.
                val scaleImg = MediaUtil.scaleProfileImage(requireContext(), resultUri!!.uri.path!!, 400)

                val outputPic = CameraUtil.makeTempFile(requireActivity(), null, "IMG_", ".jpg")
                ImageUtil.saveToDiskAsync(scaleImg, outputPic, ICallback { e ->
                    if (e == null) {
                        // Upload starts only after the asynchronous save succeeds; a failed save
                        // is only logged and no toast appears.
                        LittTransferUtil.uploadtos3P(activity, outputPic, "P", profile_picture)
                        Toast.makeText(activity, getString(R.string.uploading), Toast.LENGTH_LONG).show()
                    } else {
                        e.printStackTrace()
                    }
                })

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Shows the library's error text; the result is asserted non-null here.
                progressDialog!!.dismiss()
                Toast.makeText(activity, "Cropping failed: " + resultUri!!.error, Toast.LENGTH_LONG).show()
            }
        }
    }

    private var mCropImageUri: Uri? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked; cropping resumes only when a URI is pending and the
        // first permission was granted.
        if (mCropImageUri != null && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCropImageActivity(mCropImageUri!!)
        } else {
            Toast.makeText(activity, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Crops the chosen image to a square with guidelines and multi-touch, starting from the host
     * activity.
     */
    private fun startCropImageActivity(imageUri: Uri) {
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .setAspectRatio(1, 1)
                .start(requireActivity())
    }
}
