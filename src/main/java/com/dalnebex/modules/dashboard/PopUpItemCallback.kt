/*
 * Handles a choice from a post's pop-up menu by comparing the chosen text with the localized
 * delete, share, edit and report strings. Delete goes to the row's list-delete dialog when both
 * the list and adapter are given, and to the detail-delete dialog otherwise. Share and report open
 * a second MaterialDialog whose own callback carries out the action. Edit pauses a playing video
 * and opens BragEditFragment in the host activity. Text that matches no option does nothing.
 */
package com.dalnebex.modules.dashboard

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.dalnebex.R
import com.dalnebex.core.ui.AbsBaseFragment
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.BragDetailData
import com.dalnebex.models.entities.ReportBragData
import com.dalnebex.modules.brag.BragEditFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.utils.DialogReport
import com.dalnebex.utils.ShareUtils

internal class PopUpItemCallback(
    private val ui: FeedAdapter.UpdateViewPostUI,
    private val brag: Brag?,
    private val data: MutableList<Brag>?,
    private val adapter: FeedAdapter?,
    private val pos: Int
) : MaterialDialog.ListCallback {

    override fun onSelection(dialog: MaterialDialog, view: View, i: Int, sequence: CharSequence) {
        // Matching uses the displayed text, so menu items must come from these same string
        // resources. A null brag makes delete do nothing.
        if (sequence == ui.context.getString(R.string.delete)) {
            if (brag != null) {
                if (data != null) {
                    // deleteDialog needs both the list and the adapter; if either is null, the
                    // detail variant, which takes only pos and brag, is used.
                    if (adapter != null) {
                        ui.deleteDialog(pos, brag, data, adapter)
                    } else {
                        ui.deleteDialogDetail(pos, brag)
                    }
                } else {
                    ui.deleteDialogDetail(pos, brag)
                }
            }
        } else if (sequence == ui.context.getString(R.string.share)) {
            // Each share branch passes the brag's image URL to ShareUtils, with empty strings for
            // the text arguments. An item that matches none of them does nothing.
            MaterialDialog.Builder(ui.context)
                .items(R.array.opt_share)
                .itemsCallback(object : MaterialDialog.ListCallback {
                    override fun onSelection(dialog: MaterialDialog, view: View, i: Int, sequence: CharSequence) {
                        if (sequence == ui.context.getString(R.string.share_facebook)) {
                            ShareUtils.shareFacebook(ui.context, "", brag!!.brag_image_url)
                        } else if (sequence == ui.context.getString(R.string.share_twitter)) {
                            ShareUtils.shareTwitter(ui.context, "", brag!!.brag_image_url, "", "")
                        } else if (sequence == ui.context.getString(R.string.share_instagram)) {
                            ShareUtils.shareInstagram(ui.context, brag!!.brag_image_url)
                        }
                    }
                })
                .show()
        } else if (sequence == ui.context.getString(R.string.edit)) {
            val fragment = BragEditFragment()
            val bundle = Bundle()
            // The edit screen receives the brag id as a string and the owner's user id, wrapped in
            // a parcelable under the key bragDetailData.
            bundle.putParcelable("bragDetailData", BragDetailData(brag!!.brag_id.toString(), brag!!.user_id))
            fragment.arguments = bundle
            // The row must have a video player here, since isPlaying!! throws when videoPlayer is
            // null.
            if (ui.videoPlayer?.isPlaying!!) {
                ui.videoPlayer?.pause()
                Log.d("Video playing debug pause: visible video playing paused at ", pos.toString())
            }
            // HomeActivity shows the fragment as current, targeting the fragment under
            // currentFragmentTag with CODE_EDIT_BRAG as the request code.
            // FragmentContainerActivity pushes it instead. Any other context shows nothing.
            when (ui.context) {
                is HomeActivity -> {
                    val instance = ui.context as HomeActivity
                    fragment.setTargetFragment(instance.supportFragmentManager.findFragmentByTag(instance.currentFragmentTag), BragEditFragment.CODE_EDIT_BRAG)
                    instance.setCurrent(fragment as AbsBaseFragment, BragEditFragment.TAG, false)
                }
                is FragmentContainerActivity -> {
                    val instance = ui.context as FragmentContainerActivity
                    instance.pushFragment(fragment as Fragment)
                }
            }
        } else if (sequence == ui.context.getString(R.string.report)) {
            // Spam is reported at once with its own text as the reason. Any other choice opens
            // DialogReport so the user can pick the type that is sent.
            val report = ArrayList<String>()
            report.add(ui.context.getString(R.string.it_spam))
            report.add(ui.context.getString(R.string.it_inappropriate))
            MaterialDialog.Builder(ui.context)
                .items(report)
                .itemsCallback(object : MaterialDialog.ListCallback {
                    override fun onSelection(dialog: MaterialDialog, view: View, i: Int, sequence: CharSequence) {
                        if (sequence == ui.context.getString(R.string.it_spam)) {
                            ui.mViewModel.reportBrag(ui.context, ReportBragData(brag!!.brag_id, sequence.toString()))
                        } else {
                            // Let the user pick a report reason
                            val dialogReport = DialogReport(ui.context)
                            dialogReport.setOnReportClick(object : DialogReport.ReportCLick {
                                override fun onConfirmClick(type: String) {
                                    ui.mViewModel.reportBrag(ui.context, ReportBragData(brag!!.brag_id, type))
                                }
                            })
                            dialogReport.show()
                        }
                    }
                })
                .show()
        }
    }
}
