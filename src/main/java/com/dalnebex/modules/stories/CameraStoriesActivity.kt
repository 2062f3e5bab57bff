/*
 * Builds a story from the camera, the picker or a shared file, then passes it through editing
 * screens to an upload screen. A bottom bar swaps photo and video camera fragments in the main
 * container. Captured, picked or shared media goes to trim, filter, sticker/frame choice, sticker,
 * frame and upload fragments, mostly in an overlay frame layout. A normal launch needs camera,
 * storage and audio permissions before the camera is shown. A share of an image or video
 * (ACTION_SEND) needs only storage permission and goes straight to upload or trim. Button
 * callbacks are wired in onAttachFragment, and the fields holding fragments let later callbacks
 * read their output paths.
 */
package com.dalnebex.modules.stories

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.core.utils.addFragment
import com.dalnebex.core.utils.replaceFragment
import com.dalnebex.modules.camera.FilterFragment
import com.dalnebex.modules.camera.FrameFragment
import com.dalnebex.modules.camera.GalleryFragment
import com.dalnebex.modules.camera.StickerFragment
import com.dalnebex.modules.camera.StickerFrameFragment
import com.dalnebex.modules.camera.camerax.CameraFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.imagepicker.model.data.Config
import com.dalnebex.modules.main.TrimVideoFragment
import com.dalnebex.utils.FileUtils
import com.dalnebex.utils.PrefrenceUtil
import com.dalnebex.utils.getLauncherActivityClass
import com.picker.gallery.model.GalleryData
import com.picker.gallery.utils.MLog
import com.picker.gallery.view.ImagePickerActivity

import dagger.android.AndroidInjection

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

/**
 * Receives capture results from the camera fragment and completion or cancel from the trim
 * fragment, so both steps continue through the methods here.
 */
