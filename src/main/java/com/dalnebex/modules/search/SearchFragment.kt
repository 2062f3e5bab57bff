/*
 * Hosts a two-tab search screen whose text box drives searches on whichever child page is showing.
 * onViewCreated builds the SearchPagerAdapter, reuses any child fragments the child fragment
 * manager already holds, wires the tabs and registers this fragment as the box's TextWatcher.
 * Typing schedules a search half a second later, and switching pages reruns the current text on
 * the newly shown page. Both paths call the child fragments' own view models. The isViewVisible
 * flag, toggled by onPause and onResume, stops delayed searches from running while the screen is
 * paused.
 */
package com.dalnebex.modules.search

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import androidx.viewpager.widget.ViewPager

import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.inject
import com.dalnebex.modules.search.people.PeopleFragment
import com.dalnebex.modules.search.tags.TagsFragment

import kotlinx.android.synthetic.main.fragment_search.view.*

class SearchFragment : SimpleFragment<SearchViewModel>(), TextWatcher {

    // The view model is resolved through inject with VIEW_MODEL_FACTORY, scoped to this fragment.
    override fun getViewModel(): SearchViewModel =
        inject(VIEW_MODEL_FACTORY, this, SearchViewModel::class.java)

    override fun getLayoutId() = com.dalnebex.R.layout.fragment_search

    override fun getActionBarTitle(): String = ""

    override fun getResolution(): Resolution {
        TODO("not implemented")
    }

    // Assigned in onViewCreated before setupViewPager reads it; reading it earlier throws.
    lateinit var searchPagerAdapter: SearchPagerAdapter

    // Default instances, replaced in onViewCreated by restored ones when the child fragment
    // manager already holds them, so searches reach the fragments actually on screen.
    var peopleFragment = PeopleFragment()
    var tagsFragment = TagsFragment()

    // Both pages must be added before the adapter is attached, because ViewPager calls getCount
    // and getItem once the adapter is set. Page 0 is profiles and page 1 hashtags, which the index
    // checks in the listeners rely on.
    private fun setupViewPager(viewPager: ViewPager) {
        searchPagerAdapter.addFragment(peopleFragment, "Profiles")
        searchPagerAdapter.addFragment(tagsFragment, "Hashtags")
        viewPager.adapter = searchPagerAdapter
        viewPager.currentItem = 0
        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Reads the pager's current item rather than position; inside onPageSelected the
                // two agree.
                if (requireView().viewpager_search.currentItem == 0) {
                    // An empty box still triggers a search, with the fixed keyword "a" instead of
                    // an empty string.
                    if(requireView().box_search.text.toString() == ""){
                        peopleFragment.viewModel.searchPeople("a")
                    }
                    else{
                        peopleFragment.viewModel.searchPeople(requireView().box_search.text.toString())
                    }

                } else {

                    if(requireView().box_search.text.toString() == ""){
                        // Only this empty-box tag search is wrapped; an exception here is printed
                        // and swallowed.
                        try{
                            tagsFragment.viewModel.searchTags("a")
                        }
                        catch(ex:Exception){ex.printStackTrace()}
                    }
                    else{
                        tagsFragment.viewModel.searchTags(requireView().box_search.text.toString())

                    }
                }
            }

        })
    }

    override fun afterTextChanged(s: Editable?) {


    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
    // Cleared in onPause and set again in onResume; the delayed callbacks in onTextChanged read
    // it.
    var isViewVisible: Boolean = true
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each change posts its own callback after 500 ms and earlier ones are not cancelled, so
        // typing three characters quickly leads to three searches.
        Handler().postDelayed({
            // The view may be gone by the time the callback runs; the safe call avoids requireView
            // throwing in that case.
            if(view?.viewpager_search!=null){
                if(isViewVisible){
                    // if view pager is visible
                    if(requireView().viewpager_search.currentItem==0){
                        // if we are on page 0
                        peopleFragment.viewModel.searchPeople(s.toString())
                    }
                    else{
                        // if we are not on page 0, we are on page 1
                        tagsFragment.viewModel.searchTags(s.toString())
                    }
                }

            }
        }, 500)

    }

    override fun onPause() {
        super.onPause()
        isViewVisible = false
    }

    override fun onResume() {
        super.onResume()
        isViewVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window pans instead of resizing when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        searchPagerAdapter = SearchPagerAdapter(context!!, childFragmentManager)
        // After recreation the child fragment manager restores earlier children, and adopting them
        // keeps the fields pointing at the instances the pager shows.
        for (child in childFragmentManager.fragments) {
            when (child) {
                is PeopleFragment -> peopleFragment = child
                is TagsFragment -> tagsFragment = child
            }
        }
        // add children to the adapter
        val viewPager = requireView().viewpager_search
        setupViewPager(viewPager)
        val tabs = requireView().tabs_search
        tabs.setupWithViewPager(requireView().viewpager_search)

        // Registered only after the pager is set up, since onTextChanged reads the pager's current
        // item.
        requireView().box_search.addTextChangedListener(this)

        // This initial search with "an" goes through this fragment's own SearchViewModel, not
        // through peopleFragment's.
        viewModel.searchPeople("an")
    }


}
