/*
 * Shows one user's profile: a header with name, counts, avatar, background, VIP badge, voice bio
 * and story icon, above a paged list of that user's brags. onCreate reads the UserProfileData
 * argument, and onViewCreated decides whether the profile is the signed-in user's own by comparing
 * it with the stored user_id or username. It then asks ProfileViewModel for page 1 and observes
 * getProfile, which stores userData and calls updateUI; brag pages arrive through onDataChanged.
 * Follow and unfollow go through the view model, and their outcome comes back to
 * updateProfileUiResolver.showSuccess as a '#'-separated string. Block, unblock, report and
 * follow-request calls go straight to the REST API through Retrofit callbacks that patch the
 * buttons and userData in place.
 */
package com.dalnebex.modules.profile

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.util.Linkify
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.dalnebex.R
import com.dalnebex.loadFromUrl
import com.dalnebex.ReportUserDialog
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleRecyclerViewFragment
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.core.utils.invisible
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.Tag
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.modules.chat.GroupChatFragment
import com.dalnebex.modules.comments.CommentsFragment
import com.dalnebex.modules.dashboard.TagResultFragment
import com.dalnebex.modules.follower_likes.FollowerViewModel
import com.dalnebex.modules.follower_likes.UserListFragment
import com.dalnebex.modules.gift.GiftActivity
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.stories.StoriesActivity
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.EndlessRecyclerOnScrollListener
import com.dalnebex.utils.unescapeUnicode
import com.dalnebex.utils.RecyclerTouchListener
import com.sendbird.android.GroupChannel

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit.Callback
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * Host of the profile screen; it is its own refresh listener and its own retry target, and it
 * scrolls the list to each inserted item. The state it shares across callbacks is userData,
 * isOwnProfile and the page counter inside userProfile.
 */
