/*
 * Provides the same trim-and-cover flow as a fragment, reading the source path from its arguments
 * and reporting back through the host activity's Listener. onViewCreated sets the maximum trim
 * length based on story mode, then wires the K4LVideoTrimmer callbacks to this fragment. getResult
 * saves a frame of the original video as the cover and passes both paths to the host. cancelAction
 * forwards cancellation to the host instead of closing anything itself.
 */
package com.dalnebex.modules.main

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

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

class TrimVideoFragment : Fragment(R.layout.activity_trimmer), OnTrimVideoListener, OnK4LVideoListener {

    /**
     * The host activity must implement this to receive results; it is reached by casting activity,
     * so a host that does not implement it gets no callbacks.
     */
    interface Listener {
        fun onVideoTrimCompletion(videoPath: String, coverImagePath: String)
        fun onVideoTrimCancel()
    }

    companion object {
        /**
         * Argument key for the source video path, read both in onViewCreated and in getResult.
         */
        const val VIDEO_PATH = "VIDEO_PATH"
    }

    /**
     * Built lazily on its first use in a callback, so it binds to the activity attached at that
     * moment.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(activity).apply {
            setCancelable(false)
            setMessage(getString(R.string.trimming_progress))
        }
    }
    private val destinationDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + "/CameraCustom/"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val videoPath = this@TrimVideoFragment.arguments?.getString(VIDEO_PATH, null)
        // Story mode caps the selection at 8, otherwise at 40, in whatever units the trimmer uses.
        if (PrefConstants.isStory) {
            requireView().findViewById<K4LVideoTrimmer>(R.id.video_trimmer).setMaxDuration(8)
        } else {
            requireView().findViewById<K4LVideoTrimmer>(R.id.video_trimmer).setMaxDuration(40)
        }
        requireView().findViewById<K4LVideoTrimmer>(R.id.video_trimmer).setOnTrimVideoListener(this)
        requireView().findViewById<K4LVideoTrimmer>(R.id.video_trimmer).setOnK4LVideoListener(this)
        requireView().findViewById<K4LVideoTrimmer>(R.id.video_trimmer).setDestinationPath(destinationDirectory)
        requireView().findViewById<K4LVideoTrimmer>(R.id.video_trimmer).setVideoURI(Uri.parse(videoPath))
        requireView().findViewById<K4LVideoTrimmer>(R.id.video_trimmer).setVideoInformationVisibility(true)
    }

    override fun onTrimStarted() {
        progressDialog.show()
    }

    override fun getResult(uri: Uri) {
        progressDialog.cancel()
        val videoPath: String? = this@TrimVideoFragment.arguments?.getString(VIDEO_PATH, null)
        val retriever = MediaMetadataRetriever()
        val position = requireView().findViewById<K4LVideoTrimmer>(R.id.video_trimmer).currentPosition.toLong()
        // The try is used as an expression: it yields the saved cover file, or null when no frame
        // could be extracted.
        val imageFile = try {
            retriever.setDataSource(videoPath)

            // Milliseconds times 1000 gives the microseconds getFrameAtTime expects, e.g. 1200
            // becomes 1,200,000.
            val bitmap: Bitmap? = retriever.getFrameAtTime(position * 1000, MediaMetadataRetriever.OPTION_CLOSEST)
            bitmap?.let { saveCoverImage(it) }
        } finally {
            // Frees the native retriever even if setDataSource or saving throws.
            retriever.release()
        }

        // A missing cover becomes an empty string because the Listener takes non-null paths.
        requireActivity().runOnUiThread {
            (activity as? Listener)?.onVideoTrimCompletion(uri.toString(), imageFile?.toString() ?: "")
        }
    }

    /**
     * Writes a quality-90 JPEG named by the current second into the destination folder, creating
     * it if needed; use closes the stream on failure.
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
     * Destroys the trimmer and lets the host decide what to show next, rather than removing the
     * fragment itself.
     */
    override fun cancelAction() {
        progressDialog.cancel()
        requireView().findViewById<K4LVideoTrimmer>(R.id.video_trimmer).destroy()
        (activity as? Listener)?.onVideoTrimCancel()
    }

    /**
     * Keeps the fragment on screen and shows the message on the UI thread.
     */
    override fun onError(message: String) {
        progressDialog.cancel()
        requireActivity().runOnUiThread { Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
    }

    override fun onVideoPrepared() {
    }
}
