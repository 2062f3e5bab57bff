/*
 * Handles a choice from the share dialog that ShareOptionsClickListener builds, matching the
 * chosen item's text against localized strings to pick an action. The social options pass the brag
 * image URL to ShareUtils. The followers option stores the brag id in preferences and opens a
 * friend-selection screen in whichever host activity holds the context. The external option asks
 * the post UI to build a dynamic link for the brag.
 */
package com.dalnebex.modules.dashboard

import android.view.View
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.core.ui.AbsBaseFragment
import com.dalnebex.modules.gift.SelectFriendListFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.utils.PrefrenceUtil
import com.dalnebex.utils.ShareUtils

class ShareOptionsCallback(var listener: ShareOptionsClickListener) : MaterialDialog.ListCallback {
    override fun onSelection(dialog: MaterialDialog, view: View, which: Int, text: CharSequence) {
        val context = listener!!.ui!!.context

        // Matching is by displayed text, so a choice whose text equals none of these strings does
        // nothing.
        if (text == context!!.getString(R.string.share_facebook)) {
            ShareUtils.shareFacebook(context, "", listener!!.brag!!.brag_image_url)
        } else if (text == context.getString(R.string.share_twitter)) {
            ShareUtils.shareTwitter(context, "", listener!!.brag!!.brag_image_url, "", "")
        } else if (text == context.getString(R.string.share_instagram)) {
            ShareUtils.shareInstagram(context, listener!!.brag!!.brag_image_url)
        } else if (text == context.getString(R.string.share_followers)) {
            // The brag id goes to preferences rather than to the fragment, which is created here
            // without arguments.
            PrefrenceUtil.SavePrefrence(context, PrefConstants.PREF_POST_ID, listener!!.brag!!.brag_id)

            if (context is HomeActivity) {
                context.xbutton.visibility = View.GONE
                context.setCurrent(SelectFriendListFragment.getInstance() as AbsBaseFragment, "Friend Profile Fragment")
            } else if (context is FragmentContainerActivity) {
                context.pushFragment(SelectFriendListFragment.getInstance() as Fragment)
            }
        } else if (text == context.getString(R.string.external_share)) {
            listener!!.ui!!.createDynamicLink_Basic(listener!!.brag!!)
        }
    }

}
