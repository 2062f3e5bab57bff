/*
 * Shows one brag with its comment thread and lets the user post text, sticker and voice comments,
 * edit or delete their own comments, report other people's comments, like comments and play audio
 * comments. onViewCreated wires everything up: it asks the view model for the brag detail and the
 * comment list, and LiveData observers then redraw the post header through the feed view holder
 * and refill the comment adapter. Every submission goes through submitComment, which reads
 * comment_id and comment_position, so a choice of "Edit" in the long-press menu turns the next
 * submission into an update of that comment. Voice comments run in a fixed order:
 * startVoiceCommentRecord starts the recorder and timer, and stopVoiceCommentRecord releases them
 * and hands the file to the upload helper. Audio playback keeps one shared player in step with the
 * adapter's single currentPlayingAudioIndex.
 */
package com.dalnebex.modules.comments

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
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
import com.dalnebex.core.utils.isVisible
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.BragDetailData
import com.dalnebex.models.entities.Comment
import com.dalnebex.models.entities.CommentData
import com.dalnebex.models.entities.CommentType
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.entities.JelliesCommentData
import com.dalnebex.models.entities.JellyCommentData
import com.dalnebex.models.entities.ReportCommentData
import com.dalnebex.models.entities.User
import com.dalnebex.models.repositories.CommentsRepository
import com.dalnebex.models.repositories.NewsfeedRepository
import com.dalnebex.modules.S3Transfer.LittTransferUtil
import com.dalnebex.modules.dashboard.FeedAdapter
import com.dalnebex.modules.dashboard.FeedViewModel
import com.dalnebex.modules.follower_likes.LikesUserFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.materialcamera.util.CameraUtil
import com.dalnebex.modules.mentions_tag.Autocomplete
import com.dalnebex.modules.mentions_tag.UserPresenter
import com.dalnebex.modules.upload.setupMentionsAutocomplete
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.CustomVideoPlayer
import com.dalnebex.utils.EndlessRecyclerOnScrollListener
import com.dalnebex.utils.FilePaths
import com.dalnebex.utils.FileUtils
import com.dalnebex.utils.KeyboardHeightProvider
import com.dalnebex.utils.RecyclerTouchListener
import com.dalnebex.utils.escapeUnicode
import com.dalnebex.utils.unescapeUnicode

import java.io.File
import java.io.IOException

import javax.inject.Inject

/**
 * The adapter's callback interfaces for likes, replies, audio taps and liked-by taps are
 * implemented here, and onViewCreated points the adapter at this fragment for each of them;
 * KeyboardHeightObserver brings keyboard height changes into onKeyboardHeightChanged.
 */
