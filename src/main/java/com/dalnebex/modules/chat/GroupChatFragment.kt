/*
 * The conversation is loaded only through the connection callback registered in onResume. Once
 * SendBird reports the connection open, refresh fetches the channel, starts a new paged query and
 * fills MessageAdapter from its first page; stopping a scroll at the top then pages in older
 * messages. New rows come from three places: the channel handler for incoming messages, the send
 * callback and the edit callback. MessageAdapter skips or replaces rows by messageId, so no
 * message is shown twice. Both SendBird handlers are added in onResume and removed in onPause
 * under fixed ids, and each callback that touches the list checks view first.
 */
package com.dalnebex.modules.chat

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.ui.AbsBaseFragment
import com.dalnebex.core.utils.inflate
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.PreviousMessageListQuery
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.UserMessage
import com.squareup.moshi.Moshi

import javax.inject.Inject

import retrofit2.Retrofit

/**
 * One conversation: its messages, oldest at the top, and a box to send a new one. Long-pressing a
 * message of my own puts the screen in STATE_EDIT: the box holds that message's text and sending
 * replaces the text; back (ChatActivity) or a finished edit returns to STATE_NORMAL. Opening the
 * conversation, and every message that arrives while it is shown, marks it read.
 */
class GroupChatFragment : AbsBaseFragment() {

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var moshi: Moshi

    /**
     * Changed only through setState, which keeps mEditingMessage and the button text in step with
     * it.
     */
    var mCurrentState = STATE_NORMAL
        private set

    private lateinit var mChannelUrl: String
    /**
     * Null until the first refresh succeeds; sending and editing do nothing while it is null.
     */
    private var mChannel: GroupChannel? = null
    private var mPrevMessageListQuery: PreviousMessageListQuery? = null
    private var mEditingMessage: BaseMessage? = null
    /**
     * Stops a second page load from starting while one is running.
     */
    private var mLoadingPrevious = false

    private val mMessageAdapter = MessageAdapter()
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mMessageEditText: EditText
    private lateinit var mSendButton: Button

    override fun getLayoutId(): Int = R.layout.fragment_group_chat

    override fun getActionBarTitle(): String = ""

