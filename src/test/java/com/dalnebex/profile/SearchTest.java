package com.dalnebex.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.models.entities.Brag;
import com.dalnebex.modules.comments.CommentsFragment;
import com.dalnebex.modules.dashboard.TagResultFragment;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.search.SearchFragment;
import com.dalnebex.modules.search.people.PeopleAdapter;
import com.dalnebex.modules.search.tags.TagsAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.profile.Ui.*;
import static org.junit.Assert.*;

/** The search tab (nav button), its Profiles and Hashtags pages. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Opens search from the nav button and waits, as a person does before typing, until the list shows the people its
     * opening search for "an" finds (a search opened again first shows the list it had).
     */
    static SearchFragment openSearch(HomeActivity home) {
        nav(home, NAV_SEARCH);
        SearchFragment search = awaitShown(home, SearchFragment.class);
        RecyclerView people = search.getPeopleFragment().requireView().findViewById(R.id.list_search);
        waitFor("the opening search's people", () -> {
            layout(people);
            for (int i = 0; i < people.getChildCount(); i++) {
                View row = people.getChildAt(i);
                String shown = text(row, com.dalnebex.litt.R.id.txt_username) + " " + text(row, com.dalnebex.litt.R.id.txt_fullname);
                if (!shown.toLowerCase(java.util.Locale.ROOT).contains("an")) return false;
            }
            return people.getChildCount() > 0;
        });
        return search;
    }

    static void type(SearchFragment search, String text) {
        ((TextView) search.requireView().findViewById(R.id.box_search)).setText(text);
    }

    /** The follow button's text in the row the list shows for this username, or null when it shows none. */
    static String followLabel(RecyclerView list, String username) {
        View row = rowShowing(list, com.dalnebex.litt.R.id.txt_username, username);
        return row == null ? null : ((TextView) row.findViewById(com.dalnebex.litt.R.id.btn_follow)).getText().toString();
    }

    @Test
    public void searchPeopleThenFollowAndUnfollowFromTheList() {
        TestSupport.Account me = TestSupport.newAccount("sp");
        TestSupport.Account other = TestSupport.newAccount("sq");
        HomeActivity home = home(me);
        SearchFragment search = openSearch(home);
        type(search, other.username);
        View page = search.getPeopleFragment().requireView();
        RecyclerView results = page.findViewById(R.id.list_search);
        waitFor(other.username + " offered to follow", () -> home.getString(R.string.follow).equals(followLabel(results, other.username)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_result).getVisibility());

        tapRowShowing(results, com.dalnebex.litt.R.id.txt_username, other.username, com.dalnebex.litt.R.id.btn_follow);
        waitFor("following on the server", () -> profile(me, other.username).get("youFollowThem").getAsInt() == 1);
        waitFor("the row to say Following", () -> home.getString(R.string.following).equals(followLabel(results, other.username)));

        tapRowShowing(results, com.dalnebex.litt.R.id.txt_username, other.username, com.dalnebex.litt.R.id.btn_follow);
        waitFor("unfollowed on the server", () -> profile(me, other.username).get("youFollowThem").getAsInt() == 0);

        type(search, "zz" + other.username + "nobody");
        waitFor("no results", () -> page.findViewById(R.id.layout_suggest).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.layout_result).getVisibility());
    }

    @Test
    public void searchAHashtagAndOpenOneOfItsPosts() {
        TestSupport.Account me = TestSupport.newAccount("ht");
        TestSupport.Account author = TestSupport.newAccount("ha");
        String tag = "sunset" + me.userId + "x";
        String bragId = brag(author, "golden hour #" + tag);
        HomeActivity home = home(me);
        SearchFragment search = openSearch(home);
        ((ViewPager) search.requireView().findViewById(R.id.viewpager_search)).setCurrentItem(1);
        idle(100);
        type(search, tag);
        RecyclerView tags = search.getTagsFragment().requireView().findViewById(R.id.list_search);
        waitFor("the hashtag", () -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 1);
        View tagRow = row(tags, 0);
        assertEquals("1", ((TextView) tagRow.findViewById(R.id.txt_brags_count)).getText().toString().replaceAll("\\D", ""));
        tap(tagRow);

        TagResultFragment result = awaitShown(home, TagResultFragment.class);
        awaitText(result.requireView(), R.id.fragment_title, "#" + tag + " (1)");
        RecyclerView posts = result.requireView().findViewById(R.id.base_recycler_view);
        waitFor("the post", () -> posts.getChildCount() == 1);
        View cell = posts.getChildAt(0);
        touch(posts, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f);
        CommentsFragment comments = awaitShown(home, CommentsFragment.class);
        assertEquals(bragId, ((Brag) comments.requireArguments().getParcelable("brag")).getBrag_id());
    }

    @Test
    public void seeSuggestedPeopleAndHashtags() {
        TestSupport.Account me = TestSupport.newAccount("sg");
        TestSupport.Account author = TestSupport.newAccount("sa");
        brag(author, "#suggest" + me.userId);
        HomeActivity home = home(me);
        SearchFragment search = openSearch(home);
        RecyclerView people = search.getPeopleFragment().requireView().findViewById(R.id.list_suggest);
        waitFor("suggested people", () -> people.getAdapter() != null && people.getAdapter().getItemCount() > 0);
        List<String> suggested = ((PeopleAdapter) people.getAdapter()).getData().stream().map(u -> u.getUsername()).collect(Collectors.toList());
        assertTrue(suggested.size() <= 10);
        assertFalse(suggested.contains(me.username));
        for (String name : suggested) assertEquals(name, 0, profile(me, name).get("youFollowThem").getAsInt());

        ((ViewPager) search.requireView().findViewById(R.id.viewpager_search)).setCurrentItem(1);
        type(search, "zzznotatag");
        View tagsPage = search.getTagsFragment().requireView();
        waitFor("no hashtag found", () -> tagsPage.findViewById(R.id.layout_suggest).getVisibility() == View.VISIBLE);
        RecyclerView tags = tagsPage.findViewById(R.id.list_suggest);
        waitFor("suggested hashtags", () -> tags.getAdapter() != null && tags.getAdapter().getItemCount() > 0);
        JsonObject found = new JsonObject();
        for (com.dalnebex.models.entities.Tag t : ((TagsAdapter) tags.getAdapter()).getData()) {
            found.addProperty("keyword", t.getName());
            assertTrue(t.getName(), TestSupport.ok(TestSupport.call("users/search/hashtags", "search-hashtags", me.token, found)).getAsJsonArray("data").size() > 0);
        }
    }
}
