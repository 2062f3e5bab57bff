/*
 * Runs an AR screen whose behaviour is chosen by the "type" intent extra: "generic" hides the
 * scene and checks the voucher with the server at once, and any other type launches onCreateWork
 * and later shows a tappable image node. A tap on that node leads to a cash gift check, the
 * stories screen or a promotion validity check, and a successful validity check opens the deal
 * view. Each network call builds its own Retrofit RestAdapter with the injected interceptor and
 * reads access_token from the injected preferences. Coroutines run on the main dispatcher under a
 * job that onCreate creates and onDestroy cancels, so nothing may launch before onCreate.
 */
package com.dalnebex.modules.ar

import android.app.Activity
import android.app.ActivityManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.Snackbar
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.UnavailableException
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.ViewRenderable
import com.jakewharton.rxbinding2.support.design.widget.RxSnackbar
import com.dalnebex.R
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.core.utils.PrefHelper
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.GiftRepository
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.stories.StoriesActivity
import com.dalnebex.utils.DateHelper
import com.squareup.moshi.Moshi

import dagger.android.DaggerActivity

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

import retrofit.Callback
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

import timber.log.Timber

import uk.co.appoly.arcorelocation.LocationScene
import uk.co.appoly.arcorelocation.utils.ARLocationPermissionHelper

/**
 * Dagger injects the fields below. The class is also its own main-thread CoroutineScope, so every
 * launch call here is tied to the activity's job.
 */
class ArScreen : DaggerActivity(),CoroutineScope {


    /**
     * The base context is wrapped with ViewPump. A null newBase throws at the !! here.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }


    /**
     * Passed to ArUtils.createArSession on each resume that still lacks a session, and updated
     * from the permission state when no session could be made.
     */
    private var installRequested: Boolean = false
    /**
     * Assigned in onCreate. Reading coroutineContext earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Job

    var locationScene: LocationScene? = null
    internal var arSceneView: ArSceneView? = null
    /**
     * Each extra is read lazily on first access, and -1.0 marks a missing coordinate.
     */
    internal val latitude: Double by lazy { intent.getDoubleExtra("lat", -1.0) }
    internal val longitude: Double by lazy { intent.getDoubleExtra("lng", -1.0) }
    internal val imageUrl: String by lazy { intent.getStringExtra("imagePath") ?: "" }
    internal val userVoucherId: String by lazy { intent.getStringExtra("voucher_id") ?: "" }
    private val giftId: String by lazy { intent.getStringExtra("gift_id") ?: "" }
    /**
     * Reads the same "type" extra as type below, so isCashFence is true only when type equals
     * "cash".
     */
    private val fenceType: String by lazy { intent.getStringExtra("type") ?: "" }
    private val fenceCash: String = "cash"

    internal val type: String by lazy { intent.getStringExtra("type") ?: "" }

    private fun isCashFence(): Boolean {
        return fenceType == fenceCash
    }

    /**
     * Cancelling job cancels every coroutine launched from this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Popup text shown while assets are being downloaded
     */
    private lateinit var loadingSnackbar: Snackbar

    /**
     * Controls whether all assets have been downloaded
     */
    internal var hasFinishedLoading = false

