// Stand-in for the app's backend API servers: brags (posts), the news feed, jellies, comments, stories, reports, notifications.
package stubserver;

import com.google.gson.JsonObject;
import stubserver.Model.*;

import java.util.*;
import java.util.function.Function;

final class Posts extends Api {
    static final String B = "/api/v2/brags";

    Posts(Store s) {
        super(s);
    }

    @Override
    void register(Map<String, Function<Req, Object>> r) {
        r.put("/api/v2/users/newsfeedv2", this::newsfeed);
        r.put(B + "/create", req -> publish(req, false));
        r.put(B + "/more", this::profileBrags);
        r.put(B + "/details", this::details);
        r.put(B + "/view", this::view);
        r.put(B + "/views", this::viewers);
        r.put(B + "/jelly", this::jelly);
        r.put(B + "/jellies", this::jellies);
        r.put(B + "/edit", this::edit);
        r.put(B + "/update-location", this::updateLocation);
        r.put(B + "/delete", this::delete);
        r.put(B + "/advt/view", this::watchAd);
        r.put(B + "/share", this::share);
        r.put(B + "/hashtag", this::hashtag);
        r.put(B + "/comments", this::comments);
        r.put(B + "/comment", this::addComment);
        r.put(B + "/comment/update", this::updateComment);
        r.put(B + "/comment/delete", this::deleteComment);
        r.put(B + "/comment/comments", this::replies);
        r.put(B + "/comment/jelly", this::jellyComment);
        r.put(B + "/comment/jellies", this::commentJellies);
        r.put("/api/v2/report/brag", this::reportBrag);
        r.put("/api/v2/report/brag-comment", this::reportComment);
        r.put("/api/v2/stories/create", req -> publish(req, true));
        r.put("/api/v2/users/stories", this::stories);
        r.put("/api/v2/stories/username", this::storiesOf);
        r.put("/api/v2/stories/details", this::storyDetails);
        r.put("/api/v2/stories/jelly", this::jelly);
        r.put("/api/v2/stories/share", this::shareStory);
        r.put("/api/v2/stories/delete", this::delete);
        r.put("/api/v2/notifications", this::notifications);
        r.put("/api/v2/notification/opened", this::notificationsOpened);
        r.put("/api/v2/notification/details", this::notificationDetails);
    }

    // ---- lookups ----

    /** A post or story the caller may see. */
    Brag visible(Req r, User me) {
        Brag b = s.brags.get(Json.lng(r.data, -1, "brag_id", "id"));
        if (b == null || (b.story && !s.storyActive(b))) throw new Fail("This brag is no longer available.");
        if (b.ad == null && !s.canSeePosts(me, s.users.get(b.userId))) throw new Fail("This brag is no longer available.");
        return b;
    }

    Brag owned(Req r, User me) {
        Brag b = s.brags.get(Json.lng(r.data, -1, "brag_id", "id"));
        if (b == null || b.ad != null) throw new Fail("This brag is no longer available.");
        if (b.userId != me.id) throw new Fail("You can only change your own brags.");
        return b;
    }

