// Stand-in for the app's backend API servers: the in-memory records the server keeps.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Model {
    private Model() {}

    static final class User {
        long id;
        String username = "", name = "", email = "", passwordHash = "", salt = "";
        String dob = "", gender = "", mobileCountryCode = "", mobileNumber = "", countryId = "14";
        int age;
        String privacy = "public";
        String loginType = "local";
        String photoId = "", photoVersion = "", photoFormat = "", photoUrl = "";
        String backgroundImageId = "", bio = "", voiceBio = "";
        int autoplay = 1, showAds = 1, isVip = 0, pendingVip = 0;
        Map<String, String> vipRequest;
        String merchantId = "";          // merchant account this user manages ("" for none)
        boolean phoneVerified, deactivated;
        double wallet, rewardPoints;
        String qrcode = "", referralId = "";
        final Set<String> deviceTokens = new LinkedHashSet<>();
    }

    static final class Follow {
        long id, follower, followee, createdAt;
        boolean accepted;
    }

    /** A post; stories are posts with story=true and a 24-hour window. Ads are posts with ad != null. */
    static final class Brag {
        long id, userId, createdAt;
        String caption = "", location = "", voice = "";
        String publicId = "", version = "", format = "", url = "", width = "0", height = "0";
        boolean video;
        List<String> mentions = new ArrayList<>();
        List<String> hashtags = new ArrayList<>();
        final Set<Long> views = new LinkedHashSet<>();
        final LinkedHashMap<Long, Long> jellies = new LinkedHashMap<>();
        int shares;
        boolean story, shareFollowers;
        Double lat, lng;
        Ad ad;
    }

    static final class Ad {
        JsonObject seed;
        String merchantId;
        double reward, budgetLeft, budget;
        final Set<Long> watchedBy = new LinkedHashSet<>();
    }

    static final class Comment {
        long id, bragId, parentId, userId, createdAt;
        String text = "", type = "text";
        List<String> mentions = new ArrayList<>();
        final LinkedHashMap<Long, Long> jellies = new LinkedHashMap<>();
    }

    static final class Notification {
        long id, recipient, actor, createdAt;
        int pushType;
        String message = "";
        long bragId, commentId, followRequestId, userVoucherId;
        boolean read;
    }

    static final class UserVoucher {
        long id, buyerId, receiverId, purchaseAt, deliveryAt, expiryAt;
        String voucherId = "", paymentType = "", message = "";
        double original, available;
        boolean deliveredNotice;
        final List<Map<String, Object>> redemptions = new ArrayList<>();
    }

    static final class UserPromotion {
        long id, userId, createdAt, expiryAt, redeemedAt;
        String promotionId = "";
    }

    static final class Card {
        long id, userId, createdAt;
        String token = "", last4 = "", brand = "", holder = "", fingerprint = "";
        int expMonth, expYear;
    }

    static final class Txn {
        long id, userId, at;
        String merchantId = "", name = "", username = "", image = "", kind = "";
        double amount;
    }

    /** A one-time QR payload: voucher or deal redemption, or wallet payment at a merchant. */
    static final class QrToken {
        String token = "", kind = "";
        long userId, userVoucherId, expiresAt;
        boolean used;
    }

    static final class SmsCode {
        long userId, expiresAt;
        String phone = "", countryCode = "", code = "";
        int attempts;
    }

    static final class Install {
        long id;
        String appKey = "", instanceId = "";
        JsonObject device = new JsonObject();
        Double lastLat, lastLng;
        final Map<Long, FenceState> fences = new HashMap<>();
        final Map<Long, Long> cooldownUntil = new HashMap<>(); // event id -> epoch ms
    }

    static final class FenceState {
        boolean inside;
        long enteredAt;
        boolean dwellFired;
    }
}
