/*
 * Shows a captured photo or video, lets the user add a caption, an optional voice caption and a
 * location, and posts it as a story. The media path lives in the fragment arguments as bitmapUri.
 * Compression, trimming and the resampler can each rewrite it, so Post always uses the latest
 * file. A video is resized with MediaResizer as soon as the view is created, and the trim screen's
 * result replaces the fragment with a new one for the trimmed clip. Tapping Post checks mentions,
 * then either hands the file to LittTransferUtil or, once brag_picture no longer carries the
 * "holder" placeholder, calls publishBrag. Coordinates end up in the shared lat/long fields, which
 * several location sources overwrite; the last write wins.
 */
package com.dalnebex.modules.stories

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.textfield.TextInputEditText
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.inject
import com.dalnebex.core.utils.replaceFragment
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.CloudinaryResult
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.PublishStoryData
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.XVoiceResult
import com.dalnebex.modules.S3Transfer.LittTransferUtil
import com.dalnebex.modules.camera.CameraActivity
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.TrimVideoActivity
import com.dalnebex.modules.materialcamera.util.CameraUtil
import com.dalnebex.modules.mentions_tag.Autocomplete
import com.dalnebex.modules.mentions_tag.UserPresenter
import com.dalnebex.modules.upload.UploadViewModel
import com.dalnebex.utils.CustomVideoPlayer
import com.dalnebex.utils.escapeUnicode
import com.dalnebex.utils.FilePaths
import com.dalnebex.utils.FileUtils
import com.dalnebex.utils.ImageUtils
import com.dalnebex.utils.SquareImageView
import com.dalnebex.videocompress.ResolutionAlone
import com.dalnebex.videocompress.SamplerClipAlone
import com.dalnebex.videocompress.VideoResamplerAlone

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Locale

import javax.inject.Inject

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils

import org.apache.commons.lang3.math.NumberUtils

import pyxis.uzuki.live.mediaresizer.MediaResizer
import pyxis.uzuki.live.mediaresizer.MediaResizerGlobal
import pyxis.uzuki.live.mediaresizer.data.ResizeOption
import pyxis.uzuki.live.mediaresizer.data.VideoResizeOption
import pyxis.uzuki.live.mediaresizer.model.MediaType
import pyxis.uzuki.live.mediaresizer.model.VideoResolutionType
import pyxis.uzuki.live.richutilskt.utils.toFile

/**
 * With backButtonActionOverride set, the back button runs only that function. Otherwise it calls
 * didClickBackButton and returns to CameraActivity.
 */
class UploadStoriesFragment(private val backButtonActionOverride: (() -> Unit)? = null) : SimpleFragment<UploadViewModel>() {
    // The paths travel in the arguments, so the system can create the fragment again after a
    // rotation or a restored process; the back override, a function, is then left unset.
    constructor(bitmapUri: String, videoCoverImageUri: String? = null, backButtonActionOverride: (() -> Unit)? = null) : this(backButtonActionOverride) {
        // A null cover is stored as a null entry, so videoCoverImageUri later reads back as null,
        // not as an empty string.
        arguments = Bundle().apply { putString("bitmapUri", bitmapUri); putString("videoCoverImageUri", videoCoverImageUri) }
    }
    /**
     * Reads and writes go straight to the arguments bundle, so a path replaced after compression
     * or trimming survives recreation. The getter throws if the fragment has no arguments or no
     * non-null "bitmapUri" entry.
     */
    private var bitmapUri: String
        get() = requireArguments().getString("bitmapUri")!!
        set(value) = requireArguments().putString("bitmapUri", value)
    private val videoCoverImageUri: String? get() = requireArguments().getString("videoCoverImageUri")

    override fun getViewModel() = inject(VIEW_MODEL_FACTORY, this@UploadStoriesFragment, UploadViewModel::class.java)

    override fun getResolution(): Resolution {
        // The only resolver is UploadUiResolver, whose error and success handlers are the ones
        // that close progressDialog.
        return DefaultResolution(mutableListOf<UiResolver>(UploadUiResolver(this@UploadStoriesFragment)))
    }

