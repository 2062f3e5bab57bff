/*
 * Shows a vertically scrolling feed of posts from FeedViewModel's newsFeed LiveData, loads further
 * pages as the list scrolls, switches between a following and a discover feed, and, when the
 * auto-play preference is on, plays the most visible video. onViewCreated wires the layout
 * manager, scroll listener, adapter, view-model observers and header buttons; onResume refreshes
 * the feed when a refresh was requested, after first asking for the last known location, and sets
 * the chat icon from the SendBird unread count. The promoCodeListener event stream drives the
 * promo, gift and voucher dialogs, while bragAdWatchedData drives reward messages and coin
 * confetti animations. Shared fields carry state between callbacks: lat and long feed every
 * refresh and page call, and oldVideoPlayer with oldVideoPlayerPos remember the last chosen video
 * so scroll, pause and stop callbacks can silence it.
 */
package com.dalnebex.modules.dashboard

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.ResultReceiver
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.eschao.android.widget.elasticlistview.OnLoadListener
import com.eschao.android.widget.elasticlistview.OnUpdateListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.GlideApp
import com.dalnebex.PromoCodesDialog
import com.dalnebex.PromoCodesIconDialog
import com.dalnebex.PromoCodesMessageDialog
import com.dalnebex.R
import com.dalnebex.TextInfoDialog
import com.dalnebex.WelcomePromoDialog
import com.dalnebex.analytics.FirebaseEventManager
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.PrefHelper
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.inject
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.BragWatchAd
import com.dalnebex.models.entities.PromotionDetail
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.NewsfeedRepository
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.modules.brag.BragEditFragment
import com.dalnebex.modules.chat.ChatActivity
import com.dalnebex.modules.chat.ConnectionSendBirdManager
import com.dalnebex.modules.gift.GiftActivity
import com.dalnebex.modules.stories.StoriesActivity
import com.dalnebex.modules.wallet.WalletActivity
import com.dalnebex.utils.CustomVideoPlayer
import com.dalnebex.utils.EndlessRecyclerOnScrollListener
import com.dalnebex.utils.FileUtils
import com.dalnebex.utils.PrefrenceUtil
import com.dalnebex.utils.coinanimation.KonfettiView
import com.dalnebex.utils.coinanimation.models.Size
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.syncmanager.ChannelCollection
import com.sendbird.syncmanager.SendBirdSyncManager
import com.sendbird.syncmanager.handler.ChannelCollectionHandler

import javax.inject.Inject

import kotlin.Pair
import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import pl.droidsonroids.gif.GifDrawable

import retrofit.Callback
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

import timber.log.Timber

/**
 * Feed screen fragment; it also takes the elastic list load and update callbacks, whose bodies
 * here do nothing.
 */
class PostsFragment : SimpleFragment<FeedViewModel>(), Retriable, OnLoadListener, OnUpdateListener {

    /**
     * instance is reassigned in onViewCreated, so it refers to the fragment whose view was created
     * most recently; CONNECTION_HANDLER_ID is the key under which the SendBird connection handler
     * is removed in onPause.
     */
    companion object {
        lateinit var instance:PostsFragment
        var CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_GROUP_CHANNEL_LIST"
    }
    /**
     * Created in onCreate; while it is still null, getLocation reports a null location straight
     * away.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var locationManager: LocationManager
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var resultReceiver: AddressResultReceiver? = null

    /**
     * The resolution holds a single DashboardFragmentResolver, which shows error messages as short
     * toasts and shows a thank-you dialog only for a report success.
     */
    override fun getResolution(): Resolution
        = DefaultResolution(
            mutableListOf<UiResolver>(DashboardFragmentResolver(this))
        )

    /**
     * The view model comes from VIEW_MODEL_FACTORY through the inject helper, keyed by this
     * fragment and the FeedViewModel class.
     */
    override fun getViewModel(): FeedViewModel {
        return VIEW_MODEL_FACTORY.inject(this, FeedViewModel::class.java)
    }

    override fun retry() {
        TODO("not implemented")
    }

    /**
     * Injected preferences supply user_id, access_token and the show_promo_first_launch flag, and
     * are passed to the adapter.
     */
    @Inject
    lateinit var preferences: SharedPreferences
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var adapter: PostsAdapter
    /**
     * The video player that the last auto-play scan chose, with its adapter position; -1 means no
     * video has been chosen yet. Later scans use them to pause that player once its row has
     * scrolled out of the visible range.
     */
    private var oldVideoPlayer: CustomVideoPlayer? = null
    private var oldVideoPlayerPos: Int = -1
    var pos:Int ?= null
    /**
     * Screen coordinates of the adapter's score progress bar, filled in by the ad-watched
     * observer; location[1] is the y value that both showDialog overloads use to start the coin
     * animation.
     */
    var location = IntArray(2)

    /**
     * Added to the RestAdapter that sendGiftCheck builds for every gift check.
     */
    @Inject
    lateinit var userAgentInterceptor: RequestInterceptor

    /**
     * Both timers are created in showDialog(Int) and cancelled in onStop.
     */
    var countDownTimer: CountDownTimer? = null
    var dialogDismissTimer: CountDownTimer? = null
    /**
     * Read by showDialog(Int) to hide the progress bar and show the coin icon; it is lateinit, so
     * reading it before it is assigned throws, and that exception ends up in showDialog's catch.
     */
    lateinit var feedViewHolder: PostsAdapter.UpdateViewPostUI
    var newwalletbalance: Float = 0.0f
    /**
     * The coin animation dialog from showDialog(Int). onStop dismisses it only when countDownTimer
     * is non-null, and countDownTimer is assigned only after this field, so a non-null timer means
     * the dialog exists.
     */
    lateinit var dialogs: Dialog
    private var UNBOUNDED = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    var progress = 1

    /**
     * Location sent with every refresh and page request; they stay "0.0" until getLocation gets a
     * fix, and they keep the last fix when later lookups fail.
     */
    var lat: String = "0.0"
    var long: String = "0.0"

    private val TAG = "locationlogger"

    /**
     * Written by AddressResultReceiver when an address result arrives.
     */
    private var addressOutput = ""

    var isCommunityFeed = false
    /**
     * refreshFeedOnResume is a one-shot request that onResume consumes. isShowingGlobalFeed is
     * true for the discover tab and false for the following tab, and it is sent with every refresh
     * and page call.
     */
    private var refreshFeedOnResume = false
    private var isShowingGlobalFeed = true

    /**
     * Requests a refresh on the next onResume. onResume clears the flag even when a load is
     * already running, and in that case it skips the refresh instead of queuing it.
     */
    fun requestFeedRefreshOnResume() {
        refreshFeedOnResume = true
    }

