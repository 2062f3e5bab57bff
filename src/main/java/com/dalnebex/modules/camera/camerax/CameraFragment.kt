/*
 * Hosts a CameraX camera screen that either takes still photos or records video, and hands each
 * saved file's path to the hosting activity through OnFragmentInteractionListener. onCreateView
 * keeps the preview TextureView. onViewCreated styles the capture button for the mode, then
 * startCamera wires the lens-switch and capture buttons. After layout it calls bindCameraUseCases,
 * which binds preview, image capture and video capture to the view lifecycle. Recording is tracked
 * by videoState and a one-second coroutine timer that ends a clip at a length limit, while
 * capturePhotoState drops taps until a photo callback returns; onResume and onPause reset both.
 */
package com.dalnebex.modules.camera.camerax

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureConfig
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.camera.core.VideoCapture
import androidx.camera.core.VideoCaptureConfig
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.modules.materialcamera.util.CameraUtil
import com.dalnebex.utils.PrefrenceUtil

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 * Use the [CameraFragment.PhotoCapture] factory method to
 * create an instance of this fragment.
 *
 */

class CameraFragment : Fragment() {

    companion object {
        /**
         * Sets the shared mode before creating the instance, so the mode must be chosen through
         * these factories rather than the constructor.
         */
        fun PhotoCapture() : CameraFragment {
            captureMode = CaptureMode.PHOTO
            return CameraFragment()
        }

        fun VideoCapture(): CameraFragment{
            captureMode = CaptureMode.VIDEO
            return CameraFragment()
        }

        /**
         * Lives in the companion, so every instance reads the same value and the most recent
         * factory call decides the mode for any CameraFragment created or recreated afterwards.
         */
        private var captureMode: CaptureMode = CaptureMode.PHOTO
    }

    private enum class CaptureMode {
        PHOTO, VIDEO
    }

    private var listener: OnFragmentInteractionListener? = null
    private lateinit var cameraPreviewTexture: TextureView
    private lateinit var displayManager: DisplayManager
    private lateinit var mainExecutor: Executor
    /**
     * Stays -1 until the post in startCamera reads the preview's display, so display-change events
     * are ignored before the first layout.
     */
    private var displayId: Int = -1
    private var lensFacing: CameraX.LensFacing = CameraX.LensFacing.BACK
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture? = null
    /**
     * Single background thread on which CameraX delivers photo and video callbacks; it is shut
     * down in onDestroy.
     */
    private val executor = Executors.newSingleThreadExecutor()
    var didClickNextButton: (()->Unit)? = null
    var videoState: VideoRecordingState = VideoRecordingState.IDLE
    private var recordTimer: Job? = null
    private var capturePhotoState: CapturePhotoState = CapturePhotoState.IDLE


    /**
     * Runs on the main thread in GlobalScope, not tied to the fragment, so the returned Job must
     * be cancelled by the caller; with repeatMillis > 0 it loops until cancelled, otherwise it
     * runs the action once after the delay.
     */
    private fun startCoroutineTimer(delayMillis: Long = 0, repeatMillis: Long = 0, action: () -> Unit) =
        GlobalScope.launch(Dispatchers.Main) {
            delay(delayMillis)
            if (repeatMillis > 0) {
                while (true) {
                    action()
                    delay(repeatMillis)
                }
            } else {
                action()
            }
        }

    enum class VideoRecordingState {
        IDLE, RECORDING
    }

    private enum class CapturePhotoState {
        IDLE, CAPTURING
    }
    // Define something to listen to display events
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        // Only the display that shows the preview updates the three use cases' target rotation, so
        // later frames, photos and video match the new orientation.
        override fun onDisplayChanged(displayId: Int) = view?.let { view ->
            if (displayId == this@CameraFragment.displayId) {
                preview?.setTargetRotation(view.display.rotation)
                imageCapture?.setTargetRotation(view.display.rotation)
                videoCapture?.setTargetRotation(view.display.rotation)
            }
        } ?: Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept for posting video error handling back to the main thread, since video callbacks
        // arrive on the background executor.
        mainExecutor = ContextCompat.getMainExecutor(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Make sure we clean up after ourselves for any events
        try {
            // Runs in this order inside one try, so if displayManager was never initialised, the
            // timer and recording are not stopped here.
            displayManager.unregisterDisplayListener(displayListener)
            stopRecordingTimer()
            stopVideoCapture()
        }catch(e:Exception){
            e.printStackTrace()
        }
    }

