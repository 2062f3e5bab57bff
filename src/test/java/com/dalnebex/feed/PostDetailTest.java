/*
 * Robolectric tests of the app's post screens, run against the server. Each test makes fresh
 * accounts and creates posts through TestSupport calls, then builds a home or gift activity and
 * taps views. It then polls with waitFor until the server or the screen shows the expected result.
 * tapRow and videoPost are the local helpers; the other unqualified calls come from the static
 * imports of TestSupport and Feed.
 */
package com.dalnebex.feed;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.models.entities.UserProfileData;
import com.dalnebex.modules.brag.BragDetailFragment;
import com.dalnebex.modules.follower_likes.ViewedBragListFragment;
import com.dalnebex.modules.gift.GiftActivity;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.profile.GiftProfileFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.feed.Feed.*;
import static org.junit.Assert.*;

/** A single post from a gift-store profile, views of posts, and who viewed mine. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    /**
     * Sends a down event and then an up event at the centre of the row's view, so the list's own
     * touch handling sees a real tap rather than a performClick. layout(list) runs first because
     * findViewHolderForAdapterPosition returns null for a row with no view holder, and the
     * .itemView read would then throw. idle() lets the click's follow-up work run before the
     * caller checks the screen.
     */
    static void tapRow(RecyclerView list, int position) {
        layout(list);
        View child = list.findViewHolderForAdapterPosition(position).itemView;
        // Example: a row at left 0, width 1080, top 200 and height 400 is tapped at x 540, y 400.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event passes the same downTime t as the down event, so the two form one gesture;
        // its event time is 40 ms later.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Creates a video post for the account through the brags/create call, passes the response
     * through ok(), and returns brag_id from its data object.
     */
    private static String videoPost(TestSupport.Account a, String caption) {
        JsonObject img = new JsonObject();
        img.addProperty("public_id", "feed/" + TestSupport.uniqueName("v") + ".mp4");
        img.addProperty("url", IMAGE + TestSupport.uniqueName("v") + ".mp4");
        img.addProperty("format", "mp4");
        img.addProperty("width", "720");
        img.addProperty("height", "1280");
        JsonObject d = new JsonObject();
        d.addProperty("caption", caption);
        // is_video, width and height are all sent as JSON strings, not as a boolean or numbers.
        d.addProperty("is_video", "yes");
        d.add("image", img);
        return TestSupport.ok(TestSupport.call("brags/create", "create-brag", a.token, d)).getAsJsonObject("data").get("brag_id").getAsString();
    }

    /** A post someone else's feed shows counts as viewed by them; my own showing of it does not. */
    @Test
    public void feedMarksOthersPostsViewed() {
        TestSupport.Account author = TestSupport.newAccount("auth"), viewer = TestSupport.newAccount("view");
        String id = post(author, "look " + author.username);
        follow(viewer, author.username);
        // The author's own home shows the post first; the later check for exactly one view shows
        // that this showing was not counted.
        row(openHome(author), author.username);
        row(openHome(viewer), author.username);
        // Polled rather than read once, because the view reaches the server some time after the
        // viewer's feed shows the row.
        waitFor("the view on the server", () -> details(author, id).getAsJsonObject("data").get("views").getAsInt() == 1);
        assertEquals(1, details(viewer, id).getAsJsonObject("data").get("isView").getAsInt());
    }

    /** My video's views opens the list of who viewed it (LikersFollowersTest relies on this test for that). */
    @Test
    public void whoViewedMyVideo() {
        TestSupport.Account me = TestSupport.newAccount("vme"), viewer = TestSupport.newAccount("vwr");
        String id = videoPost(me, "watch " + me.username);
        JsonObject view = new JsonObject();
        view.addProperty("brag_id", id);
        // The view is recorded directly on the server through brags/view, so only the screen that
        // lists viewers is under test.
        TestSupport.ok(TestSupport.call("brags/view", "view-a-brag", viewer.token, view));
        HomeActivity home = openHome(me);
        // The tap goes to the views_user view inside the author's row, not to the row itself.
        tap(row(home, me.username).itemView, R.id.views_user);
        ViewedBragListFragment list = awaitShown(home, ViewedBragListFragment.class);
        waitFor("the viewer listed", () -> containsText(list.requireView(), viewer.username));
    }

    /** A post tapped on a gift-store profile opens on its own. */
    @Test
    public void postFromGiftProfile() {
        TestSupport.Account me = TestSupport.newAccount("gp"), author = TestSupport.newAccount("gpa");
        post(author, "single " + author.username);
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        // setup() takes the activity through create, start and resume; the controller is kept so
        // the activity can be torn down at the end.
        org.robolectric.android.controller.ActivityController<GiftActivity> c = Robolectric.buildActivity(GiftActivity.class, new Intent()).setup();
        GiftActivity gifts = c.get();
        GiftProfileFragment profile = new GiftProfileFragment();
        Bundle args = new Bundle();
        // The profile fragment gets the author under the userProfileData key; the other
        // constructor values are passed as they stand.
        args.putParcelable("userProfileData", new UserProfileData(author.userId, author.username, "", "", 1));
        profile.setArguments(args);
        gifts.setCurrent(profile, "jhj", true);
        awaitShown(gifts, GiftProfileFragment.class);
        RecyclerView posts = profile.requireView().findViewById(R.id.base_recycler_view);
        // Waits for an adapter with at least one row before tapping, because tapRow needs position
        // 0 to exist.
        waitFor("the profile's posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        tapRow(posts, 0);
        BragDetailFragment detail = awaitShown(gifts, BragDetailFragment.class);
        waitFor("the post", () -> containsText(detail.requireView(), "single " + author.username));
        // Ends the activity's lifecycle before the test returns, as the other gift-screen tests
        // do.
        c.pause().stop().destroy();
    }
}
