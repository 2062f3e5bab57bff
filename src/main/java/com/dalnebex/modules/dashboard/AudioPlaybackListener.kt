/*
 * Playback listener for audio that only logs pause, play and completion under the "Audio Player"
 * tag and changes no state.
 */
package com.dalnebex.modules.dashboard

import android.util.Log
import com.dalnebex.utils.CustomVideoPlayer

internal class AudioPlaybackListener : CustomVideoPlayer.PlaybackListener {
    override fun onPauseEvent() {
        Log.d("Audio Player", "img_audio pause")
    }

    override fun onPlayEvent() {
        Log.d("Audio Player", "img_audio play")
    }

    override fun onCompleted() {
        Log.d("Audio Player", "img_audio complete")
    }

}
