/*
 * Hosts a two-tab gift screen that swaps a new-gifts list and a redeemed-gifts list inside the
 * frame_mygift container as child fragments. Each tab button runs updateTabBaseOnFragment to
 * restyle both buttons, then setCurrent to record the tab and replace the child. onViewCreated
 * reads currentFragmentTag to choose the opening tab, and the redeemed tab wins unless the tag is
 * exactly "NewGiftFragment". The companion keeps one shared instance and also builds new instances
 * that carry a voucher id in their arguments.
 */
package com.dalnebex.modules.gift

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.PrefHelper
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.resolver.FcsUiResolver

class MyGiftFragment : SimpleFragment<AllGiftViewModel>(), Retriable {


    /**
     * This one object is placed every time the new-gifts button is tapped, while onViewCreated
     * opens that tab with a fresh NewGiftsFragment instead.
     */
    val newGiftsFragment = NewGiftsFragment.getInstance();
    /**
     * Set in onCreate from the hosting activity's intent extra, and left as "" when the activity
     * or the extra is absent.
     */
    private var userVoucherId = ""
    /**
     * Starts null, so the first onViewCreated shows the redeemed tab. setCurrent updates it, so a
     * later onViewCreated on this same instance reopens the last tab.
     */
    var currentFragmentTag: String? = null
        set(currentFragmentTag) {
            field = currentFragmentTag
        }

    override fun getViewModel(): AllGiftViewModel
        = inject(VIEW_MODEL_FACTORY, this, AllGiftViewModel::class.java)

    /**
     * Builds a resolution holding a single resolver, FcsUiResolver, bound to this fragment.
     */
    override fun getResolution(): Resolution
        = DefaultResolution(mutableListOf<UiResolver>(
            FcsUiResolver(this)
        ))

    override fun getLayoutId(): Int
        = R.layout.fragment_gift_my


    override fun getActionBarTitle(): String
        = ""

    override fun retry() {
        mViewModel.retry()
    }


    companion object {

        /**
         * Created once when the companion is first used, read through a synchronized getter, and
         * only reassignable from inside this class.
         */
        @get:Synchronized
        var instance = MyGiftFragment()
            private set

        /**
         * The argument is stored under the key "user_voucher_id", the same key onCreate reads from
         * the activity intent rather than from these arguments.
         */
        fun newInstance(channelUrl: String) : MyGiftFragment
        {
            val args = Bundle()
            val fragment = MyGiftFragment()
            args.putString("user_voucher_id", channelUrl)
            fragment.arguments = args
            return fragment
        }
    }

    var initiated = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PrefHelper.defaultPrefs(context!!).getString("user_id", "")
        // The extra is looked up twice, and the !! only runs after the first lookup returned
        // non-null.
        userVoucherId = if (activity?.intent?.getStringExtra("user_voucher_id") != null){
            activity?.intent?.getStringExtra("user_voucher_id")!!
        } else{
            ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Any other tag, including null, falls through to the redeemed tab.
        if(currentFragmentTag == "NewGiftFragment") {
            updateTabBaseOnFragment(0)
            setCurrent(NewGiftsFragment(), "NewGiftFragment", false)

        }else {
            updateTabBaseOnFragment(1)
            setCurrent(RedeemedGiftsFragment(), "RedeemedGiftFragment", false)
        }
        requireView().findViewById<TextView>(R.id.btn_new_gift).setOnClickListener {

            updateTabBaseOnFragment(0)
            setCurrent(newGiftsFragment, "NewGiftFragment", false)
        }
        requireView().findViewById<TextView>(R.id.btn_redeemed).setOnClickListener {

            updateTabBaseOnFragment(1)
            setCurrent(RedeemedGiftsFragment.getInstance(), "RedeemedGiftFragment", false)
        }

    }

    // Highlights the selected tab: 0 = new gifts, 1 = redeemed gifts
    private fun updateTabBaseOnFragment(fragment: Int) {
        // The chosen button gets primary-coloured text on a white background rounded on its own
        // side, and the other gets white text on a transparent background. Values other than 0 or
        // 1 change nothing.
        if (fragment == 0) {
            requireView().findViewById<TextView>(R.id.btn_new_gift).setTextColor(resources.getColor(R.color.colorPrimary))
            requireView().findViewById<TextView>(R.id.btn_new_gift).setBackgroundResource(R.drawable.background_rounded_white_left)
            requireView().findViewById<TextView>(R.id.btn_redeemed).setTextColor(resources.getColor(R.color.color_white))
            requireView().findViewById<TextView>(R.id.btn_redeemed).setBackgroundColor(resources.getColor(R.color.transparent))
        }else if(fragment == 1){
            requireView().findViewById<TextView>(R.id.btn_redeemed).setTextColor(resources.getColor(R.color.colorPrimary))
            requireView().findViewById<TextView>(R.id.btn_redeemed).setBackgroundResource(R.drawable.background_rounded_white_right)
            requireView().findViewById<TextView>(R.id.btn_new_gift).setTextColor(resources.getColor(R.color.color_white))
            requireView().findViewById<TextView>(R.id.btn_new_gift).setBackgroundColor(resources.getColor(R.color.transparent))
        }
    }



    /**
     * The tag is recorded before any transaction. Both transactions use commit(), so they run
     * later on the main thread, in the order they were committed.
     */
    fun setCurrent(fragment: Fragment, tag: String, shouldAddToBackStack: Boolean) {
        currentFragmentTag = tag
        // Detach the fragment first if it is already attached, so it can be placed again
        if (fragment.isAdded) {
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
        // A switch is pushed onto the child back stack under a null name only when requested.
        val fm = childFragmentManager.beginTransaction()
        if (shouldAddToBackStack) fm.addToBackStack(null)
        fm.replace(R.id.frame_mygift, fragment)
        fm.commit()
    }


}
