/*
 * Binds a list of Brag posts into feed rows for a list view through BaseAdapter, filling avatar,
 * media, like hearts, caption, liker names, comment count, relative post time and, for video
 * posts, an inline player. Callers register listeners through the setter methods; those fields are
 * lateinit, so a row control whose listener was never set throws when clicked. Video players are
 * kept in videoManager keyed by media URL. getView and each player's play event call
 * pauseAllVideoPlaying, which stops and drops every other tracked player, and setBrags stops and
 * clears them all when it replaces non-empty data.
 */
package com.dalnebex.modules.dashboard

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.models.entities.Brag
import com.dalnebex.utils.CustomVideoPlayer
import com.dalnebex.utils.PostTimeLabel
import com.dalnebex.utils.SquareImageView

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat

class TagDetailAdapter(private val context: Context) : BaseAdapter() {
    private lateinit var bragMenuClicked: BragMenuClick
    private lateinit var bragCommentClick: BragCommentClick
    private lateinit var bragShareClick: BragShareClick
    /**
     * Backing list for getCount and getItem; click listeners read data[position] when clicked, so
     * they see whatever the list holds at that index then.
     */
    var data = mutableListOf<Brag>()
    private lateinit var bragLikedListen: BragLiked
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Stored in brag_caption.tag to record whether the caption shows the truncated or the full
     * text.
     */
    private val CAPTION_COLAPSE = 0
    private val CAPTION_EXPAND = 1
    /**
     * One player per media URL; registering another player under the same URL replaces the earlier
     * entry.
     */
    val videoManager: HashMap<String, CustomVideoPlayer> = HashMap()

