/*
 * Exercises the stories screens against the server through TestSupport. Each test posts stories
 * over the API with story, opens StoriesActivity, drives it with clicks, touches and looper time,
 * and checks both the screen and the server's state through storiesOf and the detail calls. Before
 * each test a fresh viewer follows a fresh poster and is signed into the app, so the viewer's feed
 * holds the viewer's own stories and the poster's. Stories load in the background, so launch waits
 * for the pager adapter and page waits for the current page's view.
 */
package com.dalnebex.camera;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnebex.Constants.PrefConstants;
import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.camera.FilterFragment;
import com.dalnebex.modules.camera.StickerFrameFragment;
import com.dalnebex.modules.camera.camerax.CameraFragment;
import com.dalnebex.modules.main.FragmentContainerActivity;
import com.dalnebex.modules.stories.CameraStoriesActivity;
import com.dalnebex.modules.stories.StoriesActivity;
import com.dalnebex.modules.stories.StoryFragment;
import com.dalnebex.modules.stories.UploadStoriesFragment;
import com.dalnebex.modules.stories.VideoPlayerActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stories: watching, profiles, likes, shares, deletes, video, posting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoriesTest {
    private Application app;
    /**
     * viewer is the signed-in user; poster is followed by viewer, so poster's stories show in
     * viewer's feed.
     */
    private TestSupport.Account viewer;
    private TestSupport.Account poster;

    @Before
    public void accounts() {
        app = RuntimeEnvironment.getApplication();
        viewer = TestSupport.newAccount("sv");
        poster = TestSupport.newAccount("sp");
        // The follow is made on the server before sign-in, so the feed the app loads already
        // includes poster.
        TestSupport.follow(viewer, poster.username);
        TestSupport.signInApp(app, viewer);
    }

    /** A story posted on the server as the app's story screen posts it. */
    private static String story(TestSupport.Account who, String caption, boolean video, String lat) {
        JsonObject image = new JsonObject();
        // A unique public id per call keeps stories apart, and its prefix and format follow the
        // video flag: "video/" with mp4, or "image/" with jpg.
        image.addProperty("public_id", (video ? "video/" : "image/") + TestSupport.uniqueName("s"));
        image.addProperty("format", video ? "mp4" : "jpg");
        image.addProperty("version", "1");
        JsonObject d = new JsonObject();
        d.addProperty("caption", caption);
        d.addProperty("location", "");
        d.add("image", image);
        d.addProperty("is_video", video ? "yes" : "no");
        d.addProperty("share_followers", true);
        // Coordinates are sent only when lat is given, always with a longitude of 151.2;
        // arIconShowsForAStoryPostedWithAPlace depends on this.
        if (lat != null) {
            d.addProperty("lat", lat);
            d.addProperty("lng", "151.2");
        }
        // Returns the new story's brag_id, taken from the response's data object.
        return TestSupport.ok(TestSupport.call("stories/create", "publish-story", who.token, d)).getAsJsonObject("data").get("brag_id").getAsString();
    }

    private static JsonArray storiesOf(TestSupport.Account viewer) {
        JsonObject data = TestSupport.ok(TestSupport.call("users/stories", "create-stories", viewer.token, new JsonObject())).getAsJsonObject("data");
        // A missing "stories" key becomes an empty array, so a size of 0 means the viewer's feed
        // has no stories.
        return data.has("stories") ? data.getAsJsonArray("stories") : new JsonArray();
    }

    private static StoriesActivity open() {
        return launch().get();
    }

    private static ActivityController<StoriesActivity> launch() {
        ActivityController<StoriesActivity> c = Robolectric.buildActivity(StoriesActivity.class).setup();
        // The pager's adapter is set only once the stories have loaded, so its presence marks the
        // screen as ready.
        Media.idleUntil("stories loaded", 20000, () -> ((ViewPager) c.get().findViewById(R.id.viewpager)).getAdapter() != null);
        return c;
    }

    private static String name(StoriesActivity a) {
        return ((TextView) a.findViewById(R.id.nameStory)).getText().toString();
    }

    /** The story page on screen. */
    private static StoryFragment page(StoriesActivity a) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        Object[] found = new Object[1];
        Media.idleUntil("story page", 10000, () -> {
            // The fragment for the current item is taken from the adapter; it counts only once its
            // view exists, and found is reset on every round.
            Fragment f = ((com.dalnebex.modules.stories.TopRatedPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            found[0] = f.getView() != null ? f : null;
            return found[0] != null;
        });
        return (StoryFragment) found[0];
    }

    @Test
    public void storiesPlayOneAfterAnotherAndFollowTaps() {
        story(viewer, "mine", false, null);
        story(poster, "first", false, null);
        story(poster, "second", false, null);
        StoriesActivity a = open();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The viewer's own stories come first, ahead of the followed poster's.
        assertEquals(viewer.username, name(a));

        // A tap on the left on the very first story stays on it.
        a.findViewById(R.id.reverse).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(viewer.username, name(a));

        // A tap on the right moves on; the last story of a user leads to the next user's stories.
        a.findViewById(R.id.skip).performClick();
        Media.idleUntil("next user", 5000, () -> poster.username.equals(name(a)));
        // The pager holds the stories of one user at a time: two pages for the poster's two
        // stories, starting at the first.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // Each story runs 7 seconds, then the next one shows by itself.
        ShadowLooper.idleMainLooper(7500, TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());

        // A tap on the left goes back one story.
        a.findViewById(R.id.reverse).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());

        // Holding the right side pauses the story.
        View skip = a.findViewById(R.id.skip);
        long t = SystemClock.uptimeMillis();
        skip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // With the finger still down, 10 s passes, more than one 7-second timer, and the page
        // stays at item 0.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(0, pager.getCurrentItem());
        skip.dispatchTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_UP, 5, 5, 0));
        // After the up event the timer runs again, and 7.5 s moves the page on to item 1.
        ShadowLooper.idleMainLooper(7500, TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());

        // After the last user's last story the player closes.
        a.findViewById(R.id.skip).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    /** The time at the top is that of the story shown, not of the next one, built ahead of it. */
    @Test
    public void theTimeShownIsThatOfTheStoryOnScreen() throws Exception {
        story(poster, "older", false, null);
        // Four real seconds between the posts make the two ages differ by about 4 s, far more than
        // the 1 s the check allows, so showing the wrong story's time fails.
        Thread.sleep(4000);
        story(poster, "newer", false, null);
        // Only the poster has posted, so the feed's first group holds both of the poster's
        // stories.
        JsonArray items = storiesOf(viewer).get(0).getAsJsonObject().getAsJsonArray("stories");
        StoriesActivity a = open();
        ViewPager pager = a.findViewById(R.id.viewpager);
        Fragment next = ((com.dalnebex.modules.stories.TopRatedPagerAdapter) pager.getAdapter()).getItem(1);
        // Page 1 is built ahead of time; waiting for its view makes sure its binding has run
        // before page 0's label is checked.
        Media.idleUntil("the next page built", 10000, () -> next.getView() != null);
        assertShowsTheAgeOf(a, items.get(0));
        a.findViewById(R.id.skip).performClick();
        ShadowLooper.idleMainLooper();
        assertShowsTheAgeOf(a, items.get(1));
    }

    /** The label reads "N seconds ago"; N is the story's age, give or take the second it took to show. */
    private static void assertShowsTheAgeOf(StoriesActivity a, com.google.gson.JsonElement story) throws Exception {
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // created_at is read as "yyyy-MM-dd HH:mm:ss" in UTC, and the age is counted in whole
        // seconds.
        long age = (System.currentTimeMillis() - utc.parse(story.getAsJsonObject().get("created_at").getAsString()).getTime()) / 1000;
        String shown = ((TextView) a.findViewById(R.id.time)).getText().toString();
        // Every non-digit is stripped, so "12 seconds ago" gives 12.
        long n = Long.parseLong(shown.replaceAll("\\D", ""));
        // For example, an age of 12 passes with a shown 11 or 13 and fails with 10.
        assertTrue(shown + " for a story " + age + " s old", Math.abs(age - n) <= 1);
    }

    @Test
    public void posterAndMentionedUsersOpenTheirProfiles() {
        story(viewer, "with @" + poster.username, false, null);
        StoriesActivity a = open();
        // The top user area opens the poster's profile, which here is the viewer's own story.
        a.findViewById(R.id.lyoutTopUser).performClick();
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), profile.getComponent().getClassName());
        // The profile reaches FragmentContainerActivity as a parcelable "userProfileData" inside
        // the FRAGMENT_ARGUMENTS bundle.
        assertEquals(viewer.username, ((com.dalnebex.models.entities.UserProfileData) profile.getBundleExtra(FragmentContainerActivity.FRAGMENT_ARGUMENTS)
                .getParcelable("userProfileData")).username);

        // The page lists the caption's mentions; the first row must be the mentioned poster, and
        // tapping it opens a profile too.
        RecyclerView mentions = page(a).requireView().findViewById(R.id.recycler);
        Media.idleUntil("mention rows", 5000, () -> mentions.findViewHolderForAdapterPosition(0) != null);
        TextView mentioned = mentions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
        assertEquals(poster.username, mentioned.getText().toString());
        mentioned.performClick();
        assertEquals(FragmentContainerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storiesAreLikedSharedAndDeleted() {
        String mine = story(viewer, "delete me", false, null);
        String theirs = story(poster, "share me", false, null);
        StoriesActivity a = open();
        // Logs are cleared after loading, so the token check at the end covers the delete, like
        // and share steps.
        ShadowLog.clear();

        // Own story: the menu offers delete, which removes it from the server.
        StoryFragment own = page(a);
        own.requireView().findViewById(R.id.ivOptions).performClick();
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        // The share button is hidden in the menu of one's own story.
        assertEquals(View.GONE, menu.findViewById(R.id.btnShareStory).getVisibility());
        menu.findViewById(R.id.tvDelete).performClick();
        // The delete counts as done once its brag_id appears in none of the viewer's feed groups.
        Media.idleUntil("story deleted", 20000, () -> {
            for (int i = 0; i < storiesOf(viewer).size(); i++) {
                JsonArray items = storiesOf(viewer).get(i).getAsJsonObject().getAsJsonArray("stories");
                for (int k = 0; k < items.size(); k++) {
                    if (mine.equals(items.get(k).getAsJsonObject().get("brag_id").getAsString())) return false;
                }
            }
            return true;
        });

        // Someone else's story: like it, then share it from the menu.
        a.findViewById(R.id.skip).performClick();
        // With the own story deleted, a skip leads to the poster's story.
        Media.idleUntil("poster's story", 5000, () -> poster.username.equals(name(a)));
        StoryFragment other = page(a);
        other.requireView().findViewById(R.id.like_heart).performClick();
        other.requireView().findViewById(R.id.ivOptions).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnShareStory).performClick();
        JsonObject byId = new JsonObject();
        byId.addProperty("brag_id", theirs);
        Media.idleUntil("liked and shared", 20000, () -> {
            JsonObject s = TestSupport.ok(TestSupport.call("stories/details", "story-details", poster.token, byId)).getAsJsonObject("data");
            // Both have landed once the story's "jelly" users list holds exactly the one like and
            // the brag details report exactly one share.
            return s.getAsJsonObject("jelly").getAsJsonArray("users").size() == 1 && storyShares(theirs) == 1;
        });
        // the requests' session token stays out of the device log
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) assertFalse(line.msg, String.valueOf(line.msg).contains(viewer.token));
    }

    private int storyShares(String id) {
        JsonObject byId = new JsonObject();
        byId.addProperty("brag_id", id);
        JsonObject b = TestSupport.ok(TestSupport.call("brags/details", "brag-details", poster.token, byId)).getAsJsonObject("data");
        return b.get("shares").getAsInt();
    }

    @Test
    public void videoStoryPlaysFullScreen() {
        story(viewer, "clip", true, null);
        StoriesActivity a = open();
        StoryFragment video = page(a);
        // Tapping the thumbnail opens VideoPlayerActivity, with the clip URL in the PROMOTION_ID
        // extra.
        video.requireView().findViewById(R.id.ivTopRatedthumb).performClick();
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        String url = player.getStringExtra(PrefConstants.PROMOTION_ID);
        assertTrue(url, url.endsWith(".mp4"));
        VideoPlayerActivity full = Robolectric.buildActivity(VideoPlayerActivity.class, player).setup().get();
        // The VideoView shadow records the URI it was given, which must be the same URL.
        assertEquals(url, shadowOf((android.widget.VideoView) full.findViewById(R.id.videoView)).getVideoURIString());
        full.findViewById(R.id.ivClose).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void aVideoStoryPlaysOnlyWhileItsPageShows() {
        story(viewer, "pic", false, null);
        // The photo comes first, so the clip is on page 1, built ahead while page 0 shows.
        story(viewer, "clip", true, null);
        ActivityController<StoriesActivity> c = launch();
        StoriesActivity a = c.get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        Fragment next = ((com.dalnebex.modules.stories.TopRatedPagerAdapter) pager.getAdapter()).getItem(1);
        Media.idleUntil("the next page built", 10000, () -> next.getView() != null);
        PlayerView clip = next.requireView().findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, clip.getVisibility());
        // The clip's player is set up but does not play while its page is off screen.
        assertFalse(clip.getPlayer().getPlayWhenReady());
        a.findViewById(R.id.skip).performClick();
        Media.idleUntil("the clip playing", 5000, () -> clip.getPlayer().getPlayWhenReady());
        // The app goes to the background and comes back: the clip plays on.
        c.pause();
        // Pausing the activity stops the clip, and resuming starts it again.
        assertFalse(clip.getPlayer().getPlayWhenReady());
        c.resume();
        assertTrue(clip.getPlayer().getPlayWhenReady());
    }

    @Test
    public void arIconShowsForAStoryPostedWithAPlace() {
        // A story posted with a latitude has a place, so its page shows the AR icon.
        story(viewer, "here", false, "-33.8");
        StoriesActivity a = open();
        assertEquals(View.VISIBLE, page(a).requireView().findViewById(R.id.ivLittAR).getVisibility());
    }

    @Test
    public void storyIsPostedFromTheStoriesScreen() {
        Media.grantAll();
        StoriesActivity a = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        a.findViewById(R.id.ibAdd).performClick();
        // Reports the required permissions as granted; 0 is PackageManager.PERMISSION_GRANTED, one
        // for each of the four.
        a.onRequestPermissionsResult(StoriesActivity.REQUEST_CODE_PERMISSIONS, StoriesActivity.Companion.getREQUIRED_PERMISSIONS(), new int[]{0, 0, 0, 0});
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(CameraStoriesActivity.class.getName(), camera.getComponent().getClassName());

        CameraStoriesActivity c = Robolectric.buildActivity(CameraStoriesActivity.class, camera).setup().get();
        CameraFragment shot = Media.shown(c, CameraFragment.class);
        // One second of delayed work runs before the capture tap, after the camera fragment shows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shot.requireView().findViewById(R.id.btnCapture).performClick();
        FilterFragment filter = Media.shown(c, FilterFragment.class);
        RecyclerView previews = filter.requireView().findViewById(R.id.recycler_view);
        // Waits for more than one filter preview in the list before going on.
        Media.idleUntil("filter previews", 20000, () -> previews.getAdapter().getItemCount() > 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        filter.requireView().findViewById(R.id.tvNext).performClick();
        Media.shown(c, StickerFrameFragment.class).requireView().findViewById(R.id.tvNext).performClick();
        UploadStoriesFragment upload = Media.shown(c, UploadStoriesFragment.class);
        EditText caption = upload.requireView().findViewById(R.id.image_caption);
        // Once the followed users are in, the screen starts the caption with "@" for a mention.
        Media.idleUntil("mention prompt", 20000, () -> "@".equals(caption.getText().toString()));
        String text = "Story for @" + poster.username;
        caption.setText(text);
        upload.requireView().findViewById(R.id.nav_done).performClick();

        // Up to 60 s are allowed for the upload and posting to reach the server.
        Media.idleUntil("story on the server", 60000, () -> storiesOf(viewer).size() == 1);
        JsonObject posted = storiesOf(viewer).get(0).getAsJsonObject().getAsJsonArray("stories").get(0).getAsJsonObject();
        assertEquals(text, posted.get("caption").getAsString());
        // The post screen starts StoriesActivity when done; building it from that intent checks
        // that the viewer's own story is shown first.
        StoriesActivity again = Robolectric.buildActivity(StoriesActivity.class, Media.started(c, StoriesActivity.class)).setup().get();
        Media.idleUntil("own story shown", 20000, () -> viewer.username.equals(name(again)));
    }

    @Test
    public void storyCaptionMayMentionAtMostFivePeople() {
        Media.grantAll();
        // An ACTION_SEND intent with an image stream skips the camera and opens straight onto the
        // upload screen.
        Intent send = new Intent(app, CameraStoriesActivity.class).setAction(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(jpegOrFail()));
        CameraStoriesActivity c = Robolectric.buildActivity(CameraStoriesActivity.class, send).setup().get();
        UploadStoriesFragment upload = Media.shown(c, UploadStoriesFragment.class);
        ((EditText) upload.requireView().findViewById(R.id.image_caption)).setText("@a @b @c @d @e @f");
        upload.requireView().findViewById(R.id.nav_done).performClick();
        assertEquals("Can't mention more than 5 people", ShadowToast.getTextOfLatestToast());
        assertEquals(0, storiesOf(viewer).size());
        upload.requireView().findViewById(R.id.btn_back).performClick();
        assertTrue(c.isFinishing());
    }

    @Test
    public void theStoryPostScreenOutlivesARotation() {
        Media.grantAll();
        Intent send = new Intent(app, CameraStoriesActivity.class).setAction(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(jpegOrFail()));
        ActivityController<CameraStoriesActivity> c = Robolectric.buildActivity(CameraStoriesActivity.class, send).setup();
        Media.shown(c.get(), UploadStoriesFragment.class);
        // recreate destroys and rebuilds the activity as a configuration change would; the upload
        // screen must come back without finishing.
        c.recreate();
        Media.shown(c.get(), UploadStoriesFragment.class);
        assertFalse(c.get().isFinishing());
    }

    private static java.io.File jpegOrFail() {
        try {
            // A 200x200 cyan JPEG is written; an I/O failure is turned into a test failure.
            return Media.jpeg("story.jpg", 200, 200, android.graphics.Color.CYAN);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
