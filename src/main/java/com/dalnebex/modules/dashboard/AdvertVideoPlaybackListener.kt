/*
 * Responds to an advert video's playback in a feed row. On play, it registers player in the row's
 * media manager under mediaUrl. On completion, it switches the row's controls to the watch-again
 * state and turns off auto play on thisApplyPlayer, which is a separate reference from player.
 * Pause is only logged.
 */
package com.dalnebex.modules.dashboard

import android.util.Log
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.utils.CustomVideoPlayer

/**
 * Listener for advert video playback
 */
internal class AdvertVideoPlaybackListener(
    private val thisApplyPlayer: CustomVideoPlayer,
    private val player: CustomVideoPlayer,
    private val ui: FeedAdapter.UpdateViewPostUI,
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
        ui.clLabelWatchAd.gone()
        ui.rlWatchAgain.visible()
        ui.cpScoreProgressBar.gone()
        ui.ivCoin?.visible()
        thisApplyPlayer.enableAutoPlay(false)
    }
}
