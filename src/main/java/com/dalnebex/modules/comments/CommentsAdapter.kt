/*
 * Displays a list of comments in a RecyclerView. Each row shows an avatar, the username, a VIP
 * badge, text with clickable tags, mentions and links, audio or sticker content, links to replies
 * and likes, and the time since the comment was posted. setComments replaces the backing list and
 * clears the highlighted row, and onBindViewHolder passes each comment to the holder's bindTo.
 * Like, reply, audio and liked-by taps go to four lateinit listeners, which the host must assign
 * before the user taps, because reading an unset lateinit throws. Profile and tag navigation only
 * happens when the context is a HomeActivity or a FragmentContainerActivity.
 */
package com.dalnebex.modules.comments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalnebex.R
import com.dalnebex.core.ui.AbsBaseFragment
import com.dalnebex.models.entities.Comment
import com.dalnebex.models.entities.CommentType
import com.dalnebex.models.entities.Tag
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.modules.dashboard.TagResultFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.mentions_tag.WordToSpan
import com.dalnebex.modules.profile.ProfileFragment
import com.dalnebex.utils.unescapeUnicode

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * onLongClickListener receives the row position and its comment when a row is long-pressed.
 */
class CommentsAdapter(
  private val context: Context, private val preferences: SharedPreferences, val onLongClickListener: (pos: Int, comment: Comment) -> Unit
) : RecyclerView.Adapter<CommentsAdapter.CommentsViewHolder>() {

  private var username = ""
  private var user_id = ""

  fun setUserId(user_id: String) {
    this.user_id = user_id
  }

  fun setUsername(username: String) {
    this.username = username
  }

  // Formats the time elapsed since createdDate (UTC) as a short string such as "5m" or "2d".
  fun convertLongDateToAgoString(createdDate: String, timeNow: Long): String {
    // createdDate must match this pattern, or parse throws. Each unit is found by integer
    // division, so the rounding has no effect: millis = 90,000 is past the one-minute limit, and
    // 90000/1000/60 = 1 gives "1m".
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val curDate = simpleDateFormat.parse(createdDate)
    val millis = timeNow - curDate.time

    var s = "0sec"

    if (millis < 1000 * 60) {
      s = "${String.format("%.0f", Math.round((millis / 1000).toDouble()).toDouble())}s"
    } else if (millis < 1000 * 60 * 60) {
      s = "${String.format("%.0f", Math.round((millis / 1000 / 60).toDouble()).toDouble())}m"
    } else if (millis < 1000 * 60 * 60 * 24) {
      s = "${String.format("%.0f", Math.round((millis / 1000 / 60 / 60).toDouble()).toDouble())}h"
    } else if (millis < 1000 * 60 * 60 * 24 * 7) {
      s = "${String.format("%.0f", Math.round((millis / 1000 / 60 / 60 / 24).toDouble()).toDouble())}d"
    } else if (millis > 1000 * 60 * 60 * 24 * 7) {
      s = "${String.format("%.0f", Math.round((millis / 1000 / 60 / 60 / 24 / 7).toDouble()).toDouble())}w"
    }
    return s
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsViewHolder {
    val view = LayoutInflater.from(context).inflate(R.layout.item_list_comment, parent, false)
    return CommentsViewHolder(view)
  }

  override fun getItemCount(): Int = data.size

  /**
   * Position of the row drawn with the cyan_light highlight; -1 means no row is highlighted, and
   * setComments resets it to -1.
   */
  var selectedPos = -1

  override fun onBindViewHolder(commentsVH: CommentsViewHolder, pos: Int) {
    commentsVH.bindTo(getItem(pos), selectedPos, pos, onLongClickListener)
  }

  /**
   * Public and mutable; if it is changed directly, the caller must notify the adapter itself.
   */
  var data: MutableList<Comment> = ArrayList()

  /**
   * Replaces the contents, not the list object, so data stays the same reference, and
   * notifyDataSetChanged rebinds every visible row.
   */
  fun setComments(comments: List<Comment>) {
    if (this.data.size > 0) this.data.clear()
    selectedPos = -1
    this.data.addAll(0, comments)
    notifyDataSetChanged()
  }

  fun getItem(position: Int) = data[position]

  /**
   * Inner class, so its bindings read the adapter's data, context, listeners and
   * currentPlayingAudioIndex.
   */
  inner class CommentsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val img_avatar = v.findViewById<CircleImageView>(R.id.comment_photo)
    val ic_vip = v.findViewById<ImageView>(R.id.ic_vip)
    val txt_username = v.findViewById<TextView>(R.id.comment_username)
    val txt_comment = v.findViewById<TextView>(R.id.comment_content)
    val tvCommentCreated = v.findViewById<TextView>(R.id.tvCommentCreated)
    val img_audio = v.findViewById<ImageView>(R.id.img_audio)
    val img_sticker = v.findViewById<ImageView>(R.id.sticker)
    val layout_like_replies = v.findViewById<View>(R.id.layout_like_replies)
    val txt_likes = v.findViewById<TextView>(R.id.txt_likes)
    val txt_divider = v.findViewById<TextView>(R.id.txt_divider)
    val txt_replies = v.findViewById<TextView>(R.id.txt_replies)
    val btn_like = v.findViewById<ImageView>(R.id.btn_like)
    val btn_reply = v.findViewById<ImageView>(R.id.btn_reply)
    val line_comment = v.findViewById<View>(R.id.line_comment)
    val lyoutRoot = v.findViewById<RelativeLayout>(R.id.lyoutRoot)
    /**
     * Set on every bind from the reply count, then read by the likes block to decide whether the
     * divider between "View all replies" and "Liked by" is shown.
     */
    var showDIvider = false

    fun bindTo(comment: Comment, selectedPos: Int, pos: Int, onLongClickListener: (pos: Int, comment: Comment) -> Unit) {

      var lyoutRoot = this.lyoutRoot
      // Holders are recycled, so every visibility is reset first; otherwise a row that once showed
      // a sticker or audio icon would keep it.
      txt_comment.visibility = View.VISIBLE
      btn_reply.visibility = View.VISIBLE
      btn_like.visibility = View.VISIBLE
      img_audio.visibility = View.GONE
      img_sticker.visibility = View.GONE
      layout_like_replies.visibility = View.GONE
      // The last row hides its separator line, judged by data.size at bind time.
      if (pos == data.size - 1)
        line_comment.visibility = View.GONE
      else
        line_comment.visibility = View.VISIBLE

      // Glide shows dummy_ava while loading, on a failed load and when user_image is null.
      Glide.with(lyoutRoot.context).asBitmap().load(comment.user_image).placeholder(R.drawable.dummy_ava).dontAnimate()
          .error(R.drawable.dummy_ava)
          .fallback(R.drawable.dummy_ava)
          .into(img_avatar)
      // The color 0 is fully transparent, which removes any highlight left from an earlier
      // binding.
      itemView.setBackgroundColor(
          if (selectedPos >= 0 && selectedPos == pos) {
            lyoutRoot.context.resources.getColor(R.color.cyan_light)
          } else
            0
      )

      txt_username.text = comment.username
      if (comment.is_vip==1) {
        ic_vip.visibility = View.VISIBLE
      } else
        ic_vip.visibility = View.GONE

      // Tapping the avatar opens the author's profile, and tapping the username fires the same
      // click.
      img_avatar.setOnClickListener {
        goToProfileUser(UserProfileData(comment.user_id, comment.username, comment.profile_image, "", 1))
      }
      txt_username.setOnClickListener {
        img_avatar.performClick()
      }

      // The text is unescaped and rendered with its mentions. Clicks are routed by type: a tag
      // loses its "#", a mention loses its "@" and is opened with no user id, a url opens through
      // ACTION_VIEW, and any other type is ignored.
      WordToSpan().setBoldTAG(true).setColorAll(lyoutRoot.context.resources.getColor(R.color.colorPrimary))
          .setLink(comment.comment?.unescapeUnicode() ?: "", comment.mentions, false, 0)
          .into(txt_comment)
          .setClickListener(object : WordToSpan.ClickListener {
            override fun onClick(type: String?, value: String?) {
              when (type) {
                "tag" -> {
                  goToTagResult(Tag(value!!.removePrefix("#"), 0))
                }
                "mention" -> {
                  goToProfileUser(UserProfileData(null, value!!.removePrefix("@"), "", "", 1))
                }
                "url" -> {
                  lyoutRoot.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
                }
              }
            }
          })

      // Runs after the spans are set, so an audio comment's text is replaced by the listen label.
      if (comment.type!!.contains(CommentType().audio)) {
        txt_comment.text = "" + lyoutRoot.context.getString(R.string.listen_voice_comment)
        img_audio.visibility = View.VISIBLE
      }
      // A sticker comment holds "[file name]" of an image under assets/stickerchat.
      if (comment.type == CommentType().sticker) {
        txt_comment.visibility = View.GONE
        img_sticker.visibility = View.VISIBLE
        // Every character except letters, digits and dots is removed, so "[smile.png]" becomes
        // "smile.png".
        Glide.with(lyoutRoot.context).load(Uri.parse("file:///android_asset/stickerchat/" + (comment.comment ?: "").replace("[^A-Za-z0-9.]".toRegex(), ""))).into(img_sticker)
      }

      // Only the row at currentPlayingAudioIndex shows sound_on; the host must rebind rows after
      // changing that index.
      img_audio.setImageResource(if (currentPlayingAudioIndex == null || pos != currentPlayingAudioIndex) R.drawable.sound_off else R.drawable.sound_on)

      // The replies link appears only when the count is above zero.
      if (comment.child_comment_count!! > 0) {
        layout_like_replies.visibility = View.VISIBLE
        txt_replies.visibility = View.VISIBLE
        txt_replies.text = "View all replies"
        showDIvider = true
      } else {
        showDIvider = false
        txt_divider.visibility = View.GONE
        txt_replies.visibility = View.GONE
      }
      // The divider shows only when a row has both replies and likers. For example, 2 replies and
      // 1 liker show both labels with the divider, while 0 replies hides it.
      if (comment.jelly!!.users.size > 0) {
        if (showDIvider) {
          txt_divider.visibility = View.VISIBLE
        }
        layout_like_replies.visibility = View.VISIBLE
        txt_likes.visibility = View.VISIBLE
        txt_likes.text = "Liked by"
      } else {
        txt_likes.visibility = View.GONE
        txt_divider.visibility = View.GONE
      }
      // isJelly 0 means the viewer has not liked this comment.
      if (comment.isJelly == 0) {
        btn_like.setImageResource(R.drawable.ic_jelly_off)
      } else
        btn_like.setImageResource(R.drawable.ic_jelly_on)

      btn_like.setOnClickListener {
        // Reads data[pos] at click time, not the bound comment, and sends 1 (like) when the
        // current value is 0, otherwise 0.
        var is_Like = data[pos].isJelly == 0
        if (commentLikesClick != null)
          commentLikesClick.onCommentLikes(pos, comment, if (is_Like) 1 else 0)
      }
      btn_reply.setOnClickListener {
        if (commentReplyClick != null)
          commentReplyClick.onCommentReply(pos, comment)
      }

      img_audio.setOnClickListener {
        if (audioButtonClick != null)
          audioButtonClick.onClickAudio(img_audio, pos, comment)
      }

      txt_likes.setOnClickListener {
        if (commentLikedByClick != null) commentLikedByClick.onClickLikedBy(pos, comment)
      }
      txt_replies.setOnClickListener {
        if (commentReplyClick != null)
          commentReplyClick.onCommentReply(pos, comment)
      }

      // Returning true consumes the long press.
      lyoutRoot.setOnLongClickListener {
        onLongClickListener(pos, comment)
        true
      }
      // A null created_at leaves the text empty.
      tvCommentCreated.text = comment.created_at?.let { convertLongDateToAgoString(it, System.currentTimeMillis()) }
    }

    /**
     * Sends the profile data under "userProfileData" and navigates through whichever host activity
     * type the context is; any other context does nothing.
     */
    fun goToProfileUser(userProfilData: UserProfileData) {
      val bundle = Bundle()
      val friendProfileFragment = ProfileFragment()
      bundle.putParcelable("userProfileData", userProfilData)
      friendProfileFragment.arguments = bundle

      if (context is HomeActivity) {
        val main = context as HomeActivity
        main.setCurrent(friendProfileFragment as AbsBaseFragment, "Friend Profile Fragment", false)
      } else if (context is FragmentContainerActivity) {
        val main = context as FragmentContainerActivity
        main.pushFragment(friendProfileFragment as Fragment)
      }
    }

    /**
     * Same routing as goToProfileUser, with the tag passed under the key "tag".
     */
    fun goToTagResult(tag: Tag) {
      val bundle = Bundle()
      val fragment = TagResultFragment()
      bundle.putParcelable("tag", tag)
      fragment.arguments = bundle
      if (context is HomeActivity) {
        val main = context as HomeActivity
        main.setCurrent(fragment as AbsBaseFragment, "TagResultFragment")
      } else if (context is FragmentContainerActivity) {
        val main = context as FragmentContainerActivity
        main.pushFragment(fragment as Fragment)
      }
    }
  }

  /**
   * Position of the comment whose audio is playing; null means none.
   */
  var currentPlayingAudioIndex: Int? = null

  lateinit var audioButtonClick: ClickAudio
  lateinit var commentLikedByClick: CommentLikedBy
  lateinit var commentLikesClick: CommentLikes
  lateinit var commentReplyClick: CommentReply

  interface ClickAudio {
    fun onClickAudio(imageView: ImageView, pos: Int?, comment: Comment)
  }

  interface CommentLikes {
    /**
     * isJelly is the value requested for this comment: 1 to like, 0 to unlike.
     */
    fun onCommentLikes(pos: Int?, comment: Comment, isJelly: Int)
  }

  interface CommentLikedBy {
    fun onClickLikedBy(pos: Int?, comment: Comment)
  }

  interface CommentReply {
    fun onCommentReply(pos: Int, comment: Comment)
  }

}
