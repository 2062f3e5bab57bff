/*
 * Binds a scrollable feed of posts (Brag objects) into rows and handles every tap a row offers.
 * FeedAdapter owns the post list and a map from media URL to player, and hands both to each
 * UpdateViewPostUI it creates, so holders can remove rows and register players in shared state. On
 * each bind, updateUI stops the row's earlier players, lays out either the image or a fresh video
 * player, then sets caption, likes, voice note, follow button, menus and ad state, attaching new
 * listeners every time. Taps become FeedViewModel calls, a direct follow request, share intents,
 * dialogs, or fragment changes through HomeActivity or FragmentContainerActivity.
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
import android.os.CountDownTimer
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
import com.google.firebase.dynamiclinks.ktx.*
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
import com.dalnebex.models.entities.Jelly
import com.dalnebex.models.entities.Tag
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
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

import kotlin.math.ceil
import kotlin.text.Charsets

import org.json.JSONObject

import retrofit.Callback
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * Adapter for the feed list. It keeps the rows in data and builds one UpdateViewPostUI per visible
 * row; all binding and tap handling happens in that holder, so the adapter itself only manages the
 * list, the shared player map and change notifications.
 */
class FeedAdapter (private val context: Context,
                   private val preference: SharedPreferences,
                   private val feedViewModel: FeedViewModel): RecyclerView.Adapter<FeedAdapter.UpdateViewPostUI>(){

    /**
     * Rows bound by position. The same list object is passed to every holder in
     * onCreateViewHolder, so when a holder removes a row after an ad is watched or a post is
     * deleted, this list changes directly and the holder then notifies this adapter.
     */
    var data = mutableListOf<Brag>()
    /**
     * Read by each holder during updateUI through its adapter reference. While false the follow
     * button is hidden on every row; while true it shows except for the excluded usernames.
     */
    var isCommunity = false
    /**
     * Map from media URL to the player built for it. Holders add entries from their playback
     * listeners once a player is ready, updateUI clears it on every bind, and setBrags releases
     * every player still in it before replacing rows.
     */
    private val mediaManager = hashMapOf<String, CustomVideoPlayer>()
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Holder bound most recently, overwritten on every onBindViewHolder. Being lateinit, reading
     * it through getViewHolder before any row has been bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewHolderDash: UpdateViewPostUI

    fun getViewHolder():UpdateViewPostUI{
        return viewHolderDash
    }
    var videoPlayer  = CustomVideoPlayer(context)


    /**
     * Replaces the whole list. A null argument leaves the current rows untouched. When rows
     * already exist, each player in the shared map is released and the map emptied first; then the
     * new rows are added and the full list is rebound. Example: 5 rows shown, setBrags of 3 posts
     * gives 3 rows; from an empty list nothing is released.
     */
    fun setBrags(brags: List<Brag>?) {
        if (null != brags) {

            if (data.size > 0) {
                data.clear()

                mediaManager.values.forEach {
                    it.releasePlayer()
                }
                mediaManager.clear()
            }
            data.addAll(brags)
            notifyDataSetChanged()

        }
    }

    /**
     * Appends a page of posts to the end, but only when the list already holds rows; on an empty
     * list the call does nothing, so the first page has to arrive through setBrags. With rows
     * present, brags must be non-null because of the !! unwrap. Example: 10 rows plus 5 gives 15
     * and a full rebind.
     */
    fun addBrag(brags: List<Brag>?){
        if (data.size > 0){
            data.addAll(data.size,brags!!)
            notifyDataSetChanged()
        }
    }


    /**
     * Each holder gets the shared player map and the same data list, so its later removals and
     * player registrations affect this adapter's state. The holder is also stored as the view's
     * tag, so code holding only the row view can reach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateViewPostUI {
        val view = inflater.inflate(
            R.layout.item_post_content,
            parent,
            false
        )
        val updateUI = UpdateViewPostUI(view, context, preference,feedViewModel,mediaManager,data)
        view.tag = updateUI
        return updateUI
    }

    override fun getItemCount() = data.size
    /**
     * Every row is bound as TYPE_FEED with this adapter, which turns video autoplay off and
     * enables the watch-ad label for unviewed ads. The holder is remembered before binding so
     * getViewHolder returns it.
     */
    override fun onBindViewHolder(holder: UpdateViewPostUI, position: Int) {
        viewHolderDash = holder

        holder.updateUI(data[position],position, UpdateViewPostUI.TYPE_FEED, data,this)
    }

    /**
     * Ids are the positions themselves, so an item's id changes whenever a row above it is
     * removed.
     */
    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }

    fun pauseAllVideoPlaying() {
    }

    /**
     * Holder for one feed row. It is built once per row view and rebound many times; updateUI
     * resets views, players and listeners on each bind. The data constructor argument is not kept
     * as a property, so the methods that edit the list receive it again from updateUI.
     */
    class UpdateViewPostUI(
        private val v: View,
        val context: Context,
        val preferences: SharedPreferences,
        val mViewModel: FeedViewModel,
        val mediaManager: HashMap<String, CustomVideoPlayer>,
        data: MutableList<Brag>?,
        ) : RecyclerView.ViewHolder(v) {

        /**
         * Receives the current player at the end of each updateUI; the cleanup near the start of
         * the next bind pauses, stops, releases and unfocuses whatever this holds at that point.
         */
        private var oldVideoPlayer : CustomVideoPlayer? = null

        /**
         * Player for the row's video. updateUI assigns a new instance on every bind and, for video
         * rows, a second one that is added to framePlayer and configured by buildVideoPlayer or
         * buildVideoAdvertPlayer.
         */
        var videoPlayer : CustomVideoPlayer? = null

        /**
         * Player for the voice caption. A rebind only pauses it; the next voice tap stops, rewinds
         * and releases it before building a replacement.
         */
        var voicePlayer : CustomVideoPlayer? = null

        /**
         * Set at the start of updateUI. setCaption reads the view model's expanded-caption set
         * through it, updateUI reads isCommunity, and the ad dialogs use it to announce removed
         * rows; while null those steps are skipped or throw inside their try blocks.
         */
        var adapter :FeedAdapter? = null
        fun pauseAllVideoPlaying() {
        }

        /**
         * Views are looked up once when the holder is created; every later bind only changes their
         * content, visibility and listeners.
         */
        private val profilePhoto = v.findViewById<CircleImageView>(com.dalnebex.litt.R.id.profile_photo)
        private val icVip = v.findViewById<ImageView>(com.dalnebex.litt.R.id.ic_vip)
        private val userName = v.findViewById<TextView>(R.id.username)
        private val place = v.findViewById<TextView>(R.id.place)
        private val ivEllipses = v.findViewById<ImageView>(R.id.ivEllipses)
        private val layoutPost = v.findViewById<ConstraintLayout>(R.id.layoutPost)
        private val postImage = v.findViewById<ImageViewDoubleClick>(R.id.post_image)
        private val framePlayer = v.findViewById<FrameLayout>(R.id.frame_player)
        val rlWatchAgain = v.findViewById<LinearLayout>(R.id.rl_watch_again)
        val icBragJelly = v.findViewById<ImageView>(R.id.ic_brag_jelly)
        val btnPlayVideo = v.findViewById<ImageView>(com.dalnebex.litt.R.id.btn_playVideo)
        private val btnAdvertPlayVideo = v.findViewById<ImageView>(R.id.btn_advertplayVideo)
        val btnPauseVideo = v.findViewById<ImageView>(R.id.btn_pauseVideo)
        val clLabelWatchAd = v.findViewById<LinearLayout>(com.dalnebex.litt.R.id.cl_label_watch_ad)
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
        val cpScoreProgressBar = v.findViewById<ProgressPieView>(com.dalnebex.litt.R.id.cp_score_progressBar)
        val ivCoin = v.findViewById<ImageView>(R.id.iv_coin)
        private val imageCaption = v.findViewById<ReadMoreTextView>(com.dalnebex.litt.R.id.image_caption)
        val soundCaption = v.findViewById<ImageView>(R.id.sound_caption)
        private val tvListenVoice = v.findViewById<TextView>(R.id.tvListenVoice)
        private val layoutComment = v.findViewById<LinearLayout>(R.id.layout_comment)
        private val imageCommentsLink = v.findViewById<TextView>(R.id.image_comments_link)
        private val imageTimePosted = v.findViewById<TextView>(R.id.image_time_posted)
        private val relLayout1 = v.findViewById<RelativeLayout>(R.id.relLayout1)
        /**
         * Static flame images for the like tiers, picked as index tier minus one. Example: tier 3
         * selects the third entry. A tier outside 1 to 10 throws ArrayIndexOutOfBoundsException;
         * only the animated array below is loaded into a view.
         */
        val flames = intArrayOf(R.drawable.flame_1, R.drawable.flame_2, R.drawable.flame_3, R.drawable.flame_4,
            R.drawable.flame_5, R.drawable.flame_6, R.drawable.flame_7, R.drawable.flame_8, R.drawable.flame_9, R.drawable.flame_10)
        val flamesAnim = intArrayOf(R.drawable.flame_anim_1, R.drawable.flame_anim_2, R.drawable.flame_anim_3, R.drawable.flame_anim_4,
            R.drawable.flame_anim_5, R.drawable.flame_anim_6, R.drawable.flame_anim_7, R.drawable.flame_anim_8, R.drawable.flame_anim_9, R.drawable.flame_anim_10)

        /**
         * Type of the latest bind. buildVideoPlayer reads it to decide autoplay: TYPE_FEED turns
         * autoplay off, any other type turns it on.
         */
        var type = TYPE_FEED
        /**
         * Rebinds the row for one post. Order matters: layout margins first, then the earlier
         * video and voice players are stopped and a new player created, then the image or video
         * area is sized and filled, followed by caption, likes, voice note, comments link, time,
         * menus, heart taps, follow, share, ad state and follow visibility. Every listener is set
         * again here because holders are reused for other posts.
         */
        fun updateUI(
            brag: Brag,
            pos: Int,
            type: String,
            data: MutableList<Brag>,
            adapter: FeedAdapter?
        ) {
                // Stored first because setCaption and the community check read it later in this
                // bind.
                this.adapter = adapter
                try {
                    btnPauseVideo.visibility = View.GONE
                    btnPlayVideo.visibility = View.VISIBLE
                    // Only the first row outside the comment screen gets the top gap. The else
                    // branch sets the margin back to zero because a reused holder may still carry
                    // the gap from an earlier bind at position 0.
                    if (pos == 0 && type != TYPE_COMMENT) {
                        val params = relLayout1?.layoutParams as? ViewGroup.MarginLayoutParams
                        if (params != null) {
                            params.setMargins(0, context.resources.getDimension(R.dimen.adapter_gap).toInt() , 0, 0)
                        }
                        relLayout1?.layoutParams = params
                    }else{
                        val params = relLayout1?.layoutParams as? ViewGroup.MarginLayoutParams
                        if (params != null) {
                            params.setMargins(0, 0, 0, 0)
                        }
                        relLayout1?.layoutParams = params
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    // The earlier player is released before a new one replaces it. pauseVideoAds
                    // runs only when a player exists because it unwraps videoPlayer with !!, and
                    // it only acts while that player is playing.
                    videoPlayer?.releasePlayer()

                    if(videoPlayer != null){
                        pauseVideoAds()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    voicePlayer?.pause()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The shared map is emptied on every bind, which also drops entries registered by
                // other rows; players re-register when their playback listener next reports the
                // ready state.
                mediaManager.clear()
                this.type = type
                videoPlayer = CustomVideoPlayer(context)

                if (pos > 0) {
                    this.oldVideoPlayer = videoPlayer
                }

                //remove all videos from the frame layout
                run {
                    val lastIndex = framePlayer.childCount
                    for (i in 0..lastIndex) {
                        if (framePlayer.getChildAt(i) is CustomVideoPlayer) {
                            val cp = framePlayer.getChildAt(i) as CustomVideoPlayer
                            if (cp.isPlaying) {
                                cp.exoPlayer.stop()
                                cp.exoPlayer.release()
                            }
                            framePlayer.removeViewAt(i)
                        }
                    }
                }
                try {
                    oldVideoPlayer?.run {
                        pause()
                        stop()
                        releasePlayer()
                        clearFocus()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // The comment button is hidden on TYPE_COMMENT and shown for any other type; both
                // branches are needed because a reused holder keeps the visibility of its previous
                // bind.
                if (type == TYPE_COMMENT) {
                    gone(btnComment)
                } else {
                    visible(btnComment)
                }

                // The old image is cleared first so a reused row does not show the previous post
                // while the new image loads or while a video is set up.
                postImage.setImageDrawable(null)
                visible(postImage)

                // Missing or zero width gives a square post as tall as the screen is wide.
                // Otherwise the height is screen width times post height divided by post width,
                // all in Int arithmetic, so the value is already whole when ceil sees it. Example:
                // screen 1080, post 1000 by 333 gives 1080 × 333 / 1000 = 359. A width set with a
                // null or non-numeric height throws.
                if (brag.brag_width.isNullOrEmpty() || brag.brag_width == "0") {
                    layoutPost.layoutParams.height = context.resources.displayMetrics.widthPixels
                    layoutPost.requestLayout()
                } else {
                    layoutPost.layoutParams.height = (ceil((
                            (context.resources.displayMetrics.widthPixels *
                                    brag.brag_height!!.toInt()) /
                                    brag.brag_width!!.toInt()).toDouble()) ).toInt()
                    layoutPost.requestLayout()

                }
                // The VIP badge shows only when is_vip is exactly 1; both branches are set because
                // of holder reuse.
                if (brag.is_vip == 1) {
                    visible(icVip)
                }else{
                    gone(icVip)
                }
                userName.text = brag.username
                // Username taps open the author's profile; the photo tap below forwards to this
                // listener through performClick, so both use one route.
                userName.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        goToProfileUser(UserProfileData(brag.user_id,brag.username,brag.user_image,brag.feed_type,1))
                    }

                })
                GlideApp.with(context).load(brag.user_image)
                    .error(R.drawable.dummy_ava)
                    .centerCrop()
                    .into(profilePhoto)

                profilePhoto.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        userName.performClick()
                    }


                })

                // Location escapes are unescaped for display; a null location leaves the label
                // empty.
                place.text = brag.location?.unescapeUnicode()

                //is image
                if (!brag.brag_image.toString().endsWith(".mp4") && brag.brag_is_video != "yes") {
                    gone(viewsUser)
                    gone(btnPlayVideo)
                    gone(rlWatchAgain)
                    gone(btnPauseVideo)
                    gone(btnAdvertPlayVideo)
                    videoPlayer?.let { gone(it) }
                    // The placeholder shows while loading and stays when loading fails.
                    GlideApp.with(context).load(brag.brag_image_url)

                        .format(DecodeFormat.DEFAULT)
                        .placeholder(R.drawable.img_placeholder)
                        .error(R.drawable.img_placeholder)
                        .format(DecodeFormat.DEFAULT)
                        .centerInside()
                        .into(this.postImage)

                    try {
                        Log.w("Img LoadGlide finish :", brag.brag_image_url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // For video rows the watch-ad label starts visible only for posts already
                    // viewed; the ad block further down may change it again.
                    if (brag.isView == 1) {
                        clLabelWatchAd.visibility = View.VISIBLE
                    } else {
                        clLabelWatchAd.visibility = View.GONE
                    }

                    // This new player is the one placed in framePlayer and configured below; the
                    // instance created at the top of the bind is replaced.
                    videoPlayer = CustomVideoPlayer(context)
                    framePlayer.addView(videoPlayer)
                    gone(postImage)
                    visible(btnPlayVideo)
                    gone(btnPauseVideo)
                    gone(btnAdvertPlayVideo)


                    // For video ads the play button shows only once the ad counts as viewed. The
                    // ad player is built with the bound position; other videos get the normal
                    // player. Both calls need a non-null brag_image_url.
                    if (brag.feed_type == "Advertise"){
                        if (brag.isView == 1) {
                            btnPlayVideo.visibility = View.VISIBLE
                        } else {
                            btnPlayVideo.visibility = View.GONE
                        }
                        val integer = pos
                        buildVideoAdvertPlayer(integer, brag.brag_image_url!!,brag)

                    }else{
                        buildVideoPlayer( brag.brag_image_url!!,brag)

                    }


                    // Play tap. Ads go through playVideoAds and an analytics event, which needs
                    // non-null user_id, caption and brag_id, and then the watch-ad label hides for
                    // "earn" ads and shows for others. For other posts the buttons switch to pause
                    // and the video plays.
                    btnPlayVideo.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View?) {
                            if (brag.feed_type == "Advertise"){
                                playVideoAds()
                                FirebaseEventManager.logEventAdvertiseVideoClick(brag.user_id!!,brag.caption!!,brag.brag_id!!)
                                // advertise must hold at least one entry when read with get(0); an
                                // empty list throws here.
                                val advert_type = brag.advertise?.get(0)?.advert_type
                                if (advert_type == "earn"){
                                    clLabelWatchAd.visibility = View.GONE
                                }else{
                                    clLabelWatchAd.visibility = View.VISIBLE
                                }
                            }else{
                                videoPlayer?.clearFocus()
                                gone(btnPlayVideo)
                                visible(btnPauseVideo)
                                gone(btnAdvertPlayVideo)
                                gone(clLabelWatchAd)
                                videoPlayer?.play()
                            }



                        }

                    })

                    // Pause tap reuses pauseVideoAds, which acts only while the player is playing
                    // and then offers the advert play button to resume.
                    btnPauseVideo.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View?) {
                            pauseVideoAds()
                        }
                    })

                    // Resume tap for the button shown by pauseVideoAds: switches to the pause
                    // button and hides the watch-ad label and replay control.
                    btnAdvertPlayVideo.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View?) {

                            gone(btnPlayVideo)
                            visible(btnPauseVideo)
                            gone(btnAdvertPlayVideo)

                            videoPlayer?.play()
                            gone(clLabelWatchAd)
                            gone(rlWatchAgain)
                        }
                    })



                    // Tapping the view count opens the list of users who viewed this post.
                    viewsUser.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View?) {
                            goToListViewBrag(BragDetailData(brag.brag_id,brag.user_id))

                        }

                    })
                }



                try {
                    // Sharing is offered only for posts that are neither ads nor private. The try
                    // also covers setCaption, so a caption error is logged without stopping the
                    // rest of the bind.
                    if (brag.feed_type != "Advertise" && brag.privacy != "private"){
                        btnShare.visibility = View.VISIBLE
                    }else{
                        btnShare.visibility = View.GONE
                    }
                    setCaption(brag)

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }


                // Ads get a count-only like summary; other posts list the liking users by name.
                if (brag.feed_type == "Advertise") {
                    updateJellyForAds(brag)
                }else{
                    updateJelly(brag)
                }


                when {
                    // Without a voice note both the sound icon and its label are hidden. With one,
                    // a tap first pauses the row's video if it is playing, then plays the voice
                    // note; videoPlayer is non-null here because it was assigned earlier in this
                    // bind.
                    brag.voice.isNullOrEmpty() || brag.voice == "" -> {
                        soundCaption.visibility = View.GONE
                        tvListenVoice.visibility = View.GONE
                    }
                    else -> {
                        visible(soundCaption)
                        soundCaption.setOnClickListener {
                            if (videoPlayer!!.isPlaying){
                                videoPlayer!!.pause()
                            }
                            playSoundCaptionComment(brag, pos, soundCaption)
                        }
                        tvListenVoice.visibility = View.VISIBLE
                    }
                }

                run {
                    // isJelly must be non-null. A positive value shows the red heart with the
                    // animated flame for the like tier; zero or less shows the outline heart.
                    if (brag.isJelly!! > 0) {
                        visible(imageHeartRed)
                        gone(imageHeart)
                        val flameAnim = flamesAnim[brag.jelly!!.tier-1]
                        val flame = flames[brag.jelly!!.tier-1]
                        GlideApp.with(context)
                            .load(flameAnim)
                            .into(imageHeartRed)


                    } else {
                        visible(imageHeart)
                        gone(imageHeartRed)
                    }


                }

                // Update comments link
                run {
                    // The comments link shows only when there is at least one comment and the row
                    // is not on the comment screen. Its tap opens comments and logs a text-click
                    // event for feed types "Brag" or "Advertise", compared without case, which
                    // need caption and ids non-null.
                    if (brag.total_comments!! > 0 && type != TYPE_COMMENT) {
                        visible(imageCommentsLink)

                        val commentsString = context.getString(R.string.view_all_comments)
                        imageCommentsLink.text = commentsString
                        imageCommentsLink.setOnClickListener {
                            onBragCommentClick(brag)
                            if (brag.feed_type.equals("Brag",true)){
                                FirebaseEventManager.logEventPostTextClick(brag.brag_id!!,brag.caption!!)
                            }

                            if (brag.feed_type.equals("Advertise",true)){
                                FirebaseEventManager.logEventAdvertiseTextClick(brag.user_id!!,brag.caption!!,brag.brag_id!!)
                            }
                        }
                    } else {
                        imageCommentsLink.visibility = View.GONE
                    }


                    // Update post time
                    try {
                        // The parse requires created_at in this exact pattern; if it fails, the
                        // exception skips the label update and the label keeps its earlier text.
                        // The displayed text itself comes from DateUtils.getTimeAgo.
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val date = sdf.parse(brag.created_at.toString())
                        PostTimeLabel(context,date!!)
                        imageTimePosted.text = DateUtils.getTimeAgo(brag.created_at)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                // The overflow menu entries depend on the post: the ad list for ads, the own-post
                // list when the author id equals the stored user_id, and the other-post list
                // otherwise. Only a "Delete" selection acts, in showPopUp.
                ivEllipses.setOnClickListener {
                    if (brag.feed_type == "Advertise"){
                        showPopUp(R.array.opt_ad,false,brag,pos,data,adapter)
                    }else{
                        if (brag.user_id == preferences.getString("user_id", "")){
                            showPopUp(R.array.opt_mine_brag,true,brag,pos,data,adapter)
                        }else{
                            showPopUp(R.array.opt_other_brag,false,brag,pos,data,adapter)
                        }
                    }

                }



                //START BRAG HEART CLICK
                imageHeart.setOnClickListener {
                    // A like is shown at once and sent through the view model with the bound
                    // position. The liked-by names are not redrawn here, so they keep their
                    // earlier content.
                    brag.isJelly = 1
                    visible(imageHeartRed)
                    gone(imageHeart)
                    mViewModel.bragLiked(pos, brag.brag_id, brag.isJelly)
                }


                // Unlike: removes every entry whose user_id matches the stored user_id from the
                // post's like users, sets isJelly to 0, redraws the names, resets the hearts and
                // reports the change. brag.jelly must be non-null for the cast, and every listed
                // user needs a user_id.
                imageHeartRed.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // remove user id from the likes, if already liked
                            val users = brag.jelly?.users as MutableList<User>
                            val iter: MutableIterator<*> = users.iterator()
                            while (iter.hasNext()) {
                                val user: User = iter.next() as User
                                if (user.user_id!!.equals(preferences.getString("user_id", ""))) {
                                    iter.remove()
                                }
                            }

                            // update the jelly object
                            brag.isJelly = 0
                            updateJelly(brag)

                            // Update view
                            visible(imageHeart)
                            gone(icBragJelly)
                            gone(imageHeartRed)

                            mViewModel.bragLiked(pos, brag.brag_id, brag.isJelly)

                        }
                    }
                )

                // A double tap logs an image click for "Brag" posts and then toggles the like by
                // clicking whichever heart matches isJelly, so it goes through the same code as a
                // heart tap.
                postImage.setOnDoubleTapListener(object : ImageViewDoubleClick.DoubleTap{
                    override fun onDoubleTapped(view: View?) {
                        if (brag.feed_type.equals("Brag",true)){
                            FirebaseEventManager.logEventPostImageClick(brag.brag_id!!,brag.caption ?: "")
                        }
                        if ( brag.isJelly != 0 ){
                            imageHeartRed.performClick()
                        }else{
                            imageHeart.performClick()
                        }
                    }

                })
                //END BRAG HEART CLICK


                btnComment.setOnClickListener {

                    // Opens the comments screen for this post and pauses the row's video.
                    onBragCommentClick(brag)


                }

                // The button's tag mirrors its icon and decides the direction: the add icon means
                // follow next, any other tag means unfollow. The icon and isFollowed change before
                // the request is sent, and a failed request leaves them changed.
                ivFollow.setOnClickListener { view ->

                    if (ivFollow.tag ==  R.drawable.mdi_person_add) {

                        ivFollow.setImageResource(R.drawable.mdi_person_remove)
                        ivFollow.tag = R.drawable.mdi_person_remove
                        brag.isFollowed = 1

                        brag.username?.let { name -> submitFollowUnfollow(name, 1) }




                    } else {
                        ivFollow.setImageResource(R.drawable.mdi_person_add)
                        ivFollow.tag = R.drawable.mdi_person_add
                        brag.isFollowed = 0
                        brag.username?.let { name -> submitFollowUnfollow(name, 0) }

                    }
                }

                // Builds a share link for this post and opens the system share sheet.
                btnShare.setOnClickListener {
                    createDynamicLink_Basic(brag)
                }

                // A single tap opens the full-screen viewer, passing the image URL under the extra
                // "imagebitmap".
                postImage.setOnSingleTapListener (object :  ImageViewDoubleClick.SingleTap{
                    override fun onSingleTapped(view: View?) {
                        if (postImage != null ) {
                            val galleryAct = Intent(context, ImageFullScreen::class.java)
                            galleryAct.putExtra("imagebitmap", brag.brag_image_url)
                            context.startActivity(galleryAct)
                        }
                    }

                })


                // Declared inside updateUI, so each bind starts a new counter that only this
                // listener reads; the first tap after a bind is compared against zero.
                var lastClickTime = 0L
                clLabelWatchAd.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        // ignore repeated taps within 5 seconds
                        if (SystemClock.elapsedRealtime() - lastClickTime < 5000) {
                            return
                        }
                        lastClickTime = SystemClock.elapsedRealtime()

                        // Only unviewed ads in the feed open the watch dialog from this label. For
                        // ads other than "earn", the listener set further down replaces this one.
                        if (brag.feed_type == "Advertise") {

                            if (brag.isView!! == 0 && type == TYPE_FEED) {
                                if (!brag.isView!!.equals("0")) {
                                    showPopUpAds(R.array.opt_advert,brag,context.getString(R.string.watch_and_earn),pos,data)
                                } else {
                                    showPopUpAds(R.array.opt_advert_fundsout,brag,context.getString(R.string.watch_and_earn),pos,data)
                                }
                            }


                        }
                    }

                })

                // Ads show the coin and hide the score pie. A viewed ad resets the pie progress to
                // 0; an unviewed one shows "Advertisement" in place of the location.
                if (brag.feed_type == "Advertise") {


                    cpScoreProgressBar?.let { gone(it) }
                    ivCoin?.let { visible(it) }

                    try {
                        if (brag.isView != 0) {
                            cpScoreProgressBar.setProgress(0)
                        } else {
                            place.text = "Advertisement"
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                    // Replay tap restarts the ad video through playVideoAds.
                    rlWatchAgain.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View?) {
                            playVideoAds()

                        }

                    })

                    // An unviewed ad in the feed shows the watch label and hides the play button,
                    // so it is reached through the watch dialog. Otherwise the label hides and the
                    // replay control shows only when brag_image ends in .mp4.
                    if (brag.isView!! == 0 && type == TYPE_FEED) {
                        if (!brag.isView!!.equals("0")) {
                            tvWatchAd.text = context.getString(R.string.watch_and_earn)
                        }
                        visible(clLabelWatchAd)
                        gone(btnPlayVideo)
                        }else{
                            clLabelWatchAd.visibility = View.GONE
                            try {
                                if (brag.brag_image != null) {
                                    if (brag.brag_image!!.endsWith(".mp4")) {
                                        rlWatchAgain.visibility = View.VISIBLE
                                    } else {
                                        rlWatchAgain.visibility = View.GONE
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                }else{


                    // Non-ad posts hide every ad-only control; needed because a reused holder may
                    // have shown an ad before.
                    gone(clLabelWatchAd)
                    gone(cpScoreProgressBar)
                    gone(rlWatchAgain)

                    ivCoin?.let { gone(it) }
                }




                // Ads other than "earn": the play button shows only for video ads, and a tap on
                // the video area forwards to it. The label becomes a green "Discover more" whose
                // tap opens the advert link, or the advertiser's profile when there is no link;
                // this replaces the label listener set above.
                if (brag.feed_type == "Advertise" &&
                    brag.advertise?.get(0)?.advert_type != "earn"
                ) {

                    if (!brag.brag_image.toString().endsWith(".mp4") && brag.brag_is_video != "yes") {
                        btnPlayVideo.visibility = View.GONE
                    } else {
                        btnPlayVideo.visibility = View.VISIBLE
                        framePlayer.setOnClickListener {

                            btnPlayVideo.performClick()
                        }

                    }

                    tvWatchAd.text = "Discover more"
                    clLabelWatchAd.setBackgroundColor(context.getColor(R.color.newfeed_green))

                    clLabelWatchAd.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (brag.advertise?.get(0)?.link != null) {
                                val intent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(brag.advertise?.get(0)?.link))
                                context.startActivity(intent)
                            } else {

                                goToProfileUser(UserProfileData(brag.user_id,brag.username,brag.user_image,brag.feed_type,1))
                            }
                        }
                    })
                }else if (brag.feed_type == "Advertise" && brag.advertise?.get(0)?.advert_type == "earn"){
                    // "earn" ads keep the watch-dialog listener on a blue "Play Advertisement"
                    // label and hide the play button.
                    tvWatchAd.text = "Play Advertisement"
                    clLabelWatchAd.setBackgroundColor(context.getColor(R.color.newfeed_blue))
                    btnPlayVideo.visibility = View.GONE
                }


                // Handed to the cleanup step of the next bind.
                oldVideoPlayer = videoPlayer
            // The tag is set together with the icon so the follow listener can read the current
            // state; an isFollowed other than 0 or 1 leaves both as they were from the earlier
            // bind.
            when (brag.isFollowed) {
                 1 -> {
                      ivFollow.setTag(R.drawable.mdi_person_remove)
                        ivFollow.setImageResource(R.drawable.mdi_person_remove)
                 }
                 0 -> {
                        ivFollow.setTag(R.drawable.mdi_person_add)
                        ivFollow.setImageResource(R.drawable.mdi_person_add)
                 }
            }


            // The follow button shows only in community mode, and even then not for one fixed
            // account name or for the user's own username from preferences.
            if (adapter?.isCommunity == true){
                if ( brag.username != "LITT" && brag.username != preferences.getString("username","")){
                    ivFollow.visibility = View.VISIBLE
                }else{
                    ivFollow.visibility = View.GONE
                }

            }else{
                ivFollow.visibility = View.GONE
            }

        }
        /**
         * Sends a follow (1) or unfollow (0) for a username. The value is sent as text inside
         * Data, wrapped in OpenNotification with the key "block-user"; a new RestAdapter is built
         * on each call, and the access token comes from the default shared preferences, not from
         * the holder's preferences.
         */
        fun submitFollowUnfollow(username :String,isFolow:Int){
            val data = Data()
            data.username = username
            data.follow = isFolow.toString()
            val notification = OpenNotification(data, "block-user")
            val restAdapter = RestAdapter.Builder().setEndpoint("https://api.feedapp.example/api/v2")
                .setLogLevel(ApiEndpoints.LOG_LEVEL).build()
            val api = restAdapter.create(RetrofitApi::class.java)
            val defaultSharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            api.postFollowUser(
                defaultSharedPreferences.getString("access_token", ""),
                notification,
                object : Callback<Response> {

                    override fun success(result: Response?, response: Response) {

                        // The body is cast to TypedByteArray and decoded as UTF-8 before the try,
                        // so only JSON parsing errors are caught below.
                        val body = String((response.body as TypedByteArray).bytes, Charsets.UTF_8)
                        try {
                            val json = JSONObject(body)
                            val status = json.optString("status")
                            val msg = json.optString("message")
                            // Both branches show the server's message; the status only picks the
                            // branch.
                            if (status == "success") {
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }

                    // Network failures show the app's connection message; any other failure shows
                    // the error's own message.
                    override fun failure(error: RetrofitError) {
                        if (error.kind == RetrofitError.Kind.NETWORK) {
                            Toast.makeText(context,context.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            )
        }

        /**
         * Opens the list of users who viewed the post. HomeActivity receives the fragment with a
         * tag and false, FragmentContainerActivity pushes it, and any other context does nothing.
         * Unlike the other navigation methods, the video is not paused.
         */
        private fun goToListViewBrag(bragDetailData: BragDetailData){
            val fragment = ViewedBragListFragment()
            val data = Bundle()
            data.putParcelable("bragDetailData", bragDetailData)
            fragment.arguments = data
            if (context is HomeActivity) {
                context.setCurrent(
                    fragment,
                    "View Brag Fragment",
                    false
                )
            } else if (context is FragmentContainerActivity) {
                context.pushFragment(fragment)
            }

        }

        /**
         * Builds the dynamic link on the device from the post and author ids, with "=" written as
         * %3D, and Android parameters for this app's package. The share intent uses
         * FLAG_ACTIVITY_NEW_TASK so a non-activity context can start it; EXTRA_TEXT ends up as the
         * message that includes the link.
         */
        fun createDynamicLink_Basic(brag: Brag) {
            val dynamicLink = Firebase.dynamicLinks.dynamicLink {
                link = Uri.parse("https://www.feedapp.example/?post%3D${brag.brag_id}%3D${brag.user_id}")
                domainUriPrefix = "https://links.feedapp.example"
                context.applicationContext?.packageName?.let { packageName ->
                    androidParameters(packageName) {
                    }
                }

            }

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.type = "text/plain"

            shareIntent.putExtra(Intent.EXTRA_TEXT,dynamicLink.uri.toString())

            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check this post on FeedApp ${dynamicLink.uri}")
            context.startActivity(shareIntent)
        }


        // Like summary shown for advertisements
        private fun updateJellyForAds(brag: Brag) {
            // The count is listed users plus others. Example: 3 listed and 12 others gives "Liked
            // by 15 people", bold throughout. When no users are listed, the summary hides even if
            // others is above zero. brag.jelly must be non-null.
            imageLikes.text = ""
            jellyUsers.removeAllViews()
            if (!brag.jelly!!.users.isEmpty()) {
                visible(txtLiked)
                visible(jellyUsers)
                visible(imageLikes)
                imageLikes.text = ""

                val likes = "Liked by ${brag.jelly!!.users.size+brag.jelly!!.others} people"
                val builder = SpannableStringBuilder()

                val str1 = SpannableString(likes)
                str1.setSpan(StyleSpan(Typeface.BOLD), 0, str1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(str1)
                imageLikes.text = builder

                imageLikes.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        goToListLikesUser(BragDetailData(brag.brag_id,brag.user_id))
                    }

                })

            } else {
                gone(txtLiked)
                gone(jellyUsers)
                gone(imageLikes)
            }
        }

        /**
         * Adds one tappable TextView per liking user. The first reads "Liked by" plus a name, and
         * each name except the last ends with ", ". The current user, matched by stored user_id or
         * by the "userName" preference, shows as the "you" string; others show the first word of
         * their username. Example: "Ana Maria", current user, "Bo" gives "Liked by Ana, ", the
         * "you" string with ", ", and "Bo".
         */
        fun updateJelly(brag: Brag?) {
            imageLikes.text = ""
            jellyUsers.removeAllViews()
            if (!brag!!.jelly!!.users.isEmpty()) {
                visible(txtLiked)
                visible(jellyUsers)
                visible(imageLikes)

                // Update jelly users
                val jellyUsers1: Jelly? = brag.jelly
                val users: MutableList<User> = jellyUsers1!!.users
                for (j in users.indices) {
                    val user: User = users[j]
                    val userText = TextView(context)
                    userText.setTextColor(userText.context.resources.getColor(R.color.colorPrimary))
                    userText.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    var username = ""
                    username = (if (user.user_id.equals(preferences.getString("user_id", ""))) {
                        context.getString(R.string.you)
                    } else {
                        if (user.username!!.equals(preferences.getString("userName", ""))) {
                            context.getString(R.string.you)
                        } else {
                            val completeName = user.username
                            completeName!!.split(" ").toTypedArray()[0]
                        }
                    }
                            )
                    if (j != users.size - 1) {
                        username += ", "
                    }
                    if (j == 0) {
                        userText.setText("Liked by $username")
                    } else {
                        userText.setText(username)
                    }

                    // The font is loaded from assets for each name on each bind; a missing asset
                    // file throws here.
                    val font = Typeface.createFromAsset(context.assets, "fonts/OrevEdge-Bold.otf")
                    userText.setTypeface(font, Typeface.BOLD)
                    userText.textSize = 16f
                    userText.setOnClickListener {
                        goToProfileUser(UserProfileData(user.user_id, user.username, "", "", 1))
                    }

                    jellyUsers.addView(userText)
                }

                // Append "and others" when more users liked than are listed
                if (brag.jelly!!.others >= 1) {
                    visible(imageLikes)

                    val likes = "and others"
                    val builder = SpannableStringBuilder()

                    val str1 = SpannableString(likes)
                    str1.setSpan(StyleSpan(Typeface.BOLD), 4, str1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(str1)
                    imageLikes.text = builder

                    imageLikes.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View?) {
                            goToListLikesUser(BragDetailData(brag.brag_id,brag.user_id))
                        }

                    })
                } else {

                    visible(imageLikes)
                }
            } else {
                gone(txtLiked)
                gone(jellyUsers)
                gone(imageLikes)
            }
        }



        /**
         * Plays the post's voice note through a new player. The icon switches to sound_on before
         * playback, even when voice is null and nothing plays, and a state listener switches it
         * back to sound_off only when playback ends.
         */
        private fun playSoundCaptionComment(brag: Brag, pos: Int, ivSound: ImageView) {
            pauseAllVideoPlaying()

            try {
                // The previous voice note is stopped, rewound and released before a new player replaces it.
                if (voicePlayer?.exoPlayer != null) {
                    voicePlayer?.exoPlayer!!.playWhenReady = false
                    voicePlayer?.exoPlayer!!.stop()
                    voicePlayer?.exoPlayer!!.seekTo(0)
                }
                voicePlayer?.releasePlayer()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            ivSound.setBackgroundResource(R.drawable.sound_on)
            brag.voice?.let { voice ->
                voicePlayer = CustomVideoPlayer(context).apply {
                    setMediaUrl(voice, null)
                    enableSquareVideo(false)
                    enableAutoMute(false)
                    enableAutoPlay(false)
                    hideControllers(true)
                    setOnPlaybackListener(object : CustomVideoPlayer.PlaybackListener {})
                    build()
                }

                voicePlayer!!.play()

                voicePlayer!!.exoPlayer?.addListener(object : Player.EventListener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_IDLE -> Unit
                            Player.STATE_BUFFERING -> Unit
                            Player.STATE_READY -> Unit
                            Player.STATE_ENDED -> ivSound.setBackgroundResource(R.drawable.sound_off)
                        }
                    }
                })
            }
        }

        /**
         * Configures the row's video player for an ordinary post: sound on, autoplay only outside
         * TYPE_FEED, no controls. The playback listener registers this player in the shared map
         * under its URL each time CustomVideoPlayer reports a position change while the player is
         * ready.
         */
        private fun buildVideoPlayer( mediaUrl: String, brag: Brag) {
            videoPlayer?.run {
                setMediaUrl(mediaUrl, null)
                enableAutoMute(false)

                try {
                    val settingMode = preferences.getString("autoplay", "0")
                    settingMode?.toInt()
                }catch (e:ClassCastException){
                   preferences.getBoolean("autoplay",false)
                }


                if(type == TYPE_FEED){
                    enableAutoPlay(false)
                }else{
                    enableAutoPlay(true)

                }
                hideControllers(true)

                setOnPlaybackListener(
                    object : CustomVideoPlayer.PlaybackListener {
                        override fun onPositionChanged() {
                            this@run.exoPlayer?.let {
                                if (it.playbackState == Player.STATE_READY) {
                                    mediaManager[mediaUrl] = this@run
                                }
                            }
                        }
                    }


                )



                build()
            }
        }




        /**
         * Configures the row's player for an ad: muted, no autoplay, ad mode with a progress bar
         * and no controls. Its playback listener registers the player under its URL while ready
         * and keeps the buttons in step with playback.
         */
        private fun buildVideoAdvertPlayer(pos:Int?,mediaUrl: String,brag: Brag) {
            pauseAllVideoPlaying()
            videoPlayer?.run {
                setMediaUrl(mediaUrl, null)
                enableAutoMute(true)
                enableAutoPlay(false)
                isAdvertise(true)
                setProgressVisibility(true)
                btnPauseVideo.visibility = View.GONE
               btnPauseVideo.visibility = View.GONE

                hideControllers(true)

                setOnPlaybackListener(
                    object : CustomVideoPlayer.PlaybackListener {
                        override fun onPositionChanged() {
                            val mediaUrl = mediaUrl
                            this@run.exoPlayer?.let {
                                if (it.playbackState == Player.STATE_READY) {
                                    if (mediaManager.containsKey(mediaUrl)) {
                                        mediaManager.remove(mediaUrl)
                                        mediaManager[mediaUrl] = this@run
                                    } else {
                                        mediaManager[mediaUrl] = this@run
                                    }
                                    // While ready: a viewed ad shows the pause button when it will
                                    // play and the play button with the watch label when it will
                                    // not; an unviewed ad always shows pause. Any state other than
                                    // ready shows the play button and the label.
                                    if (brag.isView == 1) {
                                        if (it.playWhenReady) {
                                            visible(btnPauseVideo)
                                            gone(btnPlayVideo)
                                            gone(btnAdvertPlayVideo)
                                            gone(clLabelWatchAd)
                                        } else {
                                            visible(btnPlayVideo)
                                            visible(clLabelWatchAd)
                                            gone(btnPauseVideo)
                                            gone(btnAdvertPlayVideo)
                                        }
                                    } else {
                                        visible(btnPauseVideo)
                                        gone(btnPlayVideo)
                                        gone(btnAdvertPlayVideo)
                                        gone(clLabelWatchAd)
                                    }

                                } else {
                                    gone(btnPauseVideo)
                                    visible(btnPlayVideo)
                                    gone(btnAdvertPlayVideo)
                                    visible(clLabelWatchAd)

                                }
                            }
                        }
                    }


                )

                build()
            }
        }

        /**
         * Caption text is the username, two spaces and the unescaped caption, trailing whitespace
         * trimmed and lines rejoined with "\n". Example: "ana" with caption "hi\r\nthere" becomes
         * "ana  hi\nthere". The expanded state is kept per brag_id in the view model, so it
         * survives holder reuse. WordToSpan gets the username length, so username must be
         * non-null.
         */
        private fun setCaption(brag: Brag) {
            val complete = "${brag.username}  ${brag.caption?.unescapeUnicode() ?: ""}".trimEnd()
                .lines()
                .joinToString("\n")


            // With no adapter the set is null, so the caption always starts collapsed and its
            // changes are not recorded.
            val expandedCaptionBragIds = adapter?.feedViewModel?.expandedCaptionBragIds
            if (expandedCaptionBragIds?.contains(brag.brag_id) == true){
                imageCaption.setReadMore(false)
            }else{
                imageCaption.setReadMore(true)
            }


            imageCaption.setExpandCollapseChangeListener(object : ReadMoreTextView.ExpandCollapseChangeListener{
                override fun onChanged(isExpanded: Boolean) {
                    if (isExpanded){

                        expandedCaptionBragIds?.add(brag.brag_id!!)
                    }else{
                        expandedCaptionBragIds?.remove(brag.brag_id)
                    }
                }

            })
            val textToDisplay = complete
            // The read-more limit is one less than the computed trim length.
            imageCaption.setTrimLength(calculateTrimLength(textToDisplay) - 1)

            WordToSpan()
                .setBoldTAG(true)
                .setColorAll(context.resources.getColor(R.color.colorPrimary))
                .setLink(
                    textToDisplay, brag.mentions,
                    true, brag.username!!.length
                )
                .into(imageCaption)
                .setClickListener { type, word ->
                    when (type) {
                        // Tag taps search the tag with "#" removed; mention taps open the profile
                        // by username with "@" removed and no id; URL taps open the link with
                        // ACTION_VIEW.
                        WordToSpan.TAG -> goToTagResult(Tag(word.removePrefix("#"), 0))
                        WordToSpan.MENTION -> goToProfileUser(UserProfileData(null, word.removePrefix("@"), "", "", 1))
                        WordToSpan.URL -> {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(word)
                                )
                            )
                        }
                    }
                }
        }

        /**
         * Picks where the caption is cut before read-more. If the second newline comes before
         * index 100, the cut falls there with trailing whitespace dropped: "ab\ncd\nef" gives 5.
         * Otherwise text under 100 characters gives 100. Longer text gives the length of
         * truncateByWordBoundary(100), or 100 when that result is empty.
         */
        private fun calculateTrimLength(content: String): Int {
            val newlineIndexes = content.indicesOf("\n")
            val secondNewline = newlineIndexes.getOrNull(1)
            if (secondNewline != null && secondNewline < 100) {
                return content.substring(
                    startIndex = 0,
                    endIndex = secondNewline
                ).trimEnd().length
            }

            if (content.length < 100) return 100

            val truncated = content.truncateByWordBoundary(100)
            return truncated.length.takeIf { it != 0 } ?: 100
        }

        fun UpdateViewPostUI(){
        }

        /**
         * Starts the ad video with only the pause button visible.
         */
        private fun playVideoAds(){
            gone(rlWatchAgain)
            gone(btnPlayVideo)
            gone(btnAdvertPlayVideo)
            visible(btnPauseVideo)
            videoPlayer?.play()
        }

        /**
         * Acts only while the player is playing: pauses it, hides the watch label and replay
         * control, and shows the advert play button for resuming. videoPlayer must be non-null.
         */
        private fun pauseVideoAds(){
            if (videoPlayer!!.isPlaying){
                gone(btnPauseVideo)
                gone(btnPlayVideo)
                videoPlayer?.pause()
                gone(clLabelWatchAd)
                gone(rlWatchAgain)
                gone(btnPauseVideo)
                visible(btnAdvertPlayVideo)
            }
        }

        /**
         * Opens the results for a tag through whichever host activity holds this row, then pauses
         * the row's video.
         */
        private fun goToTagResult(mTag: Tag){
            val fragment = TagResultFragment()
            val data = Bundle()
            data.putParcelable("tag", mTag)
            fragment.arguments = data
            if (context is HomeActivity) {
                context.setCurrent(
                    fragment,
                    "TagResultFragment"
                )
            } else if (context is FragmentContainerActivity) {
                context.pushFragment(fragment)
            }

            pauseVideo()

        }

        /**
         * Opens a user's profile through the host activity and pauses the row's video. Callers
         * pass a null id when only the username is known, as with mentions.
         */
        fun goToProfileUser(userProfilData: UserProfileData) {
            val fragment = ProfileFragment()
            val data = Bundle()
            data.putParcelable("userProfileData", userProfilData)
            fragment.arguments = data
            if (context is HomeActivity) {
                context.setCurrent(
                    fragment,
                    "Friend Profile Fragment"
                )
            } else if (context is FragmentContainerActivity) {
                context.pushFragment(fragment)
            }

            pauseVideo()

        }

        /**
         * Opens the full list of users who liked the post, then pauses the row's video.
         */
        private fun goToListLikesUser(bragDetailData: BragDetailData){
            val fragment = LikesUserFragment()
            val data = Bundle().apply {
                putParcelable("bragDetailData",
                    bragDetailData
                )
            }
            fragment.arguments = data
            if (context is HomeActivity) {
                context.setCurrent(fragment, "Likes User Fragment")
            } else if (context is FragmentContainerActivity) {
                context.pushFragment(fragment)
            }

            pauseVideo()

        }

        /**
         * Opens the comments screen with the whole post as a parcel, then pauses the row's video.
         */
        private fun onBragCommentClick(brag: Brag){

            val fragment = CommentsFragment()
            val data = Bundle()
            data.putParcelable("brag", brag)
            fragment.arguments = data

            if (context is HomeActivity) {
                context.setCurrent(fragment, "Comment Fragmentfalse")
            } else if (context is FragmentContainerActivity) {
                context.pushFragment(fragment)
            }
            pauseVideo()

        }


        /**
         * Errors from pausing are logged, so navigation carries on even when the player is in a
         * bad state.
         */
        private fun pauseVideo(){
            try {
                videoPlayer?.pause()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Shows the given menu array. Only an item whose text is exactly "Delete" acts, and only
         * when a list and adapter were given; the dialog closes after any selection.
         */
        private fun showPopUp(array:Int, mine:Boolean, brag: Brag, pos:Int, data: MutableList<Brag>?, adapter: FeedAdapter?){

            MaterialDialog.Builder(context)
                .items(array)
                .itemsCallback(object : MaterialDialog.ListCallback {
                    override fun onSelection(dialog1: MaterialDialog, itemView: View?, which: Int, text: CharSequence) {
                        if (text.toString() == "Delete" && data != null && adapter != null) {
                            deleteDialog(pos, brag, data, adapter)
                        }
                        dialog1.dismiss()
                    }
                })
                .show()


        }


        /**
         * Watch-ad menu. Items are matched against string resources, so the arrays must use the
         * same texts. "Cancel" closes the dialog; "follow" reports a follow of the advertiser with
         * the current time through the view model and closes it.
         */
        private fun showPopUpAds(array:Int,brag: Brag,title:String,pos:Int,data: MutableList<Brag>){

            MaterialDialog.Builder(context)
                .items(array)
                .title(title)
                .itemsCallback(object : MaterialDialog.ListCallback{
                    override fun onSelection(dialog1: MaterialDialog, itemView: View?, which: Int, text: CharSequence) {
                        if (text == context.getString(R.string.continue_)){
                            // The dashboard (PostsFragment) registers only PostsAdapter rows
                            // (PostsAdapter.showPopUpAds), so this row is not registered there.
                            // A brag_is_video of "no", in any case, shows the image ad. Every
                            // other value shows the video ad.
                            if (brag.brag_is_video.equals("no",true)){
                                showDialog(pos, brag,data)

                            }else{

                                showVideoDialog(pos,brag,data)
                            }


                        }else if (text == context.getString(R.string.watch_ad)){


                        }else if (text == context.getString(R.string.cancel)){
                            dialog1.dismiss()
                        }

                        else if (text == context.getString(R.string.follow)){
                            // SimpleDateFormat without a locale formats with the device's default
                            // locale.
                            mViewModel.bragAdFollow24hrs(pos,brag.username,1,brag.feed_type, SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
                            dialog1.dismiss()
                        }
                    }

                }
                )
                .show()


        }

        /**
         * Image ad: a dialog that cannot be cancelled shows the ad image with a countdown ring for
         * seven seconds. When the timer finishes it reports the ad as watched, closes, and removes
         * the row at the position captured at bind time from the shared list; errors from the
         * removal are logged.
         */
        private fun showDialog(pos: Int, brag: Brag,data: MutableList<Brag>) {
            val dialog = Dialog(context, R.style.Theme_Dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.peek_view)
            val ivAdvertImage =
                dialog.findViewById<ImageView>(R.id.iv_advert_image)
            val advertTime =
                dialog.findViewById<CircleCountDownView>(R.id.circle_count_down_view)
            GlideApp.with(context)
                .load(brag.brag_image_url)
                .centerInside()
                .into(ivAdvertImage)


            var leftTime = 1
            object : CountDownTimer(7000, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // The ring fills over the seven one-second ticks. Ticks 1, 2 and 7 give
                    // progress 1, 2 and 7 of 7. The text shows the seconds left: 6, 5 and 0.
                    advertTime.setProgress(leftTime, 7)
                    leftTime = leftTime + 1
                }

                override fun onFinish() {
                    mViewModel.bragAdWatched(pos, brag.brag_id, context)
                    dialog.dismiss()
                    try {
                        data.removeAt(pos)
                        adapter!!.notifyItemRemoved(pos)
                        adapter!!.notifyItemRangeChanged(pos, adapter!!.itemCount)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.start()
            dialog.show()

        }

        /**
         * Video ad: a dialog that cannot be cancelled plays the ad with autoplay. When playback
         * ends it reports the ad as watched, closes, and removes the row at the bound position
         * from the shared list. Any exception during setup is logged and no dialog is shown.
         */
        private fun showVideoDialog(pos: Int, brag: Brag,data: MutableList<Brag>) {
            try {
                val dialog = Dialog(context, R.style.Theme_Dialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.ad_video_view)
                val advertTime =
                    dialog.findViewById<CircleCountDownView>(R.id.circle_count_down_view)
                val videoView =
                    dialog.findViewById<CustomVideoPlayer>(R.id.vv_ad)
                val ivVolume = dialog.findViewById<ImageView>(R.id.ivVolume)
                val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
                if (videoView != null) {
                    videoView.setMediaUrl(brag.brag_image_url, null)
                    videoView.enableAutoPlay(true)
                    videoView.isAdvertise(true)
                    videoView.setProgressVisibility(true)
                    videoView.setOnPlaybackListener(object :
                        CustomVideoPlayer.PlaybackListener {})
                }

                videoView.exoPlayer?.addListener(object : Player.EventListener {

                    override fun onPlayerStateChanged(
                        playWhenReady: Boolean,
                        playbackState: Int
                    ) {
                        when (playbackState) {
                            Player.STATE_IDLE -> {
                            }
                            Player.STATE_BUFFERING -> {
                            }
                            Player.STATE_READY -> {
                            }
                            Player.STATE_ENDED -> {
                                mViewModel.bragAdWatched(pos, brag.brag_id, context)
                                dialog.dismiss()
                                try {
                                    data.removeAt(pos)
                                    adapter!!.notifyItemRemoved(pos)
                                    adapter!!.notifyItemRangeChanged(pos, adapter!!.itemCount)
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }



                            }
                        }

                    }

                })



                videoView.build()

                dialog.show()
            }catch (e:Exception){
                e.printStackTrace()
            }

        }

        /**
         * Asks before deleting. On confirm the view model deletes the post, a playing video is
         * paused, and the row at the holder's own position property is removed from the list,
         * after which the adapter is told; post appears only in the log line.
         */
        fun deleteDialog(post: Int, brag: Brag, data: MutableList<Brag>, adapter: FeedAdapter) {
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setMessage("Are you sure you want to Delete?")
            alertDialog.setCancelable(true)
            alertDialog.setPositiveButton("Delete") { dialog, which ->



                mViewModel.deleteBrag(BragDetailData(brag.brag_id.toString(),brag.user_id))


                try {

                    if (videoPlayer!!.isPlaying){
                        videoPlayer?.pause()
                        Log.d("Video playing debug pause: visible video playing paused at ", "${post}")
                    }
                    data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    adapter.notifyItemRangeChanged(position, adapter.itemCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            alertDialog.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }

            val dialog = alertDialog.create()
            dialog.show()
        }


        /**
         * Same confirmation, but confirming only asks the view model to delete; no list or adapter
         * is changed here.
         */
        fun deleteDialogDetail(post: Int, brag: Brag) {
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setMessage("Are you sure you want to Delete?")
            alertDialog.setCancelable(true)
            alertDialog.setPositiveButton("Delete") { dialog, which ->

                mViewModel.deleteBrag(BragDetailData(brag.brag_id.toString(),brag.user_id))


            }
            alertDialog.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }

            val dialog = alertDialog.create()
            dialog.show()
        }

        /**
         * Screen types passed to updateUI. TYPE_FEED turns video autoplay off and enables the
         * watch-ad label for unviewed ads; TYPE_COMMENT hides the comment button, the comments
         * link and the first-row gap; any other type turns autoplay on.
         */
        companion object {
            const val TYPE_COMMENT = "Comment"
            const val TYPE_FEED = "Feed"
            const val TYPE_SINGLE = "Single"
        }
    }



}
