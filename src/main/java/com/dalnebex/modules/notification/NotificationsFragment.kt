/*
 * The adapter is created in onViewCreated with this fragment as every click handler, so row
 * actions arrive in the methods below. page is state shared by three paths: the scroll listener
 * raises it, a pull resets it to 1, and the observer passes its current value to adapter.setNotifs
 * to choose between replacing and appending rows. Row actions send their request through the view
 * model or the adapter and change the adapter's data at once, without waiting for a reload. Other
 * screens open either by handing a fragment to HomeActivity or by starting an activity.
 */
package com.dalnebex.modules.notification

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.analytics.FirebaseEventManager
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.ui.AbsBaseFragment
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.NotifType
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.models.entities.Value
import com.dalnebex.modules.comments.CommentsFragment
import com.dalnebex.modules.gift.GiftActivity
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.profile.ProfileFragment
import com.dalnebex.modules.stories.StoriesActivity
import com.dalnebex.utils.EndlessRecyclerOnScrollListener

import javax.inject.Inject

import retrofit.RequestInterceptor

/**
 * The notifications tab (HomeActivity.navToNotification). Opening it loads page 1 and tells the
 * server the list was seen; scrolling loads the next pages and pulling reloads page 1. A row
 * opens what it is about, its avatar the sender's profile; a follow row follows back, a birthday
 * row buys a gift and a follow request row is accepted or declined.
 */
class NotificationsFragment : SimpleFragment<NotificationsViewModel>(), Retriable,
    NotificationsAdapter.ProfileClick, NotificationsAdapter.BuyGiftClick, NotificationsAdapter.FollowClick,
    NotificationsAdapter.ConfirmClick, NotificationsAdapter.MyClickListener {

    /**
     * This is handed to NotificationsAdapter when the view is created, so it must be injected
     * before onViewCreated runs.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var userAgentInterceptor: RequestInterceptor

    private lateinit var adapter: NotificationsAdapter
    /**
     * Holds the last page requested. It is reset to 1 on each new view, since the fragment can
     * outlive its view.
     */
    private var page = 1

    override fun getViewModel(): NotificationsViewModel =
        inject(VIEW_MODEL_FACTORY, this, NotificationsViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.fragment_notifications

    override fun getActionBarTitle(): String = ""

    override fun getResolution(): Resolution =
        DefaultResolution(mutableListOf<UiResolver>(DefaultUiResolver(this)))

    override fun retry() {
        mViewModel.retry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        page = 1
        adapter = NotificationsAdapter(requireContext(), preferences)
        adapter.setOnProfileClick(this)
        adapter.setOnBuyGiftClick(this)
        adapter.setOnFollowClick(this)
        adapter.setOnConfirmClick(this)
        adapter.setOnItemClickListener(this)

        val list = view.findViewById<RecyclerView>(R.id.list_notifications)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // page is raised before the fetch. After page 1, the first scroll to the end asks
                // for page 2, and that page is appended when it arrives.
                page++
                mViewModel.fetchNotifications(page)
            }

            override fun onScrollUp(isScrollUp: Boolean) {}
        })

        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        refresh.setOnRefreshListener {
            // A pull resets page, so the list that comes back replaces the rows instead of being
            // appended.
            page = 1
            mViewModel.fetchNotifications(page)
        }

        // The repository replaces its list with each page; the adapter appends pages after the first.
        mViewModel.getNotificaitons().observe(viewLifecycleOwner, Observer {
            // Any delivered page stops the spinner, whether it came from a pull or from a scroll.
            refresh.isRefreshing = false
            // page is read when the data arrives, not when the request was sent.
            adapter.setNotifs(it, page)
        })

        // The first fetch goes out only after the adapter and observer are in place. The seen
        // request is sent on every view creation.
        mViewModel.fetchNotifications(page)
        adapter.sendSeenRequest()
    }

    override fun onProfileClicked(userProfileData: UserProfileData) {
        openProfile(userProfileData)
    }

    override fun onBuyGiftClicked() {
        startActivity(Intent(context, GiftActivity::class.java))
    }

    /**
     * The row shows the new state at once; the server's answer comes back through the resolution.
     */
    override fun onFollowClicked(pos: Int?, userName: String, follow: Int) {
        // The request is sent first, so the server still gets the follow or unfollow even when the
        // position or row is missing. follow 1 marks the row "yes"; any other value marks it "no".
        mViewModel.followUsername(FollowUsernameData(userName, follow, "", "", ""))
        val position = pos ?: return
        val notification = adapter.data.getOrNull(position) ?: return
        val value = notification.value ?: return
        // The row is replaced by a copy rather than changed in place.
        adapter.data[position] = notification.copy(value = value.copy(isFollowed = if (follow == 1) "yes" else "no"))
        adapter.notifyItemChanged(position)
    }

    /**
     * Status "1" accepts the request, "2" declines it; the answered request leaves the list.
     */
    override fun onConfirmClicked(value: Value, pos: Int, isConfirmed: Boolean, confirmClicked: Boolean) {
        // Without a user_id nothing is sent and the row stays in the list.
        val requester = value.user_id ?: return
        adapter.sendAcceptRejectRequest(requester, if (isConfirmed) "1" else "2")
        // The range check keeps a stale position from throwing. With 3 rows, pos 3 still sends the
        // answer but removes nothing.
        if (pos in adapter.data.indices) {
            adapter.data.removeAt(pos)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens the screen the notification is about, as a push of the same type does in HomeActivity.
     */
    override fun onItemClick(position: Int, v: View) {
        // A tap on a row with no value does nothing. Otherwise the tap is logged and reported and
        // the row is marked read before any screen opens, even when no branch below matches.
        val notification = adapter.getItem(position)
        val value = notification.value ?: return
        FirebaseEventManager.logEventNotificationClick(notification.notification_id)
        adapter.sendNotiDetailRequest(notification.notification_id)
        notification.status = "read"
        adapter.notifyItemChanged(position)

        val types = NotifType()
        val brag = value.brag
        // Follow types open the sender's profile, gift types open GiftActivity, and transaction
        // types open TransactionsActivity with value as an extra. Anything else opens the brag: a
        // Story opens StoriesActivity and any other feed type opens its comments. With no brag,
        // nothing opens.
        when (value.push_type) {
            types.started_following_you, types.you_are_following_litt, types.follow_request, types.follow_request_accepted ->
                openProfile(UserProfileData(value.user_id, value.username, value.profile_image_url, "", 1))
            types.following_birthday, types.bought_you_a_gift ->
                startActivity(Intent(context, GiftActivity::class.java))
            types.user_payment_successful, types.transaction_paid, types.transaction_successful, types.transaction_redeemed ->
                startActivity(Intent(context, TransactionsActivity::class.java).putExtra(PrefConstants.PREF_NOT_DETAIL, value))
            else -> if (brag != null) {
                if (brag.feed_type == "Story") {
                    startActivity(Intent(context, StoriesActivity::class.java))
                } else {
                    show(CommentsFragment().apply { arguments = Bundle().apply { putParcelable("brag", brag) } }, "Comment Fragment")
                }
            }
        }
    }

    private fun openProfile(userProfileData: UserProfileData) {
        show(ProfileFragment().apply {
            arguments = Bundle().apply { putParcelable("userProfileData", userProfileData) }
        }, "Friend Profile Fragment")
    }

    /**
     * When the host is not HomeActivity, this does nothing.
     */
    private fun show(fragment: AbsBaseFragment, tag: String) {
        (activity as? HomeActivity)?.addFragment(fragment, tag)
    }
}