    /**
     * Filled in publishBrag just before it is handed to the view model.
     */
    lateinit var publishBragData: PublishStoryData
    val CAMERA_DATA = "Camera_file"
    var edit: EditText? = null
    /**
     * Shared by the compression dialog and the Post dialog. Each creates a new instance and
     * overwrites this field, so a callback dismisses whichever dialog the field holds at that
     * moment.
     */
    lateinit var progress: ProgressDialog
    lateinit var progressDia: ProgressDialog
    /**
     * Invoked from the back button only when no constructor override was given.
     */
    var didClickBackButton : (() -> Unit)? = null
    var currentMedia: String = ""
    private var videoplayer: CustomVideoPlayer? = null
    private lateinit var btn_playVideo: ImageView
    private lateinit var btn_trimVideo: ImageView
    /**
     * Replaced with a fresh recorder on every take. stop and release are called from save, cancel,
     * timer end and onDestroyView.
     */
    lateinit var recorder: MediaRecorder
    /**
     * Lateinit. The voice_edit handler touches it inside a try, so tapping it before any playback
     * throws, the exception is caught, and recording still starts.
     */
    lateinit var mediaPlayer: MediaPlayer

    @Inject
    lateinit var preferences: SharedPreferences

    private var presenter: UserPresenter? = null
    private var mentionsAutocomplete: Autocomplete<User>? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    lateinit var locationCallback: LocationCallback

    var isCompressed: Boolean = false

    lateinit var progressDialog: MaterialDialog

    /**
     * Set on Post to "V" when the path contains "mp4" and "I" otherwise, then passed to the
     * upload.
     */
    var a_type: String = ""
    private lateinit var locationLookup: LocationLookup
    var timer: CountDownTimer? = null

    /**
     * Starts with an empty path. Saving a recording stores soundFile here, and typing a caption
     * clears it on Post. An empty path means no audio file goes with the upload.
     */
    private var voiceCaptionHolder: XVoiceResult? = XVoiceResult("")

    /**
     * Forwards each mention query to the view model. A null result never reaches the callback, so
     * the suggestion list is simply not updated.
     */
    private val usersQuery by lazy {
        object : UserPresenter.UsersQuery {
            override fun queryUsers(queryContent: String, callback: (List<User>) -> Unit) {
                mViewModel.queryMentionPeople(queryContent) {
                    if (it != null) {
                        callback(it)
                    }
                }
            }
        }
    }

