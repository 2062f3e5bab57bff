/*
 * Shows people search results and suggested users in two lists, and shows only one of the two
 * sections depending on whether the latest search result is empty. Tapping a row opens that user's
 * profile, and tapping follow flips the follow state in both lists at once. It then sends the
 * request through the view model and confirms or reverts the state in the callback, while a set of
 * in-flight user ids ignores repeat taps. Follow changes reported by the hosting HomeActivity
 * reach both lists through a listener that is registered in onCreate and removed in onDestroy.
 */
package com.dalnebex.modules.search.people

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnebex.R
import com.dalnebex.analytics.FirebaseEventManager
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.RequestState
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.profile.ProfileFragment
import com.dalnebex.modules.search.SearchViewModel
import com.dalnebex.utils.FileUtils
import kotlin.Pair

class PeopleFragment : SimpleFragment<SearchViewModel>(), PeopleAdapter.FollowClick, PeopleAdapter.ProfileClick {

    /**
     * Both hooks have empty bodies, so error and success messages routed to this resolver produce
     * nothing on screen.
     */
    inner class updateProfileUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {

        }

        override fun showSuccess(message: String?) {

        }
    }

    override fun getResolution(): Resolution {
        // The resolution holds exactly one resolver, the silent one above.
        return DefaultResolution(mutableListOf<UiResolver>(updateProfileUiResolver(this)))
    }

    private lateinit var peopleAdapter: PeopleAdapter
    private lateinit var suggestAdapter: PeopleAdapter
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Holds the ids of users whose follow request has not yet answered; an id is added before the
     * request is sent and removed first thing in its callback, whatever the outcome.
     */
    var usersCurrentlyUpdatingFollowStatus = mutableSetOf<String>()


    fun goToProfileUser(userProfileData: UserProfileData) {
        // Does nothing unless the host is HomeActivity; the profile screen receives the data as a
        // parcelable under the key "userProfileData".
        if (activity is HomeActivity) (activity as HomeActivity).addFragment(ProfileFragment().apply {
            arguments = Bundle().apply {
                putParcelable("userProfileData", userProfileData)
            }
        }, "Friend Profile Fragment")

    }


    override fun onProfileClicked(pos: Int?, user: User) {
        FirebaseEventManager.logEventSearchPeopleClick()
        // Builds profile data from the tapped user's id, name and image; the last two arguments
        // are fixed for every user.
        goToProfileUser(UserProfileData(user.user_id, user.username, user.user_image,"",1))
    }

    override fun onFollowClicked(pos: Int?, user: User, follow: Int) {
        // Users without an id are ignored, as are taps on a user whose earlier request is still
        // pending.
        val userId = user.user_id ?: return
        if(usersCurrentlyUpdatingFollowStatus.contains(userId)) {
            return
        }
        val data = FollowUsernameData(user.username, follow, "", "", "")
        // Updates the rows before the request is sent, so the new follow state shows immediately.
        updateUser(data)
        usersCurrentlyUpdatingFollowStatus.add(userId)
        mViewModel.followUsername(data) { requestState, data ->
            usersCurrentlyUpdatingFollowStatus.remove(userId)
            when (requestState) {
                is RequestState.SUCCESS -> {
                    updateUser(data)
                }
                else -> {
                    // Revert back to previous follow state when the request fails
                    updateUser(data.copy(follow = if(data.follow == 1) 0 else 1))
                }
            }
        }
    }

    /// Update's a User in the Suggest and Search list with new follow state
    private fun updateUser(data: FollowUsernameData) {
        // Rows are matched by username and only the first match in each list is used; a user shown
        // in both lists is updated in both.
        val userPeopleAdapter = peopleAdapter.data.find { it.username == data.username }
        val userSuggestAdapter = suggestAdapter.data.find { it.username == data.username }
        if(userPeopleAdapter != null) {
            userPeopleAdapter.youFollowThem = data.follow
            // The row was just found in this list, so indexOf yields its real position for the
            // redraw.
            val position = peopleAdapter.data.indexOf(userPeopleAdapter)
            peopleAdapter.notifyItemChanged(position)
        }
        if(userSuggestAdapter != null) {
            userSuggestAdapter.youFollowThem = data.follow
            val position = suggestAdapter.data.indexOf(userSuggestAdapter)
            suggestAdapter.notifyItemChanged(position)
        }
    }
    override fun getViewModel(): SearchViewModel {
        return VIEW_MODEL_FACTORY.inject(this, SearchViewModel::class.java)
    }

    private val userFollowStatusListener =
        object :
            HomeActivity.UserFollowStatusListener {
            // Unlike updateUser, this matches by user_id and redraws every matching row rather
            // than just the first.
            override fun onUserFollowStatusChanged(userId: String, youFollowThem: Int) {
                peopleAdapter.data.forEachIndexed { index, user ->
                    if (user.user_id == userId) {
                        user.youFollowThem = youFollowThem
                        peopleAdapter.notifyItemChanged(index)
                    }
                }

                suggestAdapter.data.forEachIndexed { index, user ->
                    if (user.user_id == userId) {
                        user.youFollowThem = youFollowThem
                        suggestAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? HomeActivity)?.register(userFollowStatusListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? HomeActivity)?.unregister(userFollowStatusListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each list gets its own adapter instance, so a user can hold separate row objects in the
        // two lists.
        peopleAdapter = context?.let { PeopleAdapter(it) }!!
        requireView().findViewById<RecyclerView>(R.id.list_search).layoutManager =
            LinearLayoutManager(
                activity
            )
        requireView().findViewById<RecyclerView>(R.id.list_search).adapter = peopleAdapter

        suggestAdapter = context?.let { PeopleAdapter(it) }!!
        requireView().findViewById<RecyclerView>(R.id.list_suggest).layoutManager =
            LinearLayoutManager(
                activity
            )
        requireView().findViewById<RecyclerView>(R.id.list_suggest).adapter = suggestAdapter

        // when might the adapter not be empty?
        if (suggestAdapter.data.size <= 0)
            // Runs an initial search with a fixed query when the suggestion list has no rows.
            viewModel.searchPeople("an")

        mViewModel.people.observe(viewLifecycleOwner, Observer {
            Log.d("observe_fragments", "res people $it")
            peopleAdapter.setPeople(it!!)
            // An empty result hides the results section and shows suggestions instead; any
            // non-empty result does the reverse.
            if (it.isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.layout_result).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.layout_suggest).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.layout_suggest).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.layout_result).visibility =
                    View.VISIBLE
            }
        })

        mViewModel.suggest.observe(viewLifecycleOwner, Observer {
            // Only the users list inside the suggestion response is shown.
            Log.d("observe_fragments", "res suggest${it!!.users!!}")
            suggestAdapter.setPeople(it.users!!)
        })

        setupOnItemClick(requireView().findViewById<RecyclerView>(R.id.list_search))

        // Requested after the observers are attached, so the response lands in suggestAdapter.
        mViewModel.reqSuggest()

        setRecyclerViewScrollListener()
    }

    private fun setRecyclerViewScrollListener() {
        // Any touch on either list hides the keyboard; returning false lets the list still handle
        // scrolling and row clicks.
        requireView().findViewById<RecyclerView>(R.id.list_suggest).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                FileUtils.hideKeyboard(activity)
                return false
            }
        })

        requireView().findViewById<RecyclerView>(R.id.list_search).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                FileUtils.hideKeyboard(activity)
                return false
            }
        })
    }


    private fun setupOnItemClick(list_search: RecyclerView) {
        // Both adapters send profile and follow taps back to this fragment.
        peopleAdapter.setOnProfileClick(this)
        peopleAdapter.setOnFollowClick(this)

        suggestAdapter.setOnProfileClick(this)
        suggestAdapter.setOnFollowClick(this)
    }

    override fun getActionBarTitle(): String = ""

    /**
     * This layout must contain list_search, list_suggest, layout_result and layout_suggest,
     * because the lookups above fetch them by id.
     */
    override fun getLayoutId(): Int = R.layout.fragment_search_content
}
