/*
 * Shows tag search results, which are Brag posts, in a RecyclerView as image cards with a caption
 * and a play button for videos. Lists passed to submitList go to a ListDiffer, which compares
 * entries with DIFF_ITEM_CALLBACK and reports changes to an ItemInsertedAwareCallback. That
 * callback wraps an AdapterListUpdateCallback on this adapter and also receives the
 * OnItemInsertedCallback given to the constructor. The gridBrag flag picks the layout each new
 * ViewHolder inflates, and ViewHolder.bindTo fills those views from one Brag.
 */
package com.dalnebex.modules.search.tags

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.ui.ItemInsertedAwareCallback
import com.dalnebex.core.ui.ListDiffer
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.inflate
import com.dalnebex.models.entities.Brag
import com.makeramen.roundedimageview.RoundedImageView

class TagResultAdapter(private val onItemInsertedCallback: OnItemInsertedCallback) : RecyclerView.Adapter<TagResultAdapter.ViewHolder>() {

    /**
     * AdapterListUpdateCallback turns the differ's insert, remove, move and change reports into
     * notifyItem calls on this adapter.
     */
    private val itemInsertedCallback =
        ItemInsertedAwareCallback(AdapterListUpdateCallback(this), onItemInsertedCallback)
    private val listDiffer =
        ListDiffer(itemInsertedCallback, DIFF_ITEM_CALLBACK)
    /**
     * Read only in onCreateViewHolder, so a change affects holders inflated afterwards, not ones
     * already created.
     */
    private var gridBrag = true
    lateinit var preferences: SharedPreferences


    fun isGridBrag(): Boolean {
        return gridBrag
    }

    fun setGridBrag(isGridBrag: Boolean) {
        this.gridBrag = isGridBrag
    }

    fun getisGridBrag(): Boolean {
        return gridBrag
    }

    fun setIsGridBrag(isGridBrag: Boolean) {
        this.gridBrag = isGridBrag
    }

    /**
     * Positions used by getItem and getItemCount follow the differ's current list.
     */
    fun submitList(list: List<Brag>) =
        listDiffer.submitList(list)


    fun getItem(position: Int) = listDiffer.getItem(position)

    override fun getItemCount() = listDiffer.itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagResultAdapter.ViewHolder {
        return if (gridBrag) {
            TagResultAdapter.ViewHolder(parent.inflate(R.layout.item_feed_grid))
        } else {
            TagResultAdapter.ViewHolder(parent.inflate(R.layout.item_feed_list))
        }
    }

    override fun onBindViewHolder(holder: TagResultAdapter.ViewHolder, pos: Int) {
        holder.bindTo(getItem(pos))

    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the call falls back to a full bind through the two-argument overload.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position)
            return
        }
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val txt_caption = v.findViewById(R.id.txt_caption) as TextView
        val post_image : RoundedImageView = v.findViewById(R.id.post_image)
        val btn_playVideo: ImageView = v.findViewById(com.dalnebex.litt.R.id.btn_playVideo)

        /**
         * A null brag leaves the views as they were, and the same value passed in is returned.
         */
        fun bindTo(brag: Brag?): Brag? {
            itemView.apply {

                if (brag != null) {
                    val brag_image_url = brag.brag_image_url
                    GlideApp.with(itemView.context).load(brag_image_url)
                        .override(500, 500)
                        .into(post_image)
                    txt_caption.text = brag.caption
                    // Only the exact value "no" hides the play button, while null or any other
                    // value takes the video branch.
                    if (brag.brag_is_video!=null && brag.brag_is_video.equals("no")){
                        btn_playVideo.visibility = View.GONE
                    }else {
                        // Videos are shown through their .jpg thumbnail
                        val brag_image_url_thumb = brag.brag_image_url!!.replace(".mp4", ".jpg")
                        // For example, .../clip.mp4 becomes .../clip.jpg, and the !! throws if
                        // brag_image_url is null. This second Glide load into post_image replaces
                        // the request made above.
                        GlideApp.with(itemView.context).load(brag_image_url_thumb)
                            .override(500, 500)
                            .into(post_image)
                        btn_playVideo.visibility = View.VISIBLE
                    }
                }
            }
            return brag
        }
    }

    companion object {

        /**
         * Items match by brag_id, so a Brag with the same id is diffed as a change rather than a
         * removal plus an insert. Contents are compared with Brag's equals.
         */
        val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<Brag>() {

            override fun areItemsTheSame(oldItem: Brag, newItem: Brag): Boolean =
                oldItem.brag_id.equals(newItem.brag_id)

            override fun areContentsTheSame(oldItem: Brag, newItem: Brag): Boolean =
                (oldItem == newItem)
        }


    }
}