    /**
     * All setup runs in one try. An exception at any step skips every later step, including the
     * listeners for Post, back and the voice buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // MediaResizer needs this application setup before invokeCompressNew, which this
            // method calls further down, runs MediaResizer.process.
            context?.let { MediaResizerGlobal.initializeApplication(it) }
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            locationLookup = LocationLookup(requireActivity())
            locationLookup.lookup(1) {
                // The addresses come later; a screen left or rotated by then has no view to fill.
                if (this@UploadStoriesFragment.view == null) return@lookup
                // Only the first address counts. If its locality is blank, the suggestion is
                // hidden even when a later address has one.
                val title = it.firstOrNull()
                if (title != null && title.locality?.isNotBlank() == true) {
                    requireView().findViewById<TextView>(R.id.location_suggestion).text = title.locality
                    requireView().findViewById<EditText>(R.id.location_edit).setText(title.locality)
                } else {
                    requireView().findViewById<TextView>(R.id.location_suggestion).visibility = View.GONE
                }
            }
            // Seeds lat/long synchronously from the device's cached fixes before the user can tap
            // Post.
            context?.let { getLastKnownLocation(it) }
            edit = view.findViewById<View>(com.dalnebex.litt.R.id.image_caption) as EditText
            videoplayer = view.findViewById<View>(R.id.videoplayer) as CustomVideoPlayer
            btn_playVideo = view.findViewById<View>(com.dalnebex.litt.R.id.btn_playVideo) as ImageView
            btn_trimVideo = view.findViewById<View>(R.id.btn_trimVideo) as ImageView
            requireView().findViewById<TextView>(R.id.nav_done).text = getString(R.string.post)
            requireView().findViewById<TextView>(R.id.nav_title).visible()
            // Indeterminate and not cancelable. Only UploadUiResolver dismisses it.
            progressDialog = MaterialDialog.Builder(this.requireActivity())
                    .content(R.string.please_wait)
                    .cancelable(false)
                    .progress(true, 0)
                    .build()
            // Each location in a batch overwrites lat/long in turn, so the last entry of the list
            // is the one kept.
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationList: LocationResult?) {
                    if (locationList != null) {
                        for (it in locationList.locations) {
                            Log.d("last_location", "" + it.getLatitude() + " " + it.getLongitude())
                            lat = it.getLatitude().toString()
                            long = it.getLongitude().toString()
                        }
                    }
                }
            }
            // Copies the suggested locality into the editable field. A blank suggestion is
            // ignored.
            requireView().findViewById<TextView>(R.id.location_suggestion).setOnClickListener {
                if (requireView().findViewById<TextView>(R.id.location_suggestion).text.isNullOrBlank()) {
                    return@setOnClickListener
                }
                requireView().findViewById<EditText>(R.id.location_edit).setText(requireView().findViewById<TextView>(R.id.location_suggestion).text)
            }
            // Only a path ending exactly in ".mp4" takes the video branch. A name ending ".MP4" is
            // loaded by Glide as an image.
            if (bitmapUri.endsWith(".mp4")) {
                val mInputUri = bitmapUri.replace(" ", "%20")
                val file = File(URI(mInputUri).path)
                videoplayer!!.visible()
                requireView().findViewById<SquareImageView>(R.id.image_view).gone()
                if (!mInputUri.startsWith("file")) {
                    Uri.fromFile(File(mInputUri)).toString()
                }
                val videoPath = file.toString()
                // Resizing starts before the player is built. The player shows the original file,
                // and bitmapUri switches to the resized file only when the resize callback fires.
                invokeCompressNew(videoPath)
                try {
                    // A player that is already built only has its source swapped. Otherwise it is
                    // built once with autoplay and then paused right away, so playback waits for
                    // the play button.
                    if (!videoplayer!!.isAlreadyBuild) {
                        videoplayer!!.setMediaUrl(videoPath, videoCoverImageUri)
                                .enableSquareVideo(true)
                                .enableAutoMute(false)
                                .enableAutoPlay(true)
                                .hideControllers(true)
                                .setOnPlaybackListener(object : CustomVideoPlayer.PlaybackListener {
                                    override fun onPauseEvent() {
                                        Log.d("Video Player", "video pause")
                                        btn_playVideo.visible()
                                    }

                                    override fun onPlayEvent() {
                                        Log.d("Video Player", "video play")

                                    }

                                    override fun onCompleted() {
                                        // Playback is Completed
                                        Log.d("Video Player", "video complete")
                                        btn_playVideo.visible()
                                    }
                                })
                                .build()
                        videoplayer!!.pause()
                    } else {
                        videoplayer!!.pause()
                        videoplayer!!.changeMediaSource(videoPath, "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Play hides both the play and trim buttons. The pause and completion events show
                // only the play button again, so trim stays hidden after the first playback.
                btn_playVideo.setOnClickListener {
                    try {
                        btn_playVideo.gone()
                        btn_trimVideo.gone()
                        videoplayer!!.play()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                btn_trimVideo.setOnClickListener {
                    trimVideo()
                }
            } else {
                // Clearing the bitmap first avoids showing a previous image while Glide loads.
                // Skipping the disk cache makes each load read the current file.
                videoplayer!!.gone()
                requireView().findViewById<SquareImageView>(R.id.image_view).visible()
                requireView().findViewById<SquareImageView>(R.id.image_view).setImageBitmap(null)
                GlideApp.with(this)
                        .asBitmap()
                        .load(bitmapUri)
                        .error(R.drawable.img_placeholder)
                        .placeholder(R.drawable.img_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(requireView().findViewById<SquareImageView>(R.id.image_view))
            }

            // Post flow: count mentions, show the wait dialog, then either publish an existing
            // result or upload the media.
            requireView().findViewById<TextView>(R.id.nav_done).setOnClickListener {
                // Counts "@" by how much the text shrinks without them. "hi @a @b" has length 8
                // and 6 without "@", giving 2, which passes. A sixth "@" is rejected.
                if (edit?.text.toString().let { it.length - it.replace("@", "").length <= 5 }) {
                    // A typed caption clears the voice path, so a text caption and a voice caption
                    // are never sent together.
                    if (edit?.text.toString() != "") {
                        voiceCaptionHolder?.voiceCaptionPath = ""
                    }
                    progress = ProgressDialog(context)
                    progress.setMessage("please wait...")
                    progress.setCancelable(false)
                    progress.show()

                    voiceCaptionHolder?.voiceCaptionPath!!.length
                    // Only the placeholder id "holder" leads to an upload. A null brag_picture
                    // gives a null id, which differs from "holder", so it goes to publishBrag,
                    // which then shows "Image can't be null".
                    if (brag_picture?.public_id != "holder") {
                        publishBrag()
                    } else {
                        var thumbnail: File? = null
                        // The cover image is sent as the thumbnail only when one was passed in the
                        // arguments.
                        if (videoCoverImageUri != null) {
                            thumbnail = File(videoCoverImageUri)
                        }
                        if (bitmapUri.contains("mp4")) {
                            a_type = "V"
                        } else {
                            a_type = "I"
                        }
                        if (bitmapUri.startsWith("file")) {
                            // soundFile is sent only with a non-empty voice path. That path is set
                            // only in stopAudioCaptionRecord, after soundFile has been assigned,
                            // so the lateinit is initialized here.
                            if (voiceCaptionHolder!!.voiceCaptionPath!!.isNotEmpty() == true) {
                                LittTransferUtil.uploadtos3MStories(activity, (Uri.parse(bitmapUri)).path?.let { File(it) }!!, thumbnail, a_type, brag_picture, this@UploadStoriesFragment, soundFile, voiceCaptionHolder)
                            } else {
                                LittTransferUtil.uploadtos3MStories(activity, (Uri.parse(bitmapUri)).path?.let { File(it) }!!, thumbnail, a_type, brag_picture, this@UploadStoriesFragment, null, voiceCaptionHolder)
                            }
                        } else {
                            if (voiceCaptionHolder!!.voiceCaptionPath!!.isNotEmpty() == true) {
                                LittTransferUtil.uploadtos3MStories(activity, (Uri.parse(bitmapUri)).path?.let { File(it) }!!, thumbnail, a_type, brag_picture, this@UploadStoriesFragment, soundFile, voiceCaptionHolder)
                            } else {
                                // Only this branch catches an upload failure. It closes the wait
                                // dialog on the UI thread and shows the optimisation-failed toast.
                                try {
                                    LittTransferUtil.uploadtos3MStories(activity, (Uri.parse(bitmapUri)).path?.let { File(it) }!!, thumbnail, a_type, brag_picture, this@UploadStoriesFragment, null, voiceCaptionHolder)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ThreadUtils.runOnUiThread(Runnable {
                                        if (progress.isShowing) {
                                            progress.dismiss()
                                        }
                                        Toast.makeText(context, resources.getString(R.string.video_optimisation_failed),
                                                Toast.LENGTH_SHORT).show()
                                    })
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(context, "Can't mention more than 5 people", Toast.LENGTH_SHORT).show()
                }
            }

            requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {

                if (backButtonActionOverride != null) {
                    backButtonActionOverride.invoke()
                } else {
                    didClickBackButton?.invoke()
                    // Without an override, back goes to CameraActivity, finishes this activity,
                    // and clears the global trimmed flag.
                    val intent = Intent(activity, CameraActivity::class.java)
                    startActivity(intent)
                    activity!!.finish()
                    ImageUtils.isTrimmed = false
                }
            }

            // Recording is offered only while the caption text is empty, which keeps text and
            // voice captions exclusive. The keyboard is then hidden and kept hidden.
            requireView().findViewById<ImageView>(R.id.btn_mic).setOnClickListener {
                if (requireView().findViewById<TextInputEditText>(R.id.image_caption).text.toString() == "") {
                    startAudioCaptionRecord()
                    FileUtils.hideKeyboard(activity)
                    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
            }

            requireView().findViewById<Button>(R.id.voice_play).setOnClickListener {
                startAudioPlay()
            }

            // Stops any playback and replaces the player before re-recording, so an old take is
            // not playing while the new one records.
            requireView().findViewById<Button>(R.id.voice_edit).setOnClickListener {
                try {
                    if(mediaPlayer != null && mediaPlayer.isPlaying) {
                        mediaPlayer.stop()
                    }
                    mediaPlayer.release()
                    mediaPlayer = MediaPlayer()
                } catch(e: Exception) {
                    e.printStackTrace()
                    println("I can't believe you get here !")
                }
                startAudioCaptionRecord()
            }
            // The caption is primed with text, then the mention autocomplete is attached using the
            // observed value and usersQuery. The presenter and autocomplete are kept in fields.
            // Finally the text is reset to a lone "@" with the cursor at its end.
            mViewModel.user.observe(this, Observer {
                edit!!.setText("@a")
                edit!!.setSelection(edit!!.text.length)
                edit!!.requestFocus()
                edit!!.isActivated = true
                edit!!.isPressed = true
                if (edit != null) {
                    val presenter = setupMentionsAutocomplete(it, edit!!, usersQuery)
                    if (presenter != null) {
                        this@UploadStoriesFragment.presenter = presenter.first
                        this@UploadStoriesFragment.mentionsAutocomplete = presenter.second
                    }
                    edit!!.performClick()
                    edit!!.setText("@")
                    edit!!.setSelection(edit!!.text.length)
                    edit!!.requestFocus()
                }
            })
            // Requests the following list for the stored username, or for "" when none is saved.
            mViewModel.getUserList(FollowersData(preferences.getString("username",""),"user-following"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getActionBarTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_stories
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the fragment leaves the foreground, including while the trim
        // screen is open.
        videoplayer!!.stop()
    }

    fun backToDashBoard() {
        activity?.onBackPressed()
    }

    var brag_picture: CloudinaryResult? = CloudinaryResult("0", "holder", "", "0", "0", "", "")

    /**
     * Builds the story payload from the caption, location text, brag_picture and coordinates,
     * sends it, and then leaves the screen on a timer.
     */
    fun publishBrag() {
        try {
            val shareLocation = requireView().findViewById<SwitchCompat>(R.id.scShareLocation).isChecked
            // Turning the switch off clears the shared coordinates, not just this payload, until
            // another location source writes them again.
            if (!shareLocation) {
                lat = null
                long = null
            }
            if (brag_picture != null) {
                if (edit!!.text.toString().isEmpty()) {
                    val audioPath: String = LittTransferUtil.audioPath
                }
                // Trimmed and escaped. A null caption field gives "".
                val title = edit?.text?.trim()?.escapeUnicode() ?: ""
                val location = requireView().findViewById<EditText>(R.id.location_edit).text?.trim()?.escapeUnicode() ?: ""
                val brag = brag_picture!!
                // The format decides is_video. The placeholder's empty format gives "no", and any
                // format containing "mp4" gives "yes". A null format throws and is caught below.
                val is_video = if (brag.format!!.contains("mp4")) "yes" else "no"
                val is_brag = true
                val lat = this.lat
                val long = this.long
                publishBragData = PublishStoryData(title, location, brag, is_video, is_brag, lat, long)
                Log.d("brag_up", publishBragData.is_video())
                Log.d("publish_brag", "bragdata " + publishBragData.toString())
                mViewModel.publishStory(publishBragData)
                val context = context
                val intent = Intent(context, StoriesActivity::class.java)
                intent.putExtra("REQUEST_FEED_REFRESH", true)
                // After 500 ms the wait dialog closes, every activity in the task finishes, and
                // StoriesActivity opens with a refresh flag. This timing does not wait for the
                // publish result.
                Handler().postDelayed({
                    progress.dismiss()
                    activity!!.finishAffinity()
                    startActivity(intent)
                }, 500)
                ImageUtils.isTrimmed = false
            } else {
                Toast.makeText(context, "Image can't be null", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startAudioPlay() {
        // The previous player is released and a new one is created on every tap. If nothing was
        // recorded yet, the failures from soundFile are caught and nothing plays.
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(soundFile.path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Assigned only when a take is saved or the 20-second timer runs out. A cancelled take never
     * sets it.
     */
    lateinit var soundFile: File


    /**
     * Starts a fresh MediaRecorder into a new temporary ".mp4" file. Source, format, encoder and
     * output file are set before prepare and start, the order MediaRecorder requires.
     */
    private fun startAudioCaptionRecord() {
        recorder = MediaRecorder()
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

        val takeFile = CameraUtil.makeTempFile(activity!!, FilePaths.WHATJELLY, "AUDIO_", ".mp4")
        recorder.setOutputFile(takeFile.absolutePath)

        try {
            recorder.prepare()
        } catch (e: IOException) {
        }
        requireView().findViewById<RelativeLayout>(R.id.layoutAudioRecord).visible()

        recorder.start()
        // Limits a take to 20 seconds with one-second ticks. The display rounds up, so a tick at
        // 19999 ms shows 20.
        timer = object : CountDownTimer(20000, 1000) {
            override fun onFinish() {
                timer = null
                // Reaching the limit saves the take just like the save button, but without
                // changing the caption hint.
                soundFile = takeFile
                stopAudioCaptionRecord()
            }

            override fun onTick(millisUntilFinished: Long) {
                val secondLeft = (millisUntilFinished / 1000) + 1
                requireView().findViewById<TextView>(R.id.timerAudio).text = "" + secondLeft
            }
        }.start()
        requireView().findViewById<Button>(R.id.save_button).setOnClickListener {
            // The timer is cancelled before stopping so onFinish cannot stop and release the
            // recorder a second time.
            timer?.cancel()
            timer = null
            soundFile = takeFile
            stopAudioCaptionRecord()
            if (edit != null) {
                edit!!.hint = getString(R.string.voice_caption_added_hint)
            }
        }

        // Cancel stops and releases the recorder and leaves voiceCaptionPath unchanged, so this
        // take is not attached.
        requireView().findViewById<Button>(R.id.cancel_button).setOnClickListener {
            recorder.stop()
            recorder.release()
            timer?.cancel()
            timer = null
            requireView().findViewById<RelativeLayout>(R.id.layoutAudioRecord).gone()
        }
    }

    private var locationString: String = ""

    @SuppressLint("MissingPermission")
    private fun getLocation(callback: (Location?) -> Unit) {
        try {
            val task = fusedLocationClient?.lastLocation ?: kotlin.run {
                callback(null)
                return
            }
            task.addOnSuccessListener(object : OnSuccessListener<Location> {
                override fun onSuccess(location: Location?) {
                    try {
                        lat = location!!.latitude.toString()
                        long = location.longitude.toString()
                        callback(location)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
            task.addOnFailureListener(object : OnFailureListener {
                override fun onFailure(exception: Exception) {
                    callback(null)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Coordinates are kept as decimal strings and written by the last-known lookup, the location
     * callback and getLocation. publishBrag clears them when sharing is off.
     */
    var lat: String? = null
    var long: String? = null
    /**
     * Callers must assign soundFile first. The recorder is released, the panel hidden, play and
     * re-record shown, and the file path stored as the voice caption.
     */
    fun stopAudioCaptionRecord() {
        recorder.stop()
        recorder.release()
        requireView().findViewById<RelativeLayout>(R.id.layoutAudioRecord).gone()
        requireView().findViewById<Button>(R.id.voice_play).visible()
        requireView().findViewById<Button>(R.id.voice_edit).visible()
        voiceCaptionHolder!!.voiceCaptionPath = soundFile.toString()

    }

    /**
     * A non-null timer means a take is still recording, so only then is the recorder stopped.
     * After save, cancel or timeout the timer is null and the recorder is left alone.
     */
    override fun onDestroyView() {
        if (videoplayer != null) {
            videoplayer!!.stop()
            videoplayer!!.releasePlayer()
        }
        timer?.let {
            it.cancel()
            timer = null
            recorder.stop()
            recorder.release()
        }
        super.onDestroyView()
    }

    /**
     * Request code 11 is the one onActivityResult checks. After compression the path sent is the
     * resized file.
     */
    fun trimVideo() {

        val intent = Intent(activity, TrimVideoActivity::class.java)
        intent.putExtra(CAMERA_DATA, bitmapUri)
        startActivityForResult(intent, 11)
    }

    /**
     * Resamples a video to 540 pixels wide into a sibling file. For example, "/a/b.mp4" becomes
     * "/a/b_resampled.mp4"; every ".mp4" in the string is removed first.
     */
    fun invokeCompress(mInputUri: String) {
        val currentTimeStamp = mInputUri.replace(".mp4", "")
        var mOutputUri = String.format(Locale.US, "%s_resampled.mp4", currentTimeStamp)
        var outputUri = Uri.parse(mOutputUri)

        var task = ResampleInBackgroundTask()
        val retriever = MediaMetadataRetriever()
        //Get original video resolution
        val getOriginalVideoWH = try {
            retriever.setDataSource(mInputUri)
            retriever.frameAtTime
        } finally {
            retriever.release()
        }
        val originalVideoWidth = getOriginalVideoWH!!.width
        val getOriginalVideoHeight = getOriginalVideoWH.height
        //the target width is 540, the height keeps the original aspect ratio
        val desirableResolution = 540
        val newWidthValue = desirableResolution
        // Height keeps the frame's aspect ratio with integer division. A 1920x1080 frame gives
        // 1080*540/1920 = 303.
        val newHeightValue = getOriginalVideoHeight * desirableResolution / originalVideoWidth
        NumberUtils.min(700000 * newHeightValue / 540, 1100000)
        // Sets 1.5 Mbit/s, 30 fps and a one-second key-frame interval directly on the task fields
        // before it runs.
        task.mOutputBitRate = 1500000
        task.mOutputFrameRate = 30
        task.mOutputIFrameInterval = 1
        task.mOutputResolution = ResolutionAlone(newWidthValue, newHeightValue)
        task.execute(Uri.parse(mInputUri), outputUri)
    }

    /**
     * Writes a resized copy under the public Pictures/MediaResizer folder, named by the current
     * millisecond time. It uses the AS480 resolution preset, 1,000,000 bit/s video and 128,000
     * bit/s audio.
     */
    fun invokeCompressNew(mInputUri: String) {


        val file2: File = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + String.format("MediaResizer/")).toFile()
    file2.mkdirs()
    var file = File(file2, "${System.currentTimeMillis()}.mp4")

        progress = ProgressDialog(context)
        progress.setMessage("Loading...")
        progress.setCancelable(false)
        progress.show()
        val videoResizeOption = VideoResizeOption.Builder()
            .setVideoResolutionType(VideoResolutionType.AS480)
            .setVideoBitrate(1000000)
            .setAudioBitrate(128000)
            .setAudioChannel(-1)
            .build()

        // The callback closes the Loading dialog and stores the output path in bitmapUri, so a
        // later Post or trim uses the resized file.
        val resizeOption = ResizeOption.Builder()
            .setMediaType(MediaType.VIDEO)
            .setVideoResizeOption(videoResizeOption)
            .setTargetPath(mInputUri)
            .setOutputPath(file.absolutePath)
            .setCallback { isSuccess, fileOut ->
                progress.dismiss()
                bitmapUri = fileOut.toString()
                var intent = Intent()

            }
            .build()

        MediaResizer.process(resizeOption)


    }

    /**
     * Handles only the trim screen's result, code 11. Any result other than OK leaves the current
     * file and player untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                bitmapUri = ""
                videoplayer = null
                videoplayer = CustomVideoPlayer(this@UploadStoriesFragment.context)
                if (data != null) {
                    // The trimmed path extra must be present, or this throws. A new fragment built
                    // for that path replaces this one in the same container.
                    bitmapUri = data.getStringExtra(PrefConstants.PREF_VID_TRIM)!!
                    replaceFragment(UploadStoriesFragment(bitmapUri), id,
                        "Upload Fragment", false)
                }

                if (bitmapUri.endsWith(".mp4")) {
                    videoplayer!!.visible()
                    requireView().findViewById<SquareImageView>(R.id.image_view).gone()

                    if (!bitmapUri.startsWith("file")) {
                        bitmapUri = Uri.fromFile(File(bitmapUri)).toString()
                    }
                    if (!videoplayer!!.isAlreadyBuild) {
                        videoplayer!!.setMediaUrl(bitmapUri, null)
                                .enableSquareVideo(true)
                                .enableAutoMute(false)
                                .enableAutoPlay(true)
                                .hideControllers(true)
                                .setOnPlaybackListener(object : CustomVideoPlayer.PlaybackListener {
                                    override fun onPauseEvent() {
                                        Log.d("Video Player", "video pause")
                                        btn_playVideo.visible()

                                    }

                                    override fun onPlayEvent() {
                                        Log.d("Video Player", "video play")

                                    }

                                    override fun onCompleted() {
                                        // Playback is Completed
                                        Log.d("Video Player", "video complete")
                                        btn_playVideo.visible()
                                    }
                                })
                                .build()
                        videoplayer!!.pause()
                    } else {
                        videoplayer!!.pause()
                        videoplayer!!.changeMediaSource(bitmapUri, "")
                    }
                    btn_playVideo.setOnClickListener {
                        try {
                            btn_playVideo.gone()
                            btn_trimVideo.gone()
                            videoplayer!!.play()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    btn_trimVideo.setOnClickListener {
                        trimVideo()
                    }
                }
                // Only a trimmed clip is compressed; a cancelled trim keeps the compressed file.
                invokeCompressNew(bitmapUri)
            }

        }
    }

    /**
     * Resamples input uri[0] into output uri[1] off the main thread. Post stays disabled until
     * onPostExecute accepts the result.
     */
    inner class ResampleInBackgroundTask : AsyncTask<Uri, Void, Uri>() {
        internal var mOutputResolution: ResolutionAlone = ResolutionAlone.RESOLUTION_720P
        internal var mOutputBitRate = 11000
        internal var mOutputFrameRate = 30
        internal var mOutputIFrameInterval = 1
        fun setmOutputResolution(outputResolution: ResolutionAlone) {
            mOutputResolution = outputResolution
        }

        fun setmOutputBitRate(outputBitRate: Int) {
        }

        fun setmOutputFrameRate(outputFrameRate: Int) {
        }

        fun setmOutputIFrameInterval(outputIFrameInterval: Int) {
        }

        override fun onPreExecute() {
            super.onPreExecute()
            requireView().findViewById<TextView>(R.id.nav_done).setEnabled(false)
        }

        /**
         * With fewer than two uris it returns null. Otherwise it returns the output uri even if
         * the resampler threw, because that error is only logged.
         */
        public override fun doInBackground(vararg uri: Uri): Uri? {
            if (uri.size < 2) {
                return null
            }
            val inputUri = uri[0]
            val outputUri = uri[1]

            var resamplerAlone = VideoResamplerAlone()
            resamplerAlone.addSamplerClip(SamplerClipAlone(inputUri))
            resamplerAlone.setOutput(outputUri)
            resamplerAlone.setOutputResolution(mOutputResolution.width, mOutputResolution.height)

            try {
                resamplerAlone.start()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return outputUri
        }

        override fun onPostExecute(outputUri: Uri) {
            try {
                val intent = Intent()
                intent.setAction(Intent.ACTION_VIEW)
                val uri = URI(outputUri.toString())
                val file = File(uri.getPath())
                val metaRetriver = MediaMetadataRetriever()
                try {
                    metaRetriver.setDataSource(outputUri.path)
                    val width = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                    var mWidth = width.toInt()
                    val height = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                    var mHeight = height.toInt()
                } finally {
                    metaRetriver.release()
                }
                // bitmapUri switches to the output only when its width and height metadata could
                // be read.
                bitmapUri = outputUri.toString()
                intent.setDataAndType(outputUri, "video/mp4")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var getCompressedFileLength = 0
            try {
                getCompressedFileLength = File(outputUri.path).length().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // An output over 500 bytes counts as done and re-enables Post. A smaller one runs
            // invokeCompress again on bitmapUri. If that already names "x_resampled.mp4", the next
            // output is "x_resampled_resampled.mp4".
            if (getCompressedFileLength > 500
            ) {
                isCompressed = true
                requireView().findViewById<TextView>(R.id.nav_done).setEnabled(true)
            } else {
                isCompressed = true
                invokeCompress(bitmapUri)
            }
        }
    }

    /**
     * Checks enabled providers from the end of the list backward and keeps the first cached fix
     * found. For providers [a, b, c], c is tried first. A provider that throws SecurityException
     * is skipped.
     */
    fun getLastKnownLocation(context: Context) {
        val mLocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = mLocationManager.getProviders(true)
        var bestLocation: Location? = null
        for (i in providers.size - 1 downTo 0) {
            try {
                bestLocation = mLocationManager.getLastKnownLocation(providers[i])
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
            if (bestLocation != null)
                break
        }

        val gpsCoordinates = DoubleArray(2)
        if (bestLocation != null) {

            lat = bestLocation.latitude.toString()
            long = bestLocation.longitude.toString()
            Log.e("gpsLat", gpsCoordinates[0].toString())
            Log.e("gpsLong", gpsCoordinates[1].toString())
        }
    }

    /**
     * Ends the publish flow. An error closes progressDialog and toasts the message. Success also
     * clears the trimmed flag, opens HomeActivity with a refresh flag, and finishes every activity
     * in the task.
     */
    inner class UploadUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            progressDialog.dismiss()
            Toast.makeText(this@UploadStoriesFragment.context, message, Toast.LENGTH_SHORT).show()
        }

        override fun showSuccess(message: String?) {
            progressDialog.dismiss()
            ImageUtils.isTrimmed = false
            val intent = Intent(this@UploadStoriesFragment.context, HomeActivity::class.java)
            intent.putExtra("REQUEST_FEED_REFRESH", true)
            this@UploadStoriesFragment.startActivity(intent)
            this@UploadStoriesFragment.activity!!.finishAffinity()
            Log.d("success_publish", message)
        }
    }
}
