package com.dalnebex.gift;

import com.dalnebex.TestSupport;
import com.dalnebex.TestSupport.Account;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Data the gift, wallet and card tests make on the server replacement, through its ordinary routes. */
final class Server {
    private Server() {}

    /** New users signed up with me as referrer: each gives me the server's referral points (100). */
    static void referrals(Account me, int count) {
        for (int i = 0; i < count; i++) {
            String u = TestSupport.uniqueName("gr");
            JsonObject up = new JsonObject();
            up.addProperty("username", u);
            up.addProperty("name", u);
            up.addProperty("password", "secret123");
            up.addProperty("password_confirmation", "secret123");
            up.addProperty("email", u + "@mail.example");
            up.addProperty("mobile_country_code", "61");
            up.addProperty("mobile_number", "4" + (10000000 + (int) (Math.random() * 89999999)));
            up.addProperty("dob", "1990-01-01");
            up.addProperty("gender", "Male");
            up.addProperty("referral_id", me.userId);
            TestSupport.ok(TestSupport.call("users/sign-up", "sign-up", null, up));
        }
    }

    static void redeemPoints(Account me, int points) {
        JsonObject p = new JsonObject();
        p.addProperty("points", points);
        TestSupport.ok(TestSupport.call("users/redeem-reward-points", "redeem-reward-points", me.token, p));
    }

    /** Puts $15 in the wallet: 1000 referral points converted. */
    static void fund15(Account me) {
        referrals(me, 10);
        redeemPoints(me, 1000);
    }

    static JsonObject balance(Account me) {
        return TestSupport.ok(TestSupport.call("users/balance", "user-balance", me.token, new JsonObject())).getAsJsonObject("data");
    }

    static JsonArray purchased(Account me) {
        return TestSupport.ok(TestSupport.call("gifts/purchased-vouchers", "purchasedVouchers", me.token, new JsonObject())).getAsJsonArray("data");
    }

    static JsonObject received(Account me) {
        return TestSupport.ok(TestSupport.call("gifts/all-gifts-received", "allGiftsReceived", me.token, new JsonObject())).getAsJsonObject("data");
    }

    /** buyer sends receiver a $10 Harbour Cafe gift card from the wallet (buyer needs $10 there). */
    static void giveHarbourCard(Account buyer, Account receiver) {
        JsonObject buy = new JsonObject();
        buy.addProperty("voucher_id", "1");
        buy.addProperty("original_balance", "10.00");
        buy.addProperty("receiver_id", receiver.userId);
        buy.addProperty("use_wallet", 1);
        buy.addProperty("is_delivery_now", 1);
        TestSupport.ok(TestSupport.call("gifts/purchase-voucher", "purchaseVoucher", buyer.token, buy));
    }
}
