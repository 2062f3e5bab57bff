package com.dalnebex.modules.dashboard

import android.app.Dialog
import android.os.CountDownTimer
import com.dalnebex.App
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.Brag
import com.dalnebex.utils.CircleCountDownView
import kotlin.jvm.internal.Ref

internal class DialogCountDownTimer(
    private val outer: PostsAdapter.UpdateViewPostUI,
    private val circleCountDownView: CircleCountDownView, private val progress: Ref.IntRef,
    private val dialogs: Dialog,
    private val brag: Brag,
    private val pos: Int,
    private val data: MutableList<Brag>?,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Progress is drawn before the increment, so the first tick shows 0, the next 1, and so
        // on; 7 is passed unchanged each time.
        this.circleCountDownView.setProgress(progress.element, 7)
        progress.element++
    }

    override fun onFinish() {
        this.circleCountDownView.setProgress(progress.element, 7)
        this.circleCountDownView.gone()
        this.dialogs.cancel()
        // A null brag_id throws here, after the dialog is cancelled but before the ad is reported
        // watched.
        App.instance.arr_watch_again.add(brag.brag_id!!)
        this.outer.btnPlayVideo.visible()
        this.outer.btnPauseVideo.gone()
        this.outer.clLabelWatchAd.gone()
        this.outer.mViewModel.bragAdWatched(this.pos, this.brag.brag_id, this.outer.context)
        // Marks the brag viewed in the list at pos and redraws that row; pos must still be a valid
        // index or set throws.
        this.brag.isView = 1
        if (this.data != null) {
            this.data.set(this.pos, this.brag)
        }
        if (this.outer.adapter != null) {
            this.outer.adapter!!.notifyItemChanged(this.pos)
        }
    }
}
