/*
 * These Robolectric tests cover how HomeActivity routes the user: the expandable nav button, push
 * payloads in custom_data, deal and gift extras, shared post links, and a refresh request. Most
 * tests sign in, build HomeActivity with a crafted Intent, and run the main looper. They then
 * check which fragment is shown or which activity was started. Two tests pause and resume the same
 * controller to check that a one-time extra or link is not acted on again. A post link carries the
 * post id and then the author id. A link without the author id opens nothing.
 */
package com.dalnebex.feed;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.models.entities.Brag;
import com.dalnebex.modules.camera.CameraActivity;
import com.dalnebex.modules.comments.CommentsFragment;
import com.dalnebex.modules.dashboard.PostsFragment;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.notification.NotificationsFragment;
import com.dalnebex.modules.profile.ProfileFragment;
import com.dalnebex.modules.qrcode.CaptureQR;
import com.dalnebex.modules.search.SearchFragment;
import com.dalnebex.modules.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.feed.Feed.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The expandable nav button's targets, and the links and push taps home routes. */
@RunWith(RobolectricTestRunner.class)
public class HomeNavTest {

    /** Opens the nav button's fan and taps item index (1 profile ... 6 home). */
    private static void nav(HomeActivity home, int index) {
        // The main button is the nav view's last child, and the fan's items sit before it. Index 1
        // is the child just before the main button, and index 6 is six children back.
        ViewGroup button = home.findViewById(R.id.xbottomNavigationView);
        int main = button.getChildCount() - 1;
        tap(button.getChildAt(main));
        tap(button.getChildAt(main - index));
    }

    /** Profile, search, notifications, home, QR scanner and camera from the nav button. */
    @Test
    public void navButtonTargets() {
        TestSupport.Account me = TestSupport.newAccount("nav");
        post(me, "hi " + me.username);
        HomeActivity home = openHome(me);
        nav(home, 1);
        // The profile opened from the fan is the signed-in user's own, checked by the user id in
        // its arguments.
        assertEquals(me.userId, awaitShown(home, ProfileFragment.class).requireArguments()
                .<com.dalnebex.models.entities.UserProfileData>getParcelable("userProfileData").getUser_id());
        nav(home, 5);
        awaitShown(home, SearchFragment.class);
        nav(home, 2);
        awaitShown(home, NotificationsFragment.class);
        nav(home, 6);
        awaitShown(home, PostsFragment.class);
        nav(home, 3);
        awaitStarted(home, CaptureQR.class);
        // The camera and storage permissions are granted in the shadow application before the
        // camera item is tapped. The QR scanner above is opened without them.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        nav(home, 4);
        awaitStarted(home, CameraActivity.class);
    }

    /**
     * Unlike launchHome, this does not wait for feed rows, so it also works for accounts with no
     * posts. idle() runs the main-looper work posted while the intent is handled.
     */
    private static HomeActivity start(TestSupport.Account me, Intent intent) {
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        return home;
    }

    /** A wallet push (type 21) opens the wallet. */
    @Test
    public void walletPushOpensWallet() {
        TestSupport.Account me = TestSupport.newAccount("w21");
        // The push payload is a JSON string in custom_data, and push_type is itself a string,
        // "21".
        HomeActivity home = start(me, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("custom_data", "{\"push_type\":\"21\"}"));
        awaitStarted(home, WalletActivity.class);
    }

