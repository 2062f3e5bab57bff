/*
 * These Robolectric tests cover which posts the home feed shows, counting them in the adapter's
 * data by caption text. Accounts, follows and posts are set up on the server first, then home is
 * opened signed in. The tab test expects the Following tab to show 10 of 12 posts, loads the rest
 * by scrolling to the last row, and expects Discover to add an unfollowed user's public post.
 */
package com.dalnebex.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.dashboard.PostsAdapter;
import com.dalnebex.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.feed.Feed.*;
import static org.junit.Assert.*;

/** The home feed from the launcher, and its Following / Discover tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void homeShowsPostsOfFollowedUsers() {
        TestSupport.Account me = TestSupport.newAccount("me");
        TestSupport.Account friend = TestSupport.newAccount("fr");
        post(friend, "friend post " + friend.username);
        follow(me, friend.username);
        HomeActivity home = openHome(me);
        // The caption contains the friend's username, so row can find it. showsText then checks
        // that a visible text view in the bound row shows the name exactly.
        PostsAdapter.UpdateViewPostUI row = row(home, friend.username);
        assertTrue(showsText(row.itemView, friend.username));
    }

    /**
     * Counts every adapter item whose caption contains the text, and returns 0 when none does.
     */
    private static long shownPosts(HomeActivity home, String captionPart) {
        return ((PostsAdapter) list(home).getAdapter()).getData().stream()
                .filter(b -> b.getCaption() != null && b.getCaption().contains(captionPart)).count();
    }

    /** Following shows the people I follow, page by page as I scroll; Discover adds public posts of others. */
    @Test
    public void followingPagesAndDiscover() {
        TestSupport.Account me = TestSupport.newAccount("tabs"), friend = TestSupport.newAccount("many"), stranger = TestSupport.newAccount("pub");
        // Twelve posts split into a first page of 10 and a second page of 2, which is why the
        // waits expect 10 and then 12.
        for (int i = 1; i <= 12; i++) post(friend, "post " + i + " of " + friend.username);
        follow(me, friend.username);
        post(stranger, "public " + stranger.username);
        HomeActivity home = openHome(me);

        tap(home.findViewById(R.id.tvFollowing));
        waitFor("the first page of Following", () -> shownPosts(home, friend.username) == 10);
        // The stranger is not followed, so Following must show none of their posts.
        assertEquals(0, shownPosts(home, stranger.username));
        RecyclerView list = list(home);
        // Scrolling to the last row and laying the list out binds that row. The wait that follows
        // depends on this to load the second page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        waitFor("the second page", () -> shownPosts(home, friend.username) == 12);

        tap(home.findViewById(R.id.tvDiscover));
        waitFor("Discover", () -> shownPosts(home, stranger.username) == 1);
    }
}
