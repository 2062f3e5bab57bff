/*
 * Hosts the app's main screen: one fragment container with an expandable navigation button, and
 * routes each way in to it, whether a launch, a push payload, a shared image, a Firebase Dynamic
 * Link or a new intent. onCreate runs checkIfLoggedIn, which either hands off to LoginActivity or
 * wires the nav button, the fragment lifecycle callbacks and the dashboard, then connects to
 * SendBird and, one second later, asks for the Solbedex permissions and checks the camera flag.
 * Navigation goes through setCurrent, addFragment and the navTo helpers, which write
 * currentFragmentTag; onFragmentResumed also updates it, and onBackPressed and the nav handlers
 * read it. The typeSib, voucher and Dynamic Link data are taken off the intent after use, because
 * onResume reads the intent again on every resume.
 */
package com.dalnebex.modules.home

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton
import com.fangxu.allangleexpandablebutton.ButtonData
import com.fangxu.allangleexpandablebutton.ButtonEventListener
import com.solbedex.managers.SolbedexDataManager
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.dalnebex.App
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.core.ui.AbsBaseFragment
import com.dalnebex.core.utils.CanSetTitle
import com.dalnebex.core.utils.addFragment
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.replaceFragment
import com.dalnebex.core.utils.visible
import com.dalnebex.core.utils.PrefHelper
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.Comment
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.models.entities.Value
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.modules.brag.BragDetailFragment
import com.dalnebex.modules.brag.BragEditFragment
import com.dalnebex.modules.camera.CameraActivity
import com.dalnebex.modules.chat.ConnectionSendBirdManager
import com.dalnebex.modules.comments.CommentsFragment
import com.dalnebex.modules.comments.NestedCommentsFragment
import com.dalnebex.modules.dashboard.PostsFragment
import com.dalnebex.modules.dashboard.TagResultFragment
import com.dalnebex.modules.follower_likes.LikesUserFragment
import com.dalnebex.modules.follower_likes.UserListFragment
import com.dalnebex.modules.follower_likes.ViewedBragListFragment
import com.dalnebex.modules.solbedex.SolbeDexManagerCallback
import com.dalnebex.modules.solbedex.SolbedexManager
import com.dalnebex.modules.solbedex.SolbedexService
import com.dalnebex.modules.gift.GiftActivity
import com.dalnebex.modules.login.LoginActivity
import com.dalnebex.modules.menu.LittMenu
import com.dalnebex.modules.notification.NotificationsFragment
import com.dalnebex.modules.notification.TransactionsActivity
import com.dalnebex.modules.profile.ProfileEditFragment
import com.dalnebex.modules.profile.ProfileFragment
import com.dalnebex.modules.qrcode.CaptureQR
import com.dalnebex.modules.search.SearchFragment
import com.dalnebex.modules.stories.StoriesActivity
import com.dalnebex.modules.wallet.WalletActivity
import com.dalnebex.responses.GetSettingResponse.GetSettingResponse
import com.dalnebex.utils.CheckVersionUtility
import com.dalnebex.utils.FileUtils
import com.dalnebex.utils.PrefrenceUtil
import com.dalnebex.utils.PushUtils
import com.picker.gallery.view.ImagePickerActivity
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User

import dagger.android.AndroidInjection

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.leolin.shortcutbadger.ShortcutBadger

import org.json.JSONObject

import pl.droidsonroids.gif.GifDrawable

import retrofit.Callback
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.mime.TypedByteArray

class HomeActivity : AppCompatActivity(), CanSetTitle {

    /**
     * userId, userAge and userGender are each read once, on first access, from the injected
     * preferences, with an empty string for a missing key, so later changes to the stored values
     * are not seen. Their first use is in the Solbedex permission flow, which runs after injection
     * in onCreate.
     */
    private val userId by lazy {
        preferences.getString("user_id","")?:""
    }
    private val userAge by lazy {
        preferences.getString("age","")?:""
    }
    private val userGender by lazy {
        preferences.getString("gender","")?:""
    }
    /**
     * Counts calls to navToHome. navToHome resets it to 0 only when it rebuilds the dashboard, so
     * it also rises while the dashboard is already showing.
     */
    var CLICK_HOME_COUNT = 0
    lateinit var anim: ObjectAnimator

