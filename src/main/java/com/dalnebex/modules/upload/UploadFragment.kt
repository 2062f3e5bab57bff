/*
 * Lets the user review a captured photo or video before posting it, add a text or voice caption,
 * tag people with @ mentions and set a location. A video is resized in the background with
 * MediaResizer, and bitmapUri is switched to the resized output when the resizer calls back.
 * Trimming happens in a separate activity; its result is shown and resized the same way. Posting
 * first uploads the media, plus any recorded voice file, through the S3 transfer helper while
 * brag_picture still holds its placeholder; otherwise it builds a PublishBragData for the view
 * model. The repository reports the outcome to UploadUiResolver, while LocationLookup supplies the
 * location suggestion and the view model's followed users feed the mention popup.
 */
package com.dalnebex.modules.upload

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.Spannable
import android.text.style.StyleSpan
import android.widget.EditText
import com.dalnebex.models.entities.User
import com.dalnebex.modules.mentions_tag.Autocomplete
import com.dalnebex.modules.mentions_tag.AutocompleteCallback
import com.dalnebex.modules.mentions_tag.CharPolicy
import com.dalnebex.modules.mentions_tag.UserPresenter
import timber.log.Timber
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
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
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.material.textfield.TextInputEditText
import com.dalnebex.R
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.GlideApp
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.inject
import com.dalnebex.core.utils.replaceFragment
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.CloudinaryResult
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.PublishBragData
import com.dalnebex.models.entities.XVoiceResult
import com.dalnebex.modules.S3Transfer.LittTransferUtil
import com.dalnebex.modules.camera.CameraActivity
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.TrimVideoActivity
import com.dalnebex.modules.materialcamera.util.CameraUtil
import com.dalnebex.utils.CustomVideoPlayer
import com.dalnebex.utils.FilePaths
import com.dalnebex.utils.FileUtils
import com.dalnebex.utils.ImageUtils
import com.dalnebex.utils.escapeUnicode
import com.dalnebex.videocompress.ResolutionAlone
import com.dalnebex.videocompress.SamplerClipAlone
import com.dalnebex.videocompress.VideoResamplerAlone

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_upload.view.*

import org.apache.commons.lang3.math.NumberUtils

import pyxis.uzuki.live.mediaresizer.MediaResizer
import pyxis.uzuki.live.mediaresizer.MediaResizerGlobal
import pyxis.uzuki.live.mediaresizer.data.ResizeOption
import pyxis.uzuki.live.mediaresizer.data.VideoResizeOption
import pyxis.uzuki.live.mediaresizer.model.MediaType
import pyxis.uzuki.live.mediaresizer.model.VideoResolutionType
import pyxis.uzuki.live.richutilskt.utils.RichUtils

/**
 * Attaches an @-triggered suggestion popup to editText, with followers handed to the presenter and
 * usersQuery given to it for searches. Returns the presenter and the popup so the caller can keep
 * both. Any exception while building is logged and turns into null, which leaves the field without
 * suggestions.
 */
