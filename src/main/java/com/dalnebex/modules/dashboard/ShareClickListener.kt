package com.dalnebex.modules.dashboard

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.models.entities.Brag
import com.dalnebex.modules.gift.SelectFriendListFragment
import com.dalnebex.modules.home.HomeActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.utils.PrefrenceUtil
import com.dalnebex.utils.ShareUtils

internal class ShareClickListener(
    private val ui: PostsAdapter.UpdateViewPostUI,
    private val brag: Brag
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MaterialDialog.Builder(ui.context).items(R.array.opt_followers).itemsCallback(
                MaterialDialog.ListCallback { dialog, view, which, text ->
                    when (text) {
                        ui.context.getString(R.string.share_facebook)-> {
                            // Only the image URL is shared. No caption text is sent.
                            ShareUtils.shareFacebook(ui.context,"",brag.brag_image_url)
                        }
                        ui.context.getString(R.string.share_twitter)-> {
                            ShareUtils.shareTwitter(ui.context,"",brag.brag_image_url,"","")
                        }
                        ui.context.getString(R.string.share_instagram)-> {
                            ShareUtils.shareInstagram(ui.context,brag.brag_image_url)
                        }
                        ui.context.getString(R.string.share_followers)-> {
                            // The post id goes into preferences because SelectFriendListFragment
                            // is created without arguments.
                            PrefrenceUtil.SavePrefrence(ui.context, PrefConstants.PREF_POST_ID,brag.brag_id)
                            // Any other host context opens no screen, though the post id is still
                            // saved.
                            when (ui.context) {
                                is PostsActivity -> {
                                    (ui.context as PostsActivity).setCurrent(SelectFriendListFragment.getInstance(), "Friend Profile Fragment")
                                }
                                is HomeActivity -> {
                                    (ui.context as HomeActivity).setCurrent(SelectFriendListFragment.getInstance(), "Friend Profile Fragment")
                                }
                                is FragmentContainerActivity -> {
                                    (ui.context as FragmentContainerActivity).pushFragment(SelectFriendListFragment.getInstance())
                                }
                            }
                        }
                        ui.context.getString(R.string.external_share)-> {
                            ui.createDynamicLink_Basic(brag)
                        }

                    }
                }).show()
    }
}
