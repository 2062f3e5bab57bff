/*
 * Shows the users who liked a brag, or who gave jellies to a comment, in a pull-to-refresh list
 * with follow buttons and profile taps. The brag or the comment is read from the fragment
 * arguments in onViewCreated. The same brag-first choice is made on the first load, on each swipe
 * and in doOnRefresh. Results come back through the view model's LiveData into onDataChanged,
 * which refills the adapter and sets the title. A follow tap sets reqUpdate, and when the
 * resolver's showSuccess runs next it reloads the list once and clears the flag.
 */
package com.dalnebex.modules.follower_likes

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.simple.SimpleRecyclerViewFragment
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.BragDetailData
import com.dalnebex.models.entities.FollowUsernameData
import com.dalnebex.models.entities.JelliesCommentData
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.profile.ProfileFragment
import javax.inject.Inject

class LikesUserFragment: SimpleRecyclerViewFragment<List<User>, FollowerViewModel>(), Retriable, OnItemInsertedCallback{

    /**
     * Supplies the stored "user_id", used for the owner check and by the adapter.
     */
    @Inject lateinit var preferences: SharedPreferences
    private var lastVisibleInListview = 0
    /**
     * Created once per fragment instance, so setupRecyclerView attaches this same adapter each
     * time.
     */
    private val mAdapter = UserListAdapter(this, true)
    /**
     * Takes priority over jelliesCommentData; when both are null, no list request is ever made.
     */
    private var bragDetailData: BragDetailData? = null
    private var jelliesCommentData: JelliesCommentData? = null
    /**
     * Set by a follow tap and read and cleared by the resolver's showSuccess.
     */
    private var reqUpdate: Boolean = false

