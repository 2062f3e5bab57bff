package com.dalnebex.modules.dashboard

import android.util.Log
import com.dalnebex.utils.CustomVideoPlayer

/**
 * Only logs audio events; it changes no views and registers nothing in mediaManager.
 */
internal class SoundCaptionPlaybackListener :
    CustomVideoPlayer.PlaybackListener {
    public override fun onPauseEvent() {
        Log.d("Audio Player", "img_audio pause")
    }

    public override fun onPlayEvent() {
        Log.d("Audio Player", "img_audio play")
    }

    public override fun onCompleted() {
        Log.d("Audio Player", "img_audio complete")
    }
}
