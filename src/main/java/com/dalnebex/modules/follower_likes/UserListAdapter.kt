/*
 * A RecyclerView adapter that shows a list of users, each with photo, username, name, a VIP badge
 * and a follow button whose label and click action depend on follow, block and privacy state.
 * Submitted lists go to a ListDiffer that matches users by user_id. Its updates go through an
 * ItemInsertedAwareCallback, which combines this adapter's update callback with the
 * OnItemInsertedCallback passed in. Click listeners and the viewer's own id are set after
 * construction. They are read when a row binds, so rows bound before a setter runs keep the old
 * behavior until they rebind.
 */
package com.dalnebex.modules.follower_likes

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

class UserListAdapter(
        private val onItemInsertedCallback: OnItemInsertedCallback,
        private val isLikesFragment: Boolean=false
) : RecyclerView.Adapter<UserListAdapter.UserListViewHolder>() {
    /**
     * AdapterListUpdateCallback(this) turns the changes that listDiffer computes into this
     * adapter's notifyItem calls.
     */
    private val itemInsertedCallback =
            ItemInsertedAwareCallback(AdapterListUpdateCallback(this), onItemInsertedCallback)

    private val listDiffer = ListDiffer(itemInsertedCallback, DIFF_ITEM_CALLBACK)
    /**
     * Stays empty until setUserId is called. bindTo compares it with each row's user_id to hide
     * the follow button on the viewer's own row.
     */
    private var myUserID = ""
    private var clickProfile: ClickProfile? = null
    /**
     * While this is null, the check at the end of bindTo hides the follow button in every row.
     */
    private var clickFollow: ClickFollow? = null

    fun submitList(list: List<User>) = listDiffer.submitList(list)
    fun getItem(position: Int) = listDiffer.getItem(position)
    override fun getItemCount() = listDiffer.itemCount
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserListViewHolder(parent inflate R.layout.item_followers_following)
    override fun onBindViewHolder(holder: UserListViewHolder, pos: Int) {
        holder.bindTo(getItem(pos), pos)

    }

    fun setUserId(id: String) {
        myUserID = id
    }

    fun setClickFollow(follow: ClickFollow) {
        clickFollow = follow
    }

    fun setClickProfile(profile: ClickProfile) {
        clickProfile = profile
    }

    inner class UserListViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val profile_photo = v.findViewById<CircleImageView>(com.dalnebex.litt.R.id.profile_photo)
        val txt_username = v.findViewById<TextView>(com.dalnebex.litt.R.id.txt_username)
        val txt_name = v.findViewById<TextView>(com.dalnebex.litt.R.id.txt_name)
        val btn_follow = v.findViewById<TextView>(com.dalnebex.litt.R.id.btn_follow)
        val ic_vip = v.findViewById<ImageView>(com.dalnebex.litt.R.id.ic_vip)

        /**
         * Throws if the item at pos is null. If isFollowed is present, it is written into
         * youFollowThem on the list's own User object. The pos given to the click listeners is the
         * position at bind time.
         */
        fun bindTo(user: User?, pos: Int) = user!!.apply {
            // isFollowed, when present, overrides youFollowThem
            user.isFollowed?.let {
                user.youFollowThem = it
            }
            profile_photo.setUser(this)
            // Any is_vip value other than exactly 1 hides the badge.
            if (this.is_vip != 1) {
                ic_vip.visibility = View.GONE
            } else {
                ic_vip.visibility = View.VISIBLE
            }
            txt_username.text = username
            txt_name.text = name
            txt_username.setOnClickListener {
                clickProfile?.onClickProfile(user)
            }


            // Forwards photo taps to the username listener, so both open the same profile
            // callback.
            profile_photo.setOnClickListener {
                txt_username.performClick()
            }


            // For another user's row, a blocked user (blocked == 1) gets a disabled Blocked label
            // if can_unblock == 1. Otherwise the button is hidden.
            if (user.user_id == myUserID) {
                btn_follow.visibility = View.GONE
            } else {
                btn_follow.visibility = View.VISIBLE
                if (user.blocked==1) {
                    if (user.can_unblock==1){
                        with(btn_follow) {
                            text = itemView.context.resources.getText(R.string.blocked)
                            isEnabled = false
                            isClickable = false
                        }
                    } else {
                        btn_follow.visibility = View.GONE
                    }
                } else {
                    // Recycled views may still be disabled from an earlier blocked row, so the
                    // button is re-enabled here.
                    btn_follow.isEnabled = true
                    btn_follow.isClickable = true

                    // On a followed row, a tap passes follow = 0 to onClickFollow. A not-followed
                    // public row passes 1.
                    if(user.youFollowThem == 1) with(btn_follow) {
                        isPressed = true
                        text = itemView.context.resources.getText(R.string.following)
                        setOnClickListener {
                            isPressed = false

                            clickFollow?.onClickFollow(user,0, pos)
                        }
                    } else {

                        // Private accounts not yet followed show Request or Requested, and any
                        // earlier click listener is cleared in this branch.
                        if( user.type.equals("private") && user.youFollowThem == 0) {
                          btn_follow.setOnClickListener(null)
                          // pending == 1 shows the literal text Requested. Any other value shows
                          // the Request string resource. Neither case sets a click listener.
                          if(user.pending==1){
                              btn_follow.text="Requested"
                          } else {
                              with(btn_follow) {
                                  text = itemView.context.resources.getText(R.string.Request)
                              }
                          }
                        } else {
                            // Reached when the type is not "private" or youFollowThem is not 0.
                            // For example, type "public" with youFollowThem 0 shows Follow.
                            with(btn_follow) {
                                isPressed = false
                                text = itemView.context.resources.getText(R.string.follow)
                                setOnClickListener {
                                    isPressed = true
                                    clickFollow?.onClickFollow(user,1, pos)
                                }
                            }
                        }
                    }

                }

            }
            // This runs after every branch above, so it overrides the visibility they set.
            if (username == "LITT") {
                btn_follow.visibility = View.GONE
            } else if (clickFollow == null) {
                btn_follow.visibility = View.GONE
            }

        }

    }


    companion object {
        val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<User>() {
            // Rows count as the same item when user_id matches. They are redrawn in place when
            // equals reports different contents.
            override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.user_id.equals(newItem.user_id)
            override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem

        }
    }

    interface ClickProfile {
        fun onClickProfile(user: User)
    }
    interface ClickFollow {
        /**
         * follow is 1 when the tapped row was not followed and 0 when it was.
         */
        fun onClickFollow(user: User,follow: Int, pos: Int)
    }

    /**
     * A non-empty payload skips binding entirely, so that row stays as it was. Only an empty
     * payload triggers a full bindTo.
     */
    override fun onBindViewHolder(holder: UserListViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty())
            onBindViewHolder(holder,position)
    }

}
