/*
 * Lets the user trim a video whose path arrives in the intent, then returns the trimmed video and
 * a JPEG cover frame to the caller. onCreate configures the K4LVideoTrimmer view and registers
 * this activity as its listener. From then on, the trimmer drives the flow: onTrimStarted shows a
 * blocking progress dialog, and getResult dismisses it, extracts a frame at the trimmer's current
 * position and saves it to the DCIM CameraCustom folder. getResult then finishes with RESULT_OK.
 * cancelAction and onError also dismiss the dialog; cancelAction additionally destroys the trimmer
 * and closes the screen.
 */
package com.dalnebex.modules.main

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.video_trim.K4LVideoTrimmer
import com.video_trim.interfaces.OnK4LVideoListener
import com.video_trim.interfaces.OnTrimVideoListener

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TrimVideoActivity : AppCompatActivity(), OnTrimVideoListener, OnK4LVideoListener {

    private var mProgressDialog: ProgressDialog? = null
    /**
     * Intent extra key for the source video path; getResult reads it again to pull the cover
     * frame.
     */
    val CAMERA_DATA = "Camera_file"

    /**
     * Both the trimmed video and the cover JPEG are written here; the trailing slash matters
     * because saveCoverImage appends the file name directly.
     */
    private val destinationDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + "/CameraCustom/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trimmer)

        val mVideoPath: String? = if (intent != null) {
            intent.getStringExtra(CAMERA_DATA)
        } else ""

        // Created before the trimmer gets its listeners, because every callback dereferences it
        // with !!.
        mProgressDialog = ProgressDialog(this)
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.setMessage(getString(R.string.trimming_progress))

        findViewById<K4LVideoTrimmer>(R.id.video_trimmer).setMaxDuration(5)
        findViewById<K4LVideoTrimmer>(R.id.video_trimmer).setOnTrimVideoListener(this)
        findViewById<K4LVideoTrimmer>(R.id.video_trimmer).setOnK4LVideoListener(this)
        findViewById<K4LVideoTrimmer>(R.id.video_trimmer).setDestinationPath(destinationDirectory)
        findViewById<K4LVideoTrimmer>(R.id.video_trimmer).setVideoURI(Uri.parse(mVideoPath))
        findViewById<K4LVideoTrimmer>(R.id.video_trimmer).setVideoInformationVisibility(true)
    }

    override fun onTrimStarted() {
        mProgressDialog!!.show()
    }

    override fun getResult(uri: Uri) {
        mProgressDialog!!.cancel()
        val mVideoPath: String? = intent.getStringExtra(CAMERA_DATA)
        val retriever = MediaMetadataRetriever()
        val position = findViewById<K4LVideoTrimmer>(R.id.video_trimmer).currentPosition.toLong()
        val imageFile: File?
        try {
        // The cover frame is taken from the original untrimmed file, not from the trimmed uri.
        retriever.setDataSource(mVideoPath)

        // The trimmer position is multiplied by 1000 because getFrameAtTime takes microseconds,
        // e.g. 2500 becomes 2,500,000.
        val bitmap: Bitmap? = retriever.getFrameAtTime(position * 1000, MediaMetadataRetriever.OPTION_CLOSEST)
        // If no frame is returned, imageFile stays null and the cover extra is sent as null.
        imageFile = bitmap?.let { saveCoverImage(it) }
        } finally {
            // Runs even if setDataSource throws; such an exception still propagates and no result
            // is set.
            retriever.release()
        }

        runOnUiThread {
            val intent = Intent()
            intent.putExtra(PrefConstants.PREF_VID_TRIM, uri.toString())
            intent.putExtra(PrefConstants.PREF_VID_COVER_IMAGE, imageFile?.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()

        }
    }

    /**
     * Names the JPEG by the current time to the second, creates missing folders, writes at quality
     * 90 and returns the file; use closes the stream even if compress throws.
     */
    private fun saveCoverImage(bitmap: Bitmap): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFile = File("${destinationDirectory}IMG_$timeStamp.jpg")
        imageFile.parentFile?.mkdirs()

        FileOutputStream(imageFile).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        return imageFile
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    override fun cancelAction() {
        mProgressDialog!!.cancel()
        findViewById<K4LVideoTrimmer>(R.id.video_trimmer).destroy()
        finish()
    }

    /**
     * Leaves the screen open; the toast is posted to the UI thread because this callback may
     * arrive elsewhere.
     */
    override fun onError(message: String) {
        mProgressDialog!!.cancel()
        runOnUiThread { Toast.makeText(this@TrimVideoActivity, message, Toast.LENGTH_SHORT).show() }
    }

    override fun onVideoPrepared() {
    }
}