class ProfileFragment : SimpleRecyclerViewFragment<List<Brag>, ProfileViewModel>(), Retriable,
    SwipeRefreshLayout.OnRefreshListener, OnItemInsertedCallback {

    /**
     * Attached to every RestAdapter this fragment builds for block, report and follow-request
     * calls.
     */
    @Inject
    lateinit var userAgentInterceptor: RequestInterceptor

    /**
     * Source of the signed-in "user_id", "username" and "access_token"; a missing key reads as an
     * empty string.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    private var lastVisibleInListview = 0

    /**
     * Holds the endless-scroll listener currently attached, so setUpPopularScrollListener can
     * remove it before attaching a new one and pages are never requested twice per scroll.
     */
    private var loadMoreListener: RecyclerView.OnScrollListener? = null


    private var isrefresh = false
    /**
     * Created anew by each sendFollowRequest call; the request callbacks dismiss whichever dialog
     * was created last.
     */
    private lateinit var csprogress: ProgressDialog

    /**
     * Null until getProfile first emits; click handlers read it with ?. so taps made before
     * loading either do nothing or fall back to the values in userProfile.
     */
    var userData : User? = null

    internal lateinit var lyoutUserOptions: RelativeLayout
    private lateinit var lyoutImage: RelativeLayout

    /**
     * Set in onCreate from the "userProfileData" argument; besides the id, username and feed type,
     * its page field is the paging cursor shared by the first load, refresh and load-more.
     */
    lateinit var userProfile : UserProfileData

    /**
     * Its grid flag is the single source for which layout manager the list uses, both in
     * setupRecyclerView and in changeViewBrag.
     */
    val mAdapter : BragProfileAdapter = BragProfileAdapter(this)

    /**
     * Decided in onViewCreated before the observers are added, then read by the more-button
     * handler and by updateUI.
     */
    var isOwnProfile = false
    /**
     * Created only when the voice bio is tapped, so onPause, onDestroy and the tap handler each
     * check or guard for the uninitialized state.
     */
    lateinit var player: MediaPlayer

    companion object {

        const val SETTINGS_ACTIVITY_REQUEST_CODE = 50

        /**
         * Arguments start empty; the caller must add the "userProfileData" parcelable before the
         * fragment is created, because onCreate reads it with !! and throws without it.
         */
        fun newInstance(): ProfileFragment {
            val args = Bundle()
            val fragment = ProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getActionBarTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun getViewModel(): ProfileViewModel = VIEW_MODEL_FACTORY.inject(this)

    /**
     * Sends the view model's success and error messages to updateProfileUiResolver, which is how
     * follow results and load errors reach this screen.
     */
    override fun getResolution(): Resolution = DefaultResolution(mutableListOf<UiResolver>(updateProfileUiResolver(this)))

    override fun retry() {
        mViewModel.retry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing or null "userProfileData" throws here, before any view exists.
        userProfile = requireArguments().getParcelable("userProfileData")!!
    }

    /**
     * Creates a chat group with the given ids, or reuses one when distinct is true. On success it
     * opens the group's chat screen in whichever of the two known host activities holds this
     * fragment; any other host does nothing. Errors only show a toast, and only while a context is
     * still attached.
     */
    private fun createGroupChannel(userIds: List<String>, distinct: Boolean) {
        // Create a group channel
        GroupChannel.createChannelWithUserIds(userIds, distinct, GroupChannel.GroupChannelCreateHandler { groupChannel, e ->
            if (e != null) {
                context?.let { Toast.makeText(it, e.message, Toast.LENGTH_LONG).show() }
                return@GroupChannelCreateHandler
            }

            // Move to created group channel view
            val groupChatFragment =
                GroupChatFragment.newInstance(groupChannel.url)
            // Copied into a local so the when branches can smart-cast it to each host type.
            val activity = activity
            when(activity){
                is HomeActivity -> {
                    activity.setCurrent(
                        groupChatFragment, "GroupChatFragment", false
                    )
                }
                is FragmentContainerActivity -> {
                    activity.pushFragment(groupChatFragment)
                }
            }
        })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView.isNestedScrollingEnabled = false

        lyoutUserOptions = view.findViewById(R.id.lyoutUserOptions)
        lyoutImage = view.findViewById(R.id.lyoutImage)

        // Ownership is tested by user_id first and then by username, so a profile whose id does
        // not match but whose username does still counts as the user's own. Both own-profile
        // branches do the same thing. For the one username singled out here, the more button is
        // hidden, and on the own profile the user-options row is shown instead.
        try {
            if (userProfile.getUser_id() == preferences.getString("user_id", "")) {
                requireView().findViewById<TextView>(R.id.btn_follow).invisible()
                requireView().findViewById<TextView>(R.id.tvBuyGift).invisible()
                requireView().findViewById<ImageButton>(R.id.btn_back).invisible()
                isOwnProfile = true
                requireView().findViewById<ImageButton>(R.id.btn_profile_more).visibility = View.VISIBLE
                // A null username throws here; the catch below absorbs it, and the rest of the try
                // block, including the story-icon listener, is then skipped.
                if (userProfile.getUsername()!!.equals("LITT")) {
                    lyoutUserOptions.visibility = View.VISIBLE
                    requireView().findViewById<ImageButton>(R.id.btn_profile_more).visibility = View.GONE
                }
            } else if (userProfile.getUsername() == preferences.getString("username", "")) {
                requireView().findViewById<TextView>(R.id.btn_follow).invisible()
                requireView().findViewById<TextView>(R.id.tvBuyGift).invisible()
                requireView().findViewById<ImageButton>(R.id.btn_back).invisible()
                isOwnProfile = true
                requireView().findViewById<ImageButton>(R.id.btn_profile_more).visibility = View.VISIBLE
                if (userProfile.getUsername()!!.equals("LITT")) {
                    lyoutUserOptions.visibility = View.VISIBLE
                    requireView().findViewById<ImageButton>(R.id.btn_profile_more).visibility = View.GONE
                }
            } else {
                requireView().findViewById<ImageButton>(R.id.btn_setting).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.layout_btn_follow).visibility = View.VISIBLE
                isOwnProfile = false
                requireView().findViewById<ImageButton>(R.id.btn_profile_more).visibility = View.VISIBLE
                if (userProfile.getUsername()!!.equals("LITT")){
                    lyoutUserOptions.visibility = View.GONE
                    requireView().findViewById<ImageButton>(R.id.btn_profile_more).visibility = View.GONE
                }
            }
            requireView().findViewById<ImageButton>(R.id.ibBoltIcon).setOnClickListener {
                startActivity(Intent(it.context, StoriesActivity::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Paging restarts at 1 every time the view is built, so the first request always asks for
        // the first page.
        userProfile.setPage(1)

        // Skipped when no context is attached, in which case no profile load is started.
        context?.let { (mViewModel as ProfileViewModel).userProfile(userProfile, it) }

        // Two observers share the same profile stream: this one keeps userData current and redraws
        // the header, and the second is a separate observer object.
        mViewModel.getProfile().observe(viewLifecycleOwner, Observer { user ->
            userData = user
            updateUI(user)
        })
        mViewModel.getProfile().observe(viewLifecycleOwner, ProfileUserObserver<User>(this))

        // isOwnProfile is read when tapped, so own profiles get the share menu and others get the
        // report/block menu.
        requireView().findViewById<ImageButton>(R.id.btn_profile_more).setOnClickListener {
            if (!isOwnProfile)
                openReportBlockMenu()
            else
                openShareMenu()
        }

        if (!isOwnProfile) {
            requireView().findViewById<ImageButton>(R.id.btn_profile_more).apply {
                visibility = View.VISIBLE
            }
        }
        requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            activity?.onBackPressed()
        }
        // The loaded user is passed as the preselected recipient only when userData exists; before
        // loading, the gift screen opens with no extra.
        requireView().findViewById<TextView>(R.id.tvBuyGift).setOnClickListener {
            val intent = Intent(context, GiftActivity::class.java)
            userData?.let {
                intent.putExtra("PRESELECTED_FRIEND_TO_BUY_FOR", it as android.os.Parcelable)
            }
            startActivity(intent)
        }

        requireView().findViewById<TextView>(R.id.tvBio).setOnClickListener {
            try {

                var bio = userData?.bio?.trim() ?: ""

                bio = bio.ifBlank {
                    getString(R.string.bio_is_empty)
                }

                val spannableBio = SpannableString(bio.unescapeUnicode().trim())

                if (bio.contains("@") || bio.contains("www")) {
                    Linkify.addLinks(spannableBio, Linkify.ALL)
                }

                // A transparent window background with MATCH_PARENT layout lets the popup layout's
                // own shape show over the whole screen.
                val dialog = Dialog(requireContext(), android.R.style.Theme_Dialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val bioView = layoutInflater.inflate(R.layout.popup_bio, null)
                bioView.findViewById<EditText>(R.id.bio_text_view).setText(spannableBio)
                bioView.findViewById<ImageView>(R.id.btn_close).setOnClickListener { dialog.dismiss() }
                dialog.setContentView(bioView)
                dialog.window?.apply {
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                dialog.show()
            }catch (ex: Exception){
                ex.printStackTrace()
            }
        }

        // Started for a result so that onActivityResult can reload the profile after the settings
        // screen closes.
        requireView().findViewById<ImageButton>(R.id.btn_setting).setOnClickListener {
            val intent = FragmentContainerActivity.createIntent(requireContext(), SettingsFragment::class.java,Bundle().apply{ putParcelable("userprofiledata", userData)})
            startActivityForResult(intent, SETTINGS_ACTIVITY_REQUEST_CODE)
        }

        // Three cases, in order. Blocked by the viewer and unblockable: unblock. Private, not
        // pending and not followed: send a follow request and disable the button as "Requested".
        // Otherwise, unless a request is pending, toggle the follow state through the view model.
        // The toggle sends 1 when youFollowThem is 0 and 0 otherwise, and the new state is applied
        // later in showSuccess.
        requireView().findViewById<TextView>(R.id.btn_follow).setOnClickListener {
            if (userData?.blocked == 1 && userData?.can_unblock == 1) {
                requireView().findViewById<TextView>(R.id.btn_follow).text = "Unblock"
                submitUnBlockUser()
            } else {
                // The pending test passes for null and for every value but 1; with youFollowThem 0
                // on a private account this is the one path that sends a follow request.
                if (userData?.privacy == "private" && (userData?.pending == null || userData?.pending != 1) && userData?.youFollowThem == 0) {
                    requireView().findViewById<TextView>(R.id.btn_follow).text = "Requested"
                    requireView().findViewById<TextView>(R.id.btn_follow).isEnabled = false
                    userData?.user_id?.let { userId-> sendFollowRequest(userId) }
                }else{
                    userData?.let { user ->
                        if (userData?.pending != 1) {
                            (mViewModel as ProfileViewModel).followUsername(
                                FollowUsernameData(
                                    userProfile.getUsername(),
                                    if(user.youFollowThem == 0) 1 else 0,
                                    userProfile.getFeed_type(),
                                    "","")
                            )
                        }
                    }
                }
            }

        }
        // The grid and list icons swap visibility, so only the icon for the other mode is shown; a
        // tap on the current mode does nothing.
        requireView().findViewById<ImageView>(R.id.btn_gridbrags).setOnClickListener {
            if (!mAdapter.getisGridBrag()) {
                changeViewBrag(true)
                requireView().findViewById<ImageView>(R.id.btn_listbrag).isVisible = true
                requireView().findViewById<ImageView>(R.id.btn_gridbrags).isVisible = false
            }
        }
        requireView().findViewById<ImageView>(R.id.btn_listbrag).setOnClickListener {
            if (mAdapter.getisGridBrag()) {
                changeViewBrag(false)
                requireView().findViewById<ImageView>(R.id.btn_listbrag).isVisible = false
                requireView().findViewById<ImageView>(R.id.btn_gridbrags).isVisible = true
            }
        }
        // Prefers the loaded user's id and falls back to the id from the arguments when the
        // profile has not loaded yet.
        requireView().findViewById<ImageButton>(R.id.btn_chatProfile).setOnClickListener {
            if(userProfile != null){
                createGroupChannel(listOf(userData?.user_id ?: userProfile.getUser_id()) as List<String>, true)
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(this)

        // Opens the followers list on the user's own profile (matched by user_id only), on any
        // non-private profile, or when youFollowThem is anything but 0. Before userData loads,
        // privacy is null and youFollowThem reads as null, so the list opens.
        requireView().findViewById<LinearLayout>(R.id.layoutFollowers).setOnClickListener {
            if (userProfile.getUser_id() == preferences.getString("user_id", "")
              || userData?.privacy != "private"
                || userData?.youFollowThem != 0)  {
                goToFollowerOrFollowingFragment(FollowersData(userProfile.getUsername(), FollowerViewModel.TYPE_FOLLOWERS), userProfile.getFeed_type())
            }
        }

        // Same access rule as the followers row, but for the following list, and it is reached
        // through the icon rather than the row.
        requireView().findViewById<ImageView>(R.id.ivFollowingIcon).setOnClickListener {
            if (userProfile.getUser_id() == preferences.getString("user_id", "")
              || userData?.privacy != "private"
                || userData?.youFollowThem != 0) {
                goToFollowerOrFollowingFragment(FollowersData(userProfile.getUsername(), FollowerViewModel.TYPE_FOLLOWING), userProfile.getFeed_type())
            }
        }

        setUpPopularScrollListener()
    }

    /**
     * Any result from the settings request reloads the profile, whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == SETTINGS_ACTIVITY_REQUEST_CODE){
            (mViewModel as ProfileViewModel).userProfile(userProfile, null, false)
        }
    }

    /**
     * Sends a block-user request with request_block "0" for this profile's user. On a "success"
     * status it restores the gift button and list, hides the private notice and clears blocked in
     * userData. The follow label is then rebuilt without reloading: "Follow Request" for private
     * accounts, "Follow Back" when they follow the viewer, and the follow string otherwise. Any
     * other status shows the server's message.
     */
    private fun submitUnBlockUser() {
        val notificationData = Data()
        notificationData.apply {
            user_id = userProfile.getUser_id()
            request_block = "0"
        }

        val openNotification = OpenNotification(notificationData, "block-user")

        // A new adapter is built per call, carrying the injected interceptor and the shared log
        // level; the token goes as the first argument of the call.
        val adapter = RestAdapter.Builder()
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.socialapp.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()

        val myInterface = adapter.create(RetrofitApi::class.java)
        myInterface.postBlockUser(
            preferences.getString("access_token", ""),
            openNotification, object : Callback<Response> {
                override fun success(response: Response, response2: Response) {
                    // The raw body is read from the second callback argument and parsed as JSON; a
                    // parse failure is only printed, so the UI stays as it was.
                    val body = String((response2.body as TypedByteArray).bytes)
                    try {
                        val jsonResponse = JSONObject(body)
                        val status = jsonResponse.optString("status")
                        val message = jsonResponse.optString("message")
                        if (status == "success") {
                            requireView().findViewById<TextView>(R.id.tvBuyGift).visibility = View.VISIBLE
                            mRecyclerView.visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvPrivateText).visibility = View.GONE
                            userData?.apply { blocked = 0 }
                            if (userData?.privacy == "private") {
                                requireView().findViewById<TextView>(R.id.btn_follow).text = "Follow Request"
                            } else {
                                if (userData?.isFollowingYou != 1) {
                                    requireView().findViewById<TextView>(R.id.btn_follow).text = getString(R.string.follow_me)
                                } else {
                                    requireView().findViewById<TextView>(R.id.btn_follow).text = "Follow Back"
                                }
                            }
                        } else
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Network failures show the generic connectivity string; all other failures show
                // the error's own message.
                override fun failure(error: RetrofitError) {
                    if (error.kind == RetrofitError.Kind.NETWORK)
                        Toast.makeText(context, context?.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                    else
                        Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Mirror of the unblock call with request_block "1". On success it puts the screen into the
     * same "blocked by you" state that updateUI draws: the button reads "Unblock", the gift button
     * and list are hidden, and the notice is shown. Setting blocked and can_unblock to 1 makes the
     * next follow-button tap take the unblock path.
     */
    internal fun submitBlockUser() {
        val notificationData = Data()
        notificationData.apply {
            user_id = userProfile.getUser_id()
            request_block = "1"
        }

        val openNotification = OpenNotification(notificationData, "block-user")

        val adapter = RestAdapter.Builder()
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.socialapp.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()

        val myInterface = adapter.create(RetrofitApi::class.java)
        myInterface.postBlockUser(preferences.getString("access_token", ""),
            openNotification, object : Callback<Response> {
                override fun success(response: Response, response2: Response) {
                    val body = String((response2.body as TypedByteArray).bytes)
                    try {
                        val jsonResponse = JSONObject(body)
                        val status = jsonResponse.optString("status")
                        val message = jsonResponse.optString("message")
                        if (status == "success") {
                            requireView().findViewById<TextView>(R.id.btn_follow).text = "Unblock"
                            requireView().findViewById<TextView>(R.id.tvBuyGift).visibility = View.GONE
                            mRecyclerView.visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.tvPrivateText).text = context?.getString(R.string.account_block_by_you)
                            requireView().findViewById<TextView>(R.id.tvPrivateText).visibility = View.VISIBLE
                            userData?.apply {
                                blocked = 1
                                can_unblock = 1
                            }
                        } else
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun failure(error: RetrofitError) {
                    if (error.kind == RetrofitError.Kind.NETWORK)
                        Toast.makeText(context, context?.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                    else
                        Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Sends a report-user request with the typed reason, which may be null. On success it shows a
     * thank-you dialog; otherwise it shows the server's message.
     */
    internal fun submitReportUser(reason:  String?) {
        val notificationData = Data()
        notificationData.apply {
            user_id = userProfile.getUser_id()
            this.reason = reason
        }

        val openNotification = OpenNotification(notificationData, "report-user")

        val adapter = RestAdapter.Builder()
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.socialapp.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()

        val myInterface = adapter.create(RetrofitApi::class.java)

        myInterface.postReportUser(preferences.getString("access_token", ""), openNotification,
           object : Callback<Response> {
                override fun success(response: Response, response2: Response) {
                    val body = String((response2.body as TypedByteArray).bytes)
                    try {
                        val jsonResponse = JSONObject(body)
                        val status = jsonResponse.optString("status")
                        val message = jsonResponse.optString("message")
                        if (status == "success") {
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.thanks_report)
                                .setMessage(R.string.thanks_report_content)
                                .setPositiveButton(R.string.label_ok, null)
                                .create().show()
                        } else
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun failure(error: RetrofitError) {
                    if (error.kind == RetrofitError.Kind.NETWORK)
                        Toast.makeText(context, context?.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                    else
                        Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * The reason is typed into a plain EditText placed inside the report dialog; accepting passes
     * the text to submitReportUser and closes the dialog at once, without waiting for the
     * response.
     */
    internal fun openReportUser() {
        val dialogContentView = EditText(context).apply {
            this.hint = context.getString(R.string.enter_reason_here)
            this.setTextAppearance(R.style.dialogContentText)
            this.setHintTextColor(context.getColor(R.color.white))
        }
        val dialog = ReportUserDialog(dialogContentView,  getString(R.string.report_abuse_title)).apply {
            setAcceptListener { reason ->
                submitReportUser(reason)
                dismiss()
            }
            setCancelListener { dismiss() }
        }

        dialog.show(childFragmentManager, "report_user_dialog")
    }

    /**
     * Bottom sheet for other users' profiles with report, share, block and cancel. Each action
     * closes the sheet before starting its work.
     */
    private fun openReportBlockMenu() {
        context?.let {
            val dialog = BottomSheetDialog(it)
            val showmenu: View = layoutInflater.inflate(R.layout.block_menu_layout, null)

            dialog.apply {
                setContentView(showmenu)
                // Clears the sheet container's default background so the inflated layout's own
                // shape is what shows.
                window?.decorView?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
                show()
            }

            // An already-blocked user cannot be blocked again from this menu; unblocking is done
            // through the follow button instead.
            if (userData?.blocked == 1) showmenu.findViewById<View>(R.id.btnBlockUser).visibility = View.GONE

            showmenu.findViewById<View>(R.id.btnReportAbuse).setOnClickListener {
                dialog.dismiss()
                openReportUser()
            }

            showmenu.findViewById<View>(R.id.btnShareProfile).setOnClickListener {
                dialog.dismiss()
                shareProfile()
            }

            showmenu.findViewById<View>(R.id.btnBlockUser).setOnClickListener {
                dialog.dismiss()
                submitBlockUser()
            }

            showmenu.findViewById<View>(com.dalnebex.litt.R.id.btnCancel).setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Own-profile variant of the menu; in this layout the view with id btnReportAbuse is the share
     * action.
     */
    private fun openShareMenu() {
        context?.let {
            val dialog = BottomSheetDialog(it)
            val showmenu: View = layoutInflater.inflate(R.layout.share_layout, null)

            dialog.apply {
                setContentView(showmenu)
                window?.decorView?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
                show()
            }

            showmenu.findViewById<View>(R.id.btnReportAbuse).setOnClickListener {
                dialog.dismiss()
                shareProfile()
            }


            showmenu.findViewById<View>(com.dalnebex.litt.R.id.btnCancel).setOnClickListener { dialog.dismiss() }
        }
    }

    fun shareProfile() {
        createDynamicLink_Basic()
    }

    /**
     * Builds a short dynamic link whose query carries this profile's user id and username. Android
     * parameters use the app's package name and are added only while a context is attached. On
     * success it sends an ACTION_SEND text intent with the short link; on failure the error is
     * only printed and nothing is shown.
     */
    fun createDynamicLink_Basic() {
        var uri = ""
        Firebase.dynamicLinks.shortLinkAsync {

            link =
                Uri.parse("https://www.socialapp.example/?referral=" + userProfile.getUser_id() + " =" + userProfile.getUsername())
            domainUriPrefix = "https://links.socialapp.example"
            this@ProfileFragment.context?.applicationContext?.packageName?.let { packageName ->
                androidParameters(packageName) {}
            }
        }
            .addOnSuccessListener { result ->
                // Short link created
                uri = result.shortLink.toString()
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // NEW_TASK lets the share intent start even though it is launched from an
                    // asynchronous callback.
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, uri.toString())
                    // This second EXTRA_TEXT replaces the one set just above, so the shared text
                    // is this sentence with the link. If userData has not loaded yet, the username
                    // from the profile arguments is used.
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "Checkout " + (userData?.username ?: userProfile.getUsername()) + " " + "profile on LITT " + uri
                    )
                }
                startActivity(sendIntent)
            }
            .addOnFailureListener { it.printStackTrace() }
    }

    /**
     * Opens the followers or following list, passing the data under "followersData" and the feed
     * type under "feed_type"; only the two known host activities handle it.
     */
    private fun goToFollowerOrFollowingFragment(followersData: FollowersData, feedType: String?) {
        val listFragment = UserListFragment().apply {
            val args = Bundle().apply {
                putParcelable("followersData", followersData)
                putString("feed_type", feedType)
            }
            arguments = args
        }

        val activity = requireActivity()
        when(activity){
            is HomeActivity -> {
                activity.setCurrent(
                    listFragment, "User List Fragment", false)
            }
            is FragmentContainerActivity -> {
                activity.pushFragment(listFragment)
            }
        }
    }

    /**
     * Opens the comments screen for one brag, passed under "brag". HomeActivity adds it through
     * addFragment, while FragmentContainerActivity pushes it.
     */
    fun goToDetailBragNew(bragDetailData: Brag, feedType: String?) {
        val feedFragment = CommentsFragment()
        val args = Bundle().apply {
            putParcelable("brag", bragDetailData)
        }
        feedFragment.arguments = args
        val activity = requireActivity()
        when(activity){
            is HomeActivity -> {
                activity.addFragment(
                    feedFragment, "Comment Fragment" + false
                )
            }
            is FragmentContainerActivity -> {
                activity.pushFragment(feedFragment)
            }
        }
    }

    override fun onItemInserted(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    /**
     * Plain one-button dialog; the resolver uses it to show load errors.
     */
    fun show(str_msg: String?) {
        val builder1: AlertDialog.Builder = AlertDialog.Builder(context)
        builder1.setMessage(str_msg)
        builder1.setPositiveButton(
            "OK"
        ) { dialog, _ -> dialog.dismiss() }

        val alert11: AlertDialog = builder1.create()
        alert11.show()
    }

    /**
     * Switches between a 3-column grid and a single-column list. The adapter flag is set first
     * because the layout manager is chosen from it. Re-notifying and re-assigning the adapter
     * rebinds every row with the new mode.
     */
    private fun changeViewBrag(isGridBrag: Boolean) {
        mAdapter.setIsGridBrag(isGridBrag)
        mRecyclerView.layoutManager =
            if (mAdapter.getisGridBrag())
                GridLayoutManager(context, 3)
            else
                LinearLayoutManager(context)
        mAdapter.notifyDataSetChanged()
        mRecyclerView.adapter = mAdapter
    }

    /**
     * Redraws the header from one loaded user. A null user throws at the first line. The follow
     * label is computed only for other people's profiles, matched by user_id. Visibility of the
     * list, the private notice and the gift button then depends on the block and privacy state.
     */
    internal fun updateUI(user: User?) {
        requireView().findViewById<TextView>(R.id.txt_name).text = user!!.name
        // A missing background id falls back to 1, the first background.
        updateProfileBackground(user.background_image_id?.toInt() ?: 1)
        if (userProfile.getUser_id() != preferences.getString("user_id", "")) {
            val follow = user.youFollowThem
            // Private and not followed shows "Follow Request", then "Requested" and disabled when
            // a request is pending, and hides the button when the request was declined. A null
            // youFollowThem on a private profile skips this branch and, in the else below, shows
            // the unfollow label.
            if (user.privacy == "private" && follow != null && follow == 0) {
                requireView().findViewById<TextView>(R.id.btn_follow).text = "Follow Request"
                if (user.pending == 1) {
                    requireView().findViewById<TextView>(R.id.btn_follow).text = "Requested"
                    requireView().findViewById<TextView>(R.id.btn_follow).isEnabled = false
                }
                if(user.declined == 1) requireView().findViewById<TextView>(R.id.btn_follow).gone()
            } else {
                if (follow == 0) {
                    requireView().findViewById<TextView>(R.id.btn_follow).isPressed = false
                    // userData was assigned from this same emission just before updateUI was
                    // called, so this reads the same user.
                    if (userData?.isFollowingYou != 1) {
                        requireView().findViewById<TextView>(R.id.btn_follow).text = getString(R.string.follow_me)
                    } else {
                        requireView().findViewById<TextView>(R.id.btn_follow).text = "Follow Back"
                    }

                } else {
                    requireView().findViewById<TextView>(R.id.btn_follow).isPressed = true
                    requireView().findViewById<TextView>(R.id.btn_follow).text = getString(R.string.unfollow)
                }
            }
        }

        if (user.is_vip != 1) {
            requireView().findViewById<ImageView>(R.id.ic_vip).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.ic_vip).visibility = View.VISIBLE
        }

        requireView().findViewById<CircleImageView>(R.id.profile).loadFromUrl(user.user_image)

        requireView().findViewById<TextView>(R.id.tvPosts).text = user.brags.toString()
        requireView().findViewById<TextView>(R.id.txt_username).text = user.username
        requireView().findViewById<TextView>(R.id.tvPosts).text = user.brags.toString()
        requireView().findViewById<TextView>(R.id.tvFollowers).text = user.followers.toString()
        requireView().findViewById<TextView>(R.id.tvFollowing).text = user.following.toString()
        // A missing likes count is shown as "0".
        requireView().findViewById<TextView>(R.id.tvLikes).text = user.likes?.toString() ?: "0"

        // Content is shown for the user's own profile or any unblocked profile, except that
        // private profiles not yet followed show only the private notice and the follow button.
        if (user.blocked != 1 || isOwnProfile) {
            val follow = user.youFollowThem
            if (user.privacy == "private"
                && !isOwnProfile
                && follow == 0
            ) {
                requireView().findViewById<TextView>(R.id.tvPrivateText).visible()

                requireView().findViewById<RecyclerView>(R.id.base_recycler_view).gone()

                requireView().findViewById<TextView>(R.id.tvBuyGift).gone()
                requireView().findViewById<TextView>(R.id.btn_follow).visible()
            } else {
                requireView().findViewById<TextView>(R.id.tvPrivateText).gone()
                requireView().findViewById<RecyclerView>(R.id.base_recycler_view).visible()
            }
        }else{
            // can_unblock 1 means the viewer did the blocking, so the screen offers "Unblock" and
            // explains it. Otherwise nearly everything is hidden, including the bio, the counts
            // and the option row.
            if(user.can_unblock == 1)  {
                requireView().findViewById<TextView>(R.id.btn_follow).text = "Unblock"

                requireView().findViewById<TextView>(R.id.tvBuyGift).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.base_recycler_view).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvPrivateText).text = context?.getString(R.string.account_block_by_you)
                requireView().findViewById<TextView>(R.id.tvPrivateText).visibility = View.VISIBLE
            }else{
                requireView().findViewById<TextView>(R.id.btn_follow).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvBuyGift).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.base_recycler_view).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvPrivateText).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvBio).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.layoutFollowers).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.layoutFollowing).visibility = View.GONE
                lyoutUserOptions.visibility =View.GONE
            }
        }

        // The play button is shown only for a non-empty voice bio. Each tap releases any earlier
        // player and prepares a new one asynchronously, and playback starts once it is prepared.
        if(user.voice_bio?.isNotEmpty() == true){
            requireView().findViewById<ImageButton>(R.id.ibVoiceBio).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.ibVoiceBio).setOnClickListener {
                // Play the recorded voice bio
                try {
                    if (::player.isInitialized) player.release()
                    player = MediaPlayer().apply {
                        setDataSource(user.voice_bio)
                        setOnPreparedListener { it.start() }
                        prepareAsync()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }else{
            requireView().findViewById<ImageButton>(R.id.ibVoiceBio).visibility = View.GONE
        }

            // Merchants get a bordered avatar and no chat button. The user's own profile and the
            // singled-out username only lose the border, and the chat button keeps whatever
            // visibility it already had. Everyone else gets the chat button.
            if(userData?.merchant == "1"){
                requireView().findViewById<ImageButton>(R.id.btn_chatProfile).visibility = View.GONE
                lyoutImage.setBackgroundResource(R.drawable.circle_bordor)
            }else if(isOwnProfile){
                lyoutImage.setBackgroundResource(0)
            }else if(userData?.username == "LITT"){
                lyoutImage.setBackgroundResource(0)
            }else{
                requireView().findViewById<ImageButton>(R.id.btn_chatProfile).visibility = View.VISIBLE
                lyoutImage.setBackgroundResource(0)
            }


       // The story icon appears only when activeStory is exactly 1.
       if(userData?.activeStory == 1){
           requireView().findViewById<ImageButton>(R.id.ibBoltIcon).visibility = View.VISIBLE
       }else{
           requireView().findViewById<ImageButton>(R.id.ibBoltIcon).visibility = View.GONE
       }
    }

    /**
     * Maps ids 1 to 4 to a banner drawable and its selector circle; any other id uses the first.
     * For example, 3 sets the third banner and gives the third circle a white border, while the
     * other three get a translucent one.
     */
    private fun updateProfileBackground(profileBackgroundId: Int) {
        val (bgId, selectedView) = when (profileBackgroundId) {
            1 -> R.drawable.profile_bg to requireView().findViewById<CircleImageView>(R.id.profile_bg1)
            2 -> R.drawable.profile_bg2 to requireView().findViewById<CircleImageView>(R.id.profile_bg2)
            3 -> R.drawable.profile_bg3 to requireView().findViewById<CircleImageView>(R.id.profile_bg3)
            4 -> R.drawable.profile_bg4 to requireView().findViewById<CircleImageView>(R.id.profile_bg4)
            else -> R.drawable.profile_bg to requireView().findViewById<CircleImageView>(R.id.profile_bg1)
        }

        requireView().findViewById<RelativeLayout>(R.id.top_banner_container).setBackgroundResource(bgId)

        getProfileBackgroundSelectors().forEach {
            // Identity comparison works because findViewById returns the same view instance each
            // time.
            val borderColor = if (it === selectedView) R.color.white else R.color.translucent_white
            it.setBorderColor(ContextCompat.getColor(requireContext(), borderColor))
        }
    }

    /**
     * The order bg1 to bg4 is the order the toggle animation uses, and it is reversed when
     * showing.
     */
    private fun getProfileBackgroundSelectors(): List<CircleImageView> {
        return listOf(
            requireView().findViewById(R.id.profile_bg1), requireView().findViewById(R.id.profile_bg2),
            requireView().findViewById(R.id.profile_bg3),
            requireView().findViewById(R.id.profile_bg4)
        )
    }

    /**
     * The local change is applied first and then the id is sent as a string to the view model; no
     * rollback appears if the request fails.
     */
    internal fun changeProfileBackground(profileBackgroundId: Int) {
        updateProfileBackground(profileBackgroundId)
        (mViewModel as ProfileViewModel).changeProfileBackgroundImage(profileBackgroundId.toString())
    }

    /**
     * Acts only when all four selectors share a state; a mixed state, as during a running
     * animation, returns at once, so taps made mid-animation are ignored. Showing walks bg4 to bg1
     * and hiding walks bg1 to bg4, one view every 100 ms, so a full run takes about 400 ms.
     */
    internal fun toggleProfileBackgroundSelectors() {
        val selectors = getProfileBackgroundSelectors()
        val (views, targetVisibility) = when {
            selectors.all { it.visibility == View.INVISIBLE } -> getProfileBackgroundSelectors().reversed() to View.VISIBLE
            selectors.all { it.visibility == View.VISIBLE } -> getProfileBackgroundSelectors() to View.INVISIBLE
            else -> return
        }
        // Show or hide the selectors one after another
        GlobalScope.launch(Dispatchers.Main) {
            views.forEach {
                it.visibility = targetVisibility
                delay(100)
            }
        }
    }

    /**
     * Opens another profile with the same argument key that onCreate reads.
     */
    private fun goToProfileUser(userProfilData: UserProfileData)  {
        val profileUserFragment = ProfileFragment().apply {
            val args = Bundle().apply {
                putParcelable("userProfileData", userProfilData)
            }
            arguments = args
        }
        val activity = requireActivity()
        when(activity){
            is HomeActivity -> {
                activity.setCurrent(
                    profileUserFragment, "Friend Profile Fragment", false)
            }
            is FragmentContainerActivity -> {
                activity.pushFragment(profileUserFragment)
            }
        }
    }

    private fun goToTagResult(tag: Tag) {
        val tagResult = TagResultFragment()
        val args = Bundle().apply {
            putParcelable("tag", tag)
        }
        tagResult.arguments = args
        val activity = requireActivity()
        when(activity){
            is HomeActivity -> {
                activity.setCurrent(
                    tagResult, "TagResultFragment")
            }
            is FragmentContainerActivity -> {
                activity.pushFragment(tagResult)
            }
        }
    }

    /**
     * Sets the adapter, hides the activity's action bar and themes the toolbar. The layout manager
     * is chosen from the adapter's grid flag. A tap on a row opens the comments screen for the
     * brag at that position; long presses do nothing.
     */
    override fun setupRecyclerView() {
        mRecyclerView.apply {
            setHasFixedSize(false)
            adapter = mAdapter
            activity?.actionBar?.hide()
            requireView().findViewById<Toolbar>(R.id.toolbar_feed).setBackgroundResource(R.drawable.toolbar_bg)
            layoutManager = if (mAdapter.getisGridBrag())
                GridLayoutManager(context, 3)
            else
                LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()

            addOnItemTouchListener(RecyclerTouchListener(context, mRecyclerView, object : ClickListener {
                override fun onClick(view: View, position: Int) {
                    goToDetailBragNew(mAdapter.getItem(position), userProfile.getFeed_type())
                }

                override fun onLongClick(view: View?, position: Int) {}
            }))
        }
    }

    override fun onRefresh() {
        doOnRefresh()
    }


    /**
     * Before any voice bio has played, player is uninitialized and reading it throws; the catch
     * absorbs that case.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (player.isPlaying) {
                player.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as? HomeActivity
        activity?.xbutton?.visibility = View.VISIBLE
    }

    /**
     * Frees the player's native resources if one was ever created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::player.isInitialized) player.release()
    }


    /**
     * Shows the spinner, resets paging to page 1, reloads and installs a fresh endless listener
     * that replaces the previous one. onDataChanged or the error resolver turns the spinner off.
     */
    override fun doOnRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = true
        lastVisibleInListview = 0
        userProfile.setPage(1)
        context?.let { (mViewModel as ProfileViewModel).userProfile(userProfile, it) }
        setUpPopularScrollListener()
    }

    /**
     * Each delivered list replaces the adapter's contents and ends any refresh spinner.
     */
    override fun onDataChanged(t: List<Brag>){
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
        mAdapter.submitList(t)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Sends a follow-approval request for the given user id behind a progress dialog. The click
     * handler has already set the button to disabled "Requested", so a successful response changes
     * nothing. A non-success status or a failure resets the button to "Follow Request".
     */
    fun sendFollowRequest(id: String) {
        csprogress = ProgressDialog(context)
        csprogress.setMessage("Loading...")
        csprogress.show()
        val notificationData = Data(id)
        notificationData.apply {
            user_id = id
        }

        val openNotification = OpenNotification(notificationData, "request-follow-approval-process")

        val adapter = RestAdapter.Builder()
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.socialapp.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()

        val myInterface = adapter.create(RetrofitApi::class.java)
        val token = preferences.getString("access_token", "")
        myInterface.postRequestFollow(
            token,
            openNotification, object : Callback<Response> {
                override fun success(response: Response, response2: Response) {
                    val body = String((response2.body as TypedByteArray).bytes)
                    // Dismissed before parsing, so the dialog closes even when the body is not
                    // valid JSON.
                    csprogress.dismiss()
                    try {
                        val jsonResponse = JSONObject(body)
                        val status = jsonResponse.optString("status")
                        val message = jsonResponse.optString("message")
                        if (status != "success") {
                            resetFollowRequestButton()
                            Toast.makeText(
                                context,
                                message, Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun failure(error: RetrofitError) {
                    resetFollowRequestButton()
                    // When the fragment is no longer added, only the dialog is closed, because
                    // getString would throw without a context.
                    if (!isAdded) { csprogress.dismiss(); return }
                    if (error.kind == RetrofitError.Kind.NETWORK) {
                        Toast.makeText(
                            context,
                            (getString(R.string.internet_msg)),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        csprogress.dismiss()
                    } else {
                        Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
                        csprogress.dismiss()
                    }
                }
            })
    }

    /**
     * Uses view?. so it is a no-op once the view is gone; this is why the failure path can call it
     * first.
     */
    private fun resetFollowRequestButton() {
        view?.findViewById<TextView>(R.id.btn_follow)?.apply {
            text = "Follow Request"
            isEnabled = true
        }
    }

    /**
     * Removes the previous listener before adding a new one, so repeated calls from onViewCreated
     * and refresh never stack listeners.
     */
    private fun setUpPopularScrollListener() {
        Log.d("ProfileFragment","Scroll listener called")
        loadMoreListener?.let { requireView().findViewById<RecyclerView>(R.id.base_recycler_view).removeOnScrollListener(it) }
        requireView().findViewById<RecyclerView>(R.id.base_recycler_view).addOnScrollListener(object :
            EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                Log.d("LoadMore","> called")
                isrefresh = false
                // Advances the shared page cursor, for example from 1 to 2, before requesting; a
                // null page stays null.
                userProfile.setPage(userProfile.getPage()?.plus(1))
                context?.let { (mViewModel as ProfileViewModel).userProfile(userProfile, it) }
            }


            override fun onScrollUp(isScrollUp: Boolean) {
            }
        }.also { loadMoreListener = it })
    }

    /**
     * Inner so it can update this fragment's views, userData and userProfile directly from view
     * model results.
     */
    inner class updateProfileUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {

        /**
         * Expects a '#'-separated message: part 0 is "1" when the viewer now follows the user, and
         * parts 3 and 4 are the new follower and following counts. For example "1#a#b#120#45"
         * shows the unfollow label, 120 followers and 45 following. Blank messages are ignored,
         * and a message with fewer than five parts throws at the count lines.
         */
        override fun showSuccess(message: String?) {
            message?.apply {
                if (this.trim() == "") return
                val array = this.split("#")
                if (array[0] == "1") {
                    userData?.apply { youFollowThem = 1 }
                    requireView().findViewById<TextView>(R.id.btn_follow).isPressed = true
                    requireView().findViewById<TextView>(R.id.btn_follow).text = getString(R.string.unfollow)
                } else {
                    userData?.apply { youFollowThem = 0 }
                    requireView().findViewById<TextView>(R.id.btn_follow).isPressed = false
                    // After an unfollow the label depends on the profile: "Request" for private
                    // accounts, the follow-back string when they follow the viewer, and the plain
                    // follow string otherwise.
                    if (userData?.privacy == "private") {
                        requireView().findViewById<TextView>(R.id.btn_follow).text = "Request"
                    } else if (userData?.isFollowingYou == 1) {
                        requireView().findViewById<TextView>(R.id.btn_follow).text = getString(R.string.follow_back)
                    } else {
                        requireView().findViewById<TextView>(R.id.btn_follow).text = getString(R.string.follow_me)
                    }
                }


                requireView().findViewById<TextView>(R.id.tvFollowers).text = this.split("#")[3]
                requireView().findViewById<TextView>(R.id.tvFollowing).text = this.split("#")[4]
                // Tells HomeActivity the new follow state for this user id, so other screens it
                // manages can update; other hosts are not notified.
                try {
                    val isFollowing =  userData?.youFollowThem
                    if(isFollowing != null){
                        userProfile.getUser_id()?.let { userProfileId ->
                            (activity as? HomeActivity)?.notifyUserFollowStatus(userProfileId, isFollowing)
                        }
                    }

                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        /**
         * Stops the refresh spinner and shows the message in a dialog; the retry option is not
         * used here.
         */
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            show(message)
        }
    }

}
