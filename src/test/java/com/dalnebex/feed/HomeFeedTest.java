package com.dalnebex.feed;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.dashboard.PostsAdapter;
import com.dalnebex.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dalnebex.feed.Feed.*;
import static org.junit.Assert.*;

/** Jobs 2.1 and 2.3: the home feed from the launcher, and its Following / Discover tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void homeShowsPostsOfFollowedUsers() {
        TestSupport.Account me = TestSupport.newAccount("me");
        TestSupport.Account friend = TestSupport.newAccount("fr");
        post(friend, "friend post " + friend.username);
        follow(me, friend);
        HomeActivity home = openHome(me);
        PostsAdapter.UpdateViewPostUI row = row(home, friend.username);
        assertTrue(showsText(row.itemView, friend.username));
    }
}
