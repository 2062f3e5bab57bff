package com.dalnebex.modules.dashboard

import android.app.Dialog
import com.google.android.exoplayer2.Player
import com.dalnebex.models.entities.Brag

/**
 * Listener for the dialog ad player; every playback state except the ended one is ignored.
 */
internal class VideoDialogEventListener(
    private val outer: PostsAdapter.UpdateViewPostUI,
    private val pos: Int,
    private val brag: Brag, private val dialogs: Dialog, private val data: MutableList<Brag>?
) : Player.EventListener {
    public override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // state 4 is the ended state: the ad has been watched to the end
        if (playbackState != 1 && playbackState != 2 && playbackState != 3 && playbackState == 4) {
            // Failures are only printed; if bragAdWatched throws, the dialog stays open and the
            // row keeps its old view value.
            try {
                this.outer.mViewModel.bragAdWatched(this.pos, this.brag.brag_id, this.outer.context)
                this.dialogs.cancel()
                this.brag.isView = 1
                if (this.data != null) {
                    this.data.set(this.pos, this.brag)
                }
                if (this.outer.adapter != null) {
                    this.outer.adapter!!.notifyItemChanged(this.pos)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
