/*
 * Binds a list of Brag posts to rows inflated from item_post_content, and each row holder draws
 * one post. A row shows the author header, an image or a video/ad player sized to the post's
 * aspect ratio, a caption with tags and mentions, the like ("jelly") line, a comments link, the
 * age of the post, a follow button and an overflow menu. setBrags replaces the list and releases
 * the players kept in the shared mediaManager map, while addBrag appends. onBindViewHolder calls
 * updateUI, which first stops the players left by the recycled post, then rebuilds the visibility
 * and click listeners from the Brag. Taps open fragments in whichever host activity the context
 * is, report likes, views, deletes and ad follows to FeedViewModel, and send follow/unfollow
 * straight over Retrofit.
 */
package com.dalnebex.modules.dashboard

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.load.DecodeFormat
import com.filippudak.ProgressPieView.ProgressPieView
import com.google.android.exoplayer2.Player
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.analytics.FirebaseEventManager
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.BragDetailData
import com.dalnebex.models.entities.Tag
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.modules.comments.CommentsFragment
import com.dalnebex.modules.follower_likes.LikesUserFragment
import com.dalnebex.modules.follower_likes.ViewedBragListFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.mentions_tag.WordToSpan
import com.dalnebex.modules.profile.ProfileFragment
import com.dalnebex.utils.CircleCountDownView
import com.dalnebex.utils.CustomVideoPlayer
import com.dalnebex.utils.DateUtils
import com.dalnebex.utils.ImageViewDoubleClick
import com.dalnebex.utils.PostTimeLabel
import com.dalnebex.utils.indicesOf
import com.dalnebex.utils.truncateByWordBoundary
import com.dalnebex.utils.unescapeUnicode

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlin.math.ceil

import org.json.JSONObject

import retrofit.Callback
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * The context is used both to inflate rows and as the navigation host, so holders can only open
 * fragments when it is a PostsActivity, HomeActivity or FragmentContainerActivity. Holders read
 * feedViewModel through their adapter reference to look up which captions are expanded.
 */
