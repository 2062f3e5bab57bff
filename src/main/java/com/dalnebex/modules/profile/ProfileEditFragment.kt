/*
 * Lets the user edit their profile. It loads the stored user and the phone country codes through
 * the view model, fills the form from the observed user, and on Done hands the edited fields, an
 * email notification and the current picture to the view model or a Retrofit endpoint. A new
 * avatar goes from the image chooser to the crop activity, then to a scaled temp JPEG and an
 * upload whose callback resubmits the picture. A voice bio goes from a permission check to the
 * recorder, an upload and updateVoiceBio. Results return through updateProfileEditUiResolver, and
 * onViewCreated must run first, since it initializes progressDialog and the country lists that the
 * handlers and resolver use.
 */
package com.dalnebex.modules.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.bruce.pickerview.popwindow.DatePickerPopWin
import com.bumptech.glide.Glide
import com.dalnebex.R
import com.dalnebex.analytics.FirebaseEventManager
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.audio.AudioRecorderActivity
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.addFragment
import com.dalnebex.core.utils.inject
import com.dalnebex.injections.UserAgentRequestInterceptor
import com.dalnebex.models.entities.CountryCode
import com.dalnebex.models.entities.CountryCodeData
import com.dalnebex.models.entities.UpdateProfileData
import com.dalnebex.models.entities.UpdateProfileImage
import com.dalnebex.models.entities.UpdateProfileVoiceBioData
import com.dalnebex.models.entities.UploadStatus
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.models.entities.XCloudinaryResult
import com.dalnebex.models.entities.XVoiceResult
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.models.repositories.ProfileRepository
import com.dalnebex.modules.S3Transfer.LittTransferUtil
import com.dalnebex.modules.dashboard.PostsFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.login.RegisterFragment
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.materialcamera.ICallback
import com.dalnebex.modules.materialcamera.util.CameraUtil
import com.dalnebex.modules.materialcamera.util.ImageUtil
import com.dalnebex.utils.MediaUtil
import com.dalnebex.utils.escapeUnicode
import com.dalnebex.utils.unescapeUnicode
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import kotlinx.android.synthetic.main.fragment_profile_edit.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import org.joda.time.LocalDate
import org.json.JSONObject

import retrofit.Callback
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

import timber.log.Timber

class ProfileEditFragment : SimpleFragment<ProfileViewModel>(), Retriable {

    /**
     * Built in onViewCreated. It is shown before a profile update or a phone verification request
     * and dismissed by the resolver on error or success. Touching it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: MaterialDialog

    lateinit var popupWindow: PopupWindow
    /**
     * Holds the id of the country picked in the popup, not its dial code, and is sent as the last
     * UpdateProfileData argument. It stays empty until the user picks from the popup. The local
     * val of the same name in onViewCreated shadows it and does not change it.
     */
    var countrycode:String=""
    /**
     * This list and al_countrycodes are parallel: the label at index i describes
     * al_countryModel[i]. The popup click handler relies on this to map a list position back to a
     * country, so both are always refilled together.
     */
    lateinit var al_countryModel: java.util.ArrayList<CountryCode>
    lateinit var al_countrycodes: java.util.ArrayList<String>
    lateinit var dashboardFragment: PostsFragment
    lateinit var profile_data: UpdateProfileData
    private var userData: User? = null
    private var dateFormat: SimpleDateFormat? = null
    lateinit var profile_image: UpdateProfileImage
    /**
     * The same instance is wrapped by every updateProfileImage call, so Done sends whatever it
     * holds at that moment. The crop upload path attaches its completion callback to this object
     * and passes it to the uploader.
     */
    var profile_picture = XCloudinaryResult("0", "", "")
    @Inject
    lateinit var preferences: SharedPreferences
    var isDoneCLicked = false
    /**
     * Keeps the picked image only while READ_EXTERNAL_STORAGE is being requested with request code
     * 0. onRequestPermissionsResult clears it whether or not the permission was granted.
     */
    private var mCropImageUri: Uri? = null

    override fun getViewModel() = inject(VIEW_MODEL_FACTORY, this, ProfileViewModel::class.java)

    override fun getResolution(): Resolution = DefaultResolution(
        uiResolvers = mutableListOf(
            updateProfileEditUiResolver(this)
        )
    )


