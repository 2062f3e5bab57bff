/*
 * Starts playback once preparation finishes. It starts the fragment's player field, not the player
 * argument it receives.
 */
package com.dalnebex.modules.profile

import android.media.MediaPlayer

class ProfileFragmentUpdateUIPreparedListener(private val listener: ProfileFragmentUpdateUIClickListener)
    : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer?) {
        listener.fragment.player.start()
    }
}
