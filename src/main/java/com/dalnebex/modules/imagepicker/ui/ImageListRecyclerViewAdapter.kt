/*
 * Backs a RecyclerView grid of pickable media, holding the FileCursor list and a separate list of
 * selected entries. The owner fills the grid through clear, add and addAll, each of which redraws
 * every row, and reads rows back with getItem. Taps go into updateItemView together with the
 * selection limit. That method toggles the entry in the selection and decides whether to redraw
 * one row or the whole grid. Glide loads thumbnails straight from each file path on disk.
 */
package com.dalnebex.modules.imagepicker.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.modules.imagepicker.model.data.FileCursor
import com.dalnebex.utils.SquareImageView
import java.io.File

class ImageListRecyclerViewAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var parent: ViewGroup? = null
    private val selectedImages = ArrayList<FileCursor>()
    /**
     * Becomes false once the selection reaches the limit passed to updateItemView, and true again
     * after a removal drops the count below that limit.
     */
    private var selectable: Boolean = true

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items = ArrayList<FileCursor>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.parent = parent
        val view = inflater.inflate(R.layout.layout_grid_imageview, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val item = getItem(position)
        // Non-".mp4" paths hide the video controls; ".mp4" paths show them. Both load a bitmap thumbnail. The check is
        // case-sensitive, so ".MP4" takes this branch.
        if (!item.path.endsWith(".mp4")) {
            itemView.findViewById<ImageView>(R.id.btn_playVideo).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.txt_duration).visibility = View.GONE
            GlideApp.with(context).asBitmap().load(File(item.path)).into(itemView.findViewById<SquareImageView>(R.id.image_thumbnail))
        } else {
            itemView.findViewById<ImageView>(R.id.btn_playVideo).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.txt_duration).visibility = View.VISIBLE
            GlideApp.with(context).asBitmap().load(File(item.path)).into(itemView.findViewById<SquareImageView>(R.id.image_thumbnail))
        }
    }

    override fun getItemCount(): Int = items.size

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addAll(items: List<FileCursor>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun add(item: FileCursor) {
        items.add(item)
        notifyDataSetChanged()
    }

    /**
     * Toggles the item at position in the selection. With maxSelectCount 3, the first and second
     * adds redraw only that row, while the third sets selectable false and redraws every row.
     * Removing one after that sets selectable true and again redraws all rows.
     */
    fun updateItemView(position: Int, maxSelectCount: Int) {
        if(selectedImages.contains(getItem(position))) {
            selectedImages.remove(getItem(position))
            selectable = selectedImages.size < maxSelectCount
            notifyDataSetChanged()
        } else {
            selectedImages.add(getItem(position))
            if(selectedImages.size == maxSelectCount) {
                selectable = false
                notifyDataSetChanged()
            } else {
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Returns the backing list itself, not a copy, so later toggles show through to callers.
     */
    fun getSelectedImages(): List<FileCursor> {
        return selectedImages
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the list.
     */
    fun getItem(position: Int): FileCursor = items[position]

}
