/*
 * Listens to an ad video's player state. Only when playback reaches STATE_ENDED does it report the
 * ad as watched, close the dialog, set isView to 1, write the brag back at pos and refresh that
 * feed row.
 */
package com.dalnebex.modules.dashboard

import android.app.Dialog
import com.google.android.exoplayer2.Player
import com.dalnebex.models.entities.Brag

class VideoAdEventListener(
    private val ui: FeedAdapter.UpdateViewPostUI,
    private val pos: Int,
    private val brag: Brag,
    private val dialog: Dialog,
    private var data: MutableList<Brag>?) : Player.EventListener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED -> {
                // An exception is printed and swallowed, so any steps after the failing one are
                // skipped.
                try {
                    ui.mViewModel.bragAdWatched(pos, brag.brag_id, ui.context)
                    dialog.cancel()
                    brag.isView = 1
                    data?.set(pos, brag)
                    ui.adapter?.notifyItemChanged(pos)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
