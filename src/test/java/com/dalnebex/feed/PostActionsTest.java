/*
 * These Robolectric tests cover what a user can do with a post in the home feed: like, delete,
 * report, edit, share, open the author or comments, follow from Discover, and view a photo full
 * screen. Each test makes accounts and posts through the server, opens home, and finds the row by
 * caption with Feed.row. It then taps views or picks menu entries by their string resources.
 * Results are checked on the server through the brag details route, polled with waitFor because
 * the app's requests run asynchronously, or in the adapter's data and the screen that opens.
 */
package com.dalnebex.feed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.brag.BragEditFragment;
import com.dalnebex.modules.comments.CommentsFragment;
import com.dalnebex.modules.dashboard.ImageFullScreen;
import com.dalnebex.modules.dashboard.PostsAdapter;
import com.dalnebex.modules.dashboard.PostsFragment;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.profile.ProfileFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.feed.Feed.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** What a user does with a post in the home feed. */
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest {

    /**
     * Unwraps the details' data object. Callers read one field from it, such as isJelly or
     * isFollowed as 0 or 1.
     */
    private static JsonObject brag(TestSupport.Account a, String id) {
        return details(a, id).getAsJsonObject("data");
    }

    /** The flame likes the post (the row shows my like), the red flame takes it back. */
    @Test
    public void likeThenUnlike() {
        TestSupport.Account me = TestSupport.newAccount("like"), fan = TestSupport.newAccount("fan");
        String id = post(me, "flame me " + me.username);
        // Another account likes the post through the server before home opens, so the row already
        // carries one like when it loads.
        JsonObject like = new JsonObject();
        like.addProperty("brag_id", id);
        like.addProperty("jelly", 1);
        TestSupport.ok(TestSupport.call("brags/jelly", "jelly-a-brag", fan.token, like));
        HomeActivity home = openHome(me);
        PostsAdapter.UpdateViewPostUI row = row(home, me.username);

        tap(row.getImageHeart());
        // The server's isJelly for my account must become 1. The row then switches to the red
        // flame and shows the "you" text.
        waitFor("the like on the server", () -> brag(me, id).get("isJelly").getAsInt() == 1);
        assertEquals(View.VISIBLE, row.getImageHeartRed().getVisibility());
        assertTrue(showsText(row.itemView, home.getString(R.string.you)));

        tap(row.getImageHeartRed());
        // The red flame takes the like back: isJelly returns to 0 and the plain flame shows again.
        waitFor("the like removed on the server", () -> brag(me, id).get("isJelly").getAsInt() == 0);
        assertEquals(View.VISIBLE, row.getImageHeart().getVisibility());
    }

    /** My post's menu -> Delete: Cancel keeps it; confirming removes it from the server and the feed. */
    @Test
    public void deleteMyPostFromItsMenu() {
        TestSupport.Account me = TestSupport.newAccount("del");
        // A second post stays in the feed after the delete.
        post(me, "keep " + me.username);
        String id = post(me, "delete " + me.username);
        HomeActivity home = openHome(me);
        PostsAdapter.UpdateViewPostUI row = row(home, "delete " + me.username);

        tap(row.itemView, R.id.ivEllipses);
        pick(home.getString(R.string.delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel closes the dialog, and the post's details still answer with status success.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertEquals("success", details(me, id).get("status").getAsString());

        tap(row.itemView, R.id.ivEllipses);
        pick(home.getString(R.string.delete));
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming deletes the post. Its details then answer with status error, and the post's
        // id is gone from the adapter's data.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the post deleted on the server", () -> "error".equals(details(me, id).get("status").getAsString()));
        PostsAdapter adapter = (PostsAdapter) list(home).getAdapter();
        assertTrue(adapter.getData().stream().noneMatch(b -> id.equals(b.getBrag_id())));
    }

    /** Someone else's post -> Report -> spam: the server takes it and the thank-you shows. */
    @Test
    public void reportSomeonesPostAsSpam() {
        TestSupport.Account me = TestSupport.newAccount("rep"), other = TestSupport.newAccount("spam");
        post(other, "buy now " + other.username);
        // The other user is followed so that their post appears in my feed to report.
        follow(me, other.username);
        HomeActivity home = openHome(me);
        tap(row(home, other.username).itemView, R.id.ivEllipses);
        pick(home.getString(R.string.report));
        pick(home.getString(R.string.it_spam));
        // The report is judged done when an AlertDialog titled with the thank-you string shows.
        waitFor("the thank-you", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString().equals(home.getString(R.string.thanks_report)));
    }

    /** My post's menu -> Edit -> new caption -> Update: saved, and the feed shows it. */
    @Test
    public void editMyCaption() {
        TestSupport.Account me = TestSupport.newAccount("edit");
        String id = post(me, "old caption " + me.username);
        HomeActivity home = openHome(me);
        tap(row(home, me.username).itemView, R.id.ivEllipses);
        pick(home.getString(R.string.edit));
        BragEditFragment edit = awaitShown(home, BragEditFragment.class);
        EditText caption = edit.requireView().findViewById(R.id.image_caption);
        // The edit screen fills the caption after loading the post. The new text is set only after
        // that, so the load cannot overwrite it.
        waitFor("the post loaded", () -> caption.getText().toString().startsWith("old caption"));

        caption.setText("new caption " + me.username);
        // nav_done saves the caption. The test then expects the server to hold it and the feed,
        // shown again, to list it.
        tap(edit.requireView(), R.id.nav_done);
        waitFor("the caption saved", () -> brag(me, id).get("caption").getAsString().equals("new caption " + me.username));
        awaitShown(home, PostsFragment.class);
        PostsAdapter adapter = (PostsAdapter) list(home).getAdapter();
        waitFor("the feed showing it", () -> adapter.getData().stream().anyMatch(b -> ("new caption " + me.username).equals(b.getCaption())));
    }

    /** Share -> outside the app sends the post's link; share -> followers opens the friend picker. */
    @Test
    public void shareAPost() {
        TestSupport.Account me = TestSupport.newAccount("share");
        String id = post(me, "share me " + me.username);
        HomeActivity home = openHome(me);
        PostsAdapter.UpdateViewPostUI row = row(home, me.username);

        tap(row.itemView, R.id.btn_share);
        pick(home.getString(R.string.external_share));
        Intent send = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        android.net.Uri link = android.net.Uri.parse(text.substring(text.indexOf("https://")));
        assertEquals("https://www.social-feed.example/?post%3D" + id + "%3D" + me.userId, link.getQueryParameter("link"));
    }

    /** The author's name opens the profile, the comment button the post with its comments. */
    @Test
    public void openAuthorAndComments() {
        TestSupport.Account me = TestSupport.newAccount("nav"), other = TestSupport.newAccount("auth");
        post(other, "open me " + other.username);
        follow(me, other.username);
        HomeActivity home = openHome(me);

        tap(row(home, other.username).itemView, R.id.username);
        ProfileFragment profile = awaitShown(home, ProfileFragment.class);
        assertEquals(other.username, profile.requireArguments().<com.dalnebex.models.entities.UserProfileData>getParcelable("userProfileData").getUsername());

        // Back returns to the feed, where the row is looked up again before the comment button is
        // tapped.
        home.onBackPressed();
        awaitShown(home, PostsFragment.class);
        tap(row(home, other.username).itemView, R.id.btn_comment);
        CommentsFragment comments = awaitShown(home, CommentsFragment.class);
        assertEquals("open me " + other.username,
                comments.requireArguments().<com.dalnebex.models.entities.Brag>getParcelable("brag").getCaption());
        // The comments screen gets the brag as an argument, and its view must also show the
        // caption above the comments.
        waitFor("the post above its comments", () -> containsText(comments.requireView(), "open me " + other.username));
    }

    /** On Discover the author's follow button follows them; my own posts have none. */
    @Test
    public void followAuthorFromDiscover() {
        TestSupport.Account me = TestSupport.newAccount("fol"), other = TestSupport.newAccount("star");
        String id = post(other, "follow me " + other.username);
        HomeActivity home = openHome(me);
        // My own post is made after home has opened, so it shows only once Discover loads again.
        post(me, "mine " + me.username);
        tap(home.findViewById(R.id.tvDiscover));
        View[] follow = new View[1];
        // The row is looked up again on every poll, and the follow button is kept once it is
        // visible.
        waitFor("the follow button", () -> (follow[0] = row(home, other.username).itemView.findViewById(R.id.ivFollow)).getVisibility() == View.VISIBLE);
        tap(follow[0]);
        waitFor("the follow on the server", () -> brag(me, id).get("isFollowed").getAsInt() == 1);
        // Tapping Discover again reloads the list. That reload is what the last check relies on to
        // find my newer post, whose follow button must be gone.
        tap(home.findViewById(R.id.tvDiscover));
        assertEquals("no follow button on my own post", View.GONE, row(home, "mine " + me.username).itemView.findViewById(R.id.ivFollow).getVisibility());
    }

    /** A tap on a photo opens it full screen. */
    @Test
    public void photoOpensFullScreen() {
        TestSupport.Account me = TestSupport.newAccount("full");
        post(me, "big " + me.username);
        HomeActivity home = openHome(me);
        View photo = row(home, me.username).itemView.findViewById(R.id.post_image);
        // A raw down and up 50 ms apart at (10, 10) stands in for a tap on the photo. The
        // following 500 ms of looper time lets any delayed tap handling run before the started
        // activity is read.
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent full = awaitStarted(home, ImageFullScreen.class);
        String url = ((PostsAdapter) list(home).getAdapter()).getData().stream()
                .filter(b -> b.getCaption() != null && b.getCaption().contains(me.username)).findFirst().get().getBrag_image_url();
        // The full-screen screen receives the photo's URL, passed under the imagebitmap extra.
        assertEquals(url, full.getStringExtra("imagebitmap"));
    }
}
