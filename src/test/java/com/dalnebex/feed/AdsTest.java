/*
 * These Robolectric tests drive the feed's ad rows and a video post through the UI, then check the
 * outcome on the server or in the adapter's data. Each test makes a new account and posts once. It
 * then opens home with Feed.openHome and finds a row by caption text with Feed.row. The watch test
 * moves the main looper's clock past the label's tap guard and the ad's viewing time, then reads
 * the wallet balance and the ad's item. The follow test polls the ad's brag details until the
 * server reports the follow. The video test builds its post payload by hand so that the post
 * carries a video and a voice track.
 */
package com.dalnebex.feed;

import android.app.AlertDialog;
import android.view.View;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.models.entities.Brag;
import com.dalnebex.modules.dashboard.PostsAdapter;
import com.dalnebex.modules.home.HomeActivity;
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

/** Ads in the feed (watch and earn, follow the advertiser) and playing media. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** The image ad the server puts on the first feed page (seed: Harbour Cafe, 0.50 a view). */
    static final String IMAGE_AD = "Winter warmers";

    /**
     * Returns the balance exactly as the server sends it under data.wallet_balance, as a string.
     * Callers therefore compare text, such as "0.50", not numbers.
     */
    private static String wallet(TestSupport.Account a) {
        return TestSupport.ok(TestSupport.call("users/balance", "user-balance", a.token, null))
                .getAsJsonObject("data").get("wallet_balance").getAsString();
    }

    /**
     * Reads the adapter's data, not a bound row, and returns the first brag whose caption contains
     * the text. Null captions are skipped. get() throws NoSuchElementException when nothing
     * matches.
     */
    private static Brag item(HomeActivity home, String captionPart) {
        return ((PostsAdapter) list(home).getAdapter()).getData().stream()
                .filter(b -> b.getCaption() != null && b.getCaption().contains(captionPart)).findFirst().get();
    }

    /** The label ignores taps within 5 s of the last one (the first counts from the phone's boot). */
    private static void tapWatchLabel(PostsAdapter.UpdateViewPostUI row) {
        // Six seconds of simulated looper time puts every tap past the 5 s guard, including the
        // first tap, whose reference is boot time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tap(row.getClLabelWatchAd());
    }

    /** Watch-and-earn on the image ad, 7 s of the ad, then the reward: wallet credited, message shown. */
    @Test
    public void watchImageAdAndEarn() {
        TestSupport.Account me = TestSupport.newAccount("ad");
        post(me, "my post " + me.username);
        HomeActivity home = openHome(me);
        // row waits until the ad is in the adapter's data, then scrolls to it until its holder is
        // bound.
        PostsAdapter.UpdateViewPostUI row = row(home, IMAGE_AD);
        assertEquals(View.VISIBLE, row.getClLabelWatchAd().getVisibility());
        android.widget.ImageView picture = row.itemView.findViewById(R.id.post_image);
        // The picture must come from somewhere other than the placeholder resource before watching
        // starts. The check compares the drawable's source resource id.
        waitFor("the ad's picture", () -> picture.getDrawable() != null
                && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.img_placeholder);

        tapWatchLabel(row);
        // The label opens a menu, and Continue starts the watch. The next 8 s of looper time
        // outlasts the 7 s viewing period.
        pick(home.getString(R.string.continue_));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // The reward shows as an AlertDialog. The wait matches part of its message, so the exact
        // amount in the text is not checked.
        waitFor("the reward message", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("has been added to your wallet"));
        // One view of an ad that pays 0.50 must leave the balance string at exactly "0.50".
        assertEquals("0.50", wallet(me));
        // Boxing the expected value makes assertEquals compare Integer with Integer. A bare int 1
        // against an Integer would make the overload choice ambiguous.
        assertEquals(Integer.valueOf(1), item(home, IMAGE_AD).isView());

        // An ad pays once: its row no longer offers watch-and-earn.
        assertEquals(View.GONE, row(home, IMAGE_AD).getClLabelWatchAd().getVisibility());
    }

    /** The ad's menu -> Follow follows the advertiser. */
    @Test
    public void followTheAdvertiser() {
        TestSupport.Account me = TestSupport.newAccount("adf");
        post(me, "my post " + me.username);
        HomeActivity home = openHome(me);
        // Here the same label opens the ad's menu, and tapWatchLabel supplies the time needed to
        // get past the tap guard.
        tapWatchLabel(row(home, IMAGE_AD));
        pick(home.getString(R.string.follow));
        // The ad is not created by this test, so its brag id is taken from the adapter's data.
        String adId = item(home, IMAGE_AD).getBrag_id();
        // details is asked as me, so isFollowed reflects my follow of the advertiser. The poll
        // waits for the app's request to reach the server.
        waitFor("the advertiser followed", () -> details(me, adId).getAsJsonObject("data").get("isFollowed").getAsInt() == 1);
    }

    /** Play starts a video post; the voice caption plays and its icon turns on. */
    @Test
    public void playVideoAndVoiceCaption() {
        TestSupport.Account me = TestSupport.newAccount("vid");
        // This payload follows the shape of Feed.post's image object, but its media is an mp4 in
        // portrait size. The brag adds is_video and a voice URL.
        JsonObject img = new JsonObject();
        img.addProperty("public_id", "feed/" + me.username + ".mp4");
        img.addProperty("url", IMAGE + me.username + ".mp4");
        img.addProperty("format", "mp4");
        img.addProperty("width", "720");
        img.addProperty("height", "1280");
        JsonObject d = new JsonObject();
        d.addProperty("caption", "clip " + me.username);
        d.addProperty("is_video", "yes");
        d.addProperty("voice", IMAGE + me.username + ".mp3");
        d.add("image", img);
        // The post is created directly because Feed.post always sends a jpg image without video
        // fields.
        TestSupport.ok(TestSupport.call("brags/create", "create-brag", me.token, d));
        HomeActivity home = openHome(me);
        PostsAdapter.UpdateViewPostUI row = row(home, "clip " + me.username);

        assertEquals(View.VISIBLE, row.getBtnPlayVideo().getVisibility());
        // Play sets the video player's play-when-ready flag and swaps the play button for pause.
        tap(row.getBtnPlayVideo());
        assertTrue(row.getVideoPlayer().getExoPlayer().getPlayWhenReady());
        assertEquals(View.VISIBLE, row.getBtnPauseVideo().getVisibility());

        // Tapping the sound caption starts the separate voice player, and the video must then not
        // be playing.
        tap(row.getSoundCaption());
        assertTrue(row.getVoicePlayer().getExoPlayer().getPlayWhenReady());
        assertFalse(row.getVideoPlayer().isPlaying());
        // The caption's icon is checked through the resource its background drawable was created
        // from.
        assertEquals(R.drawable.sound_on, shadowOf(row.getSoundCaption().getBackground()).getCreatedFromResId());
    }
}
