/*
 * Shows one parent comment with the replies nested under it, and lets the user like the parent,
 * reply with text, a sticker or a recorded voice clip, and edit, delete or report replies.
 * onViewCreated reads the parent comment and optional brag from the arguments, wires the reply
 * list, sticker grid, recorder, player and mention autocomplete, then requests the replies keyed
 * on the parent's brag_comment_id. Every emission of the comments LiveData replaces the adapter
 * contents. Each reply passes through submitComment, which carries any edit target set by the
 * long-press menu and then clears it. The isPostComment flag makes the next emission scroll to the
 * newest reply.
 */
package com.dalnebex.modules.comments

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.exoplayer2.Player
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.PrefHelper
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.inject
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.Comment
import com.dalnebex.models.entities.CommentNestedData
import com.dalnebex.models.entities.CommentType
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.JelliesCommentData
import com.dalnebex.models.entities.JellyCommentData
import com.dalnebex.models.entities.ReportCommentData
import com.dalnebex.models.entities.Tag
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.models.repositories.CommentsRepository
import com.dalnebex.modules.S3Transfer.LittTransferUtil
import com.dalnebex.modules.dashboard.TagResultFragment
import com.dalnebex.modules.follower_likes.LikesUserFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.materialcamera.util.CameraUtil
import com.dalnebex.modules.mentions_tag.Autocomplete
import com.dalnebex.modules.mentions_tag.UserPresenter
import com.dalnebex.modules.mentions_tag.WordToSpan
import com.dalnebex.modules.profile.ProfileFragment
import com.dalnebex.modules.upload.setupMentionsAutocomplete
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.CustomVideoPlayer
import com.dalnebex.utils.FilePaths
import com.dalnebex.utils.KeyboardHeightProvider
import com.dalnebex.utils.RecyclerTouchListener
import com.dalnebex.utils.escapeUnicode
import com.dalnebex.utils.unescapeUnicode

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.IOException

import javax.inject.Inject

import kotlin.Pair

import ru.gildor.coroutines.retrofit.Result

import timber.log.Timber

/**
 * The adapter reports likes, reply taps, audio taps and liked-by taps back to this fragment, which
 * registers itself for all four callbacks in onViewCreated.
 */
