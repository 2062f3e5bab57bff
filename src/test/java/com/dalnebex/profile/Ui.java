package com.dalnebex.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.TestSupport;
import com.dalnebex.modules.home.HomeActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.dalnebex.TestSupport.tap;
import static com.dalnebex.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Driving the app as a user does: start it signed in, use the nav button, tap, type, wait for the server. */
final class Ui {
    static final int NAV_PROFILE = 1, NAV_NOTIFICATIONS = 2, NAV_SEARCH = 5;

    private Ui() {}

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The app started from its launcher icon, signed in as the account. */
    static HomeActivity home(TestSupport.Account a) {
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), a);
        return Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** Opens the nav button's fan and taps item index. */
    static void nav(HomeActivity home, int index) {
        ViewGroup x = home.xbutton;
        int last = x.getChildCount() - 1;
        tap(x.getChildAt(last));
        tap(x.getChildAt(last - index));
    }

    /** A tap on a switch or check box (these report no click listener). */
    static void toggle(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void awaitText(View root, int id, String expected) {
        waitFor("text " + expected, () -> expected.equals(text(root, id)));
    }

    /** Lays the list out as the screen does, so that its rows show the adapter's data as it stands. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Row position of a RecyclerView, laid out. */
    static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> {
            layout(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row that the list shows now with this text in its view textId, or null. */
    static View rowShowing(RecyclerView list, int textId, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(textId);
            if (shown != null && text.contentEquals(shown.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Waits until the list shows a row with this text in its view textId, then taps that row's view targetId (0: the
     * row itself). A later reply may refill the list, so the row is looked at and tapped in one step, with no turn of
     * the main looper between.
     */
    static void tapRowShowing(RecyclerView list, int textId, String text, int targetId) {
        waitFor("a row showing " + text, () -> {
            View row = rowShowing(list, textId, text);
            if (row != null) tap(targetId == 0 ? row : row.findViewById(targetId));
            return row != null;
        });
    }

    /** A finger tap at (x, y) inside the view (for lists that react to touches, not clicks). */
    static void touch(View view, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for an intent with this action to be started from the activity (or the application). */
    static Intent awaitAction(Activity from, String action) {
        Intent[] seen = new Intent[1];
        waitFor(action + " to be started", () -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) if (action.equals(next.getAction())) seen[0] = next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) if (action.equals(next.getAction())) seen[0] = next;
            return seen[0] != null;
        });
        return seen[0];
    }

    /** A post on the server by this user; returns its id. */
    static String brag(TestSupport.Account a, String caption) {
        JsonObject image = new JsonObject();
        image.addProperty("public_id", "img" + System.nanoTime());
        image.addProperty("url", "https://app-media.s3.ap-southeast-2.amazonaws.com/feed/" + System.nanoTime() + ".jpg");
        image.addProperty("format", "jpg");
        JsonObject d = new JsonObject();
        d.addProperty("caption", caption);
        d.add("image", image);
        return TestSupport.ok(TestSupport.call("brags/create", "create-brag", a.token, d))
                .getAsJsonObject("data").get("brag_id").getAsString();
    }

    /** The user's profile as the server gives it to viewer. */
    static JsonObject profile(TestSupport.Account viewer, String username) {
        JsonObject q = new JsonObject();
        q.addProperty("username", username);
        return TestSupport.ok(TestSupport.call("users/profile", "user-profile", viewer.token, q)).getAsJsonObject("data");
    }

    static void setPrivacy(TestSupport.Account who, String privacy) {
        JsonObject d = new JsonObject();
        d.addProperty("privacy", privacy);
        TestSupport.ok(TestSupport.call("users/update-profile/privacy", "update-user-profile-privacy", who.token, d));
    }
}