class PostsAdapter(
    private val context: Context,
    private val preference: SharedPreferences,
    private val feedViewModel: FeedViewModel
) : RecyclerView.Adapter<PostsAdapter.UpdateViewPostUI>() {

    /**
     * Holds the holder bound most recently. Because it is lateinit, calling getViewHolder before
     * the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var viewHolderDash: UpdateViewPostUI
    /**
     * Only updateUI reads this flag. When it is true, the follow button appears on posts whose
     * username is neither "LITT" nor the stored "username" preference; when it is false, the
     * button is always hidden.
     */
    var isCommunity = false
    /**
     * This same list object is passed into every updateUI call, so holder code that removes from
     * it, such as deleteDialog, changes what the adapter counts and shows.
     */
    var data: MutableList<Brag> = ArrayList()
    private val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    /**
     * This map is shared by reference with every holder. setBrags releases every player in it
     * before clearing it, and each updateUI call clears it without releasing.
     */
    private val mediaManager = HashMap<String, CustomVideoPlayer>()
    var videoPlayer: CustomVideoPlayer = CustomVideoPlayer(context)

    /**
     * A null argument leaves the current list and players untouched. A non-null list replaces the
     * contents completely and redraws everything. When the old list had items, every player in
     * mediaManager is released first so no video keeps running for a row that is gone.
     */
    fun setBrags(brags: List<Brag>?) {
        if (brags != null) {
            if (this.data.size > 0) {
                this.data.clear()
                for (videoPlayer in mediaManager.values) {
                    videoPlayer.releasePlayer()
                }
                mediaManager.clear()
            }
            this.data.clear()
            this.data.addAll(brags)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends only when the list already has items, so on an empty list the call does nothing and
     * the first page must go through setBrags. With a non-empty list, a null argument throws
     * NullPointerException from the !! operator.
     */
    fun addBrag(brags: List<Brag>?) {
        if (this.data.size > 0) {
            this.data.addAll(this.data.size, brags!!)
            notifyDataSetChanged()
        }
    }

    /**
     * The holder is stored as the view's tag so code that only has the row view can get back to
     * its holder. The holder receives the adapter's shared mediaManager map.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateViewPostUI {
        val v = inflater.inflate(R.layout.item_post_content, parent, false)
        val vh = UpdateViewPostUI(v, context, preference, feedViewModel, mediaManager, data)
        v.tag = vh
        return vh
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getViewHolder(): UpdateViewPostUI {
        return viewHolderDash
    }

    /**
     * Always binds in TYPE_FEED mode and passes the adapter itself, which the holder uses for
     * isCommunity, feedViewModel and notify calls after a delete.
     */
    override fun onBindViewHolder(holder: UpdateViewPostUI, position: Int) {
        viewHolderDash = holder
        holder.updateUI(data[position], position, UpdateViewPostUI.TYPE_FEED, data, this)
    }

    /**
     * Ids are positions, so an item's id changes whenever an item before it is removed or
     * inserted.
     */
    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }

    fun pauseAllVideoPlaying(){

    }

    /**
     * Holds the child views of one row and rebinds them on every updateUI call. The context must
     * be one of the host activities checked in the goTo methods for taps that open fragments to do
     * anything.
     */
    class UpdateViewPostUI(
        private val v: View,
        val context: Context,
        val preferences: SharedPreferences,
        val mViewModel: FeedViewModel,
        val mediaManager: HashMap<String, CustomVideoPlayer>,
        data: List<Brag>?
    ) : RecyclerView.ViewHolder(v) {

        /**
         * TYPE_COMMENT hides the comment button and the "view all comments" link. TYPE_FEED turns
         * off video autoplay and allows the watch-ad label and menu; any other type turns video
         * autoplay on.
         */
        companion object {
            const val TYPE_FEED = "Feed"
            const val TYPE_SINGLE = "Single"
            const val TYPE_COMMENT = "Comment"
        }

        private val profilePhoto: CircleImageView = v.findViewById(R.id.profile_photo)
        private val icVip: ImageView = v.findViewById(R.id.ic_vip)
        private val userName = v.findViewById<TextView>(R.id.username)
        private val place = v.findViewById<TextView>(R.id.place)
        private val ivEllipses = v.findViewById<ImageView>(R.id.ivEllipses)
        private val layoutPost = v.findViewById<ConstraintLayout>(R.id.layoutPost)
        private val postImage = v.findViewById<ImageViewDoubleClick>(R.id.post_image)
        private val framePlayer = v.findViewById<FrameLayout>(R.id.frame_player)
        /**
         * Shown for ad posts that are already viewed or not in feed mode, when brag_image ends
         * with ".mp4". Tapping it replays the ad through playVideoAds.
         */
        val rlWatchAgain = v.findViewById<LinearLayout>(R.id.rl_watch_again)
        val icBragJelly = v.findViewById<ImageView>(R.id.ic_brag_jelly)
        val btnPlayVideo = v.findViewById<ImageView>(R.id.btn_playVideo)
        private val btnAdvertPlayVideo = v.findViewById<ImageView>(R.id.btn_advertplayVideo)
        val btnPauseVideo = v.findViewById<ImageView>(R.id.btn_pauseVideo)
        /**
         * A label on ad rows. It becomes visible only for an unviewed ad (isView 0) in feed mode,
         * and a tap opens the watch-and-earn menu.
         */
        val clLabelWatchAd = v.findViewById<LinearLayout>(R.id.cl_label_watch_ad)
        private val tvWatchAd = v.findViewById<TextView>(R.id.tv_watch_ad)
        private val layoutLikes = v.findViewById<LinearLayout>(R.id.layout_likes)
        private val viewsUser = v.findViewById<TextView>(R.id.views_user)
        private val txtLiked = v.findViewById<TextView>(R.id.txtLiked)
        private val jellyUsers = v.findViewById<LinearLayout>(R.id.jelly_users)
        private val imageLikes = v.findViewById<TextView>(R.id.image_likes)
        val imageHeartRed = v.findViewById<ImageView>(R.id.image_heart_red)
        val imageHeart = v.findViewById<ImageView>(R.id.image_heart)
        private val ivFollow = v.findViewById<ImageButton>(R.id.ivFollow)
        val btnComment = v.findViewById<ImageView>(R.id.btn_comment)
        private val btnShare = v.findViewById<ImageView>(R.id.btn_share)
        /**
         * Hidden on every bind in both the ad and non-ad paths; for ads whose isView is not 0, its
         * progress is also reset to 0.
         */
        val cpScoreProgressBar: ProgressPieView = v.findViewById(R.id.cp_score_progressBar)
        val ivCoin: ImageView = v.findViewById(R.id.iv_coin)
        private val imageCaption = v.findViewById<ReadMoreTextView>(R.id.image_caption)
        val soundCaption = v.findViewById<ImageView>(R.id.sound_caption)
        private val tvListenVoice = v.findViewById<TextView>(R.id.tvListenVoice)
        private val layoutComment = v.findViewById<LinearLayout>(R.id.layout_comment)
        private val imageCommentsLink = v.findViewById<TextView>(R.id.image_comments_link)
        private val imageTimePosted = v.findViewById<TextView>(R.id.image_time_posted)
        private val relLayout1 = v.findViewById<RelativeLayout>(R.id.relLayout1)
        /**
         * Meant to hold the player from the previous bind so updateUI can stop it before building
         * a new one.
         */
        private var oldVideoPlayer: CustomVideoPlayer? = null
        /**
         * Replaced with a new CustomVideoPlayer on every bind. Only the video path adds it into
         * framePlayer.
         */
        var videoPlayer: CustomVideoPlayer? = null
        /**
         * Created lazily on the first tap of the voice-caption icon, and rebuilt on each later
         * tap.
         */
        var voicePlayer: CustomVideoPlayer? = null

        /**
         * Indexed by jelly tier minus one, so tier 1 maps to flame_1 and tier 10 to flame_10.
         */
        val flames = intArrayOf(
            R.drawable.flame_1, R.drawable.flame_2, R.drawable.flame_3, R.drawable.flame_4, R.drawable.flame_5,
            R.drawable.flame_6, R.drawable.flame_7, R.drawable.flame_8, R.drawable.flame_9, R.drawable.flame_10
        )
        /**
         * Indexed the same way as flames. A tier outside 1..10 throws
         * ArrayIndexOutOfBoundsException while binding.
         */
        val flamesAnim = intArrayOf(
            R.drawable.flame_anim_1, R.drawable.flame_anim_2, R.drawable.flame_anim_3, R.drawable.flame_anim_4,
            R.drawable.flame_anim_5, R.drawable.flame_anim_6, R.drawable.flame_anim_7, R.drawable.flame_anim_8,
            R.drawable.flame_anim_9, R.drawable.flame_anim_10
        )

        fun UpdateViewPostUI(){

        }
        fun pauseAllVideoPlaying(){

        }

        /**
         * Set at the start of each bind and read later by the video builder and click listeners,
         * so those listeners act on the mode of the latest bind.
         */
        var type: String = TYPE_FEED
        var adapter: PostsAdapter? = null

        /**
         * Rebuilds the whole row for one post. It first tears down media from the previous
         * binding, then sets layout, header, media, caption, likes, comments, time, menus and ad
         * state, in that order. Several later blocks overwrite visibility set by earlier ones,
         * such as the watch-ad label and the play button for ads, so the final state comes from
         * the last block that touches a view.
         */
        fun updateUI(brag: Brag, pos: Int, type: String, data: MutableList<Brag>?, adapter: PostsAdapter?) {
            this.adapter = adapter
            // Both branches reset relLayout1's margins to zero. Any exception is printed and the
            // bind goes on.
            try {
                btnPauseVideo.visibility = View.GONE
                btnPlayVideo.visibility = View.VISIBLE
                if (pos == 0 && type != TYPE_COMMENT) {
                    val params = relLayout1?.layoutParams as? ViewGroup.MarginLayoutParams
                    params?.setMargins(0, 0, 0, 0)
                    relLayout1?.layoutParams = params
                } else {
                    val params = relLayout1?.layoutParams as? ViewGroup.MarginLayoutParams
                    params?.setMargins(0, 0, 0, 0)
                    relLayout1?.layoutParams = params
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // Releases and pauses the player from the previous bind of this recycled holder.
            // Failures are printed, not thrown, so a broken player cannot stop the new post from
            // binding.
            try {
                videoPlayer?.releasePlayer()
                if (videoPlayer != null) {
                    pauseVideoAds();
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // Pauses a voice caption still playing from the post this holder showed before.
            try {
                if (voicePlayer != null) {
                    voicePlayer?.pause()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace();
            }

            mediaManager.clear()

            this.type = type
            // A fresh player for this bind. The video path below replaces it again before
            // attaching it to framePlayer.
            videoPlayer = CustomVideoPlayer(context)
            if (pos > 0) {
                this.oldVideoPlayer = this.videoPlayer
            }

            // Stop and detach players left over from the recycled item
            val childCount = this.framePlayer.childCount
            if (childCount >= 0) {
                for (i in 0..childCount) {
                    if (this.framePlayer.getChildAt(i) is CustomVideoPlayer) {
                        if ((this.framePlayer.getChildAt(i) as CustomVideoPlayer).isPlaying) {
                            (this.framePlayer.getChildAt(i) as CustomVideoPlayer).exoPlayer.stop()
                            (this.framePlayer.getChildAt(i) as CustomVideoPlayer).exoPlayer.release()
                        }
                        this.framePlayer.removeViewAt(i)
                    }
                }
            }
            // Each call is inside the try, so an exception from a player that was already released
            // only gets printed.
            try {
                oldVideoPlayer?.pause()
                oldVideoPlayer?.stop()
                oldVideoPlayer?.releasePlayer()
                oldVideoPlayer?.clearFocus()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // Inside the comments screen the comment button is hidden, since the user is already
            // there.
            if (type == TYPE_COMMENT) {
                gone(btnComment)
            } else {
                visible(btnComment)
            }

            // Clears the recycled bitmap so the previous post's image does not flash while Glide
            // loads the new one.
            this.postImage.setImageDrawable(null)
            visible(postImage);

            // A missing or "0" width gives a square box as wide as the screen. Otherwise height =
            // screenWidth × brag_height / brag_width in integer math; for example, a 1080 px
            // screen and a 1080×1350 post give 1080×1350/1080 = 1350 px. A null brag_height throws
            // from the !! operator.
            if (brag.brag_width.isNullOrEmpty() || brag.brag_width == "0") {
                layoutPost.layoutParams.height = context.resources.displayMetrics.widthPixels
                layoutPost.requestLayout()
            } else {
                layoutPost.layoutParams.height =
                    ceil((context.resources.displayMetrics.widthPixels * brag.brag_height!!.toInt() / brag.brag_width!!.toInt()).toDouble()).toInt()
                layoutPost.requestLayout()
            }

            // The VIP badge appears only when is_vip is exactly 1.
            if (brag.is_vip == 1) {
                visible(icVip)
            } else {
                gone(icVip)
            }

            userName.text = brag.username
            // Opens the author's profile, passing the post's user id, username, avatar and
            // feed_type, with 1 as the last value.
            userName.setOnClickListener {
                goToProfileUser(UserProfileData(brag.user_id, brag.username, brag.user_image, brag.feed_type, 1))
            }

            GlideApp.with(context)
                .load(brag.user_image)
                .error(R.drawable.dummy_ava)
                .centerCrop()
                .into(profilePhoto)

            // The avatar reuses the username's click handler, so both open the same profile.
            profilePhoto.setOnClickListener { userName.performClick() }

            val locationEncode = brag.location?.let { it.unescapeUnicode() }
            place.text = locationEncode

            // The image path applies when brag_image does not end with ".mp4" and brag_is_video is
            // not "yes". A null brag_image becomes the string "null" through toString, so it
            // counts as an image unless brag_is_video says "yes".
            if (!brag.brag_image.toString().endsWith(".mp4") && brag.brag_is_video != "yes") {
                gone(viewsUser);
                gone(btnPlayVideo)
                gone(rlWatchAgain)
                gone(btnPauseVideo)
                gone(btnAdvertPlayVideo)
                videoPlayer?.let { gone(it) };

                // The picture comes from brag_image_url, while the image-or-video choice above
                // looks at brag_image. The placeholder is shown both while loading and on error.
                GlideApp.with(context)
                    .load(brag.brag_image_url)
                    .format(DecodeFormat.DEFAULT)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .format(DecodeFormat.DEFAULT)
                    .centerInside()
                    .into(postImage)
                try {
                    Log.w("Img LoadGlide finish :", brag.brag_image_url)
                } catch (ex: Exception) {
                    ex.printStackTrace()

                }
            } else {
                // This sets the watch-ad label from isView for video posts. The ad and non-ad
                // block further down sets the label again, so its final visibility comes from
                // there.
                if (brag.isView != null && brag.isView == 1) {
                    clLabelWatchAd.visibility = View.VISIBLE
                } else {
                    clLabelWatchAd.visibility = View.GONE
                }

                // The player is added to framePlayer only in this video path, which is why image
                // posts never hold a player view in the frame.
                videoPlayer = CustomVideoPlayer(context)
                framePlayer.addView(videoPlayer)

                gone(postImage)
                visible(btnPlayVideo)
                gone(btnPauseVideo)
                gone(btnAdvertPlayVideo)


                // For ads the play button stays hidden until the ad has been viewed (isView 1).
                // Ads get the muted advert player, and other posts get the regular one.
                if (brag.feed_type == "Advertise") {
                    if (brag.isView == null || brag.isView != 1) {
                        btnPlayVideo.visibility = View.GONE
                    } else {
                        btnPlayVideo.visibility = View.VISIBLE
                    }
                    buildVideoAdvertPlayer(pos, brag.brag_image_url!!, brag)
                } else {
                    buildVideoPlayer(brag.brag_image_url!!, brag)
                }

                // For ads, this plays through playVideoAds and logs an advertise click, where
                // user_id, caption and brag_id must be non-null or !! throws. For other posts it
                // swaps the play button for pause, hides the watch-ad label and starts playback.
                btnPlayVideo.setOnClickListener {
                    if (brag.feed_type == "Advertise") {
                        playVideoAds()
                        FirebaseEventManager.logEventAdvertiseVideoClick(
                            brag.user_id!!,
                            brag.caption!!,
                            brag.brag_id!!
                        )
                    } else {
                        videoPlayer?.clearFocus()
                        gone(btnPlayVideo)
                        visible(btnPauseVideo)
                        gone(btnAdvertPlayVideo)
                        gone(clLabelWatchAd)
                        videoPlayer?.play()
                    }

                }

                // The pause button always goes through pauseVideoAds, which only acts while the
                // player is playing.
                btnPauseVideo.setOnClickListener {
                    pauseVideoAds()
                }

                // Resume button shown by pauseVideoAds. It restarts the same player and hides the
                // ad labels.
                btnAdvertPlayVideo.setOnClickListener {
                    gone(btnPlayVideo)
                    visible(btnPauseVideo)
                    gone(btnAdvertPlayVideo)
                    videoPlayer?.play()

                    gone(clLabelWatchAd)
                    gone(rlWatchAgain)
                }

                // Opens the list of users who viewed this post.
                viewsUser.setOnClickListener {
                    goToListViewBrag(BragDetailData(brag.brag_id, brag.user_id))
                }
            }

            // Share is hidden for ads. Any error from building the caption is printed so the rest
            // of the row still binds.
            try {
                if (brag.feed_type == "Advertise") {
                    btnShare.visibility = View.GONE
                } else {
                    btnShare.visibility = View.VISIBLE
                }
                setCaption(brag)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }


            // Ads show only a total like count, while other posts list each liker by name.
            if (brag.feed_type == "Advertise") {
                updateJellyForAds(brag)
            } else {
                updateJelly(brag)
            }

            // With a voice clip, the sound icon and its label appear. A tap pauses the row's video
            // if it is playing and then starts the clip.
            if (brag.voice == null || brag.voice.isNullOrEmpty() || brag.voice == "") {
                soundCaption.visibility = View.GONE;
                tvListenVoice.visibility = View.GONE

            } else {
                visible(soundCaption);
                soundCaption.setOnClickListener {
                    if (videoPlayer!!.isPlaying) videoPlayer!!.pause()
                    playSoundCaptionComment(brag, pos, soundCaption)
                }
                tvListenVoice.visibility = View.VISIBLE
            }

            // isJelly above 0 means the current user has liked the post, so the red heart shows
            // the animated flame for the jelly tier. A null isJelly or jelly throws from !!.
            if(brag.isJelly!! > 0){
                visible(imageHeartRed);
                gone(imageHeart)
                val flamesAnim = flamesAnim[brag.jelly!!.tier - 1];
                val flames = flames[brag.jelly!!.tier - 1];

                GlideApp.with(context)
                    .load(flamesAnim)
                    .into(imageHeartRed);
            }else{
                visible(imageHeart)
                gone(imageHeartRed);
            }

            // The comments link is shown only when the post has comments and the row is not
            // already on the comments screen. A tap opens the comments and logs a text-click event
            // chosen by feed_type, ignoring case.
            if (brag.total_comments!! > 0 && type !== TYPE_COMMENT) {
                visible(imageCommentsLink)
                imageCommentsLink.text = context.getString(R.string.view_all_comments)
                imageCommentsLink.setOnClickListener {
                    goToBragCommentClick(brag)

                    if (brag.feed_type.equals("Brag", true)) {
                        FirebaseEventManager.logEventPostTextClick(brag.brag_id!!, brag.caption!!);
                    }
                    if (brag.feed_type.equals("Advertise", true)) {
                        FirebaseEventManager.logEventAdvertiseTextClick(
                            brag.user_id!!,
                            brag.caption!!, brag.brag_id!!
                        )
                    }
                }
            } else {
                imageCommentsLink.visibility = View.GONE
            }
            // If created_at does not parse as "yyyy-MM-dd HH:mm:ss", the exception skips the time
            // text, and the label keeps whatever text this recycled row showed before.
            try {
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                var timestamp = sdf.parse(brag.created_at.toString())

                PostTimeLabel(context, timestamp)
                imageTimePosted.text = DateUtils.getTimeAgo(brag.created_at)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The menu is chosen in order: ads get the ad options; posts whose user_id equals the
            // stored "user_id" preference get the owner options; everyone else gets the other-user
            // options.
            ivEllipses.setOnClickListener {
                if (brag.feed_type == "Advertise") {
                    showPopUp(R.array.opt_ad, false, brag, pos, data, adapter)
                } else if (brag.user_id == preferences.getString("user_id", "")) {
                    showPopUp(R.array.opt_mine_brag, true, brag, pos, data, adapter)
                } else {
                    showPopUp(R.array.opt_other_brag, false, brag, pos, data, adapter)
                }
            }

            imageHeart.setOnClickListener(ImageHeartClickListener(this, brag, pos))

            // Unlike: removes every entry with the current user's id from the like list, sets
            // isJelly to 0, rebuilds the like text and swaps the hearts before telling the view
            // model. A null jelly or users list makes iter null, and the !! on hasNext then
            // throws; a liker with a null user_id also throws.
            imageHeartRed.setOnClickListener {
                val iter = brag.jelly?.users?.iterator()
                while (iter?.hasNext()!!) {
                    val obj = iter.next()
                    if (obj.user_id?.equals(preferences.getString("user_id", ""))!!) {
                        iter.remove()
                    }
                }
                brag.isJelly = 0
                updateJelly(brag)
                visible(imageHeart)
                gone(icBragJelly)
                gone(imageHeartRed)

                mViewModel.bragLiked(pos, brag.brag_id, brag.isJelly)
            }

            // A double tap toggles the like by clicking whichever heart matches isJelly; a null
            // isJelly takes the unlike path. It logs an image-click event only for "Brag" posts.
            postImage.setOnDoubleTapListener {
                if (brag.feed_type.equals("Brag", true)) {
                    FirebaseEventManager.logEventPostImageClick(brag.brag_id!!, brag.caption ?: "");
                }

                if (brag.isJelly != null && brag.isJelly == 0) {
                    imageHeart.performClick()
                } else {
                    imageHeartRed.performClick()
                }
            }

            btnComment.setOnClickListener {
                goToBragCommentClick(brag)
            }

            // The button's tag stores the icon it currently shows, and that decides the direction
            // of the tap. The icon and isFollowed change at once, before the server replies, and
            // stay changed even if the request fails. If isFollowed was neither 0 nor 1 when
            // bound, the tag is left over from earlier, and a null tag sends a tap to the unfollow
            // branch.
            ivFollow.setOnClickListener {
                if (ivFollow.tag == R.drawable.mdi_person_add) {
                    this.ivFollow.setImageResource(R.drawable.mdi_person_remove)
                    this.ivFollow.tag = R.drawable.mdi_person_remove
                    brag.isFollowed = 1
                    brag.username?.let { username -> submitFollowUnfollow(username, 1) }
                } else {
                    this.ivFollow.setImageResource(R.drawable.mdi_person_add)
                    this.ivFollow.tag = R.drawable.mdi_person_add
                    brag.isFollowed = 0
                    brag.username?.let { username -> submitFollowUnfollow(username, 0) }
                }
            }

            btnShare.setOnClickListener(ShareClickListener(this, brag))

            // Opens the full-screen viewer, passing the image URL under the "imagebitmap" extra.
            postImage.setOnSingleTapListener {
                if (postImage != null) {
                    val intent = Intent(context, ImageFullScreen::class.java)
                    intent.putExtra("imagebitmap", brag.brag_image_url)
                    context.startActivity(intent)
                }
            }

            // Ignore repeated taps on the watch-ad label within 5 seconds
            var lastClickTime: Long = 0L
            // lastClickTime is local to this bind, so rebinding the row resets the 5-second
            // window. The menu opens only for an ad that is unviewed (isView 0) and bound in feed
            // mode, and it uses the watch_and_earn title. A null isView throws from !!.
            clLabelWatchAd.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 5000) {
                    return@setOnClickListener
                }
                lastClickTime = SystemClock.elapsedRealtime()
                if (brag.feed_type == "Advertise") {
                    if (brag.isView!! == 0 && type == TYPE_FEED) {
                        if (!brag.isView!!.equals("0")) {
                            showPopUpAds(
                                R.array.opt_advert,
                                brag,
                                context.getString(R.string.watch_and_earn),
                                pos,
                                data
                            )
                        } else {
                            showPopUpAds(
                                R.array.opt_advert_fundsout,
                                brag,
                                context.getString(R.string.watch_and_earn),
                                pos,
                                data
                            )
                        }
                    }
                }

            }
            // Ad rows show the coin and hide the score pie. For an unviewed ad (isView 0), the
            // location line is overwritten with "Advertisement".
            if (brag.feed_type == "Advertise") {
                gone(cpScoreProgressBar)
                visible(ivCoin);
                try {
                    if (brag.isView == null || brag.isView != 0) {
                        cpScoreProgressBar.setProgress(0)
                    } else {
                        place.text = "Advertisement"
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
                // Replays the ad from the watch-again layout.
                rlWatchAgain.setOnClickListener {
                    playVideoAds()
                }
                // An unviewed ad in the feed shows the watch-ad label and hides play, so watching
                // starts from the menu. Otherwise the label is hidden, and watch-again is shown
                // only when brag_image ends with ".mp4".
                if (brag.isView!! == 0 && type == TYPE_FEED) {
                    if (!brag.isView!!.equals("0")) {
                        tvWatchAd.text = context.getString(R.string.watch_and_earn)
                    }
                    visible(clLabelWatchAd)
                    gone(btnPlayVideo)
                } else {
                    clLabelWatchAd.visibility = View.GONE;
                    try {
                        if (brag.brag_image != null) {
                            if (brag.brag_image!!.endsWith(".mp4")) {
                                rlWatchAgain.visibility = View.VISIBLE;
                            } else {
                                rlWatchAgain.visibility = View.GONE;
                            }
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            } else {
                // Non-ad rows hide every ad-only widget, which undoes state left by an ad this
                // holder showed before.
                gone(clLabelWatchAd)
                gone(cpScoreProgressBar)
                gone(rlWatchAgain)
                gone(ivCoin)
            }

            // A post of someone else that this user has not viewed yet is marked viewed when shown.
            if (brag.isView == 0 && brag.feed_type != "Advertise") {
                if (brag.user_id
                        .equals(preferences.getString("user_id", ""))
                ) {
                } else {
                    mViewModel.bragViewed(pos, brag.brag_id)
                }
            }

            // Records this bind's player as the old one for the holder's next bind.
            oldVideoPlayer = videoPlayer;

            // The tag is set together with the icon so the follow click handler can tell which
            // state it is showing. Values other than 0 or 1 leave both the icon and the tag as
            // they were.
            if (brag.isFollowed == 1) {
                ivFollow.tag = R.drawable.mdi_person_remove;
                ivFollow.setImageResource(R.drawable.mdi_person_remove)
            }
            else if (brag.isFollowed == 0) {
                ivFollow.tag = R.drawable.mdi_person_add;
                ivFollow.setImageResource(R.drawable.mdi_person_add)
            }


            // The follow button is shown only in community mode, and even then never for "LITT" or
            // for the current user's own posts.
            if (adapter?.isCommunity == true) {
                if (brag.username != "LITT" && brag.username != preferences.getString("username", "")) {
                    this.ivFollow.visibility = View.VISIBLE
                } else {
                    this.ivFollow.visibility = View.GONE
                }
            } else {
                this.ivFollow.visibility = View.GONE
            }
        }

        /**
         * Sends follow (1) or unfollow (0) for a username. It wraps a Data object holding the
         * username and the flag as a string in an OpenNotification with type "block-user". A new
         * RestAdapter is built on every call. The access token is read from the default shared
         * preferences, not from the preferences passed to the holder.
         */
        fun submitFollowUnfollow(username: String, isFolow: Int) {
            val data = com.dalnebex.models.repositories.Data()
            data.username = username
            data.follow = isFolow.toString()
            val notification = com.dalnebex.models.repositories.OpenNotification(data, "block-user")
            val restAdapter = RestAdapter.Builder()
                .setEndpoint("https://api.social-feed.example/api/v2")
                .setLogLevel(ApiEndpoints.LOG_LEVEL)
                .build()
            val retrofitApi = restAdapter.create(RetrofitApi::class.java)
            val preference = PreferenceManager.getDefaultSharedPreferences(context)
            retrofitApi.postFollowUser(
                preference.getString("access_token", ""), notification,
                object : Callback<Response> {
                    // The body is read as UTF-8 JSON. The server's "message" is shown as a toast
                    // whether or not "status" is "success"; a body that is not valid JSON is only
                    // printed.
                    override fun success(user: Response?, response: Response) {
                        val response = response.body!!
                        val `in` = (response as TypedByteArray).bytes
                        val res = String(`in`, charset("UTF-8"))
                        try {
                            val jsonObject = JSONObject(res)
                            val status = jsonObject.optString("status")
                            val message = jsonObject.optString("message")
                            if (status == "success") {
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Network failures show the generic internet message; all other errors show
                    // the Retrofit error text.
                    override fun failure(error: RetrofitError) {
                        if (error.kind == RetrofitError.Kind.NETWORK) {
                            Toast.makeText(context, context.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            )
        }

        /**
         * Navigation works only from PostsActivity or HomeActivity (setCurrent) or
         * FragmentContainerActivity (pushFragment). In any other context the tap does nothing.
         */
        private fun goToListViewBrag(post: BragDetailData) {
            val fragment = ViewedBragListFragment()
            val bundle = Bundle()
            bundle.putParcelable("bragDetailData", post)
            fragment.arguments = bundle
            if (context is PostsActivity) {
                context.setCurrent(fragment, "View Brag Fragment", false)
            } else if (context is HomeActivity) {
                context.setCurrent(fragment, "View Brag Fragment", false)
            } else if (context is FragmentContainerActivity) {
                context.pushFragment(fragment)
            }
        }

        /**
         * Builds a Firebase dynamic link whose target carries the post id and author id, adds
         * Android parameters with the app's package name, and opens the system share sheet. The
         * second putExtra for EXTRA_TEXT replaces the first, so only the prefixed text is shared.
         * FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an activity.
         */
        fun createDynamicLink_Basic(brag: Brag) {
            val dynamicLink = Firebase.dynamicLinks.dynamicLink {
                link = Uri.parse("https://www.social-feed.example/?post%3D" + brag.brag_id + "%3D" + brag.user_id)
                domainUriPrefix = "https://links.social-feed.example"
                context.applicationContext?.packageName?.let { packageName ->
                    androidParameters(packageName, DynamicLinkAndroidInit)
                }
            }
            val sendIntent: Intent = Intent().apply {
                this.action = Intent.ACTION_SEND
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                this.type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, dynamicLink.uri.toString())
                putExtra(Intent.EXTRA_TEXT, "Check this post on FeedApp " + dynamicLink.uri.toString())
            }
            context.startActivity(sendIntent)
        }

        /**
         * Ad version of the like line: a single bold "Liked by N people", where N = listed users +
         * others. For example, 3 users and 12 others give "Liked by 15 people". A null jelly
         * throws from !!.
         */
        private fun updateJellyForAds(brag: Brag) {
            imageLikes.text = ""
            jellyUsers.removeAllViews()
            if (brag.jelly!!.users.isNotEmpty()) {
                visible(txtLiked)
                visible(jellyUsers)

                visible(imageLikes);
                imageLikes.text = ""
                val content = "Liked by " + (brag.jelly!!.users.size + brag.jelly!!.others).toString() + " people";
                val contentSpannable = SpannableString(content)
                val contentSpannableBuilder = SpannableStringBuilder()
                contentSpannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    contentSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                contentSpannableBuilder.append(contentSpannable)
                imageLikes.text = contentSpannableBuilder
                imageLikes.setOnClickListener {
                    goToListLikesUser(BragDetailData(brag.brag_id, brag.user_id))
                }
            } else {
                gone(txtLiked)
                gone(jellyUsers)
                gone(imageLikes);
            }
        }

        /**
         * Rebuilds the like line as one bold, tappable TextView per liker, after removing the
         * views added by the previous bind. The current user, matched by user_id or by the
         * "userName" preference, appears as the localized "you" string; others appear as the first
         * word of their username. Every name except the last gets ", ", and the first one is
         * prefixed with "Liked by". For likers "ab cd", the current user and "ef", the views read
         * "Liked by ab, ", "<you>, " and "ef".
         */
        fun updateJelly(brag: Brag) {
            imageLikes.text = ""
            jellyUsers.removeAllViews()
            if (brag.jelly!!.users.isNotEmpty()) {
                visible(txtLiked)
                visible(jellyUsers);
                visible(imageLikes);
                var count = 0;
                for (user: User in brag.jelly!!.users) {
                    val postedContentTextView = TextView(context)
                    postedContentTextView.setTextColor(context.resources.getColor(R.color.colorPrimary))
                    postedContentTextView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    var userName: String = ""
                    // A liker with a null username throws from !! when the id does not match, and
                    // again in the split.
                    userName =
                        if ((user.user_id == preferences.getString("user_id", "")) || user.username!! == preferences.getString(
                                "userName",
                                ""
                            )
                        ) {
                            context.getString(R.string.you)
                        } else {
                            user.username!!.split(" ")[0]
                        }
                    userName = "$userName"
                    if (count != brag.jelly!!.users.size - 1) {
                        userName += ", "
                    }

                    if (count == 0) {
                        postedContentTextView.text = "Liked by $userName"
                    } else {
                        postedContentTextView.text = userName
                    }
                    postedContentTextView.typeface= Typeface.createFromAsset(
                        context.assets,
                        "fonts/OrevEdge-Bold.otf"
                    );
                    postedContentTextView.setTypeface(postedContentTextView.typeface, Typeface.BOLD);
                    postedContentTextView.textSize = 16f
                    postedContentTextView.setOnClickListener(
                        JellyUserClickListener(
                            user,
                            this,
                            brag.jelly!!.users,
                            brag
                        )
                    )
                    jellyUsers.addView(postedContentTextView)
                    count += 1;
                }

                // When more people liked the post than are listed, "and others" is added, with
                // bold starting at index 4 so only "others" is bold. Tapping it opens the full
                // likes list.
                if (brag.jelly!!.others >= 1) {
                    visible(imageLikes);
                    val content = "and others";
                    val contentSpannable = SpannableString(content)
                    val contentSpannableBuilder = SpannableStringBuilder()
                    contentSpannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        4,
                        contentSpannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    contentSpannableBuilder.append(contentSpannable)
                    imageLikes.text = contentSpannableBuilder
                    imageLikes.setOnClickListener {
                        goToListLikesUser(BragDetailData(brag.brag_id, brag.user_id))
                    }


                } else {
                    visible(imageLikes)
                }
            } else {
                gone(txtLiked);
                gone(jellyUsers);
                gone(imageLikes);
            }
        }

        /**
         * Stops, rewinds and releases any voice clip already loaded, then builds a new unmuted
         * player for brag.voice and plays it at once. The icon switches to sound_on now and back
         * to sound_off when playback reaches STATE_ENDED; the other states change nothing. If
         * voice is null, the icon still turns on but no player is built.
         */
        private fun playSoundCaptionComment(brag: Brag, pos: Int, ivSound: ImageView) {
            pauseAllVideoPlaying()
            try {
                if (voicePlayer?.getExoPlayer() != null) {
                    voicePlayer?.getExoPlayer()!!.playWhenReady = false
                    voicePlayer?.getExoPlayer()!!.stop()
                    voicePlayer?.getExoPlayer()!!.seekTo(0)
                }
                voicePlayer?.releasePlayer()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            ivSound.setBackgroundResource(R.drawable.sound_on)
            if (brag.voice != null) {
                voicePlayer = CustomVideoPlayer(context);
                voicePlayer!!.setMediaUrl(brag.voice, null)
                voicePlayer!!.enableSquareVideo(false)
                voicePlayer!!.enableAutoMute(false)
                voicePlayer!!.enableAutoPlay(false)
                voicePlayer!!.hideControllers(true)
                voicePlayer!!.setOnPlaybackListener(SoundCaptionPlaybackListener())
                voicePlayer!!.build()
                voicePlayer!!.play()
                if (voicePlayer!!.getExoPlayer() != null) voicePlayer!!.getExoPlayer()!!
                    .addListener(object : Player.EventListener {
                        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                            when (playbackState) {
                                Player.STATE_BUFFERING -> {
                                }
                                Player.STATE_IDLE -> {
                                }
                                Player.STATE_READY -> {
                                }
                                Player.STATE_ENDED -> {
                                    ivSound.setBackgroundResource(R.drawable.sound_off)
                                }
                            }
                        }
                    })
            }
        }

        /**
         * Configures the row's player for a normal post: unmuted, autoplay off in feed mode and on
         * in any other mode, controllers hidden. The playback listener receives the player, this
         * holder and the URL. Nothing happens if videoPlayer is null.
         */
        private fun buildVideoPlayer(mediaUrl: String, brag: Brag) {
            if (videoPlayer != null) {
                videoPlayer!!.apply {
                    setMediaUrl(mediaUrl, null)
                    enableAutoMute(false)
                    val autoPlayBool =
                        try {
                            val autoPLay = preferences.getString("autoplay", "0")
                            if (autoPLay != null) autoPLay.toInt() == 1 else false
                        } catch (ccE: java.lang.ClassCastException) {
                            preferences.getBoolean("autoplay", false)
                        }
                    if (type == TYPE_FEED) {
                        enableAutoPlay(false)
                    } else {
                        enableAutoPlay(true)
                    }
                    hideControllers(true)
                    setOnPlaybackListener(VideoPlaybackListener(videoPlayer!!, this@UpdateViewPostUI, mediaUrl));
                    build()
                }

            }
        }

        /**
         * Configures the row's player for an ad: muted, never autoplaying, in advertise mode with
         * its progress shown. The pause button is hidden because playback starts only through the
         * ad controls.
         */
        private fun buildVideoAdvertPlayer(pos: Int?, mediaUrl: String, brag: Brag) {
            pauseAllVideoPlaying()
            if (videoPlayer != null) {
                videoPlayer!!.apply {
                    setMediaUrl(mediaUrl, null)
                    enableAutoMute(true)
                    enableAutoPlay(false)
                    isAdvertise(true)
                    setProgressVisibility(true)
                    btnPauseVideo.visibility = View.GONE
                    btnPauseVideo.visibility = View.GONE
                    hideControllers(true)
                    setOnPlaybackListener(
                        AdvertPlaybackListener(
                            videoPlayer!!,
                            videoPlayer!!,
                            this@UpdateViewPostUI,
                            mediaUrl
                        )
                    );
                    build()
                }
            }
        }

        /**
         * The caption text is the username, two spaces, then the unescaped caption. Trailing
         * whitespace is trimmed, and lines() followed by a "\n" join turns "\r\n" and "\r" breaks
         * into "\n". The caption starts expanded only if this brag_id is in the view model's
         * expandedCaptionBragIds set, and the listener is given that set so the choice survives
         * rebinding.
         */
        private fun setCaption(brag: Brag) {
            var content: String = brag.username + ("  ") + (brag.caption?.let { it.unescapeUnicode() } ?: "")
            content = content
                .trimEnd()
                .lines()
                .joinToString("\n")
            if (adapter?.feedViewModel?.expandedCaptionBragIds?.contains(brag.brag_id) == true) {
                imageCaption.setReadMore(false)
            } else {
                imageCaption.setReadMore(true)
            }
            imageCaption.setExpandCollapseChangeListener(
                ExpandCollapseListener(
                    adapter?.feedViewModel?.expandedCaptionBragIds,
                    brag
                )
            )
            // The collapsed length is one less than calculateTrimLength's result. WordToSpan also
            // gets the username length along with the mentions.
            imageCaption.setTrimLength(calculateTrimLength(content) - 1)
            WordToSpan().setBoldTAG(true)
                .setColorAll(context.resources.getColor(R.color.colorPrimary))
                .setLink(content, brag.mentions, true, brag.username!!.length)
                .into(imageCaption)
                .setClickListener { click, word ->
                    when (click) {
                        // Tag taps open the tag results without the leading "#". Mention taps open
                        // a profile looked up by username alone, with a null user id.
                        WordToSpan.TAG -> {
                            goToTagResult(Tag(word.removePrefix("#"), 0))
                        }
                        WordToSpan.MENTION -> {
                            goToProfileUser(
                                UserProfileData(
                                    null,
                                    word.removePrefix("@"),
                                    "",
                                    "",
                                    1
                                )
                            )
                        }
                        // Any other URL span opens with ACTION_VIEW, which hands it to whatever
                        // app handles the link.
                        WordToSpan.URL -> {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(word)
                                )
                            )
                        }
                        else -> {
                        }
                    }
                }
        }

        /**
         * Picks where the collapsed caption ends, with 100 characters as the limit. If the second
         * newline comes before 100, the cut falls just before it, with trailing whitespace
         * dropped. For example, "user  line1\nline2\nline3" has its second newline at index 17, so
         * this returns 17 and the caller uses 16. A caption shorter than 100 characters returns
         * 100. Longer text is cut at a word boundary, falling back to 100 when that cut is empty.
         */
        private fun calculateTrimLength(content: String): Int {
            val maxLength = 100
            val nextBreakLine: Int? = content.indicesOf("\n").getOrNull(1)

            if (nextBreakLine != null && nextBreakLine < maxLength) {
                return content.substring(0, nextBreakLine).trimEnd().length
            } else if (content.length < maxLength) {
                return maxLength
            }

            val boundaryLength = content.truncateByWordBoundary(maxLength).length
            return if (boundaryLength == 0) {
                maxLength
            } else {
                boundaryLength
            }
        }

        /**
         * Starts playback in the "playing" control state: only the pause button stays visible.
         */
        private fun playVideoAds() {
            gone(rlWatchAgain)
            gone(btnPlayVideo)
            gone(btnAdvertPlayVideo)
            visible(btnPauseVideo)
            gone(clLabelWatchAd)
            videoPlayer?.play();
        }

        /**
         * Acts only while the player is playing, and leaves only the advert play button visible so
         * playback can resume. A null videoPlayer throws from !!.
         */
        private fun pauseVideoAds() {
            if (videoPlayer!!.isPlaying) {
                gone(btnPauseVideo);
                gone(btnPlayVideo);
                videoPlayer?.pause();
                gone(clLabelWatchAd);
                gone(rlWatchAgain);
                gone(btnPauseVideo);
                visible(btnAdvertPlayVideo);
            }
        }

        /**
         * Opens the tag results in the host activity the same way goToListViewBrag does, then
         * pauses this row's video so it does not keep playing behind the new screen.
         */
        private fun goToTagResult(tag: Tag) {
            val fragment = TagResultFragment()
            val bundle = Bundle()
            bundle.putParcelable("tag", tag)
            fragment.arguments = bundle
            if (context is PostsActivity) {
                context.setCurrent(fragment, "TagResultFragment")
            } else if (context is HomeActivity) {
                context.setCurrent(fragment, "TagResultFragment")
            } else if (context is FragmentContainerActivity) {
                context.pushFragment(fragment)
            }
            pauseVideo();
        }

        /**
         * Opens a profile in the host activity and then pauses this row's video. A profile built
         * from a mention has a null user id and only the username.
         */
        fun goToProfileUser(userProfilData: UserProfileData) {
            val fragment = ProfileFragment()
            val bundle = Bundle()
            bundle.putParcelable("userProfileData", userProfilData)
            fragment.arguments = bundle
            if (context is PostsActivity) {
                context.setCurrent(fragment, "Friend Profile Fragment")
            } else if (context is HomeActivity) {
                context.setCurrent(fragment, "Friend Profile Fragment")
            } else if (context is FragmentContainerActivity) {
                context.pushFragment(fragment)
            }
            pauseVideo();
        }

        private fun goToListLikesUser(post: BragDetailData) {
            val fragment = LikesUserFragment()
            val bundle = Bundle()
            bundle.putParcelable("bragDetailData", post)
            fragment.arguments = bundle
            if (context is PostsActivity) {
                context.setCurrent(fragment, "Likes User Fragment")
            } else if (context is HomeActivity) {
                context.setCurrent(fragment, "Likes User Fragment")
            } else if (context is FragmentContainerActivity) {
                context.pushFragment(fragment)
            }
            pauseVideo();
        }

        /**
         * Opens the comments for the post, passing the whole Brag. For the two activity hosts the
         * tag string is "Comment Fragment" joined with false, which gives "Comment Fragmentfalse".
         */
        private fun goToBragCommentClick(brag: Brag) {
            val fragment = CommentsFragment()
            val bundle = Bundle()
            bundle.putParcelable("brag", brag)
            fragment.arguments = bundle
            if (context is PostsActivity) {
                context.setCurrent(fragment, "Comment Fragment" + false)
            } else if (context is HomeActivity) {
                context.setCurrent(fragment, "Comment Fragment" + false)
            } else if (context is FragmentContainerActivity) {
                context.pushFragment(fragment)
            }
            pauseVideo()
        }

        /**
         * Any exception from pausing is printed, so navigation is never stopped by a failing
         * player.
         */
        private fun pauseVideo() {
            try {
                videoPlayer?.pause();
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Shows the items of the given string array. The selection goes to ShowPopUpItemCallback
         * together with this holder, the post, the shared list, the adapter and the position.
         */
        private fun showPopUp(array: Int, isMineBrag: Boolean, brag: Brag, pos: Int, data: MutableList<Brag>?, adapter: PostsAdapter?) {
            MaterialDialog.Builder(context)
                .items(array)
                .itemsCallback(
                    ShowPopUpItemCallback(
                        this,
                        brag, data, adapter, pos
                    )
                )
                .show()
        }

        /**
         * Full-screen image ad. setCancelable(false) means Back does not close it, and
         * DialogCountDownTimer is the only object here that receives the dialog. It also gets the
         * countdown view, an IntRef starting at 1, the row data and the values 7000 and 1000.
         */
        private fun showDialog(pos: Int, brag: Brag, data: MutableList<Brag>) {
            val dialog = Dialog(context, R.style.Theme_Dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.peek_view)

            val adImage: ImageView = dialog.findViewById(R.id.iv_advert_image) as ImageView
            val circleCountDownView =
                dialog.findViewById(R.id.circle_count_down_view) as CircleCountDownView
            GlideApp.with(context)
                .load(brag.brag_image_url)
                .centerInside()
                .into(adImage)

            val dialogCountDownTimer =
                DialogCountDownTimer(this, circleCountDownView, Ref.IntRef().apply { element = 1 }, dialog, brag, pos, data, 7000, 1000)
            dialogCountDownTimer.start()

            dialog.show()
        }

        /**
         * Full-screen video ad that autoplays in advertise mode and cannot be cancelled with Back.
         * VideoDialogEventListener is attached to the ExoPlayer with the dialog and row data. Any
         * error while building it, such as a view of an unexpected class in the layout, is printed
         * and no dialog is shown.
         */
        private fun showVideoDialog(pos: Int, brag: Brag, data: MutableList<Brag>) {
            try {
                val dialog = Dialog(context, R.style.Theme_Dialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.ad_video_view)

                val circleCountDownView = dialog.findViewById(R.id.circle_count_down_view) as CircleCountDownView
                val videoView: CustomVideoPlayer = dialog.findViewById(R.id.vv_ad) as CustomVideoPlayer
                val muteImage: ImageView = dialog.findViewById(R.id.ivVolume) as ImageView
                val progressBar: ProgressBar = dialog.findViewById(R.id.progressBar) as ProgressBar

                videoView.setMediaUrl(brag.brag_image_url, null)
                videoView.enableAutoPlay(true)
                videoView.isAdvertise(true)
                videoView.setProgressVisibility(true)
                videoView.setOnPlaybackListener(VideoDialogPlaybackListener(videoView))
                videoView.build()
                videoView.exoPlayer?.addListener(VideoDialogEventListener(this, pos, brag, dialog, data))
                dialog.show()
            } catch (e: Exception) {
               e.printStackTrace()
            }
        }

        /**
         * After confirmation, this asks the view model to delete the post, pauses the row's video
         * if it is playing, removes the item at the holder's position from the shared list and
         * tells the adapter. The post argument is only logged. Since everything after deleteBrag
         * is in one try, a failure (for example, a null videoPlayer) leaves the row in the list.
         */
        fun deleteDialog(post: Int, brag: Brag, data: MutableList<Brag>, adapter: PostsAdapter) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("Are you sure you want to Delete?").setCancelable(true)
                .setPositiveButton("Delete") { dialog, id ->
                    mViewModel.deleteBrag(BragDetailData(brag.brag_id.toString(), brag.user_id))

                    try {
                        if (videoPlayer?.isPlaying!!) {
                            videoPlayer?.pause()
                            Log.d(
                                "Video playing debug pause: visible video playing paused at ",
                                post.toString()
                            )
                        }
                        data.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        adapter.notifyItemRangeChanged(position, adapter.itemCount)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                .setNegativeButton("Cancel", DeleteCancelListener)
            val alert = builder.create()
            alert.show()
        }

        /**
         * Confirmation for screens outside the list: it only asks the view model to delete, with
         * no list or adapter to update.
         */
        fun deleteDialogDetail(post: Int, brag: Brag) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("Are you sure you want to Delete?").setCancelable(true)
                .setPositiveButton("Delete") { dialog, id ->
                    mViewModel.deleteBrag(BragDetailData(brag.brag_id.toString(), brag.user_id))
                }
                .setNegativeButton("Cancel", DeleteDetailCancelListener)
            val alert = builder.create()
            alert.show()
        }

        /**
         * Watch-and-earn menu of an ad row. Continue registers this row with the dashboard (its
         * coin animation starts from this row's score) and shows the image ad (brag_is_video "no")
         * or the video ad; Follow follows the advertiser for 24 hours.
         */
        private fun showPopUpAds(array: Int, brag: Brag, title: String, pos: Int, data: MutableList<Brag>?){
            MaterialDialog.Builder(context)
                .items(array)
                .title(title)
                .itemsCallback { dialog1, _, _, text ->
                    if (text == context.getString(R.string.continue_)) {
                        // Set before either ad dialog opens, so the fragment already holds this
                        // row when the ad finishes.
                        PostsFragment.instance.feedViewHolder = this
                        // The image dialog is used only when brag_is_video equals "no", ignoring
                        // case. A null or any other value opens the video dialog.
                        if (brag.brag_is_video.equals("no", true)) {
                            showDialog(pos, brag, data ?: mutableListOf())
                        } else {
                            showVideoDialog(pos, brag, data ?: mutableListOf())
                        }
                    } else if (text == context.getString(R.string.cancel)) {
                        dialog1.dismiss()
                    } else if (text == context.getString(R.string.follow)) {
                        // The follow request carries the current local time formatted as
                        // "yyyy-MM-dd HH:mm:ss" in the default locale.
                        mViewModel.bragAdFollow24hrs(pos, brag.username, 1, brag.feed_type, SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
                        dialog1.dismiss()
                    }
                }
                .show()
        }


    }
}
