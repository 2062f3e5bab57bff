/*
 * Checks two friend pickers against the same setup, in which this account follows exactly one
 * other account, so each picker's list should hold one row. The first path starts from a post on
 * the home feed and goes through its share menu to the follower list, then a confirm dialog and a
 * toast. The second hosts the other picker directly in GiftActivity's container and reads the
 * choice back from the activity. Rows are tapped with touch events through Screen.tapRow.
 */
package com.dalnebex.gift;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.TestSupport.Account;
import com.dalnebex.feed.Feed;
import com.dalnebex.modules.gift.GiftActivity;
import com.dalnebex.modules.gift.SelectFriendListFragment;
import com.dalnebex.modules.gift.SelectFriendShareFragment;
import com.dalnebex.modules.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Share a post with one of the people I follow (the friend list the feed's share menu pushes), and
 * SelectFriendShareFragment, the other friend picker, now bound in Dagger.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareWithFriendTest {
    private Account me;
    private Account friend;

    @Before
    public void accounts() {
        me = TestSupport.newAccount("gh");
        friend = TestSupport.newAccount("gf");
        // Following before sign-in makes the friend the single entry both pickers load.
        TestSupport.follow(me, friend.username);
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
    }

    @Test
    public void sharesAPostWithAFriend() {
        JsonObject image = new JsonObject();
        image.addProperty("url", "https://app-media.s3.ap-southeast-2.amazonaws.com/seed/ads/harbourcafe.jpg");
        JsonObject brag = new JsonObject();
        brag.add("image", image);
        // The caption includes this account's unique username, so Feed.row can pick this post out
        // of the feed.
        brag.addProperty("caption", "coffee " + me.username);
        TestSupport.ok(TestSupport.call("brags/create", "create-brag", me.token, brag));

        // the post's share menu on the feed pushes the list of the people I follow
        HomeActivity home = Feed.openHome(me);
        TestSupport.tap(Feed.row(home, "coffee " + me.username).itemView, R.id.btn_share);
        // Chooses the share-to-followers menu entry by its visible string.
        TestSupport.pick(home.getString(R.string.share_followers));
        RecyclerView friends = TestSupport.awaitShown(home, SelectFriendListFragment.class).requireView().findViewById(R.id.base_recycler_view);
        Screen.waitFor("the friends", () -> friends.getAdapter().getItemCount() == 1);
        // Gives pending main-looper posts 200 ms to run before the row is tapped.
        Screen.idleFor(200);
        // The confirm dialog that follows is cast to the androidx AlertDialog, so a dialog of any
        // other class would throw ClassCastException there.
        Screen.tapRow(friends, 0);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.waitFor("the reply", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Brag shared with " + friend.username + ".", ShadowToast.getTextOfLatestToast());
        // A successful share also closes the list, so the fragment shown afterwards is no longer
        // the picker.
        assertFalse("the list closed", TestSupport.shown(home) instanceof SelectFriendListFragment);
    }

    @Test
    public void otherFriendPickerListsFollowingsAndStoresTheChoice() {
        org.robolectric.android.controller.ActivityController<GiftActivity> c = Robolectric.buildActivity(GiftActivity.class, new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class)).setup();
        GiftActivity a = c.get();
        // commitNow attaches the fragment synchronously, so its list can be looked up on the next
        // line.
        a.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_history, new SelectFriendShareFragment()).commitNow();
        RecyclerView friends = a.findViewById(R.id.fragment_history).findViewById(R.id.base_recycler_view);
        Screen.waitFor("the friends", () -> friends.getAdapter().getItemCount() == 1);
        Screen.idleFor(200);
        Screen.tapRow(friends, 0);
        assertEquals(friend.username, a.getSelectedFriend().getUsername());
        // This class has no @After method, so the activity is torn down here by hand.
        c.pause().stop().destroy();
    }
}
