package com.dalnebex.comments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.home.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.dalnebex.comments.CommentsFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The comment jobs (jobs.md area 4), each from the app's launcher: the signed-in user opens a post's comments from the
 * feed and works on comments made on the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsJobsTest {

    /** 4.1: the comments of a post, oldest first, under the post itself. */
    @Test
    public void readsThePostsComments() {
        TestSupport.Account me = TestSupport.newAccount("cmr");
        TestSupport.Account ann = TestSupport.newAccount("cma");
        String caption = "sunset " + TestSupport.uniqueName("c");
        String bragId = newPost(me, caption);
        addComment(ann, bragId, "first from ann");
        addComment(me, bragId, "my answer");

        HomeActivity home = startHome(me);
        Fragment comments = openCommentsFromFeed(home, caption);
        RecyclerView list = comments.requireView().findViewById(R.id.list_comment);
        waitFor(() -> rows(list).size(), n -> n == 2, "two comment rows");

        List<View> rows = rows(list);
        assertEquals("first from ann", ((TextView) rows.get(0).findViewById(R.id.comment_content)).getText().toString());
        assertEquals(ann.username, ((TextView) rows.get(0).findViewById(R.id.comment_username)).getText().toString());
        assertEquals("my answer", ((TextView) rows.get(1).findViewById(R.id.comment_content)).getText().toString());
        assertEquals("Comments", ((TextView) comments.requireView().findViewById(R.id.fragment_title)).getText().toString());
        assertFalse("the post is shown above its comments", findTexts(comments.requireView(), caption).isEmpty());
    }
}