fun setupMentionsAutocomplete(
    followers: List<User>,
    editText: EditText,
    usersQuery: UserPresenter.UsersQuery?
): Pair<UserPresenter, Autocomplete<User>>? {
  return try {
    val backgroundDrawable = ColorDrawable(android.graphics.Color.WHITE)
    val charPolicy = CharPolicy('@')
    val autocompletePresenter = UserPresenter(editText.context, usersQuery)
    val callback = object : AutocompleteCallback<User> {
      override fun onPopupItemClicked(
          editable: Editable,
          item: User
      ): Boolean {
        // The two values are used as the start and end of the text a click replaces; a null range
        // means there is nothing to replace, and the click reports false.
        val range = CharPolicy.getQueryRange(editable)

        if (range != null) {
          val start = range[0]
          val end = range[1]

          // A user with no username inserts nothing, so the bold span then covers zero characters.
          // Example: for range 3 to 6 and username "john", those three characters become "john"
          // and bold covers 3 to 7.
          val textSpan = item.username ?: ""
          editable.replace(start, end, textSpan)
          // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right after the inserted name from turning
          // bold as well.
          editable.setSpan(StyleSpan(Typeface.BOLD), start, start + textSpan.length,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

          return true
        }
        return false
      }

      override fun onPopupVisibilityChanged(shown: Boolean) {

      }
    }
    // The followers are handed to the presenter under an empty query before the popup is built.
    autocompletePresenter.insertUsers("", followers)
    val autocomplete = Autocomplete.on<User>(editText)
        .with(6f)
        .with(backgroundDrawable)
        .with(charPolicy)
        .with(autocompletePresenter)
        .with(callback)
        .build()
    Pair(autocompletePresenter, autocomplete)
  } catch (e: Exception) {
    Timber.e(e)
    null
  }

}

/**
 * When backButtonActionOverride is set, it replaces the default return to the camera screen
 * entirely.
 */
class UploadFragment(
    private val backButtonActionOverride: (() -> Unit)? = null
) : SimpleFragment<UploadViewModel>() {
    // The paths travel in the arguments, so the system can create the fragment again after a
    // rotation or a restored process; the back override, a function, is then left unset.
    constructor(bitmapUri: String, videoCoverImageUri: String? = null, backButtonActionOverride: (() -> Unit)? = null) : this(backButtonActionOverride) {
        arguments = Bundle().apply { putString("bitmapUri", bitmapUri); putString("videoCoverImageUri", videoCoverImageUri) }
    }
    /**
     * Reading or writing it needs the arguments bundle that the path constructor creates; without
     * that bundle requireArguments throws, and a missing key fails on !!. Writes go into the same
     * bundle, so the resized or trimmed path is what a recreated fragment reads.
     */
    var bitmapUri: String
        get() = requireArguments().getString("bitmapUri")!!
        set(value) = requireArguments().putString("bitmapUri", value)
    /**
     * Null when only a media path was given; otherwise it is the poster for the video player and
     * is uploaded as the cover file.
     */
    private val videoCoverImageUri: String? get() = requireArguments().getString("videoCoverImageUri")

    @Inject
    lateinit var preferences: SharedPreferences
    /**
     * Intent extra key under which trimVideo passes the current path to the trim activity.
     */
    val CAMERA_DATA = "Camera_file"
    private var videoplayer : CustomVideoPlayer? = null
    lateinit var progressDia : ProgressDialog
    var currentMedia = ""
    /**
     * Set to "V" or "I" from the path just before an upload and passed along with it.
     */
    var a_type = ""
    /**
     * Runs before the default back handling, only when no override was given.
     */
    var didClickBackButton: (() -> Unit)? = null
    private lateinit var locationLookup: LocationLookup
    var edit: EditText? = null
    private var mentionsAutocomplete: Autocomplete<User>? = null
    private var locationString = ""
    var isCompressed = false
    /**
     * Built in onViewCreated and dismissed by UploadUiResolver, so it has to exist before any
     * publish result arrives.
     */
    lateinit var progressDialog: MaterialDialog
    /**
     * Shared by the post flow and the resize step; each assignment creates a new dialog, and later
     * dismiss calls reach only the newest one.
     */
    lateinit var progress: ProgressDialog
    /**
     * A public_id of "holder" means nothing has been uploaded yet; the post button uploads while
     * it stays "holder" and publishes directly once it holds anything else.
     */
    var brag_picture: CloudinaryResult? = CloudinaryResult("0", "holder", "", "0", "0", "", "")
    /**
     * voiceCaptionPath starts empty and is set to the recorded file by stopAudioCaptionRecord. A
     * non-empty path makes the upload include soundFile, and a typed caption clears it at post
     * time.
     */
    var voiceCaptionHolder: XVoiceResult? = XVoiceResult("")
    lateinit var publishBragData: PublishBragData
    lateinit var locationCallback: LocationCallback
    private lateinit var btn_playVideo : ImageView
    private lateinit var btn_trimVideo : ImageView
    private var audioRecorded: Boolean = false
    /**
     * Assigned only when a recording is saved or runs out of time; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var soundFile: File
    /**
     * Non-null only while a recording is running; onDestroyView uses this to decide whether the
     * recorder still has to be stopped.
     */
    var timer: CountDownTimer? = null
    lateinit var recorder: MediaRecorder
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Kept together with mentionsAutocomplete from the latest user-list update.
     */
    private var presenter: UserPresenter? = null
    /**
     * Created on first use. A null list from the view model means update is never called for that
     * query.
     */
    private val usersQuery by lazy {
        object : UserPresenter.UsersQuery {
            override fun queryUsers(query: String, update: (List<User>) -> Unit) {
                mViewModel.queryMentionPeople(query) { list ->
                    list?.let {
                        update(list)
                    }
                }
            }
        }
    }

    override fun getViewModel(): UploadViewModel = inject(VIEW_MODEL_FACTORY, this, UploadViewModel::class.java)

    /**
     * UploadUiResolver is the only resolver registered, so every publish success or error goes
     * through it.
     */
    override fun getResolution(): Resolution {
        return DefaultResolution(
            uiResolvers = mutableListOf(
                UploadUiResolver(this)
            )
        )
    }

    override fun getActionBarTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.fragment_upload

    /**
     * Wires every control for the given media and starts the location lookup, the video resize and
     * the follower load. The whole body sits in one try, so an exception at any step skips all
     * wiring after it and only prints a stack trace.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {

            // Initialised before invokeCompressNew, further down, hands work to MediaResizer.
            context?.let { MediaResizerGlobal.initializeApplication(it) }
            // ADJUST_NOTHING stops the layout from resizing or panning when the keyboard opens.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            locationLookup = LocationLookup(requireActivity())
                // Asks for a single address; the view null check comes first because requireView
                // would throw once the view is gone.
                locationLookup.lookup(1) { addresses ->
                    // The addresses come later; a screen left or rotated by then has no view to fill.
                    if (this@UploadFragment.view == null) return@lookup
                    // The safe call returns null for a null locality, and null is not false, so
                    // only a non-blank locality fills the suggestion and the location field; no
                    // address, or a blank locality, hides the suggestion.
                    addresses.firstOrNull()?.let { address ->
                        if (address.locality?.isNullOrBlank() == false) {
                            requireView().location_suggestion.visibility = View.VISIBLE
                            requireView().location_suggestion.text = address.locality
                            requireView().location_edit.setText(address.locality)
                        } else {
                            requireView().location_suggestion.visibility = View.GONE
                        }
                    } ?: run { requireView().location_suggestion.visibility = View.GONE }
                }

            edit = view.findViewById<View>(R.id.image_caption) as EditText
            videoplayer = view.findViewById<View>(R.id.videoplayer) as CustomVideoPlayer
            btn_playVideo = view.findViewById<View>(R.id.btn_playVideo) as ImageView
            btn_trimVideo = view.findViewById<View>(R.id.btn_trimVideo) as ImageView

            requireView().nav_done.text = getString(R.string.post)
            requireView().nav_title.visible()
            // Indeterminate and not cancelable; it is only closed through UploadUiResolver.
            progressDialog = MaterialDialog.Builder(activity!!)
                    .content(R.string.please_wait)
                    .cancelable(false)
                    .progress(true, 0)
                    .build()

            // Only logs the coordinates of each fix it receives.
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    if (locationResult != null) {
                        for (location in locationResult.locations) {
                            Log.d("last_location", location.latitude.toString() + " " + location.longitude.toString())
                        }
                    }
                }
            }

            // Tapping the suggestion copies its text into the location field; a blank suggestion
            // does nothing.
            val suggestionView = requireView().location_suggestion
            suggestionView.setOnClickListener {
                if (suggestionView.text.isNullOrBlank())
                    return@setOnClickListener

                requireView().location_edit.setText(suggestionView.text)
            }

            // Only a path ending in .mp4 is treated as a video; every other path is loaded into
            // the image view by Glide.
            if (bitmapUri.endsWith(".mp4")) {
                var uri: URI? = null
                // Spaces are escaped because java.net.URI rejects a raw space. Example: "/x/my
                // clip.mp4" becomes "/x/my%20clip.mp4", and uri.path decodes it back to "/x/my
                // clip.mp4".
                var videoUri = bitmapUri.replace(" ", "%20");

                uri = URI(videoUri)
                val videoFile: File = File(uri.path)
                with(videoplayer!!){
                    visible()
                }
                with(requireView().image_view){
                    gone()
                }

                if (!videoUri.startsWith("file")) {
                    videoUri = Uri.fromFile(File(videoUri)).toString()
                }

                // Starts the resize from the decoded file path. It shows a blocking dialog, and
                // bitmapUri is only switched to the output once the resizer calls back.
                invokeCompressNew(videoFile.toString())

                try {
                    // On first use the player is configured, built and paused at once, so playback
                    // waits for the play button. An already built player only pauses and switches
                    // to this file, with an empty cover.
                    if(!videoplayer!!.isAlreadyBuild()) {
                        videoplayer!!.setMediaUrl(videoFile.toString(), videoCoverImageUri)
                                .enableSquareVideo(true)
                                .enableAutoMute(false)
                                .enableAutoPlay(true)
                                .hideControllers(true)
                                .setOnPlaybackListener(object : CustomVideoPlayer.PlaybackListener {
                                    override fun onPauseEvent() {
                                        Log.d("Video Player", "video pause")
                                        // Brings the play button back whenever playback pauses or
                                        // ends, because tapping it hides the button.
                                        btn_playVideo.visible()
                                    }

                                    override fun onPlayEvent() {
                                        Log.d("Video Player", "video play")
                                    }

                                    override fun onCompleted() {
                                        Log.d("Video Player", "video complete")
                                        btn_playVideo.visible()
                                    }
                                }).build()
                        videoplayer!!.pause()
                    }else{
                        videoplayer!!.pause()
                        videoplayer!!.changeMediaSource(videoFile.toString(), "")
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // Both overlay buttons are hidden before playing; the pause and completion
                // listeners only bring back the play button, so trimming stays hidden after the
                // first play.
                btn_playVideo.setOnClickListener {
                    try {
                        btn_playVideo.gone()
                        btn_trimVideo.gone()
                        videoplayer!!.play()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                btn_trimVideo.setOnClickListener {
                    trimVideo()
                }
            } else {

                with(videoplayer!!) {
                    gone()
                }
                with(requireView().image_view) {
                    visible()
                }
                // Clears any earlier bitmap so the old picture is not shown while Glide loads the
                // new one.
                requireView().image_view.setImageBitmap(null)

                GlideApp
                        .with(this)
                        .asBitmap()
                        .load(bitmapUri)
                        .error(R.drawable.img_placeholder)
                        .placeholder(R.drawable.img_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(requireView().image_view)
            }

            // A typed caption wins over a voice caption. Clearing the path makes the upload skip
            // the recorded file, and publishBrag only attaches audio when the text is empty.
            requireView().nav_done.setOnClickListener {
                if (edit?.text.toString() != "") {
                    voiceCaptionHolder?.voiceCaptionPath = ""
                }

                progress = ProgressDialog(context)
                progress.setMessage("please wait...")
                progress.setCancelable(false)
                progress.show()
                // Throws when the voice caption path is missing
                voiceCaptionHolder?.voiceCaptionPath!!.length
                // Any public_id other than "holder" means the media is already stored, so it
                // publishes at once instead of uploading again.
                if (brag_picture?.public_id != "holder") {
                    publishBrag()
                } else {
                    var file: File? = null
                    // When a cover image was given, it is uploaded along with the video.
                    if (videoCoverImageUri != null) {
                        file = File(videoCoverImageUri)
                    }
                    // Uses contains, unlike the endsWith check in onViewCreated, so "mp4" anywhere
                    // in the path, even in a folder name, gives type "V".
                    a_type = when {
                        bitmapUri.contains("mp4") -> {
                            "V"
                        }
                        else -> {
                            "I"
                        }
                    }
                    if (bitmapUri.startsWith("file")) {
                        // soundFile is passed only when a voice path is set, and
                        // stopAudioCaptionRecord sets that path right after soundFile is assigned.
                        if (voiceCaptionHolder!!.voiceCaptionPath!!.length > 0) {
                            LittTransferUtil.uploadtos3M(activity, File(Uri.parse(bitmapUri).path!!), file, a_type, brag_picture, this, soundFile, voiceCaptionHolder)
                        } else {
                            LittTransferUtil.uploadtos3M(activity, File(Uri.parse(bitmapUri).path!!), file, a_type, brag_picture, this, null, voiceCaptionHolder)
                        }
                    } else{
                        if (voiceCaptionHolder!!.voiceCaptionPath!!.length > 0) {
                            LittTransferUtil.uploadtos3M(activity, File(Uri.parse(bitmapUri).path!!), file, a_type, brag_picture, this, soundFile, voiceCaptionHolder)
                        } else {
                            try {
                                LittTransferUtil.uploadtos3M(activity, File(Uri.parse(bitmapUri).path!!), file, a_type, brag_picture, this, null, voiceCaptionHolder)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                // An exception thrown straight from this upload call dismisses the
                                // dialog and shows the optimisation-failed message on the UI
                                // thread.
                                ThreadUtils.runOnUiThread {
                                    if (progress != null && progress.isShowing)
                                        progress!!.dismiss()
                                    Toast.makeText(context, resources.getString(R.string.video_optimisation_failed), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }

            requireView().btn_back.setOnClickListener {
                // Without an override, the callback runs, the camera screen starts, this activity
                // finishes and the trim flag is reset.
                backButtonActionOverride?.invoke() ?: run {
                    didClickBackButton?.invoke()
                    val intent = Intent(activity, CameraActivity::class.java)
                    startActivity(intent)
                    activity!!.finish()
                    ImageUtils.isTrimmed = false
                }
            }

            // Recording is offered only while the text caption is empty, and the keyboard is
            // hidden so it stays away from the recording layout.
            this.view!!.findViewById<ImageView>(R.id.btn_mic).setOnClickListener({
                val caption = this.view!!.findViewById<TextInputEditText>(R.id.image_caption)
                if (caption.text.toString() == "") {
                    startAudioCaptionRecord()
                    FileUtils.hideKeyboard(activity)
                    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
            })

            this.view!!.findViewById<Button>(R.id.voice_play).setOnClickListener({
                startAudioPlay()
            })

            // Re-recording first stops and releases the player so it lets go of the old file.
            // mediaPlayer is lateinit, so before any playback this access throws and the catch
            // takes it.
            this.view!!.findViewById<Button>(R.id.voice_edit).setOnClickListener({
                try {
                    mediaPlayer.apply {
                        if (isPlaying) stop()
                        release()
                        mediaPlayer = MediaPlayer()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    println("I can't believe you get here !")
                }
                startAudioCaptionRecord()
            })

            // Each new list of followed users rebuilds the mention popup on the caption field and
            // replaces the stored presenter and popup.
            mViewModel.user.observe(this, Observer { users ->
                edit?.let {
                    setupMentionsAutocomplete(
                        users,
                        it,
                        usersQuery
                    )?.let { (p, a) ->
                        presenter = p
                        mentionsAutocomplete = a
                    }
                }
            })

            // The stored username, or "" when none is saved, together with "user-following",
            // selects which list ends up in mViewModel.user.
            mViewModel.getUserList(FollowersData(preferences.getString("username", ""), "user-following"))
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        videoplayer!!.stop()
    }

    fun backToDashBoard() {
        activity?.onBackPressed()
    }

    /**
     * Publishes the uploaded media with the trimmed, Unicode-escaped caption and location. An
     * empty caption attaches LittTransferUtil.audioPath as the voice caption, and is_video is
     * "yes" when the uploaded format contains "mp4". It does not wait for the reply: 500 ms after
     * the request it dismisses the dialog, finishes the task's activities and opens the home feed
     * with a refresh flag.
     */
    fun publishBrag() {
        try {
            if (brag_picture != null) {
                   var red = ""
                if(edit!!.text.toString().length==0)
                    red = LittTransferUtil.audioPath
                publishBragData = PublishBragData(edit!!.text?.trim()?.escapeUnicode() ?: "", requireView().location_edit.text?.trim()?.escapeUnicode() ?: "", brag_picture, if (brag_picture?.format!!.contains("mp4")) "yes" else "no", red)

                Log.d("brag_up", publishBragData.is_video())
                Log.d("publish_brag", "bragdata "+publishBragData.toString())

                mViewModel.publishBrag(publishBragData)
                    val intent = Intent(context, HomeActivity::class.java)
                    intent.putExtra("REQUEST_FEED_REFRESH", true)
                    Handler().postDelayed({
                        progress.dismiss()
                        activity!!.finishAffinity()
                        startActivity(intent)
                    },500)
                    ImageUtils.isTrimmed = false
                } else
                Toast.makeText(context, "Image can't be null", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call builds a new player from the start of soundFile, releasing any earlier one. A
     * missing or unreadable file only prints a stack trace and plays nothing.
     */
    private fun startAudioPlay() {
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
        mediaPlayer = MediaPlayer()

        try {
            mediaPlayer.setDataSource(soundFile.getPath())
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
     * Records microphone audio as AAC into a new temporary .mp4, for at most 20 seconds. The
     * setters keep the order MediaRecorder needs: source before output format, encoder and output
     * file after it, and prepare last. Timeout or Save keeps the file as soundFile; Cancel stops
     * without keeping it.
     */
    private fun startAudioCaptionRecord() {
        recorder = MediaRecorder()
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

        val takeFile = CameraUtil.makeTempFile(
            activity!!, FilePaths.WHATJELLY,
            "AUDIO_", ".mp4"
        )

        recorder.setOutputFile(takeFile.getAbsolutePath())

        try {
            recorder.prepare()
        } catch (_: IOException) {
        }
        requireView().layoutAudioRecord.visible()
        recorder.start()

        // Runs for 20,000 ms with one tick per second, while the recorder keeps going until
        // onFinish or a button stops it.
        timer = object : CountDownTimer(20000,1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time up to whole seconds: a tick at 19,995 ms shows 20, and
                // one at 1,500 ms shows 2.
                val v = millisUntilFinished/1000 +1
                this@UploadFragment.view!!.timerAudio.text = ""+v
            }

            // Reaching the limit keeps the recording the same way the Save button does.
            override fun onFinish() {
                timer = null
                soundFile = takeFile
                stopAudioCaptionRecord()
            }
        }.start()
        // Cancels the countdown first so onFinish cannot stop the recorder a second time.
        requireView().save_button.setOnClickListener {
            (timer)?.cancel()
            timer = null
            soundFile = takeFile
            stopAudioCaptionRecord()
            edit?.setHint(getString(R.string.voice_caption_added_hint))
        }

        // Stops without touching soundFile or the voice path, so any earlier recording remains the
        // caption.
        requireView().cancel_button.setOnClickListener {
            recorder.stop()
            recorder.release()
            (timer)?.cancel()
            timer = null
            requireView().layoutAudioRecord.gone()
        }
    }

    /**
     * Finalises the file and makes its path the voice caption. soundFile must already be assigned,
     * and both callers assign it just before.
     */
    fun stopAudioCaptionRecord() {
        recorder.stop()
        recorder.release()
        requireView().layoutAudioRecord.gone()
        requireView().voice_play.visible()
        requireView().voice_edit.visible()
        voiceCaptionHolder!!.voiceCaptionPath = soundFile.toString()
    }

    /**
     * A live timer means a recording is still running, so the recorder is stopped and released
     * along with the player.
     */
    override fun onDestroyView() {
        videoplayer?.stop()
        videoplayer?.releasePlayer()
        timer?.let {
            it.cancel()
            timer = null
            recorder.stop()
            recorder.release()
        }
        super.onDestroyView()
    }

    /**
     * Request code 11 is the one onActivityResult checks before reading the trimmed path back.
     */
    fun trimVideo(){
        val intent = Intent(activity, TrimVideoActivity::class.java)

        intent.putExtra(CAMERA_DATA, bitmapUri)
        startActivityForResult(intent, 11)

    }

    /**
     * Re-encodes the first URI into the second at mOutputResolution, off the main thread; the Post
     * button stays disabled until onPostExecute decides the output is usable.
     */
    inner class ResampleInBackgroundTask : AsyncTask<Uri, Void, Uri>() {

        /**
         * invokeCompress overwrites these fields before calling execute.
         */
        internal var mOutputResolution = ResolutionAlone.RESOLUTION_720P
        internal var mOutputBitRate = 11000
        internal var mOutputFrameRate = 30
        internal var mOutputIFrameInterval = 1

        fun setmOutputResolution(mOutputResolution: ResolutionAlone) {
            this.mOutputResolution = mOutputResolution
        }

        // The following three setters have no effect.
        fun setmOutputBitRate(mOutputBitRate: Int) {
        }

        fun setmOutputFrameRate(mOutputFrameRate: Int) {
        }

        fun setmOutputIFrameInterval(mOutputIFrameInterval: Int) {
        }

        override fun onPreExecute() {
            super.onPreExecute()
            requireView().nav_done.isEnabled = false

        }

        /**
         * Fewer than two URIs give null. Resampler errors are only printed, so the output URI
         * comes back even when no file was written, and onPostExecute judges the result by file
         * size.
         */
        override fun doInBackground(vararg uris: Uri): Uri? {
            if (uris.size < 2) {
                return null
            }

            val inputUri = uris[0]
            val outputUri = uris[1]

            val resampler = VideoResamplerAlone()
            resampler.addSamplerClip(SamplerClipAlone(inputUri))
            resampler.setOutput(outputUri)
            resampler.setOutputResolution(mOutputResolution.width, mOutputResolution.height)

            try {
                resampler.start()
            } catch (err: Throwable) {
                err.printStackTrace()
            }

            return outputUri
        }

        /**
         * Switches bitmapUri to the output only when the output's width and height metadata can be
         * read; otherwise bitmapUri keeps its previous value.
         */
        override fun onPostExecute(outputUri: Uri) {
            var destWidth = 0
            var destHeight = 0
            try {
                val targetIntent = Intent()
                targetIntent.action = Intent.ACTION_VIEW
                val uri = URI(outputUri.toString())
                val videoFile: File = File(uri.path)
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(outputUri.path)
                    val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    destWidth = Integer.valueOf(width!!)
                    destHeight = Integer.valueOf(height!!)
                } finally {
                    retriever.release()
                }
                bitmapUri = outputUri.toString()
                targetIntent.setDataAndType(outputUri, "video/mp4")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            var fileSize = 0

            try {
                fileSize = File(outputUri.path).length().toInt()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Over 500 bytes counts as finished and re-enables Post; anything smaller resamples
            // bitmapUri again. Example: a missing output has length 0, so another pass starts.
            if (fileSize > 500) {
                isCompressed = true
                requireView().nav_done.isEnabled = true
            } else {
                isCompressed = true
                invokeCompress(bitmapUri)
            }
        }
    }

    /**
     * Scales to a width of 540 while keeping the first frame's aspect ratio, and runs the resample
     * task on the result.
     */
    fun invokeCompress(mInputUri: String){

        // Example: "/v/a.mp4" gives "/v/a", and the output becomes "/v/a_resampled.mp4"; replace
        // removes every ".mp4", including one in a folder name.
        val mOutputFile = mInputUri.replace(".mp4", "")
        var mOutputUri = Uri.parse(String.format(Locale.US, "%s_resampled.mp4", mOutputFile))

        val resampleInBackgroundTask = ResampleInBackgroundTask()

        /* Scaling output resolution with keeping its own ratio */
        val retriever = MediaMetadataRetriever()
        val bitmap = try {
            retriever.setDataSource(mInputUri)
            retriever.frameAtTime
        } finally {
            retriever.release()
        }
        val OUTPUT_WIDTH = 540
        // Integer division: a 1920×1080 frame gives 1080 * 540 / 1920 = 303, and a 1080×1920 frame
        // gives 960.
        val OUTPUT_HEIGHT = bitmap.height * OUTPUT_WIDTH / bitmap.width

        val bitRate = NumberUtils.min(*intArrayOf(700000 * OUTPUT_HEIGHT / OUTPUT_WIDTH, 1100000))

        resampleInBackgroundTask.mOutputBitRate = 1500000
        resampleInBackgroundTask.mOutputFrameRate = 30
        resampleInBackgroundTask.mOutputIFrameInterval = 1
        resampleInBackgroundTask.mOutputResolution = ResolutionAlone(OUTPUT_WIDTH, OUTPUT_HEIGHT)
        // Input first and output second, the order doInBackground reads them in.
        resampleInBackgroundTask.execute(Uri.parse(mInputUri), mOutputUri)
    }

    /**
     * Resizes the video into a new .mp4 under Pictures/MediaResizer in shared storage, behind a
     * non-cancelable dialog. The resizer callback dismisses the dialog and sets bitmapUri to
     * result, so any post made after that uses the resized file.
     */
    fun invokeCompressNew(mInputUri: String){
        val dirPath = RichUtils.toFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/MediaResizer/")
        dirPath.mkdirs()

        // Naming the file by the current millisecond keeps each run's output separate.
        val outputPath = File(dirPath, System.currentTimeMillis().toString() + ".mp4")

        progress = ProgressDialog(context)
        progress.setMessage("Loading...")
        progress.setCancelable(false)
        progress.show()

        val videoOption = VideoResizeOption.Builder()
            .setVideoResolutionType(VideoResolutionType.AS480)
            .setVideoBitrate(1000000)
            .setAudioBitrate(128000)
            .setAudioChannel(-1)
            .build()

        val resizeOption = ResizeOption.Builder()
            .setMediaType(MediaType.VIDEO)
            .setVideoResizeOption(videoOption)
            .setTargetPath(mInputUri)
            .setOutputPath(outputPath.absolutePath)
            .setCallback { state, result ->
                progress.dismiss()
                bitmapUri = result
                val intent = Intent()
            }
            .build()
        MediaResizer.process(resizeOption)
    }

    /**
     * Handles the trim result. On RESULT_OK with data, it reads the trimmed path from
     * PREF_VID_TRIM and puts a new UploadFragment for that path into the same container. The rest
     * of the method still runs on this instance: it points a fresh player at the path and starts
     * another resize. Any other result changes nothing.
     */
    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode === 11) {
            if (resultCode === Activity.RESULT_OK) {
                bitmapUri = ""
                 videoplayer = null
                 videoplayer = CustomVideoPlayer(this.context)
                if (data != null) {
                    bitmapUri = data.getStringExtra(PrefConstants.PREF_VID_TRIM)!!

                    val uploadFragment = UploadFragment(bitmapUri)
                    replaceFragment(uploadFragment, id, "Upload Fragment", false)
                }

                if (bitmapUri.endsWith(".mp4")) {

                    with(videoplayer!!) {
                        visible()
                    }

                    with(requireView().image_view) {
                        gone()
                    }

                    if(!bitmapUri.startsWith("file")){
                        bitmapUri = Uri.fromFile(File(bitmapUri)).toString()
                    }

                    if (videoplayer?.isAlreadyBuild() == false) {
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
                                        Log.d("Video Player", "video complete")
                                        btn_playVideo.visible()
                                    }
                                }).build()
                        videoplayer?.pause()
                    } else {
                        videoplayer!!.pause()
                        videoplayer!!.changeMediaSource(bitmapUri, "")
                    }

                    btn_playVideo.setOnClickListener {
                        try {
                            btn_playVideo.gone()
                            btn_trimVideo.gone()
                            videoplayer!!.play()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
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
     * Receives the publish outcome from the repository state. Success dismisses the please-wait
     * dialog, clears the trim flag and opens the home feed with a refresh flag while finishing the
     * task's activities; an error dismisses the dialog and shows the message as a toast.
     */
    inner class UploadUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun showSuccess(message: String?) {
            progressDialog.dismiss()
            ImageUtils.isTrimmed = false
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("REQUEST_FEED_REFRESH",true)
            startActivity(intent)
            activity!!.finishAffinity()
            Log.d("success_publish", message)
        }

        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            progressDialog.dismiss()
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
