/*
 * Shows the users a gift can be sent to, with a search box, and records which one is picked. On
 * resume it builds a FollowersData from the stored username and asks the view model for either the
 * search results for the kept keyword or the full follower list; the view model's LiveData then
 * reaches onDataChanged, which hands the list to the adapter. Typing in the box runs a debounced
 * search, and search-stream errors go through the resolver, which shows error messages as toasts.
 * Tapping a row stores that user on the hosting GiftActivity and then calls selectFriendButton.
 */
package com.dalnebex.modules.gift

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleRecyclerViewFragment
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.User
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.RecyclerTouchListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.Pair

class SelectFriendShareFragment : SimpleRecyclerViewFragment<List<User>, SelectFriendViewModel>(), Retriable, SwipeRefreshLayout.OnRefreshListener,
    OnItemInsertedCallback {

    override fun onDataChanged(t: List<User>) {
        mAdapter.submitList(t)
        mAdapter.notifyDataSetChanged()
    }
    override fun getViewModel(): SelectFriendViewModel
        = inject(VIEW_MODEL_FACTORY, this, SelectFriendViewModel::class.java)

    companion object {
        private var mInstance = SelectFriendShareFragment()
        @Synchronized
        fun getInstance(): SelectFriendShareFragment {
            // Each call builds and stores a new fragment, so callers never share one instance.
            mInstance = SelectFriendShareFragment()
            return mInstance
        }
    }

    @Inject
    lateinit var preferences: SharedPreferences
    /**
     * Called after a tapped user is stored on the activity; when it is null, a tap only records
     * the selection.
     */
    var selectFriendButton: (() -> Unit)? = null
    private var lastVisibleInListview = 0
    private lateinit var followersData: FollowersData

    override fun onItemInserted(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    override fun getResolution(): Resolution {
        // The only resolver keeps success silent and shows any error message as a short toast.
        return DefaultResolution(mutableListOf<UiResolver>(updateUserListUiResolver(this)))
    }

    override fun retry() {
        (mViewModel as SelectFriendViewModel).retry()
    }

    override fun getActionBarTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_selectfriend
    }


    private val searchViewDisposable = CompositeDisposable()
    private var mKeyword = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            activity!!.onBackPressed()
        }

        // skipInitialValue drops the text that is emitted on subscription, so opening the view
        // starts no search; with the 500 ms debounce, typing "anna" quickly sends one search for
        // "anna" after the pause.
        searchViewDisposable += RxSearchView.queryTextChanges(
            requireView().findViewById<SearchView>(R.id.box_search)
        )
            .skipInitialValue()
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { t -> onQueryChange(t) },
                Consumer { t -> onQueryError(t) }
            )

        // Puts back the kept keyword after the view is recreated; this text change passes the
        // debounce and runs the search again.
        if (mKeyword.isNotEmpty()) {
            requireView().findViewById<SearchView>(R.id.box_search).setQuery(mKeyword, true)
        }
    }

    override fun onDestroyView() {
        // clear() rather than dispose() leaves the composite able to take the new subscription
        // made when the view is created again.
        searchViewDisposable.clear()
        super.onDestroyView()
    }

    private fun onQueryError(e: Throwable) {
        uiResolution.resolve(e)
    }

    private fun onQueryChange(charSequence: CharSequence) {
        // Kept so that onResume and view recreation repeat the same search; clearing the box
        // stores "", which makes onResume load the full list.
        mKeyword = charSequence.toString()
        (mViewModel as SelectFriendViewModel).getSearchFriend(mKeyword)
    }

    inner class updateUserListUiResolver(fragment: Fragment) :
        DefaultUiResolver(fragment) {
        override fun showSuccess(message: String?) {

        }

        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            // retryOption is ignored, so the toast offers no retry.
            Toast.makeText(this@SelectFriendShareFragment.context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun setupRecyclerView() {
        mRecyclerView.run {
            setHasFixedSize(true)
            adapter = mAdapter
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this.context)
            itemAnimator = DefaultItemAnimator()
        }

        mRecyclerView.addOnItemTouchListener(
            RecyclerTouchListener(
                mRecyclerView.context,
                mRecyclerView,
                object : ClickListener {
                    override fun onClick(view: View, position: Int) {

                        (activity as GiftActivity).selectedFriend = mAdapter.getItem(position)

                        selectFriendButton?.invoke()
                    }

                    override fun onLongClick(view: View, position: Int) {

                    }
                })
        )
    }

    override fun onRefresh() {
        doOnRefresh()
    }

    override fun doOnRefresh() {
        // Resetting the stored position, then reloading the full list, uses the followersData
        // built in onResume, so this must not run before onResume.
        lastVisibleInListview = 0
        //resetting the prev item positions
        (mViewModel as SelectFriendViewModel).getUserList(followersData)
    }

    override fun onResume() {
        super.onResume()

        // Falls back to "" when no username is stored.
        val username = preferences.getString("username", "")
        followersData =
            FollowersData(
                username,
                "gift"
            )
        // A keyword such as "abc" runs a search for it; an empty keyword loads the full follower
        // list.
        if (mKeyword.isNotEmpty()) {
            (mViewModel as SelectFriendViewModel).getSearchFriend(mKeyword)
        } else {
            (mViewModel as SelectFriendViewModel).getUserList(followersData)
        }
    }

    /**
     * Created with the fragment, so it outlives view recreation; setupRecyclerView attaches it to
     * each new RecyclerView.
     */
    private val mAdapter = SelectFriendAdapter(this)

    /**
     * Stops the spinner and installs a listener that reloads the full list without resetting
     * lastVisibleInListview, unlike doOnRefresh.
     */
    private fun setRefresh(swipeContainer: SwipeRefreshLayout) {
        val mProgressBar = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        mProgressBar.isRefreshing = false
        swipeContainer.setColorSchemeColors(resources.getColor(R.color.colorPrimaryDark))
        swipeContainer.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                (mViewModel as SelectFriendViewModel).getUserList(followersData)
            }
        })
    }
}
