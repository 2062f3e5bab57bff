/*
 * Binds a list of User entries to search-result rows, each showing an avatar, names, a VIP badge
 * and a follow button. The button's label, enabled state and click action depend on the user's
 * follow and block fields. setPeople replaces the list and triggers a full redraw, after which
 * RecyclerView calls onCreateViewHolder and onBindViewHolder for each row. Clicks are passed out
 * through the FollowClick and ProfileClick interfaces. Both setOnFollowClick and setOnProfileClick
 * must be called before any row is tapped, or reading the uninitialised lateinit listener throws.
 */
package com.dalnebex.modules.search.people

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnebex.R
import com.dalnebex.models.entities.User
import com.dalnebex.utils.setUser
import de.hdodenhof.circleimageview.CircleImageView

class PeopleAdapter(private val context: Context) : RecyclerView.Adapter<PeopleAdapter.PeopleViewHolder>() {

    /**
     * Backing list read on every bind; it is public and mutable, so changing it directly needs a
     * notify call before rows refresh.
     */
    var data: MutableList<User> = mutableListOf()
    private lateinit var followClick: FollowClick
    private lateinit var profileClick: ProfileClick

    class PeopleViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val avatar: CircleImageView = v.findViewById(com.dalnebex.litt.R.id.profile_photo)
        val ic_vip: ImageView = v.findViewById(com.dalnebex.litt.R.id.ic_vip)
        val username: TextView = v.findViewById(com.dalnebex.litt.R.id.txt_username)
        val name: TextView = v.findViewById(com.dalnebex.litt.R.id.txt_fullname)
        val btn_follow: Button = v.findViewById(com.dalnebex.litt.R.id.btn_follow)
    }

    interface FollowClick {
        /**
         * follow is 1 to ask for a follow and 0 to unfollow, as passed by onBindViewHolder.
         */
        fun onFollowClicked(pos: Int?,user: User,follow: Int)
    }
    interface ProfileClick {
        fun onProfileClicked(pos: Int?,user: User)
    }

    /**
     * Every branch sets visibility and button state explicitly, because a recycled holder still
     * carries whatever the previous user's bind left on it.
     */
    override fun onBindViewHolder(holder: PeopleViewHolder, position: Int) {
        holder.avatar.setUser(data[position])
        holder.username.text = data[position].username
        holder.name.text = data[position].name
        // Only a value of exactly 1 shows the badge; null or any other number hides it.
        if( data[position].is_vip == null || data[position].is_vip != 1)
            holder.ic_vip.visibility = View.GONE
        else
            holder.ic_vip.visibility = View.VISIBLE
        // When not blocked, the button reads Request (disabled) for private users, follow (sends
        // 1) for public ones, or following (selected, sends 0) when already followed.
        if(data[position].blocked == null || data[position].blocked != 1) {
            if (data[position].youFollowThem == null || data[position].youFollowThem != 1) {
                // Any type other than exactly "private" takes the public branch.
                if(data[position].type.equals("private")) {// user is private
                    holder.btn_follow.text = context.resources.getText(R.string.Request)
                    holder.btn_follow.isEnabled = false
                    holder.btn_follow.isClickable = false
                }else { // public
                    holder.btn_follow.text = context.resources.getText(R.string.follow)
                    holder.btn_follow.isEnabled = true
                    holder.btn_follow.isClickable = true
                    holder.btn_follow.setOnClickListener {
                        followClick.onFollowClicked(position ,data[position],1)
                    }
                }// not following concept
                holder.btn_follow.isSelected = false
                holder.btn_follow.visibility = View.VISIBLE
            }else {
                holder.btn_follow.text = context.resources.getText(R.string.following)
                holder.btn_follow.isEnabled = true
                holder.btn_follow.isClickable = true
                holder.btn_follow.isSelected = true
                holder.btn_follow.setOnClickListener {
                    followClick.onFollowClicked(position ,data[position],0)
                }
                holder.btn_follow.visibility = View.VISIBLE
            }
        }else{
            // A blocked user keeps a visible but disabled blocked button only when can_unblock is
            // exactly 1; otherwise the button is hidden.
            if(data[position].can_unblock == null || data[position].can_unblock != 1) {
                holder.btn_follow.visibility = View.GONE
            }else{
                holder.btn_follow.text = context.resources.getText(R.string.blocked)
                holder.btn_follow.isEnabled = false
                holder.btn_follow.isClickable = false
                holder.btn_follow.isSelected = false
                holder.btn_follow.visibility = View.VISIBLE
            }
        }

        // the official account never shows a follow button
        if(data[position].username.equals("LITT"))
            // Runs after the branches above, so it overrides any visibility they set; the match is
            // case-sensitive.
            holder.btn_follow.visibility = View.GONE

        holder.itemView.setOnClickListener {
            profileClick.onProfileClicked(position ,data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleAdapter.PeopleViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_people, parent, false)
        return PeopleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(pos : Int): User? {
        // Returns null for any index at or beyond the end instead of throwing.
        if(data.size <= pos)
            return null
        return data[pos]
    }

    fun setPeople(people: List<User>) {
        if(data.size > 0)
            data.clear()

        // After clearing, inserting at 0 leaves data holding people's elements in their order, so
        // three users give a size of 3. notifyDataSetChanged then rebinds every visible row.
        data.addAll(0,people)
        notifyDataSetChanged()
    }

    fun setOnFollowClick(listener: FollowClick) {
        this.followClick = listener
    }

    fun setOnProfileClick(listener: ProfileClick) {
        this.profileClick = listener
    }
}
