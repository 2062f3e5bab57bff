/*
 * Hosts the wallet screens in one fragment container and decides what the back key does. onCreate
 * adds WalletFragment on first creation and registers lifecycle callbacks that record the tag of
 * whichever fragment last resumed. setCurrent also sets that tag when it replaces the shown
 * fragment. onBackPressed reads the tag: on the wallet fragment it closes the activity, first
 * opening HomeActivity if this activity is alone in the top task, while any other tag falls back
 * to the default back behaviour.
 */
package com.dalnebex.modules.wallet

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.dalnebex.R
import com.dalnebex.core.ui.AbsBaseFragment
import com.dalnebex.core.utils.CanSetTitle
import com.dalnebex.core.utils.addFragment
import com.dalnebex.core.utils.replaceFragment
import com.dalnebex.modules.home.HomeActivity

import dagger.android.AndroidInjection

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

class WalletActivity : AppCompatActivity(),

    CanSetTitle {

    @Inject
    lateinit var preferences: SharedPreferences

    var walletFragment: WalletFragment? = null
    var currentFragmentTag: String? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_wallet)

        // The callbacks are registered recursively so nested fragments are tracked too, and
        // Glide's headless request-manager fragment is skipped so it never overwrites the tag.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object: FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                super.onFragmentPreAttached(fm, f, context)
            }

            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                if (f !is SupportRequestManagerFragment){
                    currentFragmentTag = f.tag
                }
            }
        }, true)

        walletFragment = WalletFragment()
        // The tag is set before any resume callback fires, so the first back press is handled even
        // then; after recreation the restored fragment is not added a second time.
        currentFragmentTag = "Wallet Fragment"
        if (savedInstanceState == null) addFragment(this, walletFragment!!, R.id.fragment_container, "Wallet Fragment", false)
    }

    /**
     * Replacements go on the back stack by default, so back from them reaches super.onBackPressed
     * and pops to the previous fragment.
     */
    fun setCurrent(fragment: AbsBaseFragment, tag: String, shouldAddToBackStack: Boolean = true){
        currentFragmentTag = tag
        replaceFragment(this, fragment, R.id.fragment_container, tag, shouldAddToBackStack)
    }

    /**
     * Only the most recent of up to ten running tasks is inspected, and the check compares its top
     * activity's class name with this class.
     */
    fun isLastActivity(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.getRunningTasks(10)
        // A single activity in the top task: check whether it is this one.
        if (tasks[0].numActivities == 1) {
            if (tasks[0].topActivity!!.className == javaClass.name) {
                return true
            }
        }
        return false
    }

    override fun onBackPressed() {
        when(currentFragmentTag){
            "Wallet Fragment" -> {
                if (isLastActivity()){
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }else
                    finish()
            }
            else -> super.onBackPressed()
        }
    }

    override fun setTitle(title: String) {

    }

}
