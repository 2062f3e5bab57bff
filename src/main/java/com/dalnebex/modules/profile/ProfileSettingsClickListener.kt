/*
 * On a click, builds a SettingsFragment whose arguments hold that fragment's own userData under
 * "userprofiledata". It then passes the fragment to GiftActivity.setCurrent with the tag
 * "ProfileEditFragment" and logs a settings-click analytics event.
 */
package com.dalnebex.modules.profile

import android.os.Bundle
import android.view.View
import com.dalnebex.analytics.FirebaseEventManager
import com.dalnebex.modules.gift.GiftActivity

class ProfileSettingsClickListener(
        private val activity: GiftActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = SettingsFragment()
        val bundle = Bundle()
        bundle.putParcelable("userprofiledata", fragment.userData)
        fragment.arguments = bundle
        activity.setCurrent(fragment, "ProfileEditFragment", false)
        FirebaseEventManager.logEventProfileSettingsClick()
    }
}