    static <T> List<T> page(List<T> all, int page, int perPage) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * perPage);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
    }

    List<Object> bragViews(List<Brag> list, User me) {
        List<Object> out = new ArrayList<>();
        for (Brag b : list) out.add(v.brag(b, me));
        return out;
    }

    void notifyMentions(User me, List<String> before, List<String> after, long bragId, long commentId, int type, String message) {
        for (String name : after) {
            if (before.contains(name)) continue;
            User u = s.userByName(name);
            if (u == null) continue;
            Notification n = s.notify(u.id, me.id, type, message);
            if (n != null) {
                n.bragId = bragId;
                n.commentId = commentId;
            }
        }
    }

    // ---- publishing ----

    private Object publish(Req r, boolean story) {
        User me = me(r);
        JsonObject d = r.data;
        JsonObject img = Json.child(d, "image");
        if (img == null) img = Json.child(d, "brag_image");
        if (img == null || (Json.str(img, "public_id").isEmpty() && Json.str(img, "url").isEmpty()) || Json.str(img, "public_id").equals("holder")) {
            throw new Fail("Please add a photo or video.");
        }
        Brag b = new Brag();
        b.id = s.nextId();
        b.userId = me.id;
        b.createdAt = s.now();
        b.caption = Json.str(d, "caption");
        b.location = Json.str(d, "location");
        b.voice = Json.str(d, "voice");
        b.publicId = Json.str(img, "public_id");
        b.version = Json.str(img, "version");
        b.format = Json.str(img, "format");
        b.url = Json.str(img, "url");
        b.width = dimension(Json.str(img, "width"));
        b.height = dimension(Json.str(img, "height"));
        String isVideo = Json.str(d, "is_video").isEmpty() ? Json.str(img, "is_video") : Json.str(d, "is_video");
        b.video = isVideo.equalsIgnoreCase("yes") || isVideo.equalsIgnoreCase("true") || b.format.toLowerCase(Locale.ROOT).contains("mp4");
        b.hashtags = Store.hashtags(b.caption);
        b.mentions = s.mentions(b.caption);
        if (story) {
            b.story = true;
            b.shareFollowers = Json.flag(d, "share_followers", "is_brag");
            String lat = Json.str(d, "lat"), lng = Json.str(d, "lng", "long");
            if (!lat.isBlank() && !lng.isBlank()) {
                b.lat = Json.dbl(d, 0, "lat");
                b.lng = Json.dbl(d, 0, "lng", "long");
            }
        }
        s.brags.put(b.id, b);
        notifyMentions(me, List.of(), b.mentions, b.id, 0, 4, story ? "mentioned you in a story." : "mentioned you in a brag.");
        return ok(r, story ? "Your story has been posted." : "Your brag has been posted.", Json.obj("brag_id", String.valueOf(b.id)));
    }

    static String dimension(String v) {
        try {
            int n = (int) Double.parseDouble(v.trim());
            return n > 0 ? String.valueOf(n) : "0";
        } catch (RuntimeException e) {
            return "0";
        }
    }

    // ---- feed and lists ----

    private Object newsfeed(Req r) {
        User me = me(r);
        int page = Json.num(r.data, 1, "page");
        boolean global = Json.flag(r.data, "global");
        List<Brag> list = new ArrayList<>();
        for (Brag b : s.brags.values()) {
            if (b.story || b.ad != null) continue;
            User owner = s.users.get(b.userId);
            if (owner == null || owner.deactivated || s.blocked(me.id, owner.id)) continue;
            boolean mine = owner.id == me.id, followed = s.follows(me.id, owner.id);
            if (mine || followed || (global && "public".equals(owner.privacy))) list.add(b);
        }
        list.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        List<Brag> slice = page(list, page, 10);
        if (me.showAds == 1 && (!slice.isEmpty() || page == 1)) {
            List<Brag> ads = new ArrayList<>();
            for (Brag b : s.brags.values()) {
                if (b.ad != null && !b.ad.watchedBy.contains(me.id) && b.ad.budgetLeft >= b.ad.reward) ads.add(b);
            }
            if (!ads.isEmpty()) slice.add(Math.min(slice.size(), 4), ads.get((page - 1) % ads.size()));
        }
        return ok(r, "Newsfeed.", bragViews(slice, me), "wallet_balance", Json.moneyText(me.wallet), "currency_symbol", s.currencySymbol(me));
    }

    private Object profileBrags(Req r) {
        User me = me(r);
        User owner = s.findUser(Json.str(r.data, "user_id"));
        if (owner == null) owner = s.userByName(Json.str(r.data, "username"));
        if (owner == null) owner = me;
        if (owner.deactivated) throw new Fail("User not found.");
        if (!s.canSeePosts(me, owner)) return ok(r, "This account is private.", List.of());
        List<Brag> list = new ArrayList<>();
        for (Brag b : s.brags.values()) if (b.userId == owner.id && !b.story && b.ad == null) list.add(b);
        list.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        return ok(r, "Brags.", bragViews(page(list, Json.num(r.data, 1, "page"), 12), me),
                "wallet_balance", Json.moneyText(me.wallet), "currency_symbol", s.currencySymbol(me));
    }

    private Object details(Req r) {
        User me = me(r);
        return ok(r, "Brag details.", v.brag(visible(r, me), me));
    }

    private Object view(Req r) {
        User me = me(r);
        Brag b = visible(r, me);
        if (b.userId != me.id) b.views.add(me.id);
        return ok(r, "Viewed.", v.brag(b, me));
    }

    private Object viewers(Req r) {
        User me = me(r);
        Brag b = visible(r, me);
        List<User> out = new ArrayList<>();
        for (Long id : b.views) {
            User u = s.users.get(id);
            if (u != null && !u.deactivated && !s.blocked(me.id, u.id)) out.add(u);
        }
        Collections.reverse(out);
        return ok(r, "Viewers.", v.users(out, me));
    }

    private Object jelly(Req r) {
        User me = me(r);
        Brag b = visible(r, me);
        boolean on = !Json.has(r.data, "jelly") || Json.flag(r.data, "jelly");
        if (on && !b.jellies.containsKey(me.id)) {
            b.jellies.put(me.id, s.now());
            Notification n = s.notify(b.userId, me.id, 3, b.story ? "likes your story." : "likes your brag.");
            if (n != null) n.bragId = b.id;
        } else if (!on) {
            b.jellies.remove(me.id);
            s.notifications.removeIf(n -> n.pushType == 3 && n.actor == me.id && n.bragId == b.id && !n.read);
        }
        return ok(r, on ? "Jellied." : "Jelly removed.", Json.obj("jelly", v.jelly(b.jellies, me)));
    }

    private Object jellies(Req r) {
        User me = me(r);
        Brag b = visible(r, me);
        List<User> out = new ArrayList<>();
        for (Long id : b.jellies.keySet()) {
            User u = s.users.get(id);
            if (u != null && !u.deactivated && !s.blocked(me.id, u.id)) out.add(u);
        }
        Collections.reverse(out);
        return ok(r, "Jellies.", v.users(out, me));
    }

    private Object edit(Req r) {
        User me = me(r);
        Brag b = owned(r, me);
        if (Json.has(r.data, "caption")) {
            List<String> before = b.mentions;
            b.caption = Json.str(r.data, "caption");
            b.hashtags = Store.hashtags(b.caption);
            b.mentions = s.mentions(b.caption);
            notifyMentions(me, before, b.mentions, b.id, 0, 4, "mentioned you in a brag.");
        }
        if (Json.has(r.data, "voice")) b.voice = Json.str(r.data, "voice");
        return ok(r, "Your brag has been updated.", v.brag(b, me));
    }

    private Object updateLocation(Req r) {
        User me = me(r);
        Brag b = owned(r, me);
        b.location = Json.str(r.data, "location");
        return ok(r, "The location has been updated.", v.brag(b, me));
    }

    private Object delete(Req r) {
        User me = me(r);
        Brag b = owned(r, me);
        s.brags.remove(b.id);
        s.comments.values().removeIf(c -> c.bragId == b.id);
        s.notifications.removeIf(n -> n.bragId == b.id);
        return ok(r, b.story ? "Your story has been deleted." : "Your brag has been deleted.", null);
    }

    private Object watchAd(Req r) {
        User me = me(r);
        Brag b = s.brags.get(Json.lng(r.data, -1, "brag_id"));
        if (b == null || b.ad == null) throw new Fail("This ad is no longer available.");
        Ad ad = b.ad;
        String sym = s.currencySymbol(me);
        Map<String, Object> reply;
        if (ad.watchedBy.contains(me.id)) {
            reply = ok(r, "You have already earned a reward for this ad.", null, "title", "Already watched", "advert_status", "watched");
        } else if (ad.budgetLeft < ad.reward || ad.reward <= 0) {
            ad.watchedBy.add(me.id);
            reply = ok(r, "All rewards for this ad have been claimed.", null, "title", "Rewards gone", "advert_status", "fully_redeemed");
        } else {
            ad.watchedBy.add(me.id);
            ad.budgetLeft -= ad.reward;
            me.wallet += ad.reward;
            s.txn(me, ad.reward, "ad_reward", ad.merchantId, "Ad reward");
            reply = ok(r, sym + Json.moneyText(ad.reward) + " has been added to your wallet.", null,
                    "title", "You earned " + sym + Json.moneyText(ad.reward), "advert_status", "first",
                    "wallet_balance", Json.moneyText(me.wallet), "currency_symbol", sym);
        }
        return reply;
    }

    private Object share(Req r) {
        User me = me(r);
        Brag b = visible(r, me);
        User friend = s.findUser(Json.str(r.data, "user_id", "username"));
        if (friend == null || friend.deactivated || friend.id == me.id) throw new Fail("Please choose a friend to share with.");
        if (b.ad == null && !s.canSeePosts(friend, s.users.get(b.userId))) throw new Fail(friend.username + " can't see this brag.");
        b.shares++;
        Notification n = s.notify(friend.id, me.id, 51, "shared a brag with you.");
        if (n == null) throw new Fail("You can't share with " + friend.username + ".");
        n.bragId = b.id;
        return ok(r, "Brag shared with " + friend.username + ".", null);
    }

    private Object hashtag(Req r) {
        User me = me(r);
        String tag = require(Json.str(r.data, "tag", "hashtag"), "Missing hashtag.").replaceFirst("^#", "").toLowerCase(Locale.ROOT);
        List<Brag> list = new ArrayList<>();
        for (Brag b : s.brags.values()) {
            if (!b.story && b.ad == null && b.hashtags.contains(tag) && s.canSeePosts(me, s.users.get(b.userId))) list.add(b);
        }
        list.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        int page = Math.max(1, Json.num(r.data, 1, "page")), per = 12;
        return ok(r, "#" + tag, Json.obj("total", list.size(), "page", page, "per_page", per, "brags", bragViews(page(list, page, per), me)));
    }

    // ---- comments ----

    Comment comment(Req r, String... keys) {
        Comment c = s.comments.get(Json.lng(r.data, -1, keys));
        if (c == null || !s.brags.containsKey(c.bragId)) throw new Fail("This comment is no longer available.");
        return c;
    }

    Map<String, Object> commentList(List<Comment> list, int more, User me) {
        List<Object> out = new ArrayList<>();
        for (Comment c : list) {
            User a = s.users.get(c.userId);
            if (a != null && !a.deactivated && !s.blocked(me.id, a.id)) out.add(v.comment(c, me));
        }
        return Json.obj("more", more, "comments", out);
    }

    private Object comments(Req r) {
        User me = me(r);
        Brag b = visible(r, me);
        List<Comment> top = new ArrayList<>();
        for (Comment c : s.comments.values()) if (c.bragId == b.id && c.parentId == 0) top.add(c);
        int more = Json.num(r.data, 0, "more");
        int n = more <= 0 ? 20 : more;
        List<Comment> last = top.subList(Math.max(0, top.size() - n), top.size());
        return ok(r, "Comments.", commentList(last, more <= 0 ? n : more, me));
    }

    private Object replies(Req r) {
        User me = me(r);
        Comment parent = comment(r, "brag_comment_id", "comment_id", "parent_id");
        if (!s.canSeePosts(me, s.users.get(s.brags.get(parent.bragId).userId))) throw new Fail("This comment is no longer available.");
        List<Comment> list = new ArrayList<>();
        for (Comment c : s.comments.values()) if (c.parentId == parent.id) list.add(c);
        return ok(r, "Replies.", commentList(list, list.size(), me));
    }

    private Object addComment(Req r) {
        User me = me(r);
        Brag b = visible(r, me);
        String type = Json.str(r.data, "type").isEmpty() ? "text" : Json.str(r.data, "type");
        if (!List.of("text", "sticky", "audio").contains(type)) throw new Fail("Unknown comment type.");
        String text = require(Json.str(r.data, "comment"), "Please write a comment.");
        Comment parent = null;
        if (!Json.str(r.data, "parent_id").isEmpty()) {
            parent = comment(r, "parent_id");
            if (parent.bragId != b.id) throw new Fail("The reply does not belong to this brag.");
        }
        Comment c = new Comment();
        c.id = s.nextId();
        c.bragId = b.id;
        c.parentId = parent == null ? 0 : parent.id;
        c.userId = me.id;
        c.text = text;
        c.type = type;
        c.createdAt = s.now();
        c.mentions = type.equals("text") ? s.mentions(text) : new ArrayList<>();
        s.comments.put(c.id, c);
        List<Notification> sent = new ArrayList<>();
        if (parent == null) {
            sent.add(s.notify(b.userId, me.id, 2, "commented on your brag."));
        } else {
            sent.add(s.notify(parent.userId, me.id, 22, "replied to your comment."));
            if (parent.userId != b.userId) sent.add(s.notify(b.userId, me.id, 24, "replied to a comment on your brag."));
        }
        for (Notification n : sent) {
            if (n != null) {
                n.bragId = b.id;
                n.commentId = c.id;
            }
        }
        notifyMentions(me, List.of(), c.mentions, b.id, c.id, 26, "mentioned you in a comment.");
        return ok(r, "Comment posted.", Json.obj("comment_id", String.valueOf(c.id)));
    }

    private Object updateComment(Req r) {
        User me = me(r);
        Comment c = comment(r, "comment_id", "brag_comment_id");
        if (c.userId != me.id) throw new Fail("You can only edit your own comments.");
        List<String> before = c.mentions;
        c.text = require(Json.str(r.data, "comment"), "Please write a comment.");
        if (!Json.str(r.data, "type").isEmpty()) c.type = Json.str(r.data, "type");
        c.mentions = c.type.equals("text") ? s.mentions(c.text) : new ArrayList<>();
        notifyMentions(me, before, c.mentions, c.bragId, c.id, 26, "mentioned you in a comment.");
        return ok(r, "Comment updated.", Json.obj("comment_id", String.valueOf(c.id)));
    }

    private Object deleteComment(Req r) {
        User me = me(r);
        Comment c = comment(r, "comment_id", "brag_comment_id");
        Brag b = s.brags.get(c.bragId);
        if (c.userId != me.id && b.userId != me.id) throw new Fail("You can only delete your own comments.");
        Set<Long> gone = new HashSet<>(List.of(c.id));
        for (Comment x : s.comments.values()) if (x.parentId == c.id) gone.add(x.id);
        s.comments.keySet().removeAll(gone);
        s.notifications.removeIf(n -> gone.contains(n.commentId));
        return ok(r, "Comment deleted.", null);
    }

    private Object jellyComment(Req r) {
        User me = me(r);
        Comment c = comment(r, "brag_comment_id", "comment_id");
        Brag b = s.brags.get(c.bragId);
        if (!s.canSeePosts(me, s.users.get(b.userId))) throw new Fail("This comment is no longer available.");
        boolean on = Json.flag(r.data, "jelly");
        if (on && !c.jellies.containsKey(me.id)) {
            c.jellies.put(me.id, s.now());
            Notification n = s.notify(c.userId, me.id, 23, "likes your comment.");
            if (n != null) {
                n.bragId = b.id;
                n.commentId = c.id;
            }
            if (b.userId != c.userId) {
                Notification o = s.notify(b.userId, me.id, 25, "likes a comment on your brag.");
                if (o != null) {
                    o.bragId = b.id;
                    o.commentId = c.id;
                }
            }
        } else if (!on) {
            c.jellies.remove(me.id);
        }
        return ok(r, on ? "Jellied." : "Jelly removed.", Json.obj("jelly", v.jelly(c.jellies, me), "pos", Json.num(r.data, 0, "pos")));
    }

    private Object commentJellies(Req r) {
        User me = me(r);
        Comment c = comment(r, "brag_comment_id", "comment_id");
        List<User> out = new ArrayList<>();
        for (Long id : c.jellies.keySet()) {
            User u = s.users.get(id);
            if (u != null && !u.deactivated && !s.blocked(me.id, u.id)) out.add(u);
        }
        Collections.reverse(out);
        return ok(r, "Jellies.", v.users(out, me));
    }

    // ---- reports ----

    private Object reportBrag(Req r) {
        User me = me(r);
        Brag b = visible(r, me);
        if (b.userId == me.id) throw new Fail("You cannot report your own brag.");
        String reason = require(Json.str(r.data, "reason"), "Please choose a reason.");
        s.reports.add(Json.obj("kind", "brag", "id", String.valueOf(b.id), "by", String.valueOf(me.id), "reason", reason, "at", Store.utc(s.now())));
        return ok(r, "Thanks for letting us know. We will review this brag.", null);
    }

    private Object reportComment(Req r) {
        User me = me(r);
        Comment c = comment(r, "comment_id", "brag_comment_id");
        if (c.userId == me.id) throw new Fail("You cannot report your own comment.");
        String reason = require(Json.str(r.data, "reason"), "Please choose a reason.");
        s.reports.add(Json.obj("kind", "comment", "id", String.valueOf(c.id), "by", String.valueOf(me.id), "reason", reason, "at", Store.utc(s.now())));
        return ok(r, "Thanks for letting us know. We will review this comment.", null);
    }

    // ---- stories ----

    /** Stories the viewer may see: own, followed accounts', and public accounts' stories posted near (lat, lng). */
    private Object stories(Req r) {
        User me = me(r);
        Double lat = Json.str(r.data, "lat").isBlank() ? null : Json.dbl(r.data, 0, "lat");
        Double lng = Json.str(r.data, "lng", "long").isBlank() ? null : Json.dbl(r.data, 0, "lng", "long");
        double radiusM = Json.dbl(s.settings(), 50, "story_radius_km") * 1000;
        Map<Long, List<Brag>> byUser = new LinkedHashMap<>();
        List<Brag> all = new ArrayList<>(s.brags.values());
        all.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        for (Brag b : all) {
            if (!s.storyActive(b)) continue;
            User owner = s.users.get(b.userId);
            if (owner == null || owner.deactivated || s.blocked(me.id, owner.id)) continue;
            boolean near = lat != null && lng != null && b.lat != null && b.lng != null
                    && "public".equals(owner.privacy) && Geo.meters(lat, lng, b.lat, b.lng) <= radiusM;
            if (owner.id == me.id || s.follows(me.id, owner.id) || near) byUser.computeIfAbsent(owner.id, k -> new ArrayList<>()).add(b);
        }
        List<Object> groups = new ArrayList<>();
        List<Long> order = new ArrayList<>(byUser.keySet());
        order.sort(Comparator.comparing((Long id) -> id == me.id ? 0 : s.follows(me.id, id) ? 1 : 2));
        for (Long id : order) groups.add(group(s.users.get(id), byUser.get(id), me));
        return ok(r, groups.isEmpty() ? "No stories yet." : "Stories.", groups.isEmpty() ? Json.obj() : Json.obj("stories", groups));
    }

    Map<String, Object> group(User owner, List<Brag> list, User me) {
        list.sort(Comparator.comparingLong(b -> b.createdAt));
        List<Object> items = new ArrayList<>();
        for (Brag b : list) items.add(v.story(b, me));
        return Json.obj("user", v.user(owner, me), "stories", items);
    }

    private Object storiesOf(Req r) {
        User me = me(r);
        User owner = s.findUser(Json.str(r.data, "username", "user_id"));
        Map<String, Object> reply;
        if (owner == null || owner.deactivated || !s.canSeePosts(me, owner)) {
            reply = Api.error(r.api, "User not found.", "User not found.");
        } else {
            List<Brag> list = new ArrayList<>();
            for (Brag b : s.brags.values()) if (b.userId == owner.id && s.storyActive(b)) list.add(b);
            if (list.isEmpty()) {
                reply = Api.error(r.api, owner.username + " has no active stories.", owner.username + " has no active stories.");
            } else {
                reply = ok(r, "Stories.", Json.obj("stories", List.of(group(owner, list, me))));
            }
        }
        reply.put("responseCode", "success".equals(reply.get("status")) ? "100" : "101");
        return reply;
    }

    private Object storyDetails(Req r) {
        User me = me(r);
        Brag b = visible(r, me);
        if (!b.story) throw new Fail("This story is no longer available.");
        if (b.userId != me.id) b.views.add(me.id);
        return ok(r, "Story.", v.story(b, me));
    }

    private Object shareStory(Req r) {
        User me = me(r);
        Brag b = visible(r, me);
        if (!b.story) throw new Fail("This story is no longer available.");
        b.shares++;
        Notification n = s.notify(b.userId, me.id, 51, "shared your story.");
        if (n != null) n.bragId = b.id;
        return ok(r, "Story shared.", Json.obj("shares", b.shares));
    }

    // ---- notifications ----

    private Object notifications(Req r) {
        User me = me(r);
        Gifts.deliverDue(s);
        List<Notification> mine = new ArrayList<>();
        for (Notification n : s.notifications) if (n.recipient == me.id) mine.add(n);
        mine.sort((a, b) -> Long.compare(b.createdAt, a.createdAt) != 0 ? Long.compare(b.createdAt, a.createdAt) : Long.compare(b.id, a.id));
        List<Object> out = new ArrayList<>();
        for (Notification n : page(mine, Json.num(r.data, 1, "page"), 20)) out.add(v.notification(n, me));
        return ok(r, "Notifications.", out);
    }

    private Object notificationsOpened(Req r) {
        User me = me(r);
        int n = 0;
        for (Notification x : s.notifications) {
            if (x.recipient == me.id && !x.read) {
                x.read = true;
                n++;
            }
        }
        Map<String, Object> reply = ok(r, n + " notifications marked as read.", null);
        reply.put("status", true);
        return reply;
    }

    private Object notificationDetails(Req r) {
        User me = me(r);
        String id = Json.str(r.data, "notification_id", "id", "request_id", "user_id", "data");
        for (Notification n : s.notifications) {
            if (n.recipient == me.id && String.valueOf(n.id).equals(id)) {
                n.read = true;
                return ok(r, "Notification.", v.notification(n, me));
            }
        }
        throw new Fail("This notification is no longer available.");
    }
}
