/*
 * Marks a brag as jellied on tap. It appends the current user to the brag's jelly list, refreshes
 * the post UI and reports the like through the view model. It then plays the tier's flame
 * animation in place of the heart icon and schedules HideJellyIconRunnable to hide the jelly icon
 * after two seconds.
 */
package com.dalnebex.modules.dashboard

import android.content.Context
import android.os.Handler
import android.view.View
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.GlideApp
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.User
import com.dalnebex.utils.PrefrenceUtil

class UpdateUiJellyClickListener(var ui: FeedAdapter.UpdateViewPostUI?, var brag: Brag?, var pos: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        brag!!.isJelly = 1
        val id = ui!!.preferences.getString("user_id", "")
        val name = PrefrenceUtil.getPrefrence(ui!!.context, PrefConstants.PREF_USERNMAE)
        // Placeholder entry for the current user in the jelly list
        brag!!.jelly!!.users.add(User(0L, id, null, name, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 0, 0,
                0, 0, 0, false, null, null, null,
                null, null, 0, 0, null, null, 0, 0,
                0, null, 0, 0, null))
        ui!!.updateJelly(brag)
        ui!!.mViewModel!!.bragLiked(pos, brag!!.brag_id, brag!!.isJelly)
        // Tiers are one-based, so tier 1 reads index 0 of both arrays, and a tier of 0 would index
        // -1 and throw.
        val animInner: Int = ui!!.flamesAnim!![brag!!.jelly!!.tier - 1]
        val image: Int = ui!!.flames!![brag!!.jelly!!.tier - 1]
        GlideApp.with(ui!!.context!! as Context).load(animInner).into(ui!!.imageHeartRed)
        ui!!.imageHeartRed.visible()
        ui!!.imageHeart.gone()
        Handler().postDelayed(HideJellyIconRunnable(this), 2000)
    }

}