    /**
     * An inner class so it can reach the fragment's dialog, userData and preferences. Both
     * callbacks dismiss progressDialog first, so any result ends the spinner started by Done or by
     * Verify.
     */
    inner class updateProfileEditUiResolver(target: Fragment) : DefaultUiResolver(target) {
        override fun resolveErrorMessage(message: String, retryOptions: Pair<Boolean, Int>) {
            progressDialog.dismiss()
            Timber.d("error: " + message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        override fun showSuccess(message: String?) {
            progressDialog.dismiss()

            // A phone verification success opens VerifyPhoneFragment with the current userData.
            // The return skips the Done handling below, so a pending isDoneCLicked stays set for
            // the next success.
            if(message== ProfileRepository.REQUEST_PHONE_SUCCESS){
                val fragment = VerifyPhoneFragment()
                val arguments = Bundle()
                arguments.putParcelable("userData",userData)
                fragment.arguments = arguments
                val activity = requireActivity()
                if (activity is FragmentContainerActivity) {
                    activity.pushFragment(fragment)
                } else if (activity is HomeActivity) {
                    (activity as HomeActivity).setCurrent(
                        fragment,
                        VerifyPhoneFragment.TAG,
                        false
                    )
                }
                return
            }

            // isDoneCLicked is set only by the Done button and is cleared by the first success
            // result after it, so only that result navigates.
            if (isDoneCLicked) {
                isDoneCLicked = false
                val activity = requireActivity()
                if (activity is FragmentContainerActivity) {
                    activity.onBackPressed()
                } else if (activity is HomeActivity) {
                    val fragment = PostsFragment()
                    val arguments = Bundle()
                    arguments.putParcelable("userData", userData)
                    fragment.arguments = arguments
                    (activity as HomeActivity).setCurrent(fragment, "Dashboard", true)
                    FirebaseEventManager.logEventProfileSettingsClick()
                }
            }
            // This block runs independently of the Done branch above, for any non-blank success
            // message. It records "country_selected" in preferences, then goes back if the user
            // already has a mobile country code. Otherwise it adds a PostsFragment, except inside
            // FragmentContainerActivity.
            if (message != null && message.trim().toString() != "") {
                preferences.edit().putString("country_selected", "1").apply()

                // Copied into a local val because userData is a mutable property and cannot be
                // smart-cast to non-null.
                val user = userData
                if (user != null) {
                    if (!user.mobile_country_code.isNullOrEmpty()){
                        activity?.onBackPressed()
                    }else{
                        if (requireActivity() !is FragmentContainerActivity) {
                            dashboardFragment = PostsFragment()
                            addFragment(
                                this@ProfileEditFragment,
                                dashboardFragment,
                                R.id.fragment_container,
                                "Dashboard Fragment",
                                false
                            )
                        }
                    }
                }

                Timber.d("success: " + message)
            }

        }
    }

    /**
     * Retriable hook: the retry is simply forwarded to the view model.
     */
    override fun retry() {
        mViewModel.retry()
    }

    override fun getActionBarTitle() = ""

    override fun getLayoutId() = R.layout.fragment_profile_edit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before any request is issued, because the resolver and the click handlers
        // dismiss or show it.
        progressDialog = MaterialDialog.Builder(activity!!)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .build()

        al_countrycodes = ArrayList()
        al_countryModel = ArrayList()

        //get countrycode from repo
        val countrycode = CountryCodeData()

        //get userProfile
        lateinit var userProfileData: UserProfileData
        // Only the user id and username come from preferences; the remaining fields are empty
        // strings and 0. If a key is missing, an empty string is used.
        userProfileData = UserProfileData(
            preferences.getString("user_id", ""),
            preferences.getString("username", ""),
            "","",
            0
        )


        // The profile request is skipped when the fragment has no context.
        context?.let { context ->
            mViewModel.userProfile(userProfileData,context)
        }
        //get countrycode
        mViewModel.countryCode(countrycode)

        // Replaces both country lists together. Each label is "+ " plus the phonecode, so a
        // phonecode of 44 becomes "+ 44". If data is null, the previous lists are kept.
        mViewModel.getMobileCountryCode().observe(viewLifecycleOwner, Observer {
            if (it.data != null) {
                this.al_countryModel.clear()
                al_countrycodes.clear()
                this.al_countryModel.addAll(it.data!!)
                for (kk in it.data!!) {
                    al_countrycodes.add("+ ${kk.phonecode}")
                }
            }
        })

        //get userData
        mViewModel.getProfile().observe(viewLifecycleOwner, Observer {
            // updateUI runs before userData is assigned. Its click handlers read userData only
            // when clicked, so they see this value. Every emission re-runs updateUI, which
            // replaces all the listeners.
            updateUI(user = it)
            userData = it
        })

        //onClick Listener for ProfilePic
        lyoutProfileImage.setOnClickListener {
            // The chooser result comes back to onActivityResult under
            // PICK_IMAGE_CHOOSER_REQUEST_CODE.
            startActivityForResult(CropImage.getPickImageChooserIntent(requireContext()), CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE)
        }

        //onClick listener for Countrycode
        phoneedit_code.setOnClickListener {
            // A new popup is built on each click from the current lists. Before the country codes
            // arrive, the list is empty.
            popUp().showAsDropDown(it, 0, 0);
        }

        //set Header
        nav_title.text = "Edit Profile"
        btn_back.setOnClickListener {
            activity?.onBackPressed()
        }

        //init
        dateFormat= SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH)

        //Recording View
        edit_voice_bio.setOnClickListener{ checkRecordingActivityPermissions() }
    }


