/*
 * Shows the users a chat can be started with, one row per User with name, round profile photo,
 * merchant styling and a VIP badge. Each new list goes through submitList into a ListDiffer that
 * compares items with DIFF_ITEM_CALLBACK. getItem and getItemCount read from that differ, so rows
 * follow its current list.
 */
package com.dalnebex.modules.chat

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
import com.dalnebex.models.entities.User
import com.dalnebex.utils.updateMerchantUi

import de.hdodenhof.circleimageview.CircleImageView

class StartChatAdapter(private val onItemInsertedCallback: OnItemInsertedCallback) : RecyclerView.Adapter<StartChatAdapter.UserListViewHolder>() {



    /**
     * List updates reach this adapter through its own AdapterListUpdateCallback, wrapped together
     * with the caller's insert callback; the fragment uses that callback to scroll to new rows.
     */
    private val itemInsertedCallback = ItemInsertedAwareCallback(AdapterListUpdateCallback(this), onItemInsertedCallback)

    private val listDiffer = ListDiffer(itemInsertedCallback ,DIFF_ITEM_CALLBACK)

    fun submitList(list: List<User>) {
        listDiffer.submitList(list)

    }

    fun getItem(position: Int): User {
        return listDiffer.getItem(position)
    }

    override fun getItemCount() = listDiffer.itemCount

    override fun onBindViewHolder(holder: UserListViewHolder, pos: Int) {

        holder.bindTo(getItem(pos))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserListViewHolder(parent.inflate(R.layout.item_chat_new))

    /**
     * When payloads are present nothing is rebound, so partial updates leave the row as it is.
     */
    override fun onBindViewHolder(holder: UserListViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
    }

    companion object {

        
        val DIFF_ITEM_CALLBACK: DiffUtil.ItemCallback<User> = object : DiffUtil.ItemCallback<User>() {
            override fun areItemsTheSame(
                oldItem: User,
                newItem: User
            ): Boolean {
                    // Identity is the user id compared case-sensitively; Kotlin's nullable String
                    // equals also treats two null ids as the same item.
                    return oldItem.user_id.equals(newItem.user_id, false)

            }
            override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
                // Relies on User's equals; any differing field makes the differ rebind that row.
                return oldItem == newItem
            }
        }
    }

    class UserListViewHolder(v: View) : RecyclerView.ViewHolder(v){

        val txt_name: TextView = v.findViewById(com.dalnebex.litt.R.id.txt_name)
        val profile_photo: CircleImageView = v.findViewById(com.dalnebex.litt.R.id.profile_photo)
        val ic_vip: ImageView = v.findViewById(com.dalnebex.litt.R.id.ic_vip)
        val txt_text: TextView = v.findViewById(R.id.txt_text)

        /**
         * Returns the bound user; for null input it returns null and the views keep what they
         * showed before.
         */
        fun bindTo(data: User?): User? {
            with(itemView)
            {
                if (data == null) return null

                // With no user_image, the placeholder is shown and the merchant styling and VIP
                // badge are still updated.
                data.user_image.let { user_img_base64 ->
                    GlideApp.with(context)
                        .load(user_img_base64)
                        .error(R.drawable.img_placeholder)
                        .placeholder(R.drawable.img_placeholder)
                        .into(profile_photo)

                    profile_photo.updateMerchantUi(data)
                    // Only is_vip exactly 1 shows the badge; 0 or 2 hide it. The hidden state is
                    // set explicitly because holders are recycled.
                    if (data.is_vip != 1) ic_vip.visibility = View.GONE
                    else ic_vip.visibility = View.VISIBLE
                }

                txt_name.text = data.username

                return data
            }
        }
    }
}
