/*
 * Runs a capture-and-edit flow that first requires a stored user id, then either takes an incoming
 * ACTION_SEND image or video or builds a bottom navigation bar that swaps photo and video
 * CameraFragment screens into fragment_container. Captured, picked or shared media moves forward
 * by fragment replacement: videos go to TrimVideoFragment, and images go to FilterFragment, then
 * StickerFrameFragment (with optional StickerFragment or FrameFragment edits), then
 * UploadFragment. onAttachFragment sets each editing fragment's next and back callbacks as it
 * attaches, and that wiring is what chains the screens together. Permissions are asked in two
 * sets, camera and storage. A storage request stores its success and failure actions in a pending
 * pair that onRequestPermissionsResult runs later.
 */
package com.dalnebex.modules.camera

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.core.utils.addFragment
import com.dalnebex.core.utils.replaceFragment
import com.dalnebex.modules.camera.camerax.CameraFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.imagepicker.model.data.Config
import com.dalnebex.modules.main.TrimVideoFragment
import com.dalnebex.modules.upload.UploadFragment
import com.dalnebex.utils.FileUtils
import com.dalnebex.utils.PrefrenceUtil
import com.dalnebex.utils.getLauncherActivityClass
import com.picker.gallery.model.GalleryData
import com.picker.gallery.utils.MLog
import com.picker.gallery.view.ImagePickerActivity

import dagger.android.AndroidInjection

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import java.io.Serializable

import javax.inject.Inject

/**
 * Acts as the listener for CameraFragment capture events and for TrimVideoFragment completion and
 * cancel events.
 */
