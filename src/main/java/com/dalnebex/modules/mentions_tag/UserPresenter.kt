/*
 * Supplies mention suggestions to a popup list. Each query is lowercased, looked up in a per-query
 * cache of users, and shown through the inner adapter. The cache is filled by insertUsers or by
 * the optional UsersQuery callback. Without a UsersQuery, a cache miss is answered by filtering
 * every user cached so far. Asynchronous replies are always cached but only shown if no newer
 * query has been made, and tapping a row passes its user to dispatchClick.
 */
package com.dalnebex.modules.mentions_tag

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.utils.inflate
import com.dalnebex.models.entities.User

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

import timber.log.Timber

class UserPresenter @JvmOverloads constructor(
    context: Context,
    private val usersQuery: UsersQuery? = null
) : RecyclerViewPresenter<User>(context) {
    /**
     * Lowercased text of the latest query, checked in the async callback so an older reply does
     * not replace a newer list.
     */
    private var mostRecentQueryContent: String? = null
    private var adapter = Adapter()
    /**
     * Keyed by lowercased query text, and a blank or null query uses the empty key. Inserting the
     * same key again replaces its list.
     */
    private val queryContentUsers = mutableMapOf<String, List<User>>()

    /**
     * Fixed popup width of 600, with the height wrapping the list content.
     */
    override fun getPopupDimensions(): PopupDimensions {
        return PopupDimensions().apply {
            width = 600
            height = WRAP_CONTENT
        }
    }

    override fun instantiateAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }

    fun insertUsers(mention: String, users: List<User>) {
        queryContentUsers[mention] = users
    }

    override fun onQuery(query: CharSequence?) {
        Timber.e("onQuery: $query")
        val locale = Locale.getDefault()
        // For example, null and "  " share the empty key, while "Ann" becomes "ann" under the
        // default locale.
        val queryContent = if (query.isNullOrBlank()) {
            ""
        } else query.toString().lowercase(locale)
        mostRecentQueryContent = queryContent
        // Any cache hit, even an empty list, is shown directly and usersQuery is not called.
        val users: List<User>? = queryContentUsers[queryContent]
        if (users != null) {
            adapter.setData(users)
            adapter.notifyDataSetChanged()
        } else {
            // On a miss, all cached lists are merged and deduplicated by username, so users with a
            // null username collapse to the first one. A user is kept if their username or name
            // contains the query, and an empty query keeps every user with a non-null username or
            // name.
            if (usersQuery == null) {
                // Without a query source, filter the users cached from earlier queries.
                val filteredUsers = queryContentUsers.values.flatten().distinctBy { user ->
                    user.username
                }.filter { user ->
                    val nameMatched =
                        user.username?.lowercase(locale)?.contains(queryContent) == true ||
                                user.name?.lowercase(locale)?.contains(queryContent) == true
                    nameMatched
                }
                adapter.setData(filteredUsers)
                adapter.notifyDataSetChanged()
            } else {
                // The reply is cached under the query captured here, so a stale reply still serves
                // later lookups of that text.
                usersQuery.queryUsers(queryContent) { users ->
                    insertUsers(queryContent, users)
                    // Only update the adapter if this result still belongs to the most recent query.
                    if (queryContent == mostRecentQueryContent) {
                        adapter.setData(users)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        private var data: List<User>? = null

        fun setData(data: List<User>) {
            this.data = data
        }

        override fun getItemCount(): Int {
            // Null and empty data both report zero rows.
            return if (data.isNullOrEmpty()) 0 else data!!.size
        }

        fun getItem(position: Int): User {
            // Throws IllegalStateException if setData was never called. RecyclerView only asks for
            // items when getItemCount is positive.
            return checkNotNull(data)[position]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(parent.inflate(R.layout.item_mentions))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bindTo(getItem(position))
        }

        inner class Holder(val v: View) : RecyclerView.ViewHolder(v) {
            val root: View
            val profile_photo: ImageView
            val txt_username: TextView

            init {
                root = v
                profile_photo = root.findViewById(com.dalnebex.litt.R.id.profile_photo)
                txt_username = v.findViewById(com.dalnebex.litt.R.id.txt_username)
            }

            /**
             * Returns the user it bound, or returns null without touching the views when user is
             * null. The photo load is skipped when user_image is null.
             */
            fun bindTo(user: User?): User? {
                val holder = itemView
                if (user == null) return user
                val imageUrl = user.user_image
                imageUrl?.let { GlideApp.with(holder.context).load(it).into(holder.findViewById<CircleImageView>(R.id.profile_photo)) }
                holder.findViewById<TextView>(R.id.txt_username).text = "@" + user.username
                holder.findViewById<TextView>(R.id.txt_name).text = user.name ?: ""
                // The listener is replaced on every bind, so a recycled row dispatches the user it
                // currently shows.
                root.setOnClickListener {
                    dispatchClick(user)
                }
                return user
            }
        }
    }

    /**
     * Async source of users for a lowercased query. onQuery caches the list passed to the callback
     * and shows it only if it is still current.
     */
    interface UsersQuery {
        fun queryUsers(queryContent: String, callback: (List<User>) -> Unit)
    }
}
