/*
 * Shows a single brag in detail. onViewCreated reads the "bragDetailData" and "feed_type"
 * arguments and hides the ad label, score pie and title. Unless an edit result arrived first, it
 * asks FeedViewModel to fetch the brag, then renders the first value of the brag LiveData through
 * a FeedAdapter.UpdateViewPostUI bound to the fragment's view. An edit result from
 * BragEditFragment is pushed into that same LiveData. The view holder's video player is paused,
 * stopped and released on back, pause, stop and destroy. The view model's errors and success
 * messages go through an inner UI resolver.
 */
package com.dalnebex.modules.brag

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.filippudak.ProgressPieView.ProgressPieView
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.BragDetailData
import com.dalnebex.models.repositories.NewsfeedRepository
import com.dalnebex.modules.dashboard.FeedAdapter
import com.dalnebex.modules.dashboard.FeedViewModel
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.utils.CustomVideoPlayer
import javax.inject.Inject

class BragDetailFragment : SimpleFragment<FeedViewModel>(), Retriable {
    @Inject
    lateinit var preferences: SharedPreferences
    /**
     * Assigned in onViewCreated from the view model, so onActivityResult writes to it only after a
     * view has been created.
     */
    lateinit var liveBrag: MutableLiveData<Brag>
    /**
     * Set to true only by an edit result; while it is true, onViewCreated skips the API fetch.
     */
    private var localUpdate: Boolean = false
    val mediaManager: HashMap<String, CustomVideoPlayer> = hashMapOf()
    lateinit var bragDetailData: BragDetailData
    /**
     * Null until the end of onViewCreated, so every player call uses safe calls.
     */
    var feedViewHolder: FeedAdapter.UpdateViewPostUI ?= null
    var feed_type: String? = ""
    override fun getLayoutId(): Int = R.layout.fragment_view_post
    override fun getActionBarTitle() = ""

    override fun getResolution(): Resolution {
        // Replaces the default UI handling with DetailFragmentUiResolver, so errors and success
        // messages use the overrides below.
        val uiResolver = DefaultResolution(uiResolvers = mutableListOf<UiResolver>(DetailFragmentUiResolver(this)))
        return uiResolver
    }

    override fun getViewModel(): FeedViewModel {
        return inject(VIEW_MODEL_FACTORY, this, FeedViewModel::class.java)
    }

    override fun retry() {
        mViewModel.retry()
    }

    inner class DetailFragmentUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {

        /**
         * The neutral OK button dismisses the dialog and then pops back, so any error closes the
         * detail screen.
         */
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            val alertDialog = AlertDialog.Builder(context!!).create()
            alertDialog.setTitle(context!!.getString(R.string.error))
            alertDialog.setMessage(message)

            alertDialog.setButton(
                AlertDialog.BUTTON_NEUTRAL,
                "OK",
                DialogInterface.OnClickListener { di, which ->
                    di.dismiss()
                    activity!!.onBackPressed()
                })
            alertDialog.show()
        }

        override fun showSuccess(message: String?) {
            // A "delete_brag" success, matched case-sensitively, leaves the screen; the cast
            // requires the host context to be HomeActivity.
            if (message.equals("delete_brag", false)){
                val activity = (context as HomeActivity)
                activity.onBackPressed()
            }
            if (message == NewsfeedRepository.SUCCESS_REPORT) {
                android.app.AlertDialog.Builder(requireContext())
                    .setTitle(R.string.thanks_report)
                    .setMessage(R.string.thanks_report_content)
                    .setPositiveButton(R.string.label_ok, null)
                    .create().show()
            }
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Required argument: if it is missing, the non-null assertions throw.
        bragDetailData = arguments!!.getParcelable("bragDetailData")!!
        val cl_label_watch_ad = this.view!!.findViewById<LinearLayout>(R.id.cl_label_watch_ad)
        cl_label_watch_ad.visibility = View.GONE
        val cp_score_progressBar = this.view!!.findViewById<ProgressPieView>(R.id.cp_score_progressBar)
        cp_score_progressBar.visibility = View.GONE
        feed_type = arguments!!.getString("feed_type")
        val btn_back = this.view!!.findViewById<ImageButton>(R.id.btn_back)
        // Going back first pops the screen, then shuts down the player; an exception at any step
        // is printed and skips the remaining steps.
        btn_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                activity!!.onBackPressed()
                try {
                    feedViewHolder?.videoPlayer?.pausePlayBack()
                    feedViewHolder?.videoPlayer?.stop()
                    feedViewHolder?.videoPlayer?.releasePlayer()
                } catch (e : Exception){
                    e.printStackTrace()
                }
            }
        })
        var nav_title = this.view!!.findViewById<TextView>(R.id.nav_title)
        nav_title.visibility = View.INVISIBLE
        liveBrag = mViewModel.getBragDetail()
        if (!localUpdate)
            mViewModel.getBragDetailFromAPI(bragDetailData)
        // Observing with the fragment as owner delays delivery until the fragment is started, and
        // by then the holder created below exists. The observer removes itself after the first
        // value, so a later value reaches the UI only through the observer that a later
        // onViewCreated registers.
        liveBrag.observe(this, object : Observer<Brag> {
            override fun onChanged(data: Brag?) {
                // Renders at position 0 in "Single" mode with an empty list.
                feedViewHolder!!.updateUI(data!!,0,"Single", arrayListOf(), null)
                liveBrag.removeObservers(this@BragDetailFragment)
            }
        })

        // Binds the holder to this fragment's own root view and shares mediaManager with it.
        feedViewHolder = FeedAdapter.UpdateViewPostUI(view, context!!, preferences,  mViewModel, mediaManager, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code is checked; the result intent must be non-null and carry the
        // edited brag.
        if (requestCode == BragEditFragment.CODE_EDIT_BRAG) {
            val brag = data!!.getParcelableExtra<Brag>(BragEditFragment.BRAG_EDIT_KEY)
            // For example, after an edit, localUpdate becomes true and the edited brag becomes the
            // LiveData value. The next onViewCreated therefore skips the fetch and renders that
            // brag.
            localUpdate = true
            liveBrag.value = (brag)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The same release sequence runs again in onStop and onDestroy. A player released earlier is
     * simply called again, and any exception is printed.
     */
    override fun onPause() {
        try {
            feedViewHolder?.videoPlayer?.pausePlayBack()
            feedViewHolder?.videoPlayer?.stop()
            feedViewHolder?.videoPlayer?.releasePlayer()
        } catch (e : Exception){
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        try {
            feedViewHolder?.videoPlayer?.pausePlayBack()
            feedViewHolder?.videoPlayer?.stop()
            feedViewHolder?.videoPlayer?.releasePlayer()
        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            feedViewHolder?.videoPlayer?.pausePlayBack()
            feedViewHolder?.videoPlayer?.stop()
            feedViewHolder?.videoPlayer?.releasePlayer()
        } catch (e : Exception){
            e.printStackTrace()
        }
    }
}
