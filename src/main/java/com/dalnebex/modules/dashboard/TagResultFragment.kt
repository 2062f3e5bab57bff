/*
 * Shows the posts for one tag in a three-column staggered grid, loaded page by page through
 * SearchViewModel. onViewCreated reads the Tag from the "tag" argument, adds a leading '#' to its
 * name if missing, resets paging and requests page 1. Results arrive in onDataChanged, which
 * passes the list to the adapter. Scrolling to the bottom of the NestedScrollView raises next_page
 * and requests that page, while swipe-to-refresh sets next_page to 1 and lastVisibleInListview to
 * 0 and requests page 1 again. Tapping a post opens CommentsFragment through whichever host
 * activity is present.
 */
package com.dalnebex.modules.dashboard

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnebex.R
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.simple.SimpleRecyclerViewFragment
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.Tag
import com.dalnebex.modules.comments.CommentsFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.search.SearchViewModel
import com.dalnebex.modules.search.tags.TagResultAdapter
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.RecyclerTouchListener
import kotlinx.android.synthetic.main.fragment_tag_detail.*
import javax.inject.Inject

class TagResultFragment : SimpleRecyclerViewFragment<List<Brag>, SearchViewModel>(),
    Retriable,
    SwipeRefreshLayout.OnRefreshListener, OnItemInsertedCallback {
    /**
     * Holds the largest scrollY that has triggered a page request. A new request needs a scrollY
     * above it, and it goes back to 0 whenever paging restarts.
     */
    private var lastVisibleInListview = 0
    /**
     * Holds the page number last requested. It starts at 1 and only grows by scrolling, until a
     * refresh or view creation sets it back to 1.
     */
    private var next_page: Int = 1
    private var isrefresh: Boolean = true
    private var adapter: TagResultAdapter = TagResultAdapter(this)
    lateinit var tag: Tag
    lateinit var progress_bar:ContentLoadingProgressBar
    lateinit var nopost_label:TextView

    override fun getActionBarTitle(): String {
        return ""
    }
    @Inject
    lateinit var preferences: SharedPreferences
    override fun getLayoutId(): Int = R.layout.fragment_tag_detail

    override fun onItemInserted(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }
    override fun getViewModel(): SearchViewModel {
        return inject(VIEW_MODEL_FACTORY, this, SearchViewModel::class.java)
    }

    override fun getResolution(): Resolution {
        TODO("not implemented")
    }

    override fun retry() {
        TODO("not implemented")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs a Parcelable Tag under "tag" in the arguments; without one, the !! operators throw
        // a NullPointerException.
        tag = arguments!!.getParcelable<Tag>("tag")!!
        fragment_title.text = tag.name
        progress_bar = view.findViewById<View>(R.id.progress_barProgress) as ContentLoadingProgressBar
        nopost_label = view.findViewById<View>(R.id.nopost_labelTag) as TextView
        swipe_refresh.setOnRefreshListener(this)
        // Requests the next page once the list is scrolled to its bottom
        scrollview.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if (!swipe_refresh.isRefreshing) {

                    val child = v.getChildAt(0)

                    // Fires at the bottom of the content, and only when scrolled past the last
                    // trigger, so scrolling back up never re-requests.
                    if (scrollY >= child.measuredHeight - v.measuredHeight && scrollY > lastVisibleInListview) {
                        var canLoadMore = mViewModel.canLoadMore
                        if (canLoadMore!!) {
                            next_page++
                            mViewModel.reqTagBrags(tag.name!!, next_page, true)
                        }
                        // Recorded whether or not a page was requested, so more scrolling at the
                        // same bottom position sends no repeat request.
                        lastVisibleInListview = scrollY
                    }
                }
            }
        })



        // Tags are shown and requested with a leading '#'
        if(!tag.name!!.startsWith("#")){
            tag.name = "#"+tag.name
        }
        // Reset here so that a recreated view starts paging from the first page again.
        lastVisibleInListview = 0
        next_page = 1
        mViewModel.reqTagBrags(tag.name!!,next_page,true)

        // Observed with viewLifecycleOwner, so title updates stop when the view is destroyed. The
        // count is appended to the name, for example "#food (12)".
        mViewModel.getTotalBrags().observe(viewLifecycleOwner, Observer {
            fragment_title.text="${tag.name} (${it.toString()})"
        })
        btn_back.setOnClickListener{
            activity!!.onBackPressed()
        }



    }

    override fun setupRecyclerView() {
        base_recycler_view?.adapter = adapter
        base_recycler_view.setHasFixedSize(true)
        // With nested scrolling off, the outer NestedScrollView does the scrolling, so its
        // listener can see when the bottom of the list is reached.
        base_recycler_view.isNestedScrollingEnabled = false
        val layoutManager: StaggeredGridLayoutManager = StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL)
        base_recycler_view.layoutManager =layoutManager
        base_recycler_view.itemAnimator = DefaultItemAnimator()
        base_recycler_view.addOnItemTouchListener(RecyclerTouchListener(context,base_recycler_view, object : ClickListener {
            override fun onClick(view: View, position: Int) {
                val commentsFragment= CommentsFragment()
                val args = Bundle()
                // The position comes from the touch listener and indexes the adapter's current
                // list.
                args.putParcelable("brag", adapter.getItem(position))
                commentsFragment.arguments=args
                val currentFragment = requireActivity()
                // Only HomeActivity and FragmentContainerActivity can show the comments screen;
                // with any other host activity the tap does nothing.
                if (currentFragment is HomeActivity) {
                    currentFragment.setCurrent(commentsFragment, "Brag Detail Fragment", false)
                }
                else if(currentFragment is FragmentContainerActivity){
                    currentFragment.pushFragment(commentsFragment)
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
        // Set before the request, so the scroll listener's isRefreshing check blocks paging until
        // onDataChanged clears it.
        swipe_refresh.isRefreshing=true
        lastVisibleInListview= 0
        next_page = 1
        mViewModel.reqTagBrags(tag.name!!,next_page,true)

    }

    override fun onDataChanged(t: List<Brag>) {
        progress_bar.visibility = View.GONE
        swipe_refresh.isRefreshing = false
        // An empty result keeps the adapter's previous list and only shows the no-posts label.
        if(t.size>0) {
            nopost_label.visibility = View.GONE
            adapter.submitList(t)
            adapter.notifyDataSetChanged()
        }else{
            nopost_label.visibility = View.VISIBLE
        }
    }


}