class NestedCommentsFragment : SimpleFragment<CommentsViewModel>(), Retriable, KeyboardHeightProvider.KeyboardHeightObserver,
    CommentsAdapter.CommentLikes, CommentsAdapter.CommentReply, CommentsAdapter.ClickAudio, CommentsAdapter.CommentLikedBy {

    /**
     * Built in onViewCreated from a non-null context; the trailing !! throws if the fragment has
     * no context at that point.
     */
    private lateinit var commentsAdapter: CommentsAdapter
    /**
     * Optional; when present, submitComment takes the brag id from here instead of from the parent
     * comment.
     */
    var brag: Brag? = null
    /**
     * Read from the arguments and sent as the position in the parent comment's like request.
     */
    var pos: Int = 0
    var positionLike = 0

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Started through view.post in onViewCreated, given this fragment as observer in onResume, and
     * closed in onDestroy.
     */
    lateinit var keyboardHeightProvider: KeyboardHeightProvider
    /**
     * Not cancelable by the user, so every path that shows it needs a dismiss: a comments
     * emission, an error, or a success message from the resolver.
     */
    lateinit var progressDialog: MaterialDialog

    /**
     * A new instance is created for each recording; being lateinit, onDestroyView checks
     * isInitialized before releasing it.
     */
    lateinit var recorder: MediaRecorder
    /**
     * Temporary output file of the latest recording, uploaded by stopVoiceCommentRecord once
     * recording ends.
     */
    lateinit var file: File
    internal lateinit var stickerAdapter: StickerCommentAdapter

    /**
     * Both are filled from the pair returned by setupMentionsAutocomplete; the popup is dismissed
     * whenever the keyboard hides.
     */
    private var presenter: UserPresenter? = null
    private var mentionsAutocomplete: Autocomplete<*>? = null

    /**
     * Forwards the text typed after a mention to queryMentionPeople; when the view model yields
     * null the callback is never invoked, so the suggestion list keeps its last state.
     */
    private val usersQuery: UserPresenter.UsersQuery by lazy {
        object : UserPresenter.UsersQuery {
            override fun queryUsers(queryContent: String, callback: (List<User>) -> Unit) {
                mViewModel.queryMentionPeople(queryContent) {
                    if (it != null) callback(it)
                }
            }
        }
    }

    /**
     * Empty until Edit is picked in the long-press menu, which stores that reply's brag_comment_id
     * here; submitComment sends it and then resets it to empty.
     */
    private var comment_id = ""
    /**
     * The mention autocomplete attaches to this field, and the user-list observer returns early
     * while it is still null.
     */
    var edit: EditText? = null

    override fun getViewModel(): CommentsViewModel {
        return inject(VIEW_MODEL_FACTORY, this, CommentsViewModel::class.java)
    }

    /**
     * Routes error and success messages from the view model to CommentsFragmentUiResolver, which
     * also dismisses the progress dialog.
     */
    override fun getResolution(): Resolution {
        return DefaultResolution(mutableListOf<UiResolver>(CommentsFragmentUiResolver(this)))
    }

    /**
     * Repeats the last request through the view model and shows the blocking dialog until the next
     * result arrives.
     */
    override fun retry() {
        mViewModel.retry()
        progressDialog.show()
    }

    override fun getActionBarTitle(): String? {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_comments_nested
    }

    /**
     * Size of the last emitted list; used as the scroll target after a post, e.g. 5 replies scroll
     * to index 4.
     */
    var commentCount = 0
    /**
     * Position of the reply picked for editing, sent with the next submitComment and then reset to
     * 0.
     */
    private var comment_position = 0
    /**
     * Parent comment from the arguments; onViewCreated and submitComment force-unwrap it, so the
     * fragment must be opened with a "comment" argument.
     */
    var comment: Comment? = null
    /**
     * Set by submitComment and cleared by the next comments emission, which scrolls to the bottom
     * only when this is true.
     */
    var isPostComment: Boolean = false
    lateinit var img_audio: ImageView
    /**
     * Single player shared by the parent's audio and the audio rows, so starting one clip stops
     * and releases whichever was playing.
     */
    var player: CustomVideoPlayer? = null

    lateinit var mRecyclerView: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! on arguments throws when the fragment is created without a bundle.
        brag = arguments!!.getParcelable("brag")
        pos = arguments!!.getInt("pos")
        comment = arguments!!.getParcelable("comment")

        edit = view.findViewById(com.dalnebex.litt.R.id.comment_input)
        img_audio = view.findViewById(R.id.img_audio)

        val mSendButton: Button = requireView().findViewById(R.id.mSendButton)
        mSendButton.text = getString(R.string.reply)

        keyboardHeightProvider = KeyboardHeightProvider(activity)
        // The start call is posted to the view's queue, so it runs after onViewCreated returns
        // rather than during it.
        view.post { keyboardHeightProvider.start() }

        progressDialog = MaterialDialog.Builder(requireActivity())
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .build()


        // The button's tag records which input is showing. When the tag is "img_sticker" the grid
        // is open, so a tap hides it, shows the keyboard and sets the tag to "keyboard". Any other
        // tag, including the first tap, hides the keyboard, shows the grid and sets "img_sticker".
        requireView().findViewById<ImageView>(R.id.btn_sticker).setOnClickListener {
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (requireView().findViewById<ImageView>(R.id.btn_sticker).tag == "img_sticker") {
                requireView().findViewById<ImageView>(R.id.btn_sticker).tag = "keyboard"
                requireView().findViewById<ImageView>(R.id.btn_sticker).setImageResource(R.drawable.ic_stickerchat)
                gone(mRecyclerView)
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            } else {
                requireView().findViewById<ImageView>(R.id.btn_sticker).setImageResource(R.drawable.ic_keyboard)
                requireView().findViewById<ImageView>(R.id.btn_sticker).tag = "img_sticker"
                inputMethodManager.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.comment_input).windowToken, 0)
                visible(mRecyclerView)
            }
        }

        // Recording starts only when both the microphone and storage permissions are granted; a
        // partial grant shows a toast and records nothing.
        requireView().findViewById<ImageView>(R.id.btn_audio).setOnClickListener {
            Dexter.withActivity(activity).withPermissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            startVoiceCommentRecord()
                        } else {
                            Toast.makeText(context, "Permission denied!!!", Toast.LENGTH_SHORT).show()

                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // Continues straight to the system permission prompt without showing any
                        // rationale of its own.
                        token.continuePermissionRequest()

                    }
                }).check()
        }

        // Long presses on reply rows open onLongPressComment with the row position and its
        // comment.
        commentsAdapter = context?.let {
            CommentsAdapter(
                it, preferences,
                { pos, comment -> onLongPressComment(pos, comment) }
            )
        }!!

        // The stored id and username are passed to the adapter; with the "" defaults each let
        // block runs unless the stored value is null.
        preferences.getString("user_id", "")?.let { commentsAdapter.setUserId(it) }
        preferences.getString("username", "")?.let { commentsAdapter.setUsername(it) }

        commentsAdapter.commentLikesClick = this
        commentsAdapter.commentReplyClick = this
        commentsAdapter.audioButtonClick = this
        commentsAdapter.commentLikedByClick = this

        requireView().findViewById<RecyclerView>(R.id.list_comment).layoutManager = LinearLayoutManager(activity)
        // Nested scrolling is off so the list moves with the surrounding NestedScrollView, which
        // submitComment scrolls to the bottom after a post.
        requireView().findViewById<RecyclerView>(R.id.list_comment).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.list_comment).adapter = commentsAdapter

        // The sticker list that btn_sticker shows and hides: a tap sends "[file name]" as a
        // sticker reply.
        mRecyclerView = view.findViewById(R.id.list_sticker)
        stickerAdapter = StickerCommentAdapter(requireContext())
        mRecyclerView.layoutManager = GridLayoutManager(context, 4)
        mRecyclerView.adapter = stickerAdapter
        mRecyclerView.addOnItemTouchListener(RecyclerTouchListener(context, mRecyclerView, object : ClickListener {
            override fun onClick(view: View, position: Int) {
                // A position of -1 (no item under the touch) is ignored; otherwise the asset file
                // name is wrapped in brackets and sent with the sticker type.
                if (position > -1) submitComment("[" + stickerAdapter.getItem(position) + "]", CommentType().sticker)
            }

            override fun onLongClick(view: View, position: Int) {}
        }))


        // Replies are requested by the parent's brag_comment_id, with 0 for both the like state
        // and position fields.
        val brag_comment_id = comment!!.brag_comment_id

        mViewModel.reqNestedComments(
            JellyCommentData(
                brag_comment_id, 0, 0
            )
        )
        // The observer is bound to the fragment itself, not its view lifecycle. Each emission
        // swaps the whole list into the adapter, and when a post is pending scrolls to the last
        // index; an empty list gives an index of -1.
        mViewModel.getComments().observe(this, Observer<List<Comment>> {

            commentsAdapter.setComments(it)
            commentCount = it.size

            if (isPostComment) {
                isPostComment = false
                requireView().findViewById<RecyclerView>(R.id.list_comment).scrollToPosition(commentCount - 1)
            }

            progressDialog.dismiss()
        })

        val commentText = comment!!.comment
        // The caption block is shown only when the parent comment has non-blank text; otherwise it
        // is hidden entirely.
        if ((commentText != null) && (!commentText.isBlank()) && (commentText != "")) {

            requireView().findViewById<View>(R.id.comment_caption).visibility = View.VISIBLE

            // The avatar URL prefers profile_image_url and falls back to user_image; Glide shows
            // the default avatar while loading, on error and for a null model.
            val url: String?
            if (comment!!.profile_image_url != null) {
                url = comment!!.profile_image_url.toString()
            } else {
                url = comment!!.user_image.toString()
            }

            GlideApp.with(this)
                .load(url)
                .placeholder(R.drawable.dummy_ava)
                .dontAnimate()
                .error(R.drawable.dummy_ava)
                .fallback(R.drawable.dummy_ava)
                .centerCrop()
                .into((requireView().findViewById<CircleImageView>(R.id.comment_photo)))

            requireView().findViewById<TextView>(R.id.comment_username).text = comment!!.username

            // The VIP badge is shown only for is_vip equal to 1.
            if (comment!!.is_vip == 1) {
                visible(requireView().findViewById<ImageView>(R.id.ic_vip))
            } else {
                gone(requireView().findViewById<ImageView>(R.id.ic_vip))
            }

            // Renders the unescaped text with hashtags, mentions and URLs as tappable spans in the
            // primary color. A hashtag tap strips "#" and opens tag results, e.g. "#sunset"
            // becomes Tag(name = "sunset", brags = 0); a mention strips "@" and opens a profile by
            // username alone; a URL opens with ACTION_VIEW.
            WordToSpan().setBoldTAG(true)
                .setColorAll(resources.getColor(R.color.colorPrimary))
                .setLink(
                    commentText.unescapeUnicode(),
                    comment!!.mentions,
                    true,
                    0
                )
                .into(requireView().findViewById(R.id.comment_content))
                .setClickListener { tag, text ->
                    if (tag == WordToSpan.TAG) {
                        val tagText = text.removePrefix("#")
                        goToTagResult(
                            Tag(
                                name = tagText,
                                brags = 0
                            )
                        )
                    }else if(tag == WordToSpan.MENTION) {
                        val tagText = text.removePrefix("@")
                        goToProfileUser(
                            UserProfileData(
                                user_id = "",
                                username = tagText,
                                user_image = "",
                                feed_type = "",
                                page = 1
                            )
                        )
                    }else if (tag == WordToSpan.URL) {
                        val flipperIntent = Intent(Intent.ACTION_VIEW, Uri.parse(text))
                        startActivity(flipperIntent)
                    }
                }

            // The avatar opens the parent author's profile, and the username forwards its tap to
            // the avatar so both behave the same.
            requireView().findViewById<CircleImageView>(R.id.comment_photo)
                .setOnClickListener {
                    goToProfileUser(
                        UserProfileData(
                            user_id = comment!!.user_id,
                            username = comment!!.username,
                            user_image = comment!!.profile_image,
                            feed_type = "",
                            page = 1
                        )
                    )
                }

            requireView().findViewById<TextView>(R.id.comment_username)
                .setOnClickListener {
                    requireView().findViewById<CircleImageView>(R.id.comment_photo).performClick()
                }
        } else {
            gone(requireView().findViewById<View>(R.id.comment_caption))
        }

        // The icon reflects the like state: isJelly of 1 shows the on icon, anything else,
        // including a null comment, the off icon.
        requireView().findViewById<ImageView>(R.id.btn_like).setImageResource(if (comment?.isJelly == 1) R.drawable.ic_jelly_on else R.drawable.ic_jelly_off)
        // Optimistic toggle: isJelly is flipped and the icon updated without waiting for the
        // server, e.g. isJelly 1 sends likeState 0 and shows the off icon at once.
        requireView().findViewById<ImageView>(R.id.btn_like).setOnClickListener {
            if (comment != null) {
                val jelly = comment?.isJelly ?: 0
                val likeState = if (jelly == 1) 0 else 1
                comment?.isJelly = likeState

                mViewModel.likeComment(JellyCommentData(comment?.brag_comment_id, likeState, pos)) {
                    when (it) {
                        is Result.Error, is Result.Exception -> {
                            // On Error or Exception the icon and isJelly go back to their old state.
                            comment?.isJelly = jelly
                            requireView().findViewById<ImageView>(R.id.btn_like).setImageResource(if (jelly == 1) R.drawable.ic_jelly_on else R.drawable.ic_jelly_off)
                        }
                        else -> {}
                    }
                }

                requireView().findViewById<ImageView>(R.id.btn_like).setImageResource(if (likeState == 1) R.drawable.ic_jelly_on else R.drawable.ic_jelly_off)
            }
        }

        // For an audio parent the comment field holds the clip's media URL, so the caption shows a
        // fixed label and the audio icon instead of the text.
        if (comment!!.type == CommentType().audio) {
            requireView().findViewById<TextView>(R.id.comment_content).text = getString(R.string.listen_voice_comment)
            visible(img_audio)

            requireView().findViewById<View>(R.id.comment_caption).setOnClickListener {
                // Stop any earlier player before replacing it, so only one clip plays at a time.
                // The old instance is released.
                if (player != null) {
                    if (player!!.isPlaying) {
                        player!!.stop()
                    }
                }
                player?.exoPlayer?.release()

                // The icon switches to sound_on when playback is requested and back to sound_off
                // only when the player reaches STATE_ENDED.
                img_audio.setImageResource(R.drawable.sound_on)

                // A fresh player is built on every tap with auto-play off, so play() below is what
                // starts the clip.
                player = CustomVideoPlayer(context)
                player?.run {
                    setMediaUrl(comment!!.comment, null)
                        .enableSquareVideo(false)
                        .enableAutoMute(false)
                        .enableAutoPlay(false)
                        .hideControllers(true)
                        .setOnPlaybackListener(object : CustomVideoPlayer.PlaybackListener {
                            override fun onPauseEvent() {
                                Log.d("Audio Player", "img_audio pause")
                            }

                            override fun onPlayEvent() {
                                Log.d("Audio Player", "img_audio play")
                            }

                            override fun onCompleted() {
                                Log.d("Audio Player", "img_audio complete")

                            }
                        })
                        .build()
                    play()

                    getExoPlayer()?.addListener(object : Player.EventListener {
                        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                            when (playbackState) {
                                Player.STATE_IDLE -> {
                                    // The player does not have any media to play.
                                }
                                Player.STATE_BUFFERING -> {
                                    // The player needs to load media.
                                }
                                Player.STATE_READY -> {
                                    // The player can immediately play from its current position.
                                }
                                Player.STATE_ENDED -> {
                                    // The player finished playback.
                                    img_audio.setImageResource(R.drawable.sound_off)
                                }
                            }
                        }
                    })

                }
            }
        }else{
            // Non-audio parents force-unwrap the comment text here, so a null text throws.
            val comment: String = this.comment!!.comment!!
            // Treated as a sticker either by its type or by text of the form "[img_sticker….png]",
            // so older text-typed sticker markup still shows as an image.
            val isSticker = this.comment!!.type == CommentType().sticker || (comment.startsWith("[img_sticker") && comment.endsWith(".png]"))
            if (isSticker){
                gone(requireView().findViewById(R.id.comment_content))
                visible(requireView().findViewById(R.id.sticker))
                // Keep only file-name characters of the sticker markup, e.g. "[img_sticker01.png]"
                val removeStickerText = comment.replace("[^A-Za-z0-9.]".toRegex(), "")
                GlideApp.with(this).asBitmap().load(Uri.parse("file:///android_asset/stickerchat/$removeStickerText")).into(requireView().findViewById<ImageView>(R.id.sticker))
            }
        }


        // The input takes focus as soon as the view is set up.
        requireView().findViewById<EditText>(R.id.comment_input).requestFocus()
        requireView().findViewById<EditText>(R.id.comment_input)
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (requireView().findViewById<EditText>(R.id.comment_input).text.toString().trim().isNotEmpty()) {
                        // Text is escaped with escapeUnicode before sending; displayed comment
                        // text goes through unescapeUnicode, as the parent caption and the edit
                        // prefill do.
                        val contentToSend: String = requireView().findViewById<EditText>(R.id.comment_input).text.escapeUnicode()
                        val string_type: String = CommentType().text
                        submitComment(contentToSend, string_type)
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

        // Same blank check and escaping as the Done action, so both send paths produce identical
        // requests.
        mSendButton.setOnClickListener {
            val editText: EditText = requireView().findViewById<EditText>(R.id.comment_input)
            val checkEmpty: String = editText.text.toString()
            if (checkEmpty.trim().isNotEmpty()) {
                val contentToSend: String = requireView().findViewById<EditText>(R.id.comment_input).text.escapeUnicode()
                val string_type: String = CommentType().text
                submitComment(contentToSend, string_type)
            }
        }

        requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Rebuilds the mention autocomplete from each emitted user list; a null pair keeps the
        // previous presenter and popup.
        mViewModel.getUser().observe(this, Observer<List<User>> {
            if (edit == null) return@Observer
            val mentionsAutoCompletePair = setupMentionsAutocomplete(it, edit!!, usersQuery)
            if (mentionsAutoCompletePair != null) {
                presenter = mentionsAutoCompletePair.first
                mentionsAutocomplete = mentionsAutoCompletePair.second
            }
        })

        // Requests the "user-following" list for the stored username, which may be the empty
        // default.
        val username = preferences.getString("username", "")
        mViewModel.getUserList(FollowersData(username, "user-following"))
    }

    /**
     * Replies written by the signed-in user (user_id equal to the stored id) get Edit and Delete;
     * any other reply gets Report with a reason submenu. Choices are matched by their label text.
     * Edit copies the unescaped text into the input only for text replies, but for any type stores
     * the reply's id and position so the next submitComment carries them.
     */
    private fun onLongPressComment(pos: Int, comment: Comment) {
        if (comment.user_id == preferences.getString("user_id", "")) {
            val list: List<String> = listOf(getString(R.string.edit), getString(R.string.delete))
            MaterialDialog.Builder(requireContext())
                .items(list)
                .itemsCallback { _, _, _, text ->
                    when (text) {
                        getString(R.string.edit) -> {
                            if (comment.type == CommentType().text) {
                                requireView().findViewById<EditText>(R.id.comment_input).setText(if (comment.comment != null) comment.comment!!.unescapeUnicode() else null)
                            } else if (comment.type == CommentType().audio) {
                            }
                            comment_id = comment.brag_comment_id
                            comment_position = pos
                        }
                        getString(R.string.delete) -> {
                            mViewModel.deleteComment(pos, comment.brag_comment_id)
                        }
                    }

                }
                .show()
        } else {
            val list: List<String> = listOf(getString(R.string.report))
            MaterialDialog.Builder(requireContext())
                .items(list)
                .itemsCallback { _, _, _, text ->
                    when (text) {
                        getString(R.string.report) -> {
                            // The chosen reason's label text itself is sent as the report reason.
                            val list: List<String> = listOf(getString(R.string.it_spam), getString(R.string.it_inappropriate))
                            MaterialDialog.Builder(requireContext())
                                .items(list)
                                .itemsCallback { _, _, _, text ->
                                    mViewModel.reportComment(ReportCommentData(comment.brag_comment_id, text.toString()))
                                }
                                .show()
                        }
                    }

                }
                .show()
        }
    }

    /**
     * Navigation depends on the host: HomeActivity swaps the current fragment,
     * FragmentContainerActivity pushes it, and any other host does nothing.
     */
    private fun goToProfileUser(userProfilData: UserProfileData) {
        val profileFragment = ProfileFragment()
        val bundle = Bundle()
        bundle.putParcelable("userProfileData", userProfilData)
        profileFragment.arguments = bundle

        when (val activity = requireActivity()) {
            is HomeActivity -> activity.setCurrent(profileFragment, "Friend Profile Fragment", false)
            is FragmentContainerActivity -> activity.pushFragment(profileFragment)
        }

    }

    /**
     * Same host dispatch as goToProfileUser, using the two-argument setCurrent for HomeActivity.
     */
    private fun goToTagResult(tag: Tag) {
        val tagFragment = TagResultFragment()
        val bundle = Bundle()
        bundle.putParcelable("tag", tag)
        tagFragment.arguments = bundle
        when (val activity = requireActivity()) {
            is HomeActivity -> activity.setCurrent(tagFragment, "TagResultFragment")
            is FragmentContainerActivity -> activity.pushFragment(tagFragment)
        }

    }

    /**
     * Receives resolution messages for this fragment; errors are shown as a toast and the retry
     * option is not used.
     */
    inner class CommentsFragmentUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {

        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            progressDialog.dismiss()
            Toast.makeText(this@NestedCommentsFragment.context, message, Toast.LENGTH_SHORT).show()
        }

        override fun showSuccess(message: String?) {
            progressDialog.dismiss()

            // The "likeComment" message redraws every row so like state changes appear.
            if (message == "likeComment") {
                commentsAdapter.notifyDataSetChanged()
            }

            // A successful report shows a thank-you dialog with a single OK button.
            if (message == CommentsRepository.SUCCESS_REPORT) {
                AlertDialog.Builder(this@NestedCommentsFragment.requireContext())
                    .setTitle(R.string.thanks_report)
                    .setMessage(R.string.thanks_report_content)
                    .setPositiveButton(R.string.label_ok, null)
                    .create().show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard height observer is attached on every resume.
        keyboardHeightProvider.setKeyboardHeightObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed in onDestroy, matching the single start posted from onViewCreated.
        keyboardHeightProvider.close()
    }

    override fun onDestroyView() {
        // Stops playback, cancels a pending recording countdown and releases the recorder if one
        // was ever created, before the views go away.
        if (player != null) player?.stop()
        timer?.cancel()
        timer = null
        if (::recorder.isInitialized) recorder.release()
        super.onDestroyView()
    }

    /**
     * The brag id comes from brag when present, else from the parent comment. The request carries
     * the edit position and id, the parent's brag_comment_id, the text and its type. isPostComment
     * is set before posting so the resulting emission scrolls to the end. The input and edit state
     * are then cleared, the keyboard hidden, and the scroll view moved to the bottom after 500 ms.
     */
    fun submitComment(comment1: String, type: String) {
        val bragId = if (brag != null) {
            brag!!.brag_id.toString()
        } else {
            comment?.brag_id.toString()
        }
        val data = CommentNestedData(comment_position, bragId, comment_id, comment!!.brag_comment_id, comment1, type)
        isPostComment = true
        mViewModel.postNestedComment(data)

        requireView().findViewById<EditText>(R.id.comment_input).text.clear()
        comment_id = ""
        comment_position = 0

        val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)

        // Runs on the current thread's looper; view?. turns the scroll into a no-op if the view
        // was destroyed during the delay.
        Handler().postDelayed({
            view?.findViewById<NestedScrollView>(R.id.scroll_comment)?.fullScroll(View.FOCUS_DOWN)
        }, 500L)
    }

    /**
     * A positive height is saved under "keyboard_height"; zero or less means the keyboard closed,
     * so the mention popup is dismissed with it.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        if (height > 0) {
            // keyboard shown
            PrefHelper.set(preferences, "keyboard_height", height)
        } else {
            // keyboard hidden
            mentionsAutocomplete?.dismissPopup()
        }

    }

    /**
     * Configures source, format, encoder and output file before prepare() and start(), the order
     * MediaRecorder requires. If prepare fails the recorder is released and the recording panel is
     * never shown.
     */
    fun startVoiceCommentRecord() {
        recorder = MediaRecorder()
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

        file = CameraUtil.makeTempFile(requireActivity(), FilePaths.WHATJELLY, "AUDIO_", ".mp4")

        recorder.setOutputFile(file.absolutePath)

        try {
            recorder.prepare()
        } catch (e: IOException) {
            Timber.e(e)
            recorder.release()
            return
        }

        requireView().findViewById<RelativeLayout>(R.id.layoutAudioRecord).visibility = View.VISIBLE
        recorder.start()

        // Limits a clip to 20 seconds and ticks once per second, showing the remaining whole
        // seconds plus one, e.g. 14500 ms left shows 15. When the count ends the clip is stopped
        // and uploaded.
        timer = object : CountDownTimer(20000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                val minutes = millisUntilFinished / 1000 + 1
                requireView().findViewById<TextView>(R.id.timerAudio).text = "" + minutes
            }

            override fun onFinish() {
                stopVoiceCommentRecord()
            }
        }.start()

        // The timer is cancelled first so onFinish cannot call stopVoiceCommentRecord a second
        // time for the same recorder.
        requireView().findViewById<Button>(R.id.save_button).setOnClickListener {
            timer!!.cancel()
            timer = null
            stopVoiceCommentRecord()
        }

        // Cancel stops and releases the recorder and hides the panel without uploading; the
        // recorded file is left in place.
        requireView().findViewById<Button>(R.id.cancel_button).setOnClickListener {
            try {
                recorder.stop()
            } catch (e: RuntimeException) {
                Timber.e(e)
            }
            recorder.release()
            timer!!.cancel()
            requireView().findViewById<RelativeLayout>(R.id.layoutAudioRecord).visibility = View.GONE
        }

    }

    /**
     * Non-null only while a recording countdown is set; save and onDestroyView reset it to null.
     */
    private var timer: CountDownTimer? = null

    /**
     * A RuntimeException from stop() is caught. release() always follows, so this
     * recorder cannot be used again.
     */
    fun stopVoiceCommentRecord() {
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            Timber.e(e)
        }
        recorder.release()

        requireView().findViewById<RelativeLayout>(R.id.layoutAudioRecord).visibility = View.GONE
        // The finished clip is handed to the S3 upload helper with type "A" and this fragment.
        LittTransferUtil.uploadtos3NestedComment(requireActivity(), file, "A", this)

    }

    /**
     * The adapter supplies the new like state; pos is force-unwrapped, and unlike the parent like
     * button no result callback is passed.
     */
    override fun onCommentLikes(pos: Int?, comment: Comment, isJelly: Int) {
        positionLike = pos!!
        mViewModel.likeComment(JellyCommentData(comment.brag_comment_id, isJelly, pos))
    }

    override fun onCommentReply(pos: Int, comment: Comment) {
        requireView().findViewById<EditText>(R.id.comment_input).setText("@" + comment.username + " ")
        requireView().findViewById<EditText>(R.id.comment_input).setSelection(requireView().findViewById<EditText>(R.id.comment_input).text.length)
    }

    /**
     * The audio type is checked on the adapter's item at position, not on the passed comment. The
     * same single-player replacement as the parent clip is used, and at STATE_ENDED the row's
     * background is set and the row is redrawn through notifyItemChanged.
     */
    override fun onClickAudio(ivSound: ImageView, position: Int?, comment: Comment) {
        if (commentsAdapter.getItem(position!!).type == CommentType().audio) {
            if (player != null) {
                if (player!!.isPlaying) {
                    player!!.stop()
                }
            }
            player?.exoPlayer?.release()

            ivSound.setImageResource(R.drawable.sound_on)

            player = CustomVideoPlayer(context)
            player?.run {
                setMediaUrl(commentsAdapter.getItem(position).comment, null)
                    .enableSquareVideo(false)
                    .enableAutoMute(false)
                    .enableAutoPlay(false)
                    .hideControllers(true)
                    .setOnPlaybackListener(object : CustomVideoPlayer.PlaybackListener {
                        override fun onPauseEvent() {
                            Log.d("Audio Player", "img_audio pause")
                        }

                        override fun onPlayEvent() {
                            Log.d("Audio Player", "img_audio play")
                        }

                        override fun onCompleted() {
                            Log.d("Audio Player", "img_audio complete")
                        }
                    })
                    .build()
                play()

                getExoPlayer()?.addListener(object : Player.EventListener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_IDLE -> {
                                // The player does not have any media to play.
                            }
                            Player.STATE_BUFFERING -> {
                                // The player needs to load media.
                            }
                            Player.STATE_READY -> {
                                // The player can immediately play from its current position.
                            }
                            Player.STATE_ENDED -> {
                                // The player finished playback.
                                ivSound.setBackgroundResource(R.drawable.sound_off)
                                commentsAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                })

            }
        }
    }

    /**
     * Opens the list of users who liked the tapped reply, identified by its brag_comment_id.
     */
    override fun onClickLikedBy(pos: Int?, comment: Comment) {
        goToListLikesUser(
            JelliesCommentData(comment.brag_comment_id)
        )
    }

    /**
     * Same host dispatch as goToProfileUser; hosts of other types open nothing.
     */
    private fun goToListLikesUser(jelliesCommentData: JelliesCommentData) {
        val fragment = LikesUserFragment()
        val bundle = Bundle()
        bundle.putParcelable("jelliesCommentData", jelliesCommentData)
        fragment.arguments = bundle
        when (val activity = requireActivity()) {
            is HomeActivity -> activity.setCurrent(fragment, "Likes User Fragment", false)
            is FragmentContainerActivity -> activity.pushFragment(fragment)
        }
    }
}
