// Stand-in for the app's backend API servers: gift vouchers, promotions, merchants, wallet, reward points, cards, settings, countries.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Model.*;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;

final class Gifts extends Api {
    static final String G = "/api/v2/gifts";

    Gifts(Store s) {
        super(s);
    }

    @Override
    void register(Map<String, Function<Req, Object>> r) {
        r.put(G + "/countries", this::countries);
        r.put(G + "/vouchers-list", this::voucherList);
        r.put(G + "/vouchers-details", this::voucherDetails);
        r.put(G + "/purchase-voucher", this::purchase);
        r.put(G + "/purchased-vouchers", this::purchased);
        r.put(G + "/all-gifts-received", this::allReceived);
        r.put(G + "/redemption-link", this::voucherQr);
        r.put(G + "/check-gift", this::checkGift);
        r.put(G + "/check-promotion", this::checkPromotion);
        r.put(G + "/check-promotioncode", this::checkPromotionCode);
        r.put(G + "/create-user-promotion", this::createUserPromotion);
        r.put(G + "/get-promotion-details", this::promotionDetails);
        r.put(G + "/redeem-promotion", this::redeemPromotion);
        r.put("/api/v2/payment/merchant-list", this::merchantList);
        r.put("/api/v2/payment/redemption-link", this::walletQr);
        r.put("/api/v2/users/balance", this::balance);
        r.put("/api/v2/users/redeem-reward-points", this::redeemPoints);
        r.put("/api/v2/users/transactions/history", this::history);
        r.put("/api/v2/users/credit-cards", this::cards);
        r.put("/api/v2/users/credit-card/new", this::addCard);
        r.put("/api/v2/users/credit-card/remove", this::removeCard);
        r.put("/api/v2/braintree/client-token", this::braintreeToken);
        r.put("/api/v2/get-countries", this::phoneCodes);
        r.put("/api/v2/merchant/scan", this::merchantScan);
        for (String p : Json.strings(s.seed, "settings_paths")) r.put("/" + p, this::settings);
    }

    // ---- reference data ----

    private Object settings(Req r) {
        JsonObject st = s.settings();
        return ok(r, "Settings.", Json.obj(
                "stripe", Json.obj("public_key", Json.str(st, "stripe_public_key")),
                "android", Json.child(st, "android"),
                "timezone", s.localZone.getID(),
                "env", Json.str(st, "env"),
                "csrf", s.newToken(16)));
    }

    private Object phoneCodes(Req r) {
        return ok(r, "Country codes.", s.seed.get("phone_codes"));
    }

