/*
 * Opens the posts screen for a tapped brag. The adapter's whole brag list goes into the intent
 * bundle, and the tapped index goes through the shared PrefConstants.POSITION field.
 */
package com.dalnebex.modules.profile

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.modules.dashboard.PostsActivity
import com.dalnebex.utils.ClickListener

class BragItemClickListener(private val recyclerView: RecyclerView, private val fragment: ProfileFragment) : ClickListener {
    override fun onClick(view: View, position: Int) {
        val swipeRefreshLayout =
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Taps are ignored while a pull-to-refresh is running.
        if (!swipeRefreshLayout.isRefreshing) {
            // Positions from 0 up to and including bragsSize are accepted; -1, which means no
            // item, and anything larger are dropped.
            if (position <= fragment.viewModel.bragsSize && position > -1) {
                val bundle = Bundle()
                // The index is carried in a static field rather than in the bundle, so any reader
                // of PrefConstants sees it.
                PrefConstants.POSITION = position
                bundle.putParcelableArrayList(
                    PrefConstants.PREF_DATE,
                    fragment.mAdapter.bragList
                )
                recyclerView.context.startActivity(
                    Intent(
                        recyclerView.context,
                        PostsActivity::class.java
                    ).putExtras(bundle)
                )
            }
        }
    }

    /**
     * Long presses have no action.
     */
    override fun onLongClick(view: View, position: Int) {
        //do nothing
    }
}
