/*
 * Records up to twenty seconds of microphone audio into a temporary MP4 file and returns that file
 * to the calling activity. onCreate creates the file and then either starts recording or asks for
 * permissions. The permission result either starts recording or shows a dialog that cancels. A
 * countdown timer runs during recording, and saving, timing out or cancelling stops any active
 * recorder and finishes with a result. The recorder field stays null until recording has begun,
 * and completeRecord uses that to choose between RESULT_OK and RESULT_CANCELED.
 */
package com.dalnebex.audio

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dalnebex.R
import com.dalnebex.TextInfoDialog
import com.dalnebex.modules.materialcamera.util.CameraUtil
import com.dalnebex.utils.FilePaths
import kotlinx.android.synthetic.main.activity_audio_recorder.*
import java.io.File
import java.util.concurrent.TimeUnit

class AudioRecorderActivity : AppCompatActivity(R.layout.activity_audio_recorder) {

    companion object {
        /**
         * Extra key under which the recorded File is returned; File is Serializable, so callers
         * read it with getSerializableExtra.
         */
        const val AUDIO_FILE_KEY = "AUDIO_FILE"
        const val PERMISSION_REQUEST_CODE = 100
        /**
         * Recording starts only when every permission here is granted, as checked by
         * getAreAllPermissionsGranted.
         */
        private val PERMISSIONS = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    private lateinit var audioFile: File
    private var recorder: MediaRecorder? = null
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new temp file is made on each onCreate, before any permission check, so it exists even
        // if recording never starts.
        audioFile = CameraUtil.makeTempFile(
            this,
            FilePaths.WHATJELLY,
            "AUDIO_",
            ".mp4"
        )
        save_button.setOnClickListener {
            completeRecord()
        }

        cancel_button.setOnClickListener {
            recorder?.stop()
            recorder?.release()
            timer?.cancel()

            setResult(RESULT_CANCELED)
            finish()
        }

        if (getAreAllPermissionsGranted()) {
            startAudioRecording()
        } else {
            requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE)
        }
    }
    private fun startAudioRecording() {
        val recorder = MediaRecorder()

        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setOutputFile(audioFile.absolutePath)
        recorder.prepare()
        recorder.start()
        // Only keep the recorder once it is actually recording
        this.recorder = recorder

        // second is 1000 ms, which gives a 20,000 ms countdown that ticks once per second.
        val second = TimeUnit.SECONDS.toMillis(1)

        timer = object: CountDownTimer(second * 20, second) {
            override fun onFinish() {
                timerAudio.text = "0"
                // When time runs out, the recording is saved just as if the save button had been
                // pressed.
                completeRecord()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so the +1 rounds the display up: with 19,400 ms left it
                // shows 19 + 1 = 20.
                timerAudio.text = ((millisUntilFinished / second) + 1).toString()
            }
        }.apply { start() }
    }

    fun completeRecord(){
        // Cancelling the timer first keeps onFinish from calling completeRecord again after
        // finish.
        timer?.cancel()
        if (recorder != null) {
            recorder?.stop()
            recorder?.release()

            val intent = Intent()
            intent.putExtra(AUDIO_FILE_KEY, audioFile)

            setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (getAreAllPermissionsGranted()) {
                startAudioRecording()
            } else {
                val title = getString(R.string.audio_recorder_permissions_title)
                val message = getString(R.string.audio_recorder_permissions_message)
                val dialog = TextInfoDialog(
                    title,
                    message
                ).apply {
                    acceptListener {
                        this.dialog?.dismiss()
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
                dialog.show(supportFragmentManager, TextInfoDialog::class.java.simpleName)
            }
        }
    }

    /**
     * Back is ignored, so the screen closes only through save, cancel, the timer or the permission
     * dialog.
     */
    override fun onBackPressed() { }

    private fun getAreAllPermissionsGranted(): Boolean {
        return PERMISSIONS.all {
            ContextCompat.checkSelfPermission(this, it) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }
}
