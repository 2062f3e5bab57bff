/*
 * Robolectric tests of buying a voucher for a friend. Each test signs in a fresh account that
 * follows a fresh friend, and toPaymentStep walks the store to the payment step. The test then
 * pays from the wallet or a card and checks both the screen and the server's purchase records. The
 * package's Server and Screen helpers handle server set-up and reads, waits, row taps and text
 * checks. State that outlives a test sits in the static runs counter and in the app-wide gift
 * screens, so accounts() moves the clock forward and leaveStore() destroys the store.
 */
package com.dalnebex.gift;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.TestSupport.Account;
import com.dalnebex.modules.gift.GiftActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buy a voucher for a friend (voucher, friend, payment, confirm) with the purchase history it ends on, add a card
 * through the Stripe stand-in, let a card.io scan fill the add-card form, and pick the wallet or a saved card at
 * checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPurchaseTest {
    /**
     * Made fresh for every test in accounts(), where me follows friend; the friend step later
     * expects friend's name in its list.
     */
    private Account me;
    private Account friend;
    /**
     * Stays null until toPaymentStep builds the activity, so leaveStore skips teardown when a test
     * fails before that point.
     */
    private ActivityController<GiftActivity> store;
    /**
     * Static because JUnit makes a new instance for each test method, and an instance field would
     * restart at zero each time.
     */
    private static int runs;

    @After
    public void leaveStore() {
        // The gift screens are app-wide single instances: the user leaves the store before the next test opens it.
        if (store != null) store.pause().stop().destroy();
    }

    /**
     * Worked numbers: the first test moves the clock forward 1 hour, the second 2 hours, the third
     * 3 hours. Each step is far beyond the 3 s window.
     */
    @Before
    public void accounts() {
        me = TestSupport.newAccount("gp");
        friend = TestSupport.newAccount("gf");
        TestSupport.follow(me, friend.username);
        // The checkout (one app-wide instance) ignores a Pay tap within 3 s of its last one; Robolectric's uptime clock
        // starts again at each test, so each test begins an hour later than the one before.
        ShadowSystemClock.advanceBy(Duration.ofHours(++runs));
    }

    /** Opens the store, picks the Harbour Cafe gift card ($10) and the friend; ends on the payment step. */
    private GiftActivity toPaymentStep() {
        // Sign-in comes before the activity is built, so the store opens for me.
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        // store is assigned before any wait, so leaveStore can still destroy the activity if a
        // later wait fails.
        store = Robolectric.buildActivity(GiftActivity.class, new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class)).setup();
        GiftActivity a = store.get();
        RecyclerView vouchers = a.findViewById(R.id.base_recycler_view);
        Screen.waitFor("the voucher list", () -> vouchers.getAdapter() != null && vouchers.getAdapter().getItemCount() > 0);
        ((SearchView) a.findViewById(R.id.box_search)).setQuery("gift card", false);
        // The search narrows the list to one row, which makes row 0 the wanted voucher.
        Screen.waitFor("the search", () -> vouchers.getAdapter().getItemCount() == 1);
        Screen.tapRow(vouchers, 0);
        // Tapping the voucher opens its detail dialog; the buy button there moves on to the friend
        // step.
        Screen.dialogView().findViewById(R.id.btn_buy).performClick();
        Screen.idleFor(300);
        // The friend list sits under fragment_history with the same base_recycler_view id as the
        // voucher list, so the lookup is limited to that container. The same lookup is used later
        // for saved cards.
        RecyclerView friends = a.findViewById(R.id.fragment_history).findViewById(R.id.base_recycler_view);
        Screen.waitFor("the friends", () -> friends.getAdapter() != null && friends.getAdapter().getItemCount() > 0);
        Screen.idleFor(300);
        // Checks that friend's name is shown before row 0 is tapped as the recipient.
        assertTrue(Screen.shows(friends, friend.username));
        Screen.tapRow(friends, 0);
        // The payment step counts as reached once btn_wallet exists.
        Screen.waitFor("the payment step", () -> a.findViewById(R.id.btn_wallet) != null);
        return a;
    }

    /**
     * True only when the success layout exists and is visible. findViewById returns null before
     * that screen is shown, so the null check comes first.
     */
    private static boolean paid(Activity a) {
        View done = a.findViewById(R.id.layout_paysuccess);
        return done != null && done.getVisibility() == View.VISIBLE;
    }

    @Test
    public void buysFromTheWalletAndEndsOnHistory() {
        // Worked numbers: the wallet holds $15.00 and the voucher costs $10, so 15 − 10 leaves the
        // 5.00 wallet_balance asserted at the end.
        Server.fund15(me);
        GiftActivity a = toPaymentStep();
        Screen.waitFor("the wallet balance", () -> Screen.shows(a, "$15.00"));
        a.findViewById(R.id.btn_wallet).performClick();
        Screen.waitFor("the confirm step", () -> a.findViewById(R.id.btn_pay) != null);
        assertTrue(Screen.shows(a, "Harbour Cafe gift card"));
        assertTrue(Screen.shows(a, "Wallet"));
        a.findViewById(R.id.btn_pay).performClick();
        Screen.waitFor("the success note", () -> paid(a));
        assertTrue(Screen.shows(a, "Your gift has been sent to " + friend.username));
        // History is reached once the confirm step's btn_pay is gone and fragment_history shows
        // the friend's name.
        Screen.waitFor("the history", () -> a.findViewById(R.id.btn_pay) == null && Screen.shows(a.findViewById(R.id.fragment_history), friend.username));

        // Server side: exactly one purchase, paid from the wallet, with friend as receiver.
        JsonArray bought = Server.purchased(me);
        assertEquals(1, bought.size());
        JsonObject v = bought.get(0).getAsJsonObject();
        assertEquals("wallet", v.get("payment_type").getAsString());
        assertEquals(friend.userId, v.getAsJsonObject("user_receiver").get("user_id").getAsString());
        assertEquals("5.00", Server.balance(me).get("wallet_balance").getAsString());
    }

    @Test
    public void walletBelowThePriceIsRefused() {
        // The referral and the 100 redeemed points give the $1.00 balance waited for below, which
        // is under the $10 price.
        Server.referrals(me, 1);
        Server.redeemPoints(me, 100);
        GiftActivity a = toPaymentStep();
        Screen.waitFor("the wallet balance", () -> Screen.shows(a, "$1.00"));
        a.findViewById(R.id.btn_wallet).performClick();
        Screen.idleFor(200);
        // The refusal is the error_money_less toast, with no move to the confirm step, so btn_pay
        // stays absent.
        assertEquals(a.getString(R.string.error_money_less), ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.btn_pay) == null);
    }

    @Test
    public void addedCardIsDeclinedUntilBillingPays() {
        GiftActivity a = toPaymentStep();
        a.findViewById(R.id.btn_add_card).performClick();
        // The form counts as open once the card number field exists; the fields are filled and the
        // card is saved.
        Screen.waitFor("the card form", () -> a.findViewById(R.id.edt_ccnumber) != null);
        ((EditText) a.findViewById(R.id.edt_ccholder)).setText("Card Holder");
        ((EditText) a.findViewById(R.id.edt_ccnumber)).setText("4242424242424242");
        ((EditText) a.findViewById(R.id.edt_ccMonth)).setText("12");
        ((EditText) a.findViewById(R.id.edt_ccYear)).setText("2030");
        ((EditText) a.findViewById(R.id.edt_ccCvv)).setText("123");
        // Saving returns to the payment step, where the new card is listed in the fragment_history
        // list.
        a.findViewById(R.id.btn_save).performClick();
        Screen.waitFor("back on the payment step", () -> a.findViewById(R.id.btn_wallet) != null);
        RecyclerView cards = a.findViewById(R.id.fragment_history).findViewById(R.id.base_recycler_view);
        Screen.waitFor("the saved card", () -> cards.getAdapter().getItemCount() == 1);
        Screen.idleFor(200);
        // The card shows masked, with only its last four digits visible.
        assertTrue(Screen.shows(cards, "**** **** **** 4242"));

        Screen.tapRow(cards, 0);
        Screen.waitFor("the confirm step", () -> a.findViewById(R.id.btn_pay) != null);
        assertEquals("**** **** **** 4242", ((TextView) a.findViewById(R.id.txt_number_cc)).getText().toString());
        a.findViewById(R.id.btn_pay).performClick();
        // While billing is unpaid the card is declined with this toast: no success note and no
        // purchase record.
        Screen.waitFor("the decline", () -> "Your card was declined.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!paid(a));
        assertEquals(0, Server.purchased(me).size());

        // Reset in finally, so a failure here cannot carry the paid state into later tests.
        TestSupport.setBillingPaid(true);
        try {
            // Idling 3.1 s puts the second Pay tap outside the 3 s window after the declined tap;
            // at 3 s or less it would be ignored.
            Screen.idleFor(3100);
            a.findViewById(R.id.btn_pay).performClick();
            Screen.waitFor("the success note", () -> paid(a));
        } finally {
            TestSupport.setBillingPaid(false);
        }
        JsonArray bought = Server.purchased(me);
        assertEquals(1, bought.size());
        // The single purchase is recorded with payment_type card.
        assertEquals("card", bought.get(0).getAsJsonObject().get("payment_type").getAsString());
    }

    @Test
    public void scannedCardFillsTheCardForm() {
        GiftActivity a = toPaymentStep();
        a.findViewById(R.id.btn_scan_card).performClick();
        // The scan button starts card.io for a result. Robolectric records the intent instead of
        // launching it, so the test checks it and answers it itself.
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CardIOActivity.class.getName(), scan.getComponent().getClassName());
        CreditCard card = new CreditCard("4000056655665556", 7, 2031, "321", null, "Scan Holder");
        // A result carrying EXTRA_SCAN_RESULT hands the card back as if it had been scanned, and
        // the add-card form then opens filled in.
        shadowOf(a).receiveResult(scan, CardIOActivity.RESULT_SCAN_SUPPRESSED, new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, card));
        Screen.waitFor("the card form", () -> a.findViewById(R.id.edt_ccnumber) != null);
        // Spaces are stripped before comparing, so any grouping of the digits in the field does
        // not matter.
        assertEquals("4000056655665556", ((EditText) a.findViewById(R.id.edt_ccnumber)).getText().toString().replace(" ", ""));
        assertEquals("Scan Holder", ((EditText) a.findViewById(R.id.edt_ccholder)).getText().toString());
        // The month is expected as 7, without a leading zero.
        assertEquals("7", ((EditText) a.findViewById(R.id.edt_ccMonth)).getText().toString());
        assertEquals("2031", ((EditText) a.findViewById(R.id.edt_ccYear)).getText().toString());
    }
}
