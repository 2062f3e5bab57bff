/*
 * Runs the gift store screen with two fragment containers: a main one that the bottom buttons
 * switch between the buy tab and the my-gift tab, and an overlay (fragment_history) that steps
 * through buying a gift. gotToPurchaseScreen maps a step constant to a fragment, puts it in the
 * overlay and shows the overlay. onAttachFragment hands each flow fragment callbacks that call
 * gotToPurchaseScreen, which is how one step leads to the next. The chosen voucher, friend and
 * scanned card are kept on the activity, read across steps and cleared on success. Card scanning
 * leaves for card.io and comes back through onActivityResult into the add-card step.
 */
package com.dalnebex.modules.gift

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dalnebex.R
import com.dalnebex.takeColor
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.core.utils.CanSetTitle
import com.dalnebex.core.utils.addFragment
import com.dalnebex.core.utils.replaceFragment
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.core.utils.isVisible
import com.dalnebex.models.entities.User
import com.dalnebex.models.entities.Voucher
import com.dalnebex.models.entities.VoucherBuyData
import com.dalnebex.modules.creditcard.AddCreditCardFragment

import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_gift_store.*

class GiftActivity : AppCompatActivity(), CanSetTitle {

    @Inject
    lateinit var preferences: SharedPreferences
    // Request code for the scanner started in scanCard; onActivityResult acts only on results
    // carrying this code.
    val REQUEST_CODE_SCAN_CARD = 99

    // Voucher picked for the current purchase; onResume keeps the overlay hidden while this is
    // null, and the success step resets it.
    var selectedVoucher: Voucher? = null
        set(selectedVoucher) {
            field = selectedVoucher
        }
    // Gift recipient, possibly preset from the launching intent; the buy fragment's purchase
    // callback reads it to skip friend selection, and the success step clears it.
    var selectedFriend: User? = null
        set(selectedFriend) {
            field = selectedFriend
        }
    var selectedCC: com.dalnebex.models.entities.CreditCard? = null
        set(selectedCC) {
            field = selectedCC
        }
    // Card read by the card.io scanner; passed to AddCreditCardFragment as its "cardScanned"
    // argument, then cleared when adding finishes or a purchase succeeds.
    var cardScanned: io.card.payment.CreditCard? = null
        set(cardScanned) {
            field = cardScanned
        }

    var use_wallet: Int? = 0
        set(use_wallet) {
            field = use_wallet
        }


    // Only delivery_date is touched in this class; it is emptied on success.
    var voucherBuyData: VoucherBuyData = VoucherBuyData("purchase")
        set(voucherBuyData) {
            field = voucherBuyData
        }

    // Tag of the fragment in the main container; onBackPressed compares it with "BuyGiftFragment"
    // and "MyGiftFragment" to decide between finishing and switching tabs.
    var currentFragmentTag: String? = null
        set(currentFragmentTag) {
            field = currentFragmentTag
        }
    var currentPurchaseStatus: Int? = 0
        set(currentPurchaseStatus) {
            field = currentPurchaseStatus
        }
    val buyGiftFragment: BuyGiftFragment = BuyGiftFragment.getInstance()

    // Voucher id from the launching intent's "user_voucher_id" extra, or empty when there is none;
    // applyDeal and cancelDeal pass it to MyGiftFragment.newInstance.
    var user_voucher_id: String = ""
        set(user_voucher_id) {
            field = user_voucher_id
        }

    // The PURCHASE_ values 0 to 7 each match one branch of gotToPurchaseScreen;
    // PRESELECTED_FRIEND_TO_BUY_FOR is the extra key callers use to pass a User.
    companion object {
        const val PRESELECTED_FRIEND_TO_BUY_FOR = "PRESELECTED_FRIEND_TO_BUY_FOR"
        private const val PURCHASE_SELECT_FRIEND = 0
        private const val PURCHASE_DETAIL = 1
        private const val PURCHASE_SELECT_CARD = 2
        private const val PURCHASE_PAY = 3
        private const val PURCHASE_SUCCESS = 4
        private const val PURCHASE_VOUCHER = 5
        private const val PURCHASE_ADD_CC = 6
        private const val PURCHASE_SCAN_CC = 7
    }

