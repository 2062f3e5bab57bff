// Stand-in for the app's backend API servers: in-memory state, the seed file, and shared rules.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Model.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** All state lives here; handlers run one at a time under this object's lock. */
final class Store {
    final JsonObject seed;
    long lastId;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();          // api_token -> user id
    final Map<Long, SmsCode> smsCodes = new HashMap<>();          // user id -> last code issued
    final List<Follow> follows = new ArrayList<>();
    final Set<String> blocks = new HashSet<>();                  // "blocker:blocked"
    final Map<String, Long> unfollowedAt = new HashMap<>();       // "follower:followee" -> when
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<Long, Brag> brags = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final Map<Long, UserVoucher> userVouchers = new LinkedHashMap<>();
    final Map<Long, UserPromotion> userPromotions = new LinkedHashMap<>();
    final Map<Long, Card> cards = new LinkedHashMap<>();
    final List<Txn> txns = new ArrayList<>();
    final Map<String, QrToken> qrTokens = new HashMap<>();
    final Map<Long, Install> installs = new LinkedHashMap<>();
    final List<Map<String, Object>> installErrors = new ArrayList<>();
    final Map<String, Long> giftClaims = new HashMap<>();         // gift id -> user id
    final Map<String, JsonObject> stripeTokens = new HashMap<>(); // tok_... -> card details (+ "used")
    final List<Map<String, Object>> smsOutbox = new ArrayList<>();
    final List<Map<String, Object>> mailOutbox = new ArrayList<>();
    final Map<String, S3Object> s3 = new LinkedHashMap<>();        // object key -> object
    boolean billingPaid;

    static final class S3Object {
        byte[] bytes;
        String contentType, etag;
        long modified;
    }

    final Map<String, JsonObject> merchants = new LinkedHashMap<>();
    final Map<String, JsonObject> vouchers = new LinkedHashMap<>();
    final Map<String, JsonObject> promotions = new LinkedHashMap<>();
    final Map<String, JsonObject> gifts = new LinkedHashMap<>();
    final Map<Long, JsonObject> fences = new LinkedHashMap<>();
    final Map<String, Long> merchantUsers = new HashMap<>();     // merchant id -> user id
    final TimeZone localZone;

    private final SecureRandom random = new SecureRandom();

    /** Loads the seed: merchants (with their accounts), vouchers, promotions, cash drops, fences and ads. */
    Store(Path seedFile) throws Exception {
        seed = Json.parse(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        String tz = Json.str(Json.child(seed, "settings"), "local_timezone");
        localZone = tz.isEmpty() ? TimeZone.getDefault() : TimeZone.getTimeZone(tz);

        for (JsonElement e : Json.array(seed, "merchants")) {
            JsonObject m = e.getAsJsonObject();
            merchants.put(Json.str(m, "id"), m);
            User u = new User();
            u.id = nextId();
            u.username = Json.str(m, "username");
            u.name = Json.str(m, "company_name");
            u.email = Json.str(m, "email");
            u.salt = newToken(8);
            u.passwordHash = hash(Json.str(m, "password"), u.salt);
            u.mobileNumber = Json.str(m, "phone");
            u.mobileCountryCode = "61";
            u.countryId = Json.str(m, "country_id");
            u.photoUrl = Json.str(m, "user_image");
            u.merchantId = Json.str(m, "id");
            u.phoneVerified = true;
            u.qrcode = "MERCHANT-" + u.merchantId;
            users.put(u.id, u);
            merchantUsers.put(u.merchantId, u.id);
        }
        for (JsonElement e : Json.array(seed, "vouchers")) vouchers.put(Json.str(e.getAsJsonObject(), "voucher_id"), e.getAsJsonObject());
        for (JsonElement e : Json.array(seed, "promotions")) promotions.put(Json.str(e.getAsJsonObject(), "promotion_id"), e.getAsJsonObject());
        for (JsonElement e : Json.array(seed, "gifts")) gifts.put(Json.str(e.getAsJsonObject(), "gift_id"), e.getAsJsonObject());
        for (JsonElement e : Json.array(seed, "fences")) fences.put(Json.lng(e.getAsJsonObject(), 0, "id"), e.getAsJsonObject());
        for (JsonElement e : Json.array(seed, "ads")) {
            JsonObject a = e.getAsJsonObject();
            Brag b = new Brag();
            b.id = nextId();
            Ad ad = new Ad();
            ad.seed = a;
            ad.merchantId = Json.str(a, "merchant_id");
            ad.reward = Json.dbl(a, 0, "reward");
            ad.budget = ad.budgetLeft = Json.dbl(a, 0, "budget");
            b.ad = ad;
            Long owner = merchantUsers.get(ad.merchantId);
            b.userId = owner == null ? 0 : owner;
            b.caption = Json.str(a, "caption");
            b.location = Json.str(a, "v_location");
            b.url = Json.str(a, "image_url");
            b.width = Json.str(a, "width");
            b.height = Json.str(a, "height");
            b.video = Json.flag(a, "is_video");
            b.createdAt = now();
            brags.put(b.id, b);
        }
        // Placeholder images for the seed's media (media/<key>, e.g. media/seed/ads/harbourcafe.jpg).
        Path media = seedFile.resolveSibling("media");
        try (java.util.stream.Stream<Path> files = Files.walk(media)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                S3Object o = new S3Object();
                String key = media.relativize(f).toString().replace('\\', '/');
                o.bytes = Files.readAllBytes(f);
                o.contentType = S3.guessType(key);
                o.etag = S3.md5(o.bytes);
                o.modified = now();
                s3.put(key, o);
            }
        }
    }

