/*
 * Lets the user edit an existing brag's text caption, location and optional voice caption, then
 * sends the changes through FeedViewModel. On view creation it reads BragDetailData from the
 * arguments, requests the brag and fills the form when the observed Brag arrives, while a separate
 * followers observation sets up mention autocomplete on the caption field. voiceCaptionAudioSource
 * is shared state: it becomes Remote from the loaded brag or Device from the recorder result, and
 * updateCaptionUI redraws the voice controls from it and from the caption text. On done, a Device
 * recording is handed to LittTransferUtil with this fragment, and the public updateBragVoice sends
 * the voice path and caption. Success comes back through the resolver, which returns the edited
 * brag to the target fragment and goes back.
 */
package com.dalnebex.modules.brag

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textfield.TextInputEditText
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.audio.AudioRecorderActivity
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.BragDetailData
import com.dalnebex.models.entities.BragEditDataCaption
import com.dalnebex.models.entities.BragEditDataLocation
import com.dalnebex.models.entities.BragEditDataVoice
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.User
import com.dalnebex.modules.S3Transfer.LittTransferUtil
import com.dalnebex.modules.dashboard.FeedViewModel
import com.dalnebex.modules.mentions_tag.Autocomplete
import com.dalnebex.modules.mentions_tag.UserPresenter
import com.dalnebex.modules.upload.LocationLookup
import com.dalnebex.modules.upload.setupMentionsAutocomplete
import com.dalnebex.utils.escapeUnicode
import com.dalnebex.utils.unescapeUnicode

import java.io.File

import javax.inject.Inject

class BragEditFragment : SimpleFragment<FeedViewModel>(), Retriable {

    /**
     * Built lazily so mViewModel exists before first use; mention queries are forwarded to the
     * view model, and a null user list is dropped, so the callback is not called at all in that
     * case.
     */
    private val usersQuery: UserPresenter.UsersQuery by lazy {
        object : UserPresenter.UsersQuery {
            override fun queryUsers(queryContent: String, callback: (List<User>) -> Unit) {
                mViewModel.queryMentionPeople(queryContent) { users ->
                    users?.let(callback)
                }
            }
        }
    }
    /**
     * Remote is a voice caption already stored for the brag (a URL); Device is a local recording
     * file that this fragment deletes once it is replaced or sent.
     */
    sealed class AudioSource {
        class Remote(val url: String) : AudioSource()
        class Device(val file: File) : AudioSource()
    }

    companion object {

        const val AUDIO_RECORDER_REQUEST_CODE = 100
        /**
         * Passed as the resultCode, not the request code, when handing the edited brag back to the
         * target fragment.
         */
        var CODE_EDIT_BRAG = 1245
        var TAG = "Brag Edit Fragment"
        var BRAG_EDIT_KEY = "bragUpdate"
    }

    override fun getViewModel(): FeedViewModel =
            inject(VIEW_MODEL_FACTORY, this, FeedViewModel::class.java)

    override fun getActionBarTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.fragment_brag_edit

    /**
     * Set only when getBragDetail emits, so code that reads it before then would throw; the done
     * handler checks isInitialized first.
     */
    lateinit var brag: Brag

    lateinit var bragDetailData: BragDetailData

    private lateinit var locationLookup: LocationLookup

    private var presenter: UserPresenter? = null
    private var mentionsAutocomplete: Autocomplete<User>? = null

    @Inject
    lateinit var preferences: SharedPreferences

    override fun getResolution(): Resolution =
            DefaultResolution(mutableListOf<UiResolver>(BragEditFragmentUiResolver(this)))