    /**
     * Set by onNotification when a "pulse" broadcast arrives, and cleared when the notifications
     * item (index 2) of the nav button is tapped.
     */
    var animOn = false
    /** FRAGMENTS **/
    lateinit var dashboardFragment: PostsFragment
    /**
     * Push payload parsed from the "custom_data" extra in checkIfLoggedIn. onCreate hands it to
     * checkNotifcation, and push types 37, 38, 39 and 41 read it back to build the Value they
     * open. onNewIntent overwrites it from PREF_NOT_DETAIL.
     */
    var json: JSONObject? = null
    var littMenu: LittMenu? = null
    /**
     * notificationFragment, profileFragment and searchFragment stay uninitialised until their nav
     * item is first tapped; the navTo helpers check isInitialized and then reuse the same instance
     * on later taps.
     */
    lateinit var notificationFragment: NotificationsFragment
    @Inject
    lateinit var preferences: SharedPreferences
    lateinit var profileFragment: ProfileFragment
    lateinit var reddot: ImageView
    lateinit var searchFragment: SearchFragment
    /**
     * Injected, and set on each RestAdapter built in this activity, so it runs on every request
     * they send.
     */
    @Inject
    lateinit var userAgentInterceptor: RequestInterceptor
    /**
     * Assigned in checkIfLoggedIn, and only for a logged-in user; onResume, the push routing and
     * the deep link handlers all touch it and expect that assignment to have happened.
     */
    lateinit var xbutton: AllAngleExpandableButton
    companion object {
        /**
         * Name of a boolean extra; when onNewIntent sees it set, each attached PostsFragment is
         * asked to refresh its feed when it next resumes.
         */
        const val REQUEST_FEED_REFRESH = "REQUEST_FEED_REFRESH"
    }
    /**
     * Filled by handleDeepLink from a Dynamic Link. deepId holds the referral user id or the post
     * id, and deepUsername holds the value after it. deepId is also passed to LoginActivity when
     * no user is logged in.
     */
    private var deepId = ""
    private var deepUsername = ""
    /**
     * Scale holders for the nav button pulse; 1.2 means the button reaches 20 percent above its
     * normal size.
     */
    val scalex = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.2f)
    val scaley = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.2f)
    /**
     * Icons for the nav button, one per item. installButton0to180 reads indexes 0 to 6, and
     * setListener picks an action by the same index, so the order here and the when cases there
     * must change together.
     */
    internal var drawable = intArrayOf(R.drawable.flame_icon, R.drawable.tab_1, R.drawable.tab_2, R.drawable.tab_5, R.drawable.tab_3, R.drawable.tab_4, R.drawable.tab_6)

    /**
     * Request code for each CameraActivity start; onActivityResult receives it but takes no action
     * for it.
     */
    val RESULT_CAMERA_ACTIVITY = 1
    /**
     * Tag of the fragment taken as showing. setCurrent, addFragment, setAddFragment, goToDashboard
     * and the resume callback set it. The navTo helpers compare it to skip showing a screen that
     * is already current, and onBackPressed finishes the activity when it equals
     * tagDashboardFragment.
     */
    var currentFragmentTag = ""
    private val tagSearchFragment = "Search Fragment"
    /**
     * The value must stay equal to the literal "Dashboard Fragment" that onFragmentResumed writes,
     * or back presses on that state stop finishing the activity.
     */
    private val tagDashboardFragment = "Dashboard Fragment"
    private val tagNotificationFragment = "Notification Fragment"
    private val tagProfileFragment = "My Profile Fragment"

    /**
     * Receives local broadcasts. It is registered in checkIfLoggedIn with an IntentFilter for
     * "pulse" and unregistered in onDestroy. "pulse" starts the nav button animation; "nopulse"
     * restarts the activity through offNotification.
     */
    val broadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "pulse" -> {
                    onNotification()
                }
            }
            when (intent?.action) {
                "nopulse" -> {
                    offNotification()
                }
            }
        }
    }
    /**
     * Request code that lets onRequestPermissionsResult tell the Solbedex request apart from the
     * camera one.
     */
    private val SOLBEDEX_REQUEST_CODE_PERMISSIONS = 1021
    /**
     * From API 29, background location and activity recognition are separate runtime permissions,
     * so they are requested with fine location (from API 30 background location on its own, see
     * checkSolbeDexPermissions). Older versions need only fine location.
     */
    private val SOLBEDEX_REQUIRED_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.VIBRATE,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            "android.permission.ACTIVITY_RECOGNITION"
        )
    } else {
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * allCameraPermissionsGranted requires all four before CameraActivity opens from the nav
     * button.
     */
    private val REQUEST_CAMERA_CODE_PERMISSIONS = 10
    private val REQUIRED_CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        "android.permission.RECORD_AUDIO"
    )


    /**
     * Wraps the base context with ViewPump, so views this activity inflates pass through
     * ViewPump's interceptors.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
    /**
     * Order matters here. Injection must run before anything reads preferences, the lazy user
     * fields included. checkIfLoggedIn must run before checkNotifcation, because it is the step
     * that parses json from the intent. Failures in the routing steps are printed and dropped, so
     * the settings request below still runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        // Clears the launcher icon badge count each time the activity is created.
        ShortcutBadger.removeCount(applicationContext)


        setContentView(R.layout.activity_main_base)

        try {
            // Registers the Dynamic Link listeners and clears the intent's data at once; the
            // listeners themselves fire only after onCreate returns.
            handleDeepLink()
            checkIfLoggedIn()
            // A null json means the launching intent carried no parsable "custom_data".
            json?.let { checkNotifcation(it) }
            val intent = intent
            val type = intent.type
            // A share from another app with an image MIME type, for example "image/jpeg", goes to
            // the camera screen with the shared file.
            if (type != null && type.startsWith("image/")) {
                handleSendImage(intent)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        getSettingsRequest()
    }

    /**
     * Reads EXTRA_STREAM as a Uri and skips a missing extra or any other Parcelable. The Uri is
     * turned into a file path and passed to CameraActivity under PREF_NOTIFICATION.
     */
    private fun handleSendImage(intent: Intent) {
        (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let {
            openCameraExtrasActivity(FileUtils.getRealPathFromURI(it, this))
        }
    }

    /**
     * Routes a push payload by its "push_type" string, compared without case. Type 21 opens the
     * wallet and type 50 opens the store page. Every other type, a missing one included (optString
     * gives an empty string), first replaces the activity's intent with a fresh HomeActivity
     * intent carrying PREF_NOTIFICATION "true", then opens a profile, post, gift or transaction
     * screen if the type matches. Because the intent is replaced, onResume later reads the new one
     * and finds no typeSib to route a second time.
     */
    private fun checkNotifcation(dataJSON: JSONObject) {
        val notification_type = dataJSON.optString("push_type")
        if (notification_type.equals("21", true)) {
            //Wallet
            intent = Intent(applicationContext, WalletActivity::class.java)
            PrefHelper.defaultPrefs(this)
            startActivity(intent)
        } else if (notification_type.equals("50", true)) {
            //Update
            val appPackageName = packageName
            // Tries the Play Store app through the market scheme first; if no app handles it, the
            // ActivityNotFoundException leads to the same page opened in a browser.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        } else {
            intent = Intent(applicationContext, HomeActivity::class.java)
            intent.putExtra(PrefConstants.PREF_NOTIFICATION, "true")

            if (notification_type.equals("1", true) || notification_type.equals("35", true) || notification_type.equals("33", true) || notification_type.equals("34", true)) {
                // Builds the profile argument from the payload's user fields; optString yields an
                // empty string for any missing field.
                val data = UserProfileData(dataJSON.optString("user_id"), dataJSON.optString("username"), dataJSON.optString("profile_image_url"), "", 1)
                val fragment = ProfileFragment()
                val bundle = Bundle()
                bundle.putParcelable("userProfileData", data)
                fragment.arguments = bundle
                // checkIfLoggedIn has already shown the dashboard, so the profile is added on top
                // of it under the tag "Profile Fragment".
                addFragment(fragment, R.id.fragment_container, "Profile Fragment")
            } else if (notification_type.equals("51", true) ||
                notification_type.equals("45", true)||
                notification_type.equals("26", true)
                || notification_type.equals("2", true)
                || notification_type.equals("3", true)
                || notification_type.equals("4", true)
                || notification_type.equals("23", true)
                || notification_type.equals("25", true)) {
                val postJson = dataJSON.optJSONObject("brag")
                // Gson maps the brag object to Brag; when the result is null, brag?.let skips the
                // screen.
                val brag = Gson().fromJson(postJson.toString(), Brag::class.java)
                brag?.let {
                    val fragment = CommentsFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("brag", it)
                    fragment.arguments = bundle
                    this.addFragment(fragment, R.id.fragment_container, "Comment Fragment")
                    // The comment screen hides the nav button; the pre-attach callback also hides
                    // it for CommentsFragment.
                    xbutton!!.visibility = View.GONE
                }
            } else if (notification_type.equals("24", true)) {
                val postJson = dataJSON.optJSONObject("brag")
                val brag = Gson().fromJson(postJson.toString(), Brag::class.java)
                val postComment = dataJSON.optJSONObject("brag_comment")
                val comment = Gson().fromJson(postComment.toString(), Comment::class.java)
                brag?.let {
                    val fragment = CommentsFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("brag", it)
                    fragment.arguments = bundle
                    this
                        .addFragment(fragment, R.id.fragment_container, "Comment Fragment")
                    xbutton!!.visibility = View.GONE
                }
            }else if (notification_type.equals("7", true) || notification_type.equals("6", true)) {
                val voucerID = dataJSON.optString("user_voucher_id")
                if (voucerID != null) {
                    // The dashboard is shown first, so leaving GiftActivity lands on it.
                    navToHome()
                    val voucherIntent = Intent(this, GiftActivity::class.java)
                    voucherIntent.putExtra("user_voucher_id", voucerID)
                    startActivity(voucherIntent)
                    xbutton.visibility = View.GONE
                }
            } else if (notification_type.equals("37", true) || notification_type.equals("38", true)|| notification_type.equals("39", true) || notification_type.equals("41", true)) {
                // Turns the json field back into text and maps it to Value; in onCreate that field
                // holds the same object passed in as dataJSON.
                val detail = Gson().fromJson("$json", Value::class.java)
                if (detail != null) {
                    navToHome()
                    val transactionIntent = Intent(this, TransactionsActivity::class.java)
                    transactionIntent.putExtra(PrefConstants.PREF_NOT_DETAIL,detail)
                    startActivity(transactionIntent)
                    xbutton.visibility = View.GONE
                }

            }
        }
    }

    /**
     * A "gift_id" extra of any value plays the flame animation and shows the dashboard. The extra
     * stays on the intent.
     */
    private fun checkGifCodeIntent(intent: Intent) {
        intent.getStringExtra("gift_id")?.let {
            showFlameAnimation()
            navToHome()
        }
    }
    /**
     * The extra is removed before GiftActivity starts because onResume calls this on every resume;
     * without the removal, each return here would open GiftActivity again.
     */
    private fun checkVoucherIntentCode(intent: Intent) {
        intent.getStringExtra("user_voucher_id")?.let {
            intent.removeExtra("user_voucher_id")
            navToHome()
            val voucherIntent = Intent(this, GiftActivity::class.java)
            voucherIntent.putExtra("user_voucher_id", it)
            startActivity(voucherIntent)
        }
    }


    /**
     * Without a stored user_id, the user goes to LoginActivity and this activity finishes, though
     * onCreate still runs its remaining steps. With one, this parses the push payload, wires the
     * nav button, tracks fragments, shows the dashboard, connects to SendBird and schedules the
     * delayed permission checks.
     */
    fun checkIfLoggedIn() {
        val userId = preferences.getString("user_id", "")
        if (userId.isNullOrEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java).apply {
                putExtra(PrefConstants.PREF_DEEP_ID,deepId) })
            finish()
        } else {
            if (intent.extras != null) {
                intent.extras?.let { bundle ->
                    try {
                        // "custom_data" holds a JSON string. Bad JSON is printed and leaves json
                        // null, and onCreate then skips it.
                        val dataString = bundle.getString("custom_data")
                        if (dataString != null) {
                            json = JSONObject(dataString)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            /** Initialize layouts */
            xbutton = findViewById<View>(com.dalnebex.litt.R.id.xbottomNavigationView) as AllAngleExpandableButton

            try {
                // Builds the seven nav items, then attaches the click listener; a failure in
                // either is printed and the screen still loads.
                installButton0to180()

                setListener(xbutton)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, IntentFilter("pulse"))

            // The true argument makes these callbacks fire for child fragments too. They keep the
            // nav button in step with whichever fragment appears, so no fragment has to manage it
            // itself.
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    super.onFragmentPreAttached(fm, f, context)
                    // Detail screens hide the nav button as soon as they attach. Glide's
                    // SupportRequestManagerFragment is ignored because it has no UI. Every other
                    // fragment shows the button.
                    if (f is CommentsFragment || f is NestedCommentsFragment || f is LikesUserFragment || f is UserListFragment || f is ViewedBragListFragment || f is TagResultFragment|| f is BragDetailFragment || f is BragEditFragment || f is NestedCommentsFragment ) {
                        val xbutton = findViewById<View>(R.id.xbottomNavigationView) as AllAngleExpandableButton
                        xbutton.visibility = View.GONE

                    } else {
                        if (f is SupportRequestManagerFragment) {
                        } else {
                            val xbutton = findViewById<View>(R.id.xbottomNavigationView) as AllAngleExpandableButton
                            xbutton.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    // On start, only non-detail fragments show the button again, which covers a
                    // screen returning after a detail fragment is popped. ProfileEditFragment
                    // hides it when the "country_selected" preference equals "0".
                    if (f is CommentsFragment || f is NestedCommentsFragment || f is LikesUserFragment || f is UserListFragment || f is ViewedBragListFragment || f is TagResultFragment|| f is BragDetailFragment || f is BragEditFragment || f is SupportRequestManagerFragment) {
                    } else {
                        val xbutton = findViewById<View>(R.id.xbottomNavigationView) as AllAngleExpandableButton
                        xbutton.visibility = View.VISIBLE
                        if (f is ProfileEditFragment) {
                            if ((preferences.getString("country_selected", "") == "0")) {
                                val xbutton = findViewById<View>(R.id.xbottomNavigationView) as AllAngleExpandableButton
                                xbutton.visibility = View.GONE
                            }
                        }
                    }
                }

                // Records the tag of the last resumed fragment as the current one, skipping
                // Glide's fragment and untagged fragments. A fragment tagged
                // "SupportLifecycleFragmentImpl" is recorded as "Dashboard Fragment", so
                // onBackPressed then finishes the activity.
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    if (f !is SupportRequestManagerFragment) {
                        var tag = f.tag
                        if (tag != null) {
                            if (tag == "SupportLifecycleFragmentImpl") tag = "Dashboard Fragment"
                            currentFragmentTag = tag
                        }
                    }
                }
            }, true)

            /** Go to dashboard **/
            val isProfileEdit = PrefrenceUtil.getPrefrenceBoolean(this, PrefConstants.PREF_VID_COVER_IMAGE)
            // The dashboard is shown first. When the PREF_VID_COVER_IMAGE flag is set,
            // ProfileEditFragment is placed above it with a back stack entry, and the flag is
            // cleared so this happens only once.
            goToDashboard()
            if (isProfileEdit) {
                setCurrent(ProfileEditFragment(), "ProfileEditFragment", true)
                PrefrenceUtil.SavePrefrenceBoolean(this, PrefConstants.PREF_VID_COVER_IMAGE, false)
            }

            /** Call Seendbird login **/
            preferences.getString("user_id", "")?.let {
                // Logs in to SendBird with the stored user id, username and profile image, each
                // read with an empty-string default.
                connectToSendBird(it, preferences.getString("username", "")!!, preferences.getString("profile_image", "")!!)
            }
            /** Geo Moby permissions **/
            GlobalScope.launch(Dispatchers.Main) {
                // Runs on the main thread one second after start-up. delay suspends rather than
                // blocks, so the dashboard can draw first.
                delay(1000)
                checkSolbeDexPermissions()
                checkForCamera()
                checkNavDest()
            }
            // Gift and voucher extras from the launching intent are handled last, after the
            // dashboard exists, since both navigate to it.
            checkGifCodeIntent(intent)
            checkVoucherIntentCode(intent)
        }
    }

    /**
     * Posts a "check-gift" notification for the given user and gift, with the stored access token.
     * A "success" status plays the flame animation; any other status shows the server's message in
     * a non-cancelable dialog with an ok button. Network failures show the internet message, and
     * other failures show the error text.
     */
    fun sendGiftCheck(id: String, giftId: String) {
        val data = Data(null)
        data.user_id = id
        data.gift_id = giftId
        val notification = OpenNotification(data, "check-gift")
        // A new RestAdapter is built on each call, with the injected user-agent interceptor
        // applied to its requests.
        val adapter = RestAdapter.Builder()
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.social-app.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()
        adapter.create(RetrofitApi::class.java).postCheckGift(
            preferences.getString("access_token",""),notification, object : Callback<retrofit.client.Response> {
                override fun failure(error: RetrofitError) {
                    if (error.kind == RetrofitError.Kind.NETWORK) Toast.makeText(this@HomeActivity, getString(R.string.internet_msg), Toast.LENGTH_LONG).show() else Toast.makeText(this@HomeActivity, error.message, Toast.LENGTH_LONG).show()
                }

                override fun success(user: retrofit.client.Response, response: retrofit.client.Response) {
                    // The raw body bytes are read as JSON text; a parse error is printed and
                    // nothing is shown.
                    val json = String((response.body as TypedByteArray).bytes)
                    try {
                        val jsonObject = JSONObject(json)
                        val status = jsonObject.optString("status")
                        val msg = jsonObject.optString("message")
                        when (status) {
                            "success" -> {
                                showFlameAnimation()
                            }
                            else -> {
                                val builder = AlertDialog.Builder(this@HomeActivity)
                                builder.setMessage(msg)
                                    .setCancelable(false)
                                    .setPositiveButton("ok") { dialog, _ -> dialog.dismiss() }
                                val alert = builder.create()
                                alert.show()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
    /**
     * Opens CameraActivity whenever App.instance.for_camera is not empty, with isStory cleared.
     * Runs on every onResume and once from the delayed start-up block.
     */
    private fun checkForCamera() {
        if (App.instance.for_camera!="") {
            PrefConstants.isStory = false
            val cintent = Intent(this, CameraActivity::class.java)
            startActivity(cintent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The push is routed below by its "type", so onResume doesn't route its typeSib again.
        intent?.removeExtra("typeSib")
        // setIntent makes the new intent the one onResume reads next, so the voucher, typeSib and
        // Dynamic Link handling there see it.
        setIntent(intent)

        // Each attached PostsFragment (the dashboard) is asked to refresh when it next resumes.
        if (intent != null && intent.getBooleanExtra(REQUEST_FEED_REFRESH, false)) {
            for (fragment in supportFragmentManager.fragments)
                (fragment as? PostsFragment)?.requestFeedRefreshOnResume()
        }

        if (intent != null) {
            checkGifCodeIntent(intent)
            checkVoucherIntentCode(intent)
        }


        // Without a "type" extra, the profile in "other_profile", if present, replaces the current
        // screen without a back stack entry. Types 1, 35, 33 and 34 and the post types route as
        // onResume routes typeSib. Types 37, 38, 39 and 41 also open TransactionsActivity from
        // PREF_NOT_DETAIL. Unknown types do nothing.
        when (intent?.extras?.getString("type")) {
            null -> {
                intent?.getParcelableExtra<UserProfileData>("other_profile")?.let {
                    val fragment = ProfileFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("userProfileData", UserProfileData(it.user_id, it.username, it.user_image, "", 1))
                    fragment.arguments = bundle
                    setCurrent(fragment, "profile", false)
                }
            }
            else -> {
                when (intent?.extras?.getString("type")) {
                    "1", "35", "33", "34" -> {
                        intent?.let {
                            goToNotificationProfileFragment(it)
                        }
                    }
                    "26", "25","24", "23", "4", "3", "2", "45", "51" -> {

                        intent?.let {
                            goToNotificationPostFragment(it)
                        }

                    }
                    "50" -> {
                        //update
                        val appPackageName = packageName
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$appPackageName")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "https://play.google.com/store/apps/details?id=$appPackageName"
                                    )
                                )
                            )
                        }
                    }
                    "37", "38", "39","41" -> {
                        // PREF_NOT_DETAIL holds a JSON string. It replaces the json field, and
                        // Gson maps it to the Value handed to TransactionsActivity.
                        json = JSONObject(intent?.getStringExtra(PrefConstants.PREF_NOT_DETAIL))
                        val detail = Gson().fromJson("$json", Value::class.java)
                        if (detail != null) {
                            navToHome()
                            val transactionIntent = Intent(this, TransactionsActivity::class.java)
                            transactionIntent.putExtra(PrefConstants.PREF_NOT_DETAIL,detail)
                            startActivity(transactionIntent)
                            xbutton.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the profile named by the "other_profile" extra on top of the current screen; nothing
     * happens without that extra.
     */
    fun goToNotificationProfileFragment(intent: Intent) {
        intent?.getParcelableExtra<UserProfileData>("other_profile")?.let {
            val fragment = ProfileFragment()
            val bundle = Bundle()
            bundle.putParcelable("userProfileData", UserProfileData(it.user_id, it.username, it.user_image, "",1))
            fragment.arguments = bundle
            addFragment(fragment, R.id.fragment_container, "Profile Fragment")
        }
    }

    /**
     * Profile opened from a referral link. Only the id and nickname are known, so the image fields
     * stay empty.
     */
    fun goTodeepLinkProfileFragment(id: String, userNickname: String) {
            val fragment = ProfileFragment()
            val bundle = Bundle()
        bundle.putParcelable("userProfileData", UserProfileData(id, userNickname,"","",1))
            fragment.arguments = bundle
            addFragment(fragment, R.id.fragment_container, "Profile Fragment")
    }

    /**
     * A brag whose feed_type is "Story" opens StoriesActivity. Any other brag replaces the current
     * screen with its comment screen, with a back stack entry.
     */
    fun goToNotificationPostFragment(intent: Intent) {
        intent?.getParcelableExtra<Brag>("brag")?.let {
                if (it.feed_type == "Story") {
                    startActivity(Intent(this, StoriesActivity::class.java))
                } else {
                    setCurrent( CommentsFragment()
                                .apply {
                                    arguments = Bundle().apply { putParcelable("brag", it) }
                                },
                        "Comment Fragment"
                    )
                }
        }
    }
    fun goToPostDeepLinkFragment(deepId: String, userId: String) {
        // The Brag carries only deepId in its second argument and userId in its ninth; every other
        // field is empty, zero or null.
        val brag: Brag? = Brag(
            0L,
            deepId,
            "",
            "",
            "",
            "",
            "",
            0,
            userId,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            null, null, null, null, null, null, null, null, null, 0, null,
            null
        )

        addFragment(
            CommentsFragment()
                .apply {
                    arguments = Bundle().apply { putParcelable("brag", brag) }
                },
            R.id.fragment_container,
            "Profile Fragment"
        )
    }

    /**
     * The GIF is decoded before the coroutine starts. The coroutine shows the flame container,
     * plays the sound alongside the animation for 4000 ms, then stops and releases the player and
     * clears the container. delay suspends, so the UI keeps responding during those four seconds.
     */
    private  fun showFlameAnimation() {
        val gifFromResource = GifDrawable(resources, R.raw.litt_gift)
        GlobalScope.launch(Dispatchers.Main) {
            findViewById<FrameLayout>(R.id.flame_containerHome).visible()
            val animationView = layoutInflater.inflate(R.layout.flame_layout, null)
            findViewById<FrameLayout>(R.id.flame_containerHome).addView(animationView)
            val imageView = animationView.findViewById<ImageView>(com.dalnebex.litt.R.id.gifImage)
            val mediaPlayer = MediaPlayer.create(this@HomeActivity, R.raw.litt_ani_with_coins_audio)
            imageView.setImageDrawable(gifFromResource)
            mediaPlayer.start()
            delay(4000)
            mediaPlayer.stop()
            mediaPlayer.release()
            imageView.gone()
            findViewById<FrameLayout>(R.id.flame_containerHome).gone()
            findViewById<FrameLayout>(R.id.flame_containerHome).removeAllViews()
        }
    }

    /** Builds the items of the expandable navigation button **/
    private fun installButton0to180() {
        // Seven items, indexes 0 to 6, all in the primary colour, so drawable and colors must each
        // hold at least seven entries. If building them fails, the listener is still attached.
        try {
            val buttonDatas = java.util.ArrayList<ButtonData>()
            val colors = intArrayOf(
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary
            )
            for (i in 0..6) {
                val buttonData = ButtonData.buildIconButton(this, drawable[i], 10F)
                buttonData.setBackgroundColorId(this, colors[i])
                buttonDatas.add(buttonData)
            }
            xbutton.setButtonDatas(buttonDatas)
        } catch (e: Exception) {
            e.printStackTrace()
            setListener(xbutton)
        }
    }

    /** Set bottom navigation listener */
    private fun setListener(x: AllAngleExpandableButton) {
        // Maps item indexes to screens: 1 profile, 2 notifications, 3 QR scan, 4 camera (after the
        // permission check), 5 search and 6 dashboard; 0 does nothing. Index 6 clears
        // currentFragmentTag first, so navToHome passes its tag check and shows the dashboard
        // again even when it is current.
        try {
            x.setButtonEventListener(object : ButtonEventListener {
                override fun onButtonClicked(index: Int) {
                    when (index) {
                        0 -> {
                        }
                        1 -> {
                            navToProfile()
                        }
                        2 -> {
                            // Tapping notifications ends the pulse state set by onNotification;
                            // the screen opens either way.
                            if (animOn) {
                                animOn = false
                                navToNotification()
                            } else {
                                navToNotification()
                            }
                        }
                        3 -> {
                            navToQr()
                        }
                        4 -> {
                            checkCameraActivityPermissions()
                        }
                        5 -> {
                            navToSearch()
                        }
                        6 -> {
                            currentFragmentTag = ""
                            navToHome()
                        }
                    }
                }

                override fun onCollapse() {}

                override fun onExpand() {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openCameraActivity() {
        val cintent = Intent(this.applicationContext, CameraActivity::class.java)
        // The result comes back to onActivityResult under RESULT_CAMERA_ACTIVITY.
        startActivityForResult(cintent, RESULT_CAMERA_ACTIVITY)
    }

    /**
     * Like openCameraActivity, but passes the shared image's file path to CameraActivity under
     * PREF_NOTIFICATION.
     */
    private fun openCameraExtrasActivity(uri: String) {
        val cintent = Intent(this.applicationContext, CameraActivity::class.java).apply {
            putExtra(PrefConstants.PREF_NOTIFICATION,uri)
        }
        startActivityForResult(cintent, RESULT_CAMERA_ACTIVITY)
    }

    /** Check Camera activity required permissions **/
    private fun checkCameraActivityPermissions() {
        // With all four camera permissions granted, CameraActivity opens at once as a non-story
        // capture. Otherwise they are requested, and onRequestPermissionsResult opens the camera
        // once all are granted.
        if (allCameraPermissionsGranted()) {
            PrefConstants.isStory = false
            val cintent = Intent(this.applicationContext, CameraActivity::class.java)
            startActivityForResult(cintent,RESULT_CAMERA_ACTIVITY)
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_CAMERA_PERMISSIONS, REQUEST_CAMERA_CODE_PERMISSIONS)
        }
    }

    /**
     * Restarts this activity: it finishes, then starts a new instance from the same intent.
     */
    fun offNotification() {
        val intent = intent
        finish()
        startActivity(intent)
    }
    //Image Picker code

    fun imagePicker() {
        // Opens the gallery picker limited to one image and one video.
        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.putExtra("IMAGES_LIMIT", 1)
        intent.putExtra("VIDEOS_LIMIT", 1)
        startActivity(intent)
    }

    /**
     * Marks notifications as the app's next destination and pulses the nav button. With
     * repeatCount 5 and REVERSE, the started animator makes six passes of 1500 ms each, up to 1.2
     * and back, so about 9 seconds, ending at normal size.
     */
    fun onNotification() {
        try {
            App.instance.nav_dest = "notification"
            animOn = true
            anim = ObjectAnimator.ofPropertyValuesHolder(xbutton, scalex, scaley)
            val scalex = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.2f)
            val scaley = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.2f)
            val anim = ObjectAnimator.ofPropertyValuesHolder(xbutton, scalex, scaley)
            anim.repeatCount = 5
            anim.repeatMode = ObjectAnimator.REVERSE
            anim.duration = 1500
            anim.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showToast(msg: String) {
        // Short toast centred on the screen.
        val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Permission state is checked again; grantResults only tells whether a further request is due.
     * A partial grant starts nothing, and the user has to trigger the flow again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == SOLBEDEX_REQUEST_CODE_PERMISSIONS) {
            if (allSolbedexPermissionsGranted()) {
                startSolbeDex(userId, userAge, userGender)
            } else if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // Everything asked for was granted, but background location is still to ask for.
                checkSolbeDexPermissions()
            }
        } else if (requestCode == REQUEST_CAMERA_CODE_PERMISSIONS) {
            // The camera opens only when every camera permission is now granted; otherwise the tap
            // has no further effect.
            if (allCameraPermissionsGranted()) {
                openCameraActivity()
            }
        }
    }




    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in checkIfLoggedIn.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
    }

    /**
     * True only when every permission in the list for this API level is granted; the first one not
     * granted returns false.
     */
    private fun allSolbedexPermissionsGranted(): Boolean {
        for (permission in SOLBEDEX_REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(baseContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
    /**
     * Same check over REQUIRED_CAMERA_PERMISSIONS.
     */
    private fun allCameraPermissionsGranted(): Boolean {
        for (permission in REQUIRED_CAMERA_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(baseContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun checkSolbeDexPermissions() {
        if (allSolbedexPermissionsGranted()) {
            startSolbeDex(userId, userAge, userGender)
        } else {
            // The request is asynchronous. Solbedex starts from onRequestPermissionsResult once
            // everything is granted. From Android 11 the system ignores a request that holds
            // background location with the others, so it is asked for alone, after them.
            val missing = SOLBEDEX_REQUIRED_PERMISSIONS.filter { ContextCompat.checkSelfPermission(baseContext, it) != PackageManager.PERMISSION_GRANTED }
            // Worked case on Android 11 with nothing granted: missing holds four permissions, so
            // background location is dropped and three are asked for. Once those are granted,
            // onRequestPermissionsResult calls back here; missing is now only background location,
            // size 1, so it is asked for alone. On Android 10, all missing permissions go in one
            // request.
            val asked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && missing.size > 1) missing - Manifest.permission.ACCESS_BACKGROUND_LOCATION else missing
            ActivityCompat.requestPermissions(this, asked.toTypedArray(), SOLBEDEX_REQUEST_CODE_PERMISSIONS)
            allSolbedexPermissionsGranted()
        }
    }

    /**
     * Turns scanning on in the shared data manager, starts SolbedexManager with the user's id, age
     * and gender, sets the listener, and starts SolbedexService. ContextCompat calls
     * startForegroundService from API 26 and startService before that.
     */
    private fun startSolbeDex(userId:String,age:String,gender:String) {
        val solbeDexManagerListener = SolbeDexListener()
        val solbedexDataManager = SolbedexDataManager.getInstance()
        solbedexDataManager.setScanning(true)
        SolbedexManager.start(userId,age,gender)
        SolbedexManager.setDelegate(solbeDexManagerListener)
        val serviceIntent = Intent(this, SolbedexService::class.java)
        ContextCompat.startForegroundService(this, serviceIntent)
    }

    /**
     * A new PostsFragment (the dashboard) is created on every call and shown without back stack.
     */
    private fun goToDashboard() {
        dashboardFragment = PostsFragment()
        currentFragmentTag = tagDashboardFragment
        replaceFragment(dashboardFragment, R.id.fragment_container, tagDashboardFragment, false)
        FileUtils.hideKeyboard(this)
    }
    /**
     * Replaces the container's content and shows the nav button, except for the tag
     * "GroupChatFragment", which hides it. The keyboard is closed after each switch.
     */
    fun setCurrent(fragment: AbsBaseFragment, tag: String, shouldAddToBackStack: Boolean = true) {
        currentFragmentTag = tag
        replaceFragment(fragment, R.id.fragment_container, tag, shouldAddToBackStack)
        if (currentFragmentTag==("GroupChatFragment")){
            xbutton!!.visibility = View.GONE
        }
        else {
            xbutton!!.visibility = View.VISIBLE
        }
        FileUtils.hideKeyboard(this)
    }

    /**
     * Adds the fragment on top of the current one rather than replacing it. The three-argument
     * call inside resolves to the addFragment extension, not to this method.
     */
    fun addFragment(fragment: AbsBaseFragment, tag: String) {
        currentFragmentTag = tag
        addFragment(fragment, R.id.fragment_container, tag)
        FileUtils.hideKeyboard(this)
    }
    /**
     * Like setCurrent, but leaves the nav button's visibility unchanged.
     */
    fun setAddFragment(fragment: AbsBaseFragment, tag: String, shouldAddToBackStack: Boolean = true) {
        currentFragmentTag = tag
        replaceFragment(fragment, R.id.fragment_container, tag, shouldAddToBackStack)
        FileUtils.hideKeyboard(this)
    }

    /**
     * Hides the action bar and the feed toolbar before showing the profile. The fragment is built
     * once with the signed-in user's id, username, image and the isFromHomeActivity flag, then
     * reused.
     */
    private fun navToProfile() {
        try {
            supportActionBar?.hide()
            val mToolbar = findViewById<Toolbar>(R.id.toolbar_feed)
            mToolbar.visibility = View.GONE
            if (currentFragmentTag != tagProfileFragment) {
                if (!this::profileFragment.isInitialized) {
                    profileFragment = ProfileFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("userProfileData", UserProfileData(preferences.getString("user_id", ""), preferences.getString("username", ""), preferences.getString("profile_image", ""), "", 1))
                    bundle.putBoolean("isFromHomeActivity",true)
                    profileFragment.arguments = bundle
                }
                setCurrent(profileFragment, tagProfileFragment, true)
            }
        }catch (e : Exception){
            e.stackTrace
        }
    }
    private fun navToNotification() {
        // Reuses one NotificationsFragment; a tap while it is current does nothing.
        if (currentFragmentTag != tagNotificationFragment) {
            if (!this::notificationFragment.isInitialized)
                notificationFragment = NotificationsFragment()
            setCurrent(notificationFragment, tagNotificationFragment, true)
        }
    }

    private fun navToSearch() {
        // Reuses one SearchFragment; a tap while it is current does nothing.
        if (currentFragmentTag != tagSearchFragment) {
            if (!this::searchFragment.isInitialized)
                searchFragment = SearchFragment()
            setCurrent(searchFragment, tagSearchFragment,true)
        }
    }

    /**
     * Worked case from the profile screen: the first call raises the count to 1 and shows the
     * existing dashboard fragment again. A later call that brings the count to 2 builds a fresh
     * PostsFragment through goToDashboard and resets the count to 0. Calls made while the
     * dashboard is current still raise the count.
     */
    fun navToHome() {
        CLICK_HOME_COUNT++
        if (currentFragmentTag != tagDashboardFragment) {
            if (!this::dashboardFragment.isInitialized) {
                dashboardFragment = PostsFragment()
                currentFragmentTag = tagDashboardFragment
            }
            if (CLICK_HOME_COUNT >= 2) {
                goToDashboard()
                CLICK_HOME_COUNT = 0
            } else {
                setCurrent(dashboardFragment, tagDashboardFragment, false)
            }
        }
    }


    /**
     * Starts a ZXing scan of any barcode format through CaptureQR, on camera 0, with no beep and
     * no saved image; the scanned text arrives in onActivityResult.
     */
    private fun navToQr() {
        val intentIntegrator = IntentIntegrator(this)
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
        intentIntegrator.setCaptureActivity(CaptureQR::class.java)
        intentIntegrator.setCameraId(0)
        intentIntegrator.setBeepEnabled(false)
        intentIntegrator.setBarcodeImageEnabled(false)
        intentIntegrator.initiateScan()
    }

    /**
     * Every result, camera results included, is passed to the scan parser. The scanned contents go
     * to openWebPage, and any exception in this block is caught and dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_CAMERA_ACTIVITY) {}
        var result: IntentResult? = null
        try {
            result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            val url = result.contents
            openWebPage(url, this)
        } catch (e: Exception) {
            val error = e.localizedMessage
        }
    }

    fun openWebPage(url: String, context: Context) {
        var webpage = Uri.parse(url)
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            webpage = Uri.parse("http://$url")
        }
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        if (intent.resolveActivity(context.packageManager) != null) {
            ContextCompat.startActivity(context, intent, null)
        } else {
            Toast.makeText(context, "Invalid...Please use valid QR Code", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        // On the dashboard, back closes the activity instead of popping the back stack; elsewhere
        // the default back handling runs.
        if (currentFragmentTag == tagDashboardFragment) {
            finish()
        } else super.onBackPressed()
    }

    override fun onResume() {
        // Shows the nav button when the dashboard is current, routes a typeSib push once, then
        // checks voucher extras and Dynamic Links again. Any exception inside is printed and
        // dropped.
        try {
            if (currentFragmentTag==tagDashboardFragment){
                xbutton.visibility = View.VISIBLE
            }
            super.onResume()
            hideSoftKeyboard()
            checkForCamera()
            val extras = intent.extras
            extras?.let {
                // typeSib is taken off the intent, so a push opens its screen once, not on every
                // resume.
                val notification_type = it.getString("typeSib")
                getIntent().removeExtra("typeSib")
                notification_type?.let {
                    // Types 1, 35, 33 and 34 open the profile from "other_profile"; the post types
                    // open the brag from "brag"; 50 opens the store page; any other value does
                    // nothing.
                    if (it.equals("1", true)  || it.equals("35", true) || it.equals("33", true) || it.equals("34", true)) {
                        val intent = getIntent()
                        intent?.let {
                            goToNotificationProfileFragment(it)
                        }
                    } else if (it.equals("51", true) ||
                        it.equals("45", true)||
                        it.equals("26", true)
                        || it.equals("2", true)
                        || it.equals("3", true)
                        || it.equals("4", true)
                        || it.equals("23", true)
                        || it.equals("24", true)
                        || it.equals("25", true)
                    ) {
                        val intent = getIntent()
                        intent?.let {
                            goToNotificationPostFragment(it)
                        }
                    } else if (it.equals("50", true)) {
                        //update
                        val appPackageName = packageName
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$appPackageName")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "https://play.google.com/store/apps/details?id=$appPackageName"
                                    )
                                )
                            )
                        }
                    } else {}
                }
            }
            // Voucher extras and Dynamic Links are checked on every resume, and each clears its
            // own data, so each one acts once.
            val intent = getIntent()
            checkVoucherIntentCode(intent)
            handleDeepLink()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Calls each registered listener with the user id and follow state. An exception from one
     * listener stops the loop for the rest, and it is printed.
     */
    fun notifyUserFollowStatus(userId: String, isFollowed: Int) {
        try {
            for (listener in userFollowStatusListeners) {
                listener.onUserFollowStatusChanged(userId, isFollowed)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * On a connection error, shows the SendBird code and message and stops. On success, it pushes
     * the nickname and profile image, registers the push token and stores is_vip as user metadata,
     * for example the int 1 as the string "1". The metadata result is not checked.
     */
    private fun connectToSendBird(userId: String, userNickname: String, urlProfile: String) {
        ConnectionSendBirdManager.login(userId, object : SendBird.ConnectHandler {
            override fun onConnected(user: User?, e: SendBirdException?) {
                if (e != null) {
                    Toast.makeText(this@HomeActivity, "${e.code}: ${e.message}", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    updateCurrentUserInfo(userNickname, urlProfile)
                    updateCurrentUserPushToken()
                    val data: MutableMap<String, String> = HashMap()
                    data.put("is_vip", "${preferences.getInt("is_vip", 0)}")
                    user?.updateMetaData(data, User.MetaDataHandler { _, _ -> })
                }
            }
        })
    }

    private fun updateCurrentUserPushToken() {
        PushUtils.registerPushTokenForCurrentUser(this, null)
    }

    /**
     * An error shows as a toast with its code and message; success needs no further step.
     */
    private fun updateCurrentUserInfo(userNickname: String, urlProfile: String) {
        SendBird.updateCurrentUserInfo(userNickname, urlProfile, object : SendBird.UserInfoUpdateHandler {
            override fun onUpdated(e: SendBirdException?) {
                if (e != null) {
                    Toast.makeText(this@HomeActivity, "${e.code}:${e.message}", Toast.LENGTH_SHORT).show()
                    return
                } else {
                }
            }
        })
    }

    /*DELEGATES */
    interface UserFollowStatusListener {
        /**
         * Called by notifyUserFollowStatus with the user id and the isFollowed value it was given.
         */
        fun onUserFollowStatusChanged(userId: String, isFollowed: Int)
    }

    /**
     * A set, so registering the same listener twice keeps one entry and gives one call per notify.
     */
    private var userFollowStatusListeners = mutableSetOf<UserFollowStatusListener>()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Inflates litt_menu; returning true shows it.
        menuInflater.inflate(R.menu.litt_menu, menu)
        return true

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // action_settings is reported as handled without doing anything; every other item returns
        // false, so the default handling applies.
        val id: Int = item.itemId
        if (id == R.id.action_settings) {
            return true
        }

        return false
    }

    fun hideSoftKeyboard() {
        // Does nothing when no view has focus.
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    fun showSoftKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first, since showSoftInput acts on the focused view.
        view.requestFocus()
        imm.showSoftInput(view, 0)
    }

    // get setting request
    private fun getSettingsRequest() {
        // Fetches app settings at the end of onCreate, whether or not the user is logged in. When
        // the status equals PREF_STATUS_TRUE, the Android latest and minimum supported versions go
        // to CheckVersionUtility.doVersionCheck. Other statuses toast the message, and missing
        // fields are caught by the try.
        val adapter = RestAdapter.Builder()
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.social-app.example/")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()
        adapter.create(RetrofitApi::class.java).getSettings( object : Callback<GetSettingResponse> {
            override fun failure(error: RetrofitError) {
                if (error.kind == RetrofitError.Kind.NETWORK) Toast.makeText(this@HomeActivity, R.string.internet_msg, Toast.LENGTH_LONG).show() else Toast.makeText(
                    this@HomeActivity, error.message, Toast.LENGTH_LONG).show()
            }

            override fun success(user: GetSettingResponse, response: retrofit.client.Response) {
                try {
                    when (user.status) {
                        PrefConstants.PREF_STATUS_TRUE -> {
                            val context = this@HomeActivity
                            CheckVersionUtility.doVersionCheck(context,user.data.android.latestVersion,user.data.android.minSupportVersion)
                        }
                        else -> {
                            Toast.makeText(this@HomeActivity, user.message, Toast.LENGTH_LONG).show()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * A listener stays in the set until unregister removes it.
     */
    fun register(listener: UserFollowStatusListener) {
        userFollowStatusListeners.add(listener)
    }

    fun unregister(listener: UserFollowStatusListener) {
        userFollowStatusListeners.remove(listener)
    }

    /**
     * Resolves a Firebase Dynamic Link from the current intent. It runs from onCreate and again on
     * every onResume; the link is then taken off the intent (its type stays), so each link opens
     * once. The listeners are activity-scoped, so they run on the main thread after onCreate
     * returns and are dropped once the activity stops.
     */
    fun handleDeepLink(){
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this, object : OnSuccessListener<PendingDynamicLinkData> {
                override fun onSuccess(pendingDynamicLinkData: PendingDynamicLinkData?) {
                    val deepLink: Uri?
                    deepLink = pendingDynamicLinkData?.link
                    // Plain referral link: the text after the first "=" becomes deepId and is
                    // saved under PREF_DEEP_ID. For "…?referral=12+%3Dbob" this gives "12+%3Dbob",
                    // which the next block replaces. A link with no "=" makes parts[1] throw; the
                    // catch prints it and nothing is saved.
                    if ("$deepLink".contains("referral")) {
                        try {
                            val text = "$deepLink"
                            val parts = text.split("=")

                            Log.d("link>", "$deepLink")
                            Log.d("link>0", parts[0])
                            Log.d("link>1", parts[1])

                            deepId = parts[1]
                            PrefrenceUtil.SavePrefrence(this@HomeActivity, PrefConstants.PREF_DEEP_ID, deepId)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Referral with a username: "…?referral=12+%3Dbob" splits on "+%3D" into
                    // "…?referral=12" and "bob". deepUsername becomes "bob", and the part after
                    // "=" in the first piece gives deepId "12", whose profile then opens.
                    if ("$deepLink".contains("referral") && "$deepLink".contains("+%3D")) {
                        try {
                            val text = "$deepLink"
                            val parts = text.split("+%3D")

                            Log.d("link>", "$deepLink")
                            Log.d("link>0", parts[0])
                            Log.d("link>1", parts[1])
                            deepUsername = parts[1]

                            deepId = parts[0]
                            val parts2 = deepId.split("=")
                            deepId = parts2[1]

                            PrefrenceUtil.SavePrefrence(this@HomeActivity, PrefConstants.PREF_DEEP_ID, deepId)
                            goTodeepLinkProfileFragment(deepId, deepUsername)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if ("$deepLink".contains("post")) {
                            // Post links need at least two "%3D" separators. Example:
                            // "…post%3D42%3D7" splits into ["…post", "42", "7"], so 42 is the post
                            // id and 7 is passed on as the user id. A link with fewer opens nothing.
                            val partsAll = "$deepLink".split("%3D")
                            if (partsAll.size < 3) return
                            deepUsername = partsAll[2]
                            deepId = partsAll[1]
                            goToPostDeepLinkFragment(deepId, deepUsername)
                            xbutton!!.visibility = View.GONE
                    } else if (deepLink != null) {
                        if (deepLink.toString().contains("referral")) {
                            try {
                                val text = deepLink.toString()
                                val parts = text.split("=")

                                Log.d("link>", deepLink.toString())
                                Log.d("link>0", parts[0])
                                Log.d("link>1", parts[1])

                                deepId = parts[1]
                                PrefrenceUtil.SavePrefrence(this@HomeActivity, PrefConstants.PREF_DEEP_ID, deepId)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (deepLink.toString().contains("referral") && deepLink.toString().contains("+%3D")) {
                            try {
                                val text = deepLink.toString()
                                val parts = text.split("+%3D")

                                Log.d("link>", deepLink.toString())
                                Log.d("link>0", parts[0])
                                Log.d("link>1", parts[1])
                                deepUsername = parts[1]

                                deepId = parts[0]
                                val parts2 = deepId.split("=")
                                Log.d("link>", parts2[1])
                                deepId = parts2[1]

                                Snackbar.make(this@HomeActivity.findViewById(android.R.id.content),"Found deep link! $deepId", Snackbar.LENGTH_LONG).show()
                                PrefrenceUtil.SavePrefrence(this@HomeActivity, PrefConstants.PREF_DEEP_ID, deepId)
                                goTodeepLinkProfileFragment(deepId, deepUsername)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (deepLink.toString().contains("post")) {
                            val partsAll = deepLink.toString().split("%3D")
                            deepUsername = partsAll[2]
                            deepId = partsAll[1]
                            goToPostDeepLinkFragment(deepId, deepUsername)
                            xbutton!!.visibility = View.GONE
                        }
                    }
                    else {
                        Log.d("Sib deep link>", "getDynamicLink: no link found")
                    }
                }
            })
            .addOnFailureListener(this, OnFailureListener { e -> e.printStackTrace() })
        intent.setDataAndType(null, intent.type)
    }
    private fun checkNavDest(){
    }

    override fun setTitle(title: String) {

    }
}