    /**
     * Glide loads user_image into the avatar only when profile_image is null or empty; otherwise
     * the avatar is left as it is. The bio is unescaped here and escaped again on Done, so its
     * stored form round-trips.
     */
    private fun updateUI(user: User) {
        if (user.profile_image == null || user.profile_image == "") {
            Glide.with(this).load(user.user_image).centerCrop()
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder).into(avatar)
        }
        edit_name.setText(user.name)
        edit_username.setText(user.username)
        edit_bio.setText(user.bio?.unescapeUnicode())
        edit_email.setText(user.email)
        edit_email.isEnabled = true
        phoneedit_code.text = user.mobile_country_code
        edit_phone_number.setText(user.mobile_number)

        val dob = getDateOfBirth(user)
        setDateToDobEditText(dob)
        // The date of birth can only be edited when none is stored; once a date exists, the field
        // stays locked. The tag, not the text, carries the date that Done reads.
        edit_dob.isEnabled = (dob == null)

        // genderCapt is captured by the dialog lambda and updated when the user chooses, so
        // reopening the dialog preselects the last choice. indexOf returns -1 when the value is
        // null or not in R.array.genders, and then nothing is preselected.
        var genderCapt: String? = user.gender?.capitalize()
        edit_gender.text = genderCapt.orEmpty()

        // Removing the key listener stops typing, so only the date picker can set the field.
        edit_dob.keyListener = null

        edit_dob.setOnClickListener {
            showDateOfBirthPicker()
        }

        val genders = requireContext().resources.getStringArray(R.array.genders)
        edit_gender.setOnClickListener {
            MaterialDialog.Builder(activity!!)
                .title(R.string.gender)
                .items(R.array.genders)
                .itemsCallbackSingleChoice(genders.indexOf(genderCapt)
                ) { _, _, _, text ->
                    if (text != null) {
                        genderCapt = text.toString()
                        edit_gender.text = genderCapt
                    }
                    true
                }
                .positiveText(R.string.choose)
                .show()
        }
        // Verify and the verified label are hidden only when there is no mobile number; this
        // method never makes them visible again.
        if (user.mobile_number.isNullOrEmpty()) {
            btn_verify.visibility = View.GONE
            label_verified.visibility = View.GONE
        }

