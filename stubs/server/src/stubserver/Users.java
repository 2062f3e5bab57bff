// Stand-in for the app's backend API servers: accounts, sessions, SMS verification, profile settings, follows, blocks, search.
package stubserver;

import com.google.gson.JsonObject;
import stubserver.Model.*;

import java.util.*;
import java.util.function.Function;

final class Users extends Api {
    static final String U = "/api/v2/users";

    Users(Store s) {
        super(s);
    }

    @Override
    void register(Map<String, Function<Req, Object>> r) {
        r.put(U + "/sign-in", this::signIn);
        r.put(U + "/sign-up", this::signUp);
        r.put(U + "/check-username", this::checkUsername);
        r.put(U + "/password-reset/email", this::passwordReset);
        r.put(U + "/sign-out", this::signOut);
        r.put(U + "/request-mobile-number-verification", this::requestSms);
        r.put(U + "/verify-mobile-number", this::verifySms);
        r.put(U + "/deactivate", this::deactivate);
        r.put(U + "/profile", this::profile);
        r.put(U + "/update-profile", this::updateProfile);
        r.put(U + "/update-profile/password", this::updatePassword);
        r.put(U + "/update-profile/privacy", this::updatePrivacy);
        r.put(U + "/update-profile/autoplay", this::updateAutoplay);
        r.put(U + "/update-profile/watchad", this::updateWatchAd);
        r.put(U + "/update-profile/email", this::updateEmail);
        r.put(U + "/profile-photo/new", this::profilePhoto);
        r.put(U + "/change-background-image", this::backgroundImage);
        r.put(U + "/request-vip", this::requestVip);
        r.put(U + "/link-token", this::linkToken);
        r.put(U + "/follow/username", this::followUsername);
        r.put(U + "/followers", req -> followList(req, true));
        r.put(U + "/following", req -> followList(req, false));
        r.put(U + "/request-follow", this::requestFollow);
        r.put(U + "/request-follow-approval-process", this::approveFollow);
        r.put(U + "/block-user", this::blockUser);
        r.put(U + "/report-user", this::reportUser);
        r.put(U + "/mention/people", this::mentionPeople);
        r.put(U + "/search/people", this::searchPeople);
        r.put(U + "/search/hashtags", this::searchHashtags);
        r.put(U + "/users-hashtags", this::suggestions);
    }

    // ---- sign-up, SMS verification, sign-in ----

    static boolean validUsername(String n) {
        return n.matches("[A-Za-z0-9._]{3,30}") && !n.matches("[0-9]+");
    }