    /**
     * Assigns loadingSnackbar. This must run before showDoneSnackbar, which reads that lateinit
     * field.
     */
    internal fun showLoadingSnackbar() {
        val root = findViewById<ConstraintLayout>(R.id.arRootView)
        loadingSnackbar = Snackbar.make(root, "Loading resources.....", Snackbar.LENGTH_INDEFINITE)
        loadingSnackbar.getView().findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.YELLOW)
        loadingSnackbar.show()

    }

    /**
     * [imageLayoutRenderable] Controls engine/sceneform rendereable of the actual image which is displayed on the marker
     */
    internal var imageLayoutRenderable: ViewRenderable? = null
    /**
     * Waits 200 ms and then shows a long green snackbar with a "Got it" action. Because it runs in
     * this scope, destroying the activity during the delay cancels it.
     */
    internal fun showDoneSnackbar() = launch {
        RxSnackbar.dismisses(loadingSnackbar)
        delay(200)
        val root = findViewById<ConstraintLayout>(R.id.arRootView)
        val doneSnackbar = Snackbar.make(root, "Download complete, turn the phone and find the marker", Snackbar.LENGTH_LONG)
        doneSnackbar.getView().findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.GREEN)
        doneSnackbar.setAction("Got it", DoneSnackbarClickListener(doneSnackbar))
        doneSnackbar.show()
    }

    /**
     * [MIN_OPENGL_VERSION] Controls the minimum openGl version
     */
    private val MIN_OPENGL_VERSION = 3.0

    private val LOG = ArScreen::class.java.simpleName

    @Inject
    lateinit var preferences : SharedPreferences

    @Inject
    lateinit var repo: GiftRepository

    @Inject
    lateinit var userAgentInterceptor: RequestInterceptor

    @Inject
    lateinit var moshi: Moshi

    /**
     * Debounces cash-gift taps by 2000 ms of elapsedRealtime. For example, a tap at 5000 passes
     * (5000 - 0 ≥ 2000), one at 6500 is ignored (difference 1500), and one at 7100 passes
     * (difference 2100).
     */
    private var mLastClickTime: Long = 0

    private var isCashGiftReceived = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any launch below, since coroutineContext needs it.
        job = Job()

        if (latitude != -1.0 && longitude != -1.0 && imageUrl.isEmpty()) {
        }
        setContentView(R.layout.activity_ar_screen)
        arSceneView = findViewById(R.id.ar_scene_view)
        // Generic vouchers skip AR entirely. Every other type shows the scene and hands the setup
        // to onCreateWork on the main dispatcher.
        if(type == "generic"){
            arSceneView!!.visibility = View.GONE
            sendValidRequest(userVoucherId)
        }else{
            arSceneView!!.visibility = View.VISIBLE
            launch { onCreateWork(this@ArScreen) }
            findViewById<TextView>(R.id.noBnt).setOnClickListener {
                finish()
            }
        }


    }

    override fun onResume() {
        super.onResume()
        locationScene?.resume()

        // The ARCore session is created lazily here rather than in onCreate. When createArSession
        // returns null, rendering is not resumed on this pass.
        arSceneView?.let { arSceneView ->
            if (arSceneView.session == null) {
                // If the session wasn't created yet, don't resume rendering.
                // This can happen if ARCore needs to be updated or permissions are not granted yet.
                try {
                    val session = ArUtils.createArSession(this, installRequested)
                    if (session == null) {
                        installRequested = ARLocationPermissionHelper.hasPermission(this)
                        return
                    } else {
                        arSceneView.setupSession(session)
                    }
                } catch (e: UnavailableException) {
                    // After the exception is handled, execution continues to arSceneView.resume
                    // below.
                    ArUtils.handleSessionException(this, e)
                }
            }

            try {
                arSceneView.resume()
            } catch (ex: CameraNotAvailableException) {
                ArUtils.displayError(this, "Unable to get camera", ex)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The location scene and the AR view are paused in the same order that onResume resumes
        // them.
        locationScene?.pause()
        arSceneView?.pause()
    }

    override fun onDestroy() {
        // The job is cancelled first, so pending delays such as the gif sequence stop before the
        // views are torn down.
        job.cancel()
        super.onDestroy()
        arSceneView?.destroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With no permission and no rationale to show, the user is sent to the app's settings.
        // Otherwise only a toast explains the need.
        if (!ARLocationPermissionHelper.hasPermission(this)) {
            if (!ARLocationPermissionHelper.shouldShowRequestPermissionRationale(this)) {
                ARLocationPermissionHelper.launchPermissionSettings(this)
            } else {
                Toast.makeText(
                                this, "Camera permission is needed to run this application",
                                Toast.LENGTH_LONG)
                        .show()
            }
        }
    }

    private fun checkGiftCode() {
        val cashDialogView = findViewById(R.id.cashView) as ConstraintLayout
        cashDialogView.gone()
        val cashView = findViewById(R.id.cashView) as ConstraintLayout
        cashView.visible()
        // A missing user_id becomes an empty string before the gift check is sent.
        val user_id = PrefHelper.defaultPrefs(this).getString("user_id", "")
        sendGiftCheck(user_id ?: "", giftId)

        // Hides the cash view without sending anything further.
        findViewById<TextView>(R.id.noBtn).setOnClickListener {
            val cashDialogView = findViewById(R.id.cashView) as ConstraintLayout
            cashDialogView.gone()
        }
    }

    /**
     * The title defaults to "Error" when only a message is given.
     */
    private fun showAlertDialog(title: String = "Error", message: String) {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.show()

    }

    /**
     * Runs the cash animation. After 300 ms the gif and coin sound start, after 4000 ms more both
     * stop and the views hide, and after a final 700 ms the buttons and gif view are made visible
     * again and home opens. That is about 5 s in all.
     */
    private fun playCashGif() {
        val mpAudioGift = MediaPlayer.create(applicationContext, R.raw.litt_ani_with_coins_audio)
        val gifImageView = findViewById(R.id.gifImage) as GifImageView
        gifImageView.setImageDrawable(null)
        val gifD = GifDrawable(resources, R.raw.litt_gift)
        val cashDialogView = findViewById(R.id.cashView) as ConstraintLayout
        cashDialogView.gone()
        launch {
            val okButton = findViewById<TextView>(R.id.okBtn)
            okButton.gone()
            val noBtn = findViewById<TextView>(R.id.noBtn)
            noBtn.gone()
            delay(300)
            gifImageView.setImageDrawable(gifD)
            // play gift cash SOUND
            mpAudioGift.start()
            delay(4000)
            // stop coin sound
            mpAudioGift.stop()
            val gifVgone = findViewById(R.id.gifImage) as GifImageView
            gifVgone.gone()
            val cashViewGone = findViewById(R.id.cashView) as ConstraintLayout
            cashViewGone.gone()
            delay(700)

            val gifImageViewVisible = findViewById(R.id.gifImage) as GifImageView
            gifImageViewVisible.visible()
            val okButtonVisible = findViewById<TextView>(R.id.okBtn)
            okButtonVisible.visible()
            val noBtnVisible = findViewById<TextView>(R.id.noBtn)
            noBtnVisible.visible()
            openHomeActivity()
        }.invokeOnCompletion { mpAudioGift.release() }

        // Replaces the noBtn listener so that it also opens home.
        findViewById<TextView>(R.id.noBtn).setOnClickListener {
            val cashDialogView = findViewById(R.id.cashView) as ConstraintLayout
            cashDialogView.gone()
            openHomeActivity()
        }
    }


    /**
     * To request validity if deal/ fence is valid
     */

    fun sendValidRequest(voucher_id: String) {
        // The dialog is dismissed in both success and failure.
        val mProgressDialog = ProgressDialog(this)
        mProgressDialog.setMessage("Loading...")
        mProgressDialog.show()
        val data = Data()
        data.promotion_id = voucher_id
        // Sends the voucher id as promotion_id under the "user-balance" type.
        val notification = OpenNotification(data, "user-balance")
        val api_adapter = RestAdapter.Builder()
                .setRequestInterceptor(userAgentInterceptor)
                .setEndpoint("https://api.backend.example/api/v2")
                .setLogLevel(ApiEndpoints.LOG_LEVEL)
                .build()

        val api = api_adapter.create(RetrofitApi::class.java)
        // An empty string is sent when no token is stored.
        val token = preferences.getString("access_token", "")
        // The dialog is dismissed before parsing. A status of "success" opens the deal view;
        // anything else shows the server message and finishes the activity. Malformed JSON is
        // logged and its message is shown.
        api.postCheckPromotion(token,notification, object : Callback<Response> {

            override fun success(user: Response?, response: Response) {
                val JSONResponse: String
                // The raw body is cast to TypedByteArray and decoded with Kotlin's default UTF-8
                // charset.
                JSONResponse = String((response.body as TypedByteArray).getBytes())
                mProgressDialog.dismiss()
                try {
                    val responseJSONObject = JSONObject(JSONResponse)
                    val status = responseJSONObject.optString("status")
                    val message = responseJSONObject.optString("message")

                    if (status == "success") {
                        prepareDealView()
                    } else {
                        Toast.makeText(this@ArScreen, message, Toast.LENGTH_LONG).show()
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@ArScreen, e.message, Toast.LENGTH_LONG).show()
                }

            }

            override fun failure(error: RetrofitError) {
                mProgressDialog.dismiss()
                // Network-kind errors show the localized internet message, and other kinds show
                // the raw error text. In both cases the activity stays open.
                if (error.kind == RetrofitError.Kind.NETWORK) {
                    Toast.makeText(this@ArScreen, getString(R.string.internet_msg), Toast.LENGTH_LONG).show()

                } else {
                    Toast.makeText(this@ArScreen, error.message, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /*
       Handle the click listener of the viewRenderable for view on the marker
    */
    internal fun getImageViewNode(): Node {
        // Put view renderable on node
        val textNode = Node()

        // If imageLayoutRenderable is still null, the node renders nothing and no listener is
        // attached.
        textNode.renderable = imageLayoutRenderable

        // Cash fences with a gift id go through the 2000 ms debounce. Story types open
        // StoriesActivity and finish this one, and every other type sends the validity request.
        imageLayoutRenderable?.view?.setOnTouchListener { v, event ->


            if (isCashFence() && giftId.isNotEmpty()) {
                if (SystemClock.elapsedRealtime() - mLastClickTime >= 2000) {
                    mLastClickTime = SystemClock.elapsedRealtime()
                    checkGiftCode()
                }
            } else {
                if (type == "story") {
                    val intent = Intent(this, StoriesActivity::class.java)
                    startActivity(intent)
                    finish()
                }else{
                    sendValidRequest(userVoucherId)
                }

            }

            // Returning false leaves the touch event unconsumed.
            false
        }
        return textNode
    }



    private fun prepareDealView() {
        // The container and spinner are shown first, and prepareDealViewWork then fills them on
        // the main dispatcher.
        val skelton = findViewById<FrameLayout>(R.id.dealContainer)
        skelton.visible()
        val pgBar = findViewById<ProgressBar>(R.id.loadView)
        pgBar.visible()
        launch(Dispatchers.Main) {
            prepareDealViewWork(this@ArScreen)
        }

    }

    /**
     * This screen is not finished here, so it stays on the back stack.
     */
    internal fun openHomeActivity() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
    }

    /**
     * Only exceptions thrown while building or sending the request are caught here. Server
     * failures reach SendCreatePromotionCallback.
     */
    internal fun redeemDeal() {
        try {
            sendcreatePromotion(userVoucherId)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false after a toast and log entry, and leaves any finishing to the caller. For
     * example, a glEsVersion of "3.2" parses to 3.2 and passes, while "2.0" fails.
     */
    internal fun checkIsSupportedDeviceOrFinish(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Timber.tag(LOG).e("error. Sceneform requires Android N or later")
            Toast.makeText(activity, "Sceneform requires Android N or later", Toast.LENGTH_LONG).show()
            return false
        }
        val openGlVersionString =
                (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                        .deviceConfigurationInfo
                        .glEsVersion
        // parseDouble throws NumberFormatException for a non-numeric version string.
        if (java.lang.Double.parseDouble(openGlVersionString) < MIN_OPENGL_VERSION) {
            Timber.tag(LOG).e("error. Sceneform requires OpenGL ES 3.0 later")
            Toast.makeText(activity, "Sceneform requires OpenGL ES 3.0 or later", Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    /**
     * To send cash gift check
     */
    fun sendGiftCheck(id: String, giftId: String) {

        // Sends the user and gift ids with claim set to true under the "check-gift" type. No
        // progress dialog is shown for this call.
        val notification = OpenNotification(Data(null).also {
            it.user_id = id
            it.gift_id = giftId
            it.claim = true
        }, "check-gift")
        val api_adapter = RestAdapter.Builder()
                .setRequestInterceptor(userAgentInterceptor)
                .setEndpoint("https://api.backend.example/api/v2")
                .setLogLevel(ApiEndpoints.LOG_LEVEL)
                .build()

        val api = api_adapter.create(RetrofitApi::class.java)
        val token = preferences.getString("access_token", "")
        // GiftCheckCallback receives the activity and gift id to act on the result.
        api.postCheckGift(token,notification, GiftCheckCallback(this, giftId))

    }

    /*
    To Create Promotion
     */
    fun sendcreatePromotion(promotionId: String) {
        // The dialog is passed on inside a Ref.ObjectRef, so SendCreatePromotionCallback holds it
        // and this method does not dismiss it.
        val mProgressDialog = ProgressDialog(this)
        mProgressDialog.setMessage("Loading...")
        mProgressDialog.show()
        val send_object = Data(null)
        preferences.getString("access_token", "")
        // The stored user_id is sent as-is and may be null if it was never saved.
        val user_id = preferences.getString("user_id", "")
        send_object.promotion_id = promotionId
        send_object.user_id = user_id
        // The request is stamped with DateHelper's current time.
        send_object.timestamp = DateHelper().getNowTime()

        // Wraps the promotion data under the "create-user-promotion" type. Unlike the other calls,
        // postCreatePromotion is given no token here.
        val notification = OpenNotification(send_object, "create-user-promotion")

        val api_adapter = RestAdapter.Builder()
                .setRequestInterceptor(userAgentInterceptor)
                .setEndpoint("https://api.backend.example/api/v2")
                .setLogLevel(ApiEndpoints.LOG_LEVEL)
                .build()

        val api = api_adapter.create(RetrofitApi::class.java)
        api.postCreatePromotion(notification, SendCreatePromotionCallback(this, Ref.ObjectRef<ProgressDialog>().also { it.element = mProgressDialog }))

    }
}
