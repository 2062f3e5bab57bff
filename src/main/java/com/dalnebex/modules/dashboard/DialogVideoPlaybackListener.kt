/*
 * Keeps the player's progress indicator hidden during playback. Pause, play and completion each
 * log the event and call setProgressVisibility(false) on the same player.
 */
package com.dalnebex.modules.dashboard

import android.util.Log
import com.dalnebex.utils.CustomVideoPlayer

class DialogVideoPlaybackListener(private val player: CustomVideoPlayer) : CustomVideoPlayer.PlaybackListener {
    override fun onPauseEvent() {
        Log.d("Video Player", "video pause")
        player.setProgressVisibility(false)
    }

    override fun onPlayEvent() {
        Log.d("Video Player", "video play")
        player.setProgressVisibility(false)
    }

    override fun onCompleted() {
        Log.d("Video Player", "video complete")
        player.setProgressVisibility(false)
    }
}
