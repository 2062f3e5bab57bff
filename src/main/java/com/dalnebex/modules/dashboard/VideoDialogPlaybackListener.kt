package com.dalnebex.modules.dashboard

import android.util.Log
import com.dalnebex.utils.CustomVideoPlayer

/**
 * Hides this player's progress indicator again after every pause, play and completion event.
 */
internal class VideoDialogPlaybackListener(private val player: CustomVideoPlayer) :
    CustomVideoPlayer.PlaybackListener {
    public override fun onPauseEvent() {
        Log.d("Video Player", "video pause")
        player.setProgressVisibility(false)
    }

    public override fun onPlayEvent() {
        Log.d("Video Player", "video play")
        player.setProgressVisibility(false)
    }

    public override fun onCompleted() {
        Log.d("Video Player", "video complete")
        player.setProgressVisibility(false)
    }
}
