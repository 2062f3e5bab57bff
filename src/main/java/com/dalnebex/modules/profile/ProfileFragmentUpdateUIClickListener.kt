/*
 * Plays the user's voice bio when the profile's voice-bio button is clicked. It replaces the
 * fragment's player with a new MediaPlayer, prepares it, hands itself to the prepared and
 * completion listeners, and shows the sound-on image. The listeners reach the fragment through
 * this object to start playback and reset the image. Every failure is printed and never reaches
 * the caller.
 */
package com.dalnebex.modules.profile

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.ImageButton

import com.dalnebex.R
import com.dalnebex.models.entities.User

import java.io.FileNotFoundException
import java.io.IOException

class ProfileFragmentUpdateUIClickListener(internal val fragment: ProfileFragment,
                                           private val user: User
) :  View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            Uri.parse(user.voice_bio)
            // runCatching drops any failure from releasing the previous player, so that failure
            // does not stop a new player from being created.
            runCatching { fragment.player.release() }
            fragment.player = MediaPlayer()
            fragment.player.setAudioStreamType(AudioManager.STREAM_MUSIC)
            try {
                // Failures here are only printed, and the steps below still run.
                fragment.player.setDataSource(user.voice_bio)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // prepare() blocks until the source is ready. If it throws, the listener and image
            // steps below are skipped and the outer catch prints the error.
            fragment.player.prepare()
            fragment.player.setOnPreparedListener(ProfileFragmentUpdateUIPreparedListener(this))
            fragment.player.setOnCompletionListener(ProfileFragmentUpdateUICompletionListener(this))
            val imageButton: ImageButton = fragment.requireView().findViewById(R.id.ibVoiceBio)
            // The completion listener switches this back to sound_off_w when playback ends.
            imageButton.setBackgroundResource(R.drawable.sound_on_w)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
