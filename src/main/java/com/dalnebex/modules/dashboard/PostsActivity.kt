/*
 * Shows a PostsFragment in R.id.fragment_container and fills it with a Brag list taken from the
 * launching intent's extras under PrefConstants.PREF_DATE. The header's back button and the
 * hardware back key both finish the activity. setCurrent swaps in another AbsBaseFragment, hides
 * header1 and closes the keyboard. The base context is wrapped by ViewPump, so views inflated here
 * pass through its interceptors.
 */
package com.dalnebex.modules.dashboard

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.core.ui.AbsBaseFragment
import com.dalnebex.core.utils.replaceFragment
import com.dalnebex.models.entities.Brag
import com.dalnebex.utils.FileUtils
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject

class PostsActivity : AppCompatActivity() {
    private var bragList: ArrayList<Brag> = ArrayList()
    private var adapter: FeedAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null

    @Inject
    lateinit var mLoginViewModel: FeedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_posts)
        // extras!! throws if the activity was started with no extras at all; a missing list key
        // gives null instead, and then the fragment keeps its own bragList.
        val imgUrl = intent.extras!!.getParcelableArrayList<Brag>(PrefConstants.PREF_DATE)
        val fragmentDashboard =
            PostsFragment()
        if (imgUrl != null) {
            fragmentDashboard.bragList = imgUrl
        }

        // The false argument sits where setCurrent passes shouldAddToBackStack, so this first
        // fragment is placed without a back-stack request.
        replaceFragment(
            this,
            fragmentDashboard,
            R.id.fragment_container,
            "DashboardFragment", false
        )


        findViewById<ImageButton>(R.id.ibSetBack).setOnClickListener { finish() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // finish() runs before super, so the default key handling still runs and its result is
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
    }

    var currentFragmentTag: String = ""

    /**
     * By default the swap is added to the back stack; header1 is hidden on every call and nothing
     * here shows it again.
     */
    fun setCurrent(fragment: AbsBaseFragment, tag: String, shouldAddToBackStack: Boolean = true) {
        replaceFragment(this, fragment, R.id.fragment_container, tag, shouldAddToBackStack)
        findViewById<RelativeLayout>(R.id.header1).visibility = View.GONE
        if (currentFragmentTag.equals("GroupChatFragment")) {

        }

        FileUtils.hideKeyboard(this)

    }

    /**
     * The wrapped context must be given to super here, before any view is inflated.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
    }


}
