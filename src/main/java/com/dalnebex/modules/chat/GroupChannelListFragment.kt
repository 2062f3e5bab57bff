/*
 * Shows the signed-in user's group channels as a searchable, refreshable list backed by a SendBird
 * SyncManager ChannelCollection. onViewCreated builds the adapter from the stored user id, then
 * wires the swipe refresh, the buttons, the recycler view and a debounced search stream. onResume
 * sets up SyncManager and registers a connection handler that reloads the list, and onPause undoes
 * both. refresh() swaps the current ChannelCollection for a new one with a page size of 15, and
 * mChannelCollectionHandler applies each insert, update, move, remove or clear event to the
 * adapter on the UI thread.
 */
package com.dalnebex.modules.chat

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.dalnebex.App
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.inject
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.syncmanager.ChannelCollection
import com.sendbird.syncmanager.ChannelEventAction
import com.sendbird.syncmanager.SendBirdSyncManager
import com.sendbird.syncmanager.handler.ChannelCollectionHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_chat_list2.*

class GroupChannelListFragment : SimpleFragment<ChatViewModel>() {

    // Holds the current user's id under "user_id"; it is read both when the adapter is built and
    // when SyncManager is set up.
    @Inject
    lateinit var preferences: SharedPreferences

    // Set by the host; the start-chat button invokes it and does nothing while it is null.
    var didClickStartChatButton: (() -> Unit)? = null

     // The collection feeding the adapter; refreshChannelList removes the previous one before
     // creating the next, and onPause detaches and removes it.
     internal var mChannelCollection: ChannelCollection? = null

    // Created in onViewCreated; every !! use below assumes that has already happened.
    internal var mChannelListAdapter: GroupChannelListAdapter? = null
    internal var mLayoutManager: LinearLayoutManager? = null

    // Owns the search subscription so onDestroyView can dispose it along with the view.
    private val searchViewDisposable = CompositeDisposable()
    // Last search text, written to the saved state and applied again when the view is recreated so
    // the list is filtered the same way.
    private var mKeyword = ""

    override fun getViewModel(): ChatViewModel = inject(VIEW_MODEL_FACTORY, this, ChatViewModel::class.java)

    // Errors passed to uiResolution reach GroupChannelListFragmentUiResolver, which hides the
    // loading view and shows the message in a toast.
    override fun getResolution(): Resolution {
        return DefaultResolution(mutableListOf<UiResolver>(GroupChannelListFragmentUiResolver(this)))
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retainInstance = true
        // The adapter gets the stored user id; a missing key yields an empty id.
        mChannelListAdapter = preferences.getString("user_id", "")?.let { GroupChannelListAdapter(activity, it) }

        swipe_refresh.setOnRefreshListener {
            // The flag is cleared again by a fetch callback or by the next channel event.
            swipe_refresh.isRefreshing = true
            refresh()
        }
        btn_startchat.setOnClickListener {
            didClickStartChatButton?.invoke()
        }

        btn_home.setOnClickListener {
            activity!!.finish()
        }

        // Both setup calls dereference mChannelListAdapter, so they must run after it is created
        // above.
        setUpRecyclerView()

        setUpChannelListAdapter()

        // skipInitialValue drops the text emitted on subscribe, and debounce waits for a 500 ms
        // pause, so typing "abc" quickly runs one search for "abc" rather than three.
        searchViewDisposable += RxSearchView.queryTextChanges(view.findViewById(R.id.box_search))
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQueryChange, this::onQueryError)

