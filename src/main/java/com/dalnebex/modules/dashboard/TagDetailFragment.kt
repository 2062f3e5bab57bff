/*
 * Shows the brags for one tag passed in the fragment arguments, fetching them page by page through
 * SearchViewModel. onViewCreated reads the tag, sets the title, builds the adapter with this
 * fragment as its like, menu and comment listener, and requests page 1. Pull-to-refresh (onUpdate)
 * and load-more (onLoad) share next_page and isrefresh and call the same reqTagBrags request.
 * Comment taps open CommentsFragment through HomeActivity. Adapter video playback is paused on
 * pause and on detach.
 */
package com.dalnebex.modules.dashboard

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.eschao.android.widget.elasticlistview.OnLoadListener
import com.eschao.android.widget.elasticlistview.OnUpdateListener
import com.dalnebex.R
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.Tag
import com.dalnebex.modules.comments.CommentsFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.search.SearchViewModel
import javax.inject.Inject

class TagDetailFragment : SimpleFragment<SearchViewModel>(), Retriable, OnLoadListener,
        OnUpdateListener, TagDetailAdapter.BragLiked, TagDetailAdapter.BragMenuClick, TagDetailAdapter.BragCommentClick {


    override fun getViewModel(): SearchViewModel {
        return VIEW_MODEL_FACTORY.inject(this@TagDetailFragment, SearchViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tag_detail
    }

    override fun getActionBarTitle(): String {
        return ""
    }

    override fun getResolution(): Resolution {
        TODO("not implemented")
    }

    override fun retry() {
        TODO("not implemented")
    }

    /**
     * Page number sent with every reqTagBrags call: onUpdate resets it to 1 and onLoad increments
     * it, so after two load-mores it is 3.
     */
    private var next_page = 1
    /**
     * True after onUpdate and false after onLoad, recording which kind of request was sent last.
     */
    private var isrefresh = true
    /**
     * Set only in onViewCreated; onUpdate and onLoad use tag.name!!, so they need that step done
     * and a non-null name.
     */
    private lateinit var tag: Tag
    private  lateinit var adapter : TagDetailAdapter

    @Inject
    lateinit var preferences: SharedPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // arguments!! throws when the fragment was created without arguments, so callers must put
        // a Tag parcelable under "tag".
        tag = arguments!!.getParcelable("tag")

        val title = requireView().findViewById<TextView>(R.id.fragment_title)
        title.text = tag.name

        adapter = TagDetailAdapter(context!!)
        adapter.setOnClickBragListener(this)
        adapter.setOnClickMenuListener(this)
        adapter.setOnBragCommentListener(this)
        // next_page is still 1 here, so the first request loads page 1.
        mViewModel.reqTagBrags(tag.name!!, next_page)

        val btn_back = requireView().findViewById<ImageButton>(R.id.btn_back)
        btn_back.setOnClickListener { activity!!.onBackPressed() }
    }

    // Own brags get a different set of menu options than other users' brags
    override fun onBragMenuClicked(root: ViewGroup?, pos: Int?, brag: Brag) {

        val user_id = brag.user_id
        // Compares the brag's owner id with the user_id stored in the injected preferences.
        if (user_id.equals(preferences.getString("user_id", ""))) {
            showPopUp(R.array.opt_mine_brag)
        } else {
            showPopUp(R.array.opt_other_brag)
        }
    }

    /**
     * Shows a MaterialDialog listing the entries of the given string-array resource id.
     */
    fun showPopUp(array: Int) {
        MaterialDialog.Builder(context!!)
                .items(array)
                .itemsCallback { dialog, view, position, sequence -> Toast.makeText(context, sequence, Toast.LENGTH_SHORT).show() }
                .show()
    }

    override fun onBragLiked(pos: Int?, brag: Brag) {
        // Passes the list position, brag id and the brag's current isJelly state to the view
        // model.
        mViewModel.bragLiked(pos, brag.brag_id, brag.isJelly)
    }

    override fun onBragCommentClick(pos: Int?, brag: Brag) {
        // The brag reaches CommentsFragment under the "brag" key of its arguments; the
        // HomeActivity cast fails if the fragment is hosted by another activity.
        val bundle = Bundle()
        val fragment = CommentsFragment()

        bundle.putParcelable("brag", brag)
        fragment.arguments = bundle

        (activity as HomeActivity).setCurrent(fragment, "CommentsFragment")
    }

    override fun onUpdate() {
        next_page = 1
        Log.d("page_onupdate", next_page.toString())
        mViewModel.reqTagBrags(tag.name!!, next_page)
        isrefresh = true
    }

    /**
     * Load-more advances next_page, requests it and clears the refresh flag.
     */
    override fun onLoad() {
        // Incremented before the request, so the first load-more after page 1 asks for page 2.
        next_page++
        Log.d("page_onload", next_page.toString())
        mViewModel.reqTagBrags(tag.name!!, next_page)
        isrefresh = false
    }

    override fun onPause() {
        // Stops adapter video playback before the fragment pauses.
        adapter.pauseAllVideoPlaying("")
        super.onPause()

    }

    override fun onDetach() {
        // adapter is lateinit, so this relies on onViewCreated having run before detach.
        adapter.pauseAllVideoPlaying("")
        super.onDetach()
    }
}
