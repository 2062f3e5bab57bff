package com.dalnebex.modules.dashboard

import android.view.View
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.UserProfileData

/**
 * Opens the profile of the post's author, using the post's own feed_type.
 */
internal class JellyUserClickListener(
    private val user: User,
    private val ui: PostsAdapter.UpdateViewPostUI,
    private val users: List<Any>,
    private val brag: Brag
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The fifth UserProfileData argument is always 1 from this listener.
        ui.goToProfileUser(
            UserProfileData(
                user.user_id,
                user.username,
                user.user_image,
                brag.feed_type,
                1
            )
        )
    }

}