    // Wraps the incoming context with ViewPump before anything inflates views, so inflation goes
    // through ViewPump; a null context reaches super as null.
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_store)

        // Read as any Parcelable and cast with as?, so a missing extra or a value that is not a
        // User leaves selectedFriend null instead of throwing.
        selectedFriend = intent.getParcelableExtra<Parcelable?>(PRESELECTED_FRIEND_TO_BUY_FOR) as? User


        // The overlay starts with the history list; onResume hides it because no voucher is
        // selected yet.
        addFragment(
            this,
            HistoryGiftsFragment.getInstance(),
            com.dalnebex.litt.R.id.fragment_history,
            "HistoryGiftFragment",
            false
        )


        btn_home.setOnClickListener {
            finish()
        }

        btn_history.setOnClickListener {
            gotToPurchaseScreen(PURCHASE_SUCCESS)
        }

        // Highlights the cart tab, greys the my-gift tab and swaps BuyGiftFragment into the main
        // container without a back stack entry; any exception is only printed.
        btn_buy_gift.setOnClickListener {
            try {
                img_cart.setImageResource(R.drawable.ic_cart)
                txt_gift_cart.setTextColor(takeColor(R.color.colorPrimary))

                img_mygift.setImageResource(R.drawable.ic_mygift_inactive)
                txt_mygift.setTextColor(takeColor(android.R.color.darker_gray))

                setCurrent(BuyGiftFragment.getInstance(), "BuyGiftFragment", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Mirror of the buy tab: highlights my-gift and shows MyGiftFragment.instance in the main
        // container.
        btn_my_gift.setOnClickListener {
            try {
                img_cart.setImageResource(R.drawable.ic_cart_but_inactive)
                txt_gift_cart.setTextColor(takeColor(android.R.color.darker_gray))

                img_mygift.setImageResource(R.drawable.ic_mygift)
                txt_mygift.setTextColor(takeColor(R.color.colorPrimary))

                setCurrent(MyGiftFragment.instance, "MyGiftFragment", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Launch cases are checked in order. For example, user_voucher_id "v1" with the promotion
        // flag true opens LiveDealFragment with the bottom bar hidden. The same id with the flag
        // false takes the next branch and opens the my-gift tab.
        if (intent.hasExtra("user_voucher_id") && intent.extras?.getBoolean(PrefConstants.PROMOTION_ID)!!) {

            user_voucher_id = intent.getStringExtra("user_voucher_id")!!

            layoutBottom.gone()

            addFragment(this, LiveDealFragment(), R.id.fragment_container, "LiveDealFragment", true)

            currentFragmentTag = "LiveDealFragment"
        } else if (intent.hasExtra("user_voucher_id")) {
            currentFragmentTag = "MyGiftFragment"
            user_voucher_id = intent.getStringExtra("user_voucher_id") ?: ""
            layoutBottom.visible()
            // performClick runs the my-gift listener at once, so setCurrent sets
            // currentFragmentTag to the same "MyGiftFragment" again.
            btn_my_gift.performClick()
        } else if (intent.hasExtra("open_my_gift")) {
            layoutBottom.visible()
            addFragment(this, MyGiftFragment.instance, R.id.fragment_container, "MyGiftFragment", true)
            btn_my_gift.performClick()
        } else {
            //initial show BuyGiftFragment
            layoutBottom.visible()
            addFragment(this, BuyGiftFragment(), R.id.fragment_container, "BuyGiftFragment", true)
            currentFragmentTag = "BuyGiftFragment"
            user_voucher_id = ""
        }

        // Registered recursively, so fragments in child managers also drive the title. The three
        // my-gift fragments show the my-gift title; every other resumed fragment, flow steps
        // included, shows the store title and makes the history button visible.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)

                if (f is MyGiftFragment || f is NewGiftsFragment || f is RedeemedGiftsFragment) {
                    nav_title.text = getString(R.string.my_gift)
                } else {
                    nav_title.text = getString(R.string.gift_store)
                    btn_history.visibility = View.VISIBLE
                }

            }
        }, true
        )


        // Applies the my-gift tab highlight for every voucher-id launch, including the live-deal
        // branch where no tab click happens.
        if (intent.hasExtra("user_voucher_id")) {
            img_cart.setImageResource(R.drawable.ic_cart_but_inactive)
            txt_gift_cart.setTextColor(takeColor(android.R.color.darker_gray))

            img_mygift.setImageResource(R.drawable.ic_mygift)
            txt_mygift.setTextColor(takeColor(R.color.colorPrimary))
        }

    }

    // Leaves the live deal for the my-gift tab. The click that follows runs setCurrent, which
    // replaces the newInstance fragment with MyGiftFragment.instance, so the final fragment is the
    // shared instance.
    fun applyDeal() {
        currentFragmentTag = "MyGiftFragment"
        user_voucher_id = intent.getStringExtra("user_voucher_id") ?: ""
        layoutBottom.visible()
        replaceFragment(this, MyGiftFragment.newInstance(user_voucher_id), R.id.fragment_container, "MyGiftFragment", true)
        btn_my_gift.performClick()
    }

    // Same steps as applyDeal, but it ends with a buy-tab click, so the main container finishes on
    // BuyGiftFragment.getInstance().
    fun cancelDeal() {
        currentFragmentTag = "MyGiftFragment"
        user_voucher_id = intent.getStringExtra("user_voucher_id") ?: ""
        layoutBottom.visible()
        replaceFragment(this, MyGiftFragment.newInstance(user_voucher_id), R.id.fragment_container, "MyGiftFragment", true)
        btn_buy_gift.performClick()
    }

    // Hides the overlay only while no voucher is chosen; with a voucher set, an open purchase step
    // stays visible after returning from, for example, the card scanner.
    override fun onResume() {
        super.onResume()
        if (selectedVoucher == null)
            fragment_history.visibility = View.GONE
    }


    // Stores the step, shows the overlay and swaps in that step's fragment without a back stack
    // entry, so Back cannot walk the steps one by one. For example, a purchase with no friend set
    // passes 0 and loads SelectFriendListFragment. For the scan step nothing is swapped, and the
    // previous fragment stays visible while the scanner runs.
    private fun gotToPurchaseScreen(_currentPurchaseStatus: Int) {

        currentPurchaseStatus = _currentPurchaseStatus
        fragment_history.visibility = View.VISIBLE
        when (currentPurchaseStatus) {
            PURCHASE_SELECT_FRIEND -> {
                replaceFragment(
                    this,
                    SelectFriendListFragment.getInstance(),
                    com.dalnebex.litt.R.id.fragment_history,
                    "SelectFriendListFragment",
                    false
                )
            }
            PURCHASE_DETAIL -> {
                replaceFragment(
                    this,
                    PurchaseDetailFragment.getInstance(),
                    com.dalnebex.litt.R.id.fragment_history,
                    "PurchaseDetailFragment",
                    false
                )
            }
            PURCHASE_SELECT_CARD -> {
                replaceFragment(
                    this,
                    SelectCreditCardListFragment.getInstance(),
                    com.dalnebex.litt.R.id.fragment_history,
                    "SelectCreditCardListFragment",
                    false
                )
            }
            PURCHASE_PAY -> {
                replaceFragment(
                    this,
                    PurchaseConfirmFragment.instance,
                    com.dalnebex.litt.R.id.fragment_history,
                    "PurchaseConfirmFragment",
                    false
                )
            }
            // Finishing a purchase clears the scanned card, voucher, friend and delivery date so
            // the next purchase starts empty. The history button also routes here, so opening
            // history drops any selection in progress.
            PURCHASE_SUCCESS -> {
                cardScanned = null
                selectedVoucher = null
                selectedFriend = null
                voucherBuyData.delivery_date = ""
                replaceFragment(
                    this,
                    HistoryGiftsFragment.getInstance(),
                    com.dalnebex.litt.R.id.fragment_history,
                    "HistoryGiftFragment",
                    false
                )
            }

            PURCHASE_VOUCHER -> {
                replaceFragment(
                    this,
                    BuyGiftFragment.newInstance(),
                    com.dalnebex.litt.R.id.fragment_history,
                    "BuyGiftFragment",
                    false
                )
            }
            PURCHASE_ADD_CC -> {
                // A new fragment is made each time so its arguments hold the current scanned card,
                // which is null when a card is added by hand.
                val fragment = AddCreditCardFragment()
                val bundle = Bundle()
                bundle.putParcelable("cardScanned", cardScanned)
                fragment.arguments = bundle

                replaceFragment(
                    this,
                    fragment,
                    com.dalnebex.litt.R.id.fragment_history,
                    "AddCardFragment",
                    false
                )
            }
            PURCHASE_SCAN_CC -> {
                scanCard()
            }
        }

    }

    // Called as each fragment attaches, so every new instance of a flow fragment gets fresh
    // callbacks. The links are: buy to friend or card list; friend to card list; card list to
    // confirm, add or scan; confirm to success, friend, voucher or card list; add card back to
    // card list.
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        (fragment as? BuyGiftFragment)?.apply {
            // A friend preset by the intent or by an earlier step skips the friend list and goes
            // straight to choosing a card.
            purchaseButton = {
                if (this@GiftActivity.selectedFriend == null)
                    gotToPurchaseScreen(PURCHASE_SELECT_FRIEND)
                else {
                    gotToPurchaseScreen(PURCHASE_SELECT_CARD)
                }

            }

            reSelectVoucher = {
                gotToPurchaseScreen(PURCHASE_PAY)
            }
        }


        (fragment as? SelectFriendListFragment)?.apply {
            selectFriendButton = {
                gotToPurchaseScreen(PURCHASE_SELECT_CARD)
            }
        }

        (fragment as? PurchaseDetailFragment)?.apply {
            payButton = {
                gotToPurchaseScreen(PURCHASE_SELECT_CARD)
            }
            changeRecipientButton = {
                gotToPurchaseScreen(PURCHASE_SELECT_FRIEND)
            }
            changeVoucher = {
                gotToPurchaseScreen(PURCHASE_VOUCHER)
            }
        }

        (fragment as? SelectCreditCardListFragment)?.apply {
            // Wallet and saved card both lead to confirmation; this class does not record which
            // one was chosen.
            selectWalletButton = {
                gotToPurchaseScreen(PURCHASE_PAY)

            }

            selectCCButton = {
                gotToPurchaseScreen(PURCHASE_PAY)
            }
            addCCButton = {
                gotToPurchaseScreen(PURCHASE_ADD_CC)
            }
            scanCCButton = {
                gotToPurchaseScreen(PURCHASE_SCAN_CC)
            }
        }

        (fragment as? PurchaseConfirmFragment)?.apply {
            paySuccess = {
                gotToPurchaseScreen(PURCHASE_SUCCESS)

            }
            changeRecipientButton = {
                gotToPurchaseScreen(PURCHASE_SELECT_FRIEND)
            }

            changeVoucher = {
                gotToPurchaseScreen(PURCHASE_VOUCHER)

            }
            changePaymentMethod = {
                gotToPurchaseScreen(PURCHASE_SELECT_CARD)

            }

        }

        (fragment as? AddCreditCardFragment)?.apply {
            // Clears the scanned card so the next add-card form starts blank.
            finishAddCC = {
                this@GiftActivity.cardScanned = null
                gotToPurchaseScreen(PURCHASE_SELECT_CARD)
            }
        }


    }

    // Acts only when the scan request returns data with the scan-result extra, so a scan cancelled
    // without data changes nothing; the extra is cast directly to card.io's CreditCard.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SCAN_CARD && data != null && data.hasExtra("io.card.payment.scanResult")) {
            cardScanned = data.getParcelableExtra<Parcelable>("io.card.payment.scanResult") as CreditCard
            gotToPurchaseScreen(PURCHASE_ADD_CC)
        }
    }

    // Asks the scanner for cardholder name and expiry, and not for CVV or postal code.
    private fun scanCard() {
        val intent = Intent(this, CardIOActivity::class.java)
        intent.putExtra("io.card.payment.requireCardholderName", true)
        intent.putExtra("io.card.payment.requireExpiry", true)
        intent.putExtra("io.card.payment.requireCVV", false)
        intent.putExtra("io.card.payment.requirePostalCode", false)

        startActivityForResult(intent, REQUEST_CODE_SCAN_CARD)
    }

    // The tag is stored before the swap so onBackPressed sees the new tab.
    fun setCurrent(fragment: Fragment, tag: String, shouldAddToBackStack: Boolean = true) {
        currentFragmentTag = tag
        replaceFragment(this, fragment, R.id.fragment_container, tag, shouldAddToBackStack)
    }

    fun setAddCurrent(fragment: Fragment, tag: String, shouldAddToBackStack: Boolean = true) {

    }


    // Back first closes the whole overlay, because flow steps are not on the back stack.
    // Selections stay set, since only the success step clears them. After that, Back finishes from
    // the buy tab, moves from the my-gift tab to the buy tab, and otherwise uses the default
    // handling.
    override fun onBackPressed() {
        if (fragment_history.isVisible) {
            fragment_history.visibility = View.GONE
        } else if (currentFragmentTag.equals("BuyGiftFragment")) {
            finish()
        } else if (currentFragmentTag.equals("MyGiftFragment")) {
            btn_buy_gift.performClick()
        } else
            super.onBackPressed()
    }

    // Titles come only from the lifecycle callback registered in onCreate; calls through
    // CanSetTitle do nothing.
    override fun setTitle(title: String?) {}

}
