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

/** Jobs 7.1-7.3: the search tab (nav button), its Profiles and Hashtags pages. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static SearchFragment openSearch(HomeActivity home) {
        nav(home, NAV_SEARCH);
        return awaitShown(home, SearchFragment.class);
    }

    static void type(SearchFragment search, String text) {
        ((TextView) search.requireView().findViewById(R.id.box_search)).setText(text);
    }

    static int rowOf(RecyclerView list, String username) {
        waitFor(username + " listed", () -> list.getAdapter() != null
                && ((PeopleAdapter) list.getAdapter()).getData().stream().anyMatch(u -> username.equals(u.getUsername())));
        List<String> names = ((PeopleAdapter) list.getAdapter()).getData().stream().map(u -> u.getUsername()).collect(Collectors.toList());
        return names.indexOf(username);
    }

    @Test
    public void searchPeopleThenFollowAndUnfollowFromTheList() {
        TestSupport.Account me = person("sp");
        TestSupport.Account other = person("sq");
        HomeActivity home = home(me);
        SearchFragment search = openSearch(home);
        type(search, other.username);
        View page = search.getPeopleFragment().requireView();
        RecyclerView results = page.findViewById(R.id.list_search);
        int pos = rowOf(results, other.username);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_result).getVisibility());
        TextView follow = row(results, pos).findViewById(com.dalnebex.litt.R.id.btn_follow);
        assertEquals(home.getString(R.string.follow), follow.getText().toString());

        tap(follow);
        waitFor("following on the server", () -> profile(me, other.username).get("youFollowThem").getAsInt() == 1);
        waitFor("the row to say Following", () -> home.getString(R.string.following)
                .equals(((TextView) row(results, pos).findViewById(com.dalnebex.litt.R.id.btn_follow)).getText().toString()));

        tap(row(results, pos).findViewById(com.dalnebex.litt.R.id.btn_follow));
        waitFor("unfollowed on the server", () -> profile(me, other.username).get("youFollowThem").getAsInt() == 0);

        type(search, "zz" + other.username + "nobody");
        waitFor("no results", () -> page.findViewById(R.id.layout_suggest).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.layout_result).getVisibility());
    }

    @Test
    public void searchAHashtagAndOpenOneOfItsPosts() {
        TestSupport.Account me = person("ht");
        TestSupport.Account author = person("ha");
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
        TestSupport.Account me = person("sg");
        TestSupport.Account author = person("sa");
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
