/*
 * Opens the tapped user's profile through the post UI, building profile data from the user's id,
 * name and image, the brag's feed type and a fixed final argument of 1.
 */
package com.dalnebex.modules.dashboard

import android.view.View
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData

class JellyProfileClickListener(var user: User, var ui: FeedAdapter.UpdateViewPostUI?,
                                var users: List<*>, var brag: Brag?) : View.OnClickListener {
    override fun onClick(view: View) {
        ui!!.goToProfileUser(UserProfileData(user.user_id, user.username, user.user_image, brag!!.feed_type, 1))
    }

}