class CommentsFragment : SimpleFragment<CommentsViewModel>(), Retriable,
    KeyboardHeightProvider.KeyboardHeightObserver, CommentsAdapter.CommentLikes,
    CommentsAdapter.CommentReply, CommentsAdapter.ClickAudio, CommentsAdapter.CommentLikedBy {

    /**
     * Both stay null until the following list arrives through getUser and
     * setupMentionsAutocomplete returns a pair, so every use of them has to allow for null.
     */
    private var presenter: UserPresenter? = null
    private var mentionsAutocomplete: Autocomplete<User>? = null

    override fun getActionBarTitle() = ""
    override fun getLayoutId(): Int = R.layout.fragment_comments
    /**
     * The one custom resolver sends the view model's error and success messages to this fragment's
     * toast, dialogs and adapter.
     */
    override fun getResolution(): Resolution = DefaultResolution(mutableListOf<UiResolver>(CommentsFragmentUiResolver(this)))

    inner class CommentsFragmentUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        // Closes the progress dialog and shows the message as a short toast; the retry option
        // passed in is not read here.
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            progressDialog.dismiss()
            Toast.makeText(this@CommentsFragment.context, message, Toast.LENGTH_SHORT).show()
        }

        // The message acts as a tag. "likeComment" redraws the whole comment list, either
        // repository's report-success tag opens the thanks dialog, and any other message only
        // closes the progress dialog.
        override fun showSuccess(message: String?) {
            progressDialog.dismiss()

            if (message == "likeComment") {
                commentsAdapter.notifyDataSetChanged()
            } else if (message == CommentsRepository.SUCCESS_REPORT || message == NewsfeedRepository.SUCCESS_REPORT) {
                AlertDialog.Builder(this@CommentsFragment.requireContext()).setTitle(R.string.thanks_report)
                    .setMessage(R.string.thanks_report_content)
                    .setPositiveButton(R.string.label_ok, null).create().show()
            }
        }
    }

    //Brag data received as arguments, that user clicked
    var brag: Brag? = null

    //Number of the brag's comments
    var commentCount = 0
    /**
     * Offset passed to reqComments by the load-more listener in setUpPopularScrollListener.
     */
    var moreComment = 0

    /**
     * Set by submitComment and cleared by the next comments update, which then scrolls to the last
     * comment again.
     */
    var isPostComment: Boolean = false

    lateinit var commentsAdapter: CommentsAdapter

    /**
     * Video players keyed by string, handed to the feed view holder; this fragment only passes the
     * map on.
     */
    val mediaManager = HashMap<String, CustomVideoPlayer>()

    @Inject
    lateinit var preferences: SharedPreferences
    /**
     * The comment input, kept so the mention autocomplete can be attached to it when the following
     * list arrives.
     */
    var edit: EditText? = null
    @Inject
    lateinit var newsFeedViewModel: FeedViewModel

    lateinit var mRecyclerView: RecyclerView

    lateinit var lyoutParentComments: RelativeLayout

    /**
     * The view model comes from the shared factory through the inject extension, tied to this
     * fragment.
     */
    override fun getViewModel(): CommentsViewModel =
        VIEW_MODEL_FACTORY.inject(this, CommentsViewModel::class.java)

    /**
     * Repeats the view model's last request and shows the progress dialog; the resolver or the
     * comments observer closes it again.
     */
    override fun retry() {
        mViewModel.retry()
        progressDialog.show()
    }

    lateinit var progressDialog: MaterialDialog

    /**
     * Edit target for the next submitComment. An empty id means a new comment. The long-press
     * "Edit" choice sets both values, and submitComment resets them after every send.
     */
    internal var comment_id = ""
    internal var comment_position = 0

    /**
     * All setup sits in one try block, so an exception at any step, such as a missing "brag"
     * argument, skips every later step and is only printed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            //get brag data from arguments
            brag = arguments!!.getParcelable("brag")
            // Stored in edit so the mention autocomplete set up in the getUser observer can attach
            // to this field.
            edit = view.findViewById(com.dalnebex.litt.R.id.comment_input)

            // The request uses the ids from the argument brag. The observer below then replaces
            // brag with the fetched copy, so later reads of brag in submitComment and the reply
            // handler see the fetched total_comments.
            mViewModel.getBragDetailFromAPI(BragDetailData(brag!!.brag_id, brag!!.user_id))
            // Reuses the feed's post binding on this fragment's view so the header is drawn like a
            // feed item, sharing this fragment's preferences, view model and mediaManager.
            feedViewHolder = FeedAdapter.UpdateViewPostUI(
                view,
                context!!,
                preferences,
                mViewModel,
                mediaManager,
                null
            )
            // Each detail update redraws the header in "Comment" mode at position 0 with an empty
            // list. It then pauses any video and swaps the pause button for the play button, so
            // the post shows as stopped.
            mViewModel.getBragDetail().observe(viewLifecycleOwner, Observer { brag ->
                this.brag = brag
                feedViewHolder!!.updateUI(brag!!, 0, "Comment", mutableListOf(), null)

                //region Stop video
                try {
                    // Only brags whose brag_is_video is not "no" are paused. Any exception is
                    // printed and swallowed, so a player error cannot break the observer.
                    if (feedViewHolder?.videoPlayer != null && !brag.brag_is_video.equals("no")) {
                        feedViewHolder!!.videoPlayer!!.pause()
                        feedViewHolder?.btnPauseVideo?.gone()
                        feedViewHolder?.btnPlayVideo?.visible()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //endregion

            })

            // Indeterminate and not cancelable, so only dismiss() closes it. Observers bound to
            // viewLifecycleOwner fire only once the view lifecycle is started, after onViewCreated
            // returns, so they find this field already set.
            progressDialog = MaterialDialog.Builder(activity ?: throw NullPointerException())
                .content(R.string.please_wait)
                .cancelable(false)
                .progress(true, 0)
                .build()

            //region btnSticker onClickListener
            requireView().findViewById<ImageView>(R.id.btn_sticker).setOnClickListener {
                // The button's tag is a two-state flag. "img_sticker" means the sticker list is
                // showing, so a tap hides the list and brings up the keyboard. Any other tag shows
                // the list and hides the keyboard. The icon is set to the mode that the next tap
                // will switch to.
                val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                if (requireView().findViewById<ImageView>(R.id.btn_sticker).tag == "img_sticker") {
                    requireView().findViewById<ImageView>(R.id.btn_sticker).tag = "keyboard"
                    requireView().findViewById<ImageView>(R.id.btn_sticker)
                        .setImageResource(R.drawable.ic_stickerchat)
                    mRecyclerView.gone()
                    // toggleSoftInput toggles rather than forces a show, so if the keyboard is
                    // already open this call closes it.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                } else {
                    requireView().findViewById<ImageView>(R.id.btn_sticker)
                        .setImageResource(R.drawable.ic_keyboard)
                    requireView().findViewById<ImageView>(R.id.btn_sticker).tag = "img_sticker"
                    imm.hideSoftInputFromWindow(
                        requireView().findViewById<EditText>(R.id.comment_input).windowToken, 0
                    )
                    mRecyclerView.visible()
                }
            }
            //endregion

            requireView().findViewById<ImageView>(R.id.btn_audio).setOnClickListener {
                // Stops the post's video and voice caption before recording, so the microphone
                // does not pick up playback. Recording starts only if both the microphone and
                // storage permissions are granted; otherwise a toast is shown.
                try {

                    //region Stop video
                    if (feedViewHolder?.videoPlayer != null) {
                        feedViewHolder?.videoPlayer?.pause()
                        feedViewHolder?.btnPauseVideo?.gone()
                        feedViewHolder?.btnPlayVideo?.visible()
                    }

                    //endregion

                    //region STOP SOUND
                    if (feedViewHolder?.voicePlayer != null) {

                        feedViewHolder?.voicePlayer?.pause()
                        // The caption's background is reset to sound_off only while the caption is
                        // visible.
                        if (feedViewHolder?.soundCaption != null && feedViewHolder?.soundCaption!!.isVisible()) {
                            feedViewHolder?.soundCaption?.setBackgroundResource(R.drawable.sound_off)
                        }
                    }
                    //endregion

                    //region startRecording
                    Dexter.withActivity(activity)
                        .withPermissions(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .withListener(object : MultiplePermissionsListener {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                                if (report.areAllPermissionsGranted()) {
                                    startVoiceCommentRecord()
                                } else {
                                    Toast.makeText(
                                        context,
                                        "Permission denied!!!",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            }

                            override fun onPermissionRationaleShouldBeShown(
                                permissions: List<PermissionRequest>,
                                token: PermissionToken
                            ) {
                                // Continuing the request lets the system permission dialog appear
                                // without a custom rationale screen.
                                token.continuePermissionRequest()
                            }
                        })
                        .check()
                    //endregion
                    (activity as? HomeActivity)?.xbutton?.visibility = View.GONE
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // The long-press callback is onLongPressComment. The adapter gets the stored user id
            // and username, and this fragment is set as its handler for likes, replies, audio taps
            // and liked-by taps.
            commentsAdapter = CommentsAdapter(context!!, preferences, ::onLongPressComment)
            preferences.getString("user_id", "")?.let { commentsAdapter.setUserId(it) }
            preferences.getString("username", "")?.let { commentsAdapter.setUsername(it) }
            commentsAdapter.commentLikesClick = this
            commentsAdapter.commentReplyClick = this
            commentsAdapter.audioButtonClick = this
            commentsAdapter.commentLikedByClick = this

            // Nested scrolling is off for the comment list, and scrolling to the newest comment is
            // done through the scroll_comment NestedScrollView in the observer below.
            with(requireView().findViewById<RecyclerView>(R.id.list_comment)) {
                layoutManager = LinearLayoutManager(activity)
                isNestedScrollingEnabled = false
                setAdapter(commentsAdapter)
            }

            // The sticker list that btn_sticker shows and hides: a tap sends "[file name]" as a
            // sticker comment.
            mRecyclerView = view.findViewById(R.id.list_sticker)
            // The sticker grid has four columns.
            val stickerAdapter = StickerCommentAdapter(requireContext())
            mRecyclerView.layoutManager = GridLayoutManager(context, 4)
            mRecyclerView.adapter = stickerAdapter
            mRecyclerView.addOnItemTouchListener(RecyclerTouchListener(context, mRecyclerView, object : ClickListener {
                override fun onClick(view: View, position: Int) {
                    // Position -1 is skipped because it means no item was under the touch. For any
                    // other tap, the sticker's file name goes out in square brackets as a
                    // sticker-type comment.
                    if (position > -1) submitComment("[" + stickerAdapter.getItem(position) + "]", CommentType().sticker)
                }

                override fun onLongClick(view: View, position: Int) {}
            }))

            // Requests the first page at offset 0. The observer replaces all of the adapter's
            // contents with each list it receives.
            mViewModel.reqComments(brag!!.brag_id!!, 0)
            mViewModel.getComments().observe(viewLifecycleOwner, Observer { comments ->
                requireView().findViewById<TextView>(R.id.fragment_title).setText("Comments")
                commentsAdapter.setComments(comments)
                commentsAdapter.notifyDataSetChanged()
                // Set comment count and scroll the recycler view.
                commentCount = comments.size
                requireView().findViewById<RecyclerView>(R.id.list_comment)
                    .scrollToPosition(commentCount - 1)

                // After the user's own post the flag is cleared and the scroll to the last comment
                // is repeated.
                if (isPostComment) {
                    isPostComment = false
                    requireView().findViewById<RecyclerView>(R.id.list_comment)
                        .scrollToPosition(commentCount - 1)
                }
                // post() defers fullScroll until the new rows have been laid out, so the scroll
                // reaches the real bottom. Errors are printed, not thrown.
                requireView().findViewById<NestedScrollView>(R.id.scroll_comment).post {
                    try {
                        requireView().findViewById<NestedScrollView>(R.id.scroll_comment)
                            .fullScroll(View.FOCUS_DOWN)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                progressDialog.dismiss()
            })


            // ADJUST_RESIZE makes the window shrink above the keyboard while comments are open.
            // The back button and onCreate set ADJUST_NOTHING again.
            activity?.window!!.run {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            // The keyboard's Done action submits the text without the blank check that the send
            // button makes. The text is unicode-escaped before sending, and the edit path
            // unescapes it for display.
            requireView().findViewById<EditText>(R.id.comment_input).setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val text = requireView().findViewById<EditText>(R.id.comment_input).text.escapeUnicode()
                    submitComment(text, CommentType().text)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            requireView().findViewById<EditText>(R.id.comment_input)
                .setOnClickListener { }
            requireView().findViewById<Button>(R.id.mSendButton).setOnClickListener {
                // Text that is empty or only whitespace is not sent, but the text that is sent is
                // the escaped, untrimmed input.
                if (requireView().findViewById<EditText>(R.id.comment_input).text.toString().trim().isNotEmpty()) {
                    submitComment(requireView().findViewById<EditText>(R.id.comment_input).text.escapeUnicode(), CommentType().text) }
            }

            // Back stops and releases the header video and hides the keyboard. It then restores
            // ADJUST_NOTHING before handing the back press to the activity.
            requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
                try {
                    // Stop and release the feed video
                    feedViewHolder?.videoPlayer?.pausePlayBack()
                    feedViewHolder?.videoPlayer?.stop()
                    feedViewHolder?.videoPlayer?.releasePlayer()

                    FileUtils.hideKeyboard(activity)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                activity?.window!!.run {
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                }
                activity?.onBackPressed()
            }

            // When the following list arrives, the mention autocomplete is attached to the input.
            // The list is requested just below with the stored username and "user-following".
            mViewModel.getUser().observe(viewLifecycleOwner, Observer { users ->
                if (edit != null) {
                    setupMentionsAutocomplete(users, edit!!, usersQuery)?.let { pair ->
                        presenter = pair.first
                        mentionsAutocomplete = pair.second
                    }
                }
            })
            mViewModel.getUserList(FollowersData(preferences.getString("username", ""), "user-following"))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Built on first use. Mention queries go to the view model, and a null result never calls the
     * callback, so the suggestions stay as they were.
     */
    private val usersQuery: UserPresenter.UsersQuery by lazy {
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
     * The player for the audio comment now playing, or null when none is playing; onClickAudio,
     * onPause and the STATE_ENDED handler keep it in step with currentPlayingAudioIndex.
     */
    var player: CustomVideoPlayer? = null

    /**
     * The comment counts as the user's own when its user_id equals the stored user_id. Own
     * comments get Edit and Delete; other comments get Report followed by a category choice. A
     * selection is matched by its text against the same string resources.
     */
    private fun onLongPressComment(pos: Int, comment: Comment) {
        when (comment.user_id.equals(preferences.getString("user_id", ""))) {
            true -> {
                val list = listOf(getString(R.string.edit), getString(R.string.delete))
                MaterialDialog.Builder(context!!)
                    .items(list)
                    .itemsCallback(object : MaterialDialog.ListCallback {
                        override fun onSelection(
                            dialog: MaterialDialog?,
                            itemView: View?,
                            position: Int,
                            text: CharSequence?
                        ) {
                            when (text) {
                                getString(R.string.edit) -> {
                                    // A text comment is loaded unescaped into the input, which
                                    // gets focus and the keyboard while the list scrolls to its
                                    // end. An audio comment starts a new voice recording under the
                                    // same permission check as the audio button.
                                    if (comment.type.equals(CommentType().text)) {
                                        requireView().findViewById<EditText>(R.id.comment_input).setText(comment.comment?.unescapeUnicode())
                                        requireView().findViewById<EditText>(R.id.comment_input).requestFocus()
                                        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                        // SHOW_IMPLICIT asks for the keyboard without forcing it.
                                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                                        requireView().findViewById<RecyclerView>(R.id.list_comment)
                                            .smoothScrollToPosition(commentsAdapter.itemCount - 1)

                                    } else if (comment.type.equals(CommentType().audio)) {
                                        Dexter.withActivity(activity)
                                            .withPermissions(
                                                Manifest.permission.RECORD_AUDIO,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            )
                                            .withListener(object : MultiplePermissionsListener {
                                                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                                                    if (report.areAllPermissionsGranted()) {

                                                        startVoiceCommentRecord()
                                                    } else {
                                                        Toast.makeText(
                                                            context,
                                                            "Permission denied!!!",
                                                            Toast.LENGTH_SHORT
                                                        )
                                                            .show()
                                                    }
                                                }

                                                override fun onPermissionRationaleShouldBeShown(
                                                    permissions: List<PermissionRequest>,
                                                    token: PermissionToken
                                                ) {
                                                    token.continuePermissionRequest()
                                                }
                                            })
                                            .check()
                                    }
                                    // Set after every Edit choice, whatever the comment type, so
                                    // the next submitComment of any kind is sent against this
                                    // comment id and position.
                                    comment_id = comment.brag_comment_id
                                    comment_position = pos
                                }
                                getString(R.string.delete) -> {
                                    // Delete passes both the list position and the comment id to
                                    // the view model.
                                    mViewModel.deleteComment(pos, comment.brag_comment_id)
                                }
                            }
                        }
                    }
                    ).show()
            }
            false -> {
                val list = listOf(getString(R.string.report))
                MaterialDialog.Builder(context!!)
                    .items(list)
                    .itemsCallback(object : MaterialDialog.ListCallback {
                        override fun onSelection(
                            dialog: MaterialDialog?,
                            itemView: View?,
                            position: Int,
                            text: CharSequence?
                        ) {
                            when (text) {
                                getString(R.string.report) -> {
                                    // The chosen category label is sent as the report text for
                                    // that comment. On success, showSuccess opens the thanks
                                    // dialog.
                                    val listCategory = listOf(
                                        getString(R.string.it_spam),
                                        getString(R.string.it_inappropriate)
                                    )
                                    MaterialDialog.Builder(context!!)
                                        .items(listCategory)
                                        .itemsCallback(object : MaterialDialog.ListCallback {
                                            override fun onSelection(
                                                dialog: MaterialDialog?,
                                                itemView: View?,
                                                position: Int,
                                                text: CharSequence?
                                            ) {
                                                mViewModel.reportComment(
                                                    ReportCommentData(
                                                        comment?.brag_comment_id,
                                                        text.toString()
                                                    )
                                                )
                                            }
                                        }
                                        ).show()
                                }
                            }
                        }
                    }
                    ).show()
            }
        }
    }

    /**
     * Stops the audio player and clears the playing index so that row redraws as idle, then stops
     * and releases the header video. A voice recording in progress is not stopped here;
     * onDestroyView handles that.
     */
    override fun onPause() {
        player?.run {
            stop()
            player = null
        }
        commentsAdapter.currentPlayingAudioIndex?.run {
            // The index is copied before it is cleared because notifyItemChanged needs the old
            // position.
            val lastPlayedIndex = this
            commentsAdapter.currentPlayingAudioIndex = null
            commentsAdapter.notifyItemChanged(lastPlayedIndex)
        }
        try {
            feedViewHolder?.videoPlayer?.pausePlayBack()
            feedViewHolder?.videoPlayer?.stop()
            feedViewHolder?.videoPlayer?.releasePlayer()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * timer is non-null only while a recording is running, because save, cancel and onFinish all
     * null it. So the recorder is stopped and released here only when it is still recording.
     */
    override fun onDestroyView() {
        player?.stop()
        timer?.let {
            it.cancel()
            timer = null
            recorder.stop()
            recorder.release()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Builds CommentData from the edit target, the brag id, the text and the type, then flags the
     * post so the next comments update scrolls to the end.
     */
    fun submitComment(comment: String, type: String) {
        val data = CommentData(comment_position, brag!!.brag_id, comment_id, comment, type)
        isPostComment = true

        // For a new comment the total is the brag's count plus one, and an edit keeps it. If
        // total_comments is null, postComment is not called, but the input is still cleared below.
        brag!!.total_comments?.let {
            // A new comment adds one and an edit keeps the count: with a total of 7, a new comment
            // sends 8 and an edit sends 7. The value sent is also written back to brag.
            val total = if (comment_id.isEmpty()) it + 1 else it
            mViewModel.postComment(data, total); brag!!.total_comments = total
        }
        requireView().findViewById<EditText>(R.id.comment_input).text.clear()
        // Clears the edit target, so after an edit the next submission is a new comment.
        comment_id = ""
        comment_position = 0

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        // The scroll to the bottom waits 500 ms and goes through view?, so nothing happens if the
        // view has been destroyed by then.
        Handler().postDelayed({ view?.findViewById<NestedScrollView>(R.id.scroll_comment)?.fullScroll(View.FOCUS_DOWN) }, 500)
    }

    //Call by KeyBoardHeightProvider whenever the keyboard opened or closed
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // A positive height is saved under "keyboard_height". A height of zero or less means the
        // keyboard closed, so the mention popup is dismissed.
        when (height > 0) {
            true -> PrefHelper.set(preferences, "keyboard_height", height)
            false -> mentionsAutocomplete?.dismissPopup()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window starts in ADJUST_NOTHING; onViewCreated switches it to ADJUST_RESIZE and the
        // back button switches it back.
        activity?.window!!.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    //region Audio recording functions


    var positionLike: Int = 0
    /**
     * Both are set in startVoiceCommentRecord; save, cancel, onFinish and onDestroyView use the
     * recorder only after a recording has started.
     */
    lateinit var recorder: MediaRecorder
    lateinit var file: File
    /**
     * Non-null exactly while a recording runs; onDestroyView uses this as its sign that the
     * recorder still needs stopping.
     */
    private var timer: CountDownTimer? = null
    var feedViewHolder: FeedAdapter.UpdateViewPostUI? = null


    /**
     * MediaRecorder needs the source, then the output format, then the encoder, and the output
     * file before prepare(); this order follows that. The audio goes to a temp ".mp4" file with
     * the "AUDIO_" prefix.
     */
    fun startVoiceCommentRecord() {
        recorder = MediaRecorder()
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        file = CameraUtil.makeTempFile(
            activity ?: throw NullPointerException(),
            FilePaths.WHATJELLY, "AUDIO_", ".mp4"
        )
        recorder.setOutputFile(file.getAbsolutePath())
        try {
            recorder.prepare()
        } catch (e: IOException) {
        }

        requireView().findViewById<RelativeLayout>(R.id.layoutAudioRecord).visibility = View.VISIBLE

        recorder.start()
        // Recording is capped at 20 seconds with a tick every second. The label shows the whole
        // seconds left plus one: at 19,400 ms, 19400 / 1000 = 19, so it shows 20; at 400 ms it
        // shows 1.
        timer = object : CountDownTimer(20000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                val str = (millisUntilFinished / 1000 + 1).toString()
                if (requireView().findViewById<TextView>(R.id.timerAudio) != null) {
                    requireView().findViewById<TextView>(R.id.timerAudio).setText("" + str)
                }
            }

            override fun onFinish() {
                // timer is cleared before stopping, so onDestroyView will not stop the already
                // released recorder again.
                timer = null
                stopVoiceCommentRecord()

            }
        }.start()
        // Save ends the recording early: it cancels the timer, then stops and uploads the
        // recording as onFinish would, and shows a toast.
        requireView().findViewById<Button>(R.id.save_button).setOnClickListener {

            timer!!.cancel()
            timer = null
            stopVoiceCommentRecord()
            Toast.makeText(context, "Your voice has been recorded ", Toast.LENGTH_SHORT).show()

        }

        // Cancel stops and releases the recorder and hides the panel without uploading.
        requireView().findViewById<Button>(R.id.cancel_button).setOnClickListener {
            recorder.stop()
            recorder.release()
            timer!!.cancel()
            timer = null
            requireView().findViewById<RelativeLayout>(R.id.layoutAudioRecord).visibility = View.GONE

        }

    }

    /**
     * Stops and releases the recorder, hides the recording panel, then passes the file to the
     * upload helper with "A" and this fragment.
     */
    fun stopVoiceCommentRecord() {
        recorder.stop()
        recorder.release()
        if (requireView().findViewById<RelativeLayout>(R.id.layoutAudioRecord) != null) {
            requireView().findViewById<RelativeLayout>(R.id.layoutAudioRecord).visibility = View.GONE
        }
        LittTransferUtil.uploadtos3Comment(activity, file, "A", this@CommentsFragment)

    }

    /**
     * pos must be non-null. The position is kept in positionLike and sent with the comment id and
     * isJelly; on success, showSuccess("likeComment") redraws the list.
     */
    override fun onCommentLikes(pos: Int?, comment: Comment, isJelly: Int) {
        positionLike = pos!!
        mViewModel.likeComment(
            JellyCommentData(comment.brag_comment_id, isJelly, pos)
        )
        System.out.println(comment.brag_comment_id)
    }

    override fun onCommentReply(pos: Int, comment: Comment) {
        onReplyCommentClick(brag!!, pos, comment)

    }

    /**
     * Opens NestedCommentsFragment with the brag, position and comment as arguments. HomeActivity
     * and FragmentContainerActivity each push it their own way; under any other activity nothing
     * happens.
     */
    private fun onReplyCommentClick(brag: Brag, pos: Int, comment: Comment) {
        val nestedCommentsFragment = NestedCommentsFragment()
        val args = Bundle()
        args.putParcelable("brag", brag)
        args.putInt("pos", pos)
        args.putParcelable("comment", comment)
        nestedCommentsFragment.arguments = args

        val activity = requireActivity()
        when(activity) {
            is HomeActivity ->
                activity.setCurrent(nestedCommentsFragment, "NestedCommentsFragment", false)
            is FragmentContainerActivity -> {
                activity.pushFragment(nestedCommentsFragment)
            }
        }
    }

    /**
     * Acts only on audio rows. Any current player is stopped and released first. Tapping the row
     * that is playing just clears the index; tapping another row starts a new player that uses the
     * comment text as its media URL.
     */
    override fun onClickAudio(image: ImageView, position: Int?, comment: Comment) {
        position?.run {
            if (commentsAdapter.getItem(position).type.equals(CommentType().audio)) {
                if (player != null && player!!.isPlaying) {
                    player!!.stop()
                }
                player?.exoPlayer?.release()
                if (commentsAdapter.currentPlayingAudioIndex == position) {
                    commentsAdapter.currentPlayingAudioIndex = null
                    commentsAdapter.notifyItemChanged(position)
                    player = null
                } else {
                    player = CustomVideoPlayer(context)
                    player?.let {
                        it.setMediaUrl(commentsAdapter.getItem(position).comment, null)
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
                        it.play()
                        it.exoPlayer?.let { exo ->
                            exo.addListener(object : Player.EventListener {
                                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                                    when (playbackState) {
                                        // Only STATE_ENDED needs handling: it clears the playing
                                        // index, redraws the row, releases ExoPlayer and drops the
                                        // player.
                                        Player.STATE_IDLE -> {

                                        }
                                        Player.STATE_BUFFERING -> {

                                        }
                                        Player.STATE_READY -> {

                                        }
                                        Player.STATE_ENDED -> {
                                            commentsAdapter.currentPlayingAudioIndex = null
                                            commentsAdapter.notifyItemChanged(position)
                                            exo.release()
                                            player = null
                                        }

                                    }
                                }

                            })
                        }

                    }
                    // The previous row is redrawn before the index moves, so both rows refresh: if
                    // row 2 is playing and row 5 is tapped, row 2 and then row 5 are notified.
                    commentsAdapter.currentPlayingAudioIndex?.run {
                        commentsAdapter.notifyItemChanged(this)
                    }
                    commentsAdapter.currentPlayingAudioIndex = position
                    commentsAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Opens the list of users who liked this comment, keyed only by the comment id.
     */
    override fun onClickLikedBy(pos: Int?, comment: Comment) {
        val jelliesCommentData = JelliesCommentData(
            comment.brag_comment_id
        )
        goToListLikesUser(jelliesCommentData)
    }

    /**
     * Passes the data as "jelliesCommentData" to LikesUserFragment and pushes it the same way the
     * reply screen is pushed.
     */
    private fun goToListLikesUser(data: JelliesCommentData) {

        val likesUserFragment = LikesUserFragment()
        val args = Bundle()
        args.putParcelable("jelliesCommentData", data)
        likesUserFragment.arguments = args

        val activity = requireActivity()
        when(activity) {
            is HomeActivity ->
                activity.setCurrent(likesUserFragment, "Likes User Fragment", false)
            is FragmentContainerActivity -> {
                activity.pushFragment(likesUserFragment)
            }
        }
    }

    /**
     * Adds an endless-scroll listener that asks for more comments at offset moreComment when the
     * end of the comment list is reached.
     */
    private fun setUpPopularScrollListener() {
        Log.d("Corvin", "Scroll listener called")
        requireView().findViewById<RecyclerView>(R.id.list_comment).addOnScrollListener(object :
            EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                mViewModel.reqComments(brag!!.brag_id!!, moreComment)
                Log.d("LoadMore", "> called")
            }

            override fun onScrollUp(isScrollUp: Boolean) {
            }
        })
    }
    //endregion
}
