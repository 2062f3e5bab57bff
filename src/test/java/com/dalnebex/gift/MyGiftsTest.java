/*
 * Drives GiftActivity under Robolectric as a signed-in account and checks each gift flow twice: on
 * screen, through clicks and Screen's looper polling, and on the server, through Server.received.
 * Each test builds its own activity through open, which keeps the controller so leave can tear it
 * down. Data the screens need, such as a funded buyer's gift card or a checked promo code, is made
 * on the server before the activity opens. The merchant scan happens mid-test, between two screen
 * visits, so the redeemed tab reflects a change made while the activity was running.
 */
package com.dalnebex.gift;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.TestSupport.Account;
import com.dalnebex.modules.gift.GiftActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Gifts I received and the QR code to redeem one, redeem a received promotion, redeemed gifts
 * and apply or cancel a live deal (GiftActivity opened with a promotion id and the promo_id flag).
 */
@RunWith(RobolectricTestRunner.class)
public class MyGiftsTest {
    /**
     * A fresh account for each test, signed into the app before any activity starts; the server
     * queries read gifts back as this account.
     */
    private Account me;
    /**
     * Set only by open; it stays null if a test fails before open returns, which leave guards
     * against.
     */
    private ActivityController<GiftActivity> controller;

    @Before
    public void signIn() {
        me = TestSupport.newAccount("gm");
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
    }

