/*
 * Once preparation completes, starts the player held in the shared Ref rather than the callback's
 * argument.
 */
package com.dalnebex.modules.profile

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

class VoiceBioPreparedListener(
        private val playerRef: Ref.ObjectRef<MediaPlayer>
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer?) {
        playerRef.element!!.start()
    }
}
