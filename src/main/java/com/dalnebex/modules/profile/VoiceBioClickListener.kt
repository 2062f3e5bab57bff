/*
 * Plays the user's voice_bio audio on each click and switches the voice bio button to its sound-on
 * icon. Each click releases any earlier player and builds a new MediaPlayer. The player is held in
 * currentPlayer and in a Ref shared with VoiceBioPreparedListener, which starts it once
 * asynchronous preparation ends. On completion VoiceBioCompletionListener restores the icon and
 * the player is released. Any exception is printed and the current player released.
 */
package com.dalnebex.modules.profile

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import com.dalnebex.R
import com.dalnebex.models.entities.User
import kotlin.jvm.internal.Ref

class VoiceBioClickListener(
        val fragment: GiftProfileFragment,
        private val user: User
) : View.OnClickListener {

    private var currentPlayer: MediaPlayer? = null

    override fun onClick(v: View?) {
        try {
            val play_uri = Uri.parse(user.voice_bio)
            val player = Ref.ObjectRef<MediaPlayer>()
            currentPlayer?.release()
            player.element = MediaPlayer()
            currentPlayer = player.element
            player.element!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            val context = fragment.context
            // With no context no data source is set, so prepareAsync() throws and the catch handles it.
            context?.let {
                player.element!!.setDataSource(it, play_uri)
            }
            player.element!!.prepareAsync()

            player.element!!.setOnPreparedListener(
                    VoiceBioPreparedListener(player)
            )

            val completion = VoiceBioCompletionListener(this)
            player.element!!.setOnCompletionListener { mp ->
                completion.onCompletion(mp)
                mp.release()
                // The identity check stops an older player that finishes from clearing a newer
                // one.
                if (currentPlayer === mp) currentPlayer = null
            }

            val ivPlay = fragment.view!!.findViewById<ImageButton>(R.id.ibVoiceBio)
            ivPlay.setBackgroundResource(R.drawable.sound_on_w)
        } catch (e: Exception) {
            println(e.toString())
            currentPlayer?.release()
            currentPlayer = null
        }
    }
}
