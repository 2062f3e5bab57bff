/*
 * Shows a user's brags in a RecyclerView as grid or list items. submitList keeps a copy of each
 * list in listBrags and passes the list to ListDiffer, which supplies the item count and positions
 * and reports changes through a wrapped AdapterListUpdateCallback that also tells
 * onItemInsertedCallback about insertions. Each BragProfileViewHolder loads the image or video
 * thumbnail with Glide and shows the caption. It shows a play button for videos and, for jelly
 * brags, a red heart with a flame for the tier. Binding errors are caught and printed rather than
 * thrown.
 */
package com.dalnebex.modules.profile

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.ui.ItemInsertedAwareCallback
import com.dalnebex.core.ui.ListDiffer
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.inflate
import com.dalnebex.models.entities.Brag
import com.dalnebex.utils.unescapeUnicode
import com.makeramen.roundedimageview.RoundedImageView

class BragProfileAdapter(
        private val onItemInsertedCallback: OnItemInsertedCallback
) : RecyclerView.Adapter<BragProfileAdapter.BragProfileViewHolder>(){
        /**
         * ListDiffer sends its updates here, so changes reach this adapter through
         * AdapterListUpdateCallback and insertions also reach onItemInsertedCallback.
         */
        private val itemInsertedCallback = ItemInsertedAwareCallback(
                AdapterListUpdateCallback(this),
                onItemInsertedCallback
        )
        private val listDiffer = ListDiffer(itemInsertedCallback, DIFF_ITEM_CALLBACK)
        private var listBrags = ArrayList<Brag>()
        lateinit var preferences: SharedPreferences

        /**
         * Read only in onCreateViewHolder, so a change affects holders created afterwards, not
         * ones already built.
         */
        var isGridBrag = true

        fun getisGridBrag() = isGridBrag

        fun setIsGridBrag(isGridBrag: Boolean) {
            this@BragProfileAdapter.isGridBrag = isGridBrag
        }

        /**
         * listBrags is refilled with the given elements, while getItem and getItemCount read from
         * listDiffer, which receives the caller's list itself.
         */
        fun submitList(list: List<Brag>) {
            listBrags.clear()
            listBrags.addAll(list)
            listDiffer.submitList(list)
        }


        fun getItem(position: Int): Brag = listDiffer.getItem(position)

        val bragList get() = listBrags

        override fun getItemCount(): Int = listDiffer.itemCount

        companion object {
            /**
             * Two brags count as the same item when brag_id matches; a matching item is rebound
             * only when Brag's equals reports a difference.
             */
            val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<Brag>() {
                override fun areItemsTheSame(oldItem: Brag, newItem: Brag): Boolean =
                        oldItem.brag_id.equals(newItem.brag_id)

                override fun areContentsTheSame(oldItem: Brag, newItem: Brag): Boolean =
                        oldItem == newItem
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BragProfileViewHolder {
            // All items share one view type, so a recycled holder keeps whatever layout isGridBrag
            // chose when it was created.
            val layout = if (isGridBrag) R.layout.item_feed_grid else R.layout.item_feed_list
            return BragProfileViewHolder(parent.inflate(layout))
        }


        override fun onBindViewHolder(holder: BragProfileViewHolder, position: Int) {
            // An exception from getItem, such as a bad position, is printed and swallowed, leaving
            // the holder's views as they were.
            try {
                holder.bindTo(getItem(position))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onBindViewHolder(holder: BragProfileViewHolder, position: Int, payloads: MutableList<Any>) {
            // When payloads are present nothing is rebound, so partial updates leave the row
            // unchanged; only full binds call bindTo.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            }
        }

        class BragProfileViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val txt_caption = v.findViewById<TextView>(R.id.txt_caption)
            val post_image = v.findViewById<RoundedImageView>(R.id.post_image)
            val btn_playVideo = v.findViewById<ImageView>(com.dalnebex.litt.R.id.btn_playVideo)
            val imageHeartRed: ImageView = v.findViewById<ImageView>(R.id.image_heart_red)
            val imageHeart: ImageView = v.findViewById<ImageView>(R.id.image_heart)
            private val icBragJelly: ImageView = v.findViewById<ImageView>(R.id.ic_brag_jelly)
            /**
             * Indexed by jelly tier minus one: ten flames for tiers 1 to 10, matched position by
             * position with flamesAnim.
             */
            private val flames = intArrayOf(R.drawable.flame_1, R.drawable.flame_2, R.drawable.flame_3,
                    R.drawable.flame_4, R.drawable.flame_5, R.drawable.flame_6
                    , R.drawable.flame_7, R.drawable.flame_8, R.drawable.flame_9, R.drawable.flame_10)
            private val flamesAnim = intArrayOf(R.drawable.flame_anim_1, R.drawable.flame_anim_2, R.drawable.flame_anim_3, R.drawable.flame_anim_4, R.drawable.flame_anim_5,
                    R.drawable.flame_anim_6, R.drawable.flame_anim_7, R.drawable.flame_anim_8, R.drawable.flame_anim_9, R.drawable.flame_anim_10)

            // Returns the brag when bound, Unit when binding failed, null for no brag.
            fun bindTo(brag: Brag?) = brag?.run {
                try {
                    // Reset first because holders are recycled; a row that last showed a video
                    // would otherwise keep its play button.
                    btn_playVideo.visibility = View.GONE
                    val brag_image_url = brag?.brag_image_url
                    GlideApp.with(itemView.context)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.drawable.img_placeholder)
                            .placeholder(R.drawable.img_placeholder)
                            .load(brag_image_url)
                            .into(post_image)
                    txt_caption.text = caption?.unescapeUnicode()
                    // Treated as video when brag_is_video is exactly "yes" (case-sensitive) or the
                    // URL ends in ".mp4"; a null brag_image_url throws here and falls to the
                    // catch.
                    if (!brag_is_video.equals("yes", ignoreCase = false) && !this.brag_image_url!!.endsWith(".mp4")) {
                        btn_playVideo.visibility = View.GONE
                    } else {
                        // Every ".mp4" in the URL becomes ".jpg", e.g. "clip.mp4" becomes
                        // "clip.jpg", and that thumbnail is loaded into the same post_image.
                        val uri = this.brag_image_url!!.replace(".mp4",".jpg")
                        GlideApp.with(itemView.context)
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .error(R.drawable.img_placeholder)
                                .placeholder(R.drawable.img_placeholder)
                                .load(uri)
                                .into(post_image)
                        btn_playVideo.visibility = View.VISIBLE
                    }

                    // A null isJelly throws here, and the catch then shows the plain heart.
                    val jelly = isJelly!!
                    if (jelly > 0) {
                        imageHeartRed.visibility = View.VISIBLE
                        imageHeart.visibility = View.GONE
                        // Tier 3 picks flame_anim_3 and flame_3; a tier outside 1 to 10 overruns
                        // the arrays and, like a null jelly, falls to the catch.
                        val flameAnim = flamesAnim[this.jelly!!.tier - 1]
                        val flame = flames[this.jelly!!.tier - 1]

                        GlideApp.with(itemView.context)
                                .load(flameAnim)
                                .into(imageHeartRed)

                        icBragJelly.setImageResource(flame)
                    } else {
                        imageHeart.visibility = View.VISIBLE
                        imageHeartRed.visibility = View.GONE
                    }
                    this
                } catch (e: Exception) {
                    // The plain heart is restored so that a failed bind does not leave a red heart
                    // showing from an earlier brag.
                    e.printStackTrace()
                    imageHeart.visibility = View.VISIBLE
                    imageHeartRed.visibility = View.GONE
                }
            }
        }
    }