    inner class BragEditFragmentUiResolver(fragment: Fragment) :
            DefaultUiResolver(fragment) {

        override fun showSuccess(message: String?) {
            // Only the "success_edit_brag" message is acted on; any other success message leaves
            // the loading view showing.
            if (message == "success_edit_brag") {
                mLoadingView.hide()

                Toast.makeText(
                    context,
                    getString(R.string.success_edit_brag), Toast.LENGTH_SHORT
                ).show()

                // The target gets its own targetRequestCode, CODE_EDIT_BRAG as result and the
                // updated brag under BRAG_EDIT_KEY, all before this screen is popped.
                if (targetFragment != null) {
                    val intent = Intent()
                    intent.putExtra(BRAG_EDIT_KEY, brag)
                    targetFragment!!.onActivityResult(
                        targetRequestCode,
                        CODE_EDIT_BRAG,
                        intent
                    )
                }


                activity?.onBackPressed()
            }
        }

        // The retry option is ignored here; the error only hides the loading view and shows the
        // message.
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            mLoadingView.hide()

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun retry() {
        mViewModel.retry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColor(Color.WHITE)


        locationLookup = LocationLookup(requireActivity())
        // The suggestion is shown only when the first address has a non-blank locality; tapping it
        // copies that locality into the location field, otherwise the suggestion is hidden.
        locationLookup.lookup(1) { addresses ->

            val address = addresses.firstOrNull()
            if (address != null && address.locality.isNullOrBlank().not()) {

                requireView().findViewById<TextView>(R.id.location_suggestion).apply {
                    visibility = View.VISIBLE
                    text = address.locality

                    requireView().findViewById<TextView>(R.id.location_suggestion).setOnClickListener {

                        requireView().findViewById<EditText>(R.id.location_edit).setText( address.locality)
                    }
                }
            } else {
                requireView().findViewById<TextView>(R.id.location_suggestion).visibility = View.GONE
            }
        }

        // The fragment needs a parcelable "bragDetailData" argument; without arguments or that
        // entry requireNotNull throws IllegalArgumentException.
        bragDetailData = requireNotNull(requireNotNull(arguments).getParcelable("bragDetailData"))

        requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.nav_title).text =
                getString(R.string.update_post)

        requireView().findViewById<TextView>(R.id.nav_done).text =
                getString(R.string.update)

        // The observer is registered before the request below, so the loaded brag fills the form
        // as soon as it is emitted.
        mViewModel.getBragDetail().observe(this,

                Observer<Brag> { data ->
                    brag = data

                    // The caption is unescaped for display and escaped again on save, so the field
                    // always holds the readable text.
                    requireView().findViewById<TextInputEditText>(R.id.image_caption).setText(data.caption?.unescapeUnicode())

                                   requireView().findViewById<EditText>(R.id.location_edit).setText(data.location)
                    val fullImageUrl = data.brag_image_url
                    GlideApp.with(this)
                        .load(fullImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(requireView().findViewById<ImageView>(R.id.image_view))

                    requireView().findViewById<ImageView>(R.id.btn_playVideo).visibility =
                    if (data.brag_is_video == "yes") View.VISIBLE else View.INVISIBLE

                    // A blank or null voice leaves voiceCaptionAudioSource as it was, so a reload
                    // does not clear a recording made on this screen.
                    if (!data.voice.isNullOrBlank()) {
                        voiceCaptionAudioSource = AudioSource.Remote(data.voice!!)
                    }

                    updateCaptionUI()
                }
        )

        mViewModel.getBragDetailFromAPI(bragDetailData)

        mViewModel.getFollowers().observe(this,
                androidx.lifecycle.Observer { followers ->
                    requireView().findViewById<TextInputEditText>(R.id.image_caption).let { captionEditText ->
                        setupMentionsAutocomplete(followers, captionEditText, usersQuery)
                                ?.let { (presenter, autocomplete) ->
                                    this@BragEditFragment.presenter = presenter
                                    this@BragEditFragment.mentionsAutocomplete = autocomplete
                                }
                    }
                })

        // A missing username falls back to an empty string, which is still sent as the followers
        // request.
        val username = preferences.getString("username", "")
        mViewModel.getFollowerList(FollowersData(username, "user-following"))


        // The mic and edit buttons both open the recorder, but only while the text caption is
        // empty.
        requireView().findViewById<ImageView>(R.id.btn_mic).setOnClickListener {
            if (isVoiceCaptionBeingUsed()) {
                startAudioRecorderActivity()
            }
        }

        requireView().findViewById<Button>(R.id.voice_edit).setOnClickListener {
            if (isVoiceCaptionBeingUsed()) {
                startAudioRecorderActivity()
            }
        }

        requireView().findViewById<Button>(R.id.voice_play).setOnClickListener {
            if (isVoiceCaptionBeingUsed()) {
                playVoiceCaption()
            }
        }


        // Redrawing after every edit dims the voice controls as soon as text is typed and restores
        // them when the field is cleared.
        requireView().findViewById<TextInputEditText>(R.id.image_caption).addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable) {
                updateCaptionUI()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })

        requireView().findViewById<TextView>(R.id.nav_done).setOnClickListener {

            // Taps before the brag has loaded are ignored, since brag is written to below.
            if (!::brag.isInitialized) return@setOnClickListener

            mLoadingView.show()

            // Trimmed text is escaped and stored on brag, so an all-space caption becomes empty.
            brag.caption = requireView().findViewById<TextInputEditText>(R.id.image_caption).text?.trim()?.escapeUnicode().orEmpty()
            brag.location = requireView().findViewById<EditText>(R.id.location_edit).text?.trim()?.escapeUnicode().orEmpty()

            // A recorded voice caption is only uploaded when the text caption is empty
            if (requireView().findViewById<TextInputEditText>(R.id.image_caption).text.isNullOrEmpty()) {
                // A null or Remote source sends an empty caption and no voice update, so a stored
                // voice stays as it is; a Device recording sends no caption here, as
                // updateBragVoice sends it together with the voice path.
                when (voiceCaptionAudioSource) {
                    null -> {
                        mViewModel.updateBragCaption(BragEditDataCaption(bragDetailData.brag_id, ""))
                    }
                    is AudioSource.Device -> {
                        LittTransferUtil.uploadtos3VoiceCaption(
                                this.activity,
                                (voiceCaptionAudioSource as AudioSource.Device).file,
                                "A",
                                this
                        )
                    }
                    is AudioSource.Remote -> {
                        mViewModel.updateBragCaption(BragEditDataCaption(bragDetailData.brag_id, ""))
                    }
                }
            } else {
                // With text present the escaped caption is sent and any voice source is left
                // untouched.
                mViewModel.updateBragCaption(BragEditDataCaption(bragDetailData.brag_id, brag.caption))
            }

            // The location is sent in every case, independently of the caption branch.
            mViewModel.updateBragLocation(BragEditDataLocation(bragDetailData.brag_id, brag.location))
        }

    }

    private fun startAudioRecorderActivity() {
        startActivityForResult(
                Intent(requireContext(), AudioRecorderActivity::class.java),
                AUDIO_RECORDER_REQUEST_CODE
        )
    }

    /**
     * Only RESULT_OK with a File under "AUDIO_FILE" changes state; a cancelled or empty result
     * keeps the current voice caption.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            AUDIO_RECORDER_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val cachedFile =
                                data?.getSerializableExtra("AUDIO_FILE") as? File
                        cachedFile?.also {
                            // The previous local recording is deleted first, so at most one
                            // recorded file is kept.
                            deleteLocalVoiceRecording()
                            voiceCaptionAudioSource = AudioSource.Device(it)
                            updateCaptionUI()
                        }
                    }
                }
            }
        }
    }


    /**
     * brag must already be loaded, since brag.caption is read; after sending, the local file is
     * deleted and the source becomes null, so the controls show no voice until the next reload.
     */
    fun updateBragVoice(voicePath: String){
        mViewModel.updateBragVoice(BragEditDataVoice(bragDetailData.brag_id, voicePath))
        mViewModel.updateBragCaption(BragEditDataCaption(bragDetailData.brag_id, brag.caption))
        deleteLocalVoiceRecording()
    }

    private var voiceCaptionAudioSource: AudioSource? = null

    /**
     * Only Device files are deleted and cleared; a Remote source is left in place.
     */
    private fun deleteLocalVoiceRecording() {
        when (voiceCaptionAudioSource) {
            is AudioSource.Device -> {
                (voiceCaptionAudioSource as AudioSource.Device).file.delete()
                voiceCaptionAudioSource = null
            }
            else -> {}
        }
    }

    // The voice caption can only be used while the text caption is empty
    private fun isVoiceCaptionBeingUsed(): Boolean {
        return requireView().findViewById<TextInputEditText>(R.id.image_caption).text.isNullOrEmpty()
    }

    /**
     * The voice container is drawn at 0.25 alpha while caption text exists and fully opaque while
     * it is empty.
     */
    private fun updateCaptionUI() {
        when (isVoiceCaptionBeingUsed()) {
            false -> {
                requireView().findViewById<LinearLayout>(R.id.voice_container).alpha = 0.25f
            }
            else -> {
                requireView().findViewById<LinearLayout>(R.id.voice_container).alpha = 1.0f
            }
        }

        val audioSource = voiceCaptionAudioSource
        if(audioSource == null){
            requireView().findViewById<TextInputEditText>(R.id.image_caption).hint = getString(R.string.type_a_comment)
            requireView().findViewById<ImageView>(R.id.btn_mic).setImageResource(R.drawable.ic_mic_off)
            requireView().findViewById<Button>(R.id.voice_edit).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.voice_play).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<TextInputEditText>(R.id.image_caption).hint = getString(R.string.voice_caption_added_hint)
            requireView().findViewById<ImageView>(R.id.btn_mic).setImageResource(R.drawable.ic_mic_on)
            requireView().findViewById<Button>(R.id.voice_edit).visibility = View.VISIBLE
            // Play is hidden for Remote because playVoiceCaption only plays local files.
            requireView().findViewById<Button>(R.id.voice_play).visibility = when(audioSource){
                is AudioSource.Remote -> View.INVISIBLE
                is AudioSource.Device -> View.VISIBLE
            }
        }
    }

    private var mediaPlayer : MediaPlayer? = null
    /**
     * Every tap stops and releases the previous player and builds a new one; prepare runs
     * synchronously on the calling thread, and a Remote or null source plays nothing.
     */
    private fun playVoiceCaption(){
        val voiceCaptionAudioSource = voiceCaptionAudioSource as? AudioSource.Device
        if(voiceCaptionAudioSource != null){
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(voiceCaptionAudioSource.file.path)
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        }
    }


    /**
     * Playback stops on pause, but the player is only released in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

}
