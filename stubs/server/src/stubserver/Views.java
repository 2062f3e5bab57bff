// Stand-in for the app's backend API servers: the JSON shapes the app's entity classes read.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Model.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field a non-null Kotlin property needs is always present; numbers and strings typed as the app's classes type them.
 * A user's unset background and voice bio are left out: the app reads their absence (null) as unset.
 */
final class Views {
    private final Store s;

    Views(Store s) {
        this.s = s;
    }

    String userImage(User u) {
        if (u == null) return "";
        if (!u.photoUrl.isEmpty()) return u.photoUrl;
        return s.mediaUrl(null, u.photoId, u.photoFormat);
    }

    /** The 43 columns of the app's User entity, seen by viewer (null = anonymous). */
    Map<String, Object> user(User u, User viewer) {
        boolean self = viewer != null && viewer.id == u.id;
        Follow f = viewer == null ? null : s.follow(viewer.id, u.id);
        int bragCount = 0, likes = 0;
        boolean activeStory = false;
        for (Brag b : s.brags.values()) {
            if (b.userId != u.id || b.ad != null) continue;
            if (b.story) {
                activeStory |= s.storyActive(b);
            } else {
                bragCount++;
                likes += b.jellies.size();
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("user_id", String.valueOf(u.id));
        m.put("name", u.name);
        m.put("username", u.username);
        m.put("email", self ? u.email : "");
        m.put("type", u.merchantId.isEmpty() ? "user" : "merchant");
        m.put("login_type", u.loginType);
        m.put("age", u.age);
        m.put("gender", u.gender);
        m.put("mobile_country_code", u.mobileCountryCode);
        m.put("mobile_number", self ? u.mobileNumber : "");
        m.put("img_id", u.photoId);
        m.put("profile_version", u.photoVersion);
        m.put("profile_image", u.photoId);
        m.put("user_image", userImage(u));
        m.put("bio", u.bio);
        m.put("api_token", "");
        if (!u.voiceBio.isEmpty()) m.put("voice_bio", s.mediaUrl(u.voiceBio, u.voiceBio, "mp3"));
        m.put("dob", self ? u.dob : "");
        m.put("brags", bragCount);
        m.put("followers", s.followerCount(u.id));
        m.put("following", s.followingCount(u.id));
        m.put("likes", likes);
        m.put("youFollowThem", f != null && f.accepted ? 1 : 0);
        m.put("pending", f != null && !f.accepted ? 1 : 0);
        m.put("declined", 0);
        m.put("isOwner", self);
        m.put("user_qrcode", u.qrcode);
        m.put("is_show_advt", u.showAds);
        m.put("country_selected", u.countryId);
        m.put("image_url", userImage(u));
        m.put("autoplay", u.autoplay);
        m.put("is_vip", u.isVip);
        m.put("pending_vip", u.pendingVip);
        m.put("privacy", u.privacy);
        m.put("blocked", viewer != null && !self && s.blocked(viewer.id, u.id) ? 1 : 0);
        m.put("isFollowingYou", viewer != null && s.follows(u.id, viewer.id) ? 1 : 0);
        m.put("can_unblock", viewer != null && s.blocks.contains(viewer.id + ":" + u.id) ? 1 : 0);
        m.put("is_mobile_number_verified", u.phoneVerified ? 1 : 0);
        m.put("merchant", u.merchantId);
        m.put("isFollowed", f != null && f.accepted ? 1 : 0);
        m.put("activeStory", activeStory ? 1 : 0);
        if (!u.backgroundImageId.isEmpty()) m.put("background_image_id", u.backgroundImageId);
        return m;
    }

    List<Object> users(Iterable<User> list, User viewer) {
        List<Object> out = new ArrayList<>();
        for (User u : list) out.add(user(u, viewer));
        return out;
    }

    /** Jelly{users (latest three), others, tier}. */
    Map<String, Object> jelly(Map<Long, Long> jellies, User viewer) {
        List<Long> ids = new ArrayList<>(jellies.keySet());
        List<Object> shown = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0 && shown.size() < 3; i--) {
            User u = s.users.get(ids.get(i));
            if (u != null) shown.add(user(u, viewer));
        }
        return Json.obj("users", shown, "others", Math.max(0, ids.size() - shown.size()), "tier", s.tier(ids.size()));
    }

    Map<String, Object> brag(Brag b, User viewer) {
        User owner = s.users.get(b.userId);
        String media = s.mediaUrl(b.url, b.publicId, b.format);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("brag_id", String.valueOf(b.id));
        m.put("voice", s.mediaUrl(b.voice, b.voice, "mp3"));
        m.put("caption", b.caption);
        m.put("location", b.location);
        m.put("created_at", Store.utc(b.createdAt));
        m.put("username", owner == null ? "" : owner.username);
        m.put("is_vip", owner == null ? 0 : owner.isVip);
        m.put("user_id", String.valueOf(b.userId));
        m.put("profile_version", owner == null ? "" : owner.photoVersion);
        m.put("profile_image", owner == null ? "" : owner.photoId);
        m.put("user_image", userImage(owner));
        m.put("brag_image_url", media);
        m.put("brag_version", b.version);
        m.put("brag_is_video", b.video ? "yes" : "no");
        m.put("brag_image", b.publicId.isEmpty() ? media : b.publicId);
        m.put("brag_width", b.width);
        m.put("brag_height", b.height);
        m.put("jelly", jelly(b.jellies, viewer));
        m.put("isView", viewer != null && b.views.contains(viewer.id) ? 1 : 0);
        m.put("isJelly", viewer != null && b.jellies.containsKey(viewer.id) ? 1 : 0);
        m.put("isNotPlayable", 0);
        m.put("total_comments", s.commentCount(b.id));
        m.put("feed_type", b.ad != null ? "Advertise" : b.story ? "Story" : "Brag");
        m.put("advertise", b.ad == null ? List.of() : List.of(advertise(b.ad)));
        m.put("mentions", b.mentions);
        m.put("isFollowed", viewer != null && owner != null && s.follows(viewer.id, owner.id) ? 1 : 0);
        m.put("thumbnail", b.video ? media.replaceFirst("\\.[A-Za-z0-9]{2,4}$", ".jpg") : media);
        m.put("privacy", owner == null ? "public" : owner.privacy);
        m.put("views", b.views.size());
        m.put("shares", b.shares);
        m.put("hashtags", b.hashtags);
        return m;
    }

    Map<String, Object> advertise(Ad ad) {
        JsonObject a = ad.seed;
        JsonObject v = s.vouchers.get(Json.str(a, "voucher_id"));
        double spent = ad.budget - ad.budgetLeft;
        return Json.obj(
                "v_location", Json.str(a, "v_location"),
                "i_total_spend", Json.moneyText(spent),
                "advt_remain_budget_perc", ad.budget <= 0 ? "0" : String.valueOf(Math.round(100 * ad.budgetLeft / ad.budget)),
                "i_min_img_adv_view_sec", Json.num(a, 5, "min_view_seconds"),
                "spending_options", Json.moneyText(ad.reward),
                "voucher_id", Json.str(a, "voucher_id"),
                "voucher_name", v == null ? "" : Json.str(v, "name"),
                "link", Json.str(a, "link"),
                "advert_type", Json.str(a, "advert_type"));
    }

    /** A story in the all-strings shape of the app's Stories class. */
    Map<String, Object> story(Brag b, User viewer) {
        Map<String, Object> br = brag(b, viewer);
        User owner = s.users.get(b.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : List.of("brag_id", "brag_image_url", "brag_is_video", "brag_width", "brag_height", "caption", "location", "created_at", "mentions", "jelly")) {
            m.put(k, br.get(k));
        }
        m.put("total_comments", String.valueOf(br.get("total_comments")));
        m.put("isView", String.valueOf(br.get("isView")));
        m.put("isJelly", String.valueOf(br.get("isJelly")));
        m.put("tier", String.valueOf(s.tier(b.jellies.size())));
        m.put("feed_type", "Story");
        // absent (null) when the story has none: the app tests these for null
        m.put("lat", b.lat == null ? null : String.valueOf(b.lat));
        m.put("lng", b.lng == null ? null : String.valueOf(b.lng));
        m.put("voucher_id", null);
        m.put("created_by", String.valueOf(b.userId));
        m.put("created_username", owner == null ? "" : owner.username);
        m.put("expires_at", Store.utc(b.createdAt + s.storyWindowMs()));
        return m;
    }

    Map<String, Object> comment(Comment c, User viewer) {
        User a = s.users.get(c.userId);
        int children = 0;
        for (Comment x : s.comments.values()) if (x.parentId == c.id) children++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("brag_comment_id", String.valueOf(c.id));
        m.put("comment", c.text);
        m.put("username", a == null ? "" : a.username);
        m.put("user_id", String.valueOf(c.userId));
        m.put("profile_version", a == null ? "" : a.photoVersion);
        m.put("profile_image", a == null ? "" : a.photoId);
        m.put("profile_image_url", userImage(a));
        m.put("type", c.type);
        m.put("created_at", Store.utc(c.createdAt));
        m.put("user_image", userImage(a));
        m.put("child_comment_count", children);
        m.put("jelly", jelly(c.jellies, viewer));
        m.put("isJelly", viewer != null && c.jellies.containsKey(viewer.id) ? 1 : 0);
        m.put("is_vip", a == null ? 0 : a.isVip);
        m.put("mentions", c.mentions);
        m.put("brag_id", String.valueOf(c.bragId));
        m.put("more", 0);
        m.put("parent_id", c.parentId == 0 ? "" : String.valueOf(c.parentId));
        return m;
    }

    Map<String, Object> notification(Notification n, User viewer) {
        User a = s.users.get(n.actor);
        Brag b = s.brags.get(n.bragId);
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("user_id", String.valueOf(n.actor));
        value.put("username", a == null ? "" : a.username);
        value.put("message", n.message);
        value.put("profile_image_url", userImage(a));
        value.put("is_vip", a == null ? 0 : a.isVip);
        value.put("push_type", n.pushType);
        value.put("isFollowed", a != null && s.follows(viewer.id, a.id) ? "yes" : "no");
        if (b != null) value.put("brag", brag(b, viewer));
        if (n.commentId != 0 && s.comments.containsKey(n.commentId)) value.put("brag_comment", comment(s.comments.get(n.commentId), viewer));
        if (n.followRequestId != 0) value.put("request_id", String.valueOf(n.followRequestId));
        if (n.userVoucherId != 0) value.put("user_voucher_id", String.valueOf(n.userVoucherId));
        return Json.obj("notification_id", String.valueOf(n.id), "status", n.read ? "read" : "unread",
                "created", Store.utc(n.createdAt), "value", value);
    }

    Map<String, Object> merchantShort(String merchantId) {
        JsonObject m = s.merchants.get(merchantId);
        if (m == null) return Json.obj("name", "", "username", "", "user_image", "", "address1", "", "address2", "", "postcode", "");
        return Json.obj("name", Json.str(m, "company_name"), "username", Json.str(m, "username"), "user_image", Json.str(m, "user_image"),
                "address1", Json.str(m, "billing_address1"), "address2", Json.str(m, "billing_address2"), "postcode", Json.str(m, "billing_postcode"),
                "merchant_id", merchantId);
    }

    String fullAddress(JsonObject m) {
        if (m == null) return "";
        List<String> parts = new ArrayList<>();
        for (String k : List.of("billing_address1", "billing_address2", "city_name", "state_code", "billing_postcode")) {
            String v = Json.str(m, k);
            if (!v.isEmpty()) parts.add(v);
        }
        return String.join(", ", parts);
    }

    Map<String, Object> currency(String countryId) {
        JsonObject c = s.currency(countryId);
        return Json.obj("id", Json.num(c, 1, "id"), "name", Json.str(c, "name"), "code", Json.str(c, "code"),
                "code_symbol", Json.str(c, "code_symbol"), "exchange_rate", Json.dbl(c, 1, "exchange_rate"));
    }

    /** A catalogue voucher (Voucher entity; R1 screens read the same shape with Gson). */
    Map<String, Object> voucher(JsonObject v) {
        String countryId = Json.str(v, "country_id");
        JsonObject cur = s.currency(countryId);
        double rate = Json.dbl(cur, 1, "exchange_rate");
        String sym = Json.str(cur, "code_symbol");
        List<Object> options = new ArrayList<>();
        for (String o : Json.str(v, "balance_options").split(",")) {
            if (o.isBlank()) continue;
            double amount = Double.parseDouble(o.trim());
            options.add(Json.obj("balance", Json.moneyText(amount), "converted_balance", Json.moneyText(amount * rate), "converted_symbol", sym));
        }
        JsonObject merchant = s.merchants.get(Json.str(v, "merchant_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Json.str(v, "voucher_id"));
        m.put("voucher_id", Json.str(v, "voucher_id"));
        m.put("merchant_id", Json.str(v, "merchant_id"));
        m.put("image_id", Json.str(v, "voucher_id"));
        m.put("voucher_category_id", Json.str(v, "category_id"));
        m.put("country_id", Json.num(v, 0, "country_id"));
        m.put("city_id", Json.lng(v, 0, "city_id"));
        m.put("state_id", Json.str(v, "state_id"));
        m.put("name", Json.str(v, "name"));
        m.put("description", Json.str(v, "description"));
        m.put("balance_options", Json.str(v, "balance_options"));
        m.put("status", "active");
        m.put("validity_period", Json.num(v, 365, "validity_period"));
        m.put("url", Json.str(v, "image_url"));
        m.put("category_name", Json.str(v, "category_name"));
        m.put("category_id", Json.str(v, "category_id"));
        m.put("imageURL", Json.str(v, "image_url"));
        m.put("image_url", Json.str(v, "image_url"));
        m.put("country_name", countryName(countryId));
        m.put("city_name", Json.str(v, "city_name"));
        m.put("full_address", fullAddress(merchant));
        m.put("isExpired", false);
        m.put("converted_balance_options", options);
        m.put("merchant", merchantShort(Json.str(v, "merchant_id")));
        m.put("currency", currency(countryId));
        return m;
    }

    /** A bought voucher: the catalogue fields plus the user's copy. */
    Map<String, Object> userVoucher(UserVoucher uv, User viewer) {
        JsonObject v = s.vouchers.get(uv.voucherId);
        Map<String, Object> m = v == null ? new LinkedHashMap<>() : voucher(v);
        double rate = Json.dbl(s.currency(Json.str(v, "country_id")), 1, "exchange_rate");
        m.put("user_voucher_id", String.valueOf(uv.id));
        m.put("original_balance", Json.money(uv.original));
        m.put("available_balance", Json.money(uv.available));
        m.put("converted_original_balance", Json.obj("balance", Json.moneyText(uv.original * rate)));
        m.put("converted_available_balance", Json.obj("balance", Json.moneyText(uv.available * rate)));
        m.put("expiry_date", s.local(uv.expiryAt));
        m.put("delivery_date", s.local(uv.deliveryAt));
        m.put("purchase_date", s.local(uv.purchaseAt));
        m.put("created_at", s.local(uv.purchaseAt));
        // last change: the latest redemption (the redeemed-gift dialog shows it as the redeem date)
        m.put("updated_at", uv.redemptions.isEmpty() ? s.local(uv.purchaseAt) : uv.redemptions.get(uv.redemptions.size() - 1).get("at"));
        m.put("payment_type", uv.paymentType);
        m.put("isExpired", s.now() > uv.expiryAt);
        m.put("message", uv.message);
        User r = s.users.get(uv.receiverId), b = s.users.get(uv.buyerId);
        if (r != null) m.put("user_receiver", user(r, viewer));
        if (b != null) m.put("user_buyer", user(b, viewer));
        return m;
    }

    String countryName(String id) {
        for (JsonElement e : Json.array(s.seed, "countries")) {
            if (Json.str(e.getAsJsonObject(), "id").equals(id)) return Json.str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    Map<String, Object> promotion(JsonObject p) {
        JsonObject merchant = s.merchants.get(Json.str(p, "merchant_id"));
        return Json.obj("promotion_id", Json.str(p, "promotion_id"), "name", Json.str(p, "name"), "description", Json.str(p, "description"),
                "status", s.now() <= promotionEnds(p) ? "active" : "expired", "serial_number", Json.str(p, "serial_number"),
                "url", Json.str(p, "url"), "full_address", fullAddress(merchant), "promo_code", Json.str(p, "promo_code"),
                "image_url", Json.strings(p, "image_url"), "merchant", merchantShort(Json.str(p, "merchant_id")),
                "validity_period", Json.num(p, 86400, "validity_period"));
    }

    long promotionEnds(JsonObject p) {
        long t = s.parseLocal(Json.str(p, "ends"));
        return t < 0 ? Long.MAX_VALUE : t;
    }

    Map<String, Object> userPromotion(UserPromotion up) {
        JsonObject p = s.promotions.get(up.promotionId);
        boolean expired = s.now() > up.expiryAt;
        return Json.obj("user_promotion_id", String.valueOf(up.id), "promotion_id", up.promotionId, "user_id", String.valueOf(up.userId),
                "created_at", s.local(up.createdAt), "expiry_date", s.local(up.expiryAt),
                "redeemed_at", up.redeemedAt == 0 ? "" : s.local(up.redeemedAt),
                "expired", expired, "isExpired", expired, "promotion", p == null ? null : promotion(p));
    }

    /** PaymentMerchant (R2) / Merchants (R1): hours as a JSON string. */
    Map<String, Object> merchant(JsonObject m, Double lat, Double lng) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : List.of("username", "company_name", "city_name", "state_name", "state_code", "billing_postcode",
                "billing_address1", "billing_address2", "phone", "category_name", "user_image")) {
            out.put(k, Json.str(m, k));
        }
        out.put("name", Json.str(m, "company_name"));
        out.put("merchant_id", Json.str(m, "id"));
        out.put("latitude", Json.dbl(m, 0, "latitude"));
        out.put("longitude", Json.dbl(m, 0, "longitude"));
        if (lat != null && lng != null) {
            out.put("distance", Math.round(Geo.meters(lat, lng, Json.dbl(m, 0, "latitude"), Json.dbl(m, 0, "longitude"))) / 1.0);
        }
        JsonElement hours = m.get("hours");
        out.put("hours", hours == null ? "{}" : hours.toString());
        return out;
    }

    Map<String, Object> card(Card c) {
        String when = Store.utc(c.createdAt);
        return Json.obj("id", (int) c.id, "credit_card_id", String.valueOf(c.id), "credit_card_token", c.token,
                "last_4_digits", c.last4, "holder_name", c.holder, "label", c.brand + " •••• " + c.last4, "type", c.brand,
                "exp_month", c.expMonth, "exp_year", c.expYear, "created_at", when, "updated_at", when);
    }

    Map<String, Object> txn(Txn t) {
        return Json.obj("merchant_id", t.merchantId, "name", t.name, "username", t.username,
                "amount", (t.amount < 0 ? "-" : "+") + Json.moneyText(Math.abs(t.amount)), "payment_date", s.local(t.at),
                "user_image", t.image, "type", t.kind, "transaction_id", String.valueOf(t.id));
    }
}