    long nextId() {
        return ++lastId;
    }

    long now() {
        return System.currentTimeMillis();
    }

    String newToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static String hash(String password, String salt) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- dates: posts, comments and notifications in UTC; gift dates in the local zone ----

    static String utc(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    String local(long ms) {
        if (ms <= 0) return "";
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(localZone);
        return f.format(new Date(ms));
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" in the local zone; -1 when unreadable. */
    long parseLocal(String s) {
        if (s == null || s.isBlank()) return -1;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(localZone);
        f.setLenient(false);
        try {
            return f.parse(s.trim()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    // ---- users and sessions ----

    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Long id = sessions.get(token);
        User u = id == null ? null : users.get(id);
        return u == null || u.deactivated ? null : u;
    }

    User userByName(String username) {
        if (username == null) return null;
        String n = username.trim().replaceFirst("^@", "");
        for (User u : users.values()) if (u.username.equalsIgnoreCase(n)) return u;
        return null;
    }

    User userByEmail(String email) {
        if (email == null || email.isBlank()) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    User userById(String id) {
        try {
            return users.get(Long.parseLong(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Looks a user up by id, then by username. */
    User findUser(String idOrName) {
        if (idOrName == null || idOrName.isBlank()) return null;
        User u = userById(idOrName);
        return u != null ? u : userByName(idOrName);
    }

    String openSession(User u) {
        String token = newToken(24);
        sessions.put(token, u.id);
        return token;
    }

    void closeSessions(User u) {
        sessions.values().removeIf(id -> id == u.id);
    }

    /** The wallet currency of a user's country. */
    JsonObject currency(String countryId) {
        for (JsonElement e : Json.array(seed, "countries")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.str(c, "id").equals(countryId)) return Json.child(c, "currency");
        }
        return Json.child(Json.array(seed, "countries").get(0).getAsJsonObject(), "currency");
    }

    String currencySymbol(User u) {
        return Json.str(currency(u.countryId), "code_symbol");
    }

    // ---- the social graph ----

    Follow follow(long follower, long followee) {
        for (Follow f : follows) if (f.follower == follower && f.followee == followee) return f;
        return null;
    }

    boolean follows(long follower, long followee) {
        Follow f = follow(follower, followee);
        return f != null && f.accepted;
    }

    boolean blocked(long a, long b) {
        return blocks.contains(a + ":" + b) || blocks.contains(b + ":" + a);
    }

    int followerCount(long id) {
        int n = 0;
        for (Follow f : follows) if (f.followee == id && f.accepted) n++;
        return n;
    }

    int followingCount(long id) {
        int n = 0;
        for (Follow f : follows) if (f.follower == id && f.accepted) n++;
        return n;
    }

    /** A viewer may see a user's posts: self, public account, or accepted follower; never across a block. */
    boolean canSeePosts(User viewer, User owner) {
        if (owner == null) return false;
        if (viewer == null) return "public".equals(owner.privacy) && !owner.deactivated;
        if (viewer.id == owner.id) return true;
        if (owner.deactivated || blocked(viewer.id, owner.id)) return false;
        return "public".equals(owner.privacy) || follows(viewer.id, owner.id);
    }

    // ---- posts ----

    static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");
    static final Pattern MENTION = Pattern.compile("@([A-Za-z0-9._]+)");

    static List<String> hashtags(String text) {
        LinkedHashSet<String> out = new LinkedHashSet<>();
        Matcher m = HASHTAG.matcher(text == null ? "" : text);
        while (m.find()) out.add(m.group(1).toLowerCase(Locale.ROOT));
        return new ArrayList<>(out);
    }

    /** Mentioned usernames that exist, as typed in the text (without "@"). */
    List<String> mentions(String text) {
        LinkedHashSet<String> out = new LinkedHashSet<>();
        Matcher m = MENTION.matcher(text == null ? "" : text);
        while (m.find()) {
            String n = m.group(1).replaceAll("\\.+$", "");
            User u = userByName(n);
            if (u != null) out.add(u.username);
        }
        return new ArrayList<>(out);
    }

    /** Flame tier 1..10 from the number of jellies. */
    int tier(int count) {
        int[] steps = {1, 5, 10, 25, 50, 100, 250, 500, 1000, 2500};
        int t = 0;
        for (int s : steps) if (count >= s) t++;
        // The app indexes its flame images by tier - 1 (a post's first like is drawn before the
        // server answers), so an unliked post is tier 1 too.
        return Math.max(1, t);
    }

    long storyWindowMs() {
        return Json.lng(Json.child(seed, "settings"), 24, "story_hours") * 3600_000L;
    }

    boolean storyActive(Brag b) {
        return b.story && now() - b.createdAt < storyWindowMs();
    }

    int commentCount(long bragId) {
        int n = 0;
        for (Comment c : comments.values()) if (c.bragId == bragId) n++;
        return n;
    }

    // ---- media: S3 keys and URLs ----

    String mediaBase() {
        return Json.str(Json.child(seed, "media"), "base_url").replaceAll("/+$", "");
    }

    /** The URL of an uploaded object, from its S3 result fields ({public_id, format} or a full url). */
    String mediaUrl(String url, String publicId, String format) {
        if (url != null && url.startsWith("http")) return url;
        if (publicId == null || publicId.isBlank() || publicId.equals("holder")) return "";
        if (publicId.startsWith("http")) return publicId;
        String key = publicId.replaceFirst("^/+", "");
        if (!s3.containsKey(key) && format != null && !format.isBlank() && !key.matches(".*\\.[A-Za-z0-9]{2,4}$")) {
            key = key + "." + format.replaceFirst("^\\.", "");
        }
        return mediaBase() + "/" + key;
    }

    // ---- notifications ----

    Notification notify(long recipient, long actor, int pushType, String message) {
        if (recipient == actor || recipient == 0) return null;
        User r = users.get(recipient);
        if (r == null || r.deactivated || blocked(recipient, actor)) return null;
        Notification n = new Notification();
        n.id = nextId();
        n.recipient = recipient;
        n.actor = actor;
        n.pushType = pushType;
        n.message = message;
        n.createdAt = now();
        notifications.add(n);
        return n;
    }

    // ---- wallet ----

    Txn txn(User u, double amount, String kind, String merchantId, String label) {
        Txn t = new Txn();
        t.id = nextId();
        t.userId = u.id;
        t.amount = amount;
        t.kind = kind;
        t.merchantId = merchantId == null ? "" : merchantId;
        JsonObject m = merchants.get(t.merchantId);
        t.name = m != null ? Json.str(m, "company_name") : label;
        t.username = m != null ? Json.str(m, "username") : u.username;
        t.image = m != null ? Json.str(m, "user_image") : "";
        t.at = now();
        txns.add(t);
        return t;
    }

    JsonObject settings() {
        JsonObject s = Json.child(seed, "settings");
        return s == null ? new JsonObject() : s;
    }

    JsonObject economy() {
        JsonObject s = Json.child(seed, "economy");
        return s == null ? new JsonObject() : s;
    }
}
