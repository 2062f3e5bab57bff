/*
 * Shows the accounts linked to the stored username and lets the user pick one, either to hand to a
 * gift screen or to share a post with. The view model loads the list from a FollowersData built in
 * onResume, or runs a keyword search. Results come back through onDataChanged into the adapter.
 * Search text reaches the view model only after typing pauses, and the last keyword is kept so
 * that each resume and each recreated view repeat that search. When the host is not a
 * GiftActivity, a tap asks for confirmation and then posts a share request through a REST adapter
 * built for that request.
 */
package com.dalnebex.modules.gift

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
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
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.User
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.PrefrenceUtil
import com.dalnebex.utils.RecyclerTouchListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONObject
import retrofit.Callback
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * Relies on mRecyclerView, mViewModel and uiResolution from SimpleRecyclerViewFragment, and fills
 * in the hooks that class calls for layout, view model, resolution and list setup.
 */
class SelectFriendListFragment : SimpleRecyclerViewFragment<List<User>,SelectFriendViewModel>(),
    Retriable,
    SwipeRefreshLayout.OnRefreshListener,OnItemInsertedCallback {

    private lateinit var followersData: FollowersData
    private var lastVisibleInListview: Int = 0

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var userAgentInterceptor: RequestInterceptor

    /**
     * clear() rather than dispose() in onDestroyView keeps this container usable, so the next
     * onViewCreated can add a new search subscription to it.
     */
    private val searchViewDisposable = CompositeDisposable()
    /**
     * Empty means the full list is shown on resume. It is a fragment field rather than view state,
     * so it outlives view recreation.
     */
    private var mKeyword : String = ""
    /**
     * Built once per fragment, so a recreated view reattaches the same adapter and its current
     * list.
     */
    val mAdapter = SelectFriendAdapter(this)


    /**
     * Runs after a tap stores the chosen user on a GiftActivity. While null, the tap only stores
     * the user.
     */
    var selectFriendButton: (() -> Unit)? = null
    var postId: String = ""

    companion object {
        /**
         * getInstance returns a new fragment on each call.
         */
        @Synchronized
        fun getInstance() : SelectFriendListFragment {
            return SelectFriendListFragment()
        }
    }

    override fun getViewModel(): SelectFriendViewModel= inject(VIEW_MODEL_FACTORY, this, SelectFriendViewModel::class.java)

    override fun getActionBarTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_selectfriend
    }

    override fun onItemInserted(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    override fun getResolution(): Resolution {
        // Uses a single resolver: error messages become short toasts and success messages are
        // ignored.
        return DefaultResolution(mutableListOf<UiResolver>(updateUserListUiResolver(this)))
    }

    override fun retry() {
        mViewModel.retry()
    }

    inner class updateUserListUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            Toast.makeText(this@SelectFriendListFragment.context, message, Toast.LENGTH_SHORT).show()
        }

        override fun showSuccess(message: String?) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val backButton = requireView().findViewById<ImageButton>(R.id.btn_back)
        backButton.setOnClickListener { activity?.onBackPressed() }

        val searchView = requireView().findViewById<SearchView>(R.id.box_search)

        // skipInitialValue drops the text the SearchView emits on subscribe, so subscribing does
        // not start a search by itself.
        val searchViewObservable = RxSearchView.queryTextChanges(searchView)
            .skipInitialValue()
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()) // search only once typing pauses
            .observeOn(AndroidSchedulers.mainThread())

        searchViewDisposable += searchViewObservable.subscribe(Consumer<CharSequence> { this.onQueryChange(it) },
            Consumer { this.onQueryError(it) })

        // Putting the saved keyword back changes the query text, so the observable emits it after
        // the debounce and the earlier search runs again for the new view.
        if (mKeyword.isNotEmpty()) {
            searchView.setQuery(mKeyword, true)
        }
    }

    override fun onDestroyView() {
        searchViewDisposable.clear()
        super.onDestroyView()
    }

    private fun onQueryError(e: Throwable) {
        // Stream errors go through the same resolution as load errors. After onError the
        // subscription has ended, so search stays inactive until the view is created again.
        val mResolver = uiResolution
        mResolver.resolve(e)
    }

    private fun onQueryChange(charSequence: CharSequence) {
        // Stored first so resume and view recreation repeat this search. Clearing the box sends an
        // empty keyword to getSearchFriend instead of calling getUserList.
        mKeyword = charSequence.toString()
        mViewModel.getSearchFriend(mKeyword)
    }

    override fun setupRecyclerView() {

        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setAdapter(mAdapter)
        mRecyclerView.isNestedScrollingEnabled = false


        mRecyclerView.setLayoutManager(LinearLayoutManager(mRecyclerView.getContext()))
        mRecyclerView.setItemAnimator(DefaultItemAnimator())

        // The host activity decides what a tap does: select for a gift, or confirm and share.
        mRecyclerView.addOnItemTouchListener(RecyclerTouchListener(mRecyclerView.getContext(), mRecyclerView, object : ClickListener {
            override fun onClick(view: View, position: Int) {
                val activity = activity
                if (activity is GiftActivity) {
                    // The position indexes the adapter's current list, which is the one
                    // onDataChanged last submitted.
                    activity.selectedFriend = mAdapter.getItem(position)
                    selectFriendButton?.invoke()
                } else {
                    // With no context the builder is null, and every following ?. call is skipped,
                    // so nothing is shown.
                    val alertDg = mRecyclerView.context?.let { androidx.appcompat.app.AlertDialog.Builder(it) }
                    alertDg?.setMessage("Do you want to share post?")?.setCancelable(false)?.setPositiveButton("Proceed") { dialog, which ->
                        val data = mAdapter.getItem(position)
                        // A user without a user_id is skipped silently, and the dialog still
                        // closes.
                        data.user_id?.let { sendRequest(it) }
                        dialog.cancel()
                    }?.setNegativeButton("Cancel") { dialog, which ->
                        dialog.cancel()
                    }
                    val alert = alertDg?.create()
                    alert?.setTitle("Share Post")
                    alert?.show()
                }
            }

            override fun onLongClick(view: View, position: Int) {

            }
        }))
    }

    override fun onRefresh() {
        doOnRefresh()
    }

    override fun doOnRefresh() {
        lastVisibleInListview = 0;
        // Refresh always reloads the full list, even when the search box holds a keyword.
        mViewModel.getUserList(followersData)
    }

    override fun onDataChanged(t: List<User>) {
        mAdapter.submitList(t)
        // Forces every row to redraw after the new list is handed over.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * followersData is built here, so doOnRefresh and the swipe listener must not run before the
     * first onResume, or the lateinit read throws. The list, or the search for an entered
     * keyword, is reloaded on every resume.
     */
    override fun onResume() {
        super.onResume()
        // With no stored username, FollowersData gets an empty nickname.
        val nickName = preferences.getString("username", "")
        followersData = FollowersData(nickName, "gift")

        if (mKeyword.isNotEmpty()) {
            mViewModel.getSearchFriend(mKeyword)
        } else {
            mViewModel.getUserList(followersData)
        }
    }


    /**
     * Stops the spinner on the layout's swipe_refresh view, which may differ from swipeContainer.
     * It then makes a swipe on swipeContainer reload the full list.
     */
    private fun setRefresh(swipeContainer: SwipeRefreshLayout) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
        swipeContainer.setColorSchemeColors(
            resources.getColor(R.color.colorPrimaryDark)
        )
        swipeContainer.setOnRefreshListener {
            mViewModel.getUserList(followersData)
        }
    }

    /**
     * Sends a "share-brag" notification pairing the target user id with the post id stored in
     * preferences under PREF_POST_ID. A progress dialog stays up until one of the callbacks
     * dismisses it.
     */
    fun sendRequest(id: String) {
        val progressDialog: ProgressDialog
        progressDialog = ProgressDialog(context)
        progressDialog.setMessage("Loading...")
        progressDialog.show()
        val data = Data(null)
        data.setUser_id(id)
        data.setBrag_id(PrefrenceUtil.getPrefrence(context,PrefConstants.PREF_POST_ID))

        val shareRequest = OpenNotification(data,"share-brag")

        val builder = RestAdapter.Builder()

        // A new RestAdapter is built on each call, carrying the injected user-agent interceptor
        // and the shared log level.
        val restAdapter = builder.setRequestInterceptor(userAgentInterceptor).setEndpoint("https://api.sample-service.example/api/v2").setLogLevel(ApiEndpoints.LOG_LEVEL).build()

        val api = restAdapter.create(RetrofitApi::class.java)

        // An empty token is sent when none is stored.
        val accessToken = preferences.getString("access_token","")

        api.postSharePost(accessToken,shareRequest, object : Callback<Response> {
            override fun success(user: Response, arg1: Response) {
                // This cast sits outside the try, so a body of another type throws here instead of
                // reaching the catch below.
                val `is` = arg1.body as TypedByteArray

                val str = String(`is`.getBytes(), Charsets.UTF_8)

                // Dismissed before parsing, so the dialog closes even when the JSON turns out to
                // be invalid.
                progressDialog.dismiss()

                try {
                    val jobj = JSONObject(str)
                    val status_msg = jobj.optString("status")
                    val message = jobj.optString("message")

                    // Only a status of exactly "success" counts. A missing status reads as ""
                    // through optString and takes the dialog branch, whose message may also be
                    // empty.
                    if (status_msg == "success") {
                        Toast.makeText(
                            activity, message, Toast.LENGTH_SHORT
                        ).show()
                        // Clicking the back button closes this screen through the activity's
                        // onBackPressed, which may detach it, so the toast is made first.
                        view?.findViewById<ImageButton>(R.id.btn_back)?.performClick()

                    } else {
                        // Uses the platform AlertDialog with the fragment context, unlike the
                        // appcompat builder used for the confirmation dialog.
                        var builders = AlertDialog.Builder(context)
                        builders.setMessage(message).setCancelable(false).setPositiveButton("ok") { dialog, which -> dialog.dismiss() }
                        builders.create().show()
                    }
                } catch (e: Exception) {
                    // Parse failures are only logged, so the user sees nothing further after the
                    // progress dialog closes.
                    e.printStackTrace()
                }
            }

            override fun failure(error: RetrofitError) {
                // Network failures show the app's connection message, and any other kind shows the
                // error's own message. Both branches dismiss the progress dialog.
                if (error.kind == RetrofitError.Kind.NETWORK) {
                    Toast.makeText(context, context?.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                    progressDialog.dismiss()
                } else {
                    Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
                    progressDialog.dismiss()
                }

            }
        })
    }
}
