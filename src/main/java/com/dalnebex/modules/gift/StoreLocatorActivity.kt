/*
 * Hosts the gift store screen with two containers: fragment_container shows the store, the user's
 * gifts, or a deal fragment when the activity is started with a voucher id, and fragment_history
 * is an overlay that shows the purchase steps. onAttachFragment gives each step fragment callback
 * lambdas, and each callback calls gotToPusrchaseScreen with a step constant, which swaps the
 * overlay content. The chosen voucher, friend, cards and scanned card are public vars on the
 * activity that live across steps, and the success step clears most of them. Back press first
 * closes the overlay, then chooses an action from the tag of the fragment in the main container.
 */
package com.dalnebex.modules.gift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dalnebex.R
import com.dalnebex.takeColor
import com.dalnebex.core.utils.CanSetTitle
import com.dalnebex.core.utils.addFragment
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.isVisible
import com.dalnebex.core.utils.replaceFragment
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.Voucher
import com.dalnebex.models.entities.VoucherBuyData
import com.dalnebex.modules.creditcard.AddCreditCardFragment

import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class StoreLocatorActivity : AppCompatActivity(), CanSetTitle {

    /**
     * Set from the card.io result in onActivityResult and passed to AddCreditCardFragment as the
     * "cardScanned" argument; cleared on the success step and when adding a card finishes.
     */
    var cardScanned: CreditCard? = null
    /**
     * Tag of what fragment_container shows. onBackPressed reads it: "BuyGiftFragment" finishes,
     * "MyGiftFragment" returns to the store, and any other tag, such as "LiveDealFragment", gets
     * the default back behaviour.
     */
    var currentFragmentTag : String? = null
    var selectedFriend: User? = null
    var selectedVoucher: Voucher? = null
    /**
     * Fully qualified because the imported name CreditCard already refers to the card.io class.
     */
    var selectedCC: com.dalnebex.models.entities.CreditCard? = null
    /**
     * Matched in onActivityResult to recognise the scanner's result.
     */
    val REQUEST_CODE_SCAN_CARD = 99
    var use_wallet: Int? = 0
    var voucherBuyData: VoucherBuyData = VoucherBuyData("purchase")
    /**
     * Last step passed to gotToPusrchaseScreen, one of the constants below.
     */
    var currentPurchaseStatus: Int? = 0
    /**
     * One instance is kept so that the store tab and the back-press fallback both reuse the same
     * fragment object.
     */
    val buyGiftFragment = StoreLocatorFragment.getInstance()
    /**
     * Holds the launch extra in deal mode and is set to empty in store mode.
     */
    var user_voucher_id: String = ""

    /**
     * Step codes for gotToPusrchaseScreen; each one selects one branch of its when.
     */
    companion object{
        private const val PURCHASE_SELECT_FRIEND = 0
        private const val PURCHASE_DETAIL = 1
        private const val PURCHASE_SELECT_CARD = 2
        private const val PURCHASE_PAY = 3
        private const val PURCHASE_SUCCESS = 4
        private const val PURCHASE_VOUCHER = 5
        private const val PURCHASE_ADD_CC = 6
        private const val PURCHASE_SCAN_CC = 7
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_locator)

        // The overlay gets its history fragment at start without a back-stack entry; onResume
        // hides the overlay again while no voucher is selected.
        addFragment(this@StoreLocatorActivity, HistoryGiftsFragment.getInstance(), com.dalnebex.litt.R.id.fragment_history, "HistoryGiftFragment", false)

        // Deal mode: the bottom tab bar is hidden and the deal fragment is shown. The tab icons
        // are set to the my-gift look further below, after the listeners exist.
        if (intent.hasExtra("user_voucher_id")) {
            user_voucher_id = intent.getStringExtra("user_voucher_id")!!
            val layoutBottom: LinearLayout = findViewById(R.id.layoutBottom)
            gone(layoutBottom)
            addFragment(this@StoreLocatorActivity, LiveDealFragment(), R.id.fragment_container, "LiveDealFragment", true)
            currentFragmentTag = "LiveDealFragment"
        } else {
            addFragment(this@StoreLocatorActivity, buyGiftFragment, R.id.fragment_container, "BuyGiftFragment", true)
            currentFragmentTag = "BuyGiftFragment"
            user_voucher_id = ""
        }

        findViewById<ImageButton>(R.id.ibSetBack).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.btn_history).setOnClickListener {
            // PURCHASE_SUCCESS doubles as the history view: it clears the selections and shows
            // HistoryGiftsFragment in the overlay.
            gotToPusrchaseScreen(PURCHASE_SUCCESS)
        }

        findViewById<LinearLayout>(R.id.btn_buy_gift).setOnClickListener {
            findViewById<ImageView>(R.id.img_cart).setImageResource(R.drawable.ic_cart)
            findViewById<TextView>(R.id.txt_gift_cart).setTextColor(takeColor(R.color.colorPrimary))
            findViewById<ImageView>(R.id.img_mygift).setImageResource(R.drawable.ic_mygift_inactive)
            findViewById<TextView>(R.id.txt_mygift).setTextColor(takeColor(android.R.color.darker_gray))
            // Uses setCurrent's default, so the store is added to the back stack.
            setCurrent(buyGiftFragment, "BuyGiftFragment")
        }

        findViewById<LinearLayout>(R.id.btn_my_gift).setOnClickListener {
            findViewById<ImageView>(R.id.img_cart).setImageResource(R.drawable.ic_cart_but_inactive)
            findViewById<TextView>(R.id.txt_gift_cart).setTextColor(takeColor(android.R.color.darker_gray))
            findViewById<ImageView>(R.id.img_mygift).setImageResource(R.drawable.ic_mygift)
            findViewById<TextView>(R.id.txt_mygift).setTextColor(takeColor(R.color.colorPrimary))
            // My gifts replaces the main container without a back-stack entry.
            setCurrent(MyGiftFragment.instance, "MyGiftFragment", false)
        }

        // The recursive flag is true, so fragments in child managers also trigger this. The title
        // and history button follow whichever matching fragment resumed last.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                if(f is MyGiftFragment || f is NewGiftsFragment || f is RedeemedGiftsFragment){
                    findViewById<TextView>(R.id.nav_title).text = getString(R.string.my_gift)
                    findViewById<ImageView>(R.id.btn_history).visibility = View.INVISIBLE
                } else{
                    findViewById<TextView>(R.id.nav_title).text = getString(R.string.gift_store)
                    findViewById<ImageView>(R.id.btn_history).visibility = View.VISIBLE
                }
            }

        }, true)

        // Highlights the my-gift tab in deal mode without switching fragments; the deal fragment
        // stays in place.
        if (intent.hasExtra("user_voucher_id")) {
            findViewById<ImageView>(R.id.img_cart).setImageResource(R.drawable.ic_cart_but_inactive)
            findViewById<TextView>(R.id.txt_gift_cart).setTextColor(takeColor(android.R.color.darker_gray))
            findViewById<ImageView>(R.id.img_mygift).setImageResource(R.drawable.ic_mygift)
            findViewById<TextView>(R.id.txt_mygift).setTextColor(takeColor(R.color.colorPrimary))
        }

    }

    /**
     * Restores the bottom bar and shows MyGiftFragment for the launch voucher id. performClick
     * then runs the my-gift tab listener, which calls setCurrent and replaces it again with
     * MyGiftFragment.instance.
     */
    public fun applyDeal() {
        currentFragmentTag = "MyGiftFragment"
        user_voucher_id = intent.getStringExtra("user_voucher_id") ?: ""
        val layoutBottom: LinearLayout = findViewById(R.id.layoutBottom)
        visible(layoutBottom)
        replaceFragment(this@StoreLocatorActivity, MyGiftFragment.newInstance(user_voucher_id), R.id.fragment_container, "MyGiftFragment", true)
        findViewById<LinearLayout>(R.id.btn_my_gift).performClick()
    }

    /**
     * Same as applyDeal, except it simulates a click on the store tab. That tab's listener
     * switches to buyGiftFragment and sets the tag to "BuyGiftFragment".
     */
    public fun cancelDeal() {
        currentFragmentTag = "MyGiftFragment"
        user_voucher_id = intent.getStringExtra("user_voucher_id") ?: ""
        val layoutBottom: LinearLayout = findViewById(R.id.layoutBottom)
        visible(layoutBottom)
        replaceFragment(this@StoreLocatorActivity, MyGiftFragment.newInstance(user_voucher_id), R.id.fragment_container, "MyGiftFragment", true)
        findViewById<LinearLayout>(R.id.btn_buy_gift).performClick()
    }

    override fun onResume() {
        super.onResume()

        // With no voucher chosen the overlay stays hidden on resume. A purchase in progress keeps
        // it open.
        if (selectedVoucher == null) {
            val layoutHistory: FrameLayout = findViewById(R.id.fragment_history)
            layoutHistory.visibility = View.GONE
        }
    }

    /**
     * Every step shows the overlay and replaces its content without a back-stack entry, so one
     * back press closes the whole flow instead of going back one step. PURCHASE_SCAN_CC leaves the
     * overlay content unchanged and only launches the scanner. Example: the store's purchaseButton
     * sends 0, which shows the friend list; selecting a friend sends 2, which shows the card list.
     */
    private fun gotToPusrchaseScreen(purchaseStatus: Int) {

        currentPurchaseStatus = purchaseStatus

        val layoutHistory: FrameLayout = findViewById(R.id.fragment_history)
        layoutHistory.visibility = View.VISIBLE

        when (currentPurchaseStatus) {
            PURCHASE_SELECT_FRIEND -> replaceFragment(this, SelectFriendListFragment.getInstance(), com.dalnebex.litt.R.id.fragment_history, "SelectFriendListFragment", false)
            PURCHASE_DETAIL -> replaceFragment(this, PurchaseDetailFragment.getInstance(), com.dalnebex.litt.R.id.fragment_history, "PurchaseDetailFragment", false)
            PURCHASE_SELECT_CARD -> replaceFragment(this, SelectCreditCardListFragment.getInstance(), com.dalnebex.litt.R.id.fragment_history, "SelectCreditCardListFragment", false)
            PURCHASE_PAY -> replaceFragment(this, PurchaseConfirmFragment.instance, com.dalnebex.litt.R.id.fragment_history, "PurchaseConfirmFragment", false)
            // Clearing selectedVoucher here means the next onResume hides the overlay.
            PURCHASE_SUCCESS -> {
                cardScanned = null
                selectedVoucher = null
                selectedFriend = null
                replaceFragment(this, HistoryGiftsFragment.getInstance(), com.dalnebex.litt.R.id.fragment_history, "HistoryGiftFragment", false)
            }
            PURCHASE_VOUCHER -> replaceFragment(this, BuyGiftFragment.newInstance(), com.dalnebex.litt.R.id.fragment_history, "BuyGiftFragment", false)
            PURCHASE_ADD_CC -> {
                val addCreditCardFragment = AddCreditCardFragment()
                val bundle = Bundle()
                // cardScanned is null when this step is reached through addCCButton rather than a
                // scan, so the fragment then receives a null argument.
                bundle.putParcelable("cardScanned", cardScanned)
                addCreditCardFragment.arguments = bundle
                replaceFragment(this, addCreditCardFragment, com.dalnebex.litt.R.id.fragment_history, "AddCardFragment", false)
            }
            PURCHASE_SCAN_CC -> scanCard()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on as null without wrapping.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(newBase) })
    }

    /**
     * Requests through CanSetTitle are ignored; nav_title is set by the lifecycle callback in
     * onCreate.
     */
    override fun setTitle(title: String) {
    }

    /**
     * Callbacks are wired on every attach, so newly created step fragments also report back here.
     * Typical order: store, friend, card, pay, success. Detail and confirm can jump back to the
     * friend or voucher step.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        if(fragment is BuyGiftFragment){
            fragment.purchaseButton = {
                gotToPusrchaseScreen(PURCHASE_SELECT_FRIEND)
            }

            fragment.reSelectVoucher = {
                gotToPusrchaseScreen(PURCHASE_PAY)
            }
        }

        if(fragment is SelectFriendListFragment){
            fragment.selectFriendButton = {
                gotToPusrchaseScreen(PURCHASE_SELECT_CARD)
            }
        }

        if(fragment is PurchaseDetailFragment){
            fragment.payButton = {
                gotToPusrchaseScreen(PURCHASE_SELECT_CARD)
            }

            fragment.changeRecipientButton = {
                gotToPusrchaseScreen(PURCHASE_SELECT_FRIEND)
            }

            fragment.changeVoucher = {
                gotToPusrchaseScreen(PURCHASE_VOUCHER)
            }
        }

        if(fragment is SelectCreditCardListFragment){
            fragment.selectWalletButton = { gotToPusrchaseScreen(PURCHASE_PAY) }
            fragment.selectCCButton = { gotToPusrchaseScreen(PURCHASE_PAY) }
            fragment.addCCButton = { gotToPusrchaseScreen(PURCHASE_ADD_CC) }
            fragment.scanCCButton = { gotToPusrchaseScreen(PURCHASE_SCAN_CC) }
        }

        if(fragment is PurchaseConfirmFragment){
            fragment.paySuccess = {
                gotToPusrchaseScreen(PURCHASE_SUCCESS)
            }

            fragment.changeRecipientButton = {
                gotToPusrchaseScreen(PURCHASE_SELECT_FRIEND)
            }

            fragment.changeVoucher = {
                gotToPusrchaseScreen(PURCHASE_VOUCHER)
            }

        }

        if(fragment is AddCreditCardFragment){
            fragment.finishAddCC = {
                cardScanned = null
                gotToPusrchaseScreen(PURCHASE_SELECT_CARD)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // resultCode is not checked; a result without EXTRA_SCAN_RESULT changes nothing.
        if (requestCode == REQUEST_CODE_SCAN_CARD && data != null) {

            if (data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)){
                cardScanned = data.getParcelableExtra<Parcelable>(CardIOActivity.EXTRA_SCAN_RESULT) as CreditCard
                gotToPusrchaseScreen(PURCHASE_ADD_CC)
            }
        }
    }

    /**
     * Asks card.io for the cardholder name and expiry but not the CVV or postal code. The result
     * returns through onActivityResult with REQUEST_CODE_SCAN_CARD.
     */
    private fun scanCard() {
        val intent = Intent(this, CardIOActivity::class.java)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)

        startActivityForResult(intent, REQUEST_CODE_SCAN_CARD)
    }

    /**
     * Records the tag before replacing so that onBackPressed sees the new fragment. By default a
     * back-stack entry is added.
     */
    fun setCurrent(fragment: Fragment, tag: String, shouldAddToBackStack: Boolean = true) {
        currentFragmentTag = tag
        replaceFragment(this@StoreLocatorActivity, fragment, R.id.fragment_container, tag, shouldAddToBackStack)
    }

    override fun onBackPressed() {

        val layoutHistory: FrameLayout = findViewById(R.id.fragment_history)
        // The overlay is closed first. Its steps have no back-stack entries, so this is the only
        // way back from them.
        if (isVisible(layoutHistory)) {
            layoutHistory.visibility = View.GONE
        }
        else{
            if(currentFragmentTag == "BuyGiftFragment"){
                finish()
            }
            else if(currentFragmentTag == "MyGiftFragment"){
                setCurrent(buyGiftFragment, "BuyGiftFragment")
            }
            else{
                super.onBackPressed()
            }
        }
    }

}
