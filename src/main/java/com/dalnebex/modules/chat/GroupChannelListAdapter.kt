/*
 * Every known channel lives in channels, unique by url, and the list shows a separate filtered
 * copy, shown. Each change (insert, update, move, remove, search, clear) edits channels and then
 * ends in applyFilter, which rebuilds shown and redraws the whole list. getItemCount and
 * onBindViewHolder read only shown, so positions always refer to the filtered list. The other
 * members of each channel are worked out once and kept in membersMap. Both the search and the row
 * names read them from there, so a channel whose membership changed keeps its old names until
 * clearMap is called.
 */
package com.dalnebex.modules.chat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.utils.inflate
import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.User
import com.sendbird.android.UserMessage

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The signed-in user's conversations. Each row shows the other member(s) of the channel (myUserId
 * is left out), the last message and the unread count. The rows are the channels whose member
 * names contain the search keyword (all channels while it is empty).
 */
class GroupChannelListAdapter(context: Context?, private val myUserId: String) :
    RecyclerView.Adapter<GroupChannelListAdapter.ChannelHolder>() {

    interface OnItemClickListener {
        fun onItemClick(channel: GroupChannel)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(channel: GroupChannel)
    }

    private val channels = ArrayList<GroupChannel>()
    /**
     * A copy, not a view of channels: it changes only when applyFilter runs.
     */
    private var shown: List<GroupChannel> = emptyList()
    private var keyword = ""

    /** Channel url -> the other members shown for it, worked out once per channel until cleared. */
    private val membersMap = HashMap<String, List<User>>()

    private var itemClickListener: OnItemClickListener? = null
    private var itemLongClickListener: OnItemLongClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener) {
        itemLongClickListener = listener
    }

    /** Forgets the members worked out for each channel, so changed channels are read afresh. */
    fun clearMap() {
        membersMap.clear()
    }

    fun clearChannelList() {
        channels.clear()
        applyFilter()
    }

    /**
     * Trimmed, so a keyword of only blanks shows every channel again.
     */
    fun searchChannel(keyword: String) {
        this.keyword = keyword.trim()
        applyFilter()
    }

    /**
     * A channel already held (same url) is replaced in place and a new one is appended. The whole
     * list is then sorted by order, so pages may arrive in any order.
     */
    fun insertChannels(list: List<GroupChannel>, order: GroupChannelListQuery.Order) {
        for (channel in list) {
            val index = indexOf(channel)
            if (index >= 0) channels[index] = channel else channels.add(channel)
        }
        sort(order)
        applyFilter()
    }

    /**
     * Only channels already held are replaced; unknown ones are ignored. No sort is done, so each
     * channel keeps its row.
     */
    fun updateChannels(list: List<GroupChannel>) {
        for (channel in list) {
            val index = indexOf(channel)
            if (index >= 0) channels[index] = channel
        }
        applyFilter()
    }

    /**
     * Like updateChannels followed by a sort, for channels whose sort key, such as a new last
     * message, has changed.
     */
    fun moveChannels(list: List<GroupChannel>, order: GroupChannelListQuery.Order) {
        updateChannels(list)
        sort(order)
        applyFilter()
    }

    fun removeChannels(list: List<GroupChannel>) {
        for (channel in list) {
            val index = indexOf(channel)
            if (index >= 0) channels.removeAt(index)
        }
        applyFilter()
    }

    override fun getItemCount() = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChannelHolder(parent.inflate(R.layout.item_group_channel))

    override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
        val channel = shown[position]
        holder.bind(channel, otherMembers(channel))
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(channel) }
        holder.itemView.setOnLongClickListener {
            itemLongClickListener?.onItemLongClick(channel)
            true
        }
    }

    private fun indexOf(channel: GroupChannel) = channels.indexOfFirst { it.url == channel.url }

    /**
     * Example for the default branch: A was created at 100 and has a last message at 500, while B
     * was created at 300 and has no message. Their keys are 500 and 300, so A comes first.
     */
    private fun sort(order: GroupChannelListQuery.Order) {
        when (order) {
            GroupChannelListQuery.Order.CHRONOLOGICAL -> channels.sortByDescending { it.createdAt }
            GroupChannelListQuery.Order.CHANNEL_NAME_ALPHABETICAL -> channels.sortBy { it.name.lowercase() }
            else -> channels.sortByDescending { it.lastMessage?.createdAt ?: it.createdAt }
        }
    }

    private fun applyFilter() {
        // An empty keyword gives a copy of channels. Otherwise matching is case-insensitive on the
        // names shown, so "ann" keeps a channel shown as "Anna, Bob".
        shown = if (keyword.isEmpty()) ArrayList(channels)
        else channels.filter { displayName(otherMembers(it)).contains(keyword, ignoreCase = true) }
        notifyDataSetChanged()
    }

    /**
     * If myUserId is the only member, all members are returned, so the row still gets a name and a
     * photo.
     */
    private fun otherMembers(channel: GroupChannel): List<User> =
        membersMap.getOrPut(channel.url) {
            val others = channel.members.filter { it.userId != myUserId }
            if (others.isEmpty()) channel.members else others
        }

    class ChannelHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val txtName: TextView = v.findViewById(R.id.txt_name)
        private val profilePhoto: CircleImageView = v.findViewById(R.id.profile_photo)
        private val icVip: ImageView = v.findViewById(R.id.ic_vip)
        private val txtLastMessage: TextView = v.findViewById(R.id.txt_last_message)
        private val txtUnreadCount: TextView = v.findViewById(R.id.txt_unread_count)

        fun bind(channel: GroupChannel, others: List<User>) {
            txtName.text = displayName(others)

            // The photo and the VIP badge follow only the first of the other members. The badge
            // shows when that member's metadata has "is_vip" equal to "1".
            val first = others.firstOrNull()
            GlideApp.with(itemView.context)
                .load(first?.profileUrl)
                .error(R.drawable.img_placeholder)
                .placeholder(R.drawable.img_placeholder)
                .into(profilePhoto)
            icVip.visibility = if (first?.metaData?.get("is_vip") == "1") View.VISIBLE else View.GONE

            // Only a text message gives a preview; any other last message, or none, leaves the
            // line blank.
            txtLastMessage.text = (channel.lastMessage as? UserMessage)?.message ?: ""

            val unread = channel.unreadMessageCount
            txtUnreadCount.text = unread.toString()
            txtUnreadCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /** Nicknames, or the user id of a member who has no nickname yet. */
        fun displayName(members: List<User>) =
            members.joinToString(", ") { if (it.nickname.isNullOrEmpty()) it.userId else it.nickname }
    }
}
