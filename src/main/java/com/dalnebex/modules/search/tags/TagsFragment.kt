/*
 * Tag search screen with two lists: search results in list_search and suggested hashtags in
 * list_suggest, each backed by its own TagsAdapter. onViewCreated wires both adapters and observes
 * the view model's tags and suggest LiveData with the view's lifecycle owner. It then asks for
 * suggestions and a tag search. Results feed tagsAdapter and decide whether the result layout or
 * the suggestion layout is visible. A click on a tag in either list opens TagResultFragment
 * through HomeActivity, with the tag as an argument.
 */
package com.dalnebex.modules.search.tags

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnebex.R
import com.dalnebex.analytics.FirebaseEventManager
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.Tag
import com.dalnebex.modules.dashboard.TagResultFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.search.SearchViewModel
import com.dalnebex.utils.FileUtils

class TagsFragment : SimpleFragment<SearchViewModel>(), TagsAdapter.TagClick {


    private lateinit var tagsAdapter: TagsAdapter
    private lateinit var suggestAdapter: TagsAdapter


    override fun getLayoutId(): Int =
        R.layout.fragment_search_content

    override fun getViewModel(): SearchViewModel =
        inject(VIEW_MODEL_FACTORY, this, SearchViewModel::class.java)


    override fun getResolution(): Resolution {

        TODO("not implemented")
    }

    override fun getActionBarTitle(): String =
        ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception during setup is printed and ends the rest of setup, leaving later steps
        // such as the click listeners unset. One example is the cast below failing when the host
        // is not a HomeActivity.
        try {
            val activity = getActivity() as HomeActivity

            // The host activity is the Context both adapters inflate their rows with.
            tagsAdapter = TagsAdapter(activity)
            requireView().findViewById<RecyclerView>(R.id.list_search).layoutManager = LinearLayoutManager(getActivity())
            requireView().findViewById<RecyclerView>(R.id.list_search).adapter = tagsAdapter


            suggestAdapter = TagsAdapter(activity)
            requireView().findViewById<RecyclerView>(R.id.list_suggest).layoutManager = LinearLayoutManager(getActivity())
            requireView().findViewById<RecyclerView>(R.id.list_suggest).adapter = suggestAdapter

            if (suggestAdapter.data.size <= 0) {
                viewModel.searchTags("an")
            }




            try {
                // This observer is tied to the fragment view's lifecycle.
                mViewModel.tags.observe(viewLifecycleOwner,  object : Observer<List<Tag>> {
                    override fun onChanged(tags: List<Tag>) {
                        // Each emission replaces the whole result list before the visibility is
                        // decided.
                        tagsAdapter.setTags(tags)
                        // Show the suggestions when there are no results
                        if (tags.isEmpty()) {
                            // The layouts are looked up again on every emission, and each one is
                            // changed only if it is found.
                            val layout_result = requireView().findViewById(R.id.layout_result) as LinearLayout?
                            if (layout_result != null) {
                                layout_result!!.visibility = View.GONE
                            }
                            val layout_suggest = requireView().findViewById(R.id.layout_suggest) as LinearLayout?
                            if (layout_suggest != null) {
                                layout_suggest!!.visibility = View.VISIBLE
                            }
                        } else {
                            val layout_suggest = requireView().findViewById(R.id.layout_suggest) as LinearLayout?
                            if (layout_suggest != null) {
                                layout_suggest!!.visibility = View.GONE
                            }
                            val layout_result = requireView().findViewById(R.id.layout_result) as LinearLayout?
                            if (layout_result != null) {
                                layout_result!!.visibility = View.VISIBLE
                            }
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Suggestions are tied to the view's lifecycle. A null hashtags list leaves the
            // current suggestions in place.
            mViewModel!!.suggest.observe(viewLifecycleOwner, { data ->
                val hashtags = data.hashtags
                if (hashtags != null) {
                    suggestAdapter.setTags(hashtags)
                }
            })
            // The suggestions reach suggestAdapter through the observer registered above.
            mViewModel.reqSuggest()

            // Both lists report clicks to onTagClicked. These listeners must be in place before
            // any row is clicked, since TagsAdapter keeps its listener in a lateinit field.
            tagsAdapter.setOnTagClick(this@TagsFragment)
            suggestAdapter.setOnTagClick(this@TagsFragment)
            // Runs a tag search with the fixed query "an", and its results arrive through the tags
            // observer.
            viewModel.searchTags("an")
            setRecyclerViewScrollListener()


        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    // Hides the keyboard as soon as either list is touched
    private fun setRecyclerViewScrollListener() {
        // The !! throws if the layout has no list_suggest.
        val list_suggest = requireView().findViewById(R.id.list_suggest) as RecyclerView?
        list_suggest!!.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(view: View, event: MotionEvent?): Boolean {
                FileUtils.hideKeyboard(getActivity())
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and its rows still receive clicks.
                return false
            }

        })

        val list_search = requireView().findViewById(R.id.list_search) as RecyclerView?

        list_search!!.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(view: View, event: MotionEvent?): Boolean {
                FileUtils.hideKeyboard(getActivity())
                return false
            }

        })

    }


    /**
     * pos is not used. The tag travels as a Parcelable under the key "tag" in the new fragment's
     * arguments, and the fragment is shown under the tag name TagResultFragment before the click
     * is logged.
     */
    override fun onTagClicked(pos: Int?, tag: Tag) {
        var fragment = com.dalnebex.modules.dashboard.TagResultFragment()
        var bundle = Bundle()
        bundle.putParcelable("tag", tag)
        fragment.setArguments(bundle)

        (getActivity() as HomeActivity).setCurrent(fragment, "TagResultFragment")
        FirebaseEventManager.logEventSearchTagClick()
    }


}
