package com.dalnebex.modules.profile

import android.media.MediaPlayer
import android.widget.ImageButton
import com.dalnebex.R

class VoiceBioCompletionListener(
        private val listener: VoiceBioClickListener
) : MediaPlayer.OnCompletionListener {

    /**
     * Resets the voice bio button to its off icon; does nothing if the fragment's view no longer exists.
     */
    override fun onCompletion(player: MediaPlayer?) {
        val ivPlay = listener.fragment.view?.findViewById<ImageButton>(R.id.ibVoiceBio) ?: return
        ivPlay.setBackgroundResource(R.drawable.sound_off_w)
    }
}
