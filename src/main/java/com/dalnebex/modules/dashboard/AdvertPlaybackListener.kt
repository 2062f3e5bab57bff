package com.dalnebex.modules.dashboard

import android.util.Log
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.utils.CustomVideoPlayer

/**
 * Two players are held: playback events register player, while completion turns autoplay off on
 * applyPlayer.
 */
internal class AdvertPlaybackListener(
    private val applyPlayer: CustomVideoPlayer,
    private val player: CustomVideoPlayer, private val outer: PostsAdapter.UpdateViewPostUI,
    private val mediaUrl: String
) : CustomVideoPlayer.PlaybackListener {
    public override fun onPauseEvent() {
        Log.d("Video Player", "video pause")
    }

    public override fun onPlayEvent() {
        Log.d("Video Player", "video play")
        // Each play registers this player in outer.mediaManager, keyed by mediaUrl.
        outer.mediaManager[mediaUrl] = player
    }

    public override fun onCompleted() {
        Log.d("Video Player", "video complete")
        outer.btnPlayVideo.visible()
        outer.btnPauseVideo.gone()
        outer.clLabelWatchAd.gone()
        outer.rlWatchAgain.visible()
        outer.cpScoreProgressBar.gone()
        // ivCoin is nullable; when it is absent only this step is skipped.
        outer.ivCoin?.visible()
        applyPlayer.enableAutoPlay(false)
    }
}
