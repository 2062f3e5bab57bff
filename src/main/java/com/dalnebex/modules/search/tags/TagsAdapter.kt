/*
 * Lists tags by name with their brags count, backed by the mutable data list, and reports row
 * clicks to the listener set through setOnTagClick.
 */
package com.dalnebex.modules.search.tags

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnebex.R
import com.dalnebex.models.entities.Tag

class TagsAdapter(private val context: Context) : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {


    /**
     * This must be set through setOnTagClick before any row is clicked, because an unset lateinit
     * throws on access.
     */
    private lateinit var tagClick: TagClick

    interface TagClick {
        fun onTagClicked(pos: Int?, tag: Tag)
    }

    var data: MutableList<Tag> = mutableListOf()


    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.tag.text = data[position].name
        holder.brags.text = data[position].brags.toString()

        // The position is fixed when the row is bound, but data[position] is read at click time,
        // so it reflects the list contents at that moment.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                tagClick.onTagClicked(position, data[position])
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_search_tag, parent, false)
        return TagViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces the whole list. After clearing, addAll at index 0 on the empty list copies the tags
     * in order, so [a, b] yields rows a, b. notifyDataSetChanged then rebinds every row.
     */
    fun setTags(tags: List<Tag>) {
        if (data.size > 0) {
            data.clear()
        }
        data.addAll(0, tags)
        notifyDataSetChanged()
    }

    fun setOnTagClick(listener: TagClick) {
        this.tagClick = listener
    }

    class TagViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tag = v.findViewById(R.id.txt_hash) as TextView
        val brags = v.findViewById(R.id.txt_brags_count) as TextView
    }

}
