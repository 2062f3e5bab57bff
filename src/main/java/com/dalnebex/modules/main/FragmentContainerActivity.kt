/*
 * Hosts a single fragment whose class is chosen at runtime by name. createIntent packs the class
 * name and an optional argument bundle into the intent. onCreate reads them back, builds the
 * fragment by reflection and commits it to the container only on a fresh start. Later screens go
 * through pushFragment, which replaces or stacks a fragment and records it on the back stack under
 * a tag made the same way. Attach and detach events of all fragments, nested ones included, are
 * logged at verbose level.
 */
package com.dalnebex.modules.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dalnebex.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import timber.log.Timber

class FragmentContainerActivity : AppCompatActivity() {

    enum class PushMode {

        // replace current top-most shown fragment
        REPLACE,

        // push new fragment
        ADD
    }

    companion object {

        const val FRAGMENT_CLASS_NAME = "FRAGMENT_CLASS"
        const val FRAGMENT_ARGUMENTS = "FRAGMENT_ARGUMENTS"

        /**
         * The arguments extra is only written when non-null, so onCreate then reads null and
         * leaves the fragment's arguments unset.
         */
        fun createIntent(context: Context, clss: Class<out Fragment>, arguments: Bundle? = null): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java).apply {
                putExtra(FRAGMENT_CLASS_NAME, clss.name)
                if (arguments != null) {
                    putExtra(FRAGMENT_ARGUMENTS, arguments)
                }
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        val rootFragmentClassName = intent.getStringExtra(FRAGMENT_CLASS_NAME) ?: ""
        // A missing or unknown class name finishes the activity without showing anything.
        val fragmentClass = (try {
            Class.forName(rootFragmentClassName)
        } catch (e: ClassNotFoundException) {
            null
        } as? Class<*>) ?: run {
            finish()
            return
        }
        // newInstance needs a public no-argument constructor, and a class that is not a Fragment
        // fails the cast with ClassCastException.
        val fragment = fragmentClass.newInstance() as Fragment
        val arguments = intent.getParcelableExtra<Bundle>(FRAGMENT_ARGUMENTS)
        arguments?.let {
            fragment.arguments = it
        }

        // On recreation the fragment manager restores its fragments itself, so committing here
        // again would add a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .apply {
                    replace(R.id.fragment_container, fragment, getTag(fragment))
                    commit()
                }

        // Passing true makes the callbacks recursive, so child fragments are logged too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                super.onFragmentAttached(fm, f, context)
                Timber.v("onFragmentAttached: $f")
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                Timber.v("onFragmentDetached: $f")
            }
        }, true)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    private fun getTag(fragment: Fragment): String {
        // The simple class name plus the identity hash in hex, e.g. a hash of 255 gives "Foo_ff",
        // so two instances of one class usually get different tags.
        return String.format("${fragment::class.java.simpleName}_%x", System.identityHashCode(fragment))
    }

    /**
     * REPLACE removes the fragments in the container, while ADD keeps them underneath. In both
     * cases the back-stack entry lets Back undo the transaction.
     */
    fun pushFragment(fragment: Fragment, mode: PushMode = PushMode.REPLACE) {
        supportFragmentManager.beginTransaction()
                .apply {
                    val tag = getTag(fragment)
                    when (mode) {
                        PushMode.REPLACE -> replace(R.id.fragment_container, fragment, tag)
                        PushMode.ADD -> add(R.id.fragment_container, fragment, tag)
                    }
                    addToBackStack(tag)
                    commit()
                }
    }
}
