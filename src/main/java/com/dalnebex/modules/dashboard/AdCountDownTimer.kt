/*
 * Runs a countdown while an ad dialog is open, advancing a circular progress view on each tick.
 * The counter is a shared Ref.IntRef, so the caller sees the same count this timer advances. When
 * the timer finishes, it closes the dialog, adds the brag to the app's watch-again list, reports
 * the watch and refreshes the feed row.
 */
package com.dalnebex.modules.dashboard

import android.app.Dialog
import android.os.CountDownTimer
import com.dalnebex.App
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.Brag
import com.dalnebex.utils.CircleCountDownView
import kotlin.jvm.internal.Ref

class AdCountDownTimer(
    private val ui: FeedAdapter.UpdateViewPostUI,
    private val circleCountDownView: CircleCountDownView,
    private val progress: Ref.IntRef,
    private val dialog: Dialog,
    private val brag: Brag,
    private val pos: Int,
    private var data: MutableList<Brag>?,
    millisInFuture: Long,
    countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Draws the current count out of 7 before incrementing it, so the first tick shows the
        // starting value.
        circleCountDownView.setProgress(progress.element, 7)
        progress.element++
    }

    override fun onFinish() {
        circleCountDownView.setProgress(progress.element, 7)
        circleCountDownView.gone()
        dialog.cancel()

        App.instance.arr_watch_again.add(brag.brag_id!!)

        ui.btnPlayVideo.visible()
        ui.btnPauseVideo.gone()
        ui.clLabelWatchAd.gone()

        ui.mViewModel.bragAdWatched(pos, brag.brag_id, ui.context)
        brag.isView = 1
        // Writes the brag back at pos before the adapter is notified, so the row rebinds with
        // isView set to 1. This step is skipped when data is null.
        data?.set(pos, brag)
        ui.adapter?.notifyItemChanged(pos)
    }

}
