/*
 * Supplies the search pager's pages from two parallel lists, with index i in fragments paired with
 * index i in titles. addFragment appends to both together so they stay the same length. The count
 * comes from fragments, and a position past the end throws from the list lookup.
 */
package com.dalnebex.modules.search

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SearchPagerAdapter(val context: Context, val fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {

    var fragments: MutableList<Fragment> = mutableListOf()
    var titles: MutableList<String> = mutableListOf()

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int) = titles[position]

    fun addFragment(fragment: Fragment, title: String) {
        this.fragments.add(fragment)
        this.titles.add(title)
    }

}
