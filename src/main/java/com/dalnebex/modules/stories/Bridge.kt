/*
 * Shows a list of Stories in a RecyclerView, one items_stories row per entry. The adapter inflates
 * each row and hands the entry to its ViewHolder. The ViewHolder loads the user's avatar with
 * Glide and colours the avatar border according to the user's merchant field.
 */
package com.dalnebex.modules.stories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DecodeFormat
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.responses.StoriesResponse.Stories
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The adapter keeps a reference to the list, and both the count and each binding read it directly,
 * so changes to it show only after the adapter is notified.
 */
class Bridge(var context: Context, val list: ArrayList<Stories>) : RecyclerView.Adapter<Bridge.ViewHolder>(){

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(list[position], context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view =  LayoutInflater.from(parent.context).inflate(R.layout.items_stories, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {

        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(list: Stories, context: Context) {



             val profile: CircleImageView = itemView.findViewById(R.id.profile_image) as CircleImageView
             val name: TextView = itemView.findViewById(R.id.name) as TextView
             val time: TextView = itemView.findViewById(R.id.time) as TextView
             val like: TextView = itemView.findViewById(R.id.like_ones) as TextView


            try {

                // The placeholder shows while the image loads and stays if the load fails, so the
                // avatar slot is never left empty.
                GlideApp.with(context)
                    .load(list.user.user_image)
                    .format(DecodeFormat.DEFAULT)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .format(DecodeFormat.DEFAULT)
                    .centerInside()
                    .into(profile)


                // merchants get a highlighted avatar border
                if (!list.user.merchant.isNullOrEmpty()){
                    profile.setBorderColor(context.getColor(R.color.colorPrimary))
                }else{
                    // Rows are recycled, so the border is reset here; without this branch a reused
                    // row could keep the highlighted border of an earlier merchant.
                    profile.setBorderColor(context.getColor(R.color.white))
                }

                 }
            catch (ex: Exception) {
                // Any exception from the binding block stops here and nothing else is done, so the
                // row keeps whatever the block set before the exception.
                ex.toString()
            }
        }
    }
}