    /**
     * The location client is created here, before any onResume, so getLocation can use it on the
     * first resume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    /**
     * True when either the GPS or the network provider is enabled. As a side effect it assigns
     * locationManager.
     */
    private fun isLocationEnabled(): Boolean {
        locationManager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun checkLocation(): Boolean {
        return isLocationEnabled()
    }
    /**
     * Reports the last known location to callback and stores it in lat and long. The callback gets
     * null when the client is missing, when there is no cached fix (location!! throws and the
     * catch reports null), or when the task fails. In those cases lat and long keep their earlier
     * values. For example, onResume would then refresh with "0.0", "0.0" on a first run.
     */
    private fun getLocation(callback: (Location?) -> Unit) {
        try {
            // get current location
            val lastLocation = fusedLocationClient?.getLastLocation()
            // This can be null only when fusedLocationClient is null, because of the safe call.
            if (lastLocation == null) {
                // No location available
                callback(null)
                return
            }
            lastLocation.addOnSuccessListener(object : OnSuccessListener<Location?> {
                override fun onSuccess(location: Location?) {
                    try {
                        // A task that succeeds can still carry a null location when the device has
                        // no cached fix. The !! then throws a NullPointerException, which the
                        // generic catch below turns into callback(null).
                        lat = location!!.latitude.toString()
                        long = location.longitude.toString()
                        callback(location)
                    } catch (e: IllegalStateException) {
                        Timber.e(e)
                        callback(null)
                    } catch (e: Exception) {
                        Timber.e(e)
                        callback(null)
                    }
                }
            })
             // A failed task also reports null, so on the asynchronous path exactly one of the two
             // listeners calls callback.
             lastLocation.addOnFailureListener(OnFailureListener {
                 callback(null)

             })
        }catch (e: Exception){
            // An exception thrown while the listeners are being registered is only printed, so
            // callback is never called and onResume's refresh does not happen.
            e.printStackTrace()
        }
    }

    /**
     * Checks only the fine location permission; coarse-only access counts as not granted.
     */
    private fun checkPermissions(): Boolean {
        return ActivityCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    }

    /**
     * Shows the welcome promo dialog under the tag "dialog". The accept listener gets both the
     * dialog and this fragment, and the cancel listener gets only the dialog.
     */
    private fun checkPromoCodes() {
        val promosDialog = WelcomePromoDialog()
        promosDialog.setAcceptListener(
            WelcomePromoAcceptListener(
                promosDialog,
                this
            )
        )
        promosDialog.setCancelListener(
            WelcomePromoCancelListener(
                promosDialog
            )
        )
        promosDialog.show(childFragmentManager, "dialog")
    }

    /**
     * Shows the promo code entry dialog with an EditText as its content. The outcome is shown
     * later by promoCodesResultDialog, which the promoCodeListener observer calls. The window is
     * set to ADJUST_NOTHING so the soft keyboard does not resize the layout behind the dialog.
     */
    internal fun openPromoCodes() {
        val promosContent = EditText(context).apply {
            hint = context.getString(R.string.enter_promo_code_hint)
            setTextAppearance(R.style.dialogContentText)
            setHintTextColor(context.getColor(R.color.white))
        }

        val promosDialog = PromoCodesDialog(promosContent, getString(R.string.dialog_promo_codes_title))
        promosDialog.setAcceptListener(
            PromoCodesAcceptListener(
                promosDialog,
                this
            )
        )
        promosDialog.setCancelListener(
            PromoCodesCancelListener(
                promosDialog
            )
        )
        promosDialog.show(childFragmentManager, "promos_dialog")
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * Picks the dialog by comparing the title with the localized congratulations string. A Success
     * event passes that string, so it gets the coin icon dialog and its animation; Error and
     * ErrorString pass the error title, so they get the plain message dialog.
     */
    private fun promoCodesResultDialog(dialogTitle: String, dialogText: String) {
        val content = TextView(context).apply {
            text = dialogText
            gravity = Gravity.CENTER
            setTextAppearance(R.style.dialogContentText)
        }
        val title = dialogTitle
        if (dialogTitle == getString(R.string.congratulations)) {
            promoCodeIconDialog(dialogTitle,dialogText)
        }else{
            val resultDialog = PromoCodesMessageDialog(content, title)
            resultDialog.setAcceptListener(PromoMessageAcceptListener(resultDialog))
            resultDialog.setCancelListener(PromoMessageCancelListener(resultDialog))
            resultDialog.show(childFragmentManager, "promos_result")
        }
    }

    /**
     * Shows the result dialog with a coin icon, then after 400 ms reads the icon's position on
     * screen and starts the confetti there. Reading it after show() has had that time to lay out
     * the dialog lets the coordinates describe the icon's placed position.
     */
    private fun promoCodeIconDialog(dialogTitle: String, dialogText: String) {
        val content = TextView(context).apply {
            text = dialogText
            gravity = Gravity.CENTER
            setTextAppearance(R.style.dialogContentText)

        }
        val iconCoin = ImageView(context).apply { this.setImageResource(R.drawable.currency_usd) }

        val title = dialogTitle
        val resultDialog = PromoCodesIconDialog(content, title,iconCoin)
        resultDialog.setAcceptListener(PromoIconAcceptListener(resultDialog))
        resultDialog.setCancelListener(PromoIconCancelListener(resultDialog))
        resultDialog.show(childFragmentManager, "promos_result")
        Handler().postDelayed({
            val location1 = IntArray(2)
            iconCoin.getLocationOnScreen(location1)
            location1.toString()
            showCoinAnimation(location1)

        }, 400)

    }

    /**
     * Returns when the fragment has no context. The bottom sheet's own background is made
     * transparent so only the inflated layout's look shows. Each of the four button listeners gets
     * the sheet so it can dismiss it, and three of them also get this fragment.
     */
    internal fun openGiftsMenu() {
        val context = context ?: return
        val bottomSheetDialog = BottomSheetDialog(context)
        val view: View = layoutInflater.inflate(R.layout.gift_menu_layout, null)
        bottomSheetDialog.setContentView(view)
        val bottomSheet = bottomSheetDialog.window?.decorView?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        bottomSheetDialog.show()
        view.findViewById<View>(R.id.btnPromoCodes).setOnClickListener(
            GiftMenuPromoListener(
                bottomSheetDialog,
                this
            )
        )

        view.findViewById<View>(R.id.btnBuyGift).setOnClickListener(
            GiftMenuBuyListener(
                bottomSheetDialog,
                this
            )
        )

        view.findViewById<View>(R.id.btnMyGift).setOnClickListener(
            GiftMenuMyListener(
                bottomSheetDialog,
                this
            )
        )

        view.findViewById<View>(com.dalnebex.litt.R.id.btnCancel).setOnClickListener(
            GiftMenuCancelListener(
                bottomSheetDialog
            )
        )
    }

    /**
     * Everything runs inside one try, so an exception at any step skips the rest of the setup and
     * is only printed. The order matters: the layout manager is set before the scroll listener,
     * and the adapter is created before the observers that call setBrags.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        try {
            // Publishes this fragment through the companion so other code can reach it.
            instance = this
            mLayoutManager = LinearLayoutManager(activity)
            requireView().findViewById<RecyclerView>(R.id.list_newsfeed).layoutManager = mLayoutManager

            setUpPopularScrollListener()
            updateToolbarVisibility()

            adapter = PostsAdapter(requireContext(),preferences,mViewModel)
            adapter.isCommunity = false

            // Seeds the adapter with any feed the view model already holds, so a recreated view
            // shows posts without waiting for a new load.
            mViewModel.newsFeed.value?.let { adapter.setBrags(it) }
            requireView().findViewById<RecyclerView>(R.id.list_newsfeed)?.adapter = adapter
            // Every feed page the repository posts (the whole list loaded so far) is shown; a list
            // equal to the one shown (e.g. a post only marked viewed) is not bound again. As the
            // home dashboard (not PostsActivity's list of given posts) the feed is loaded on the
            // first resume.
            mViewModel.newsFeed.observe(viewLifecycleOwner, Observer { brags -> if (brags != null && brags != adapter.data) adapter.setBrags(brags) })
            if (activity !is PostsActivity && mViewModel.newsFeed.value == null) requestFeedRefreshOnResume()

            // PrefConstants.POSITION is a one-shot scroll target. It is reset to 0 after use, so
            // later views open at the top.
            if (PrefConstants.POSITION>0)
            {
                requireView().findViewById<RecyclerView>(R.id.list_newsfeed).scrollToPosition(PrefConstants.POSITION)
                PrefConstants.POSITION = 0
            }
            requireView().findViewById<ImageView>(R.id.btn_gift).setOnClickListener(object :
                View.OnClickListener{
                override fun onClick(p0: View?) {
                    openGiftsMenu()
                }
            })

            requireView().findViewById<ImageButton>(R.id.btn_chat)?.setOnClickListener(object :
                View.OnClickListener{
                override fun onClick(p0: View?) {
                    startActivity(Intent(p0!!.context, ChatActivity::class.java))
                    FirebaseEventManager.logEventChatClick()
                }

            })

            // Following tab: highlights its label, takes the bragList entries out of the adapter,
            // and reloads with isShowingGlobalFeed false. scrollToPositionWithOffset(0, 100)
            // places the first row 100 px below the top of the list.
            requireView().findViewById<TextView>(R.id.tvFollowing).setOnClickListener(object :
                View.OnClickListener{
                override fun onClick(v: View) {
                    requireView().findViewById<TextView>(R.id.tvDiscover).setTextColor(requireContext().getColor(R.color.color_bright))
                    requireView().findViewById<TextView>(R.id.tvFollowing).setTextColor(requireContext().getColor(R.color.colorPrimaryDark))

                    isShowingGlobalFeed = false

                    // removeAll drops only the adapter items that are equal to entries of
                    // bragList; the rest stay until the refreshed list arrives through the
                    // observer.
                    adapter.data.removeAll(bragList)
                    adapter.notifyDataSetChanged()
                    adapter.isCommunity = false

                    mViewModel.refresh(isShowingGlobalFeed,lat,long,this@PostsFragment.context)

                   mLayoutManager.scrollToPositionWithOffset(0, 100)
                }
            })

        // Discover tab: the mirror of the following handler, with isCommunity set to true and
        // isShowingGlobalFeed set to true before the reload.
        requireView().findViewById<TextView>(R.id.tvDiscover).setOnClickListener(object :
            View.OnClickListener{
            override fun onClick(v: View) {
                requireView().findViewById<TextView>(R.id.tvFollowing).setTextColor(requireContext().getColor(R.color.color_bright))
                requireView().findViewById<TextView>(R.id.tvDiscover).setTextColor(requireContext().getColor(R.color.colorPrimaryDark))

                adapter.data.removeAll(bragList)
                adapter.notifyDataSetChanged()
                adapter.isCommunity = true

                isShowingGlobalFeed = true

                mViewModel.refresh(isShowingGlobalFeed,lat, long,this@PostsFragment.context)

                mLayoutManager.scrollToPositionWithOffset(0, 100)
            }
        })

            requireView().findViewById<ImageButton>(R.id.btn_ar).setOnClickListener(object :
                View.OnClickListener{
                override fun onClick(p0: View?) {
                    startActivity(Intent(p0!!.context, StoriesActivity::class.java))

                }

            })

            requireView().findViewById<ImageButton>(R.id.iv_piggy_logo).setOnClickListener(object :
                View.OnClickListener{
                override fun onClick(p0: View?) {
                    startActivity(Intent(p0!!.context, WalletActivity::class.java))

                }

            })

            requireView().findViewById<ImageButton>(R.id.ibPostBack).setOnClickListener(object :
                View.OnClickListener{
                override fun onClick(p0: View?) {
                    activity?.finish()

                }
            })

            // Turns each promo, gift or voucher event into UI: Success opens the coin icon dialog,
            // Error and ErrorString open the error message dialog, GiftSuccess plays the flame
            // animation, the two gift errors open a TextInfoDialog, VoucherData opens the deal
            // popup, and VoucherStatus opens a status dialog.
            getViewModel().apply{
                promoCodeListener.observe(viewLifecycleOwner,
                    Observer<PromoCodesEvent> { event: PromoCodesEvent ->
                        when (event) {
                            is Success -> promoCodesResultDialog(
                                getString(R.string.congratulations),
                                event.message
                            )
                            is Error -> promoCodesResultDialog(
                                getString(R.string.dialog_error_title),
                                event.message
                            )
                            is ErrorString -> promoCodesResultDialog(
                                getString(R.string.dialog_error_title),
                                getString(event.stringRes)
                            )

                            is GiftSuccess -> showGiftHandlingDialog(getString(R.string.congratulations), event.message)
                            is GiftError -> showGiftHandlingDialog(getString(R.string.dialog_error_title), event.message, true)
                            is GiftErrorString -> showGiftHandlingDialog(getString(R.string.dialog_error_title), getString(event.stringRes), true)
                            is VoucherData -> showPromotionDealPopup(event.promotion, event.promotionId)
                            is VoucherStatus -> with(event) {
                                // A messageRes of 0 means there is no string resource, so the raw
                                // message text is shown instead.
                                if (messageRes != 0) {
                                    showVoucherStatusDialog(getString(title), getString(messageRes))
                                } else {
                                    showVoucherStatusDialog(getString(title), message)
                                }
                            }
                        }
                    }
                )
            }

            // Records the progress bar's screen position, then branches on advert_status. "first"
            // shows the message and starts the animation when it is confirmed. "redeemed" starts
            // the coin animation directly, but only when the bar's y is above 0. Every other
            // status, including null-free unknown values, shows the message without animation. A
            // null status makes !! throw, and the catch ends the handling with no dialog.
            mViewModel.bragAdWatchedData.observe(viewLifecycleOwner,Observer{

                it?.let {

                    try {
                        adapter.getViewHolder().cpScoreProgressBar.getLocationOnScreen(location)
                        Log.e("location[1]", location[1].toString())


                            if (it.advert_status!! == "first") {
                                showDialog(it, true)
                            } else if (it.advert_status == "redeemed") {
                                if (location[1] > 0) {
                                    showDialog(location[1])

                                }
                            } else if (it.advert_status == "watched") {
                                showDialog(it, false)
                            } else if (it.advert_status == "fully_redeemed") {
                                showDialog(it, false)
                            } else {
                                showDialog(it, false)
                            }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
            // PostsActivity has its own header; the home dashboard keeps the feed header.
            if (activity is PostsActivity) {
            var toolbar = requireView().findViewById<Toolbar>(R.id.toolbar_feed)
            toolbar.visibility = View.GONE
            var header = requireView().findViewById<LinearLayout>(R.id.header)
            header.visibility = View.GONE
            // Shows the posts held in bragList in place of whatever the view model had set on the
            // adapter.
            adapter.setBrags(bragList)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Shows the ad message with an OK button. When showAnim is true and the stored progress bar y
     * is above 0, confirming also starts the coin animation. The y is read from the location field
     * at click time.
     */
    private fun showDialog(adwachteddata: BragWatchAd,  showAnim : Boolean) {
        try {
            AlertDialog.Builder(activity)
                .setPositiveButton(
                    android.R.string.ok,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            di.dismiss()
                            if (showAnim) {
                                if (location[1] > 0)
                                    showDialog(location[1])

                            }
                        }
                    })
                .setMessage(adwachteddata.message)
                .create()
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main dispatcher in GlobalScope, so the coroutine is not cancelled with the
     * fragment. The animation dialog is built as undimmed, transparent and not cancelable, and the
     * confetti stream lasts 5000 ms, which is longer than the dialog stays open.
     */
    private fun showCoinAnimation(location: IntArray) {
        GlobalScope.launch(Dispatchers.Main) {


                val dialog = Dialog(requireContext(), R.style.Theme_Dialog)
                val window = dialog.window
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_coin_animation)
                dialog.setCancelable(false)

                val konfettiView = dialog.findViewById<KonfettiView>(com.dalnebex.litt.R.id.viewKonfetti)

                val displayMetrics = DisplayMetrics()
                activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val height = displayMetrics.heightPixels
                val width = displayMetrics.widthPixels
                // The vertical start is measured from the bottom of the display. For example, with
                // a 2000 px display and the icon at y 800, difference is 1200.
                val difference = height - location[1].toFloat()



                konfettiView.build()
                    .setDirection(90.0)
                    .setSpeed(10f, 15f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(3L)
                    .addSizes(Size(50), Size(50, 6f))
                    .setPosition(width / 10f, null, difference, null)
                    .streamFor(5, 5000L)
                dialog.show()
                // The dialog is dismissed after 3.1 s.
                delay(3100L)
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

        }

    }

    /**
     * The soft input mode is set before super.onResume(). After that the method performs any
     * requested refresh, closes a finished gift error dialog, handles the first-launch keyboard,
     * reloads the voucher icon, sets up SendBird and updates the chat icon.
     */
    override fun onResume() {
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onResume()
        if (refreshFeedOnResume) {
            refreshFeedOnResume = false
            // isLoading counts as idle when it is false or null. The refresh itself runs inside
            // the location callback, so it uses whatever lat and long hold after the lookup,
            // whether or not a fix arrived.
            if (mViewModel.isLoading.value != true){
                getLocation {
                    mViewModel.refresh(isShowingGlobalFeed, lat,long, this@PostsFragment.context)
                }
            }


        }
        // This flag becomes true once a gift error dialog has been shown, so returning to the
        // fragment dismisses that dialog.
        if (isGiftResultDialogFinished){
            giftResultDialog?.dismiss()
        }
        with(preferences) {
            // An absent key counts as the first launch. The flag is written as false one second
            // later, and the keyboard is hidden on this resume.
            if (getBoolean("show_promo_first_launch", true)) {
                Handler().postDelayed(
                    {
                        preferences.edit().putBoolean("show_promo_first_launch", false).apply()
                    },
                    1000
                )
                try {
                    FileUtils.hideKeyboard(activity)
                    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        }
        val requestOptions = initGlide()
        requestOptions.load(R.drawable.ic_voucher).into(requireView().findViewById<ImageView>(R.id.btn_gift))
        val userId = preferences.getString("user_id", "")
        // userId is an empty string when no user_id is stored. OnResumeSyncCompletion gets this
        // fragment and the id.
        SendBirdSyncManager.setup(activity!!.applicationContext, userId, OnResumeSyncCompletion(this,userId))
        SendBird.getTotalUnreadMessageCount(object : GroupChannel.GroupChannelTotalUnreadMessageCountHandler {
            override fun onResult(count: Int, e: SendBirdException?) {
                // On error the chat icon keeps its current image.
                if (e != null) {    // Error
                    e.printStackTrace()
                    return
                }

                if (count > 0) {
                    // view? is used because the count can arrive after the fragment's view is
                    // gone; in that case nothing changes.
                    view?.findViewById<ImageButton>(R.id.btn_chat)?.setImageResource(R.drawable.ic_chat_unread)
                } else {
                    view?.findViewById<ImageButton>(R.id.btn_chat)?.setImageResource(R.drawable.ic_chat)
                }
            }
        })

        try {
            // Pauses every visible video and voice player when the fragment resumes. Auto-play
            // starts again only when a scroll settles into the idle state.
            checkAndPauseVideoAndVoice()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // requireView throws when there is no view, and that exception is caught and printed
            // like any other failure here.
            if (requireView().findViewById<RecyclerView>(R.id.list_newsfeed)!=null) checkAndPauseVideoAndVoice()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        try {
            if (requireView().findViewById<RecyclerView>(R.id.list_newsfeed)!=null) checkAndPauseVideoAndVoice()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


    /**
     * One handler instance is reused for every channel collection that refreshChannelList creates.
     */
    private var mChannelCollectionHandler: ChannelCollectionHandler = ChannelListHandler(this)
    private var mChannelCollection: ChannelCollection? = null

    /**
     * Removes the previous collection before building a new one, so only one collection is ever
     * registered. The query is limited to numChannels channels, and the fetch reports to
     * RefreshChannelListCompletion.
     */
    internal fun refreshChannelList(numChannels: Int) {
        if (mChannelCollection != null) {
            mChannelCollection!!.remove()
        }
        val channelListQuery = GroupChannel.createMyGroupChannelListQuery()
        channelListQuery.setLimit(numChannels)
        mChannelCollection = ChannelCollection(channelListQuery)
        mChannelCollection!!.setCollectionHandler(mChannelCollectionHandler)
        mChannelCollection!!.fetch(RefreshChannelListCompletion)
    }


    /**
     * Removes the SendBird connection handler and detaches and removes the channel collection so
     * no channel callbacks arrive while paused. It then pauses the adapter's videos and runs both
     * visible-media scans.
     */
    override fun onPause() {
        super.onPause()
        ConnectionSendBirdManager.removeConnectionManagementHandler(CONNECTION_HANDLER_ID)

        if (mChannelCollection != null) {
            mChannelCollection!!.setCollectionHandler(null)
            mChannelCollection!!.remove()
        }

        adapter.pauseAllVideoPlaying()
        try {
            checkAndPauseVideoAndVoice()
            checkAndPauseVisibleVideo()
        }catch (e: Exception){
            e.printStackTrace()
        }


    }



    /**
     * Plays the coin burst from screen height pos. Durations scale with it: coinAnimtion =
     * 3000·pos/1500 = 2·pos ms, and digitAnimationTime and coinEmitTime both equal pos ms. For
     * example, pos 600 gives a 1200 ms coin life and timer and 600 ms of emission. The dialog
     * closes at whichever comes first: a tap, the end of countDownTimer, or the 3000 ms dismiss
     * timer. So for pos ≥ 1500 the 3000 ms cap wins.
     */
    private fun showDialog(pos:Int) {
        try {
            // Set once during the first part of the countdown when a nonzero balance is present,
            // and reset in onFinish; it only gates the log line.
            var isAnimationActive = false

            var digitAnimationTime = 0L
            val coinAnimtion = (3000L * pos.toLong())/1500
            digitAnimationTime = (pos.toLong() * 1500)/1500
            val coinEmitTime = (pos.toLong() * 1500)/1500

            Log.e(
                "animationvalue","coinAnimtion $coinAnimtion  " +
                        "digitAnimationTime $digitAnimationTime " +
                        "coinEmitTime $coinEmitTime")
            dialogs = Dialog(activity!!, R.style.Theme_Dialog)
            dialogs.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialogs.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogs.setCancelable(false)
            dialogs.setContentView(R.layout.dialog_coin_animation)
            val konfettiView = dialogs.findViewById<KonfettiView>(com.dalnebex.litt.R.id.viewKonfetti)
            val rootAnimation = dialogs.findViewById<RelativeLayout>(R.id.rootAnimation)
            rootAnimation.setOnClickListener {
                dialogs.dismiss()
            }


           val displayMetrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            // Emission starts at (height − 100) − pos. For example, with height 2000 and pos 600
            // it starts at 1300.
            var newHeigh = height-100


            feedViewHolder.cpScoreProgressBar?.gone()
            feedViewHolder.ivCoin?.visible()

            konfettiView.build()
                .setDirection(90.0)
                .setSpeed(25f, 26f)
                 .setFadeOutEnabled(true)
                .setTimeToLive(coinAnimtion)
                .addSizes(Size(40), Size(40,6f))
                .setPosition(0f, 100f, (newHeigh - pos).toFloat(), null)
                .streamFor(10, coinEmitTime)


            // handle  countdowntimer.........
             countDownTimer = object : CountDownTimer(coinAnimtion, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Log.e("millisecond","millisUntilFinished $millisUntilFinished  digitAnimationTime $digitAnimationTime")
                    // millisUntilFinished > pos holds during the first half of the 2·pos ms
                    // countdown.
                    if (millisUntilFinished > digitAnimationTime) {
                        if (newwalletbalance != 0.0f && !isAnimationActive) {
                            Log.e("newwalletbalance","newwalletbalance ${newwalletbalance}")
                            isAnimationActive = true
                        }
                    }

                }

                override fun onFinish() {
                   isAnimationActive=false
                    dialogs.dismiss()
                    feedViewHolder.cpScoreProgressBar?.gone()
                    feedViewHolder.ivCoin?.visible()
                }
            }
            countDownTimer?.start()

            // Closes the dialog after at most 3 s, however long coinAnimtion is.
            dialogDismissTimer = object : CountDownTimer(3000,1000) {
                override fun onTick(millisUntilFinished: Long) {

                }
                override fun onFinish() {
                    dialogs.dismiss()
                }
            }

            dialogDismissTimer?.start()

            dialogs.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Media is paused before super.onDestroyView(), while requireView still returns the view.
     */
    override fun onDestroyView() {
        try {
            checkAndPauseVideoAndVoice()

        }catch (e: Exception){
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    /**
     * Cancels both animation timers and closes the coin dialog, then pauses visible media.
     */
    override fun onStop() {
        super.onStop()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            try {
                dialogs.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (dialogDismissTimer != null) {
            dialogDismissTimer!!.cancel()
        }
        try {
            checkAndPauseVideoAndVoice()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles only CODE_EDIT_BRAG; any other request code is neither handled nor passed to super.
     * The edited post is matched by brag_id in the current feed. find(...)!! throws when no post
     * matches, so the index >= 0 check only ever sees a found index. The matched post's caption is
     * replaced in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == BragEditFragment.CODE_EDIT_BRAG) {
            val editedBrag = data!!.getParcelableExtra<Brag>(BragEditFragment.BRAG_EDIT_KEY)
            val feed = mViewModel.newsFeed.value!!
            val index = feed.withIndex().find { it.value.brag_id == editedBrag.brag_id }!!.index
            if (index >= 0) {
                feed[index].caption = editedBrag.caption
                // The same list is set back on the LiveData; observers skip an equal list, so the
                // adapter is told to redraw the edited caption.
                mViewModel.newsFeed.value = feed
                adapter.notifyDataSetChanged()
            }
            Log.d("req_code_$index", editedBrag.toString())
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
    }


    /**
     * Stores the address string from the result bundle; !! throws when the key is absent.
     */
    private inner class AddressResultReceiver(handler: Handler) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            addressOutput = resultData.getString("com.dalnebex.whatjelly.RESULT_DATA_KEY")!!
        }
    }

    /**
     * Glide requests started through this manager follow the fragment's lifecycle.
     */
    private fun initGlide(): RequestManager {
        return GlideApp.with(this)
    }

    /**
     * Posts shown when the fragment is hosted by PostsActivity; their entries are removed from the
     * adapter when either feed tab is tapped.
     */
    var bragList:ArrayList<Brag> = ArrayList()
    /**
     * onLoadMore advances next_page before requesting it, so a view model at page 1 asks for page
     * 2, using the current tab and location. When scrolling becomes idle the visible-video scan
     * runs; when a fling is settling, all visible media is paused.
     */
    private fun setUpPopularScrollListener() {

        Log.d("Jordan", "Scroll listener called")
        requireView().findViewById<RecyclerView>(R.id.list_newsfeed).addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                Log.d("LoadMore", "> called")
                mViewModel.next_page = mViewModel.next_page + 1
                mViewModel.page(isShowingGlobalFeed, lat, long, this@PostsFragment.context)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    Log.d("Video playing debug", "> SCROLL_STATE_IDLE")
                    checkAndPlayVisibleVideo()
                }
                if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    Log.d("Video playing debug", "> SCROLL_STATE_SETTLING")
                    checkAndPauseVideoAndVoice()
                }
            }

            override fun onScrollUp(isScrollUp: Boolean) {
            }
        })
    }

    /**
     * The toolbar always copies the header's visibility, which follows
     * mViewModel.isToolbarVisible.
     */
    private fun updateToolbarVisibility() {
        var header = requireView().findViewById<LinearLayout>(R.id.header)
        header.visibility = if (mViewModel.isToolbarVisible) View.VISIBLE else View.GONE
        var toolbar = requireView().findViewById<Toolbar>(R.id.toolbar_feed)
        toolbar.visibility = header.visibility
    }

    /**
     * Runs only when the AUTO_PLAY preference is on. It first pauses the last chosen player if its
     * row has left the visible range. It then scans visible rows from the top, and the first
     * non-advert video row that is more than 50% on screen is played and becomes oldVideoPlayer. A
     * second pass pauses the video and voice players of every other visible row. For example, with
     * rows 3..5 visible and row 4 a 70% visible video, row 4 plays while rows 3 and 5 are paused.
     */
    fun checkAndPlayVisibleVideo() {
        try {
            if (PrefrenceUtil.getPrefrenceBoolean(
                    context,
                    PrefConstants.AUTO_PLAY
                )
            ) {
                Log.d("Video playing debug", "checkAndPlayVisibleVideo...")
                // The elvis return covers a layout that has no list view.
                val currentView = requireView().findViewById<RecyclerView>(R.id.list_newsfeed) ?: return
                val videoPlayPercentValue = 50
                val listFirstVisibleItposition =
                    (currentView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val listLastVisibleItposition =
                    (currentView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (oldVideoPlayer != null && oldVideoPlayerPos >= 0 && (oldVideoPlayerPos < listFirstVisibleItposition || oldVideoPlayerPos > listLastVisibleItposition) ) {
                    if (oldVideoPlayer!!.isPlaying) {
                        oldVideoPlayer?.pause()
                        Log.d(
                            "Video playing debug: video playing paused at ",
                            oldVideoPlayerPos.toString()
                        )
                    }
                }
                var videoPlayPos = -1
                for (i in listFirstVisibleItposition..listLastVisibleItposition) {
                    val holder =
                        requireView().findViewById<RecyclerView>(R.id.list_newsfeed).findViewHolderForAdapterPosition(i)
                    if (holder != null) {
                        val viewPostUI =
                            holder as PostsAdapter.UpdateViewPostUI
                        val videoPlayer = viewPostUI.videoPlayer
                        // Adapter positions index adapter.data directly, so a holder's position
                        // and its post always line up.
                        val dataBrag = adapter.data[i]
                        val post =
                            dataBrag.brag_image.toString().endsWith(".mp4") || dataBrag.brag_is_video == "yes"
                        val advertiser = dataBrag.feed_type.equals("Advertise")
                        if (post && !advertiser) {
                            val percentOnScreen =
                                getVisibilityPercents(holder.itemView)
                            viewPostUI.btnPauseVideo.visibility = View.VISIBLE
                            viewPostUI.btnPlayVideo.visibility = View.GONE
                            Log.d(
                                "Video playing debug: percent on screen",
                                percentOnScreen.toString()
                            )
                            // The check is strictly greater than 50, so a row exactly half on
                            // screen is not chosen. Rows below the threshold still get the
                            // pause-button state set above.
                            if (percentOnScreen > videoPlayPercentValue) {
                                //Check if video is visible
                                if (videoPlayer != null) {
                                    if (!videoPlayer.isPlaying) {
                                        videoPlayer.play()
                                        viewPostUI.btnPauseVideo.visibility = View.VISIBLE
                                        viewPostUI.btnPlayVideo.visibility = View.GONE
                                    }
                                }
                                videoPlayPos = i
                                // The chosen position is recorded even when the row has no video
                                // player, which stops the scan either way.
                                oldVideoPlayer = videoPlayer
                                this.oldVideoPlayerPos = (videoPlayPos)
                                Log.d(
                                    "Video playing debug: save video player pos ",
                                    oldVideoPlayerPos.toString()
                                )
                                //mute voice if video is playing
                                val voicePlayer = viewPostUI.voicePlayer
                                if (voicePlayer != null) {
                                    voicePlayer.pause()
                                    Log.d("Video playing debug: voice playing paused at ", i.toString())
                                }
                                break
                            }
                        }
                    } else {
                        Log.d("Video playing debug: check percent on screen", "viewHolder not ready")
                    }
                }
                //MAKE SURE ONLY ONE VIDEO PLAYING
                for (i in listFirstVisibleItposition..listLastVisibleItposition) {
                    if (i != videoPlayPos) {
                        Log.d("Video playing debug: video playing check to pause at ", i.toString())
                        val holder =
                            requireView().findViewById<RecyclerView>(R.id.list_newsfeed).findViewHolderForAdapterPosition(i)
                        if (holder != null) {
                            val viewPostUI =
                                holder as PostsAdapter.UpdateViewPostUI
                            val videoPlayer = viewPostUI.videoPlayer
                            if (videoPlayer != null) {
                                if (videoPlayer.isPlaying) {
                                    videoPlayer.pause()
                                    Log.d("Video playing debug: visible video playing paused at ", i.toString())
                                }
                            }
                            val voicePlayer = viewPostUI.voicePlayer
                            if (voicePlayer != null) {
                                voicePlayer.pause()
                                Log.d("Video playing debug: voice playing paused at ", i.toString())
                            }
                        }
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Runs the same selection as checkAndPlayVisibleVideo but never starts playback: it records
     * the most visible video row as oldVideoPlayer and pauses video and voice on every other
     * visible row. onPause calls it.
     */
    fun checkAndPauseVisibleVideo() {
        try {
            if (PrefrenceUtil.getPrefrenceBoolean(
                    context,
                    PrefConstants.AUTO_PLAY
                )
            ) {
                Log.d("Video playing debug", "checkAndPlayVisibleVideo...")
                val currentView = requireView().findViewById<RecyclerView>(R.id.list_newsfeed) ?: return
                val videoPlayPercentValue = 50
                val listFirstVisibleItposition =
                    (currentView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val listLastVisibleItposition =
                    (currentView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (oldVideoPlayer != null && oldVideoPlayerPos >= 0 && (oldVideoPlayerPos < listFirstVisibleItposition || oldVideoPlayerPos > listLastVisibleItposition)) {
                    if (oldVideoPlayer!!.isPlaying) {
                        oldVideoPlayer?.pause()
                        Log.d(
                            "Video playing debug: video playing paused at ",
                            oldVideoPlayerPos.toString()
                        )
                    }
                }
                var videoPlayPos = -1
                for (i in listFirstVisibleItposition..listLastVisibleItposition) {
                    val holder =
                        requireView().findViewById<RecyclerView>(R.id.list_newsfeed).findViewHolderForAdapterPosition(i)
                    if (holder != null) {
                        val viewPostUI =
                            holder as PostsAdapter.UpdateViewPostUI
                        val videoPlayer = viewPostUI.videoPlayer
                        val dataBrag = adapter.data[i]
                        val post =
                            dataBrag.brag_image.toString().endsWith(".mp4") || dataBrag.brag_is_video == "yes"
                        val advertiser = dataBrag.feed_type.equals("Advertise")
                        if (post && !advertiser) {
                            val percentOnScreen =
                                getVisibilityPercents(holder.itemView)
                            viewPostUI.btnPauseVideo.visibility = View.VISIBLE
                            viewPostUI.btnPlayVideo.visibility = View.GONE
                            Log.d(
                                "Video playing debug: percent on screen",
                                percentOnScreen.toString()
                            )
                            if (percentOnScreen > videoPlayPercentValue) {
                                //Check if video is visible
                                if (videoPlayer != null) {
                                    if (!videoPlayer.isPlaying) {
                                        videoPlayer.pause()
                                        viewPostUI.btnPauseVideo.visibility = View.VISIBLE
                                        viewPostUI.btnPlayVideo.visibility = View.GONE
                                    }
                                }
                                videoPlayPos = i
                                oldVideoPlayer = videoPlayer
                                this.oldVideoPlayerPos = (videoPlayPos)
                                Log.d(
                                    "Video playing debug: save video player pos ",
                                    oldVideoPlayerPos.toString()
                                )
                                //mute voice if video is playing
                                val voicePlayer = viewPostUI.voicePlayer
                                if (voicePlayer != null) {
                                    voicePlayer.pause()
                                    Log.d("Video playing debug: voice playing paused at ", i.toString())
                                }
                                break
                            }
                        }
                    } else {
                        Log.d("Video playing debug: check percent on screen", "viewHolder not ready")
                    }
                }
                //MAKE SURE ONLY ONE VIDEO PLAYING
                for (i in listFirstVisibleItposition..listLastVisibleItposition) {
                    if (i != videoPlayPos) {
                        Log.d("Video playing debug: video playing check to pause at ", i.toString())
                        val holder =
                            requireView().findViewById<RecyclerView>(R.id.list_newsfeed).findViewHolderForAdapterPosition(i)
                        if (holder != null) {
                            val viewPostUI =
                                holder as PostsAdapter.UpdateViewPostUI
                            val videoPlayer = viewPostUI.videoPlayer
                            if (videoPlayer != null) {
                                if (videoPlayer.isPlaying) {
                                    videoPlayer.pause()
                                    Log.d("Video playing debug: visible video playing paused at ", i.toString())
                                }
                            }
                            val voicePlayer = viewPostUI.voicePlayer
                            if (voicePlayer != null) {
                                voicePlayer.pause()
                                Log.d("Video playing debug: voice playing paused at ", i.toString())
                            }
                        }
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


    /**
     * Pauses all media regardless of the auto-play preference: the last chosen player if it is off
     * screen, and every visible row's video (switching it to the play button) and voice player. It
     * has no try of its own, so callers catch its failures.
     */
    fun checkAndPauseVideoAndVoice(){
        Log.d("Video playing debug pause", "checkAndPauseVideoAndVoice...")
        val currentView = requireView().findViewById<RecyclerView>(R.id.list_newsfeed)
        val listFirstVisibleItposition =
            (currentView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val listLastVisibleItposition =
            (currentView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        if (oldVideoPlayer!=null && oldVideoPlayerPos >= 0 && (oldVideoPlayerPos < listFirstVisibleItposition || oldVideoPlayerPos > listLastVisibleItposition) ) {
            if (oldVideoPlayer!!.isPlaying) {
                oldVideoPlayer?.pause()
                Log.d(
                    "Video playing debug pause: video playing paused at ",
                    oldVideoPlayerPos.toString()
                )
            }
        }
        for (i in listFirstVisibleItposition..listLastVisibleItposition) {
            // findFirstVisibleItemPosition returns -1 when nothing is laid out, and this guard
            // skips that position.
            if (i >= 0) {
                Log.d("Video playing debug pause: video playing check to pause at ", i.toString())
                val holder =
                    requireView().findViewById<RecyclerView>(R.id.list_newsfeed).findViewHolderForAdapterPosition(i)
                if (holder != null) {
                    val viewPostUI =
                        holder as PostsAdapter.UpdateViewPostUI
                    val videoPlayer = viewPostUI.videoPlayer
                    if (videoPlayer != null) {
                        if (videoPlayer.isPlaying) {
                            videoPlayer.pause()
                            viewPostUI.btnPlayVideo.visible()
                            viewPostUI.btnPauseVideo.gone()
                            Log.d("Video playing debug pause: visible video playing paused at ", i.toString())
                        }
                    }

                    val voicePlayer = viewPostUI.voicePlayer
                    if (voicePlayer != null) {
                        voicePlayer.pause()
                        Log.d("Video playing debug pause: voice playing paused at ", i.toString())
                    }
                }
            }
        }



    }


    /**
     * Returns the integer percentage of the row's height that is on screen. For a 400 px row with
     * a visible top of 100, the result is (400−100)·100/400 = 75. If the row is cut off at the
     * bottom at 160, the result is 160·100/400 = 40. Otherwise it is 100. Integer division
     * truncates, so 99.9% becomes 99.
     */
    fun getVisibilityPercents(currentView: View): Int {

        val currentViewRect = Rect()
        currentView.getLocalVisibleRect(currentViewRect)
        val height = currentView.height

        val percents: Int = if (currentViewRect.top > 0) {
            // view is cropped from top
            (height - currentViewRect.top) * 100 / height
        } else if (currentViewRect.bottom > 0 && currentViewRect.bottom < height) {
            // view is cropped by parent bottom
            currentViewRect.bottom * 100 / height
        } else {
            100
        }

        return percents
    }

    /**
     * Returns when the fragment has no context. The user id comes from the default preferences and
     * falls back to an empty string.
     */
    fun showGiftPopup(giftId: String) {
       with (context ?: return) {
           with(PrefHelper.defaultPrefs(this)) {
               sendGiftCheck(getString("user_id", "") ?: "", giftId)
           }
       }
    }

    /**
     * Builds a new RestAdapter for each call and posts a "check-gift" notification carrying the
     * user id, the gift id and the stored access token. A JSON reply whose status is "success"
     * plays the flame animation; any other status shows its message in an OK-only alert, and a
     * reply that cannot be parsed as JSON is only printed. Network failures show the localized
     * no-internet toast, and other failures toast the error message.
     */
    fun sendGiftCheck(id: String, giftId: String){
        val data = Data(null)
        data.user_id = id
        data.gift_id = giftId

        val openNotification = OpenNotification(data, "check-gift")

        val restAdapter = RestAdapter.Builder()
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.social.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()

        val api = restAdapter.create(RetrofitApi::class.java)

        val token = preferences.getString(  "access_token", "")
        api.postCheckGift(token, openNotification, object : Callback<Response> {
            override fun success(user: Response, response: Response) {
                val body = (response.body as TypedByteArray).bytes
                val responseString = String(body, Charsets.UTF_8)
                try {
                    val jsonObject = JSONObject(responseString)
                    val status = jsonObject.optString("status")
                    val message = jsonObject.optString("message")

                    if (status == "success") {

                        showFlameAnimation()

                    }else{
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(message)
                            .setCancelable(false)
                        builder.setPositiveButton("ok") { _, _ -> }
                        val alert = builder.create()
                        alert.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            override fun failure(error: RetrofitError) {


                if (error.kind == RetrofitError.Kind.NETWORK) {
                    Toast.makeText(
                        context, getString(
                            R.string.internet_msg
                        ), Toast.LENGTH_LONG
                    ).show()

                }
                    else{
                    Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()

                }

            }
        })

    }

    /**
     * giftResultDialog holds the last gift error dialog so onResume can dismiss it once
     * isGiftResultDialogFinished is set.
     */
    private var isGiftResultDialogFinished = false
    private var giftResultDialog: TextInfoDialog? = null
    /**
     * Gift success plays the flame animation with no dialog. A failure shows a TextInfoDialog
     * tagged "check_gift" and marks it for dismissal on the next resume.
     */
    private fun showGiftHandlingDialog(title: String, message: String, isFailed: Boolean = false) {
        if (!isFailed) {
            showFlameAnimation()
        } else {
            giftResultDialog = TextInfoDialog(
                dialogTitle = title,
                dialogMessage = message
            ).apply {
                setAcceptListener(GiftResultAcceptListener(this))
                setCancelListener(GiftResultCancelListener(this))
            }.also { it.show(childFragmentManager, "check_gift") }
            isGiftResultDialogFinished = true
        }
    }

    /**
     * The GIF is decoded on the calling thread before the coroutine starts. The coroutine fills
     * flame_container with the inflated layout, plays the sound for 4 s, then stops and releases
     * the player and hides and empties the container, so the next call starts with an empty
     * container. After the delay, view? is used because the view may be gone by then.
     */
    private fun showFlameAnimation() {
        val gifFromFile = GifDrawable(resources, R.raw.litt_gift)
        GlobalScope.launch(Dispatchers.Main) {
            requireView().findViewById<FrameLayout>(R.id.flame_container).visible()
            val rootView = layoutInflater.inflate(R.layout.flame_layout, null)
            requireView().findViewById<FrameLayout>(R.id.flame_container).addView(rootView)

            val gifImageView = rootView.findViewById<ImageView>(com.dalnebex.litt.R.id.gifImage)

            val mp = MediaPlayer.create(context, R.raw.litt_ani_with_coins_audio)

            gifImageView.setImageDrawable(gifFromFile)

            mp.start()
            delay(4000)
            mp.stop()
            mp.release()
            gifImageView.gone()
            view?.findViewById<FrameLayout>(R.id.flame_container)?.gone()
            view?.findViewById<FrameLayout>(R.id.flame_container)?.removeAllViews()


        }
    }

    /**
     * The details arrive later as a VoucherData event, which the promoCodeListener observer shows
     * with showPromotionDealPopup.
     */
    fun loadVoucherDetails(voucherId: String) {
        getViewModel().getPromotionDetails(voucherId)
    }

    /**
     * Fills the deal popup from the PromotionDetail. Redeem closes the popup, applies the voucher
     * through the view model, opens GiftActivity with the id under "user_voucher_id", and finishes
     * the host activity. Back and no only close the popup.
     */
    private fun showPromotionDealPopup(promotion: PromotionDetail, promotionId: String) {
        val mDialog = Dialog(requireContext(), android.R.style.Theme_Dialog)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        with (layoutInflater) { inflate(R.layout.popup_new_deal_detail, null) }.let { view ->
            with (Glide.with(requireContext())) {
                load(promotion.image)
            }.into(view.findViewById<ImageView>(R.id.image))
            view.findViewById<TextView>(R.id.dealName).text = promotion.name
            view.findViewById<TextView>(R.id.dealText).text = promotion.description
            view.findViewById<TextView>(R.id.storeName).text = promotion.merchant_name
            view.findViewById<TextView>(R.id.address).text = promotion.address_1
            view.findViewById<TextView>(R.id.redeemBtn).setOnClickListener {
                mDialog.dismiss()
                with(mViewModel) { applyVoucher(promotionId) }
                Intent(context, GiftActivity::class.java).let {
                    it.putExtra("user_voucher_id", promotionId)
                    startActivity(it)
                }
                activity?.finish()
            }
            view.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
                mDialog.dismiss()
            }
            view.findViewById<TextView>(R.id.noBnt).setOnClickListener {
                mDialog.dismiss()
            }
            mDialog.setContentView(view)
            mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            mDialog.show()
        }

    }

    /**
     * Shows a TextInfoDialog under the tag "voucher_dialog"; its listeners get only the dialog.
     */
    private fun showVoucherStatusDialog(title: String, message: String) {
        TextInfoDialog(
            dialogTitle = title,
            dialogMessage = message
        ).apply {
            setAcceptListener(VoucherAcceptListener(this))
            setCancelListener(VoucherCancelListener(this))
        }.let { it.show(childFragmentManager, "voucher_dialog") }
    }

    override fun getActionBarTitle(): String {
       return  ""
    }
    override fun getLayoutId(): Int
        = R.layout.fragment_posts

    override fun onLoad() {

    }

    override fun onUpdate() {
    }

    /**
     * Error messages become short toasts, and retryOption is ignored. showSuccess acts only on
     * NewsfeedRepository.SUCCESS_REPORT, showing a thank-you dialog; any other message, including
     * null, does nothing.
     */
    inner class DashboardFragmentResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun resolveErrorMessage(
            message: String,
            retryOption: Pair<Boolean, Int>
        ) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

        }

        override fun showSuccess(message: String?) {
            if (message == NewsfeedRepository.SUCCESS_REPORT) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.thanks_report)
                    .setMessage(R.string.thanks_report_content)
                    .setPositiveButton(R.string.label_ok,null)
                    .create().show()
            }
        }
    }
}