        btn_verify.setOnClickListener {
            progressDialog.show()
            mViewModel.reqPhoneVerification()
        }
        // Done requires a non-empty name, username, email and gender; phone, bio and date of birth
        // may be empty. The date goes out as yyyy-MM-dd or as an empty string. Done sends the
        // profile, the email notification and the current picture, then shows the dialog and sets
        // the flag that the resolver checks.
        nav_done.setOnClickListener {
            val nameTxt = edit_name.text?.trim().toString()
            val usernameTxt = edit_username.text?.trim().toString()
            val bio = edit_bio.text?.trim()?.escapeUnicode()
            val emailTxt = edit_email.text?.trim().toString()
            val codeTxt = phoneedit_code.text?.trim().toString()
            val phoneTxt = edit_phone_number.text?.trim().toString()
            val genderTxt: String = edit_gender.text?.trim().toString()
            val dob: LocalDate? = edit_dob.tag as? LocalDate
            if (nameTxt.isNotEmpty()
                && usernameTxt.isNotEmpty()
                && emailTxt.isNotEmpty()
                && genderTxt.isNotEmpty()
            ) {
                //If all's good...
                profile_data = UpdateProfileData(
                    preferences.getString("user_id", ""),
                    nameTxt,
                    dob?.toString("yyyy-MM-dd").orEmpty(),
                    emailTxt,
                    codeTxt,
                    phoneTxt,
                    bio,
                    userData?.voice_bio, // This may have changed...
                    genderTxt,
                    countrycode
                )
                mViewModel.updateProfile(profile_data)

                sendUpdateEmail(emailTxt)

                updateProfileImage()
                progressDialog.show()
                isDoneCLicked = true
            } else {
                progressDialog.dismiss()
                Toast.makeText(
                    activity,
                    getString(R.string.empty_name_username_email),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The delete button shows only when a voice bio exists. Confirming sends an empty id
        // through updateVoiceBio, which then hides the button.
        delete_voice_bio.visibility = if (user.voice_bio != null) View.VISIBLE else View.GONE
        delete_voice_bio.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
                .setTitle(R.string.delete_voice_bio_title)
                .setMessage(R.string.delete_voice_bio_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.delete) { _, _ -> updateVoiceBio("") }
            builder.create().show()
        }


        // The required name, username and email fields get the error colour as their hint colour,
        // so an empty one stands out.
        val colorError = ContextCompat.getColor(requireContext(), R.color.colordarkRed)
        edit_name.setHintTextColor(colorError)
        edit_username.setHintTextColor(colorError)
        edit_email.setHintTextColor(colorError)
    }

    private fun getDateOfBirth(user: User): LocalDate? {
        // "0000-00-00" counts as no date. Any other non-blank value is parsed by Joda's LocalDate,
        // which throws IllegalArgumentException if the string is not a valid ISO date.
        return if (user.dob.isNullOrBlank() || user.dob == "0000-00-00") {
            null
        } else {
            LocalDate(user.dob)
        }
    }

    fun setDateToDobEditText(date: LocalDate?) {
        // The visible text comes from RegisterFragment.formatBirthday. The tag keeps the LocalDate
        // itself for the picker and for Done.
        edit_dob.text = RegisterFragment.formatBirthday(date)
        edit_dob.tag = date
    }

    fun showDateOfBirthPicker() {
        // The picker opens on the stored date, or on a fixed default when no date is set.
        val date = edit_dob.tag as? LocalDate ?: LocalDate(2000, 1, 1)
        var builder =
            DatePickerPopWin.Builder(activity, DatePickerPopWin.OnDatePickedListener { year, month, day, dataChose ->
                val date = LocalDate(year, month, day)
                // A date is accepted only if RegisterFragment.checkUserAge allows it. Otherwise
                // the alert's OK reopens the picker, so the user loops until a valid date is
                // chosen or the dialogs are dismissed.
                if (RegisterFragment.checkUserAge(date)) {
                    setDateToDobEditText(date)
                } else {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.link_error_dialog_title)
                        .setMessage(R.string.restrict_user_age_singup_message_short)
                        .setPositiveButton(R.string.label_ok) { _, _ ->
                            showDateOfBirthPicker()
                        }
                        .create().show()

                }
            })
        builder.textConfirm("CONFIRM") //text of confirm button
            .textCancel("CANCEL") //text of cancel button
            .btnTextSize(16) // button text size
            .viewTextSize(25) // pick view text size
            .colorCancel(ContextCompat.getColor(requireContext(), R.color.dark_gray)) //color of cancel button
            .colorConfirm(ContextCompat.getColor(requireContext(), R.color.navy_blue)) //color of confirm button
            .minYear(LocalDate().year - 120) // min year in loop
            .maxYear(RegisterFragment.birthdayCutoffDate.year + 1) // max year in loop
            .showDayMonthYear(true) // shows like dd mm yyyy
            .showMonthName(true) // shows the month by name
            .dateChose(date.toString("yyyy-MM-dd")) // date chose when init popwindow
            .build().showPopWin(activity)
    }


