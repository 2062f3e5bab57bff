/*
 * Playback listener for a regular post video. Play registers this player in the row's media
 * manager under mediaUrl. Completion shows the play button and hides the pause button. Pause is
 * only logged.
 */
package com.dalnebex.modules.dashboard

import android.util.Log
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.utils.CustomVideoPlayer

/**
 * Listener for regular video playback
 */
internal class VideoPlaybackListener(
    private val player: CustomVideoPlayer,
    private val ui: PostsAdapter.UpdateViewPostUI,
    private val mediaUrl: String
) : CustomVideoPlayer.PlaybackListener {

    override fun onPauseEvent() {
        Log.d("Video Player", "video pause")
    }

    override fun onPlayEvent() {
        Log.d("Video Player", "video play")
        ui.mediaManager[mediaUrl] = player
    }

    override fun onCompleted() {
        Log.d("Video Player", "video complete")
        ui.btnPlayVideo.visible()
        ui.btnPauseVideo.gone()
    }
}
