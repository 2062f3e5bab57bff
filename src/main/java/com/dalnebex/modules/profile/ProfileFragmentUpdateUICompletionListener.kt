/*
 * Resets the voice-bio button to its sound-off image when playback ends, which undoes the sound-on
 * image set by the click listener.
 */
package com.dalnebex.modules.profile

import android.media.MediaPlayer
import android.widget.ImageButton

import com.dalnebex.R

class ProfileFragmentUpdateUICompletionListener(private val listener: ProfileFragmentUpdateUIClickListener)
    : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        // The fragment's view may already be gone when playback finishes
        val imageButton: ImageButton? = listener.fragment.view?.findViewById(R.id.ibVoiceBio)
        imageButton?.setBackgroundResource(R.drawable.sound_off_w)
    }
}
