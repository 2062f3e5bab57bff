/*
 * Lists tag strings in a RecyclerView, one items_mention_stories row each. Every row shows its
 * string, and a tap opens ProfileFragment inside FragmentContainerActivity. The tap passes a
 * UserProfileData built from that string, so the profile screen receives only this one value to
 * identify the user.
 */
package com.dalnebex.modules.stories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnebex.R
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.profile.ProfileFragment

class TagsStoriesAdapter(var context: Context, val list: ArrayList<String>) :
    RecyclerView.Adapter<TagsStoriesAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(list[position], context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.items_mention_stories, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {

        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The click listener is set again on every bind, so a recycled row always opens the
         * profile for the string it now shows.
         */
        fun bindItems(list: String, context: Context) {

            val name: TextView = itemView.findViewById(R.id.name) as TextView


            name.text = list

            // opens the profile of the tagged user
            name.setOnClickListener {

                val bundle = Bundle().apply {
                    // The key must match the one the profile screen reads. The string fills the
                    // second constructor slot, and the other four slots are null.
                    putParcelable("userProfileData", UserProfileData(null,list,null,null,null))
                }

                val intent =
                    FragmentContainerActivity.createIntent(context, ProfileFragment::class.java, bundle)

                // The activity is started from the context given to the adapter's constructor, not
                // from the view's own context.
                context.startActivity(intent)

            }

        }
    }

}