class CameraActivity : AppCompatActivity(), CameraFragment.OnFragmentInteractionListener
    , TrimVideoFragment.Listener {

    // These hold the latest instance of each screen so that callbacks can reach it; each field is
    // reassigned whenever a new screen of that kind is built.
    var cameraFragment: CameraFragment? = null
    var galleryFragment: GalleryFragment? = null
    var filterFragment: FilterFragment? = null
    var frameFragment: FrameFragment? = null
    var uploadFragment: UploadFragment? = null
    var stickerFragment: StickerFragment? = null
    var stickerFrameFragment: StickerFrameFragment? = null
    // Set only when a storage permission request is sent. The first action runs if the storage set
    // is then granted, the second if not; nothing here clears it afterwards.
    private var pendingActionsOnPermissionRequestResult: Pair<(() -> Unit), (() -> Unit)>? = null

    // Tag of the last screen shown through setCurrent, compared by the navigation listener and the
    // permission handler to skip re-showing the same screen; screens placed with replaceFragment
    // directly leave it unchanged.
    var currentFragmentTag: String = ""

    // Filled by AndroidInjection.inject in onCreate, which must run before the user_id lookup
    // reads it.
    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Callback from CameraFragment when media is captured.
     */
    override fun onCameraDataCaptured(filePath: String) {
        // Posting keeps the visibility changes on the main thread. The fragment replacement below
        // runs on the main thread too (fragments may only be created there), after them.
        Handler(Looper.getMainLooper()).post{
            findViewById<FrameLayout>(R.id.frameLayout).setVisibility(View.VISIBLE)
            findViewById<BottomNavigationViewEx>(R.id.bottomNavigationView).visibility = View.GONE
        }

        runOnUiThread {
        // A .mp4 suffix is the only test for video: /x/clip.mp4 goes to trimming, while
        // /x/shot.jpg or any other ending is treated as an image and goes to filtering.
        if (filePath.endsWith(".mp4")) {
            val bundle = Bundle()
            // The share and gallery-pick paths pass the video path under this same VIDEO_PATH key.
            bundle.putString("VIDEO_PATH", filePath)
            val trimVideoFragment = TrimVideoFragment()
            trimVideoFragment.arguments = bundle
            replaceFragment(trimVideoFragment, com.dalnebex.litt.R.id.frameLayout, "Trim Video Fragment", true)
        } else {
            // The field is reassigned so that later code refers to this newest filter screen.
            filterFragment = FilterFragment(filePath)
            replaceFragment(filterFragment!!, com.dalnebex.litt.R.id.frameLayout, "Filter Fragment",true)
        }
        }
    }

    // Wraps the base context with ViewPump before anything else uses it, so view inflation through
    // this context goes through ViewPump.
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_camera)
        // Resets the story flag to false each time this activity is created.
        PrefrenceUtil.SavePrefrenceBoolean(this, PrefConstants.PREF_IS_STORY, false)

        // A missing or empty user_id sends the user to the launcher activity class and closes this
        // one, so none of the camera setup below runs.
        val id = preferences.getString("user_id", null)
        if (id != null && !id.isEmpty()) {

            // HomeActivity hands a shared image on as a path under PREF_NOTIFICATION: shared here like any image.
            intent.getStringExtra(PrefConstants.PREF_NOTIFICATION)?.let { intent.setAction(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(it)) }
            if (intent.action == Intent.ACTION_SEND) {
                // Both checks run, and at most one can accept the share because they test
                // different MIME prefixes. If neither accepts it (wrong type, no stream, or no
                // resolvable path), the activity closes.
                val isImage = prepareUiForShareImage()
                val isVideo = prepareUiForShareVideo()
                if (!isImage && !isVideo) {
                    finish()
                }
            } else {
                createUI()
                if (allPermissionsGranted()) {
                    // On a fresh create the tag is still empty, so this branch runs;
                    // galleryFragment is prepared here but is not shown on this path.
                    if (currentFragmentTag != "Gallery Fragment") {
                        if (galleryFragment == null)
                            galleryFragment = GalleryFragment.newInstance(Config() as Serializable)

                        // Opens on the photo camera under the tag Camera Fragment.
                        setCurrent(CameraFragment.PhotoCapture(), "Camera Fragment", true)
                    }
                    findViewById<BottomNavigationViewEx>(R.id.bottomNavigationView).currentItem = 1
                } else {
                    // If any of the four camera, storage and audio permissions is missing, screen
                    // setup waits for onRequestPermissionsResult with REQUEST_CODE_PERMISSIONS.
                    ActivityCompat.requestPermissions(
                        this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS
                    )
                }

            }
        } else {
            val intent = Intent(this, getLauncherActivityClass())
            startActivity(intent)

            finish()
        }
    }

    // Returns true once it has taken the share, even when the upload screen waits for storage
    // permission. Returns false if the intent is not an image share, has no EXTRA_STREAM, or
    // FileUtils.getRealPathFromURI gives no path.
    private fun prepareUiForShareImage(): Boolean {
        val type = intent.type
        if (intent.action == Intent.ACTION_SEND && type != null && type.startsWith("image/")) {
            val stream = intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
            if (stream != null) {

                val strImageUri = FileUtils.getRealPathFromURI(stream, this)
                if (strImageUri != null) {
                    // Hidden before permission is known, so the bar stays hidden while the
                    // permission dialog is up.
                    findViewById<View>(R.id.bottomNavigationView).visibility = View.GONE

                    // Built as a lambda so it can run at once or later from
                    // onRequestPermissionsResult. Its back override opens HomeActivity and
                    // finishes, because createUI never ran on this share path.
                    val action = {
                        uploadFragment = UploadFragment(strImageUri, backButtonActionOverride = {
                            val intent = Intent(this, (HomeActivity::class.java))
                            startActivity(intent)
                            finish()
                        })
                        replaceFragment(
                            uploadFragment!!,
                            R.id.fragment_container, "Upload Fragment", true
                        )
                    }
                    if (allPermissionsGranted(STORAGE_PERMISSIONS)) action()
                    else {
                        ActivityCompat.requestPermissions(
                            this, STORAGE_PERMISSIONS, STORAGE_PERMISSIONS_REQUEST_CODE
                        )
                        // Replaces any earlier pending pair; on denial, the failure side shows the
                        // dialog whose OK button finishes the activity.
                        pendingActionsOnPermissionRequestResult = Pair(action,
                            createPermissionsDeniedAction())
                    }
                    return true
                }
            }
        }
        return false
    }

    private fun prepareUiForShareVideo(): Boolean {
        val type = intent.type
        if (intent.action == Intent.ACTION_SEND && type != null && type.startsWith("video/")) {
            val stream = intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
            if (stream != null) {

                val strImageUri = FileUtils.getRealPathFromURI(stream, this)
                if (strImageUri != null) {

                    findViewById<View>(R.id.bottomNavigationView).visibility = View.GONE
                    val action = {
                        val bundle = Bundle()
                        bundle.putString("VIDEO_PATH", strImageUri)
                        val trimVideoFragment = TrimVideoFragment()
                        trimVideoFragment.arguments = bundle

                        replaceFragment(trimVideoFragment, R.id.fragment_container, "Trim Video Fragment", true)
                    }

                    if (allPermissionsGranted(STORAGE_PERMISSIONS)) action()
                    else {
                        ActivityCompat.requestPermissions(
                            this, STORAGE_PERMISSIONS, STORAGE_PERMISSIONS_REQUEST_CODE
                        )
                        pendingActionsOnPermissionRequestResult =
                            Pair(action, createPermissionsDeniedAction())
                    }
                    return true
                }
            }
        }
        return false
    }

    // Returns a lambda instead of showing the dialog, so it can be stored in the pending pair and
    // run only when the storage result comes back denied.
    private fun createPermissionsDeniedAction() = {
        AlertDialog.Builder(this)
            .setTitle(R.string.mcam_permissions_needed)
            .setMessage(R.string.storage_permission_is_needed)
            .setPositiveButton(R.string.label_ok) { _, _ -> finish() }
            .create()
            .show()
    }

    // Styles the navigation bar as text-only items 60dp high without shifting animation, then
    // routes selections: video and photo swap the camera screen, and gallery launches the picker
    // for a result.
    private fun createUI() {
        findViewById<BottomNavigationViewEx>(R.id.bottomNavigationView).apply {
            enableAnimation(false)
            labelVisibilityMode = BottomNavigationViewEx.LABEL_VISIBILITY_LABELED
            setItemHorizontalTranslationEnabled(false)
            setTextSize(15f)
            itemHeight = BottomNavigationViewEx.dp2px(context, 60f)
            setIconVisibility(false)
        }
        findViewById<BottomNavigationViewEx>(R.id.bottomNavigationView)
            .setOnNavigationItemSelectedListener {
                // The returned Boolean tells the view whether to mark the item selected: true for
                // video, photo and unknown items, false for gallery, so the highlight stays on the
                // current camera mode.
                return@setOnNavigationItemSelectedListener when (it.itemId) {
                    R.id.nav_video -> {
                        try {
                            // The tag check skips rebuilding when video mode is already showing.
                            if (currentFragmentTag != "Video Fragment") {
                                cameraFragment = CameraFragment.VideoCapture()
                                setCurrent(cameraFragment!!,"Video Fragment")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        true
                    }
                    R.id.nav_photo -> {
                        try {
                            if (currentFragmentTag != "Photo Fragment") {
                                // Switching to photo is ignored while the current camera fragment
                                // reports RECORDING, though the listener still returns true.
                                if (cameraFragment!!
                                        .videoState != CameraFragment.VideoRecordingState.RECORDING
                                ) {
                                    cameraFragment = CameraFragment.PhotoCapture()
                                    setCurrent(cameraFragment!!,"Photo Fragment")
                                }
                            }
                        }
                        catch (e: Exception){
                            e.printStackTrace()
                        }

                        true
                    }
                    R.id.nav_gallery -> {
                        try {
                            // Limits of one image and one video go to the picker; its result comes
                            // back in onActivityResult under request code 500.
                            val intent = Intent(this, ImagePickerActivity::class.java)
                            intent.putExtra("IMAGES_LIMIT", 1)
                            intent.putExtra("VIDEOS_LIMIT", 1)
                            startActivityForResult(intent, 500)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        false
                    }
                    else -> true
                }
            }
    }

    // Called as each fragment attaches to this activity; it sets that fragment's callbacks by
    // type, so any screen added through the fragment manager here gets its next and back behaviour
    // before it can use them.
    override fun onAttachFragment(fragment: androidx.fragment.app.Fragment) {
        super.onAttachFragment(fragment)

        when (fragment) {
            is GalleryFragment -> fragment.didClickNextButton = {
                findViewById<FrameLayout>(R.id.frameLayout).setVisibility(View.VISIBLE)
                if (fragment.mOutputUri.endsWith(".mp4")) {
                    uploadFragment = UploadFragment(fragment.mOutputUri)
                    replaceFragment(
                        uploadFragment!!,
                        com.dalnebex.litt.R.id.frameLayout, "Upload Fragment", false
                    )
                } else {
                    filterFragment =
                        FilterFragment(fragment.mOutputUri)
                    replaceFragment(
                        filterFragment!!,
                        com.dalnebex.litt.R.id.frameLayout, "Filter Fragment",true
                    )
                }
            }
        }
        // Next on the filter screen leads on to the sticker / frame choice.
        if (fragment is FilterFragment) {
            when (fragment) {
                is FilterFragment -> fragment.didClickNextButton = {
                    findViewById<FrameLayout>(R.id.frameLayout).setVisibility(View.VISIBLE)

                    // The filtered image goes on to the sticker / frame choice, which leads to upload.
                    stickerFrameFragment = StickerFrameFragment().apply {
                        // The output path travels in arguments, which showEditedImage later
                        // overwrites with the edited path.
                        arguments = Bundle().apply { putString("mOutputUri", fragment.mOutputUri!!) }
                    }
                    replaceFragment(
                        stickerFrameFragment!!,
                        com.dalnebex.litt.R.id.frameLayout, "Sticker Frame Fragment", true
                    )
                }

            }

            // Back from filtering empties and hides frameLayout without popping the back stack.
            fragment.didClickBackButton = {
                findViewById<FrameLayout>(R.id.frameLayout).removeAllViews()
                findViewById<FrameLayout>(R.id.frameLayout).setVisibility(View.GONE)
            }
        }
        if (fragment is StickerFrameFragment) {
            // The upload screen gets a back override that pops one back-stack entry, returning to
            // this sticker/frame choice.
            fragment.didClickNextButton = {
                val action = {
                    supportFragmentManager.popBackStack()
                }
                uploadFragment = UploadFragment(
                    fragment.mOutputUri,
                    backButtonActionOverride = action
                )
                replaceFragment(
                    uploadFragment!!,
                    com.dalnebex.litt.R.id.frameLayout, "Upload Fragment", true
                )
            }
            // Sticker and frame editors are added to the back stack, so both their next and back
            // actions return here by popping.
            fragment.didClickStickerButton = {
                stickerFragment = StickerFragment(fragment.mOutputUri)
                replaceFragment(stickerFragment!!, com.dalnebex.litt.R.id.frameLayout, "Sticker Fragment", true)
            }
            fragment.didClickFrameButton = {
                frameFragment = FrameFragment(fragment.mOutputUri)
                replaceFragment(frameFragment!!, com.dalnebex.litt.R.id.frameLayout, "Frame Fragment", true)
            }
            fragment.didClickBackButton = { supportFragmentManager.popBackStack() }
        }
        // A finished sticker or frame edit goes back to the sticker / frame choice, which then shows it.
        if (fragment is StickerFragment) {
            fragment.didClickNextButton = { showEditedImage(fragment.mOutputUri!!) }
            fragment.didClickBackButton = { supportFragmentManager.popBackStack() }
        }
        if (fragment is FrameFragment) {
            fragment.didClickNextButton = { showEditedImage(fragment.mOutputUri!!) }
            fragment.didClickBackButton = { supportFragmentManager.popBackStack() }
        }
    }

    // Writes the edited path into the existing arguments bundle of the sticker/frame screen, then
    // pops the editor. For example, if StickerFragment saves to a new path, the
    // StickerFrameFragment popped back to now holds that path instead of the filter output. If
    // stickerFrameFragment or its arguments are null, nothing is written, but the pop still
    // happens.
    private fun showEditedImage(path: String) {
        stickerFrameFragment?.arguments?.putString("mOutputUri", path)
        supportFragmentManager.popBackStack()
    }

     // Records the tag before replacing. Only fragment_container is used here; the editing screens
     // in frameLayout go through replaceFragment directly and leave the tag as it was.
     fun setCurrent(fragment: Fragment, tag: String,shouldAddToBackStack: Boolean = true) {
        currentFragmentTag = tag
        replaceFragment(
            fragment,
            R.id.fragment_container, tag,shouldAddToBackStack
        )
    }

    // Back always finishes the activity instead of popping fragments, so inner screens step back
    // only through their own wired back callbacks.
    override fun onBackPressed() {
        finish()
    }

    /**
     * Method to close the soft keyboard. This needs to be called when you want soft keyboard to be closed from some activity.
     */
    fun hideSoftKeyboard() {
        // With no focused view there is no window token to pass, so nothing is done.
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    // Reads only the current grant state through checkSelfPermission. The default is the four
    // camera-flow permissions; an empty array would give true, since all() holds when there are no
    // elements.
    private fun allPermissionsGranted(permissions: Array<String> = REQUIRED_PERMISSIONS) =
        permissions.all {
            ContextCompat.checkSelfPermission(
                this, it
            ) == PackageManager.PERMISSION_GRANTED
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Grant state is read again through allPermissionsGranted instead of from grantResults, so
        // a partial grant counts as refusal and shows the toast.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            run {
                if (allPermissionsGranted()) {
                    // On a fresh start the tag is empty, so the gallery screen is created and
                    // shown, and the tag becomes Gallery Fragment; a CameraFragment is then added
                    // to fragment_container under the Photo Fragment tag.
                    if (currentFragmentTag != "Gallery Fragment") {
                        if (galleryFragment == null)
                            galleryFragment =
                                GalleryFragment.newInstance(Config() as Serializable)

                        setCurrent(galleryFragment!!, "Gallery Fragment")
                    }

                    addFragment(
                        CameraFragment(),
                        R.id.fragment_container,
                        "Photo Fragment",
                        true
                    )
                    findViewById<BottomNavigationViewEx>(R.id.bottomNavigationView).currentItem = 1

                } else {
                    Toast.makeText(
                        this,
                        "Permissions not granted by the user.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else if (requestCode == STORAGE_PERMISSIONS_REQUEST_CODE) {
            // With no pending pair the result is ignored. The storage set is checked again here,
            // so denying either read or write runs the failure action.
            pendingActionsOnPermissionRequestResult?.let {
                val doThisIfSuccess = it.first
                val doThisIfFailed = it.second

                if (allPermissionsGranted(STORAGE_PERMISSIONS)) doThisIfSuccess() else doThisIfFailed()

            }


        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // 500 is the picker request code from the navigation listener. Null data does nothing;
            // otherwise only the first selected item is used, and its .mp4 suffix chooses trimming
            // or filtering.
            if (requestCode == 500) {
                data?.let {
                    findViewById<BottomNavigationViewEx>(R.id.bottomNavigationView).setVisibility(View.GONE)
                    val selectedMedia = data.getParcelableArrayListExtra<GalleryData>("MEDIA")
                    MLog.e("SELECTED MEDIA",""+selectedMedia!!.size)
                    if (selectedMedia[0].photoUri.endsWith(".mp4")){
                        findViewById<FrameLayout>(R.id.frameLayout).setVisibility(View.VISIBLE)
                        val bundle = Bundle()
                        bundle.putString("VIDEO_PATH", selectedMedia[0].photoUri)
                        val trimVideoFragment = TrimVideoFragment()
                        trimVideoFragment.arguments = bundle

                        replaceFragment(trimVideoFragment, com.dalnebex.litt.R.id.frameLayout,"Trim Video Fragment", true)
                    }else{
                        filterFragment = FilterFragment(selectedMedia[0].photoUri)
                        findViewById<FrameLayout>(R.id.frameLayout).setVisibility(View.VISIBLE)

                        replaceFragment(filterFragment!!, com.dalnebex.litt.R.id.frameLayout, "Filter Fragment", true)
                    }
                }
            }
            // Request code 11 carries a trimmed video path and cover image under PREF_VID_TRIM and
            // PREF_VID_COVER_IMAGE.
            if (requestCode == 11) {
                if (data != null) {
                    val trimPath = data.getStringExtra(PrefConstants.PREF_VID_TRIM)
                    val coverImg = data.getStringExtra(PrefConstants.PREF_VID_COVER_IMAGE)

                    val trimUploadFragment =
                        UploadFragment(trimPath, videoCoverImageUri = coverImg)
                    // The upload screen goes into frameLayout when that container is visible and
                    // into fragment_container otherwise, with no back-stack entry.
                    replaceFragment(
                        trimUploadFragment,
                        if (findViewById<FrameLayout>(R.id.frameLayout).visibility == View.VISIBLE) {
                            com.dalnebex.litt.R.id.frameLayout
                        } else R.id.fragment_container,"Upload Fragment", false
                    )
                }
            }
        } catch (ex: Exception) {
            // Any failure in either branch, such as a missing MEDIA list or an empty selection, is
            // printed and otherwise ignored.
            ex.printStackTrace()
        }
    }

    // Uses the same container choice as the request-code-11 branch: frameLayout when visible (the
    // capture and gallery-pick paths set it visible), otherwise fragment_container.
    override fun onVideoTrimCompletion(videoPath: String, coverImagePath: String) {
        uploadFragment = UploadFragment(videoPath, coverImagePath)
        replaceFragment(
            uploadFragment!!,
            if (findViewById<FrameLayout>(R.id.frameLayout).visibility == View.VISIBLE) {
                com.dalnebex.litt.R.id.frameLayout
            } else {
                R.id.fragment_container
            }, "Upload Fragment",false
        )
    }

    override fun onVideoTrimCancel() {
        // Cancelling the trim closes the whole activity, because onBackPressed here always
        // finishes.
        onBackPressed()

    }
    companion object {
        /**
         * These two codes tell the camera-set and storage-set flows apart in
         * onRequestPermissionsResult, so they must differ from each other.
         */
        const val REQUEST_CODE_PERMISSIONS = 10
        const val STORAGE_PERMISSIONS_REQUEST_CODE = 20
        /**
         * The full set checked before the camera screens are shown after a normal launch.
         */
        val REQUIRED_PERMISSIONS = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.RECORD_AUDIO
        )
        /**
         * The subset needed before shared media is opened.
         */
        val STORAGE_PERMISSIONS = arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
}
