package com.dalnebex.modules.dashboard

import android.os.Bundle
import android.util.Log
import android.view.View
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

/**
 * Menu items are matched by their displayed text against string resources, so the menu labels and
 * these strings must stay identical.
 */
internal class ShowPopUpItemCallback(
    private val outer: PostsAdapter.UpdateViewPostUI,
    private val brag: Brag?,
    private val data: MutableList<Brag>?,
    private val adapter: PostsAdapter?,
    private val pos: Int
) : MaterialDialog.ListCallback {
    public override fun onSelection(
        dialog: MaterialDialog,
        pView: View,
        pNum: Int,
        pChar: CharSequence
    ) {
        // Delete needs a brag; with both list and adapter present the list-row variant is used,
        // otherwise the detail variant.
        if (pChar == this.outer.context.getString(R.string.delete)) {
            if (brag != null) {
                if (this.data != null && this.adapter != null) {
                    outer.deleteDialog(pos, brag, this.data, this.adapter)
                } else {
                    outer.deleteDialogDetail(pos, brag)
                }
            }
        } else {
            val fragment: AbsBaseFragment
            if (pChar == this.outer.context.getString(R.string.share)) {
                MaterialDialog.Builder(this.outer.context).items(R.array.opt_share)
                    .itemsCallback(object : MaterialDialog.ListCallback {
                        override fun onSelection(
                            dialog: MaterialDialog,
                            pView: View,
                            pNum: Int,
                            pChar: CharSequence
                        ) {
                            // brag is asserted non-null here, so a null brag throws only when a
                            // share target is picked, not when the menu opens.
                            if (pChar == outer.context.getString(R.string.share_facebook)) {
                                ShareUtils.shareFacebook(
                                    outer.context,
                                    "",
                                    brag!!.brag_image_url
                                )
                            } else if (pChar == outer.context.getString(R.string.share_twitter)) {
                                ShareUtils.shareTwitter(
                                    outer.context,
                                    "",
                                    brag!!.brag_image_url,
                                    "",
                                    ""
                                )
                            } else if (pChar == outer.context.getString(R.string.share_instagram)) {
                                ShareUtils.shareInstagram(
                                    outer.context,
                                    brag!!.brag_image_url
                                )
                            }
                        }
                    }).show()
            } else if (pChar == this.outer.context.getString(R.string.edit)) {
                fragment = BragEditFragment()
                val bundle = Bundle()
                // BragDetailData takes the id as a string; a null brag_id becomes the text "null".
                bundle.putParcelable(
                    "bragDetailData",
                    BragDetailData(brag!!.brag_id.toString(), brag.user_id)
                )
                fragment.setArguments(bundle)
                // Pauses the inline video before leaving for the edit screen; this expects
                // videoPlayer to be set.
                if (outer.videoPlayer?.isPlaying()!!) {
                    outer.videoPlayer?.pause()
                    Log.d(
                        "Video playing debug pause: visible video playing paused at ",
                        pos.toString()
                    )
                }
                // In PostsActivity the currently shown fragment becomes the target and gets the
                // CODE_EDIT_BRAG result; FragmentContainerActivity just pushes the fragment; any
                // other context opens nothing.
                if (outer.context is PostsActivity) {
                    fragment.setTargetFragment(
                        (outer.context as PostsActivity).getSupportFragmentManager()
                            .findFragmentByTag((outer.context as PostsActivity).currentFragmentTag),
                        BragEditFragment.Companion.CODE_EDIT_BRAG
                    )
                    (outer.context as PostsActivity).setCurrent(
                        fragment,
                        BragEditFragment.Companion.TAG,
                        false
                    )
                } else if (outer.context is HomeActivity) {
                    // The dashboard stays on the back stack, so it is the target that gets the
                    // edited brag and the screen the edit returns to.
                    val home = outer.context as HomeActivity
                    fragment.setTargetFragment(
                        home.supportFragmentManager.findFragmentByTag(home.currentFragmentTag),
                        BragEditFragment.Companion.CODE_EDIT_BRAG
                    )
                    home.setCurrent(fragment, BragEditFragment.Companion.TAG)
                } else if (outer.context is FragmentContainerActivity) {
                    (outer.context as FragmentContainerActivity).pushFragment(fragment)
                }
            } else if (pChar == this.outer.context.getString(R.string.report)) {
                val arrayReport = listOf(
                    this.outer.context.getString(R.string.it_spam),
                    this.outer.context.getString(R.string.it_inappropriate)
                )
                MaterialDialog.Builder(this.outer.context).items(arrayReport)
                    .itemsCallback(object : MaterialDialog.ListCallback {
                        override fun onSelection(
                            dialog: MaterialDialog,
                            pView: View,
                            pNum: Int,
                            pChar: CharSequence
                        ) {
                            // Spam is reported at once with the menu label as its type; any other
                            // choice opens DialogReport, which supplies the type on confirm.
                            if (pChar == outer.context.getString(R.string.it_spam)) {
                                outer.mViewModel.reportBrag(
                                    outer.context,
                                    ReportBragData(brag!!.brag_id, pChar.toString())
                                )
                            } else {
                                val dialogReport = DialogReport(outer.context)
                                dialogReport.setOnReportClick(object : DialogReport.ReportCLick {
                                    override fun onConfirmClick(type: String) {
                                        outer.mViewModel.reportBrag(
                                            outer.context,
                                            ReportBragData(brag!!.brag_id, type)
                                        )
                                    }
                                })
                                dialogReport.show()
                            }
                        }
                    }).show()
            }
        }
    }
}