    private fun startRecordingTimer() {
        // The counter is captured by the timer lambda and restarts at zero on each recording; the
        // first tick runs at once and already shows 1000 ms.
        var recordedTime = 0L
        val recordDuration = requireView().findViewById<TextView>(R.id.recordDuration)
        recordDuration.visible()
        recordTimer = startCoroutineTimer(0,1000){
            recordedTime += 1000
            val recordDuration = requireView().findViewById<TextView>(R.id.recordDuration)
            recordDuration.text= String.format(CameraUtil.getDurationString(recordedTime))

            // Story mode caps at 9000 ms and other recordings at 40000 ms; with the first tick at
            // start, the story limit is reached on the ninth tick, about eight seconds in.
            if(PrefrenceUtil.getPrefrenceBoolean(context, PrefConstants.PREF_IS_STORY)){
                if (recordedTime >= 9000) {
                    stopRecordingTimer()
                    stopVideoCapture()
                    Toast.makeText(context,"Video Limit reached.",Toast.LENGTH_SHORT).show()
                }
            }else{
                if (recordedTime >= 40000) {
                    stopRecordingTimer()
                    stopVideoCapture()
                    Toast.makeText(context,"Video Limit reached.",Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    fun stopRecordingTimer(){
        // Cancelling a null or finished Job does nothing, so this can be called when no timer
        // runs; requireView throws if the view is gone, which callers catch.
        recordTimer?.cancel()
        val recordDuration = requireView().findViewById<TextView>(R.id.recordDuration)
        recordDuration.gone()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The TextureView must be captured here, because startCamera and bindCameraUseCases read
        // it once the view exists.
        val view = inflater.inflate(R.layout.fragment_camera2, container, false)
        cameraPreviewTexture = view.findViewById(R.id.camera_preview)
        return view
    }

    override fun onViewCreated(view: View,  savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UI setup

        if(captureMode == CaptureMode.VIDEO){
            requireView().findViewById<FrameLayout>(R.id.btnCapture).setBackgroundResource(R.drawable.circle_white)
            requireView().findViewById<ImageView>(R.id.captureImage).setImageResource(R.drawable.ic_fiber_manual_record_red_900_24dp)
        }else{
            // Photo mode also stops any recording, so leftover RECORDING state from the shared
            // mode is cleared.
            requireView().findViewById<FrameLayout>(R.id.btnCapture).setBackgroundResource(R.drawable.circle_white)
            requireView().findViewById<ImageView>(R.id.captureImage).setImageResource(R.drawable.circle_grey)
            try {
                stopVideoCapture()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        startCamera()
    }

    private fun startCamera() {
        try {
            requireView().findViewById<ImageView>(R.id.facingBtn)?.setOnClickListener {
                val recordDuration = requireView().findViewById<TextView>(R.id.recordDuration).text
                // Lens switching is allowed only while the duration label still contains "00:00",
                // which blocks switching once the timer has counted time.
                if(recordDuration.contains("00:00")){
                    // The icon shown is the opposite lens, so tapping it shows where the next tap
                    // will switch.
                    lensFacing = if (lensFacing == CameraX.LensFacing.BACK) {
                        requireView().findViewById<ImageView>(R.id.facingBtn).setImageResource(R.drawable.mcam_camera_rear)
                        CameraX.LensFacing.FRONT
                    } else {
                        requireView().findViewById<ImageView>(R.id.facingBtn).setImageResource(R.drawable.mcam_camera_front)
                        CameraX.LensFacing.BACK
                    }
                    // Re-bind use cases to update selected camera
                    try {
                        // If this throws, bindCameraUseCases is skipped, and the catch restores
                        // lensFacing and the icon.
                        CameraX.getCameraWithLensFacing(
                            lensFacing
                        )
                        bindCameraUseCases()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Flips lensFacing back and restores the icon, so the UI matches the
                        // camera that stays bound.
                        lensFacing = if (lensFacing == CameraX.LensFacing.BACK) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK
                        requireView().findViewById<ImageView>(R.id.facingBtn).setImageResource(
                            if (lensFacing == CameraX.LensFacing.BACK) R.drawable.mcam_camera_front else R.drawable.mcam_camera_rear
                        )
                    }
                }

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            displayManager =
                cameraPreviewTexture.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            // A null handler delivers display events on the calling thread's looper, here the main
            // thread.
            displayManager.registerDisplayListener(displayListener, null)
            // Posting waits until the TextureView is attached, so its display, needed for metrics
            // and rotation, is available when use cases are bound.
            cameraPreviewTexture.post {
                cameraPreviewTexture.display?.let { displayId = it.displayId }
                // Set up the camera and its use cases
                bindCameraUseCases()
            }
            // Capture button takes a photo or toggles video recording
            requireView().findViewById<FrameLayout>(R.id.btnCapture).setOnClickListener {
                try {
                    when (captureMode) {
                        CaptureMode.PHOTO -> {
                            takePhoto()
                        }
                        CaptureMode.VIDEO -> {
                            // In video mode one button toggles recording: IDLE starts a clip and
                            // RECORDING stops it.
                            when (videoState) {
                                VideoRecordingState.IDLE -> {
                                    startVideoCapture()
                                }
                                VideoRecordingState.RECORDING -> {
                                    stopVideoCapture()
                                }
                            }
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun startVideoCapture() {
        try {
            // File names use the current time in milliseconds, so each capture gets a new file in
            // the app's external DCIM folder.
            val videoFile = File(
                context!!.getExternalFilesDir(Environment.DIRECTORY_DCIM),
                "${System.currentTimeMillis()}_litt_video.mp4"
            )
            // Set before recording starts, so a second tap on the capture button goes to
            // stopVideoCapture.
            videoState = VideoRecordingState.RECORDING
            /** Use the CameraX Video Capture use case to capture video.  */
            try {
                videoCapture?.startRecording(videoFile, executor, object : VideoCapture.OnVideoSavedListener {
                    // Runs on the background executor; the listener receives the path after
                    // stopRecording finalises the file.
                    override fun onVideoSaved(file: File) {
                        try {
                            listener?.onCameraDataCaptured(file.absolutePath)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(
                        videoCaptureError: VideoCapture.VideoCaptureError,
                        message: String,
                        cause: Throwable?
                    ) {
                        // This function is called if there is an error during recording process
                        mainExecutor.execute {
                            try {
                                stopVideoCapture()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startRecordingTimer()
            requireView().findViewById<FrameLayout>(R.id.btnCapture).setBackgroundResource(R.drawable.record_circle_red)
            requireView().findViewById<ImageView>(R.id.captureImage).setImageResource(R.drawable.ic_stop_white_24dp)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Can be called when nothing is recording; stopRecording failures are swallowed. It always
     * resets the state and shows the current mode's idle icon on the capture button.
     */
    fun stopVideoCapture(){
        /** Use the CameraX Video Capture use case to stop recording */
        try {
            videoCapture?.stopRecording()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        videoState = VideoRecordingState.IDLE
        stopRecordingTimer()
        requireView().findViewById<FrameLayout>(R.id.btnCapture).setBackgroundResource(R.drawable.circle_white)
        requireView().findViewById<ImageView>(R.id.captureImage).setImageResource(
            if (captureMode == CaptureMode.VIDEO) R.drawable.ic_fiber_manual_record_red_900_24dp else R.drawable.circle_grey
        )
    }

    /**
     * The CAPTURING guard drops taps while a capture is in flight. The state returns to IDLE only
     * in onCaptureSuccess, onError and onResume.
     */
    private fun takePhoto() {
        // Checked and set on the main thread, while the reset happens on the background executor
        // in the callbacks below.
        if (capturePhotoState == CapturePhotoState.IDLE) {
            capturePhotoState = CapturePhotoState.CAPTURING
            val photoFile = File(
                context!!.getExternalFilesDir(Environment.DIRECTORY_DCIM),
                "${System.currentTimeMillis()}_litt_picture.jpg"
            )
            imageCapture?.takePicture(executor, object : ImageCapture.OnImageCapturedListener() {
                override fun onCaptureSuccess(image: ImageProxy?, rotationDegrees: Int) {
                    // The first plane's buffer is decoded as compressed image bytes; the proxy is
                    // closed right after copying so CameraX can reuse it.
                    val planeProxy = image!!.planes[0]
                    val buffer = planeProxy.buffer
                    val bytes = ByteArray(buffer.capacity())
                    buffer.get(bytes)
                    image.close()
                    var bitmap: Bitmap? = null
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
                    val matrix = Matrix()
                    // Front-lens images are turned 90 degrees counterclockwise and back-lens
                    // images 90 degrees clockwise; the rotationDegrees argument is not used.
                    if (lensFacing == CameraX.LensFacing.FRONT) {
                        matrix.postRotate(-90f)
                    } else {
                        matrix.postRotate(90f)
                    }
                    bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    Bitmap.createScaledBitmap(bitmap!!, 1440, 1920, true)
                    val fos = FileOutputStream(photoFile)
                    // JPEG quality 40 writes the rotated bitmap to photoFile before the state is
                    // reset and the listener is told the path.
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 40, fos)
                    fos.flush()
                    fos.close()

                    capturePhotoState = CapturePhotoState.IDLE
                    // Called on the background executor, not the main thread, so listeners that
                    // touch views must switch threads themselves.
                    listener?.onCameraDataCaptured(photoFile.absolutePath)
                }

                override fun onError(
                    imageCaptureError: ImageCapture.ImageCaptureError,
                    message: String,
                    cause: Throwable?
                ) {
                    // Resetting on error lets the next tap try again; no file is reported.
                    capturePhotoState = CapturePhotoState.IDLE
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shut down only here, so callbacks queued before onDestroy can still run while later
        // submissions are rejected.
        executor.shutdown()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onCameraDataCaptured(filePath: String)
    }

    private fun bindCameraUseCases() {
        try {
            // Unbind use cases before rebinding
            CameraX.unbindAll()

            // Camera Preview

            /* get Screen metrics used to setup camera for full screen resolution */
            val metrics = DisplayMetrics().also { cameraPreviewTexture.display.getRealMetrics(it) }
            Log.d("CameraFragment", "Screen metrics: ${metrics.widthPixels} x ${metrics.heightPixels}")

            // The width is widened by 400 px before picking a ratio; for a 1080 x 2280 screen that
            // gives 1480 x 2280, a ratio of about 1.54, which is closer to 4:3 (0.21 off) than to
            // 16:9 (0.24 off), so 4:3 is chosen.
            val screenAspectRatio = aspectRatio(metrics.widthPixels+400, metrics.heightPixels)
            Log.d("CameraFragment", "Preview aspect ratio: $screenAspectRatio")

            val previewConfig = PreviewConfig.Builder().apply {
                setLensFacing(lensFacing)
                setTargetAspectRatio(screenAspectRatio)
                setTargetRotation(cameraPreviewTexture.display.rotation)
            }.build()
            try {
                // A failure here leaves the previous preview value in place and binding continues
                // with it.
                preview = AutoFitPreviewBuilder.build(previewConfig, cameraPreviewTexture)
            }catch (e:Exception){
                e.printStackTrace()
            }

            // Image capture
            imageCapture = setupImageCapture()
            // Video capture
            val videoCaptureConfig = VideoCaptureConfig.Builder().apply {
                setLensFacing(lensFacing)
                setTargetAspectRatio(screenAspectRatio)
                // Video resolution is capped at 1080 x 720, recorded at 30 fps and 2 * 1024 * 1024
                // = 2,097,152 bits per second.
                setMaxResolution(Size(1080,720))
                setTargetRotation(cameraPreviewTexture.display.rotation)
                setVideoFrameRate(30)
                setBitRate(2*1024*1024)
            }.build()
            videoCapture = VideoCapture(videoCaptureConfig)
            // Bind use cases to camera
            CameraX.bindToLifecycle(
                viewLifecycleOwner,
                preview,
                imageCapture,
                videoCapture
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun aspectRatio(width: Int, height: Int): AspectRatio {
        // Dividing the long side by the short side makes the result independent of orientation;
        // 1920 x 1080 gives about 1.78, which picks 16:9.
        val previewRatio = max(width, height) / min(width, height).toDouble()
        // Ties go to 4:3, and a ratio like 1.5 (1620 x 1080) is nearer 4:3 (0.17 off) than 16:9
        // (0.28 off).
        if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    private fun setupImageCapture(): ImageCapture {
        val metrics = DisplayMetrics().also { cameraPreviewTexture.display.getRealMetrics(it) }
        aspectRatio(metrics.widthPixels, metrics.heightPixels)
        val imageCaptureConfig = ImageCaptureConfig.Builder()
            .apply {
                setLensFacing(lensFacing)
                setTargetRotation(cameraPreviewTexture.display.rotation)
                // MAX_QUALITY favours image quality over capture latency; no target aspect ratio
                // is set for photos.
                setCaptureMode(ImageCapture.CaptureMode.MAX_QUALITY)
            }.build()
        return ImageCapture(imageCaptureConfig)
    }

    override fun onResume() {
        super.onResume()
        // Clears a CAPTURING state left by a capture whose callback never came, so taps work again
        // after resuming.
        capturePhotoState = CapturePhotoState.IDLE
        try {
            stopRecordingTimer()
            stopVideoCapture()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Leaving the screen ends any recording, which triggers onVideoSaved for a clip
            // already in progress.
            stopVideoCapture()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
