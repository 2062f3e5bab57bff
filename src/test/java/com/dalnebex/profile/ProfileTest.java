package com.dalnebex.profile;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.profile.ProfileFragment;
import com.dalnebex.modules.search.SearchFragment;
import com.dalnebex.modules.search.people.PeopleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dalnebex.profile.Ui.*;
import static org.junit.Assert.*;

/** Jobs 5.1-5.12: another user's or my own profile, reached through search or the nav button. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Searches the username and taps the person, as a user opens someone's profile. */
    static ProfileFragment openViaSearch(HomeActivity home, String username) {
        nav(home, NAV_SEARCH);
        SearchFragment search = awaitShown(home, SearchFragment.class);
        ((android.widget.TextView) search.requireView().findViewById(R.id.box_search)).setText(username);
        RecyclerView people = search.getPeopleFragment().requireView().findViewById(R.id.list_search);
        waitFor("search result " + username, () -> people.getAdapter() != null
                && ((PeopleAdapter) people.getAdapter()).getData().stream().anyMatch(u -> username.equals(u.getUsername())));
        int pos = 0;
        while (!username.equals(((PeopleAdapter) people.getAdapter()).getData().get(pos).getUsername())) pos++;
        tap(row(people, pos));
        ProfileFragment profile = awaitShown(home, ProfileFragment.class);
        try {
        awaitText(profile.requireView(), R.id.txt_username, username);
        } catch (AssertionError e) {
            System.out.println("DEBUG state=" + profile.getViewModel().getStateEvent().getValue());
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            System.out.println("DEBUG dialog=" + d + " " + (d instanceof android.app.AlertDialog ? org.robolectric.Shadows.shadowOf((android.app.AlertDialog) d).getMessage() : ""));
            System.out.println("DEBUG toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            throw e;
        }
        return profile;
    }

    @org.junit.Before
    public void log() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @Test
    public void viewAnotherUsersProfileWithPostsPagedInGridOrList() {
        TestSupport.Account viewer = person("pv");
        TestSupport.Account owner = person("po");
        for (int i = 0; i < 14; i++) brag(owner, "post " + i);

        HomeActivity home = home(viewer);
        ProfileFragment profile = openViaSearch(home, owner.username);
        View v = profile.requireView();
        awaitText(v, R.id.tvPosts, "14");
        RecyclerView posts = v.findViewById(R.id.base_recycler_view);
        // 12 a page: the second page is loaded once the first is laid out
        waitFor("first page", () -> posts.getAdapter().getItemCount() == 12);
        idle(500);
        System.out.println("DEBUG before children=" + posts.getChildCount() + " h=" + posts.getHeight());
        posts.requestLayout();
        try {
        waitFor("both pages", () -> posts.getAdapter().getItemCount() == 14);
        } catch (AssertionError e) {
            System.out.println("DEBUG count=" + posts.getAdapter().getItemCount() + " children=" + posts.getChildCount() + " h=" + posts.getHeight() + " vis=" + posts.getVisibility() + " page=" + profile.userProfile.getPage());
            for (View p = posts; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
                System.out.println("DEBUG  " + p.getClass().getSimpleName() + " id=" + p.getId() + " " + p.getWidth() + "x" + p.getHeight() + " vis=" + p.getVisibility() + " lr=" + p.isLayoutRequested());
            throw e;
        }
        assertTrue(posts.getLayoutManager() instanceof GridLayoutManager);
        tap(v, R.id.btn_listbrag);
        assertFalse(posts.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_gridbrags).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_follow).getVisibility());
    }
}
