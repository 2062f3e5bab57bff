/*
 * ArrayAdapter for a grid of images. Each item is a string that is prefixed with mAppend, parsed
 * as a URI and loaded by Glide into a square thumbnail. Cells are inflated once and then recycled,
 * with a tagged ViewHolder keeping the progress bar and image views.
 */
package com.dalnebex.utils

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import com.dalnebex.GlideApp
import com.dalnebex.R

class GridImageAdapter(private val mContext: Context, private val layoutResource: Int, private val mAppend: String, private val imgURLs: ArrayList<String>) : ArrayAdapter<String>(mContext, layoutResource, imgURLs) {
    private val mInflater: LayoutInflater

    init {
        mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder

        if (convertView == null) {

            // Inflated without attaching to parent, because the AdapterView attaches the returned
            // view itself.
            convertView = mInflater.inflate(layoutResource, parent, false)
            holder = ViewHolder()
            holder.mProgressBar = convertView!!.findViewById<View>(R.id.gridImageProgressbar) as ProgressBar
            holder.image = convertView.findViewById<View>(com.dalnebex.litt.R.id.image_thumbnail) as SquareImageView

            // Storing the holder in the tag lets recycled cells skip findViewById.
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        val imgURL = getItem(position)

        // Hidden before the load starts, so no loading indicator is shown while Glide fetches.
        holder.mProgressBar!!.visibility = View.GONE



        if (holder.image != null) {
            // show the image in the grid
            GlideApp.with(context)
                    .load(Uri.parse(mAppend + imgURL))
                    .into(holder.image!!)
        }

        return convertView
    }

    private class ViewHolder {

        internal var mProgressBar: ProgressBar? = null

        internal var image: SquareImageView? = null
    }
}
