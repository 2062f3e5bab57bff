/*
 * Backs a RecyclerView of users, each shown as a row with photo, username, name, VIP badge and
 * arrow. The adapter keeps no list itself: submitList, getItem and getItemCount all go through
 * ListDiffer. ListDiffer is given DIFF_ITEM_CALLBACK and a callback chain. That chain wraps
 * AdapterListUpdateCallback for this adapter together with the OnItemInsertedCallback passed in,
 * so list updates reach both this adapter and the caller.
 */
package com.dalnebex.modules.gift

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalnebex.R
import com.dalnebex.core.ui.ItemInsertedAwareCallback
import com.dalnebex.core.ui.ListDiffer
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.inflate
import com.dalnebex.models.entities.User
import com.dalnebex.utils.setUser

import de.hdodenhof.circleimageview.CircleImageView

class SelectFriendAdapter(
        private val onItemInsertedCallback: OnItemInsertedCallback
) : RecyclerView.Adapter<SelectFriendAdapter.UserListViewHolder>() {
    /**
     * This must be initialised before listDiffer, which receives it, and Kotlin runs property
     * initialisers top to bottom.
     */
    private val itemInsertedCallback = ItemInsertedAwareCallback(AdapterListUpdateCallback(this), onItemInsertedCallback)
    private val listDiffer = ListDiffer(itemInsertedCallback, DIFF_ITEM_CALLBACK)

    lateinit var preferences: SharedPreferences

    fun submitList(list: List<User>): Boolean {
        // The Boolean from ListDiffer is returned unchanged.
        return listDiffer.submitList(list)
    }

    fun getItem(position: Int): User {
        return listDiffer.getItem(position)
    }

    override fun getItemCount(): Int {
        return listDiffer.getItemCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserListViewHolder {
        return UserListViewHolder(inflate(parent, R.layout.item_followers_following))
    }

    override fun onBindViewHolder(holder: UserListViewHolder, pos: Int) {
        holder.bindTo(getItem (pos))
    }

    override fun onBindViewHolder(holder: UserListViewHolder, position: Int, payloads: List<Any?>) {
        // Only an empty payload list rebinds the row. When payloads are present, the holder keeps
        // what it already shows.
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
        return
    }

    /**
     * Views are looked up once when the holder is created, not on every bind. The ids come from
     * both com.dalnebex.R and com.dalnebex.litt.R.
     */
    class UserListViewHolder(v: View): RecyclerView.ViewHolder(v) {
        val profile_photo = v.findViewById<CircleImageView>(com.dalnebex.litt.R.id.profile_photo)
        val ic_vip = v.findViewById<ImageView>(com.dalnebex.litt.R.id.ic_vip)
        val txt_username = v.findViewById<TextView>(com.dalnebex.litt.R.id.txt_username)
        val txt_name = v.findViewById<TextView>(com.dalnebex.litt.R.id.txt_name)
        val img_right_arrow = v.findViewById<ImageView>(R.id.img_right_arrow)

        fun bindTo(user: User?) {
            with(itemView) {
                // A null user skips this block, so the row keeps the photo and text from its last
                // bind.
                user?.let {
                    profile_photo.setUser(user)
                    img_right_arrow.visibility = View.VISIBLE
                    txt_username.text = user.username
                    txt_name.text = user.name
                }


                // Only is_vip == 1 shows the badge. Values of 0, 2 or a null user hide it.
                if (user?.is_vip == 1){
                    ic_vip.visibility = View.VISIBLE
                }
                else {
                    ic_vip.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        val DIFF_ITEM_CALLBACK: DiffUtil.ItemCallback<User>  = object :DiffUtil.ItemCallback<User>() {
            // Rows count as the same item when user_id matches. areContentsTheSame then uses
            // User.equals to decide whether that row must be redrawn.
            override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
                return oldItem.user_id.equals(newItem.user_id)
            }

            override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
                return oldItem.equals(newItem)
            }

        }
    }

}