    /**
     * A null list leaves everything unchanged. With existing items, all players are stopped and
     * forgotten before the new list is added, e.g. 5 old items and 3 new leave 3.
     */
    fun setBrags(brags: List<Brag>?) {
        brags?.let {
            if (data.size > 0) {
                data.clear()
                videoManager.values.forEach { it.pause(); it.stop() }
                videoManager.clear()
            }
            data.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends only when data already has items, so with an empty list this does nothing and the
     * first page must go through setBrags; a null list throws here when items exist.
     */
    fun addBrag(brags: List<Brag>?) {
        if (data.size > 0) {
            data.addAll(data.size, brags!!)
            notifyDataSetChanged()
        }
    }


    /**
     * Rows are recycled via the holder in view.tag, so every text, visibility and listener is set
     * again on each bind; otherwise a reused row would keep the previous post's values and the
     * closures for its position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view: View? = convertView
        var holder: FeedViewHolder

        if (convertView == null) {
            view = inflater.inflate(R.layout.item_post_content, parent, false) as View

            holder = FeedViewHolder(view)
            view.tag = holder

        } else {
            holder = convertView.tag as FeedViewHolder
        }

        val user_image = data[position].user_image
        val brag_image_url = data[position].brag_image_url

        holder.username.text = data[position].username
        holder.location.text = data[position].location

        // Avatar shows the placeholder while loading and on failure, with corners rounded by 14
        // pixels.
        GlideApp.with(context)
                .load(user_image)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
                .centerInside()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(14)))
                .into(holder.avatar)

        GlideApp.with(context)
                .load(brag_image_url)
                .into(holder.brag_image)

        holder.menu_dots.setOnClickListener {
            bragMenuClicked.onBragMenuClicked(parent, position, data[position])

        }


        // Any isJelly above 0 counts as liked; INVISIBLE rather than GONE keeps both hearts' space
        // in the layout.
        data[position].isJelly!!.let {
            if (it > 0) {
                holder.jelly_on.visibility = View.VISIBLE
                holder.jelly_off.visibility = View.INVISIBLE
            } else {
                holder.jelly_off.visibility = View.VISIBLE
                holder.jelly_on.visibility = View.INVISIBLE
            }
        }


        // A caption over 20 characters is shown as its first 20 plus " ..." and tagged collapsed,
        // e.g. 25 characters shows 20; 20 or fewer is shown whole and tagged expanded; a blank
        // caption hides the view.
        data[position].caption!!.let { storytell ->
            if (storytell.isNotBlank() && storytell != "") {
                if (storytell.length > 20) {
                    holder.brag_caption.visibility = View.VISIBLE
                    holder.brag_caption.text = storytell.take(20) + " ..."
                    holder.brag_caption.tag = CAPTION_COLAPSE

                } else {
                    holder.brag_caption.visibility = View.VISIBLE
                    holder.brag_caption.text = storytell
                    holder.brag_caption.tag = CAPTION_EXPAND
                }
            } else {
                holder.brag_caption.visibility = View.GONE
            }

            holder.brag_caption.setOnClickListener {
                // First tap on a collapsed caption reveals the full text; a tap on an expanded
                // caption opens comments instead.
                if (holder.brag_caption.tag == CAPTION_COLAPSE) {
                    holder.brag_caption.text = storytell
                    holder.brag_caption.tag = CAPTION_EXPAND
                } else {
                    bragCommentClick.onBragCommentClick(position, data[position])
                }


            }
        }

        // Cleared first because a recycled row would otherwise keep appending names from earlier
        // bindings.
        holder.jelly_users.removeAllViews()
        if (data[position].jelly!!.users.isNotEmpty()) {
            holder.layout_likes.visibility = View.VISIBLE
            val jellies = data[position].jelly!!.users


            jellies.forEachIndexed { index, jelly ->
                val textView = TextView(context)
                textView.textSize = 11f
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Names are joined by ", " with a trailing space after the last, e.g. users A and
                // B become "A, " and "B ".
                textView.text = "${jelly.username + if (index == jellies.size - 1) " " else ", "}"
                textView.setOnClickListener {
                    Toast.makeText(
                        context,
                        "Goes to ${jelly.username} profile",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                holder.jelly_users.addView(textView)
            }

            if (data[position].jelly!!.others > 0) {
                holder.jelly_others.visibility = View.VISIBLE
                // The count is both the plural selector and the format argument.
                val jelliesLiked = context.resources.getQuantityString(
                    R.plurals.and_others, data[position].jelly!!.others!!,
                    data[position].jelly!!.others
                )

                val spannable = SpannableString(jelliesLiked)
                val cs = SpannableStringBuilder()
                // Bold starts at character index 3, so the first three characters of the localized
                // text stay regular weight.
                spannable.setSpan(StyleSpan(Typeface.BOLD), 3, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


                cs.append(spannable)


                holder.jelly_others.text = cs

            } else {
                holder.jelly_others.visibility = View.INVISIBLE
            }

        } else {
            holder.layout_likes.visibility = View.INVISIBLE
        }


        // Comment label and its click handler appear only when the count is positive; otherwise
        // the view is GONE.
        data[position].total_comments!!.let {
            if (it > 0) {
                holder.comments.visibility = View.VISIBLE
                holder.comments.text = context.resources.getQuantityString(
                    R.plurals.comments_label,
                    it,
                    it
                )

                holder.comments.setOnClickListener {
                    bragCommentClick.onBragCommentClick(position, data[position])
                }
            } else {
                holder.comments.visibility = View.GONE
            }
        }

        val locale = context.resources.configuration.locale
        // created_at must match this pattern; text in another layout makes parse throw.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)

        val date = format.parse(data[position].created_at)
        val label = PostTimeLabel(context, date)


        holder.time_post.text = label.getDiffLabel()

        // Tapping the empty heart marks the post liked locally before notifying the listener and
        // shows the overlay for 1200 ms; the heart icons are not switched here.
        holder.jelly_off.setOnClickListener {
            data[position].isJelly = 1
            bragLikedListen?.let {
                it.onBragLiked(position, data[position])
                holder.brag_image_jelly.visibility = View.VISIBLE
                Handler().postDelayed({
                    holder.brag_image_jelly.visibility = View.GONE
                }, 1200)

            }
        }

        holder.jelly_on.setOnClickListener {
            data[position].isJelly = 0
            bragLikedListen?.let {
                it.onBragLiked(position, data[position])
            }
        }




        // A double tap likes only when the post is not liked yet, but the overlay is shown every
        // time.
        holder.brag_image.setOnDoubleTapListener(object : SquareImageView.DoubleTap {
            override fun onDoubleTapped(v: View) {
                if (data[position].isJelly!! == 0) {
                    bragLikedListen?.let {
                        data[position].isJelly = 1
                        it.onBragLiked(position, data[position])
                    }
                }

                holder.brag_image_jelly.visibility = View.VISIBLE
                Handler().postDelayed({
                    holder.brag_image_jelly.visibility = View.GONE
                }, 1200)

            }
        })

        // The same URL serves as the image source, the video source and the videoManager key.
        val mediaUrl: String = data[position].brag_image_url!!




        // Called before the video branch so that only this row's URL stays tracked, e.g. binding
        // URL X stops and removes players held for Y and Z.
        pauseAllVideoPlaying(mediaUrl)


        // Only the exact value "no" hides the player; any other value, null included, is treated
        // as video.
        if (data[position].brag_is_video == "no") {
            holder.btn_playVideo.visibility = View.GONE
            holder.videoplayer.visibility = View.GONE
        } else {
            holder.btn_playVideo.visibility = View.VISIBLE
            holder.videoplayer.visibility = View.VISIBLE

            buildVideoPlayer(
                videoplayer = holder.videoplayer,
                mediaUrl = mediaUrl,
                btn_playVideo = holder.btn_playVideo,
                pos = position,
                brag = data[position]
            )


            holder.btn_playVideo.setOnClickListener {
                holder.btn_playVideo.visibility = View.GONE
                holder.videoplayer.play()
            }

        }





        holder.btn_comment.setOnClickListener {
            bragCommentClick.onBragCommentClick(position, data[position])
        }

        holder.btn_share.setOnClickListener {
            Toast.makeText(context, "pass to share window", Toast.LENGTH_SHORT).show()
        }

        return view
    }




    /**
     * A player is configured once; its listener captures the first bound button and URL. A reused
     * player whose URL differs swaps its source and is registered under the new URL.
     */
    fun buildVideoPlayer(
        videoplayer: CustomVideoPlayer,
        mediaUrl: String,
        btn_playVideo: ImageView,
        pos: Int,
        brag: Brag
    ) {


        if (!videoplayer.isAlreadyBuild) {
            videoplayer.setMediaUrl(mediaUrl, null)
                .enableSquareVideo(true)
                .enableAutoMute(true)
                .enableAutoPlay(true)
                .hideControllers(true)
                .setOnPlaybackListener(object : CustomVideoPlayer.PlaybackListener {
                    override fun onPlayEvent() {
                        Log.d("Video Player", "video play")
                        // Prefers the player's current URL so a player that later swapped its
                        // source still keeps itself registered.
                        pauseAllVideoPlaying(videoplayer.mediaUrl ?: mediaUrl)
                    }

                    override fun onPauseEvent() {
                        Log.d("Video Player", "video pause")
                        btn_playVideo.visibility = View.VISIBLE
                    }

                    override fun onCompleted() {
                        Log.d("Video Player", "video complete")
                        btn_playVideo.visibility = View.VISIBLE
                    }
                })
                .build()

            // The first build registers the player. A swapped source is registered below.
            videoManager[mediaUrl] = videoplayer
        } else {

            // Same URL means nothing changes, so the player keeps its playback state across
            // rebinds.
            if (videoplayer.mediaUrl != mediaUrl) {
                videoplayer.enableAutoMute(true)
                videoplayer.changeMediaSource(mediaUrl, brag.feed_type)
                videoManager[mediaUrl] = videoplayer
            }
        }
    }

    // Stops and forgets every tracked player except the one for mediaUrl
    fun pauseAllVideoPlaying(mediaUrl: String) {
        // Iterates a copy of the keys because entries are removed during the loop.
        for (key in videoManager.keys.toList()) {
            if (key != mediaUrl) {
                videoManager[key]!!.pause()
                videoManager[key]!!.stop()
                videoManager.remove(key)
            }
        }

    }

    /**
     * Looks up each row's child views once per inflation so binding skips repeated findViewById
     * calls.
     */
    class FeedViewHolder(v: View) {
        var avatar: CircleImageView = v.findViewById(R.id.profile_photo)
        val username: TextView = v.findViewById(R.id.username)
        val location: TextView = v.findViewById(R.id.place)
        val brag_image: SquareImageView = v.findViewById(R.id.post_image)
        val brag_image_jelly: ImageView = v.findViewById(R.id.ic_brag_jelly)
        val jelly_on: ImageView = v.findViewById(R.id.image_heart_red)
        val jelly_off: ImageView = v.findViewById(R.id.image_heart)
        val brag_caption: TextView = v.findViewById(R.id.image_caption)
        val layout_likes: LinearLayout = v.findViewById(R.id.layout_likes)
        val jelly_users: LinearLayout = v.findViewById(R.id.jelly_users)
        val jelly_others: TextView = v.findViewById(R.id.image_likes)
        val comments: TextView = v.findViewById(R.id.image_comments_link)
        val time_post: TextView = v.findViewById(R.id.image_time_posted)
        val btn_playVideo: ImageView = v.findViewById(R.id.btn_playVideo)
        val videoplayer: CustomVideoPlayer = v.findViewById(R.id.videoplayer)
        val menu_dots: ImageView = v.findViewById(R.id.ivEllipses)
        val btn_comment: ImageView = v.findViewById(R.id.btn_comment)
        val btn_share: ImageView = v.findViewById(R.id.btn_share)
    }

    /**
     * Receives the position and post after a like change; isJelly is already updated when called.
     */
    interface BragLiked {
        fun onBragLiked(pos: Int?, brag: Brag)
    }

    fun setOnClickBragListener(listener: BragLiked) {
        this.bragLikedListen = listener
    }

    /**
     * root is the parent passed to getView, which may be null.
     */
    interface BragMenuClick {
        fun onBragMenuClicked(root: ViewGroup?, pos: Int?, brag: Brag)
    }

    fun setOnClickMenuListener(listener: BragMenuClick) {
        this.bragMenuClicked = listener
    }

    /**
     * Fired from the comment button, the comment count label and a tap on an expanded caption.
     */
    interface BragCommentClick {
        fun onBragCommentClick(pos: Int?, brag: Brag)
    }

    interface BragShareClick {
        fun onBragShareClick(pos: Int?, brag: Brag)
    }


    fun setOnBragCommentListener(listener: BragCommentClick) {
        this.bragCommentClick = listener
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    /**
     * Ids are positions, so an id does not follow its post when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }
}