    override fun onItemInserted(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    /**
     * Like the swipe listener, this requests brag likes, or comment jellies when the screen was
     * opened for a comment.
     */
    override fun doOnRefresh() {
        // Hides the spinner before requesting, since this path does not come from a swipe.
        val swipeContainer = requireView().findViewById(R.id.swipe_refresh) as SwipeRefreshLayout
        swipeContainer.isRefreshing = false
        lastVisibleInListview = 0

        // Brag first, then comment; with neither set, nothing is requested.
        if (bragDetailData != null)
            (mViewModel as FollowerViewModel).getLikesBrag(bragDetailData)
        else if (jelliesCommentData != null)
            (mViewModel as FollowerViewModel).getCommentJellies(jelliesCommentData)
    }

    /**
     * Built through the shared inject helper with VIEW_MODEL_FACTORY and this fragment.
     */
    override fun getViewModel(): FollowerViewModel =
            inject(VIEW_MODEL_FACTORY, this, FollowerViewModel::class.java)

    /**
     * Only the custom resolver is registered, so errors become toasts and successes can trigger
     * the follow reload.
     */
    override fun getResolution(): Resolution = DefaultResolution(mutableListOf(
            updateUserListUiResolver(this)
    ))

    override fun onDataChanged(t: List<User>) {
        val swipeContainer = requireView().findViewById(R.id.swipe_refresh) as SwipeRefreshLayout
        swipeContainer.isRefreshing = false
        // notifyDataSetChanged after submitList forces every row to rebind, even ones the adapter
        // judged unchanged.
        mAdapter.submitList(t)
        mAdapter.notifyDataSetChanged()

        // The like count is only shown to the owner of the brag
        if (bragDetailData?.user_id.equals(preferences.getString("user_id", ""))){
            val nav_title = requireView().findViewById<TextView>(R.id.nav_title)
            nav_title.text = getString(R.string.likes) + " (" + t.size + ")"
        }else{
            val nav_title = requireView().findViewById<TextView>(R.id.nav_title)
            nav_title.text = getString(R.string.likes)
        }
    }

    /**
     * The title shown is set on nav_title in the layout, not in the action bar.
     */
    override fun getActionBarTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.fragment_followers

    override fun retry() {
        (mViewModel as FollowerViewModel).retry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the first request below, and if both keys are present the brag wins.
        bragDetailData = arguments?.getParcelable("bragDetailData")
        jelliesCommentData = arguments?.getParcelable("jelliesCommentData")
        val btnBack = requireView().findViewById<ImageButton>(R.id.btn_back)
        btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                activity!!.onBackPressed()
            }
        })
        val nav_title = requireView().findViewById<TextView>(R.id.nav_title)
        // Plain title until onDataChanged can add the count.
        nav_title.text = getString(R.string.likes)
        // First load of the list for this view.
        if (bragDetailData != null)
            (mViewModel as FollowerViewModel).getLikesBrag(bragDetailData)
        else if (jelliesCommentData != null)
            (mViewModel as FollowerViewModel).getCommentJellies(jelliesCommentData)

        val swipeContainer = requireView().findViewById(R.id.swipe_refresh) as SwipeRefreshLayout
        setRefresh(swipeContainer)
    }

    /**
     * Sets up pull-to-refresh. The spinner starts hidden, and each pull requests the list again.
     */
    private fun setRefresh(swipeContainer: SwipeRefreshLayout){

        // This is the same swipe_refresh view as the parameter, so this line just hides the
        // spinner.
        val swipe = requireView().findViewById(R.id.swipe_refresh) as SwipeRefreshLayout
        swipe.isRefreshing = false

        swipeContainer.setColorSchemeColors(resources.getColor(R.color.colorPrimaryDark))
        swipeContainer.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Same brag-first choice as doOnRefresh. The spinner stays until onDataChanged or
                // showSuccess hides it.
                if (bragDetailData != null)
                    (mViewModel as FollowerViewModel).getLikesBrag(bragDetailData)
                else if (jelliesCommentData != null)
                    (mViewModel as FollowerViewModel).getCommentJellies(jelliesCommentData)
            }
        })
    }

    override fun setupRecyclerView() {
        // The key's default is an empty string, so the adapter gets an empty id when none is
        // stored.
        val userId = preferences.getString("user_id", "")
        if (userId != null)
            mAdapter.setUserId(userId)
        mAdapter.setClickProfile(object : UserListAdapter.ClickProfile {
            override fun onClickProfile(user: User) {
                val swipe = requireView().findViewById(R.id.swipe_refresh) as SwipeRefreshLayout
                // Profile taps are ignored while a refresh is still running.
                if (!swipe.isRefreshing) {
                    goToProfileUser(UserProfileData(user.user_id, user.username, user.user_image, "", 1))
                }
            }
        })
        mAdapter.setClickFollow(object : UserListAdapter.ClickFollow{
            override fun onClickFollow(user : User, follow: Int, pos: Int) {
                (mViewModel as FollowerViewModel).followUsername(FollowUsernameData(user.username, follow,"","",""))
                reqUpdate = true
            }
        })
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.itemAnimator = DefaultItemAnimator()
    }

    /**
     * Navigation depends on the host activity, and other host types do nothing.
     */
    fun goToProfileUser(userProfilData: UserProfileData){
        val profileFragment = ProfileFragment()
        val args = Bundle() //pass data
        args.putParcelable("userProfileData", userProfilData)
        profileFragment.arguments = args
        val activity = requireActivity()
        if (activity is HomeActivity) {
            activity.setCurrent(profileFragment,"Friend Profile Fragment",false)
        } else if (activity is FragmentContainerActivity) {
            activity.pushFragment(profileFragment)
        }
    }

    companion object {
        /**
         * Has no brag or comment argument, so onViewCreated requests nothing and the list stays
         * empty.
         */
        fun newInstance(): LikesUserFragment {
            val args = Bundle()
            val fragment = LikesUserFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reports errors as toasts and reloads the list after a follow succeeds.
     */
    inner class updateUserListUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            // The retry option is ignored, so no retry button is offered here.
            Toast.makeText(this@LikesUserFragment.context, message, Toast.LENGTH_SHORT).show()
        }

        override fun showSuccess(message: String?) {
            // Reloads only after a follow. The flag is cleared afterwards, so later successes,
            // including this reload's own, do not reload again.
            if (reqUpdate)
                doOnRefresh()
            val swipeContainer = requireView().findViewById(R.id.swipe_refresh) as SwipeRefreshLayout
            swipeContainer.isRefreshing = false
            reqUpdate = false
        }
    }
}