    override fun getResolution(): Resolution =
        DefaultResolution(mutableListOf<UiResolver>(DefaultUiResolver(this)))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The url is required, so a fragment created without newInstance's argument fails here.
        mChannelUrl = requireArguments().getString(GroupChannelListFragment.EXTRA_GROUP_CHANNEL_URL)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.recycler_group_chat)
        mMessageEditText = view.findViewById(R.id.edittext_group_chat_message)
        mSendButton = view.findViewById(R.id.button_group_chat_send)

        mLayoutManager = LinearLayoutManager(context)
        // Short conversations sit at the bottom, next to the message box.
        mLayoutManager.stackFromEnd = true
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.adapter = mMessageAdapter
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Older messages are loaded once scrolling stops at the top of the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager.findFirstVisibleItemPosition() == 0) {
                    loadPreviousMessages()
                }
            }
        })

        mSendButton.setOnClickListener {
            val text = mMessageEditText.text.toString().trim()
            // Blank input is ignored, and the text that is sent or saved is trimmed.
            if (text.isEmpty()) return@setOnClickListener
            val editing = mEditingMessage
            if (mCurrentState == STATE_EDIT && editing != null) {
                editMessage(editing, text)
            } else {
                sendUserMessage(text)
            }
        }
        // Re-applies the current state to the new views, so an edit in progress survives the view
        // being recreated. In STATE_NORMAL the box is not cleared.
        setState(mCurrentState, mEditingMessage, -1)
    }

    override fun onResume() {
        super.onResume()
        // Registering here is what triggers refresh, at once if the connection is already open and
        // otherwise when it opens.
        ConnectionSendBirdManager.addConnectionManagementHandler(
            CONNECTION_HANDLER_ID,
            object : ConnectionSendBirdManager.ConnectionManagementHandler {
                override fun onConnected(reconnect: Boolean) {
                    refresh()
                }
            },
            preferences.getString("user_id", "")
        )
        SendBird.addChannelHandler(CHANNEL_HANDLER_ID, object : SendBird.ChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                // Messages of other channels are ignored, and the view check covers a callback
                // that arrives after the views are gone.
                if (channel.url == mChannelUrl && view != null) {
                    mMessageAdapter.add(message)
                    mRecyclerView.scrollToPosition(mMessageAdapter.itemCount - 1)
                    mChannel?.markAsRead()
                }
            }
        })
    }

    override fun onPause() {
        // Uses the same fixed ids as onResume, so this screen's handlers are the ones removed.
        ConnectionSendBirdManager.removeConnectionManagementHandler(CONNECTION_HANDLER_ID)
        SendBird.removeChannelHandler(CHANNEL_HANDLER_ID)
        super.onPause()
    }

    /**
     * STATE_EDIT puts editingMessage's text in the box for replacing (position is the row to show);
     * STATE_NORMAL empties the box for a new message.
     */
    fun setState(state: Int, editingMessage: BaseMessage?, position: Int) {
        // Only a text message can be edited; a request to edit anything else falls through to
        // STATE_NORMAL.
        if (state == STATE_EDIT && editingMessage is UserMessage) {
            mCurrentState = STATE_EDIT
            mEditingMessage = editingMessage
            mSendButton.text = "Save"
            mMessageEditText.setText(editingMessage.message)
            mMessageEditText.setSelection(mMessageEditText.text.length)
            if (position >= 0) mRecyclerView.scrollToPosition(position)
        } else {
            val wasEditing = mCurrentState == STATE_EDIT
            mCurrentState = STATE_NORMAL
            mEditingMessage = null
            mSendButton.text = "Send"
            // The box is emptied only when an edit ends, so typed text is kept when the normal
            // state is merely re-applied.
            if (wasEditing) mMessageEditText.setText("")
        }
    }

    /** Reads the channel and its newest messages again, and marks it read. */
    private fun refresh() {
        GroupChannel.getChannel(mChannelUrl) { groupChannel, e ->
            if (e != null || view == null) {
                e?.let { showError(it) }
                return@getChannel
            }
            mChannel = groupChannel
            // A new query starts again from the newest messages. Resetting mLoadingPrevious lets
            // its first page load even while a page of the old query is pending; that page is then
            // discarded by the identity check in loadPreviousMessages.
            mPrevMessageListQuery = groupChannel.createPreviousMessageListQuery()
            mMessageAdapter.clear()
            mLoadingPrevious = false
            loadPreviousMessages()
            groupChannel.markAsRead()
        }
    }

    private fun loadPreviousMessages() {
        val query = mPrevMessageListQuery ?: return
        // Does nothing before refresh has made a query, while a page is loading, or once the query
        // reports no more history.
        if (mLoadingPrevious || !query.hasMore()) return
        mLoadingPrevious = true
        query.load(MESSAGE_PAGE_SIZE, false) { messages, e ->
            mLoadingPrevious = false
            // A page from a query that refresh has since replaced is dropped.
            if (e != null || view == null || query !== mPrevMessageListQuery) {
                e?.let { showError(it) }
                return@load
            }
            // Only the first page scrolls to the newest message; later pages go in above what the
            // user is reading.
            val first = mMessageAdapter.itemCount == 0
            mMessageAdapter.prepend(messages)
            if (first) mRecyclerView.scrollToPosition(mMessageAdapter.itemCount - 1)
        }
    }

    private fun sendUserMessage(text: String) {
        val channel = mChannel ?: return
        channel.sendUserMessage(text) { message, e ->
            if (e != null) {
                showError(e)
                return@sendUserMessage
            }
            if (view == null) return@sendUserMessage
            // The box is cleared only on success, so after a failure the text stays for another
            // try.
            mMessageEditText.setText("")
            mMessageAdapter.add(message)
            mRecyclerView.scrollToPosition(mMessageAdapter.itemCount - 1)
        }
    }

    private fun editMessage(message: BaseMessage, text: String) {
        val channel = mChannel ?: return
        // On failure the screen stays in STATE_EDIT with the text still in the box.
        channel.updateUserMessage(message.messageId, text) { updated, e ->
            if (e != null) {
                showError(e)
                return@updateUserMessage
            }
            if (view == null) return@updateUserMessage
            mMessageAdapter.replace(updated)
            setState(STATE_NORMAL, null, -1)
        }
    }

    private fun showError(e: SendBirdException) {
        context?.let { Toast.makeText(it, "${e.code}: ${e.message}", Toast.LENGTH_SHORT).show() }
    }

    /**
     * Holds messages oldest first and skips any message whose messageId is already held.
     */
    private inner class MessageAdapter : RecyclerView.Adapter<MessageHolder>() {
        private val messages = ArrayList<BaseMessage>()

        fun clear() {
            messages.clear()
            notifyDataSetChanged()
        }

        fun prepend(older: List<BaseMessage>) {
            // Example: with ids 40 to 60 held, a page of 31 to 41 adds 31 to 39, and 40 and 41 are
            // dropped.
            val fresh = older.filter { m -> messages.none { it.messageId == m.messageId } }
            messages.addAll(0, fresh)
            // Uses fresh.size rather than older.size, so the range notified matches what was
            // actually inserted.
            notifyItemRangeInserted(0, fresh.size)
        }

        fun add(message: BaseMessage) {
            if (messages.any { it.messageId == message.messageId }) return
            messages.add(message)
            notifyItemInserted(messages.size - 1)
        }

        /**
         * A message that is not held is ignored.
         */
        fun replace(message: BaseMessage) {
            val index = messages.indexOfFirst { it.messageId == message.messageId }
            if (index >= 0) {
                messages[index] = message
                notifyItemChanged(index)
            }
        }

        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MessageHolder(parent.inflate(R.layout.item_group_chat_message))

        override fun onBindViewHolder(holder: MessageHolder, position: Int) {
            val message = messages[position]
            val userMessage = message as? UserMessage
            // A message that is not a text message has no sender here, so it is never counted as
            // mine.
            val mine = userMessage?.sender?.userId == preferences.getString("user_id", "")
            holder.bind(userMessage, mine)
            holder.itemView.setOnLongClickListener {
                // Returning mine consumes the long press only for my own messages. The row
                // position is read at press time, not at bind time.
                if (mine) setState(STATE_EDIT, message, holder.adapterPosition)
                mine
            }
        }
    }

    private class MessageHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val layout: LinearLayout = v.findViewById(R.id.layout_group_chat_message)
        private val nickname: TextView = v.findViewById(R.id.text_group_chat_nickname)
        private val text: TextView = v.findViewById(R.id.text_group_chat_message)

        fun bind(message: UserMessage?, mine: Boolean) {
            // My messages sit at the end side with no name. Other messages show the sender's
            // nickname, or the user id when the nickname is empty.
            layout.gravity = if (mine) Gravity.END else Gravity.START
            val sender = message?.sender
            nickname.text = if (sender == null || mine) "" else sender.nickname.ifEmpty { sender.userId }
            nickname.visibility = if (mine) View.GONE else View.VISIBLE
            text.text = message?.message ?: ""
        }
    }

    companion object {
        const val STATE_NORMAL = 0
        const val STATE_EDIT = 1

        /**
         * Fixed ids, so each id holds one handler at a time.
         */
        private const val CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_GROUP_CHAT"
        private const val CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHAT"
        private const val MESSAGE_PAGE_SIZE = 30

        /**
         * Stores the url under the key that onCreate reads.
         */
        fun newInstance(channelUrl: String): GroupChatFragment {
            val fragment = GroupChatFragment()
            fragment.arguments = Bundle().apply {
                putString(GroupChannelListFragment.EXTRA_GROUP_CHANNEL_URL, channelUrl)
            }
            return fragment
        }
    }
}
