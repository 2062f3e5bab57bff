package com.dalnebex.modules.dashboard

import android.os.Handler
import android.view.View
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.GlideApp
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.User
import com.dalnebex.utils.PrefrenceUtil

internal class ImageHeartClickListener(
    private val ui: PostsAdapter.UpdateViewPostUI,
    private val brag: Brag,
    private val pos: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Set before updateJelly and bragLiked so both see the new state.
        brag.isJelly = 1
        val userId = ui.preferences.getString("user_id", "")
        val username = PrefrenceUtil.getPrefrence(ui.context, PrefConstants.PREF_USERNMAE)
        // Local placeholder for the current user so the jelly list updates before the server responds
        brag.jelly!!.users.add(
            User(
                0L, userId, null, username, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 0, 0,
                0, 0, 0, false, null, null, null,
                null, null, 0, 0, null, null, 0, 0,
                0, null, 0, 0, null
            )
        )
        ui.updateJelly(brag)
        ui.mViewModel.bragLiked(pos, brag.brag_id, brag.isJelly)

        // tier is 1-based: tier 1 selects index 0. A tier outside 1..size would throw.
        val anim = ui.flamesAnim[brag.jelly!!.tier - 1]
        val kindledanim = ui.flames[brag.jelly!!.tier - 1]

        GlideApp.with(ui.context).load(anim)
                .into(ui.imageHeartRed);

        ui.imageHeartRed.visible()
        ui.imageHeart.gone()
        // The post icon is hidden two seconds after the tap, on the thread that created this
        // Handler.
        Handler().postDelayed(
            {
                ui.icBragJelly.gone()
            }, 2000
        )

    }
}
