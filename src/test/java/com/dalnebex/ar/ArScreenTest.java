/*
 * Each test runs on a device given AR support, with a fresh server account signed into the app. It
 * feeds a fence payload through the app's notification path, opens the AR screen that notification
 * targets, and checks both the screen and the server's state. The AR support flag is process-wide,
 * so setUp sets it before each test and tearDown clears it after.
 */
package com.dalnebex.ar;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.ar.ArScreen;
import com.dalnebex.modules.gift.GiftActivity;
import com.dalnebex.modules.home.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.ar.ArDevice.*;
import static org.junit.Assert.*;

/**
 * A fence's gift or deal, delivered as the app's notification, opens the AR screen
 * on a device with ARCore; a tap on the marker collects the cash (home shows the flame) or catches
 * the deal (the deal view, then a user promotion on the server).
 */
@RunWith(RobolectricTestRunner.class)
public class ArScreenTest {
    private TestSupport.Account user;

    @Before
    public void setUp() throws Exception {
        // AR support comes first: withArCore reruns the app's start check, which sets the flag the
        // notification path reads.
        withArCore();
        user = TestSupport.newAccount("ar");
        TestSupport.signInApp(app(), user);
    }

    @After
    public void tearDown() {
        // The supported flag is static and would otherwise carry into the next test run in the
        // same process.
        forgetArCore();
    }

    /**
     * Holds the fields every fence payload shares. Callers add the type-specific id: gift_id for
     * cash, voucher_id for deals.
     */
    static Map<String, String> fenceData(String type) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("latitude", "-33.8610");
        data.put("longitude", "151.2108");
        data.put("imagePath", "https://app-media.s3.ap-southeast-2.amazonaws.com/seed/promotions/flatwhite.jpg");
        data.put("text", "Something to find");
        data.put("description", "Turn around.");
        return data;
    }

    @Test
    public void markerTapCollectsCashGiftAndHomeShowsFlame() {
        String giftId = TestSupport.uniqueName("arcash");
        JsonObject gift = new JsonObject();
        gift.addProperty("gift_id", giftId);
        gift.addProperty("name", "Cash drop in AR");
        gift.addProperty("merchant_id", "1");
        gift.addProperty("value", 7.5);
        // The gift must exist on the server before the tap, because collecting it credits the
        // user's wallet with its value.
        seedGift(gift);
        Map<String, String> data = fenceData("cash");
        data.put("gift_id", giftId);

        Intent opens = notificationFor(data);
        assertEquals(ArScreen.class.getName(), opens.getComponent().getClassName());
        ArScreen screen = openAr(opens);
        tapMarker(screen);

        Intent home = awaitStarted(screen, HomeActivity.class);
        // The gift id travels from the fence data through the AR screen into the intent that opens
        // HomeActivity.
        assertEquals(giftId, home.getStringExtra("gift_id"));
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        waitFor("the flame", () -> ((FrameLayout) homeScreen.findViewById(R.id.flame_containerHome)).getChildCount() > 0);
        assertEquals(View.VISIBLE, homeScreen.findViewById(R.id.flame_containerHome).getVisibility());
        JsonObject wallet = TestSupport.ok(TestSupport.call("users/balance", "balance", user.token, null)).getAsJsonObject("data");
        // The account is new, so its balance equals this one gift: the seeded 7.5 comes back as
        // "7.50".
        assertEquals("7.50", wallet.get("wallet_balance").getAsString());
    }

    @Test
    public void markerTapCatchesDealShowsItAndCreatesUserPromotion() {
        Map<String, String> data = fenceData("promotion");
        // Voucher 1 is a promotion the server already holds; its name is checked below.
        data.put("voucher_id", "1");
        ArScreen screen = openAr(notificationFor(data));
        tapMarker(screen);

        waitFor("the deal view", () -> screen.findViewById(R.id.dealView).getVisibility() == View.VISIBLE);
        assertEquals("Free flat white", ((TextView) screen.findViewById(R.id.dealName)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.loadView).getVisibility());
        // Redeeming must open GiftActivity with the user's voucher id and finish the AR screen.
        assertTrue(screen.findViewById(R.id.redeemBtn).performClick());

        Intent gift = awaitStarted(screen, GiftActivity.class);
        assertEquals("1", gift.getStringExtra("user_voucher_id"));
        assertTrue(screen.isFinishing());
        // The caught deal must also show on the server as a promotion this user holds.
        assertTrue(heldPromotionIds().contains("1"));
    }

    @Test
    public void genericDealSkipsTheSceneAndShowsTheDealAtOnce() {
        Map<String, String> data = fenceData("generic");
        data.put("voucher_id", "2");
        Intent opens = notificationFor(data);
        // Built directly rather than through openAr, because openAr waits for a marker and a
        // generic deal hides the scene.
        ArScreen screen = Robolectric.buildActivity(ArScreen.class, opens).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.ar_scene_view).getVisibility());
        waitFor("the deal view", () -> screen.findViewById(R.id.dealView).getVisibility() == View.VISIBLE);
        assertEquals("20% off wetsuits", ((TextView) screen.findViewById(R.id.dealName)).getText().toString());
    }

    /**
     * Fetches the user's received gifts from the server and keeps only the promotions array.
     */
    private JsonArray heldPromotions() {
        return TestSupport.ok(TestSupport.call("gifts/all-gifts-received", "all-gifts-received", user.token, null))
                .getAsJsonObject("data").getAsJsonArray("promotions");
    }

    private java.util.List<String> heldPromotionIds() {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (JsonElement p : heldPromotions()) ids.add(p.getAsJsonObject().get("promotion_id").getAsString());
        return ids;
    }

    /**
     * The seed route takes gifts as a list, so the one gift is wrapped as {"gifts": [gift]}.
     */
    static void seedGift(JsonObject gift) {
        JsonObject body = new JsonObject();
        JsonArray gifts = new JsonArray();
        gifts.add(gift);
        body.add("gifts", gifts);
        TestSupport.seed(body);
    }
}
