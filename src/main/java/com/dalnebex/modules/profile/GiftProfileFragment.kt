/*
 * Shows one user's profile inside a GiftActivity: name, avatar, counts, follow or unblock button,
 * bio, voice bio link and a paged list or grid of that user's brags. onCreate reads the profile to
 * show from the "userProfileData" argument, and onViewCreated picks which controls apply (the
 * OFFICIAL account, your own profile or another user). It then asks ProfileViewModel for page 1
 * and observes the returned User, which updateUI renders and which is kept in userData for the
 * click handlers. Follow toggles go through the view model and come back through
 * updateProfileUiResolver.showSuccess. Block, unblock, report and follow-request calls build their
 * own Retrofit RestAdapter and update the views in their callbacks. An endless scroll listener
 * raises userProfile.page to load more, and pull to refresh resets it to 1.
 */
package com.dalnebex.modules.profile

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnebex.R
import com.dalnebex.ReportUserDialog
import com.dalnebex.analytics.FirebaseEventManager
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleRecyclerViewFragment
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.inject
import com.dalnebex.core.utils.invisible
import com.dalnebex.core.utils.visible
import com.dalnebex.loadFromUrl
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.BragDetailData
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.Tag
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.modules.brag.BragDetailFragment
import com.dalnebex.modules.dashboard.TagResultFragment
import com.dalnebex.modules.follower_likes.FollowerViewModel
import com.dalnebex.modules.follower_likes.UserListFragment
import com.dalnebex.modules.gift.GiftActivity
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.EndlessRecyclerOnScrollListener
import com.dalnebex.utils.RecyclerTouchListener
import com.dalnebex.utils.unescapeUnicode

import javax.inject.Inject

import kotlin.Pair
import kotlin.text.Charsets

import org.json.JSONObject

import retrofit.Callback
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * The brag list arrives as List<Brag> through onDataChanged. Retriable, the refresh listener and
 * OnItemInsertedCallback let the base class, the SwipeRefreshLayout and the adapter call back into
 * this fragment.
 */
