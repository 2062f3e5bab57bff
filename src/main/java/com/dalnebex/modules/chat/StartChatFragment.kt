/*
 * Lets the user pick someone to start a chat with. It loads users through ChatViewModel, filters
 * them with a debounced search box and opens a Sendbird group channel for the tapped user. Results
 * arrive in onDataChanged and go to StartChatAdapter. The list reloads on every resume and in
 * onRefresh, using userData that onViewCreated builds first. The search subscription is kept in
 * searchViewDisposable until the view is destroyed.
 */
package com.dalnebex.modules.chat

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleRecyclerViewFragment
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.User
import com.dalnebex.modules.follower_likes.FollowerViewModel
import com.dalnebex.resolver.FcsUiResolver
import com.dalnebex.analytics.FirebaseEventManager
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.FileUtils
import com.dalnebex.utils.RecyclerTouchListener
import com.sendbird.android.GroupChannel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class StartChatFragment : SimpleRecyclerViewFragment<List<User>, ChatViewModel>(),  Retriable, SwipeRefreshLayout.OnRefreshListener,  OnItemInsertedCallback {


    @Inject
    lateinit var preferences: SharedPreferences

    private lateinit var userData : FollowersData

    private val searchViewDisposable = CompositeDisposable()

    /**
     * Outlives the view, so a search typed before the view was recreated is put back in the box in
     * onViewCreated.
     */
    private var mKeyword = ""

     internal val mAdapter =  StartChatAdapter(this)

    private var lastVisibleInListview = 0

    companion object {

        /**
         * Created with the class; getInstance hands back this object until it is destroyed.
         */
        private var mInstance = StartChatFragment()

        /**
         * onDestroy swaps in a fresh fragment when the current one is destroyed.
         */
        @Synchronized
        fun getInstance(): StartChatFragment {
            return mInstance
        }
    }

    override fun onItemInserted(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    override fun getViewModel(): ChatViewModel {
        return inject(VIEW_MODEL_FACTORY, this, ChatViewModel::class.java)
    }

    override fun getActionBarTitle(): String {
        return  ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chat_new

    }

    override fun getResolution(): Resolution = DefaultResolution(
        mutableListOf<UiResolver>(
        FcsUiResolver(this))
    )

    override fun retry() {
        (mViewModel as ChatViewModel).retry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable, because onViewCreated adds a new
        // search subscription each time the view is recreated.
        searchViewDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older destroyed instance from replacing a newer one.
        if (mInstance === this) mInstance = StartChatFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as ChatActivity).currentFragmentTag = "StartChatFragment"

        view.findViewById<TextView>(R.id.btn_cancel).setOnClickListener{

            activity!!.onBackPressed()
        }

        // userData is lateinit, so a reload before this line would throw.
        userData = FollowersData(
            preferences.getString("username", ""),
            FollowerViewModel.TYPE_FOLLOWING
        )

        // skipInitialValue drops the box's current text, and debounce waits for 500 ms of quiet:
        // typing "abc" quickly sends one search for "abc" about 500 ms after the last key.
        searchViewDisposable += RxSearchView.queryTextChanges(view.findViewById<SearchView>(R.id.box_search))
            .skipInitialValue()
            .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onQueryChange,this::onQueryError)

        // setQuery changes the box text, which the subscription above picks up, so the restored
        // keyword goes through the same debounced search.
        if( mKeyword.isNotEmpty())
            view.findViewById<SearchView>(R.id.box_search).setQuery(mKeyword, true)

        (mViewModel as ChatViewModel).getUserList(userData)

    }

    /**
     * An error ends the Rx stream, so the box sends no more searches until the view is recreated.
     */
    private fun onQueryError(e: Throwable) {
        uiResolution.resolve(e)
    }
    private fun onQueryChange(t: CharSequence) {
        mKeyword = t.toString()

        (mViewModel as ChatViewModel).getSearchFriend(mKeyword)
    }

    override fun setupRecyclerView() {
        with(mRecyclerView){
            setHasFixedSize(true)
            adapter = mAdapter
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()

            addOnItemTouchListener(RecyclerTouchListener(context, mRecyclerView, object : ClickListener {

                override fun onClick(view: View, position: Int) {
                    // open a chat with the tapped user, except the LITT account
                    if (!mAdapter.getItem(position).username.equals("LITT", false)) {
                        // The "LITT" check is case-sensitive. user_id!! throws if the tapped user
                        // has no id. With distinct true, Sendbird reuses an existing channel with
                        // the same members.
                        createGroupChannel(listOf(mAdapter.getItem(position).user_id!!), true)
                        FirebaseEventManager.logEventNewChatClick()

                    }

                    else FileUtils.alertView(context,"You can't chat with LITT.")

                }

                override fun onLongClick(view: View, position: Int) {

                }
            }))
        }
    }
    internal fun createGroupChannel(userIds: List<String>, distinct: Boolean) {
        // Errors return with no feedback. On success, as? turns the switch to the chat screen into
        // a no-op when the fragment is not attached to a ChatActivity.
        GroupChannel.createChannelWithUserIds(userIds, distinct, GroupChannel.GroupChannelCreateHandler { groupChannel, e ->
            if (e != null) {    // Error.
                return@GroupChannelCreateHandler
            }

            // A group channel is created.
            (context as? ChatActivity)?.setCurrent(GroupChatFragment.newInstance(groupChannel.url),"GroupChatFragment", false)

        })
    }
    override fun onResume() {
        super.onResume()
        doOnRefresh()
    }

    override fun onRefresh() {
        doOnRefresh()
    }

    override fun doOnRefresh() {
        lastVisibleInListview = 0
        (mViewModel as ChatViewModel).getUserList(userData)
    }

    override fun onDataChanged(t: List<User>) {

        mAdapter.submitList( t)
        // On top of the differ's updates, this rebinds every row, whatever changed.
        mAdapter.notifyDataSetChanged()

    }

}
