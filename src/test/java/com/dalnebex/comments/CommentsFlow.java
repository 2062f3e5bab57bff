/*
 * Shared steps for the comment tests. The API helpers build a JSON body, send it with
 * TestSupport.call under the account's token and unwrap the reply with TestSupport.ok, so data is
 * created on the server before the app is started and the feed can load it. startHome signs in and
 * launches HomeActivity; the view helpers then lay lists out at a fixed size so rows exist, find
 * rows by visible text, and send touch events. waitFor ties this together by running the main
 * looper and polling until a condition holds or 15 s pass.
 */
package com.dalnebex.comments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.home.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import static com.dalnebex.TestSupport.shown;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the comment and likers/followers tests: data made on the backend replacement through its API, the
 * app started signed in at its launcher (HomeActivity), and small view helpers.
 */
final class CommentsFlow {
    private CommentsFlow() {}

    /** Publishes a photo post as a; returns its brag_id. */
    static String newPost(TestSupport.Account a, String caption) {
        // The image metadata gets unique names so posts from different tests do not collide.
        JsonObject image = new JsonObject();
        image.addProperty("public_id", TestSupport.uniqueName("img"));
        image.addProperty("url", "https://media.example/" + TestSupport.uniqueName("p") + ".jpg");
        image.addProperty("version", "1");
        image.addProperty("format", "jpg");
        image.addProperty("width", "100");
        image.addProperty("height", "100");
        JsonObject data = new JsonObject();
        data.add("image", image);
        data.addProperty("caption", caption);
        data.addProperty("location", "");
        // The reply's data object carries the new post's brag_id.
        return TestSupport.ok(TestSupport.call("brags/create", "create-brag", a.token, data))
                .getAsJsonObject("data").get("brag_id").getAsString();
    }

    static String addComment(TestSupport.Account a, String bragId, String text) {
        JsonObject data = new JsonObject();
        data.addProperty("brag_id", bragId);
        data.addProperty("comment", text);
        data.addProperty("type", "text");
        return TestSupport.ok(TestSupport.call("brags/comment", "commentABrag", a.token, data))
                .getAsJsonObject("data").get("comment_id").getAsString();
    }

    /**
     * A reply is a comment on the same endpoint with the parent comment's id added.
     */
    static String addReply(TestSupport.Account a, String bragId, String parentId, String text) {
        JsonObject data = new JsonObject();
        data.addProperty("brag_id", bragId);
        data.addProperty("parent_id", parentId);
        data.addProperty("comment", text);
        data.addProperty("type", "text");
        return TestSupport.ok(TestSupport.call("brags/comment", "commentABrag", a.token, data))
                .getAsJsonObject("data").get("comment_id").getAsString();
    }

    static void likeComment(TestSupport.Account a, String commentId) {
        JsonObject data = new JsonObject();
        data.addProperty("brag_comment_id", commentId);
        // jelly set to 1 is a like; the same value is used for posts in likePost.
        data.addProperty("jelly", 1);
        TestSupport.ok(TestSupport.call("brags/comment/jelly", "jelly-a-comment", a.token, data));
    }

    static void likePost(TestSupport.Account a, String bragId) {
        JsonObject data = new JsonObject();
        data.addProperty("brag_id", bragId);
        data.addProperty("jelly", 1);
        TestSupport.ok(TestSupport.call("brags/jelly", "jelly-a-brag", a.token, data));
    }

    /** The post's top-level comments as the server holds them (oldest first). */
    static JsonArray comments(TestSupport.Account a, String bragId) {
        JsonObject data = new JsonObject();
        data.addProperty("brag_id", bragId);
        data.addProperty("more", 1000);
        return TestSupport.ok(TestSupport.call("brags/comments", "comments", a.token, data))
                .getAsJsonObject("data").getAsJsonArray("comments");
    }

    static JsonArray replies(TestSupport.Account a, String commentId) {
        JsonObject data = new JsonObject();
        data.addProperty("brag_comment_id", commentId);
        return TestSupport.ok(TestSupport.call("brags/comment/comments", "nestedComments", a.token, data))
                .getAsJsonObject("data").getAsJsonArray("comments");
    }

    static JsonArray following(TestSupport.Account a) {
        JsonObject data = new JsonObject();
        data.addProperty("username", a.username);
        // Unlike the other calls, this reply's data is the array itself.
        return TestSupport.ok(TestSupport.call("users/following", "user-following", a.token, data)).getAsJsonArray("data");
    }