    /** A deal notification's tap (user_voucher_id) opens the gift store on that deal. */
    @Test
    public void dealTapOpensItInGifts() {
        TestSupport.Account me = TestSupport.newAccount("deal");
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        // The controller is kept so the same activity can later be paused and resumed.
        ActivityController<HomeActivity> running = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("user_voucher_id", "42")).setup();
        idle();
        // The deal must open the gift store exactly once, with the same voucher id passed on.
        List<Intent> gifts = giftScreensStarted(running.get());
        assertEquals(1, gifts.size());
        assertEquals("42", gifts.get(0).getStringExtra("user_voucher_id"));
        // back on home from the gift screen, it is not opened again
        running.pause().resume();
        idle();
        assertEquals(0, giftScreensStarted(running.get()).size());
    }

    /**
     * Pops every started intent off the shadow's queue and keeps those aimed at GiftActivity.
     * Intents for other screens are dropped, and the queue is left empty, so a later call sees
     * only later starts.
     */
    private static List<Intent> giftScreensStarted(HomeActivity home) {
        List<Intent> gifts = new ArrayList<>();
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (com.dalnebex.modules.gift.GiftActivity.class.getName().equals(next.getComponent().getClassName())) gifts.add(next);
        }
        return gifts;
    }

    /** A claimed gift's tap (gift_id) celebrates it on home with the flame, over the feed. */
    @Test
    public void giftTapShowsTheFlame() {
        TestSupport.Account me = TestSupport.newAccount("gift");
        HomeActivity home = start(me, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("gift_id", "7"));
        android.widget.FrameLayout flame = home.findViewById(R.id.flame_containerHome);
        // The flame container must become visible and hold exactly one child.
        waitFor("the flame", () -> flame.getVisibility() == android.view.View.VISIBLE && flame.getChildCount() == 1);
        // The feed must still load underneath the flame.
        waitFor("the feed under it", () -> dashboard(home) != null && list(home).getAdapter() != null && list(home).getAdapter().getItemCount() > 0);
    }

    /** A follow push (type 1) opens the follower's profile. */
    @Test
    public void followPushOpensProfile() {
        TestSupport.Account me = TestSupport.newAccount("p1"), fan = TestSupport.newAccount("fan");
        // A type 1 push carries the follower's id and username. The opened profile's arguments
        // must name that follower.
        HomeActivity home = start(me, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("custom_data", "{\"push_type\":\"1\",\"user_id\":\"" + fan.userId + "\",\"username\":\"" + fan.username + "\"}"));
        assertEquals(fan.username, awaitShown(home, ProfileFragment.class).requireArguments()
                .<com.dalnebex.models.entities.UserProfileData>getParcelable("userProfileData").getUsername());
    }

    /** A shared post's link (as sharing outside the app makes it) opens that post with its comments. */
    @Test
    public void postLinkOpensThePost() {
        TestSupport.Account me = TestSupport.newAccount("lnk"), author = TestSupport.newAccount("au");
        String id = post(author, "linked " + author.username);
        // The outer link's link parameter wraps an inner address whose query is the post id and
        // then the author id, joined by encoded separators. shareAPost reads back a link of the
        // same shape.
        Uri link = Uri.parse("https://links.social-feed.example/").buildUpon()
                .appendQueryParameter("link", "https://www.social-feed.example/?post%3D" + id + "%3D" + author.userId).build();
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        ActivityController<HomeActivity> running = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, link, RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        HomeActivity home = running.get();
        CommentsFragment post = awaitShown(home, CommentsFragment.class);
        // Both ids parsed from the link must reach the comments screen in its brag argument.
        Brag brag = post.requireArguments().getParcelable("brag");
        assertEquals(id, brag.getBrag_id());
        assertEquals(author.userId, brag.getUser_id());
        // the post opens once, and not again when home resumes
        idle();
        // After pausing and resuming, the activity must still hold exactly one CommentsFragment,
        // so the link was not handled twice.
        running.pause().resume();
        idle();
        int shown = 0;
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof CommentsFragment) shown++;
        assertEquals(1, shown);
    }

    /** A feed refresh on return to home (as after a post) takes the device's location first. */
    @Test
    public void aFeedRefreshTakesTheDevicesLocation() {
        TestSupport.Account me = TestSupport.newAccount("loc");
        post(me, "here " + me.username);
        ActivityController<HomeActivity> running = launchHome(me);
        HomeActivity home = running.get();
        // The last known GPS fix is set only after home is running, so only a later refresh can
        // pick it up.
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.8);
        here.setLongitude(151.2);
        shadowOf((android.location.LocationManager) home.getSystemService(android.content.Context.LOCATION_SERVICE)).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        // Delivering the refresh extra through newIntent between pause and resume plays out a
        // return to home.
        running.pause().newIntent(new Intent(home, HomeActivity.class).putExtra(HomeActivity.REQUEST_FEED_REFRESH, true)).resume();
        // The fragment keeps its coordinates as strings, so the values must read exactly "-33.8"
        // and "151.2".
        waitFor("the refresh at the device's location", () -> "-33.8".equals(dashboard(home).getLat()) && "151.2".equals(dashboard(home).getLong()));
    }

    /** A post link cut short (no author after the post id) leaves home as it is. */
    @Test
    public void aShortPostLinkOpensNothing() {
        TestSupport.Account me = TestSupport.newAccount("lns");
        Uri link = Uri.parse("https://links.social-feed.example/").buildUpon()
                .appendQueryParameter("link", "https://www.social-feed.example/?post%3D42").build();
        HomeActivity home = start(me, new Intent(Intent.ACTION_VIEW, link, RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Nothing should finish home, and no CommentsFragment should be added.
        assertFalse(home.isFinishing());
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) assertFalse(f instanceof CommentsFragment);
    }
}
