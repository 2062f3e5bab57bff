/*
 * Shows a followers or following list of users from FollowerViewModel, with in-place text search,
 * pull-to-refresh and opening a user's profile on tap. onViewCreated reads the arguments, sets the
 * title and requests the list. Results arrive in onDataChanged, which keeps a full copy in
 * userList and submits either that list or a filtered subset to mAdapter. Search filtering always
 * reads userList, so the full copy must be stored before any filter is applied. Closing search
 * resubmits userList, and errors are shown as toasts through the resolver.
 */
package com.dalnebex.modules.follower_likes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dalnebex.R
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
import com.dalnebex.hideSoftKeyboard
import com.dalnebex.showSoftKeyboard
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.profile.ProfileFragment
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.RecyclerTouchListener

import kotlinx.android.synthetic.main.fragment_followers.*

class UserListFragment : SimpleRecyclerViewFragment<List<User>, FollowerViewModel>(), Retriable,
    SwipeRefreshLayout.OnRefreshListener, OnItemInsertedCallback {

    private var lastVisibleInListview=0

    // Unfiltered users from the latest onDataChanged. The adapter may show a search subset while
    // this list stays complete.
    private var userList:MutableList<User> = mutableListOf<User>()

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_followers
    }



    private val mAdapter = UserListAdapter(this)

    // Assigned in onViewCreated from the "followersData" argument. Every getUserList call, whether
    // initial, swipe or doOnRefresh, reuses it, so it must be set before any reload.
    private lateinit var followersData: FollowersData
    // Read from the "feed_type" argument and copied into each UserProfileData built on a tap.
    var feed_type: String? = ""


    override fun getViewModel(): FollowerViewModel {
        return inject(VIEW_MODEL_FACTORY, this, FollowerViewModel::class.java)
    }

    override fun onItemInserted(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    // Shows error messages as a short toast and does nothing on success. retryOption is not used
    // here.
    inner class updateUserListUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        override fun showSuccess(message: String?) {

        }
    }

    // Only this one resolver is registered, so errors surface only as toasts.
    override fun getResolution(): Resolution {
        return DefaultResolution(
            mutableListOf<UiResolver>(
                updateUserListUiResolver(this)
            )
        )
    }


    override fun retry() {
        mViewModel.retry()
    }

    override fun getActionBarTitle(): String {
        return ""
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Search stays hidden until onDataChanged receives a non-empty list.
        btn_search.invisible()

        followersData =
            arguments!!.getParcelable("followersData")
        feed_type = arguments!!.getString("feed_type")

        btn_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                activity!!.onBackPressed()
            }
        })


        // Any other type leaves the title as the layout sets it.
        if (followersData.type == FollowerViewModel.TYPE_FOLLOWERS) {
            nav_title.text = getString(R.string.followers)
        } else if (followersData.type == FollowerViewModel.TYPE_FOLLOWING) {
            nav_title.text = getString(R.string.following)
        }

        mViewModel.getUserList(followersData)

        // Toggles between the title and the search field. Opening hides the title, swaps the icon
        // and shows the keyboard. Closing resubmits the full userList and then clears the text.
        // Clearing the text also fires afterTextChanged with an empty string, which every name
        // contains, so both steps yield the full list.
        btn_search.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
               if(search_view.visibility == View.GONE){
                   nav_title.gone()
                   search_view.visible()
                   btn_search.setImageResource(R.drawable.alarm_done)
                   search_view.showSoftKeyboard()

               }else{
                   search_view.gone()
                   nav_title.visible()
                   btn_search.setImageResource(R.drawable.ic_search)
                   mAdapter.submitList(userList)
                   search_view.hideSoftKeyboard()
                   search_view.text = null

               }
            }
        })

        search_view.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

                // With no loaded users nothing is filtered. Matching is a case-insensitive
                // substring test on name or username, so "an" matches the name "Ann". Both fields
                // are asserted non-null.
                if(userList.isNotEmpty()){
                    val searchText = s.toString()

                    // Filter out users that don't match the search text
                    var filteredList = userList.filter { user ->
                        user.name!!.contains(searchText, ignoreCase = true) || user.username!!.contains(searchText, ignoreCase = true)
                    }


                    // Update the RecyclerView adapter with the filtered list
                    mAdapter.submitList(filteredList)

                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })


        setRefresh()

    }

    // Starts the spinner at once because the first load from onViewCreated is already in flight.
    // The listener registered here calls getUserList directly rather than this fragment's
    // onRefresh.
    private fun setRefresh() {
        swipe_refresh.isRefreshing = true

        swipe_refresh.setColorSchemeColors(resources.getColor(R.color.colorPrimaryDark))

        swipe_refresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mViewModel.getUserList(followersData)
            }
        })
    }


    override fun setupRecyclerView() {
        mRecyclerView.apply {
            setHasFixedSize(true)
            adapter = mAdapter
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()

            addOnItemTouchListener(RecyclerTouchListener(context, this, object : ClickListener {
                override fun onLongClick(view: View, position: Int) {

                }

                override fun onClick(view: View, position: Int) {

                    // Taps are ignored while a refresh is showing and for negative positions.
                    if (!swipe_refresh.isRefreshing && position > -1) {

                        // Built from the adapter's current item, so while a filter is active the
                        // position refers to the filtered list, not userList.
                        var userProfilData = UserProfileData(mAdapter.getItem(position).user_id,
                            mAdapter.getItem(position).username,  mAdapter.getItem(position).user_image,feed_type,1)

                        goToProfileUser(userProfilData)

                    }
                }
            }))
        }
    }

    // Passes the data under "userProfileData" to a new ProfileFragment. A HomeActivity host gets
    // it through addFragment with a tag, and a FragmentContainerActivity host through
    // pushFragment. Any other host opens nothing.
    fun goToProfileUser(userProfilData: UserProfileData) {
        val bundle = Bundle()
        val profileFragment = ProfileFragment()
        bundle.putParcelable("userProfileData", userProfilData)
        profileFragment.arguments = bundle

        if (requireActivity() is HomeActivity)
            (requireActivity() as HomeActivity).addFragment(
                profileFragment,
                "Friend Profile Fragment"
            )
        else if (requireActivity() is FragmentContainerActivity)
            (requireActivity() as FragmentContainerActivity).pushFragment(profileFragment)
    }


    override fun onRefresh() {
        doOnRefresh()
        swipe_refresh.isRefreshing = false
    }

    // Resets lastVisibleInListview and reloads the same followersData.
    override fun doOnRefresh() {
        swipe_refresh.isRefreshing = false
        lastVisibleInListview = 0
        mViewModel.getUserList(followersData)
    }


    // Replaces userList with t, then reapplies an active non-empty search so a reload keeps the
    // user's filter. Otherwise t is submitted as it is. For example, with "jo" typed in a visible
    // search field, a reload of 10 users shows only those whose name or username contains "jo".
    override fun onDataChanged(t: List<User>) {

        if (t.isNotEmpty()){
            btn_search.visible()
        }

        userList.clear()
        userList.addAll(t)

        swipe_refresh.isRefreshing = false
        val searchText = search_view.text?.toString().orEmpty()
        if (search_view.visibility == View.VISIBLE && searchText.isNotEmpty()) {
            mAdapter.submitList(userList.filter { user ->
                user.name!!.contains(searchText, ignoreCase = true) || user.username!!.contains(searchText, ignoreCase = true)
            })
        } else {
            mAdapter.submitList(t)
        }
        mAdapter.notifyDataSetChanged()
        swipe_refresh.isRefreshing = false

        // The empty-state label depends on the size of t, not the filtered size. A search with no
        // matches therefore shows an empty list without the label.
        if (t.size == 0) {
            tvNoRecord.visibility = View.VISIBLE
        } else {
            tvNoRecord.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty argument bundle.
         */
        fun newInstance(): UserListFragment {
            val fragment = UserListFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

    }
}