    /** Starts the app's launcher signed in as a and waits for the feed. */
    static HomeActivity startHome(TestSupport.Account a) {
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), a);
        // The intent has no action or category; after setup the main looper is idled once, and
        // callers wait for feed rows themselves.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        idle();
        return home;
    }

    /** Opens the comments of the feed's post that carries caption, with its comment button. */
    static Fragment openCommentsFromFeed(HomeActivity home, String caption) {
        RecyclerView feed;
        try {
            // Polls until the feed list exists and has a laid-out row with a visible text
            // containing the caption.
            feed = waitFor(() -> home.findViewById(R.id.list_newsfeed), f -> f != null
                    && findRow((RecyclerView) f, caption) != null, "feed row '" + caption + "'");
        } catch (AssertionError e) {
            // On timeout the message is rebuilt with the feed's item count (-1 when there is no
            // list or adapter) and every visible text of the laid-out rows, to show what the feed
            // held instead.
            RecyclerView f = home.findViewById(R.id.list_newsfeed);
            StringBuilder sb = new StringBuilder(e.getMessage() + "; feed items=" + (f == null || f.getAdapter() == null ? -1 : f.getAdapter().getItemCount()));
            if (f != null) for (View r : rows(f)) for (TextView t : findTexts(r, "")) sb.append(" | ").append(t.getText());
            throw new AssertionError(sb.toString());
        }
        // The row is looked up again after the wait, since the feed may have rebound it.
        View row = findRow(feed, caption);
        row.findViewById(R.id.btn_comment).performClick();
        // The fragment is matched by simple class name and must have a view, so callers can call
        // requireView on it.
        return waitFor(() -> shown(home), f -> f != null && f.getClass().getSimpleName().equals("CommentsFragment")
                && f.getView() != null, "comments screen");
    }

    static View findRow(RecyclerView list, String text) {
        // At 1080 by 1920 only the rows that fit on such a screen are children, so a post further
        // down the feed is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first child with a visible text containing the given text is returned; null when
            // no child has one.
            if (!findTexts(list.getChildAt(i), text).isEmpty()) return list.getChildAt(i);
        }
        return null;
    }

    /** Lays the list out at phone size so its rows exist, and returns them. */
    static List<View> rows(RecyclerView list) {
        // A 20000 px tall layout binds far more rows than a phone screen, so a whole comment list
        // is usually present; children come in layout order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** Visible TextViews under root whose text contains part. */
    static List<TextView> findTexts(View root, String part) {
        List<TextView> out = new ArrayList<>();
        collect(root, part, out);
        return out;
    }

    private static void collect(View v, String part, List<TextView> out) {
        // A view that is GONE or INVISIBLE is skipped with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // With an empty part every visible TextView matches, which openCommentsFromFeed uses to
        // dump all texts; valueOf makes a null text compare as "null".
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(part)) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), part, out);
        }
    }

    /** Types text into the field one character at a time, as the keyboard does. */
    static void type(EditText field, String text) {
        field.requestFocus();
        for (char c : text.toCharArray()) {
            // The caret is moved to the end before each insert, and the looper is idled after each
            // character, so listeners run once per key.
            field.setSelection(field.length());
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
            idle();
        }
    }

    /** Taps the row at position of a list whose taps are read by a RecyclerTouchListener (gesture on the list). */
    static void tapRowByGesture(RecyclerView list, int position) {
        View child = rows(list).get(position);
        // Taps the row's centre with a down and an up 50 ms apart, the same gesture as a finger
        // tap, then idles so the listener's work runs.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void grantRecording(Activity activity) {
        // Granting on the application's shadow makes these permissions count as held for the
        // activities.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Dexter asks through its own screen when it starts one; the permissions are granted, so it reports them at once. */
    static void answerPermissionScreen(Activity activity) {
        idle();
        // The started intent is looked for on the application first and then on the activity; when
        // neither has one, no permission screen was started.
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(activity).getNextStartedActivity();
        if (next == null) return;
        // Building DexterActivity from that intent lets Dexter run its check and report the
        // granted permissions.
        Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, next).setup();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets network threads work) until test holds for get(), or fails after 15 s. */
    static <T> T waitFor(Supplier<T> get, Predicate<T> test, String what) {
        // The deadline is 15000 ms; the condition is still tested once after each idle, so a value
        // that arrives just before the deadline is accepted.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            T v = get.get();
            if (test.test(v)) return v;
            // The failure message carries the last value seen, which shows how far things got.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + " (last: " + v + ")");
            try {
                // Sleeping 50 ms between polls gives network and other background threads time to
                // post their results to the main looper.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
