/*
 * Reacts to each User delivered to this lifecycle Observer by refreshing the profile fragment and
 * setting up its controls for either the signed-in user's own profile or someone else's. It first
 * renders the user, then caches it on the fragment, then compares it with the user_id and username
 * stored in the fragment's preferences. On the own-profile path it hides the social actions, sets
 * isOwnProfile and attaches background-selection listeners. Those listeners reach the fragment
 * through this observer's fragment property. On the other path it shows the follow, chat and gift
 * controls, subject to block and privacy rules.
 */
package com.dalnebex.modules.profile

import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.dalnebex.R
import com.dalnebex.core.utils.invisible
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.User

import de.hdodenhof.circleimageview.CircleImageView

class ProfileUserObserver<T>(val fragment: ProfileFragment) : Observer<User> {
    override fun onChanged(user: User?) {
        fragment.updateUI(user)
        // userData must be set before the checks below, because they read it rather than the user
        // parameter.
        fragment.userData = user

        // A match on either the id or the name counts as the user's own profile. The empty-string
        // default stops a missing preference from matching a real value.
        if (fragment.userData?.user_id.equals(fragment.preferences.getString("user_id", ""))
            || fragment.userData?.username.equals(fragment.preferences.getString("username", ""))) {

            fragment.requireView().findViewById<TextView>(R.id.btn_follow).invisible()
            fragment.requireView().findViewById<TextView>(R.id.tvBuyGift).invisible()
            fragment.requireView().findViewById<ImageButton>(R.id.btn_back).invisible()
            fragment.isOwnProfile = true
            fragment.requireView().findViewById<ImageButton>(R.id.btn_profile_more).visibility = View.VISIBLE

            if (fragment.userData?.username?.equals("LITT")!!) {
                fragment.lyoutUserOptions.visibility = View.VISIBLE
                fragment.requireView().findViewById<ImageButton>(R.id.btn_profile_more).visibility = View.GONE
            }

            fragment.requireView().findViewById<RelativeLayout>(R.id.top_banner_container).setOnClickListener(ToggleBackgroundSelectorsClickListener(this))

            fragment.requireView().findViewById<CircleImageView>(R.id.profile_bg1).setOnClickListener(ChangeBackground1ClickListener(this))
            fragment.requireView().findViewById<CircleImageView>(R.id.profile_bg2).setOnClickListener(ChangeBackground2ClickListener(this))
            fragment.requireView().findViewById<CircleImageView>(R.id.profile_bg3).setOnClickListener(ChangeBackground3ClickListener(this))
            fragment.requireView().findViewById<CircleImageView>(R.id.profile_bg4).setOnClickListener(ChangeBackground4ClickListener(this))
            
            // Returning here stops the other-profile setup below from overriding these controls.
            return

        }
        
        fragment.requireView().findViewById<ImageButton>(R.id.btn_setting).visibility = View.GONE
        fragment.requireView().findViewById<RelativeLayout>(R.id.layout_btn_follow).visibility = View.VISIBLE

        fragment.isOwnProfile = false
        fragment.requireView().findViewById<ImageButton>(R.id.btn_profile_more).visibility = View.VISIBLE

        fragment.requireView().findViewById<TextView>(R.id.tvBuyGift).visible()

        // A blocked user (blocked == 1) never gets the gift button. Otherwise the button shows
        // unless privacy is exactly "private"; the match is case-sensitive, so "Private" still
        // shows it.
        if (user?.blocked == 1) {
            fragment.requireView().findViewById<TextView>(R.id.tvBuyGift).visibility = View.GONE
        } else {
            if (user?.privacy.equals(
                    "private",
                    ignoreCase = false
                )
            ) {
                fragment.requireView().findViewById<TextView>(R.id.tvBuyGift).visibility = View.GONE
            } else {
                fragment.requireView().findViewById<TextView>(R.id.tvBuyGift).visibility = View.VISIBLE
            }
        }
        
        // This check reads the fragment's userProfile, not the observed user, to decide on the
        // chat and options controls.
        if (fragment.userProfile.username?.equals("LITT")!!) {
            fragment.requireView().findViewById<ImageButton>(R.id.btn_chatProfile).visibility =
                View.GONE
            fragment.lyoutUserOptions.visibility = View.GONE
            fragment.requireView().findViewById<ImageButton>(R.id.btn_profile_more).visibility =
                View.GONE


        } else {
            fragment.requireView().findViewById<ImageButton>(R.id.btn_chatProfile).visibility =
                View.VISIBLE
        }
    }
}