    @After
    public void leave() {
        // Pausing, stopping and destroying in that order ends the activity's lifecycle so it does
        // not carry into the next test.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * setup() runs create, start and resume, so the activity's views exist when this returns.
     */
    private GiftActivity open(Intent intent) {
        controller = Robolectric.buildActivity(GiftActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * The promotion id travels under the user_voucher_id key, and the promo_id flag set to true
     * selects the deal view instead of the store.
     */
    private static Intent liveDeal(String promotionId) {
        return new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class).putExtra("user_voucher_id", promotionId).putExtra("promo_id", true);
    }

    @Test
    public void appliedLiveDealLandsInMyGifts() {
        // The deal's title is awaited before anything else is checked, so the apply button is only
        // pressed once the deal has loaded.
        GiftActivity a = open(liveDeal("2"));
        Screen.waitFor("the deal", () -> Screen.shows(a, "20% off wetsuits"));
        assertTrue(Screen.shows(a, "Bondi Surf Co"));
        a.findViewById(R.id.applyBtn).performClick();
        // Applying moves to the my-gifts screen, recognised by its new-gift tab appearing.
        Screen.waitFor("my gifts", () -> a.findViewById(R.id.btn_new_gift) != null);
        a.findViewById(R.id.btn_new_gift).performClick();
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // store the list it finds for use after the wait.
        RecyclerView[] promos = new RecyclerView[1];
        Screen.waitFor("the deal in my gifts", () -> (promos[0] = a.findViewById(R.id.base_recycler_promotion)) != null
                && promos[0].getAdapter().getItemCount() == 1);
        // The server must hold exactly the applied promotion, id "2", so the one row on screen
        // matches stored data.
        JsonArray held = Server.received(me).getAsJsonArray("promotions");
        assertEquals(1, held.size());
        assertEquals("2", held.get(0).getAsJsonObject().get("promotion_id").getAsString());
    }

    @Test
    public void cancelledLiveDealGoesBackToTheStore() {
        GiftActivity a = open(liveDeal("1"));
        Screen.waitFor("the deal", () -> Screen.shows(a, "Free flat white"));
        a.findViewById(R.id.cancelBtn).performClick();
        // The store is recognised by its search box; after cancelling, the account must hold no
        // promotions.
        Screen.waitFor("the store", () -> a.findViewById(R.id.box_search) != null);
        assertEquals(0, Server.received(me).getAsJsonArray("promotions").size());
    }

    @Test
    public void receivedVoucherShowsItsQrThenMovesToRedeemedOnceUsed() {
        Account buyer = TestSupport.newAccount("gb");
        // Ten referrals give the buyer the points that become wallet money covering the $10 card
        // given next.
        Server.fund15(buyer);
        Server.giveHarbourCard(buyer, me);
        GiftActivity a = open(new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class));
        a.findViewById(R.id.btn_my_gift).performClick();
        Screen.waitFor("my gifts", () -> a.findViewById(R.id.btn_new_gift) != null);
        a.findViewById(R.id.btn_new_gift).performClick();
        RecyclerView[] vouchers = new RecyclerView[1];
        // Received vouchers sit in the list inside the my-gifts frame; exactly one item is
        // expected, the card just given.
        Screen.waitFor("the received voucher", () -> (vouchers[0] = a.findViewById(R.id.frame_mygift).findViewById(R.id.base_recycler_view)) != null
                && vouchers[0].getAdapter().getItemCount() == 1);
        // Rows are only created once the list is measured and laid out, so the text checks need
        // this first.
        Screen.layoutRows(vouchers[0]);
        assertTrue(Screen.shows(vouchers[0], buyer.username));
        // Tapping the first row opens a detail dialog, which is read back as the most recently
        // shown dialog.
        vouchers[0].getChildAt(0).performClick();
        View detail = Screen.dialogView();
        assertTrue(Screen.shows(detail, "Harbour Cafe gift card"));
        detail.findViewById(R.id.btn_redeem).performClick();
        // Redeem brings up a QR dialog; a non-null drawable on the QR view shows that a code was
        // rendered.
        Screen.waitFor("the QR code", () -> Screen.dialogView() != null && Screen.dialogView().findViewById(R.id.qr_code) != null);
        assertNotNull(((ImageView) Screen.dialogView().findViewById(R.id.qr_code)).getDrawable());
        Screen.dialogView().findViewById(R.id.btn_close_qr).performClick();

        // The merchant scans a code for the whole balance.
        String userVoucherId = Server.received(me).getAsJsonArray("vouchers").get(0).getAsJsonObject().get("user_voucher_id").getAsString();
        JsonObject link = new JsonObject();
        link.addProperty("user_voucher_id", userVoucherId);
        // The redemption link is fetched with the receiver's token, and its data string is what
        // the merchant scans.
        String qr = TestSupport.ok(TestSupport.call("gifts/redemption-link", "redemptionLink", me.token, link)).get("data").getAsString();
        JsonObject scan = new JsonObject();
        scan.addProperty("qr", qr);
        // An amount of 10 equals the card's whole $10 balance, so nothing remains and the voucher
        // should move to redeemed.
        scan.addProperty("amount", 10);
        // The scan is signed with the merchant's own session, not with the receiver's token.
        TestSupport.ok(TestSupport.call("merchant/scan", "scan", TestSupport.signIn("harbourcafe", "merchant-harbour").token, scan));

        // The redeemed tab reuses the same list id inside the frame, so the wait also checks for
        // an adapter before reading its count.
        a.findViewById(R.id.btn_redeemed).performClick();
        RecyclerView[] redeemed = new RecyclerView[1];
        Screen.waitFor("the redeemed voucher", () -> (redeemed[0] = a.findViewById(R.id.frame_mygift).findViewById(R.id.base_recycler_view)) != null
                && redeemed[0].getAdapter() != null && redeemed[0].getAdapter().getItemCount() == 1);
        Screen.layoutRows(redeemed[0]);
        assertTrue(Screen.shows(redeemed[0], "REDEEMED"));
    }

    @Test
    public void receivedPromotionIsRedeemed() {
        JsonObject code = new JsonObject();
        code.addProperty("promo_code", "QUAYCOFFEE");
        // Checking the promo code with this account's token is what gives it the promotion before
        // the screen opens.
        TestSupport.ok(TestSupport.call("gifts/check-promotioncode", "check-promotioncode", me.token, code));
        GiftActivity a = open(new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class));
        a.findViewById(R.id.btn_my_gift).performClick();
        Screen.waitFor("my gifts", () -> a.findViewById(R.id.btn_new_gift) != null);
        a.findViewById(R.id.btn_new_gift).performClick();
        RecyclerView[] promos = new RecyclerView[1];
        // Waiting on the child count rather than the adapter count ensures a row view exists to be
        // clicked.
        Screen.waitFor("the promotion", () -> (promos[0] = a.findViewById(R.id.base_recycler_promotion)) != null && promos[0].getChildCount() == 1);
        promos[0].getChildAt(0).findViewById(R.id.imgPromo1).performClick();
        View popup = Screen.dialogView();
        assertTrue(Screen.shows(popup, "Free flat white"));
        popup.findViewById(R.id.btn_redeem_promo).performClick();
        // 200 ms of looper time lets the confirmation dialog come up before its positive button is
        // pressed on the next line.
        Screen.idleFor(200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list emptying after confirmation, together with redeemed_at being set on the server,
        // shows the redemption took effect.
        Screen.waitFor("the promotion to leave the list", () -> promos[0].getAdapter().getItemCount() == 0);
        JsonObject held = Server.received(me).getAsJsonArray("promotions").get(0).getAsJsonObject();
        assertTrue(!held.get("redeemed_at").getAsString().isEmpty());
    }
}
