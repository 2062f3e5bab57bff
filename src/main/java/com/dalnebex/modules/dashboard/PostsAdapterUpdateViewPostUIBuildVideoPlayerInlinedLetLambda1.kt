/*
 * Listens to one video player: it logs pause, play and completion, records the player in the outer
 * holder's mediaManager under its media URL when playback starts, and resets the play/pause
 * buttons when the video finishes.
 */
package com.dalnebex.modules.dashboard

import android.util.Log
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.utils.CustomVideoPlayer

internal class PostsAdapterUpdateViewPostUIBuildVideoPlayerInlinedLetLambda1(
    private val player: CustomVideoPlayer, private val outer: PostsAdapter.UpdateViewPostUI,
    private val mediaUrl: String
) : CustomVideoPlayer.PlaybackListener {
    public override fun onPauseEvent() {
        Log.d("Video Player", "video pause")
    }

    public override fun onPlayEvent() {
        Log.d("Video Player", "video play")
        // Runs on every play event, so the player is stored again under the same URL each time it
        // starts.
        outer.mediaManager[mediaUrl] = player
    }

    public override fun onCompleted() {
        Log.d("Video Player", "video complete")
        // Showing play and hiding pause restores the controls to their idle state after the video
        // ends.
        outer.btnPlayVideo.visible()
        outer.btnPauseVideo.gone()
    }
}
