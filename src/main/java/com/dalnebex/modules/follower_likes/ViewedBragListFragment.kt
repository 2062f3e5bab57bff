/*
 * Shows the users who viewed one brag and opens a tapped viewer's profile. onViewCreated reads the
 * BragDetailData argument and asks FollowerViewModel for that brag's viewers, and pull-to-refresh
 * sends the same request again. Results arrive in onDataChanged, which stops the refresh spinner
 * and hands the list to UserListAdapter. Load errors go through the inner resolver as a toast. A
 * tap becomes a UserProfileData that is opened in whichever known host activity shows the
 * fragment.
 */
package com.dalnebex.modules.follower_likes

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleRecyclerViewFragment
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.BragDetailData
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.profile.ProfileFragment
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.RecyclerTouchListener

class ViewedBragListFragment : SimpleRecyclerViewFragment<List<User>, FollowerViewModel>(), Retriable , SwipeRefreshLayout.OnRefreshListener, OnItemInsertedCallback  {

    private var lastVisibleInListview:Int = 0;
    /**
     * Set once in onViewCreated and reused by every refresh, so doOnRefresh must not run before
     * onViewCreated.
     */
    private lateinit var bragDetailData: BragDetailData
    /**
     * Built with the fragment itself, which is also the OnItemInsertedCallback whose
     * onItemInserted scrolls to new rows.
     */
    private val mAdapter: UserListAdapter = UserListAdapter(this)

    override fun onItemInserted(position:Int ){
        mRecyclerView.smoothScrollToPosition(position)
    }

    /**
     * Registers a single resolver, so every load outcome for this screen is handled by
     * updateUserListUiResolver.
     */
    override fun getResolution(): Resolution {
        return DefaultResolution(
            mutableListOf<UiResolver>(
                updateUserListUiResolver(this)
            )
        )
    }

    inner class updateUserListUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        /**
         * Success needs no message here, because the new list already shows through onDataChanged.
         */
        override fun showSuccess(message: String?) {
        }

        /**
         * Every error becomes a short toast. retryOption is not read, so no retry button is
         * offered.
         */
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            Toast.makeText(this@ViewedBragListFragment.context,message,Toast.LENGTH_SHORT).show()
        }

    }

    override fun getActionBarTitle(): String {
        return ""
    }

    /**
     * The cast holds because getViewModel only ever returns a FollowerViewModel.
     */
    override fun retry() {
        (mViewModel as FollowerViewModel).retry()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_followers
    }

    override fun getViewModel(): FollowerViewModel? {
        return inject(
            VIEW_MODEL_FACTORY,
            this,
            FollowerViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Callers must put a BragDetailData under "bragDetailData" in the arguments. newInstance
        // alone leaves the bundle empty, and then !! throws a NullPointerException.
        bragDetailData = arguments?.getParcelable<BragDetailData>("bragDetailData")!!

        requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            activity!!.onBackPressed()
        }

        var title: TextView = requireView().findViewById<TextView>(R.id.nav_title)
        title.text = getString(R.string.viewers)
        (mViewModel as FollowerViewModel).getViewedBrag(bragDetailData)
    }

    override fun setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.itemAnimator = DefaultItemAnimator()

        // Rows are clicked through a touch listener on the RecyclerView, so the adapter needs no
        // click handling of its own.
        mRecyclerView.addOnItemTouchListener(RecyclerTouchListener(mRecyclerView.context, mRecyclerView,
            object : ClickListener {
                override fun onClick(view: View, position: Int) {
                    val swipeRefreshLayout =
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                    val isRefreshing = swipeRefreshLayout.isRefreshing
                    // Taps are ignored while a refresh runs, because onDataChanged may replace the
                    // list the position points into.
                    if (!isRefreshing){
                        // Only non-negative positions are looked up, so getItem is never called
                        // with -1.
                        if(position > -1){
                            goToProfileUser(
                                UserProfileData(
                                    mAdapter.getItem(position).user_id,
                                    mAdapter.getItem(position).username,
                                    mAdapter.getItem(position).user_image,
                                    "",
                                    1
                                )
                            )
                        }
                    }
                }

                override fun onLongClick(view: View, position: Int) {}
            }
        ))


    }

    companion object {
        fun newInstance() =
            ViewedBragListFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * Pushes a ProfileFragment carrying the data under "userProfileData". In HomeActivity the
     * bottom navigation button is hidden as well. Any other host activity does nothing.
     */
    fun goToProfileUser(userProfilData: UserProfileData) {
        val bundle = Bundle()
        val instance = ProfileFragment();

        bundle.putParcelable("userProfileData",userProfilData)
        instance.arguments = bundle

        var activity = requireActivity()
        if(activity is HomeActivity){
            activity.setCurrent(instance,"Friend Profile Fragment",false)
            activity.findViewById<AllAngleExpandableButton>(R.id.xbottomNavigationView).visibility = View.GONE


        }else if(activity is FragmentContainerActivity){
            activity.pushFragment(instance)
        }
    }

    override fun onRefresh() {
        doOnRefresh()
    }

    /**
     * The spinner is turned on by hand, so a refresh started from code looks the same as a swipe.
     * The spinner stays on until onDataChanged turns it off.
     */
    override fun doOnRefresh(){
        var swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipeRefreshLayout.isRefreshing = true
        this.lastVisibleInListview = 0

        (mViewModel as FollowerViewModel).getViewedBrag(bragDetailData)
    }

    override fun onDataChanged(t: List<User>){
        var swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipeRefreshLayout.isRefreshing = false
        // notifyDataSetChanged afterwards redraws every row, even rows whose user did not change.
        mAdapter.submitList(t)
        mAdapter.notifyDataSetChanged()
    }
}