    static boolean validEmail(String e) {
        return e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private Object checkUsername(Req r) {
        String n = Json.str(r.data, "username").trim();
        if (!validUsername(n)) throw new Fail("Usernames are 3 to 30 letters, digits, dots or underscores.");
        if (s.userByName(n) != null) throw new Fail("The username has already been taken.");
        return ok(r, "The username is available.", null);
    }

    private Object signUp(Req r) {
        JsonObject d = r.data;
        String username = Json.str(d, "username").trim();
        if (!validUsername(username)) throw new Fail("Usernames are 3 to 30 letters, digits, dots or underscores.");
        if (s.userByName(username) != null) throw new Fail("The username has already been taken.");
        String name = require(Json.str(d, "name"), "Please enter your name.");
        String password = Json.str(d, "password");
        if (password.length() < 6) throw new Fail("The password must be at least 6 characters.");
        if (!password.equals(Json.str(d, "password_confirmation"))) throw new Fail("The password confirmation does not match.");
        String email = Json.str(d, "email").trim();
        if (!email.isEmpty() && !validEmail(email)) throw new Fail("Please enter a valid e-mail address.");
        if (!email.isEmpty() && s.userByEmail(email) != null) throw new Fail("The e-mail has already been taken.");
        String mobile = Json.str(d, "mobile_number").replaceAll("[\\s()-]", "");
        if (!mobile.matches("\\+?[0-9]{6,15}")) throw new Fail("Please enter a valid mobile number.");
        String privacy = Json.str(d, "privacy").isEmpty() ? "public" : Json.str(d, "privacy").toLowerCase(Locale.ROOT);
        if (!privacy.equals("public") && !privacy.equals("private")) throw new Fail("Privacy must be public or private.");

        User u = new User();
        u.id = s.nextId();
        u.username = username;
        u.name = name;
        u.email = email;
        u.salt = s.newToken(8);
        u.passwordHash = Store.hash(password, u.salt);
        u.dob = Json.str(d, "dob");
        u.age = Json.num(d, ageFrom(u.dob), "age");
        u.gender = Json.str(d, "gender");
        u.mobileCountryCode = Json.str(d, "mobile_country_code").replace("+", "");
        u.mobileNumber = mobile;
        u.countryId = Json.str(d, "country_id").isEmpty() ? "14" : Json.str(d, "country_id");
        u.privacy = privacy;
        u.loginType = Json.str(d, "login_type").isEmpty() ? "local" : Json.str(d, "login_type");
        JsonObject img = Json.child(d, "profile_image");
        if (img != null && !Json.str(img, "public_id").isEmpty()) {
            u.photoId = Json.str(img, "public_id");
            u.photoVersion = Json.str(img, "version");
            u.photoFormat = Json.str(img, "format");
        } else if (Json.str(d, "profile_avatar").startsWith("http")) {
            u.photoUrl = Json.str(d, "profile_avatar");
        }
        u.qrcode = "USER-" + u.id + "-" + s.newToken(4).toUpperCase(Locale.ROOT);
        String device = Json.str(d, "device_token");
        if (!device.isEmpty()) u.deviceTokens.add(device);
        s.users.put(u.id, u);

        User referrer = s.findUser(Json.str(d, "referral_id"));
        if (referrer != null && referrer.id != u.id) {
            u.referralId = String.valueOf(referrer.id);
            referrer.rewardPoints += Json.dbl(s.economy(), 0, "referral_points");
            s.notify(referrer.id, u.id, 36, "joined with your invitation. You earned reward points!");
        }
        issueCode(u, u.mobileCountryCode, u.mobileNumber);
        String token = s.openSession(u);
        return ok(r, "Your account has been created. Enter the code we sent to your mobile.",
                Json.obj("user_id", String.valueOf(u.id), "username", u.username, "api_token", token,
                        "country_selected", u.countryId, "user_qrcode", u.qrcode));
    }

    static int ageFrom(String dob) {
        if (dob == null || !dob.matches("\\d{4}-\\d{2}-\\d{2}.*")) return 0;
        try {
            java.time.LocalDate d = java.time.LocalDate.parse(dob.substring(0, 10));
            return java.time.Period.between(d, java.time.LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Sends a fresh code to the SMS outbox (the stand-in for the SMS gateway). */
    private SmsCode issueCode(User u, String countryCode, String phone) {
        SmsCode c = new SmsCode();
        c.userId = u.id;
        c.countryCode = countryCode.replace("+", "");
        c.phone = phone;
        c.code = s.digits(Json.num(s.economy(), 4, "sms_code_length"));
        c.expiresAt = s.now() + Json.lng(s.economy(), 600, "sms_code_ttl_seconds") * 1000;
        s.smsCodes.put(u.id, c);
        String to = "+" + c.countryCode + c.phone.replaceFirst("^\\+", "");
        s.smsOutbox.add(Json.obj("to", to, "user_id", String.valueOf(u.id), "code", c.code,
                "text", "Your verification code is " + c.code, "sent_at", Store.utc(s.now())));
        System.out.println("[sms] to " + to + ": code " + c.code);
        return c;
    }

    private Object requestSms(Req r) {
        User u;
        if (!Json.str(r.data, "user_id").isEmpty()) {
            u = s.userById(Json.str(r.data, "user_id"));
            if (u == null) throw new Fail("User not found.");
        } else {
            u = me(r);
        }
        String phone = Json.str(r.data, "phone_no", "mobile_number").replaceAll("[\\s()-]", "");
        String cc = Json.str(r.data, "country_code", "mobile_country_code").replace("+", "");
        if (!phone.isEmpty() && !u.phoneVerified) {
            if (!phone.matches("\\+?[0-9]{6,15}")) throw new Fail("Please enter a valid mobile number.");
            u.mobileNumber = phone;
            if (!cc.isEmpty()) u.mobileCountryCode = cc;
        }
        if (u.mobileNumber.isEmpty()) throw new Fail("Please add a mobile number first.");
        if (u.phoneVerified) throw new Fail("Your mobile number is already verified.");
        issueCode(u, u.mobileCountryCode, u.mobileNumber);
        return ok(r, "A verification code has been sent to +" + u.mobileCountryCode + " " + u.mobileNumber + ".", null);
    }

    private Object verifySms(Req r) {
        User u = !Json.str(r.data, "user_id").isEmpty() ? s.userById(Json.str(r.data, "user_id")) : me(r);
        if (u == null) throw new Fail("User not found.");
        SmsCode c = s.smsCodes.get(u.id);
        if (c == null) throw new Fail("Please request a verification code first.");
        if (s.now() > c.expiresAt) {
            s.smsCodes.remove(u.id);
            throw new Fail("The verification code has expired. Please request a new one.");
        }
        if (++c.attempts > 5) {
            s.smsCodes.remove(u.id);
            throw new Fail("Too many attempts. Please request a new code.");
        }
        if (!c.code.equals(Json.str(r.data, "code").trim())) throw new Fail("The verification code is incorrect.");
        s.smsCodes.remove(u.id);
        u.phoneVerified = true;
        u.mobileNumber = c.phone;
        u.mobileCountryCode = c.countryCode;
        return ok(r, "Your mobile number has been verified.", null);
    }

    private Object signIn(Req r) {
        String login = Json.str(r.data, "username", "email").trim();
        User u = s.userByName(login);
        if (u == null) u = s.userByEmail(login);
        if (u == null || !u.passwordHash.equals(Store.hash(Json.str(r.data, "password"), u.salt))) {
            throw new Fail("The username or password is incorrect.");
        }
        if (u.deactivated) throw new Fail("This account has been deactivated.");
        if (!u.phoneVerified) {
            throw new Fail("Please verify your mobile number to sign in.",
                    Json.obj("user_id", String.valueOf(u.id), "mobile_no", u.mobileNumber, "country_code", u.mobileCountryCode));
        }
        String device = Json.str(r.data, "device_token");
        if (!device.isEmpty()) u.deviceTokens.add(device);
        String token = s.openSession(u);
        Map<String, Object> data = v.user(u, u);
        data.put("api_token", token);
        return ok(r, "Signed in.", data);
    }

    private Object passwordReset(Req r) {
        String email = Json.str(r.data, "email_address", "email").trim();
        User u = s.userByEmail(email);
        if (u == null || u.deactivated) throw new Fail("Account does not exist.");
        String token = s.newToken(16);
        s.mailOutbox.add(Json.obj("to", u.email, "subject", "Reset your password",
                "text", "Use this code to reset your password: " + token, "reset_token", token, "user_id", String.valueOf(u.id)));
        return ok(r, "We have e-mailed a password reset link to " + u.email + ".", null);
    }

    private Object signOut(Req r) {
        User u = meOrNull(r);
        if (u != null) {
            s.sessions.remove(r.token());
            u.deviceTokens.remove(Json.str(r.data, "device_token"));
        }
        return ok(r, "Signed out.", null);
    }

    private Object deactivate(Req r) {
        User u = me(r);
        u.deactivated = true;
        u.deviceTokens.clear();
        s.closeSessions(u);
        s.follows.removeIf(f -> f.follower == u.id || f.followee == u.id);
        return ok(r, "Your account has been deactivated.", null);
    }

    // ---- profile and settings ----

    private Object profile(Req r) {
        User me = me(r);
        User u = target(r, me, "username", "user_id");
        return ok(r, "User profile.", v.user(u, me));
    }

    private Object updateProfile(Req r) {
        User u = me(r);
        JsonObject d = r.data;
        if (Json.has(d, "name")) u.name = require(Json.str(d, "name"), "Please enter your name.");
        if (Json.has(d, "email")) {
            String email = Json.str(d, "email").trim();
            if (!email.isEmpty()) {
                if (!validEmail(email)) throw new Fail("Please enter a valid e-mail address.");
                User other = s.userByEmail(email);
                if (other != null && other.id != u.id) throw new Fail("The e-mail has already been taken.");
            }
            u.email = email;
        }
        if (Json.has(d, "dob")) {
            u.dob = Json.str(d, "dob");
            u.age = ageFrom(u.dob);
        }
        if (Json.has(d, "bio")) u.bio = Json.str(d, "bio");
        if (Json.has(d, "voice_bio")) u.voiceBio = Json.str(d, "voice_bio");
        if (Json.has(d, "gender")) u.gender = Json.str(d, "gender");
        String mobile = Json.str(d, "mobile_number").replaceAll("[\\s()-]", "");
        String cc = Json.str(d, "mobile_country_code").replace("+", "");
        if (!mobile.isEmpty() && !(mobile.equals(u.mobileNumber) && (cc.isEmpty() || cc.equals(u.mobileCountryCode)))) {
            if (!mobile.matches("\\+?[0-9]{6,15}")) throw new Fail("Please enter a valid mobile number.");
            u.mobileNumber = mobile;
            if (!cc.isEmpty()) u.mobileCountryCode = cc;
            u.phoneVerified = false;
        }
        return ok(r, "Your profile has been updated.", v.user(u, u));
    }

    private Object updatePassword(Req r) {
        User u = me(r);
        if (!u.passwordHash.equals(Store.hash(Json.str(r.data, "old_password"), u.salt))) throw new Fail("The current password is incorrect.");
        String n = Json.str(r.data, "new_password");
        if (n.length() < 6) throw new Fail("The new password must be at least 6 characters.");
        if (!n.equals(Json.str(r.data, "new_password_confirmation"))) throw new Fail("The password confirmation does not match.");
        u.salt = s.newToken(8);
        u.passwordHash = Store.hash(n, u.salt);
        return ok(r, "Your password has been changed.", null);
    }

    private Object updatePrivacy(Req r) {
        User u = me(r);
        String p = Json.str(r.data, "privacy").toLowerCase(Locale.ROOT);
        if (!p.equals("public") && !p.equals("private")) throw new Fail("Privacy must be public or private.");
        u.privacy = p;
        if (p.equals("public")) {
            for (Follow f : s.follows) {
                if (f.followee == u.id && !f.accepted) {
                    f.accepted = true;
                    f.createdAt = s.now();
                    s.notify(f.follower, u.id, 35, "accepted your follow request.");
                }
            }
        }
        return ok(r, "Your account is now " + p + ".", null);
    }

    private Object updateAutoplay(Req r) {
        User u = me(r);
        u.autoplay = Json.flag(r.data, "autoplay") ? 1 : 0;
        return ok(r, u.autoplay == 1 ? "Autoplay is on." : "Autoplay is off.", null);
    }

    private Object updateWatchAd(Req r) {
        User u = me(r);
        String name = Json.str(r.data, "username");
        if (!name.isEmpty() && !name.equalsIgnoreCase(u.username)) throw new Fail("You can only change your own settings.");
        if (!Json.has(r.data, "is_show_advt")) throw new Fail("Missing is_show_advt.");
        u.showAds = Json.flag(r.data, "is_show_advt") ? 1 : 0;
        return ok(r, u.showAds == 1 ? "Ads will be shown in your feed." : "Ads are hidden from your feed.", null);
    }

    private Object updateEmail(Req r) {
        User u = me(r);
        String email = Json.str(r.data, "email_address", "email").trim();
        if (!validEmail(email)) throw new Fail("Please enter a valid e-mail address.");
        User other = s.userByEmail(email);
        if (other != null && other.id != u.id) throw new Fail("The e-mail has already been taken.");
        u.email = email;
        return ok(r, "Your e-mail address has been updated.", null);
    }

    private Object profilePhoto(Req r) {
        User u = me(r);
        JsonObject img = Json.child(r.data, "profile_image");
        if (img == null || Json.str(img, "public_id").isEmpty()) throw new Fail("Please choose a photo.");
        u.photoId = Json.str(img, "public_id");
        u.photoVersion = Json.str(img, "version");
        u.photoFormat = Json.str(img, "format");
        u.photoUrl = "";
        for (User f : followersOf(u)) s.notify(f.id, u.id, 11, "updated the profile picture.");
        return ok(r, "Your profile photo has been updated.", Json.obj("user_image", v.userImage(u)),
                "profile_image", Json.obj("version", u.photoVersion, "public_id", u.photoId, "format", u.photoFormat));
    }

    private List<User> followersOf(User u) {
        List<User> out = new ArrayList<>();
        for (Follow f : s.follows) if (f.followee == u.id && f.accepted && s.users.containsKey(f.follower)) out.add(s.users.get(f.follower));
        return out;
    }

    private Object backgroundImage(Req r) {
        User u = me(r);
        u.backgroundImageId = require(Json.str(r.data, "background_image_id"), "Please choose a background.");
        return ok(r, "Your background has been changed.", null);
    }

    private Object requestVip(Req r) {
        User u = me(r);
        if (u.isVip == 1) throw new Fail("You are already a VIP.");
        if (u.pendingVip == 1) throw new Fail("Your VIP request is already being reviewed.");
        String full = require(Json.str(r.data, "full_name"), "Please enter your full name.");
        String category = require(Json.str(r.data, "category"), "Please choose a category.");
        String email = Json.str(r.data, "email");
        if (!email.isEmpty() && !validEmail(email)) throw new Fail("Please enter a valid e-mail address.");
        u.vipRequest = new LinkedHashMap<>(Map.of("full_name", full, "category", category, "email", email,
                "known_as", Json.str(r.data, "known_as"), "requested_at", Store.utc(s.now())));
        u.pendingVip = 1;
        return ok(r, "Thanks! Your VIP request has been sent for review.", null);
    }

    private Object linkToken(Req r) {
        User u = me(r);
        String token = require(Json.str(r.data, "link_token"), "Missing link token.");
        for (JsonObject m : s.merchants.values()) {
            if (token.equals(Json.str(m, "link_token"))) {
                String id = Json.str(m, "id");
                u.merchantId = id;
                return ok(r, "Your profile is now linked to " + Json.str(m, "company_name") + ".", Json.obj("merchant", id));
            }
        }
        throw new Fail("The link token is not valid.");
    }

    // ---- follows ----

    /** Follows (or requests to follow a private account) and notifies; returns the result data. */
    Map<String, Object> setFollow(User me, User target, boolean on) {
        if (target.id == me.id) throw new Fail("You cannot follow yourself.");
        if (s.blocked(me.id, target.id)) throw new Fail("You cannot follow this user.");
        Follow f = s.follow(me.id, target.id);
        String key = me.id + ":" + target.id;
        Long gone = s.unfollowedAt.get(key);
        boolean within24h = gone != null && s.now() - gone < 24 * 3600_000L;
        String message;
        int status;
        if (on) {
            if (f == null) {
                f = new Follow();
                f.id = s.nextId();
                f.follower = me.id;
                f.followee = target.id;
                f.createdAt = s.now();
                f.accepted = !"private".equals(target.privacy);
                s.follows.add(f);
                if (f.accepted) {
                    if (!within24h) s.notify(target.id, me.id, 1, "started following you.");
                } else {
                    Notification n = s.notify(target.id, me.id, 34, "requested to follow you.");
                    if (n != null) n.followRequestId = f.id;
                }
            }
            status = f.accepted ? 1 : 0;
            message = f.accepted ? "You are now following " + target.username + "." : "Follow request sent to " + target.username + ".";
        } else {
            if (f != null) {
                s.follows.remove(f);
                if (f.accepted) s.unfollowedAt.put(key, s.now());
                final long requestId = f.id;
                s.notifications.removeIf(n -> n.followRequestId == requestId);
            }
            status = 0;
            message = "You unfollowed " + target.username + ".";
        }
        return Json.obj("status", status, "follows", Json.obj("followers", String.valueOf(s.followerCount(target.id)),
                "following", String.valueOf(s.followingCount(target.id))), "is_follow_24hour", within24h ? 1 : 0,
                "pending", f != null && !f.accepted && on ? 1 : 0, "message", message);
    }

    private Object followUsername(Req r) {
        User me = me(r);
        User target = s.findUser(Json.str(r.data, "username", "user_id"));
        if (target == null || target.deactivated) throw new Fail("User not found.");
        Map<String, Object> data = setFollow(me, target, Json.flag(r.data, "follow"));
        return ok(r, (String) data.remove("message"), data);
    }

    private Object requestFollow(Req r) {
        User me = me(r);
        User target = s.findUser(Json.str(r.data, "user_id", "username", "id"));
        if (target == null || target.deactivated) throw new Fail("User not found.");
        Map<String, Object> data = setFollow(me, target, !Json.has(r.data, "follow") || Json.flag(r.data, "follow"));
        return ok(r, (String) data.remove("message"), data);
    }

    private Object approveFollow(Req r) {
        User me = me(r);
        String id = Json.str(r.data, "request_id", "id");
        Follow f = null;
        for (Follow x : s.follows) if (x.followee == me.id && !x.accepted && String.valueOf(x.id).equals(id)) f = x;
        if (f == null) {
            for (Notification n : s.notifications) {
                if (n.recipient == me.id && String.valueOf(n.id).equals(id) && n.followRequestId != 0) {
                    for (Follow x : s.follows) if (x.id == n.followRequestId && !x.accepted) f = x;
                }
            }
        }
        if (f == null) for (Follow x : s.follows) if (x.followee == me.id && !x.accepted && String.valueOf(x.follower).equals(id)) f = x;
        if (f == null) throw new Fail("This follow request no longer exists.");
        final Follow req = f;
        String status = Json.str(r.data, "status");
        s.notifications.stream().filter(n -> n.followRequestId == req.id).forEach(n -> n.read = true);
        User follower = s.users.get(f.follower);
        if (status.equals("1")) {
            f.accepted = true;
            f.createdAt = s.now();
            s.notify(f.follower, me.id, 35, "accepted your follow request.");
            return ok(r, (follower == null ? "The user" : follower.username) + " now follows you.", null);
        }
        if (status.equals("2")) {
            s.follows.remove(f);
            return ok(r, "Follow request declined.", null);
        }
        throw new Fail("Status must be 1 (accept) or 2 (decline).");
    }

    private Object followList(Req r, boolean followers) {
        User me = me(r);
        User u = target(r, me, "username", "user_id");
        if (!s.canSeePosts(me, u)) throw new Fail("This account is private.");
        List<Follow> list = new ArrayList<>(s.follows);
        list.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        List<User> out = new ArrayList<>();
        for (Follow f : list) {
            if (!f.accepted) continue;
            long other = followers ? (f.followee == u.id ? f.follower : -1) : (f.follower == u.id ? f.followee : -1);
            User o = s.users.get(other);
            if (o != null && !o.deactivated && !s.blocked(me.id, o.id)) out.add(o);
        }
        return ok(r, followers ? "Followers." : "Following.", v.users(out, me));
    }

    private Object blockUser(Req r) {
        User me = me(r);
        User u = s.findUser(Json.str(r.data, "user_id", "username"));
        if (u == null) throw new Fail("User not found.");
        if (u.id == me.id) throw new Fail("You cannot block yourself.");
        boolean block = !Json.has(r.data, "request_block") || Json.flag(r.data, "request_block");
        if (block) {
            s.blocks.add(me.id + ":" + u.id);
            s.follows.removeIf(f -> (f.follower == me.id && f.followee == u.id) || (f.follower == u.id && f.followee == me.id));
            return ok(r, "You blocked " + u.username + ".", Json.obj("blocked", 1, "can_unblock", 1));
        }
        if (!s.blocks.remove(me.id + ":" + u.id)) throw new Fail("You have not blocked " + u.username + ".");
        return ok(r, "You unblocked " + u.username + ".", Json.obj("blocked", s.blocked(me.id, u.id) ? 1 : 0, "can_unblock", 0));
    }

    private Object reportUser(Req r) {
        User me = me(r);
        User u = s.findUser(Json.str(r.data, "user_id", "username"));
        if (u == null) throw new Fail("User not found.");
        if (u.id == me.id) throw new Fail("You cannot report yourself.");
        String reason = require(Json.str(r.data, "reason"), "Please choose a reason.");
        s.reports.add(Json.obj("kind", "user", "id", String.valueOf(u.id), "by", String.valueOf(me.id), "reason", reason, "at", Store.utc(s.now())));
        return ok(r, "Thanks for letting us know. We will review this account.", null);
    }

    // ---- search ----

    private boolean listable(User me, User u) {
        return !u.deactivated && !s.blocked(me.id, u.id);
    }

    private Object mentionPeople(Req r) {
        User me = me(r);
        String kw = Json.str(r.data, "keyword").replaceFirst("^@", "").toLowerCase(Locale.ROOT);
        Set<String> except = new HashSet<>();
        for (String e : Json.strings(r.data, "except")) except.add(e.replaceFirst("^@", "").toLowerCase(Locale.ROOT));
        List<User> out = new ArrayList<>();
        for (User u : s.users.values()) {
            if (!listable(me, u) || u.id == me.id || except.contains(u.username.toLowerCase(Locale.ROOT))) continue;
            if (u.username.toLowerCase(Locale.ROOT).startsWith(kw) || u.name.toLowerCase(Locale.ROOT).startsWith(kw)) out.add(u);
        }
        out.sort(Comparator.comparing((User u) -> s.follows(me.id, u.id) ? 0 : 1).thenComparing(u -> u.username.toLowerCase(Locale.ROOT)));
        return ok(r, "People.", v.users(out.subList(0, Math.min(20, out.size())), me));
    }

    private Object searchPeople(Req r) {
        User me = me(r);
        String kw = Json.str(r.data, "keyword").trim().replaceFirst("^@", "").toLowerCase(Locale.ROOT);
        List<User> out = new ArrayList<>();
        if (!kw.isEmpty()) {
            for (User u : s.users.values()) {
                if (listable(me, u) && (u.username.toLowerCase(Locale.ROOT).contains(kw) || u.name.toLowerCase(Locale.ROOT).contains(kw))) out.add(u);
            }
        }
        out.sort(Comparator.comparing((User u) -> u.username.toLowerCase(Locale.ROOT).startsWith(kw) ? 0 : 1)
                .thenComparing(u -> -s.followerCount(u.id)));
        return ok(r, "People.", v.users(out.subList(0, Math.min(50, out.size())), me));
    }

    /** Tag -> number of posts the viewer can see that carry it. */
    Map<String, Integer> tagCounts(User me) {
        Map<String, Integer> counts = new HashMap<>();
        for (Brag b : s.brags.values()) {
            if (b.story || b.ad != null || !s.canSeePosts(me, s.users.get(b.userId))) continue;
            for (String t : b.hashtags) counts.merge(t, 1, Integer::sum);
        }
        return counts;
    }

    private Object searchHashtags(Req r) {
        User me = me(r);
        String kw = Json.str(r.data, "keyword").trim().replaceFirst("^#", "").toLowerCase(Locale.ROOT);
        List<Map.Entry<String, Integer>> hits = new ArrayList<>();
        for (Map.Entry<String, Integer> e : tagCounts(me).entrySet()) if (!kw.isEmpty() && e.getKey().contains(kw)) hits.add(e);
        hits.sort((a, b) -> b.getValue() - a.getValue() != 0 ? b.getValue() - a.getValue() : a.getKey().compareTo(b.getKey()));
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : hits) out.add(Json.obj("name", e.getKey(), "brags", e.getValue()));
        return ok(r, "Hashtags.", out);
    }

    private Object suggestions(Req r) {
        User me = me(r);
        List<User> people = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u.id != me.id && listable(me, u) && s.follow(me.id, u.id) == null) people.add(u);
        }
        people.sort(Comparator.comparing((User u) -> -s.followerCount(u.id)).thenComparing(u -> u.username));
        List<Map.Entry<String, Integer>> tags = new ArrayList<>(tagCounts(me).entrySet());
        tags.sort((a, b) -> b.getValue() - a.getValue() != 0 ? b.getValue() - a.getValue() : a.getKey().compareTo(b.getKey()));
        List<Object> tagOut = new ArrayList<>();
        for (Map.Entry<String, Integer> e : tags.subList(0, Math.min(10, tags.size()))) tagOut.add(Json.obj("name", e.getKey(), "brags", e.getValue()));
        return ok(r, "Suggestions.", Json.obj("users", v.users(people.subList(0, Math.min(10, people.size())), me), "hashtags", tagOut));
    }
}
