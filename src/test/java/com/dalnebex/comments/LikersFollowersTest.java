/*
 * Covers the people lists reached from a post in the feed: the followers list from my profile,
 * with its search and a follow back, and the likers of a post, with a follow from a row. Both
 * tests set up accounts, follows or likes through server calls first, start the home screen as the
 * post's owner and find the post by its unique caption. Screens are recognised by the shown
 * fragment's class name, and each follow is confirmed by reading my following list back from the
 * server. The two helpers turn a list's rows, or a server user array, into usernames in order.
 */
package com.dalnebex.comments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.home.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.dalnebex.TestSupport.follow;
import static com.dalnebex.TestSupport.shown;
import static com.dalnebex.comments.CommentsFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The likers / followers jobs, from the app's launcher with people and posts made on the backend replacement.
 * Who viewed my post is covered by PostDetailTest.whoViewedMyVideo.
 */
@RunWith(RobolectricTestRunner.class)
public class LikersFollowersTest {

    /** My followers from my profile, searched by name; a follower's profile opens and is followed back. */
    @Test
    public void browsesSearchesAndFollowsBackMyFollowers() {
        TestSupport.Account me = TestSupport.newAccount("flm");
        TestSupport.Account ann = TestSupport.newAccount("fla");
        TestSupport.Account carl = TestSupport.newAccount("flc");
        // Exactly two accounts follow me, so my followers list must hold just these two.
        follow(ann, me.username);
        follow(carl, me.username);
        String caption = "mine " + TestSupport.uniqueName("c");
        newPost(me, caption);

        HomeActivity home = startHome(me);
        // The feed is polled until it exists and holds the row with my caption, since the home
        // screen builds and fills it asynchronously.
        RecyclerView feed = waitFor(() -> home.findViewById(R.id.list_newsfeed), f -> f != null && findRow((RecyclerView) f, caption) != null, "my post");
        // Tapping the post's author name opens that author's profile, here my own.
        findRow(feed, caption).findViewById(R.id.username).performClick();
        Fragment profile = waitFor(() -> shown(home), f -> f != null && f.getClass().getSimpleName().equals("ProfileFragment")
                && f.getView() != null, "my profile");
        profile.requireView().findViewById(R.id.layoutFollowers).performClick();

        Fragment followers = waitFor(() -> shown(home), f -> f != null && f.getClass().getSimpleName().equals("UserListFragment")
                && f.getView() != null, "my followers");
        View screen = followers.requireView();
        RecyclerView list = screen.findViewById(R.id.base_recycler_view);
        waitFor(() -> names(list), n -> n.size() == 2, "two followers");
        assertTrue(names(list).contains(ann.username) && names(list).contains(carl.username));
        assertEquals(home.getString(R.string.followers), ((TextView) screen.findViewById(R.id.nav_title)).getText().toString());

        screen.findViewById(R.id.btn_search).performClick();
        EditText search = screen.findViewById(R.id.search_view);
        assertEquals(View.VISIBLE, search.getVisibility());
        // The query is carl's first five characters in upper case, so the list must match
        // regardless of case and narrow to carl alone.
        type(search, carl.username.substring(0, 5).toUpperCase());
        waitFor(() -> names(list), n -> n.size() == 1, "the search result");
        assertEquals(carl.username, names(list).get(0));

        tapRowByGesture(list, 0);
        // The new profile must be a different fragment from mine, since my own ProfileFragment
        // could still be the one shown.
        Fragment carlsProfile = waitFor(() -> shown(home), f -> f != null && f.getClass().getSimpleName().equals("ProfileFragment")
                && f != profile && f.getView() != null, "carl's profile");
        TextView followButton = carlsProfile.requireView().findViewById(R.id.btn_follow);
        // the button shows before carl's profile has loaded, and does nothing until then
        waitFor(() -> followButton.getVisibility() == View.VISIBLE ? followButton.getText().toString() : "", t -> t.equals("Follow Back"), "the follow back button");
        followButton.performClick();
        // The follow back counts only once carl appears in my following list read from the server.
        waitFor(() -> usernames(following(me)), n -> n.contains(carl.username), "carl followed back on the server");
    }

    /** Who liked my post, from the feed (its "and others" link past three likers); following one of them there. */
    @Test
    public void seesWhoLikedMyPostAndFollowsOne() {
        TestSupport.Account me = TestSupport.newAccount("lkm");
        String caption = "liked " + TestSupport.uniqueName("c");
        String bragId = newPost(me, caption);
        List<TestSupport.Account> fans = new ArrayList<>();
        // Four accounts like the post, enough for the feed row to show the "and others" link
        // asserted below.
        for (String p : new String[]{"lka", "lkb", "lkc", "lkd"}) {
            TestSupport.Account fan = TestSupport.newAccount(p);
            likePost(fan, bragId);
            fans.add(fan);
        }
        // Ann, the first liker, is the one followed later.
        TestSupport.Account ann = fans.get(0);

        HomeActivity home = startHome(me);
        RecyclerView feed = waitFor(() -> home.findViewById(R.id.list_newsfeed), f -> f != null && findRow((RecyclerView) f, caption) != null, "my post");
        TextView others = findRow(feed, caption).findViewById(R.id.image_likes);
        assertEquals("and others", others.getText().toString());
        others.performClick();

        Fragment likers = waitFor(() -> shown(home), f -> f != null && f.getClass().getSimpleName().equals("LikesUserFragment")
                && f.getView() != null, "the likers");
        RecyclerView list = likers.requireView().findViewById(R.id.base_recycler_view);
        waitFor(() -> names(list), n -> n.size() == 4, "four likers");
        for (TestSupport.Account fan : fans) assertTrue(names(list).contains(fan.username));
        // The title is the likes string followed by the count in parentheses, here " (4)".
        assertEquals(home.getString(R.string.likes) + " (4)", ((TextView) likers.requireView().findViewById(R.id.nav_title)).getText().toString());

        // Ann's row is located through her index in names, since the likers' order is not assumed.
        TextView follow = rows(list).get(names(list).indexOf(ann.username)).findViewById(R.id.btn_follow);
        assertEquals(home.getString(R.string.follow), follow.getText().toString());
        follow.performClick();
        waitFor(() -> usernames(following(me)), n -> n.contains(ann.username), "ann followed on the server");
        // After the server confirms the follow, ann's row must switch its button text to
        // Following.
        waitFor(() -> ((TextView) rows(list).get(names(list).indexOf(ann.username)).findViewById(R.id.btn_follow)).getText().toString(),
                t -> t.equals(home.getString(R.string.following)), "ann's row showing Following");
    }

    /**
     * Reads the txt_username text of each row in list order, so index i in the result matches
     * rows(list).get(i), which the index lookups rely on.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View r : rows(list)) out.add(((TextView) r.findViewById(R.id.txt_username)).getText().toString());
        return out;
    }

    /**
     * Collects the username field of each user object in a server array, in order; an element that
     * is not an object or has no username makes it throw.
     */
    private static List<String> usernames(JsonArray users) {
        List<String> out = new ArrayList<>();
        for (JsonElement u : users) out.add(u.getAsJsonObject().get("username").getAsString());
        return out;
    }
}