    private Object countries(Req r) {
        String id = Json.str(r.data, "country_id").trim();
        List<Object> out = new ArrayList<>();
        List<Object> all = new ArrayList<>();
        for (JsonElement e : Json.array(s.seed, "countries")) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> m = Json.obj("id", Json.num(c, 0, "id"), "name", Json.str(c, "name"), "code", Json.str(c, "code"));
            all.add(m);
            if (Json.str(c, "id").equals(id)) out.add(m);
        }
        return ok(r, "Countries.", out.isEmpty() ? all : out);
    }

    // ---- the voucher catalogue ----

    private Object voucherList(Req r) {
        String country = Json.str(r.data, "country_id", "country", "code", "id").trim();
        if (country.isEmpty()) country = "14";
        String state = Json.str(r.data, "state_id").trim();
        List<Object> list = new ArrayList<>();
        TreeSet<String> categories = new TreeSet<>();
        for (JsonObject vo : s.vouchers.values()) {
            if (!Json.str(vo, "country_id").equals(country)) continue;
            if (!state.isEmpty() && !state.equals("0") && !state.equalsIgnoreCase("all") && !Json.str(vo, "state_id").equals(state)) continue;
            list.add(v.voucher(vo));
            categories.add(Json.str(vo, "category_name"));
        }
        List<String> cats = new ArrayList<>(List.of("All"));
        cats.addAll(categories);
        return ok(r, list.isEmpty() ? "No vouchers here yet." : "Vouchers.", Json.obj("categories", cats, "vouchers", list));
    }

    private Object voucherDetails(Req r) {
        JsonObject vo = s.vouchers.get(Json.str(r.data, "voucher_id", "id"));
        if (vo == null) throw new Fail("This voucher is no longer available.");
        return ok(r, "Voucher.", v.voucher(vo));
    }

    /** Sends the "bought you a gift" notice for vouchers whose delivery time has come. */
    static void deliverDue(Store s) {
        for (UserVoucher uv : s.userVouchers.values()) {
            if (uv.deliveredNotice || uv.deliveryAt > s.now()) continue;
            uv.deliveredNotice = true;
            Notification n = s.notify(uv.receiverId, uv.buyerId, 7, "bought you a gift.");
            if (n != null) n.userVoucherId = uv.id;
        }
    }

    private Object purchase(Req r) {
        User me = me(r);
        JsonObject d = r.data;
        JsonObject vo = s.vouchers.get(Json.str(d, "voucher_id"));
        if (vo == null) throw new Fail("This voucher is no longer available.");
        double amount = Json.dbl(d, 0, "original_balance", "balance", "amount");
        if (amount <= 0) throw new Fail("Please choose an amount.");
        List<Double> options = new ArrayList<>();
        for (String o : Json.str(vo, "balance_options").split(",")) if (!o.isBlank()) options.add(Double.parseDouble(o.trim()));
        if (!options.isEmpty() && options.stream().noneMatch(o -> Math.abs(o - amount) < 0.005)) throw new Fail("Please choose one of the available amounts.");
        User receiver = Json.str(d, "receiver_id").isBlank() ? me : s.findUser(Json.str(d, "receiver_id"));
        if (receiver == null || receiver.deactivated) throw new Fail("Please choose who receives this gift.");
        if (s.blocked(me.id, receiver.id)) throw new Fail("You can't send a gift to " + receiver.username + ".");
        long delivery = s.now();
        if (Json.num(d, 0, "is_delivery_now") != 1 && !Json.str(d, "delivery_date").isBlank()) {
            long t = s.parseLocal(Json.str(d, "delivery_date"));
            if (t < 0) throw new Fail("The delivery date is not valid.");
            delivery = Math.max(delivery, t);
        }
        String merchantId = Json.str(vo, "merchant_id");
        String paymentType;
        if (Json.num(d, 0, "use_wallet") == 1) {
            if (me.wallet + 1e-9 < amount) throw new Fail("Your wallet balance is too low for this gift.");
            me.wallet -= amount;
            paymentType = "wallet";
        } else {
            Card card = s.cards.get(Json.lng(d, -1, "payment_method_id", "credit_card_id"));
            if (card == null || card.userId != me.id) throw new Fail("Please choose a card to pay with.");
            Billing.Result charge = Billing.charge(s, card, amount, Json.str(s.currency(Json.str(vo, "country_id")), "code"), "Gift voucher " + Json.str(vo, "name"));
            if (!charge.paid) throw new Fail(charge.message);
            paymentType = "card";
        }
        s.txn(me, -amount, "voucher_purchase", merchantId, Json.str(vo, "name"));
        me.rewardPoints += Math.floor(amount * Json.dbl(s.economy(), 1, "points_per_dollar"));
        UserVoucher uv = new UserVoucher();
        uv.id = s.nextId();
        uv.voucherId = Json.str(vo, "voucher_id");
        uv.buyerId = me.id;
        uv.receiverId = receiver.id;
        uv.original = uv.available = amount;
        uv.purchaseAt = s.now();
        uv.deliveryAt = delivery;
        uv.expiryAt = delivery + Json.lng(vo, 365, "validity_period") * 24 * 3600_000L;
        uv.paymentType = paymentType;
        uv.message = Json.str(d, "name", "message");
        s.userVouchers.put(uv.id, uv);
        deliverDue(s);
        return ok(r, receiver.id == me.id ? "Your voucher is ready." : "Your gift to " + receiver.username + " is on its way.", v.userVoucher(uv, me),
                "wallet_balance", Json.moneyText(me.wallet));
    }

    private Object purchased(Req r) {
        User me = me(r);
        List<Object> out = new ArrayList<>();
        List<UserVoucher> list = new ArrayList<>(s.userVouchers.values());
        Collections.reverse(list);
        for (UserVoucher uv : list) if (uv.buyerId == me.id) out.add(v.userVoucher(uv, me));
        return ok(r, "Purchased vouchers.", out);
    }

    List<Object> receivedVouchers(User me) {
        deliverDue(s);
        List<Object> out = new ArrayList<>();
        List<UserVoucher> list = new ArrayList<>(s.userVouchers.values());
        Collections.reverse(list);
        for (UserVoucher uv : list) if (uv.receiverId == me.id && uv.deliveryAt <= s.now()) out.add(v.userVoucher(uv, me));
        return out;
    }

    private Object allReceived(Req r) {
        User me = me(r);
        List<Object> promos = new ArrayList<>();
        List<UserPromotion> list = new ArrayList<>(s.userPromotions.values());
        Collections.reverse(list);
        for (UserPromotion up : list) if (up.userId == me.id && s.promotions.containsKey(up.promotionId)) promos.add(v.userPromotion(up));
        return ok(r, "Gifts.", Json.obj("promotions", promos, "vouchers", receivedVouchers(me)));
    }

    // ---- QR codes: a one-time payload a merchant scans ----

    String qrUrl(QrToken t) {
        return Json.str(s.settings(), "qr_base_url").replaceAll("/+$", "") + "/" + t.token;
    }

    QrToken newQr(String kind, User u, long userVoucherId) {
        s.qrTokens.values().removeIf(t -> t.used || t.expiresAt < s.now());
        QrToken t = new QrToken();
        t.token = s.newToken(12);
        t.kind = kind;
        t.userId = u.id;
        t.userVoucherId = userVoucherId;
        t.expiresAt = s.now() + Json.lng(s.settings(), 600, "qr_ttl_seconds") * 1000;
        s.qrTokens.put(t.token, t);
        return t;
    }

    private Object voucherQr(Req r) {
        User me = me(r);
        String id = require(Json.str(r.data, "user_voucher_id", "user_promotion_id", "promotion_id"), "Missing gift.");
        UserVoucher uv = s.userVouchers.get(Json.lng(r.data, -1, "user_voucher_id", "user_promotion_id", "promotion_id"));
        if (uv != null && uv.receiverId == me.id) {
            if (uv.expiryAt < s.now()) throw new Fail("This voucher has expired.");
            if (uv.available <= 0) throw new Fail("This voucher has been fully redeemed.");
            return ok(r, "Show this code at " + v.merchantShort(Json.str(s.vouchers.get(uv.voucherId), "merchant_id")).get("name") + ".", qrUrl(newQr("voucher", me, uv.id)));
        }
        UserPromotion up = s.userPromotions.get(Json.lng(r.data, -1, "user_voucher_id", "user_promotion_id", "promotion_id"));
        if (up != null && up.userId == me.id) {
            if (up.redeemedAt != 0) throw new Fail("This deal has already been redeemed.");
            if (up.expiryAt < s.now()) throw new Fail("This deal has expired.");
            return ok(r, "Show this code to redeem your deal.", qrUrl(newQr("promotion", me, up.id)));
        }
        throw new Fail("Gift " + id + " was not found.");
    }

    private Object walletQr(Req r) {
        User me = me(r);
        return ok(r, "Show this code to pay from your wallet.", Json.obj("url", qrUrl(newQr("pay", me, 0))));
    }

    /** A merchant account scans a QR payload: redeems voucher balance, a deal, or takes a wallet payment. */
    private Object merchantScan(Req r) {
        User merchantUser = me(r);
        if (merchantUser.merchantId.isEmpty()) throw new Fail("Only merchant accounts can scan payment codes.");
        String qr = require(Json.str(r.data, "qr", "token", "url"), "Missing code.");
        QrToken t = s.qrTokens.get(qr.substring(qr.lastIndexOf('/') + 1));
        if (t == null || t.used || t.expiresAt < s.now()) throw new Fail("This code has expired. Ask for a new one.");
        User payer = s.users.get(t.userId);
        JsonObject merchant = s.merchants.get(merchantUser.merchantId);
        double amount = Json.dbl(r.data, 0, "amount");
        switch (t.kind) {
            case "voucher" -> {
                UserVoucher uv = s.userVouchers.get(t.userVoucherId);
                if (!Json.str(s.vouchers.get(uv.voucherId), "merchant_id").equals(merchantUser.merchantId)) throw new Fail("This voucher is for another merchant.");
                if (amount <= 0) amount = uv.available;
                if (amount > uv.available + 1e-9) throw new Fail("The voucher balance is only " + Json.moneyText(uv.available) + ".");
                uv.available -= amount;
                uv.redemptions.add(Json.obj("amount", amount, "at", s.local(s.now()), "merchant_id", merchantUser.merchantId));
                t.used = true;
                Notification n = s.notify(payer.id, merchantUser.id, 8, "redeemed " + Json.moneyText(amount) + " from your voucher.");
                if (n != null) n.userVoucherId = uv.id;
                return ok(r, "Redeemed " + Json.moneyText(amount) + ".", v.userVoucher(uv, merchantUser));
            }
            case "promotion" -> {
                UserPromotion up = s.userPromotions.get(t.userVoucherId);
                if (!Json.str(s.promotions.get(up.promotionId), "merchant_id").equals(merchantUser.merchantId)) throw new Fail("This deal is for another merchant.");
                if (up.redeemedAt != 0 || up.expiryAt < s.now()) throw new Fail("This deal is no longer valid.");
                up.redeemedAt = s.now();
                t.used = true;
                s.notify(payer.id, merchantUser.id, 41, "redeemed your deal.");
                return ok(r, "Deal redeemed.", v.userPromotion(up));
            }
            default -> {
                if (amount <= 0) throw new Fail("Please enter the amount to charge.");
                if (payer.wallet + 1e-9 < amount) throw new Fail("The customer's wallet balance is too low.");
                payer.wallet -= amount;
                merchantUser.wallet += amount;
                t.used = true;
                s.txn(payer, -amount, "wallet_payment", merchantUser.merchantId, Json.str(merchant, "company_name"));
                Txn in = s.txn(merchantUser, amount, "payment_received", "", "Payment from " + payer.username);
                in.username = payer.username;
                in.image = v.userImage(payer);
                s.notify(payer.id, merchantUser.id, 37, "received your payment of " + Json.moneyText(amount) + ".");
                s.notify(merchantUser.id, payer.id, 27, "paid you " + Json.moneyText(amount) + ".");
                return ok(r, "Payment received.", Json.obj("amount", Json.money(amount), "payer", payer.username));
            }
        }
    }

    // ---- cash drops and promotions ----

    private Object checkGift(Req r) {
        User me = meOrNull(r);
        if (me == null) me = s.userById(Json.str(r.data, "user_id"));
        if (me == null || me.deactivated) throw new Fail("Please sign in to collect this gift.");
        String id = Json.str(r.data, "gift_id");
        JsonObject g = s.gifts.get(id);
        if (g == null) throw new Fail("This gift is not available.");
        Long by = s.giftClaims.get(id);
        if (by != null) throw new Fail(by == me.id ? "You have already collected this gift." : "Someone got here first. This gift has been claimed.");
        double value = Json.dbl(g, 0, "value");
        String sym = s.currencySymbol(me);
        s.giftClaims.put(id, me.id);
        me.wallet += value;
        s.txn(me, value, "gift_claim", Json.str(g, "merchant_id"), Json.str(g, "name"));
        s.notify(me.id, 0, 21, "You collected " + sym + Json.moneyText(value) + ".");
        return ok(r, "You collected " + sym + Json.moneyText(value) + "! It is in your wallet.", null);
    }

    JsonObject activePromotion(String id) {
        JsonObject p = s.promotions.get(id);
        if (p == null) throw new Fail("This deal is not available.");
        long starts = s.parseLocal(Json.str(p, "starts"));
        if (starts > s.now() || v.promotionEnds(p) < s.now()) throw new Fail("This deal has ended.");
        return p;
    }

    UserPromotion heldPromotion(User u, String promotionId) {
        for (UserPromotion up : s.userPromotions.values()) {
            if (up.userId == u.id && up.promotionId.equals(promotionId) && up.redeemedAt == 0 && up.expiryAt >= s.now()) return up;
        }
        return null;
    }

    UserPromotion grant(User u, JsonObject p) {
        UserPromotion up = new UserPromotion();
        up.id = s.nextId();
        up.userId = u.id;
        up.promotionId = Json.str(p, "promotion_id");
        up.createdAt = s.now();
        up.expiryAt = up.createdAt + Json.lng(p, 86400, "validity_period") * 1000;
        s.userPromotions.put(up.id, up);
        return up;
    }

    private Object checkPromotion(Req r) {
        User me = me(r);
        JsonObject p = activePromotion(Json.str(r.data, "promotion_id"));
        if (heldPromotion(me, Json.str(p, "promotion_id")) != null) throw new Fail("You already have this deal. Find it in your gifts.");
        return ok(r, "Deal available.", v.promotion(p));
    }

    /** {status: success|wrong|expired|fail, message}; a valid code puts the deal in the user's gifts. */
    private Object checkPromotionCode(Req r) {
        User me = me(r);
        String code = Json.str(r.data, "promotion_code", "promo_code").trim();
        JsonObject p = null;
        for (JsonObject x : s.promotions.values()) if (!code.isEmpty() && Json.str(x, "promo_code").equalsIgnoreCase(code)) p = x;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("api", r.api);
        if (p == null) {
            reply.put("status", "wrong");
            reply.put("message", "That promo code is not valid.");
        } else if (v.promotionEnds(p) < s.now()) {
            reply.put("status", "expired");
            reply.put("message", "That promo code has expired.");
        } else if (alreadyUsed(me, p)) {
            reply.put("status", "fail");
            reply.put("message", "You have already used this promo code.");
        } else {
            UserPromotion up = grant(me, p);
            reply.put("status", "success");
            reply.put("message", Json.str(p, "name") + " has been added to your gifts.");
            reply.put("data", v.userPromotion(up));
        }
        return reply;
    }

    boolean alreadyUsed(User u, JsonObject p) {
        for (UserPromotion up : s.userPromotions.values()) if (up.userId == u.id && up.promotionId.equals(Json.str(p, "promotion_id"))) return true;
        return false;
    }

    private Object createUserPromotion(Req r) {
        User u = meOrNull(r);
        if (u == null) u = s.userById(Json.str(r.data, "user_id", "redeemBy", "redeem_by"));
        if (u == null || u.deactivated) throw new Fail("Please sign in to keep this deal.");
        JsonObject p = activePromotion(Json.str(r.data, "promotion_id", "promotionId"));
        if (heldPromotion(u, Json.str(p, "promotion_id")) != null) throw new Fail("You already have this deal. Find it in your gifts.");
        UserPromotion up = grant(u, p);
        return ok(r, Json.str(p, "name") + " has been added to your gifts.", v.userPromotion(up));
    }

    private Object promotionDetails(Req r) {
        JsonObject p = s.promotions.get(Json.str(r.data, "promotion_id", "promotionId"));
        if (p == null) throw new Fail("This deal is not available.");
        JsonObject m = s.merchants.get(Json.str(p, "merchant_id"));
        List<String> images = Json.strings(p, "image_url");
        return ok(r, "Deal.", Json.obj("promotion_id", Json.str(p, "promotion_id"), "name", Json.str(p, "name"),
                "description", Json.str(p, "description"), "merchant_name", Json.str(m, "company_name"),
                "image", images.isEmpty() ? "" : images.get(0), "address_1", Json.str(m, "billing_address1"),
                "address_2", Json.str(m, "billing_address2"), "full_address", v.fullAddress(m), "postcode", Json.str(m, "billing_postcode"),
                "city", Json.str(m, "city_name"), "validity_period", Json.dbl(p, 86400, "validity_period")));
    }

    private Object redeemPromotion(Req r) {
        User me = me(r);
        UserPromotion up = s.userPromotions.get(Json.lng(r.data, -1, "user_promotion_id", "id"));
        if (up == null || up.userId != me.id) throw new Fail("This deal was not found.");
        if (up.redeemedAt != 0) throw new Fail("This deal has already been redeemed.");
        if (up.expiryAt < s.now()) throw new Fail("This deal has expired.");
        up.redeemedAt = s.now();
        Long merchantUser = s.merchantUsers.get(Json.str(s.promotions.get(up.promotionId), "merchant_id"));
        if (merchantUser != null) s.notify(merchantUser, me.id, 41, "redeemed a deal.");
        return ok(r, "Deal redeemed. Enjoy!", v.userPromotion(up));
    }

    private Object merchantList(Req r) {
        String country = Json.str(r.data, "country_id").trim();
        Double lat = Json.str(r.data, "lat", "latitude").isBlank() ? null : Json.dbl(r.data, 0, "lat", "latitude");
        Double lng = Json.str(r.data, "lng", "longitude").isBlank() ? null : Json.dbl(r.data, 0, "lng", "longitude");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : s.merchants.values()) if (country.isEmpty() || Json.str(m, "country_id").equals(country)) list.add(m);
        list.sort(Comparator.comparing(m -> Json.str(m, "company_name")));
        List<Object> out = new ArrayList<>();
        TreeSet<String> cats = new TreeSet<>();
        for (JsonObject m : list) {
            out.add(v.merchant(m, lat, lng));
            cats.add(Json.str(m, "category_name"));
        }
        List<String> categories = new ArrayList<>(List.of("All"));
        categories.addAll(cats);
        return ok(r, "Merchants.", Json.obj("merchants", out, "categories", categories));
    }

    // ---- wallet and reward points ----

    private Object balance(Req r) {
        User me = me(r);
        List<Object> options = new ArrayList<>();
        for (JsonElement e : Json.array(s.economy(), "reward_point_conversion_options")) {
            JsonObject o = e.getAsJsonObject();
            options.add(Json.obj("points", String.valueOf(Json.lng(o, 0, "points")), "amount", Json.dbl(o, 0, "amount")));
        }
        String sym = s.currencySymbol(me);
        return ok(r, "Wallet.", Json.obj("wallet_balance", Json.moneyText(me.wallet), "currecy_symbol", sym,
                "reward_point_balance", Math.floor(me.rewardPoints), "reward_point_conversion_options", options));
    }

    private Object redeemPoints(Req r) {
        User me = me(r);
        double points = Json.dbl(r.data, 0, "points");
        JsonObject option = null;
        for (JsonElement e : Json.array(s.economy(), "reward_point_conversion_options")) {
            if (Math.abs(Json.dbl(e.getAsJsonObject(), -1, "points") - points) < 1e-9) option = e.getAsJsonObject();
        }
        if (option == null) throw new Fail("Please choose one of the conversion options.");
        if (me.rewardPoints + 1e-9 < points) throw new Fail("You don't have enough points yet.");
        double amount = Json.dbl(option, 0, "amount");
        me.rewardPoints -= points;
        me.wallet += amount;
        s.txn(me, amount, "points_conversion", "", "Reward points");
        String sym = s.currencySymbol(me);
        return ok(r, sym + Json.moneyText(amount) + " has been added to your wallet.", null);
    }

    private Object history(Req r) {
        User me = me(r);
        String name = Json.str(r.data, "username");
        if (!name.isEmpty() && !name.equalsIgnoreCase(me.username)) throw new Fail("You can only see your own transactions.");
        List<Txn> list = new ArrayList<>();
        for (Txn t : s.txns) if (t.userId == me.id) list.add(t);
        list.sort((a, b) -> Long.compare(b.at, a.at) != 0 ? Long.compare(b.at, a.at) : Long.compare(b.id, a.id));
        List<Object> out = new ArrayList<>();
        for (Txn t : Posts.page(list, Json.num(r.data, 1, "page"), 10)) out.add(v.txn(t));
        return ok(r, "Transactions.", out);
    }

    // ---- cards (tokenised by the Stripe stand-in) ----

    private Object cards(Req r) {
        User me = me(r);
        List<Object> out = new ArrayList<>();
        for (Card c : s.cards.values()) if (c.userId == me.id) out.add(v.card(c));
        return ok(r, "Cards.", out);
    }

    private Object addCard(Req r) {
        User me = me(r);
        String token = require(Json.str(r.data, "stripe_token"), "Invalid Card credentials");
        JsonObject t = s.stripeTokens.get(token);
        if (t == null) throw new Fail("Invalid Card credentials");
        if (Json.flag(t, "used")) throw new Fail("This card token has already been used.");
        t.addProperty("used", true);
        for (Card c : s.cards.values()) {
            if (c.userId == me.id && c.fingerprint.equals(Json.str(t, "fingerprint"))) throw new Fail("This card is already saved.");
        }
        Card c = new Card();
        c.id = s.nextId();
        c.userId = me.id;
        c.token = token;
        c.last4 = Json.str(t, "last4");
        c.brand = Json.str(t, "brand");
        c.fingerprint = Json.str(t, "fingerprint");
        c.expMonth = Json.num(t, 0, "exp_month");
        c.expYear = Json.num(t, 0, "exp_year");
        c.holder = Json.str(r.data, "holder_name").isBlank() ? Json.str(t, "name") : Json.str(r.data, "holder_name");
        c.createdAt = s.now();
        s.cards.put(c.id, c);
        return ok(r, "Your card has been saved.", v.card(c));
    }

    private Object removeCard(Req r) {
        User me = me(r);
        Card c = s.cards.get(Json.lng(r.data, -1, "credit_card_id", "id"));
        if (c == null || c.userId != me.id) throw new Fail("This card was not found.");
        s.cards.remove(c.id);
        return ok(r, "Your card has been removed.", String.valueOf(c.id));
    }

    private Object braintreeToken(Req r) {
        User me = me(r);
        String fp = Store.hash(String.valueOf(me.id), "braintree");
        // Unlike a client token issued by the Braintree gateway, this one is built locally, and
        // its fingerprint is a hash of the user id, so Braintree's servers would not accept it.
        String json = Json.write(Json.obj("version", 2, "authorizationFingerprint", fp, "environment", "sandbox", "merchantId", "stub"));
        Map<String, Object> reply = ok(r, "Client token.", Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
        reply.remove("api"); // BraintreeTokenResult types "api" as Boolean
        return reply;
    }
}
