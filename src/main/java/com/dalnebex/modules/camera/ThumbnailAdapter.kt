package com.dalnebex.modules.camera

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnebex.Interface.FiltersListFragmentListener
import com.dalnebex.R
import com.zomato.photofilters.utils.ThumbnailItem

/**
 * The strip of filter previews under the photo in FilterFragment: one small filtered picture and
 * its name per item of the caller's list (read on each bind, so the caller fills the list and then
 * calls notifyDataSetChanged). A tap hands the item's filter (null for "Normal") to the listener
 * and shows that name in bold.
 */
class ThumbnailAdapter(
    private val thumbnailItems: List<ThumbnailItem>,
    private val listener: FiltersListFragmentListener,
    private val context: Context?
) : RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder>() {

    private var selectedIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val view = LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_thumbnail, parent, false)
        return ThumbnailViewHolder(view)
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val item = thumbnailItems[position]
        holder.thumbnail.setImageBitmap(item.image)
        holder.filterName.text = item.filterName
        holder.filterName.setTypeface(null, if (position == selectedIndex) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.onFilterSelected(thumbnailItems[index].filter)
            selectedIndex = index
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = thumbnailItems.size

    class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
        val filterName: TextView = view.findViewById(R.id.filter_name)
    }
}