    /**
     * Three independent flows share this callback, told apart by request code: image chooser, crop
     * activity and audio recorder.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val imageUri = CropImage.getPickImageResultUri(activity!!, data)

            // For API >= 23 we need to check specifically that we have permissions to read external storage
            if (CropImage.isReadExternalStoragePermissionsRequired(
                    activity!!,
                    imageUri
                )
            ) {

                // request permissions and handle the result in onRequestPermissionsResult()
                mCropImageUri = imageUri
                // Request code 0 routes the answer to the storage branch of
                // onRequestPermissionsResult, which resumes with mCropImageUri.
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    0
                )
            } else {
                // no permissions required or already granted, can start crop image activity
                startCropImageActivity(imageUri)
            }
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The cropped image is shown at once, before the upload finishes.
                    avatar.setImageURI(result!!.getUri())
                    // Upload to S3
                    // Save the bitmap to a temp file...
                    val bmp = MediaUtil.scaleProfileImage(context!!, result!!.getUri().path!!, 400)
                        val file = CameraUtil.makeTempFile(activity!!, dest=null, prefix = "IMG_", extension = ".jpg") // Delete it once done
                        ImageUtil.saveToDiskAsync(bmp, file, object : ICallback {
                            override fun done(e: Exception?) {
                                if (e == null) {
                                    // The callback is attached before the upload starts, so it is
                                    // in place when the upload finishes. It deletes the temp file
                                    // in every case and resubmits the picture only on SUCCESS.
                                    profile_picture.completionCallback = { status, _ ->
                                        file.delete()
                                        if (status == UploadStatus.SUCCESS) {
                                            updateProfileImage()
                                        }
                                    }
                                    LittTransferUtil.uploadtos3P(
                                        activity,
                                        file,
                                        "P",
                                        profile_picture
                                    )
                                } else {
                                    e.printStackTrace()
                                }
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(activity, "Image upload failed: " + e.message, Toast.LENGTH_LONG).show()
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(activity, "Cropping failed: " + result!!.getError(), Toast.LENGTH_LONG)
                    .show()
            }
        }

        if (requestCode == AUDIO_RECORDER_ACTIVITY_REQ_CODE && resultCode == Activity.RESULT_OK) {
            val audioFile = data?.getSerializableExtra("AUDIO_FILE")
            // The recorder returns its file in the "AUDIO_FILE" extra; anything that is not a File
            // is ignored.
            if (audioFile is File) {
                uploadVoiceBioToS3(audioFile)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 10 reopens the recorder only if every permission now checks as granted.
        // checkSelfPermission is asked again instead of reading grantResults.
        if (requestCode == REQUEST_CAMERA_CODE_PERMISSIONS && allCameraPermissionsGranted()) {
            val intent = Intent(requireContext(), AudioRecorderActivity::class.java)
            startActivityForResult(intent, AUDIO_RECORDER_ACTIVITY_REQ_CODE)
        }
        if (requestCode == 0) {
            // Request code 0 resumes the crop for the stored image when the first requested
            // permission was granted; otherwise a toast is shown. The stored URI is cleared either
            // way.
            if (mCropImageUri != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropImageActivity(mCropImageUri!!)
            } else {
                Toast.makeText(activity, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show()
            }
            mCropImageUri = null
        }
    }

    private fun startCropImageActivity(imageUri: Uri) {
        // The crop uses a square 1:1 frame. Starting it with this fragment sends the result to
        // this fragment's onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setMultiTouchEnabled(true)
            .setAspectRatio(1, 1)
            .start(requireContext(), this)
    }

    fun popUp(): PopupWindow {
        // initialize a pop up window type
        popupWindow = PopupWindow(requireContext())
        // Set an Adapter with the list of country codes
        val FullNameArrayAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            al_countrycodes
        );
        // ListView for the pop up window
        val listView = ListView(context);
        listView.adapter = FullNameArrayAdapter;


        listView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The click position indexes al_countryModel, which is parallel to the labels. For
                // example, id 7 with phonecode 91 stores "7" in countrycode and shows "+ 91", and
                // Done sends that label text as the mobile code.
                countrycode = al_countryModel.get(position).id!!.toString()
                phoneedit_code.setText("+ " + al_countryModel.get(position).phonecode)
                popupWindow.dismiss();
            }
        });
        popupWindow.isFocusable = true;

        // Set the list view as pop up window content
        popupWindow.apply {

            // PopupWindow width and height are given in pixels, so the size does not scale with
            // screen density.
            width = 250
            setBackgroundDrawable(  ContextCompat.getDrawable(requireContext(),R.drawable.white_grey_border_bottom));
            height = 500
            contentView = listView
        }
        return popupWindow;
    }

    /**
     * The recorder needs every permission in this set: storage read and write plus audio
     * recording.
     */
    private val REQUEST_CAMERA_CODE_PERMISSIONS = 10
    private val REQUIRED_CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Called both by Done and after a successful avatar upload. Each call wraps the shared
     * profile_picture.
     */
    fun updateProfileImage() {
        profile_image = UpdateProfileImage(profile_picture)
        mViewModel.updateProfileImage(profile_image)
    }


