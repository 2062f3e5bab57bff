/*
 * These Robolectric tests cover the feed header: the gift menu's store and my-gifts entries, promo
 * codes, stories and wallet. Each test starts from home(), which makes an account with one post
 * and opens the feed. It then taps header views and checks which activity was started or which
 * dialog fragment answered. A promo code is typed into a PromoCodesDialog opened from the gift
 * menu inside the feed fragment. The answer is a second child fragment tagged promos_result, and
 * its class tells acceptance from refusal.
 */
package com.dalnebex.feed;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.dalnebex.PromoCodesDialog;
import com.dalnebex.PromoCodesIconDialog;
import com.dalnebex.PromoCodesMessageDialog;
import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.dashboard.PostsFragment;
import com.dalnebex.modules.gift.GiftActivity;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.stories.StoriesActivity;
import com.dalnebex.modules.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.feed.Feed.*;
import static org.junit.Assert.*;

/** The feed header's gift menu, promo codes, stories and wallet (chat: ChatTest). */
@RunWith(RobolectricTestRunner.class)
public class HeaderTest {

    /**
     * Makes a new account on each call, so server state such as a used promo code belongs to that
     * test alone. The single post gives openHome a non-empty feed to wait for.
     */
    private static HomeActivity home(String prefix) {
        TestSupport.Account me = TestSupport.newAccount(prefix);
        post(me, "hello " + me.username);
        return openHome(me);
    }

    /**
     * Returns the dialog shown last after the gift button is tapped. Callers reopen the menu
     * before each choice.
     */
    private static Dialog openGiftMenu(HomeActivity home) {
        tap(home.findViewById(R.id.btn_gift));
        return ShadowDialog.getLatestDialog();
    }

    /** Enters a promo code through gift menu -> promo codes, and returns the dialog that answers. */
    private static DialogFragment enterPromoCode(HomeActivity home, String code) {
        // The feed fragment is taken first because both promo dialogs are looked up in its child
        // fragment manager, not the activity's.
        PostsFragment feed = dashboard(home);
        tap(openGiftMenu(home).findViewById(R.id.btnPromoCodes));
        PromoCodesDialog entry = (PromoCodesDialog) feed.getChildFragmentManager().findFragmentByTag("promos_dialog");
        // idle() runs pending main-looper work so that the entry dialog has its content view
        // before the code is typed into it.
        idle();
        ((EditText) entry.getContentView()).setText(code);
        tap(entry.requireView(), R.id.btnOk);
        // Waits for both the result fragment and its view, because callers call requireView() on
        // it, which throws while the view is missing.
        waitFor("the answer", () -> feed.getChildFragmentManager().findFragmentByTag("promos_result") != null
                && feed.getChildFragmentManager().findFragmentByTag("promos_result").getView() != null);
        return (DialogFragment) feed.getChildFragmentManager().findFragmentByTag("promos_result");
    }

    /** Gift menu -> buy opens the gift store, -> my gifts opens it on my gifts. */
    @Test
    public void giftMenuOpensStoreAndMyGifts() {
        HomeActivity home = home("gm");
        tap(openGiftMenu(home).findViewById(R.id.btnBuyGift));
        // The buy entry starts the store with no open_my_gift extra at all, while my gifts sets
        // that extra to true.
        assertFalse(awaitStarted(home, GiftActivity.class).hasExtra("open_my_gift"));
        tap(openGiftMenu(home).findViewById(R.id.btnMyGift));
        assertTrue(awaitStarted(home, GiftActivity.class).getBooleanExtra("open_my_gift", false));
    }

    /** A valid promo code is accepted by the server and congratulated; the same code again is refused. */
    @Test
    public void promoCodeOnceOnly() {
        HomeActivity home = home("promo");
        // The first use of the code is accepted and answered by the icon dialog with the reward
        // text.
        DialogFragment ok = enterPromoCode(home, "QUAYCOFFEE");
        assertTrue(ok instanceof PromoCodesIconDialog);
        assertTrue(showsText(ok.requireView(), home.getString(R.string.congratulations)));
        assertTrue(showsText(ok.requireView(), "Free flat white has been added to your gifts."));
        // OK dismisses the answer before the code is entered again.
        tap(ok.requireView(), R.id.btnOk);

        // The same code on the same account is refused the second time, and the answer comes as
        // the plain message dialog.
        DialogFragment again = enterPromoCode(home, "QUAYCOFFEE");
        assertTrue(again instanceof PromoCodesMessageDialog);
        assertTrue(showsText(again.requireView(), "You have already used this promo code."));
    }

    /** The header's stories and wallet buttons open those screens. */
    @Test
    public void headerOpensStoriesAndWallet() {
        HomeActivity home = home("hdr");
        // btn_ar opens stories and iv_piggy_logo opens the wallet. Each is checked only by the
        // activity class that was started.
        tap(home.findViewById(R.id.btn_ar));
        awaitStarted(home, StoriesActivity.class);
        tap(home.findViewById(R.id.iv_piggy_logo));
        awaitStarted(home, WalletActivity.class);
    }
}
