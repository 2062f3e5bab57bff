/*
 * Hosts the chat screens in R.id.fragment_container and switches between them through setCurrent.
 * setCurrent records a tag in currentFragmentTag before calling replaceFragment, and onBackPressed
 * branches on that tag to choose between finishing, leaving edit mode, showing the channel list or
 * a default pop. The base context is wrapped with ViewPump before any layout is inflated. On a
 * fresh start the channel list is shown first, and a "groupChannelUrl" extra opens that chat on
 * top of it.
 */
package com.dalnebex.modules.chat

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dalnebex.R
import com.dalnebex.core.utils.CanSetTitle
import com.dalnebex.core.utils.replaceFragment
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class ChatActivity : AppCompatActivity(), CanSetTitle {

    /**
     * Tag of the screen now in the container: set by setCurrent, or re-derived after a default
     * back pop.
     */
    var currentFragmentTag: String? = null
    private var mOnBackPressedListener: onBackPressedListener? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)

        // Only on a fresh start; after recreation the fragment manager restores the fragments it
        // already had, so adding the list again would duplicate it.
        if (savedInstanceState == null) {
            // Start with GroupChannelListFragment
            setCurrent(
                GroupChannelListFragment.newInstance(),
                "GroupChannelListFragment",
                false
            )
        }

        // in the case if conversation was click from anywhere in the app
        // this screen will start this conversation instead of looking at the all conversations
        if (savedInstanceState == null) intent.getStringExtra("groupChannelUrl")?.let {
            // Added with back stack enabled, so the channel list from the step above stays beneath
            // this chat.
            setCurrent(
                GroupChatFragment.newInstance(it),
                "GroupChatFragment", true
            )
        }
    }

    var conversation_id: Uri? = null

    fun setOnBackPressedListener(listener: onBackPressedListener) {
        this.mOnBackPressedListener = listener
    }

    override fun setTitle(title: String) {
    }

    /**
     * Runs for every attached fragment, including restored ones, so a recreated list still gets
     * its start-chat callback.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is GroupChannelListFragment) {
            fragment.didClickStartChatButton = {
                setCurrent(
                    StartChatFragment.getInstance(),
                    "StartChatFragment",
                    shouldAddToBackStack = true
                )
            }
        }
    }

    /**
     * The tag is stored before the transaction, so a back press right afterwards already sees the
     * new screen.
     */
    fun setCurrent(fragment: Fragment, tag: String, shouldAddToBackStack: Boolean = true) {
        currentFragmentTag = tag
        replaceFragment(this, fragment, R.id.fragment_container, tag, shouldAddToBackStack)
    }

    /**
     * Example: with tag "GroupChannelListFragment" the activity finishes, while with
     * "GroupChatFragment" in edit mode the press only returns the chat to normal state.
     */
    override fun onBackPressed() {
        if (conversation_id != null) {
            finish()
        }
        if (currentFragmentTag == "GroupChannelListFragment") {
            finish()
        } else if (currentFragmentTag == "GroupChatFragment") {
            val chatFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            if (chatFragment is GroupChatFragment) {
                // in edit mode we just want to handle back as to go back to normal
                // if edit mode is normal do the regular stuff
                if (chatFragment.mCurrentState == GroupChatFragment.STATE_EDIT) {
                    chatFragment.setState(GroupChatFragment.STATE_NORMAL, null, -1)
                } else {
                    // A new list fragment is pushed instead of popping the back stack, and the tag
                    // is switched back to the list.
                    setCurrent(
                        GroupChannelListFragment.newInstance(),
                        "GroupChannelListFragment",
                        true
                    )
                }
            }
        } else {
            super.onBackPressed()
            // Example: popping StartChatFragment to reveal the list sets the tag to
            // "GroupChannelListFragment"; any other fragment type keeps the previous tag.
            currentFragmentTag = when (supportFragmentManager.findFragmentById(R.id.fragment_container)) {
                is GroupChannelListFragment -> "GroupChannelListFragment"
                is GroupChatFragment -> "GroupChatFragment"
                else -> currentFragmentTag
            }
        }
    }

    interface onBackPressedListener {
        fun onBack(): Boolean
    }
}