        // Restoring happens after the subscription exists, so the text set by setQuery flows
        // through the debounced stream into onQueryChange.
        if (savedInstanceState != null) {
            mKeyword = savedInstanceState.getString(STATE_KEYWORD, null) ?: ""
        }
        if (mKeyword.isNotEmpty()) {
            box_search.setQuery(mKeyword, true)
        }

    }

    private fun onQueryError(e: Throwable) {
        uiResolution.resolve(e)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_KEYWORD, mKeyword)
    }

    override fun onDestroyView() {
        searchViewDisposable.clear()
        super.onDestroyView()
    }

    // The adapter does the filtering; the keyword is kept only so it can be saved and restored.
    private fun onQueryChange(charSequence: CharSequence) {
        mKeyword = charSequence.toString()
        mChannelListAdapter!!.searchChannel(charSequence.toString())
    }

    override fun onResume() {

        Log.d("LIFECYCLE", "GroupChannelListFragment onResume()")

        val userId = preferences.getString("user_id", "")

        // The setup callback can run after the fragment has lost its activity, hence the null
        // check; the work then moves to the UI thread because it touches views.
        SendBirdSyncManager.setup(activity!!.applicationContext, userId) {
            if (activity == null) {
                return@setup
            }

            App.instance.isSyncManagerSetup = true

            activity!!.runOnUiThread {
                // Reloads here only when the connection isn't OPEN; reloads after a connection
                // comes from the handler registered next.
                if (SendBird.getConnectionState() !== SendBird.ConnectionState.OPEN) {
                    refresh()
                }
                // The fixed id lets onPause remove this same handler; every connect or reconnect
                // reloads the list.
                ConnectionSendBirdManager.addConnectionManagementHandler(
                        CONNECTION_HANDLER_ID,
                        object : ConnectionSendBirdManager.ConnectionManagementHandler {
                            override fun onConnected(reconnect: Boolean) {
                                refresh()
                            }
                        },
                        userId
                )
            }
        }
        super.onResume()
    }

    override fun onPause() {
        Log.d("LIFECYCLE", "GroupChannelListFragment onPause()")
        SendBird.getConnectionState()
        ConnectionSendBirdManager.removeConnectionManagementHandler(CONNECTION_HANDLER_ID)
        if (mChannelCollection != null) {
            // The handler is detached before remove() so no further events reach the adapter while
            // paused.
            mChannelCollection!!.setCollectionHandler(null)
            mChannelCollection!!.remove()
        }
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If new group channel activity returned with the results
        if (requestCode == INTENT_REQUEST_NEW_GROUP_CHANNEL) {
            // A non-OK result is only logged.
            if (resultCode != Activity.RESULT_OK) {
                Log.d("GrChLIST", "resultCode not STATUS_OK")
            }
        }

    }

    private fun setUpRecyclerView() {
        mLayoutManager = LinearLayoutManager(context)
        base_recycler_view.layoutManager = mLayoutManager
        base_recycler_view.adapter = mChannelListAdapter
        // Paging: acts only once scrolling settles to idle.
        base_recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }

                val lastVisibleItemPosition = mLayoutManager!!.findLastVisibleItemPosition()

                // With 15 rows, a last visible position of 14 equals itemCount - 1 and triggers a
                // fetch; an empty list also matches, since NO_POSITION is -1 and 0 - 1 is -1.
                if (lastVisibleItemPosition == mChannelListAdapter!!.itemCount - 1) {
                    // Fetch more items to display.
                    if (mChannelCollection != null) {
                        // The callback only ends the refresh indicator; new rows reach the adapter
                        // through mChannelCollectionHandler, not here.
                        mChannelCollection!!.fetch { e ->
                            if (swipe_refresh.isRefreshing) {
                                swipe_refresh.isRefreshing = false
                            }
                        }
                    }
                }
            }
        })
    }

    private fun setUpChannelListAdapter() {
        mChannelListAdapter!!.setOnItemClickListener(object : GroupChannelListAdapter.OnItemClickListener {
            override fun onItemClick(channel: GroupChannel) {
                enterGroupChannel(channel)
            }
        })

        mChannelListAdapter!!.setOnItemLongClickListener(object : GroupChannelListAdapter.OnItemLongClickListener {
            override fun onItemLongClick(channel: GroupChannel) {
                showChannelOptionsDialog(channel)
            }
        })
    }

    private fun showChannelOptionsDialog(channel: GroupChannel) {
        val pushCurrentlyEnabled = channel.isPushEnabled
        val options: Array<CharSequence>
        if (pushCurrentlyEnabled) {
            options = arrayOf("Delete")
        } else {
            options = arrayOf("Delete")
        }

        val builder = AlertDialog.Builder(activity!!)
        // The chosen index selects the action: 0 hides the channel, 1 sets push to the opposite of
        // the state read above.
        builder.setItems(options) { dialogInterface, i ->
            if (i == 0) {
                hideChannel(channel)
            } else if (i == 1) {
                setChannelPushPreferences(channel, !pushCurrentlyEnabled)
            }
        }
        builder.create().show()
    }

    private fun setChannelPushPreferences(channel: GroupChannel, on: Boolean) {
        // On error it prints the trace, shows the message and skips the success toast.
        channel.setPushPreference(on) { e ->
            if (e != null) {
                // Error!
                e.printStackTrace()

                Toast.makeText(
                        activity,
                        "Error: " + e.message,
                        Toast.LENGTH_SHORT)
                        .show()
                return@setPushPreference
            }

            var message = ""
            if (on) {
                message = "Push notifications have been turned ON"
            } else {
                message = "Push notifications have been turned OFF"
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    internal fun enterGroupChannel(channel: GroupChannel) {
        val channelUrl = channel.url
        enterGroupChannel(channelUrl)

    }

    // Assumes the host context is a ChatActivity; the cast throws otherwise. The chat fragment
    // replaces this one under the "GroupChatFragment" tag.
    internal fun enterGroupChannel(channelUrl: String) {
        (context as ChatActivity).setCurrent(GroupChatFragment.newInstance(channelUrl),"GroupChatFragment", false)
    }


     // Shared reload used by swipe, reconnect, hide and leave; it always starts again from the
     // first page.
     internal fun refresh() {
        refreshChannelList(CHANNEL_LIST_LIMIT)
    }

    // Order matters: the old collection is removed so its events stop, the adapter is emptied so
    // old rows don't mix with new ones, and the handler is attached before fetch so the first
    // page's events are applied.
    private fun refreshChannelList(numChannels: Int) {
        if (mChannelCollection != null) {
            mChannelCollection!!.remove()
        }
        mChannelListAdapter!!.clearMap()
        mChannelListAdapter!!.clearChannelList()

        val channelListQuery = GroupChannel.createMyGroupChannelListQuery()
        channelListQuery.limit = numChannels

        mChannelCollection = ChannelCollection(channelListQuery)
        mChannelCollection!!.setCollectionHandler(mChannelCollectionHandler)

        mChannelCollection!!.fetch { e ->
            if (swipe_refresh.isRefreshing) {
                swipe_refresh.isRefreshing = false
            }
        }
    }

    private fun leaveChannel(channel: GroupChannel) {
        // On success the whole list is reloaded rather than the row being removed locally; a
        // failure changes nothing.
        channel.leave { e ->
            if (e != null) {
                // Error.
                return@leave
            }

            refresh()
        }
    }

    private fun hideChannel(channel: GroupChannel) {
        // As with leaving, success triggers a full reload, and an error leaves the list unchanged.
        channel.hide(false, true) { e ->
            if (e != null) {
                // Error.
                return@hide
            }

            refresh()
        }
    }

    // Callbacks may arrive with no activity attached, in which case they are dropped; otherwise
    // every action first clears the adapter's map and then applies channelList, with INSERT and
    // MOVE also passing the query's order.
    private var mChannelCollectionHandler = object : ChannelCollectionHandler {
        override fun onChannelEvent(collection: ChannelCollection, channelList: List<GroupChannel>, action: ChannelEventAction) {
            Log.d("SyncManager", "onChannelEvent: size = " + channelList.size + ", action = " + action)

            if (activity == null) {
                return
            }

            activity!!.runOnUiThread {
                // Any event also ends a pull-to-refresh that is still showing.
                if (swipe_refresh.isRefreshing) {
                    swipe_refresh.isRefreshing = false
                }

                when (action) {
                    // on channels added.
                    ChannelEventAction.INSERT -> {
                        mChannelListAdapter!!.clearMap()
                        mChannelListAdapter!!.insertChannels(channelList, collection.query.order)
                    }
                    // on channels updated.
                    ChannelEventAction.UPDATE -> {
                        mChannelListAdapter!!.clearMap()
                        mChannelListAdapter!!.updateChannels(channelList)
                    }
                    // on channels moved.
                    ChannelEventAction.MOVE -> {
                        mChannelListAdapter!!.clearMap()
                        mChannelListAdapter!!.moveChannels(channelList, collection.query.order)
                    }
                    // on channels deleted.
                    ChannelEventAction.REMOVE -> {
                        mChannelListAdapter!!.clearMap()
                        mChannelListAdapter!!.removeChannels(channelList)
                    }
                    // on all channels deleted.
                    ChannelEventAction.CLEAR -> {
                        mChannelListAdapter!!.clearMap()
                        mChannelListAdapter!!.clearChannelList()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun getActionBarTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.fragment_chat_list2

    companion object {
        val EXTRA_GROUP_CHANNEL_URL = "GROUP_CHANNEL_URL"
        private val INTENT_REQUEST_NEW_GROUP_CHANNEL = 302
        /**
         * Page size for each query built by refresh(), and for each later fetch from that
         * collection.
         */
        private val CHANNEL_LIST_LIMIT = 15

        val CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_GROUP_CHANNEL_LIST"
        private val CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHANNEL_LIST"
        /**
         * Bundle key for mKeyword.
         */
        const val STATE_KEYWORD: String = "keyword"

        fun newInstance(): GroupChannelListFragment {
            return GroupChannelListFragment()
        }
    }

    // Errors hide the loading view and show a toast; only the "success_edit_brag" success message
    // shows a toast, and any other success message does nothing.
    inner class GroupChannelListFragmentUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun resolveErrorMessage(message: String, retryOption: kotlin.Pair<Boolean, Int>) {
            mLoadingView.hide()
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        override fun showSuccess(message: String?) {
            when (message) {
                "success_edit_brag" -> {
                    mLoadingView.hide()
                    Toast.makeText(context, getString(R.string.success_edit_brag), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