class GiftProfileFragment : SimpleRecyclerViewFragment<List<Brag>, ProfileViewModel>(), Retriable,
    SwipeRefreshLayout.OnRefreshListener, OnItemInsertedCallback {

    /**
     * Set in onViewCreated before the profile observer is registered, so updateUI always sees the
     * final value. For the OFFICIAL account it stays false, and updateUI reads it to decide
     * whether blocked or private content is hidden.
     */
    var isOwnProfile: Boolean = false

    /**
     * Attached to every RestAdapter this fragment builds for block, unblock, report and
     * follow-request calls.
     */
    @Inject
    lateinit var userAgentInterceptor: RequestInterceptor
    /**
     * Assigned in onCreate. Its page field is changed in place by refresh and load-more, and the
     * same object is handed to the view model on each load.
     */
    lateinit var userProfile: UserProfileData
    private var lastVisibleInListview = 0
    private var isrefresh: Boolean = false
    /**
     * Holds the endless scroll listener currently installed, so setUpPopularScrollListener can
     * remove it before adding a new one. Otherwise every refresh would stack another listener and
     * one scroll would request several pages.
     */
    private var scrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Holds the grid or list mode. changeViewBrag and setupRecyclerView read that mode to choose
     * the layout manager.
     */
    private val mAdapter = BragProfileAdapter(this)
    /**
     * Assigned only when sendFollowRequest starts; both of that request's callbacks dismiss it.
     */
    lateinit private var csprogress: ProgressDialog
    /**
     * Bound in onViewCreated. It is hidden for the OFFICIAL account and again in updateUI when the
     * profile is blocked and cannot be unblocked from here.
     */
    private lateinit var lyoutUserOptions: RelativeLayout

    /**
     * Supplies "user_id" and "username" to detect your own profile and "access_token" for each
     * direct API call. A missing key reads as an empty string.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Latest User from the profile observer, or null until the first emission. Click handlers use
     * safe calls, so before any data arrives their comparisons are false and most actions do
     * nothing.
     */
    private var userData: User? = null


    //set up view model
    override fun getViewModel(): ProfileViewModel {
        // Every mViewModel call in this fragment goes to the ProfileViewModel obtained here
        // through the inject helper and VIEW_MODEL_FACTORY.
        return inject(VIEW_MODEL_FACTORY, this, ProfileViewModel::class.java)
    }


    companion object {

        /**
         * Returns a fragment with an empty Bundle. Callers must still put a "userProfileData"
         * parcelable into it, because onCreate reads that key with !! and throws without it.
         */
        fun newInstance(): GiftProfileFragment {
            val fragment = GiftProfileFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onItemInserted(position: Int) {
        // Animates the list to a row the adapter reports as newly inserted.
        mRecyclerView.smoothScrollToPosition(position)
    }


    /**
     * Sends view-model outcomes to a single resolver, updateProfileUiResolver, so errors and
     * follow results update this fragment's views.
     */
    override fun getResolution(): Resolution =
        DefaultResolution(mutableListOf<UiResolver>(updateProfileUiResolver(this)))

    /**
     * Handles results of mViewModel calls. Errors show a toast, stop the refresh spinner and open
     * an alert; a success message carries the new follow state and counts.
     */
    inner class updateProfileUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            // Stops the spinner so a failed refresh or page load does not leave it spinning.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            show(message)
        }

        override fun showSuccess(message: String?) {
            if(message!=null && message.trim().isNotEmpty()){
                // The message is '#'-separated and needs at least five fields. Field 0 equal to
                // "1" means you now follow this user; fields 3 and 4 are the new follower and
                // following counts. Example: "1#a#b#120#45" sets youFollowThem to 1, shows
                // Unfollow pressed, and shows 120 followers and 45 following.
                if(message.split("#")[0]=="1") {
                    userData?.youFollowThem = 1
                    requireView().findViewById<TextView>(R.id.btn_follow).isPressed = true
                    requireView().findViewById<TextView>(R.id.btn_follow).text = getString(R.string.unfollow)
                }
                else{
                    userData?.youFollowThem = 0
                    requireView().findViewById<TextView>(R.id.btn_follow).isPressed = false
                    // After an unfollow, the label depends on the cached user: a private account
                    // shows "Request", someone who follows you shows follow back, and anyone else
                    // shows follow.
                    if(userData?.privacy == "private"){
                        requireView().findViewById<TextView>(R.id.btn_follow).text = "Request"
                    }else if(userData?.isFollowingYou == 1){
                        requireView().findViewById<TextView>(R.id.btn_follow).text = getString(R.string.follow_back)
                    }else{
                        requireView().findViewById<TextView>(R.id.btn_follow).text = getString(R.string.follow_me)
                    }
                }
                requireView().findViewById<TextView>(R.id.tvFollowers).text = message.split("#")[3]
                requireView().findViewById<TextView>(R.id.tvFollowing).text = message.split("#")[4]
            }
        }
    }

    /**
     * Plain alert with the given text and an OK button that cancels it. The resolver uses it to
     * repeat error messages.
     */
    fun show(str_msg: String) {
        val builder1 = android.app.AlertDialog.Builder(context)
        builder1.setMessage(str_msg)
        builder1.setPositiveButton(
            "OK",
            { dialog, _ -> dialog.cancel() }
        )

        val alert11 = builder1.create()
        alert11.show()
    }

    override fun retry() {
        // The base class calls this through Retriable, and the view model repeats its last
        // request.
        mViewModel.retry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the argument or the "userProfileData" key is missing. The parcel is read once
        // here and later mutated for paging.
        userProfile = arguments!!.getParcelable("userProfileData")!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list does not take part in nested scrolling with its parent.
        mRecyclerView.isNestedScrollingEnabled = false

        lyoutUserOptions = view.findViewById(R.id.lyoutUserOptions)
        // Three cases. The OFFICIAL account hides the options row and the more button. Your own
        // profile matches by user_id or username and hides follow, buy-gift and back. Any other
        // user hides settings and shows the follow area and the more button. The !! on username
        // throws if the parcel has no username.
        if (userProfile.username!! == "OFFICIAL") {
            lyoutUserOptions.visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.btn_profile_more).visibility = View.GONE
        } else if (userProfile.user_id == preferences.getString(
                "user_id",
                ""
            ) || userProfile.username == preferences.getString("username", "")
        ) {
            requireView().findViewById<TextView>(R.id.btn_follow).invisible()
            requireView().findViewById<TextView>(R.id.tvBuyGift).invisible()
            requireView().findViewById<ImageButton>(R.id.btn_back).invisible()
            isOwnProfile = true;
            requireView().findViewById<ImageButton>(R.id.btn_profile_more).visibility = View.GONE
        } else {
            requireView().findViewById<ImageButton>(R.id.btn_setting).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.layout_btn_follow)
                .visibility = View.VISIBLE
            isOwnProfile = false;
            requireView().findViewById<ImageButton>(R.id.btn_profile_more).visibility = View.VISIBLE
        }

        // Every fresh load starts at the first page; onLoadMore increments from here.
        userProfile.page = 1
        //call view model
        context?.let { mViewModel.userProfile(userProfile, it) }

        // observe profile data, update the UI and keep the latest user
        mViewModel.getProfile().observe(this, Observer { user ->
            updateUI(user)
            // Cached after updateUI runs, so updateUI works from its argument. The follow, bio,
            // followers and menu handlers read this cached copy.
            this.userData = user
        })

        requireView().findViewById<ImageButton>(R.id.btn_profile_more).setOnClickListener {
            openReportBlockMenu()
        }

        // The host must be a GiftActivity; the cast throws otherwise. The back, settings and
        // buy-gift handlers capture this reference.
        val frg = activity as GiftActivity

        requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            frg.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.tvBuyGift)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Starts a new instance of the host activity's own class.
                    val intent = Intent(context, frg::class.java)
                    startActivity(intent)
                }
            })

        requireView().findViewById<TextView>(R.id.tvBio)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    try {
                        val s: SpannableString
                        // A null bio or user hits the elvis throw, which the catch below swallows,
                        // so tapping an empty bio does nothing. Linkify runs only when the bio
                        // contains '@' or "www"; otherwise the text is shown unlinked.
                        if ((userData?.bio?.contains("@") ?: throw NullPointerException()) || (userData?.bio?.contains(
                                "www"
                            ) ?: throw NullPointerException())
                        ) {
                            s = SpannableString(userData?.bio!!.unescapeUnicode())
                            Linkify.addLinks(s, Linkify.ALL)
                        } else {
                            s = SpannableString(userData?.bio!!.unescapeUnicode())
                        }
                        val dialog = AlertDialog.Builder(activity)
                            .setPositiveButton(
                                android.R.string.ok,
                                null
                            ).setIcon(R.mipmap.ic_launcher)
                            .setTitle("Bio")
                            .setMessage(s)
                            .create()
                        // The message TextView is looked up after show(), once the dialog has
                        // built its views, so LinkMovementMethod can make the linkified spans
                        // clickable.
                        dialog.show()
                        (dialog.findViewById<View>(android.R.id.message) as TextView).movementMethod =
                            LinkMovementMethod.getInstance()
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: NullPointerException) {
                        // Failures only print a stack trace; no dialog is shown and nothing else
                        // changes.
                        e.printStackTrace()
                    }
                }
            })

        requireView().findViewById<ImageButton>(R.id.btn_setting).setOnClickListener {
            // The settings button, visible only on your own profile, does the same as back.
            frg.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.btn_follow).setOnClickListener {
            // Unblock has priority. A user you blocked and may unblock is unblocked here, and the
            // follow logic below does not run.
            if (userData?.blocked != null && userData?.blocked == 1 && userData?.can_unblock!=null && userData?.can_unblock == 1) {
                requireView().findViewById<TextView>(R.id.btn_follow).text = "Unblock"
                submitUnBlockUser()
                return@setOnClickListener
            }

            // A private account you do not follow and have no pending request for gets a follow
            // request instead of a follow. The button is disabled at once and re-enabled only if
            // the request fails.
            if (userData?.privacy == "private" && !(userData?.pending != null && userData?.pending == 1) && userData?.youFollowThem!=null && userData?.youFollowThem == 0) {
                requireView().findViewById<TextView>(R.id.btn_follow).text = "Requested"
                requireView().findViewById<TextView>(R.id.btn_follow).isEnabled = false
                val userId = userData?.user_id ?: return@setOnClickListener
                sendFollowRequest(userId)
                return@setOnClickListener
            }

            if(userData!=null) {
                // Flips the cached state: youFollowThem 0 sends 1 (follow), any other value sends
                // 0 (unfollow). The server's answer updates the button through showSuccess.
                val isFollow_it =
                    if (userData?.youFollowThem == 0) 1 else 0
                // While a request is pending (pending == 1), tapping does nothing.
                if (userData?.pending == null || (userData?.pending != null && userData?.pending != 1)) {
                    mViewModel.followUsername(
                        FollowUsernameData(
                            userProfile.username,
                            isFollow_it,
                            userProfile.feed_type,
                            "",
                            ""
                        )
                    )
                }
            }
        }


        requireView().findViewById<ImageView>(R.id.btn_gridbrags).setOnClickListener {
            // Switches to the grid only if it is not already active, then swaps which toggle icon
            // is visible. The list toggle below does the reverse.
            if (!mAdapter.getisGridBrag()) {
                changeViewBrag(true)
                requireView().findViewById<ImageView>(R.id.btn_listbrag).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.btn_gridbrags).visibility = View.GONE
            }
        }

        requireView().findViewById<ImageView>(R.id.btn_listbrag).setOnClickListener {
            if (mAdapter.getisGridBrag()) {
                changeViewBrag(false)
                requireView().findViewById<ImageView>(R.id.btn_listbrag).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.btn_gridbrags).visibility = View.VISIBLE
            }
        }


        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(this)

        requireView().findViewById<LinearLayout>(R.id.layoutFollowers).setOnClickListener {
            // Another user's follower list opens only if the account is public or you follow it.
            // Your own profile is recognised here by user_id alone.
            if (userProfile.user_id != preferences.getString("user_id", "")) {
                if (userData?.privacy == "private" && userData?.youFollowThem == 0)
                    return@setOnClickListener
            }
            goToFollowerOrFollowingFragment(
                FollowersData(
                    userProfile.username,
                    FollowerViewModel.TYPE_FOLLOWERS
                ), userProfile.feed_type
            )
        }
        requireView().findViewById<LinearLayout>(R.id.layoutFollowing).setOnClickListener {
            if (userProfile.user_id != preferences.getString("user_id", "")) {
                if (userData?.privacy == "private" && userData?.youFollowThem == 0)
                    return@setOnClickListener
            }
            goToFollowerOrFollowingFragment(
                FollowersData(
                    userProfile.username,
                    FollowerViewModel.TYPE_FOLLOWING
                ), userProfile.feed_type
            )
        }

        // Installs paging after the first load has been requested.
        setUpPopularScrollListener()
    }

    /**
     * Sends a "block-user" notification with request_block "0" for this profile's user_id, using
     * the stored access token.
     */
    private fun submitUnBlockUser() {
        val data = Data()
        data.setUser_id(userProfile.user_id)
        data.setRequest_block("0")
        val notification = OpenNotification(data, "block-user")
        val restAdapter = RestAdapter.Builder()
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.service.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()
        val restApi = restAdapter.create(RetrofitApi::class.java)



        restApi.postBlockUser(
            preferences.getString("access_token", ""),
            notification,
            object : Callback<Response> {
                override fun success(result: Response, response: Response) {
                    // The raw body is decoded as UTF-8 and parsed as JSON with "status" and
                    // "message" fields. Any parse or view error is only logged.
                    val body = response.body as TypedByteArray
                    val string = String(body.bytes, Charsets.UTF_8)
                    try {
                        val jsonObject1 = JSONObject(string)
                        val status = jsonObject1!!.optString("status")!!
                        val mesg = jsonObject1!!.optString("message")!!
                        // On success the list and buy-gift button return, the block notice hides,
                        // blocked is cleared, and the follow label is chosen from privacy and
                        // whether they follow you.
                        if (status == "success") {

                            requireView().findViewById<TextView>(R.id.tvBuyGift).visibility =
                                View.VISIBLE
                            mRecyclerView.visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvPrivateText).visibility =
                                View.GONE
                            userData?.blocked = 0
                            if (userData?.privacy == "private") {
                                requireView().findViewById<TextView>(R.id.btn_follow).text =
                                    "Follow Request"
                            } else if (userData?.isFollowingYou != 1) {
                                requireView().findViewById<TextView>(R.id.btn_follow).text =
                                    getString(R.string.follow_me)
                            } else {
                                requireView().findViewById<TextView>(R.id.btn_follow).text =
                                    "Follow Back"
                            }

                        } else
                            Toast.makeText(context, mesg, Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }


                // Network failures show the generic internet message; other failures show
                // Retrofit's error text. The view state is left unchanged.
                override fun failure(error: RetrofitError) {
                    if (error.kind == RetrofitError.Kind.NETWORK) {
                        Toast.makeText(
                            context,
                            context?.getString(R.string.internet_msg),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    } else
                        Toast.makeText(
                            context,
                            error.message,
                            Toast.LENGTH_LONG
                        ).show()
                }
            })
    }

    /**
     * Same call as unblock but with request_block "1". On success it hides the list and buy-gift
     * button, shows the blocked-by-you notice, and sets blocked and can_unblock to 1 so the next
     * follow tap unblocks.
     */
    internal fun submitBlockUser() {
        val data = Data()
        data.setUser_id(userProfile.user_id)
        data.setRequest_block("1")
        val notification = OpenNotification(data, "block-user")
        val restAdapter = RestAdapter.Builder()
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.service.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()
        val restApi = restAdapter.create(RetrofitApi::class.java)

        restApi.postBlockUser(
            preferences.getString("access_token", ""),
            notification,
            object : Callback<Response> {
                override fun success(result: Response, response: Response) {
                    val body = response.body as TypedByteArray
                    val string = String(body.bytes, Charsets.UTF_8)
                    try {
                        val jsonObject1 = JSONObject(string)
                        val status = jsonObject1!!.optString("status")!!
                        val mesg = jsonObject1!!.optString("message")!!
                        if (status == "success") {

                            requireView().findViewById<TextView>(R.id.btn_follow).text =
                                "Unblock"
                            requireView().findViewById<TextView>(R.id.tvBuyGift).visibility =
                                View.GONE
                            mRecyclerView.visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.tvPrivateText).text =
                                context?.getString(R.string.account_block_by_you)
                            requireView().findViewById<TextView>(R.id.tvPrivateText).visibility =
                                View.VISIBLE
                            userData?.blocked = 1
                            userData?.can_unblock = 1


                        } else
                            Toast.makeText(context, mesg, Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }


                override fun failure(error: RetrofitError) {
                    if (error.kind == RetrofitError.Kind.NETWORK) {
                        Toast.makeText(
                            context,
                            context?.getString(R.string.internet_msg),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    } else
                        Toast.makeText(
                            context,
                            error.message,
                            Toast.LENGTH_LONG
                        ).show()
                }
            })
    }

    /**
     * Sends a "report-user" notification carrying the typed reason. Success shows a thank-you
     * dialog and any other status shows the server's message.
     */
    internal fun submitReportUser(reason: String) {
        val data = Data()
        data.setUser_id(userProfile.user_id)
        data.setReason(reason)
        val notification = OpenNotification(data, "report-user")
        val restAdapter = RestAdapter.Builder()
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.service.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()
        val restApi = restAdapter.create(RetrofitApi::class.java)

        restApi.postReportUser(
            preferences.getString("access_token", ""),
            notification,
            object : Callback<Response> {
                override fun success(result: Response, response: Response) {
                    val body = response.body as TypedByteArray
                    val string = String(body.bytes, Charsets.UTF_8)
                    try {
                        val jsonObject1 = JSONObject(string)
                        val status = jsonObject1!!.optString("status")!!
                        val mesg = jsonObject1!!.optString("message")!!
                        if (status == "success") {
                            // requireContext throws if the fragment has detached by the time the
                            // response arrives; the surrounding catch only logs it.
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.thanks_report)
                                .setMessage(R.string.thanks_report_content)
                                .setPositiveButton(
                                    R.string.label_ok,
                                    null
                                ).create().show()
                        } else
                            Toast.makeText(context, mesg, Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }


                override fun failure(error: RetrofitError) {
                    if (error.kind == RetrofitError.Kind.NETWORK) {
                        Toast.makeText(
                            context,
                            context?.getString(R.string.internet_msg),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    } else
                        Toast.makeText(
                            context,
                            error.message,
                            Toast.LENGTH_LONG
                        ).show()
                }
            })
    }

    internal fun openReportUser() {
        // The EditText is built here and passed into ReportUserDialog. Accepting forwards its
        // reason to submitReportUser, then closes the dialog.
        val editText = EditText(context)
        editText.hint = editText.context.getString(R.string.enter_reason_here)
        editText.setTextAppearance(R.style.dialogContentText)
        editText.setHintTextColor(editText.context.getColor(R.color.white))
        val customDialog = ReportUserDialog(editText, getString(R.string.report_abuse_title))
        customDialog.setAcceptListener { reason ->
            submitReportUser(reason)
            customDialog.dismiss()
        }
        customDialog.setCancelListener { customDialog.dismiss() }
        customDialog.show(childFragmentManager, "report_user_dialog")
    }

    private fun openReportBlockMenu() {
        // Returns without showing anything when the fragment has no context.
        val dialog = BottomSheetDialog(context ?: return)
        val dialogView = layoutInflater.inflate(R.layout.block_menu_layout, null)
        dialog.setContentView(dialogView)
        // Clears the bottom sheet container's background so only the inflated layout's own
        // background shows.
        dialog.window?.decorView
            ?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        dialog.show()

        // The block option is hidden once the user is blocked, since unblocking is done from the
        // follow button.
        if (userData?.blocked != null && userData?.blocked == 1) {
            dialogView.findViewById<View>(R.id.btnBlockUser).visibility = View.GONE
        }
        dialogView.findViewById<View>(R.id.btnReportAbuse).setOnClickListener {
            dialog.dismiss()
            openReportUser()
        }
        dialogView.findViewById<View>(R.id.btnBlockUser).setOnClickListener {
            dialog.dismiss()
            submitBlockUser()
        }
        // The cancel button's id comes from a different R class than the rest of this layout.
        dialogView.findViewById<View>(com.dalnebex.litt.R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * Opens UserListFragment with the "followersData" and "feed_type" arguments, pushed through
     * the host's setCurrent with false as the third argument.
     */
    private fun goToFollowerOrFollowingFragment(
        followersData:FollowersData,feedType: String?
    ) {
        val frgListUser = UserListFragment()
        val gson = Bundle()
        gson.putParcelable("followersData", followersData)
        gson.putString("feed_type", feedType)
        frgListUser.arguments = gson
        val frg = activity as GiftActivity
        frg.setCurrent(frgListUser, "User List Fragment", false)
    }

    /**
     * Same navigation pattern as the follower list, opening BragDetailFragment with
     * "bragDetailData" and "feed_type".
     */
    fun goToDetailBrag(bragDetailData: BragDetailData, feedType: String?) {
        val frgListUser = BragDetailFragment()
        val gson = Bundle()
        gson.putParcelable("bragDetailData", bragDetailData)
        gson.putString("feed_type", feedType)
        frgListUser.arguments = gson
        val frg = activity as GiftActivity
        frg.setCurrent(frgListUser, "Brag Detail Fragment", false)
    }

    private fun changeViewBrag(isGrid: Boolean) {
        mAdapter.setIsGridBrag(isGrid)
        // A grid uses 3 columns. The adapter is reassigned after the layout manager changes so the
        // rows are laid out again with the new manager.
        mRecyclerView.layoutManager =
            if (mAdapter.getisGridBrag()) GridLayoutManager(context, 3) else LinearLayoutManager(
                context
            )
        mAdapter.notifyDataSetChanged()
        mRecyclerView.adapter = mAdapter
    }

    fun updateUI(user: User?) {
        // Throws on a null user; the observer is expected to deliver a loaded User.
        requireView().findViewById<TextView>(R.id.txt_name).text = user!!.name


        // The follow button is set only on someone else's profile, compared by user_id. Example:
        // private, youFollowThem 0 and pending 1 shows "Requested" disabled, and declined 1 hides
        // the button.
        if (userProfile.user_id != preferences.getString("user_id", "")) {
            // follow button state when viewing another user's profile
            if (user.privacy == "private" && user.youFollowThem == 0) {
                requireView().findViewById<TextView>(R.id.btn_follow).text = "Follow Request"
                if (user.pending == 1) {
                    requireView().findViewById<TextView>(R.id.btn_follow).text = "Requested"
                    requireView().findViewById<TextView>(R.id.btn_follow).isEnabled = false
                }
                if(user.declined==1){
                    requireView().findViewById<TextView>(R.id.btn_follow).gone()
                }
            } else {
                // Public accounts, or private ones you already follow, show Unfollow (pressed)
                // when youFollowThem is non-zero, otherwise Follow Back if they follow you or
                // plain follow.
                if (user.youFollowThem == 0) {
                    requireView().findViewById<TextView>(R.id.btn_follow).isPressed = false
                    if (user.isFollowingYou != 1) {
                        requireView().findViewById<TextView>(R.id.btn_follow).text =
                            getString(R.string.follow_me)
                    } else {
                        requireView().findViewById<TextView>(R.id.btn_follow).text = "Follow Back"
                    }

                } else {
                    requireView().findViewById<TextView>(R.id.btn_follow).isPressed = true
                    requireView().findViewById<TextView>(R.id.btn_follow).text =
                        getString(R.string.unfollow)
                }
            }

        }

        if (user.is_vip==1) {
            requireView().findViewById<ImageView>(R.id.ic_vip).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ic_vip).visibility = View.GONE
        }
        requireView().findViewById<ImageView>(R.id.profile)
            .loadFromUrl(user.user_image)
        // Counts are written with toString, so a null count appears as the text "null".
        requireView().findViewById<TextView>(R.id.tvPosts).text =
            user.brags.toString()
        requireView().findViewById<TextView>(R.id.txt_username).text = user.username
        requireView().findViewById<TextView>(R.id.tvPosts).text =
            user.brags.toString()
        requireView().findViewById<TextView>(R.id.tvFollowers).text =
            user.followers.toString()
        requireView().findViewById<TextView>(R.id.tvFollowing).text =
            user.following.toString()

        // Blocked profiles take priority over privacy. If you can unblock, the follow button
        // becomes Unblock and the blocked-by-you notice replaces the list. Otherwise the follow
        // button, list, notice, bio, counts and options are all hidden.
        if ((user.blocked != null && user.blocked == 1) && !isOwnProfile) {
            if(user.can_unblock!=null && user.can_unblock==1) {
                requireView().findViewById<TextView>(R.id.btn_follow).text = "Unblock"
                requireView().findViewById<TextView>(R.id.tvBuyGift).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.base_recycler_view).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvPrivateText).text =
                    context?.getString(R.string.account_block_by_you)
                requireView().findViewById<TextView>(R.id.tvPrivateText).visibility =
                    View.VISIBLE
            }else{
                requireView().findViewById<TextView>(R.id.btn_follow).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvBuyGift).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.base_recycler_view).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvPrivateText).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvBio).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.layoutFollowers).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.layoutFollowing).visibility = View.GONE
                lyoutUserOptions.visibility = View.GONE


            }
        } else if (user.privacy == "private" && !isOwnProfile && user.youFollowThem == 0) {
            // A private account you do not follow shows only the private notice, with the brags
            // and buy-gift button hidden.
            requireView().findViewById<TextView>(R.id.tvPrivateText).visible()
            requireView().findViewById<RecyclerView>(R.id.base_recycler_view).gone()
            requireView().findViewById<TextView>(R.id.tvBuyGift).gone()
        } else {
            // This branch restores the list but leaves the buy-gift button as it was.
            requireView().findViewById<TextView>(R.id.tvPrivateText).gone()
            requireView().findViewById<RecyclerView>(R.id.base_recycler_view).visible()
        }

        //initialize voice bio

        if(user.voice_bio!=null && user.voice_bio!!.isNotEmpty()){
            // The voice bio is opened as a URL with ACTION_VIEW, so whichever app handles that
            // link plays it. An empty or null value hides the button.
            requireView().findViewById<ImageButton>(R.id.ibVoiceBio).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.ibVoiceBio).setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(user.voice_bio)))
            }
        }else {
            requireView().findViewById<ImageButton>(R.id.ibVoiceBio).visibility = View.GONE
        }
    }

    /**
     * Opens another instance of this fragment for a different user. Here the host is taken from
     * context rather than activity, which must also be a GiftActivity.
     */
    private fun goToProfileUser(data: UserProfileData) {
        val frgProfileUser = GiftProfileFragment()
        val gson = Bundle()
        gson.putParcelable("userProfileData", data)
        frgProfileUser.arguments = gson
        val frg = context as GiftActivity
        frg.setCurrent(frgProfileUser, "Friend Profile Fragment", false)
    }

    private fun goToTagResult(
        strTagName: Tag
    ) {
        val frgTagResult = TagResultFragment()
        val gson = Bundle()
        gson.putParcelable("tag", strTagName)
        frgTagResult.arguments = gson
        val frg = context as GiftActivity
        // Unlike the other navigations, this calls setCurrent with only a fragment and a tag.
        frg.setCurrent(frgTagResult, "TagResultFragment")
    }

    override fun setupRecyclerView() {
        mRecyclerView.run {
            setHasFixedSize(false)
            adapter = mAdapter
            // Hides the platform action bar and restyles this layout's toolbar whenever the list
            // is set up.
            activity?.actionBar?.hide()
            (requireView().findViewById(R.id.toolbar_feed) as Toolbar).setBackgroundResource(R.drawable.toolbar_bg)

            // Starts in whichever mode the adapter already holds, so a grid choice survives the
            // list being set up again.
            layoutManager =
                if (mAdapter.getisGridBrag()) GridLayoutManager(context, 3) else LinearLayoutManager(
                    context
                )
            itemAnimator = DefaultItemAnimator()

            addOnItemTouchListener(
                RecyclerTouchListener(
                    context,
                    mRecyclerView,
                    object : ClickListener {

                        override fun onClick(view: View, position: Int) {
                            val swipeRefreshLayoututput =
                                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                            // Taps are ignored while the refresh spinner shows, and when the
                            // position is negative or larger than mViewModel.bragsSize.
                            if (!swipeRefreshLayoututput.isRefreshing && position <= mViewModel.bragsSize && position > -1) {
                                goToDetailBrag(
                                    BragDetailData(
                                        mAdapter.getItem(position).brag_id,
                                        mAdapter.getItem(position).user_id
                                    )
                                    ,
                                    mAdapter.getItem(position).feed_type
                                )
                                // Logs the click event only when the brag has an id.
                                mAdapter.getItem(position).brag_id?.let {
                                    FirebaseEventManager.logEventPostBragClick(
                                        it
                                    )
                                }
                            }
                        }

                        // Long presses do nothing.
                        override fun onLongClick(view: View, position: Int) {}
                    }
                )
            )

        }
    }

    override fun getActionBarTitle(): String {
        // Empty, so this screen shows no action bar title.
        return ""
    }


    override fun onRefresh() {
        doOnRefresh()
    }


    override fun doOnRefresh() {
        // Shows the spinner right away; onDataChanged or the error resolver turns it off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = true
        lastVisibleInListview = 0;
        // Refresh restarts at page 1 and reinstalls the scroll listener, so paging begins again
        // from the top.
        userProfile.page = 1
        context?.let { mViewModel.userProfile(userProfile, it) }
        setUpPopularScrollListener()
    }


    override fun onDataChanged(t: List<Brag>) {
        // Each delivered list replaces the adapter's contents, and the full notify rebinds every
        // row.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
        mAdapter.submitList(t)
        mAdapter.notifyDataSetChanged()
    }

    fun sendFollowRequest(id: String) {
        // A modal progress dialog covers the request and is dismissed in both callbacks.
        csprogress = ProgressDialog(context)
        csprogress.setMessage("Loading...")
        csprogress.show()
        // The id is passed both to the Data constructor and as user_id, and the request is tagged
        // "request-follow-approval-process".
        val data = Data(id)
        data.setUser_id(id)
        val notification = OpenNotification(data, "request-follow-approval-process")
        val restAdapter = RestAdapter.Builder()
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.service.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()
        val restApi = restAdapter.create(RetrofitApi::class.java)

        val token = preferences.getString("access_token", "")

        restApi.postRequestFollow(token, notification, object : Callback<Response> {
            override fun success(result: Response, response: Response) {
                val body = response.body as TypedByteArray
                val string = String(body.bytes, Charsets.UTF_8)
                csprogress.dismiss()
                try {
                    val jsonObject1 = JSONObject(string)
                    val status = jsonObject1!!.optString("status")!!
                    val mesg = jsonObject1!!.optString("message")!!
                    // On success the button keeps the "Requested" state set by the click handler.
                    // Only a non-success status shows the server's message.
                    if (status != "success") {
                        Toast.makeText(context, mesg, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            override fun failure(error: RetrofitError) {
                // If the fragment is no longer attached, only the dialog is closed, since
                // requireView would throw.
                if (!isAdded) { csprogress.dismiss(); return }
                // Puts the button back to its request state and re-enables it so the user can try
                // again.
                requireView().findViewById<TextView>(R.id.btn_follow).text = "Follow Request"
                requireView().findViewById<TextView>(R.id.btn_follow).isEnabled = true
                if (error.kind == RetrofitError.Kind.NETWORK) {
                    Toast.makeText(context, getString(R.string.internet_msg), Toast.LENGTH_LONG)
                        .show()
                    csprogress.dismiss()
                } else {
                    Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
                    csprogress.dismiss()
                }
            }
        })
    }

    private fun setUpPopularScrollListener() {
        Log.d("ProfileScroll", "Scroll listener called")
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.base_recycler_view)
        // Removing the previous listener first keeps exactly one paging listener on the list.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        recyclerView
            .addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
                override fun onLoadMore() {
                    Log.d("LoadMore", "> called")
                    isrefresh = false
                    // Raises the page before reloading. Example: page 1 becomes 2 and the view
                    // model is asked for page 2; a null page stays null.
                    userProfile.page = userProfile.page?.plus(1)

                    context?.let { mViewModel.userProfile(userProfile, it) }
                }

                // Scroll direction is not used on this screen.
                override fun onScrollUp(isScrollUp: Boolean) {
                }
            }.also { scrollListener = it })

    }

}
