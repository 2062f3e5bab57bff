/*
 * Tests another user's profile opened through search, and the user's own profile opened from the
 * nav bar. Each test makes fresh accounts and seeds server state directly: posts, follows,
 * privacy, bio, story. It then launches a home activity for the viewer, taps views and waits on
 * both the UI and the server's profile JSON. openViaSearch and openMenuItem are the shared entry
 * points. The first searches the username, taps the matching row and waits until the profile shows
 * that name; the second opens the overflow menu dialog and returns one item from it. Other tests
 * cover deep links, voice playback through ShadowMediaPlayer and the gift store's own profile
 * fragment.
 */
package com.dalnebex.profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.models.entities.User;
import com.dalnebex.modules.chat.GroupChatFragment;
import com.dalnebex.modules.comments.CommentsFragment;
import com.dalnebex.modules.follower_likes.UserListFragment;
import com.dalnebex.modules.gift.GiftActivity;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.profile.ProfileFragment;
import com.dalnebex.modules.search.SearchFragment;
import com.dalnebex.modules.stories.StoriesActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.profile.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Another user's profile reached through search, my own through the nav button. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Searches the username and taps the person, as a user opens someone's profile. */
    static ProfileFragment openViaSearch(HomeActivity home, String username) {
        SearchFragment search = SearchTest.openSearch(home);
        SearchTest.type(search, username);
        // Taps the people-result row whose username view shows the searched name.
        tapRowShowing(search.getPeopleFragment().requireView().findViewById(R.id.list_search), com.dalnebex.litt.R.id.txt_username, username, 0);
        ProfileFragment profile = awaitShown(home, ProfileFragment.class);
        // Waiting for the username means the profile data has loaded before callers look at counts
        // or buttons.
        awaitText(profile.requireView(), R.id.txt_username, username);
        return profile;
    }

    static View openMenuItem(ProfileFragment profile, int item) {
        tap(profile.requireView(), R.id.btn_profile_more);
        // The menu is the newest dialog. Checking it is showing makes a failed open fail here, not
        // at the item lookup.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // The item view is returned so the caller can tap it or check whether it is visible.
        return menu.findViewById(item);
    }

    @Test
    public void viewAnotherUsersProfileWithPostsPagedInGridOrList() {
        TestSupport.Account viewer = TestSupport.newAccount("pv");
        TestSupport.Account owner = TestSupport.newAccount("po");
        // Fourteen posts span two pages of twelve, so paging is exercised.
        for (int i = 0; i < 14; i++) brag(owner, "post " + i);

        ProfileFragment profile = openViaSearch(home(viewer), owner.username);
        View v = profile.requireView();
        // The post counter shows the server total, not only the loaded page.
        awaitText(v, R.id.tvPosts, "14");
        RecyclerView posts = v.findViewById(R.id.base_recycler_view);
        // 12 a page: the second page is asked for once the first is laid out
        waitFor("both pages", () -> posts.getAdapter().getItemCount() == 14 && posts.getChildCount() == 14);
        // Posts start in a grid. The list button switches the layout and reveals the grid button
        // for switching back.
        assertTrue(posts.getLayoutManager() instanceof GridLayoutManager);
        tap(v, R.id.btn_listbrag);
        assertFalse(posts.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_gridbrags).getVisibility());
        // The settings button stays hidden on someone else's profile.
        assertEquals(View.GONE, v.findViewById(R.id.btn_setting).getVisibility());
    }

    @Test
    public void followThenUnfollowAUserWhoFollowsYou() {
        TestSupport.Account viewer = TestSupport.newAccount("fv");
        TestSupport.Account owner = TestSupport.newAccount("fo");
        // The owner follows the viewer first, which is why the button reads "Follow Back".
        follow(owner, viewer.username);
        HomeActivity home = home(viewer);
        View v = openViaSearch(home, owner.username).requireView();
        awaitText(v, R.id.btn_follow, "Follow Back");

        tap(v, R.id.btn_follow);
        awaitText(v, R.id.btn_follow, home.getString(R.string.unfollow));
        // The owner's follower count and the server's youFollowThem, as seen by the viewer, both
        // reach 1.
        assertEquals("1", text(v, R.id.tvFollowers));
        assertEquals(1, profile(viewer, owner.username).get("youFollowThem").getAsInt());

        tap(v, R.id.btn_follow);
        // After unfollowing, the label returns to follow back because the owner still follows the
        // viewer.
        awaitText(v, R.id.btn_follow, home.getString(R.string.follow_back));
        assertEquals("0", text(v, R.id.tvFollowers));
        assertEquals(0, profile(viewer, owner.username).get("youFollowThem").getAsInt());
    }

    @Test
    public void requestToFollowAPrivateAccount() {
        TestSupport.Account viewer = TestSupport.newAccount("rv");
        TestSupport.Account owner = TestSupport.newAccount("ro");
        brag(owner, "hidden");
        // Made private after posting, so a post exists but its list is hidden from non-followers.
        setPrivacy(owner, "private");
        View v = openViaSearch(home(viewer), owner.username).requireView();
        awaitText(v, R.id.btn_follow, "Follow Request");
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvPrivateText).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.base_recycler_view).getVisibility());

        tap(v, R.id.btn_follow);
        // Checked right after the tap, with no wait: the label and the disabled state change at
        // once. The server then records a pending request, not a follow.
        assertEquals("Requested", text(v, R.id.btn_follow));
        assertFalse(v.findViewById(R.id.btn_follow).isEnabled());
        waitFor("the request on the server", () -> profile(viewer, owner.username).get("pending").getAsInt() == 1);
        assertEquals(0, profile(viewer, owner.username).get("youFollowThem").getAsInt());
    }

    @Test
    public void seeAUsersFollowersAndFollowing() {
        TestSupport.Account viewer = TestSupport.newAccount("lv");
        TestSupport.Account owner = TestSupport.newAccount("lo");
        TestSupport.Account fan = TestSupport.newAccount("lf");
        // The fan follows the owner and the owner follows the viewer, so each list has exactly one
        // entry.
        follow(fan, owner.username);
        follow(owner, viewer.username);
        HomeActivity home = home(viewer);
        View v = openViaSearch(home, owner.username).requireView();
        awaitText(v, R.id.tvFollowers, "1");

        tap(v, R.id.layoutFollowers);
        UserListFragment followers = awaitShown(home, UserListFragment.class);
        assertEquals(fan.username, listedUsernames(followers));

        // the list replaced the profile without a way back: open it again
        v = openViaSearch(home, owner.username).requireView();
        tap(v, R.id.ivFollowingIcon);
        assertEquals(viewer.username, listedUsernames(awaitShown(home, UserListFragment.class)));
    }

    private static String listedUsernames(UserListFragment list) {
        RecyclerView rows = list.requireView().findViewById(R.id.base_recycler_view);
        // Only the first row's username is returned, so callers check lists expected to hold one
        // user.
        waitFor("the list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return ((TextView) row(rows, 0).findViewById(com.dalnebex.litt.R.id.txt_username)).getText().toString();
    }

    @Test
    public void openAPostFromTheProfile() {
        TestSupport.Account viewer = TestSupport.newAccount("ov");
        TestSupport.Account owner = TestSupport.newAccount("oo");
        String bragId = brag(owner, "look at this");
        HomeActivity home = home(viewer);
        View v = openViaSearch(home, owner.username).requireView();
        RecyclerView posts = v.findViewById(R.id.base_recycler_view);
        waitFor("the post", () -> posts.getChildCount() == 1);
        View cell = posts.getChildAt(0);
        // Taps by a touch event at the centre of the first cell's bounds.
        touch(posts, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f);

        CommentsFragment comments = awaitShown(home, CommentsFragment.class);
        // The comments screen gets the post as a parcelable "brag" argument; its id must match the
        // created post.
        assertEquals(bragId, ((com.dalnebex.models.entities.Brag) comments.requireArguments().getParcelable("brag")).getBrag_id());
    }

    @Test
    public void startAChatWithTheUser() {
        TestSupport.Account viewer = TestSupport.newAccount("cv");
        TestSupport.Account owner = TestSupport.newAccount("co");
        HomeActivity home = home(viewer);
        View v = openViaSearch(home, owner.username).requireView();
        // The chat button only appears after loading, so the test waits before tapping.
        waitFor("the chat button", () -> v.findViewById(R.id.btn_chatProfile).getVisibility() == View.VISIBLE);
        tap(v, R.id.btn_chatProfile);

        GroupChatFragment chat = awaitShown(home, GroupChatFragment.class);
        assertEquals("GroupChatFragment", home.getCurrentFragmentTag());
        String url = chat.requireArguments().getString("GROUP_CHANNEL_URL");
        // The channel is looked up by its URL through the chat SDK callback; the owner must be one
        // of its members.
        com.sendbird.android.GroupChannel[] channel = new com.sendbird.android.GroupChannel[1];
        com.sendbird.android.GroupChannel.getChannel(url, (c, e) -> channel[0] = c);
        waitFor("the channel", () -> channel[0] != null);
        assertTrue(channel[0].getMembers().stream().anyMatch(m -> owner.userId.equals(m.getUserId())));
    }

    @Test
    public void buyTheUserAGift() {
        TestSupport.Account viewer = TestSupport.newAccount("gv");
        TestSupport.Account owner = TestSupport.newAccount("go");
        HomeActivity home = home(viewer);
        View v = openViaSearch(home, owner.username).requireView();
        tap(v, R.id.tvBuyGift);
        Intent gift = awaitStarted(home, GiftActivity.class);
        // The gift activity gets the owner as the preselected recipient extra.
        User friend = gift.getParcelableExtra(GiftActivity.PRESELECTED_FRIEND_TO_BUY_FOR);
        assertEquals(owner.userId, friend.getUser_id());
    }

    @Test
    public void reportBlockAndUnblockAUser() {
        TestSupport.Account viewer = TestSupport.newAccount("bv");
        TestSupport.Account owner = TestSupport.newAccount("bo");
        HomeActivity home = home(viewer);
        ProfileFragment profile = openViaSearch(home, owner.username);
        View v = profile.requireView();

        tap(openMenuItem(profile, R.id.btnReportAbuse));
        // The report dialog is found by tag in the profile's child fragment manager. Its view is
        // created later, hence the wait.
        DialogFragment report = (DialogFragment) profile.getChildFragmentManager().findFragmentByTag("report_user_dialog");
        waitFor("the report dialog", () -> report.getView() != null);
        View form = report.requireView();
        tap(form, R.id.btnOk);
        // an empty reason is refused
        assertNotNull(profile.getChildFragmentManager().findFragmentByTag("report_user_dialog"));
        ((EditText) ((android.view.ViewGroup) form.findViewById(R.id.contentView)).getChildAt(0)).setText("spam");
        tap(form, R.id.btnOk);
        // A non-empty reason sends the report, and an AlertDialog titled with the thanks string
        // follows.
        waitFor("the thanks", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && home.getString(R.string.thanks_report).equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString()));

        // Blocking changes several things at once. The button reads "Unblock", the private text
        // explains the block and the gift button is hidden. The server reports can_unblock as 1,
        // and the block item is hidden in the menu.
        tap(openMenuItem(profile, R.id.btnBlockUser));
        awaitText(v, R.id.btn_follow, "Unblock");
        assertEquals(home.getString(R.string.account_block_by_you), text(v, R.id.tvPrivateText));
        assertEquals(View.GONE, v.findViewById(R.id.tvBuyGift).getVisibility());
        assertEquals(1, profile(viewer, owner.username).get("can_unblock").getAsInt());
        assertEquals(View.GONE, openMenuItem(profile, R.id.btnBlockUser).getVisibility());
        // The menu opened by the last check is dismissed before tapping the profile again.
        ShadowDialog.getLatestDialog().dismiss();

        // Unblocking through the follow button restores the follow label, hides the private text
        // and clears blocked on the server.
        tap(v, R.id.btn_follow);
        awaitText(v, R.id.btn_follow, home.getString(R.string.follow_me));
        assertEquals(View.GONE, v.findViewById(R.id.tvPrivateText).getVisibility());
        assertEquals(0, profile(viewer, owner.username).get("blocked").getAsInt());
    }

    @Test
    public void shareTheProfileLink() {
        TestSupport.Account viewer = TestSupport.newAccount("sv");
        TestSupport.Account owner = TestSupport.newAccount("so");
        HomeActivity home = home(viewer);
        ProfileFragment profile = openViaSearch(home, owner.username);
        tap(openMenuItem(profile, R.id.btnShareProfile));
        Intent share = awaitAction(home, Intent.ACTION_SEND);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The share text holds the owner's name and a link. The owner's id appears URL-encoded as
        // the referral value.
        assertTrue(text, text.startsWith("Checkout " + owner.username + " profile on LITT https://links.socialapp.example/"));
        assertTrue(text, text.contains("referral%3D" + owner.userId));

        // opened signed in, the link shows that profile; signed out, the login form, with the referrer kept
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The link is taken from the first https onward and opened as an ACTION_VIEW intent aimed
        // at HomeActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(text.substring(text.indexOf("https://"))), app, HomeActivity.class);
        // Each launch gets its own copy of the intent.
        HomeActivity opened = launch(HomeActivity.class, new Intent(link));
        awaitText(awaitShown(opened, ProfileFragment.class).requireView(), R.id.txt_username, owner.username);
        // Opening the link signed in shows that profile and stores the owner's id as the deep-link
        // id.
        assertEquals(owner.userId, com.dalnebex.utils.PrefrenceUtil.getPrefrence(app, com.dalnebex.Constants.PrefConstants.PREF_DEEP_ID));

        // Clearing the default preferences signs the app out. The deep id is then blanked, so the
        // final assertion only passes if the signed-out launch stores it again.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        com.dalnebex.utils.PrefrenceUtil.SavePrefrence(app, com.dalnebex.Constants.PrefConstants.PREF_DEEP_ID, "");
        HomeActivity signedOut = launch(HomeActivity.class, new Intent(link));
        idle(100);
        // Signed out, HomeActivity finishes itself and starts LoginActivity, while the referrer id
        // is kept.
        assertTrue(signedOut.isFinishing());
        awaitStarted(signedOut, com.dalnebex.modules.login.LoginActivity.class);
        assertEquals(owner.userId, com.dalnebex.utils.PrefrenceUtil.getPrefrence(app, com.dalnebex.Constants.PrefConstants.PREF_DEEP_ID));
    }

    @Test
    public void readTheBioAndPlayTheVoiceBio() {
        TestSupport.Account viewer = TestSupport.newAccount("vv");
        TestSupport.Account owner = TestSupport.newAccount("vo");
        JsonObject d = new JsonObject();
        d.addProperty("bio", "Coffee first. www.example.com");
        d.addProperty("voice_bio", "voice" + owner.userId);
        // The bio and voice bio are set straight through the update-profile call, with no UI
        // involved.
        TestSupport.ok(TestSupport.call("users/update-profile", "update-user-profile", owner.token, d));
        String voiceUrl = profile(viewer, owner.username).get("voice_bio").getAsString();
        // ShadowMediaPlayer only plays registered sources. This one is given a 2000 ms duration
        // and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voiceUrl), new ShadowMediaPlayer.MediaInfo(2000, 0));

        ProfileFragment profile = openViaSearch(home(viewer), owner.username);
        View v = profile.requireView();
        waitFor("the voice bio button", () -> v.findViewById(R.id.ibVoiceBio).getVisibility() == View.VISIBLE);
        // Tapping the bio opens a dialog with the full text. Its close button dismisses it.
        tap(v, R.id.tvBio);
        Dialog bio = ShadowDialog.getLatestDialog();
        assertEquals("Coffee first. www.example.com", ((TextView) bio.findViewById(R.id.bio_text_view)).getText().toString());
        tap(bio.findViewById(R.id.btn_close));
        assertFalse(bio.isShowing());

        tap(v, R.id.ibVoiceBio);
        // The fragment's player field must be playing the URL the server returned.
        waitFor("the voice bio to play", () -> profile.player.isPlaying());
        assertEquals(DataSource.toDataSource(voiceUrl), ((ShadowMediaPlayer) Shadow.extract(profile.player)).getDataSource());
    }

    @Test
    public void changeMyProfileBackground() {
        TestSupport.Account me = TestSupport.newAccount("bg");
        HomeActivity home = home(me);
        nav(home, NAV_PROFILE);
        ProfileFragment profile = awaitShown(home, ProfileFragment.class);
        View v = profile.requireView();
        awaitText(v, R.id.txt_username, me.username);
        awaitText(v, R.id.tvPosts, "0"); // a new user, who has never picked a background
        // Tapping the banner reveals the background choices; the first and fourth are checked as
        // visible.
        tap(v, R.id.top_banner_container);
        waitFor("the background choices", () -> v.findViewById(R.id.profile_bg4).getVisibility() == View.VISIBLE
                && v.findViewById(R.id.profile_bg1).getVisibility() == View.VISIBLE);
        tap(v, R.id.profile_bg3);
        // The server value must equal the string "3". A missing field makes get return null, which
        // never equals it.
        waitFor("the choice saved", () -> new com.google.gson.JsonPrimitive("3").equals(profile(me, me.username).get("background_image_id")));
        // The chosen circle gets a white border.
        assertEquals(home.getColor(R.color.white),
                ((de.hdodenhof.circleimageview.CircleImageView) v.findViewById(R.id.profile_bg3)).getBorderColor());
    }

    @Test
    public void openMyStoriesFromMyProfile() {
        TestSupport.Account me = TestSupport.newAccount("st");
        JsonObject image = new JsonObject();
        image.addProperty("public_id", "story" + me.userId);
        image.addProperty("url", "https://app-media.s3.ap-southeast-2.amazonaws.com/feed/story" + me.userId + ".jpg");
        JsonObject d = new JsonObject();
        d.add("image", image);
        // A story is created straight through the API, with an image object holding a public id
        // and URL.
        TestSupport.ok(TestSupport.call("stories/create", "create-story", me.token, d));
        HomeActivity home = home(me);
        nav(home, NAV_PROFILE);
        View v = awaitShown(home, ProfileFragment.class).requireView();
        // The stories button appears only once the user's stories have loaded.
        waitFor("the stories button", () -> v.findViewById(R.id.ibBoltIcon).getVisibility() == View.VISIBLE);
        tap(v, R.id.ibBoltIcon);
        awaitStarted(home, StoriesActivity.class);
    }

    /** The gift store's copy of the profile, opened from a gift's recipient in the purchase history. */
    @Test
    public void followAGiftRecipientFromTheGiftStoreProfile() {
        TestSupport.Account me = TestSupport.newAccount("gp");
        TestSupport.Account friend = TestSupport.newAccount("gf");
        for (int i = 0; i < 3; i++) brag(friend, "gift post " + i);
        // Signs the app in as this account, because GiftActivity is built directly and not reached
        // from home.
        TestSupport.signInApp(org.robolectric.RuntimeEnvironment.getApplication(), me);
        // The controller is kept so the activity can be torn down at the end.
        org.robolectric.android.controller.ActivityController<GiftActivity> c = org.robolectric.Robolectric.buildActivity(GiftActivity.class, new Intent()).setup();
        GiftActivity store = c.get();
        tap(store.findViewById(com.dalnebex.litt.R.id.btn_history));
        // The history fragment is added asynchronously. The test waits until one exists with a
        // view, then fetches it.
        waitFor("the history", () -> store.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.dalnebex.modules.gift.HistoryGiftsFragment && f.getView() != null));
        com.dalnebex.modules.gift.HistoryGiftsFragment history = (com.dalnebex.modules.gift.HistoryGiftsFragment) store.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof com.dalnebex.modules.gift.HistoryGiftsFragment).findFirst().get();
        // goToProfileUser is called directly with the friend's data and a fresh dialog, as a tap
        // on a recipient would.
        history.goToProfileUser(new com.dalnebex.models.entities.UserProfileData(friend.userId, friend.username, "", "", 1), new Dialog(store));
        // The gift store's profile is a GiftProfileFragment in the history fragment's child
        // manager, not a ProfileFragment in a home activity.
        waitFor("the profile", () -> history.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.dalnebex.modules.profile.GiftProfileFragment && f.getView() != null));
        View v = history.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dalnebex.modules.profile.GiftProfileFragment).findFirst().get().requireView();
        awaitText(v, R.id.txt_username, friend.username);
        RecyclerView posts = v.findViewById(R.id.base_recycler_view);
        // All three of the friend's posts are laid out.
        waitFor("the posts", () -> posts.getChildCount() == 3);

        tap(v, R.id.btn_follow);
        // Following from this copy of the profile also sets youFollowThem to 1 on the server.
        waitFor("following on the server", () -> profile(me, friend.username).get("youFollowThem").getAsInt() == 1);
        awaitText(v, R.id.btn_follow, store.getString(R.string.unfollow));
        // Pausing, stopping and destroying the store releases the activity this test built
        // directly.
        c.pause().stop().destroy();
    }
}