class CameraStoriesActivity : AppCompatActivity(),
    CameraFragment.OnFragmentInteractionListener,
    TrimVideoFragment.Listener {
    /**
     * These fields hold the fragment most recently created for each step. Callbacks read output
     * paths through them (galleryFragment!!.mOutputUri, filterFragment!!.mOutputUri), so a field
     * must be set before its fragment's button is pressed.
     */
    var cameraFragment: CameraFragment? = null
    var frameFragment: FrameFragment? = null
    var stickerFrameFragment: StickerFrameFragment? = null
    var stickerFragment: StickerFragment? = null
    var filterFragment: FilterFragment? = null
    var uploadFragment: UploadStoriesFragment? = null
    var galleryFragment: GalleryFragment? = null
    /**
     * Holds the tag of the last fragment shown through setCurrent, and the camera paths compare it
     * to skip re-creating the fragment already on screen. It starts empty, so the first check in
     * onCreate always passes.
     */
    var currentFragmentTag = ""

    /**
     * Filled by AndroidInjection.inject in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var preferences: SharedPreferences
    /**
     * Only the share flows set this, and only when storage permission must be requested. The first
     * action shows the shared file and the second shows the denial dialog. On a normal launch it
     * stays null, so a storage result does nothing.
     */
    private var pendingActionsOnPermissionRequestResult: Pair<() -> Unit, () -> Unit>? = null

    /**
     * Routes a capture by its suffix: a path ending in .mp4 opens trim with the path under
     * VIDEO_PATH, and any other path opens the filter. For example, "/x/clip.mp4" goes to trim,
     * while "/x/shot.jpg" and "/x/clip.MP4" go to the filter, because endsWith is case-sensitive.
     * Both screens go into the overlay and onto the back stack.
     */
    override fun onCameraDataCaptured(filePath: String) {

        //display frame layout
        val handler = Handler(Looper.getMainLooper())
        // The view changes are posted to the main looper so they run on the main thread whichever
        // thread delivers the capture. The fragment replace below is run on the main thread too
        // (fragments may only be created there), after them.
        handler.post {
            val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
            frameLayout.visibility = View.VISIBLE
            val bottomNavigationViewEx =
                findViewById<BottomNavigationViewEx>(R.id.bottomNavigationView)
            bottomNavigationViewEx.visibility = View.GONE
        }

        runOnUiThread {
        if (filePath.endsWith(".mp4")) {
            val trimVideoFragment = TrimVideoFragment()
            val bundle = Bundle()
            bundle.putString("VIDEO_PATH", filePath)
            trimVideoFragment.arguments = bundle
            replaceFragment(
                this@CameraStoriesActivity,
                trimVideoFragment, com.dalnebex.litt.R.id.frameLayout, "Trim Video Fragment", true
            )
        } else {
            // Kept in the field because the filter's next callback reads mOutputUri through
            // filterFragment, not through the attached instance.
            filterFragment = FilterFragment(filePath)
            replaceFragment(
                this@CameraStoriesActivity,
                filterFragment!!, com.dalnebex.litt.R.id.frameLayout, "Filter Fragment", true
            )
        }
        }
    }

    /**
     * Wraps the base context with ViewPump, so views inflated in this activity pass through
     * ViewPump's interceptors.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Order matters here: injection comes before preferences is read, and setContentView comes
     * before any findViewById in the share or camera paths.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidInjection.inject(this)
        setContentView(R.layout.activity_camera)

        // This is saved before the user check, so the flag is stored even when the activity
        // redirects and finishes.
        PrefrenceUtil.SavePrefrenceBoolean(this, PrefConstants.PREF_IS_STORY, true)

        // A missing or empty user_id sends the user to the launcher activity and finishes this one
        // without building any UI.
        val user_id = preferences.getString("user_id", null)
        if (user_id == null || user_id.isEmpty()) {
            val intent = Intent(this, getLauncherActivityClass())
            startActivity(intent)
            finish()
            return
        }

        // A share tries the image path first and then the video path. If neither takes the intent
        // (wrong type, no stream, or no resolvable path), the activity finishes. createUI is not
        // called on this path, so the bottom bar gets no item listener.
        if (intent.action == Intent.ACTION_SEND) {
            if (!prepareUiForShareImage()) {
                if (!prepareUiForShareVideo()) {
                    finish()
                }
            }
        } else {
            createUI()

            // If all four permissions are already held, the camera is shown now. Otherwise setup
            // continues in onRequestPermissionsResult under REQUEST_CODE_PERMISSIONS.
            if (allPermissionsGranted()) {
                if (currentFragmentTag != "Gallery Fragment") {
                    if (galleryFragment == null) {
                        // The gallery fragment is created ahead of time but not shown here. The
                        // photo camera that is shown is not stored in cameraFragment, so the photo
                        // item's non-null check fails until the video item has been chosen.
                        galleryFragment = GalleryFragment.newInstance(Config())
                    }
                    setCurrent(CameraFragment.PhotoCapture(),"Camera Fragment")

                }

                // Highlights the bottom bar item at index 1.
                findViewById<BottomNavigationViewEx>(R.id.bottomNavigationView).currentItem = 1

            } else {
                ActivityCompat.requestPermissions(
                    this,
                    REQUIRED_PERMISSIONS,
                    REQUEST_CODE_PERMISSIONS
                )
            }

        }

    }

    /**
     * Returns true once it takes over the intent, which needs ACTION_SEND, an image/ MIME type and
     * an EXTRA_STREAM uri that resolves to a file path. The upload screen then shows at once or
     * waits for the storage result. A false return leaves the UI untouched so the caller can try
     * the video path.
     */
    private fun prepareUiForShareImage(): Boolean {
        val type = intent.type
        if (Intent.ACTION_SEND == intent.action && type != null) {
            if (type.startsWith("image/")) {
                val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                if (uri != null) {
                    // A null path means the uri cannot be handled here, and the method falls
                    // through to false.
                    val filePath = FileUtils.getRealPathFromURI(uri, this)
                    if (filePath != null) {
                        val bottomNavigationViewEx =
                            findViewById<BottomNavigationViewEx>(R.id.bottomNavigationView)
                        bottomNavigationViewEx.visibility = View.GONE

                        val sharedFilePath = filePath

                        // Kept as a lambda so this step can run now or later from
                        // onRequestPermissionsResult. Back on the upload screen opens HomeActivity
                        // and finishes, because this flow puts no camera screen behind it.
                        val showUploadFragment: () -> Unit = {
                            uploadFragment = UploadStoriesFragment(sharedFilePath, backButtonActionOverride = {
                                startActivity(Intent(this, HomeActivity::class.java))
                                finish()
                            })

                            replaceFragment(this, uploadFragment!!, R.id.fragment_container, "Upload Fragment", true)
                        }

                        if (allPermissionsGranted(STORAGE_PERMISSIONS)) {
                            showUploadFragment()
                        } else {
                            ActivityCompat.requestPermissions(this,
                                STORAGE_PERMISSIONS,
                                STORAGE_PERMISSIONS_REQUEST_CODE
                            )

                            // Saved after the request so the result handler can run the show step
                            // on grant, or the denial dialog otherwise.
                            pendingActionsOnPermissionRequestResult = showUploadFragment to createPermissionsDeniedAction()
                        }

                        // Returns true even while permission is pending, so onCreate does not
                        // finish the activity before the result arrives.
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * Applies the same checks as the image path, but for a video/ MIME type. It leads to trim in
     * the main container, and a finished trim returns through onVideoTrimCompletion.
     */
    private fun prepareUiForShareVideo(): Boolean {
        val type = intent.type
        if (Intent.ACTION_SEND == intent.action && type != null) {
            if (type.startsWith("video/")) {
                val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                if (uri != null) {
                    val filePath = FileUtils.getRealPathFromURI(uri, this)
                    if (filePath != null) {
                        val bottomNavigationViewEx =
                            findViewById<BottomNavigationViewEx>(R.id.bottomNavigationView)
                        bottomNavigationViewEx.visibility = View.GONE


                        val sharedFilePath = filePath

                        val showTrimVideoFragment: () -> Unit = {
                            val trimVideoFragment = TrimVideoFragment()
                            val bundle = Bundle()
                            bundle.putString("VIDEO_PATH", sharedFilePath)

                            trimVideoFragment.arguments = bundle
                            replaceFragment(this@CameraStoriesActivity, trimVideoFragment, R.id.fragment_container, "Trim Video Fragment", true)
                        }

                        if (allPermissionsGranted(STORAGE_PERMISSIONS)) {
                            showTrimVideoFragment()
                        } else {
                            ActivityCompat.requestPermissions(this,
                                STORAGE_PERMISSIONS,
                                STORAGE_PERMISSIONS_REQUEST_CODE
                            )

                            pendingActionsOnPermissionRequestResult = showTrimVideoFragment to createPermissionsDeniedAction()
                        }

                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns a lambda instead of showing the dialog, so it can be paired with the show action and
     * run only on denial. OK finishes the activity. The trailing Unit gives the lambda the () ->
     * Unit type the pair needs.
     */
    private fun createPermissionsDeniedAction() = {
        AlertDialog.Builder(this)
                .setTitle(R.string.mcam_permissions_needed)
                .setMessage(R.string.storage_permission_is_needed)
                .setPositiveButton(R.string.label_ok, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        finish()
                    }
                })
                .create()
                .show()

        Unit
    }

    /**
     * Styles the bottom bar with no animation, labels only, 60dp items and no icons, then installs
     * the item listener. The Boolean the listener returns decides whether the tapped item shows as
     * selected.
     */
    private fun createUI() {
        val bottomNavigationView = findViewById<BottomNavigationViewEx>(R.id.bottomNavigationView)
        bottomNavigationView.enableAnimation(false)
        bottomNavigationView.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        bottomNavigationView.setItemHorizontalTranslationEnabled(false)
        bottomNavigationView.setTextSize(15f)
        bottomNavigationView.itemHeight = BottomNavigationViewEx.dp2px(bottomNavigationView.context, 60f)
        bottomNavigationView.setIconVisibility(false)

        bottomNavigationView.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                var result = true
                when (item.itemId) {
                    R.id.nav_video -> try {
                        // Each tap builds a new video camera unless the video fragment is already
                        // current. The field is updated so the photo check can read its recording
                        // state.
                        if (currentFragmentTag != "Video Fragment") {
                            cameraFragment = CameraFragment.VideoCapture()
                            setCurrent(cameraFragment!!, "Video Fragment")

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    R.id.nav_photo -> try {

                        // The switch to photo needs an existing camera fragment that is not
                        // recording, so a tap on photo during recording leaves the video capture
                        // running.
                        if (currentFragmentTag != "Photo Fragment" && cameraFragment != null && cameraFragment!!.videoState != CameraFragment.VideoRecordingState.RECORDING) {
                            cameraFragment = CameraFragment.PhotoCapture()
                            setCurrent(cameraFragment!!, "Photo Fragment")

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    R.id.nav_gallery -> {
                        try {

                            // Limits the picker to one image and one video. Its result comes back
                            // in onActivityResult under request code 500.
                            val intent = Intent(this@CameraStoriesActivity, ImagePickerActivity::class.java)
                            intent.putExtra("IMAGES_LIMIT", 1)
                            intent.putExtra("VIDEOS_LIMIT", 1)
                            startActivityForResult(intent, 500)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // the gallery item opens the picker and is never kept selected
                        result = false
                    }
                }

                return result
            }
        })
    }

    /**
     * Sets each editing fragment's button callbacks as it attaches. This is how media moves on:
     * gallery to filter or upload, filter to sticker/frame choice, that choice to sticker, frame
     * or upload, and sticker or frame back to the choice. The callbacks are assigned again on
     * every attach.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        if (fragment is GalleryFragment) {
            // A .mp4 output skips filtering and goes to upload without a back-stack entry; any
            // other output goes to the filter.
            fragment.didClickNextButton = {

                val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
                frameLayout.visibility = View.VISIBLE

                val output = galleryFragment!!.mOutputUri

                if (output.endsWith(".mp4")) {
                    uploadFragment = UploadStoriesFragment(output)
                    replaceFragment(this, uploadFragment!!, com.dalnebex.litt.R.id.frameLayout, "Upload Fragment", false)

                } else {
                    filterFragment = FilterFragment(output)
                    replaceFragment(this, filterFragment!!, com.dalnebex.litt.R.id.frameLayout, "Filter Fragment", true)

                }
            }
        }

        if (fragment is FilterFragment) {
            fragment.didClickNextButton = {
                val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
                frameLayout.visibility = View.VISIBLE

                // The filtered image goes on to the sticker / frame choice, which leads to upload.
                stickerFrameFragment = StickerFrameFragment().apply {
                    // The filtered path goes into arguments under mOutputUri, and showEditedImage
                    // later overwrites this same key.
                    arguments = Bundle().apply { putString("mOutputUri", filterFragment!!.mOutputUri!!) }
                }
                replaceFragment(this, stickerFrameFragment!!, com.dalnebex.litt.R.id.frameLayout, "Sticker Frame Fragment", true)
            }
        }

        if (fragment is StickerFrameFragment) {
            fragment.didClickNextButton = {
                uploadFragment = UploadStoriesFragment(fragment.mOutputUri, backButtonActionOverride = {
                    supportFragmentManager.popBackStack()
                })
                replaceFragment(this, uploadFragment!!, com.dalnebex.litt.R.id.frameLayout, "Upload Fragment", true)
            }
            fragment.didClickStickerButton = {
                stickerFragment = StickerFragment(fragment.mOutputUri)
                replaceFragment(this, stickerFragment!!, com.dalnebex.litt.R.id.frameLayout, "Sticker Fragment", true)
            }
            fragment.didClickFrameButton = {
                frameFragment = FrameFragment(fragment.mOutputUri)
                replaceFragment(this, frameFragment!!, com.dalnebex.litt.R.id.frameLayout, "Frame Fragment", true)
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


        // The filter's back action clears and hides the overlay instead of popping the back stack.
        if (fragment is FilterFragment) {
            fragment.didClickBackButton = {
                val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
                frameLayout.removeAllViews()

                val frameLayout1 = findViewById<FrameLayout>(R.id.frameLayout)
                frameLayout1.visibility = View.GONE
            }
        }

    }

    /**
     * Writes the edited path into the mOutputUri argument of the stored choice fragment, then pops
     * the edit screen. If the field or its arguments is null, only the pop happens.
     */
    private fun showEditedImage(path: String) {
        stickerFrameFragment?.arguments?.putString("mOutputUri", path)
        supportFragmentManager.popBackStack()
    }

    /**
     * The tag is recorded before the replace so later tag checks see the new fragment. Back stack
     * entries are added by default.
     */
    fun setCurrent(fragment: Fragment, tag:String, shouldAddToBackStack: Boolean = true) {

        currentFragmentTag = tag


        replaceFragment(this, fragment, R.id.fragment_container, tag, shouldAddToBackStack)
    }

    /**
     * Back finishes the activity directly, skipping the super call, so fragments on the back stack
     * are not popped by it.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    fun hideSoftKeyboard() {
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }

    }

    /**
     * True only when every listed permission is granted (an empty array gives true). Defaults to
     * the full camera set.
     */
    private fun allPermissionsGranted(permissions: Array<String> = REQUIRED_PERMISSIONS) = permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * For the camera request, a full grant shows the gallery fragment and then adds a
     * CameraFragment on top of it. Refusing any permission finishes the activity. For the storage
     * request, the stored pair chooses between showing the shared file and the denial dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                if (currentFragmentTag != "Gallery Fragment") {
                    if (galleryFragment == null) {
                        galleryFragment = GalleryFragment.newInstance(Config())
                    }
                    setCurrent(galleryFragment!!,"Gallery Fragment")

                }

                // addFragment bypasses setCurrent, so currentFragmentTag stays "Gallery Fragment"
                // while the camera is on top.
                addFragment(this, CameraFragment(),R.id.fragment_container,"Photo Fragment", true)

                findViewById<BottomNavigationViewEx>(R.id.bottomNavigationView).currentItem = 1
            } else {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show()
                finish()
            }
        }  else if (requestCode == STORAGE_PERMISSIONS_REQUEST_CODE) {
            pendingActionsOnPermissionRequestResult?.let { (shareFileAction, onPermissionDeniedAction) ->
                if (allPermissionsGranted(STORAGE_PERMISSIONS)) {
                    shareFileAction()
                } else {
                    onPermissionDeniedAction()
                }
            }
        }
    }

    /**
     * Handles code 500 from the picker and code 11 from a trim screen. Any exception, such as a
     * null MEDIA list or a missing trim extra, is caught and printed. Steps that ran before the
     * exception, such as hiding the bottom bar, stay in effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try {

            if (requestCode == 500 && data != null) {
                val bottomNavigationViewEx = findViewById<BottomNavigationViewEx>(R.id.bottomNavigationView)
                bottomNavigationViewEx.visibility = View.GONE
                val mediaFiles =
                        data.getParcelableArrayListExtra<GalleryData>("MEDIA")

                MLog.e("SELECTED MEDIA", mediaFiles!!.size.toString())

                // Only the first selected item is used. As with captures, a .mp4 suffix picks trim
                // and anything else picks the filter.
                if (mediaFiles[0].photoUri.endsWith(".mp4")) {
                    val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
                    frameLayout.visibility = View.VISIBLE
                    val trimVideoFragment = TrimVideoFragment()
                    val bundle = Bundle()
                    bundle.putString("VIDEO_PATH", mediaFiles[0].photoUri)
                    trimVideoFragment.arguments = bundle

                    replaceFragment(
                        this@CameraStoriesActivity,
                        trimVideoFragment, com.dalnebex.litt.R.id.frameLayout, "Trim Video Fragment", true
                    )

                } else {
                    filterFragment = FilterFragment(mediaFiles[0].photoUri)
                    val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
                    frameLayout.visibility = View.VISIBLE
                    replaceFragment(
                        this@CameraStoriesActivity,
                        filterFragment!!, com.dalnebex.litt.R.id.frameLayout, "Filter Fragment", true
                    )
                }

            }

            // Expects the trimmed video path and a cover image path in the extras. Upload goes
            // into the overlay if it is visible and into the main container otherwise, with no
            // back-stack entry.
            if (requestCode == 11 && data != null) {
                val videoFile = data.getStringExtra(PrefConstants.PREF_VID_TRIM)

                val coverImage = data.getStringExtra(PrefConstants.PREF_VID_COVER_IMAGE)

                val uploadStoriesFragment = UploadStoriesFragment(videoFile!!, coverImage)

                val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
                val containerId = if(frameLayout.visibility == View.VISIBLE) com.dalnebex.litt.R.id.frameLayout else R.id.fragment_container
                replaceFragment(this, uploadStoriesFragment, containerId, "Upload Fragment", false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Codes 10 and 20 keep the two permission requests apart in onRequestPermissionsResult. The
     * storage set is a subset of the full set.
     */
    companion object {
        val REQUIRED_PERMISSIONS =
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
        val STORAGE_PERMISSIONS =
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        const val STORAGE_PERMISSIONS_REQUEST_CODE = 20
        const val REQUEST_CODE_PERMISSIONS = 10
    }

    /**
     * Uses the same container rule as the code 11 result: the overlay when visible, as after a
     * capture or pick, and otherwise the main container, where the share flow places trim.
     */
    override fun onVideoTrimCompletion(videoPath: String, coverImagePath: String) {
        uploadFragment = UploadStoriesFragment(videoPath, coverImagePath)
        val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
        val containerId = if(frameLayout.visibility == View.VISIBLE) com.dalnebex.litt.R.id.frameLayout else R.id.fragment_container
        replaceFragment(this, uploadFragment!!, containerId, "Upload Fragment", false)
    }

    /**
     * A cancelled trim finishes the whole activity through onBackPressed, not just the trim
     * screen.
     */
    override fun onVideoTrimCancel() {
        onBackPressed()
    }
}
