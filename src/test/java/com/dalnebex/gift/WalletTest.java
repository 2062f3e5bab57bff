/*
 * Drives WalletActivity for an account whose money comes from reward points. The setup makes two
 * referrals and converts 100 of the points, so each test starts at $1.00 with 100 points left and
 * one history entry. Tests click the wallet's tiles and check the screen. Where the wallet starts
 * another activity, Robolectric only records the intent, which the tests either build into that
 * activity or inspect. The points test also reads the server balance to confirm what the screen
 * shows.
 */
package com.dalnebex.gift;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.TestSupport.Account;
import com.dalnebex.modules.gift.GiftActivity;
import com.dalnebex.modules.wallet.RedeemPointsActivity;
import com.dalnebex.modules.wallet.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance and transaction history, pay by showing my QR code, redeem reward points, and on to the gift store. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private Account me;
    /**
     * A fully set-up wallet, built anew before each test.
     */
    private Activity wallet;

    @Before
    public void openWallet() {
        me = TestSupport.newAccount("gw");
        // Two referrals give 200 points; redeeming 100 of them leaves 100 points and a $1.00
        // balance, the value waited on below.
        Server.referrals(me, 2);
        Server.redeemPoints(me, 100);
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        wallet = Robolectric.buildActivity(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        Screen.waitFor("the balance", () -> Screen.shows(wallet, "$1.00"));
    }

    @Test
    public void showsBalanceAndTransactionHistory() {
        RecyclerView history = wallet.findViewById(R.id.base_recycler_view);
        // The single conversion in setup is the only transaction, so one item is shown, labelled
        // as reward points for +1.00.
        Screen.waitFor("the history", () -> history.getAdapter().getItemCount() == 1);
        Screen.layoutRows(history);
        assertTrue(Screen.shows(history, "Reward points"));
        assertTrue(Screen.shows(history, "$ +1.00"));
    }

    @Test
    public void payShowsMyQrCodeAndBalance() {
        wallet.findViewById(R.id.cl_pay).performClick();
        // The QR view can exist before its image is set, so the wait requires both.
        Screen.waitFor("the QR code", () -> wallet.findViewById(R.id.iv_qr_code) != null && ((ImageView) wallet.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        assertEquals("$1.00", ((TextView) wallet.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void redeemsPointsTheBalanceCovers() {
        wallet.findViewById(R.id.lyoutRewards).performClick();
        // The click only records the intent; building the activity from that intent passes along
        // whatever extras the wallet set.
        Activity points = Robolectric.buildActivity(RedeemPointsActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        RecyclerView options = points.findViewById(R.id.list_points);
        // Three options are expected, counted as bound rows so each row's redeem button can be
        // read.
        Screen.waitFor("the options", () -> options.getAdapter() != null && options.getChildCount() == 3);
        assertEquals("100", ((TextView) points.findViewById(R.id.tvPointsBalance)).getText().toString());
        // 100 points held: only the 100-point option can be redeemed.
        assertTrue(options.getChildAt(0).findViewById(R.id.bRedeem).isEnabled());
        assertFalse(options.getChildAt(1).findViewById(R.id.bRedeem).isEnabled());
        assertFalse(options.getChildAt(2).findViewById(R.id.bRedeem).isEnabled());

        options.getChildAt(0).findViewById(R.id.bRedeem).performClick();
        // Lets the confirm dialog appear before its positive button is pressed on the next line.
        Screen.idleFor(200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Redeeming the remaining 100 points takes the balance from $1.00 to $2.00 and the points
        // to 0, and the server's wallet_balance of 2.00 confirms it.
        Screen.waitFor("the new balance", () -> Screen.shows(points, "$2.00"));
        assertEquals("0", ((TextView) points.findViewById(R.id.tvPointsBalance)).getText().toString());
        assertEquals("2.00", Server.balance(me).get("wallet_balance").getAsString());
    }

    @Test
    public void buyOpensTheGiftStore() {
        wallet.findViewById(R.id.cl_buy).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertNotNull(next);
        // Only the target class is checked; the gift store itself is not started.
        assertEquals(GiftActivity.class.getName(), next.getComponent().getClassName());
    }
}