    /**
     * This request code routes the recorder result to onActivityResult.
     */
    private val AUDIO_RECORDER_ACTIVITY_REQ_CODE = 1
    private fun uploadVoiceBioToS3(audioFile: File) {
        // The local audio file is deleted on every outcome. On SUCCESS, updateVoiceBio runs only
        // if the result carries a non-null voiceCaptionPath.
        val publicId = XVoiceResult(null) { status, r ->
            audioFile.delete()
            if (status == UploadStatus.SUCCESS) {
                r.voiceCaptionPath?.let{ updateVoiceBio(it)}
            }
        }
        LittTransferUtil.uploadAccomapnyingAudio(activity, audioFile, "A", publicId)
    }

    /**
     * Name, code and number are read from the current form fields, not from the saved user. A
     * blank id means deletion and hides the delete button.
     */
    fun updateVoiceBio(publicId: String) {
            val profileData =
            UpdateProfileVoiceBioData(
                edit_name.text?.trim().toString(),
                publicId,
                phoneedit_code.text?.trim().toString(),
                edit_phone_number.text?.trim().toString()
            )
        mViewModel.updateProfileVoiceBio(profileData)
        delete_voice_bio.visibility = if (!publicId.isBlank()) View.VISIBLE else View.GONE
    }

    private fun checkRecordingActivityPermissions() {
        if (allCameraPermissionsGranted()) {
            val intent = Intent(requireContext(), AudioRecorderActivity::class.java)
            startActivityForResult(intent, AUDIO_RECORDER_ACTIVITY_REQ_CODE)
        } else {
            requestPermissions(REQUIRED_CAMERA_PERMISSIONS, REQUEST_CAMERA_CODE_PERMISSIONS)
        }
    }

    /**
     * A missing context counts as not granted, and any single missing permission makes the result
     * false.
     */
    private fun allCameraPermissionsGranted(): Boolean{
        for(permission in REQUIRED_CAMERA_PERMISSIONS){
            val context = context
            if(context == null || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED){
                return false
            }
        }
        return true
    }



    /**
     * Builds a new Retrofit RestAdapter on every call, with the user-agent interceptor and the
     * shared log level. It posts an OpenNotification using the "update-user-profile-email"
     * template and the stored access token, which is empty when none is saved.
     */
    fun sendUpdateEmail(emailTxt: String){
        val message = Data("")
        message.email_address = emailTxt
        var data = OpenNotification(message, "update-user-profile-email")
        lateinit var restAdapter: RestAdapter
        restAdapter = RestAdapter.Builder()
            .setRequestInterceptor(UserAgentRequestInterceptor)
            .setEndpoint("https://api.social-app.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()

        var api = restAdapter.create(RetrofitApi::class.java)


        //post profile email
        val accessToken = preferences.getString("access_token", "")
        api.postProfileEmail(accessToken, data, object : Callback<Response> {
            override fun success(t: Response?, response: Response) {
                // The raw body is read as bytes and parsed as JSON. The status and message are
                // read, but a success changes nothing in the UI.
                val bodyContentString = String((response.body as TypedByteArray).bytes)
                //And parse JSON from this.
                try {
                    val jObj = JSONObject(bodyContentString)
                    val status = jObj.optString("status")
                    val message = jObj.optString("message")

                    if(status.equals("success")){
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun failure(error: RetrofitError?) {
                // Failures are dropped once the fragment is detached. A network error shows the
                // generic internet message; any other error shows its own message.
                val context = context ?: return
                if(error!!.getKind() == RetrofitError.Kind.NETWORK){
                    Toast.makeText(context, context?.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                }else{
                    Toast.makeText(context, error?.message, Toast.LENGTH_LONG).show()
                }
            }
        })
    }


}
