/*
 * Tests for the comment screens: a unit check of how CommentsAdapter labels a comment's age, and
 * two end-to-end tests. Those tests build their data on the server through CommentsFlow's API
 * helpers first, then start the app signed in, open the post's comments from the feed and act on
 * the rows, checking the screen and, for un-liking, the server as well.
 */
package com.dalnebex.comments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.comments.CommentsAdapter;
import com.dalnebex.modules.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import static com.dalnebex.comments.CommentsFlow.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the comment screens beyond the plain jobs: the age label of a comment, un-liking, and a like after a delete. */
@RunWith(RobolectricTestRunner.class)
public class CommentRulesTest {

    @Test
    public void ageLabelRoundsDownToTheLargestUnit() throws Exception {
        // A no-op click listener is passed; it returns kotlin.Unit because the adapter takes a
        // Kotlin function.
        CommentsAdapter adapter = new CommentsAdapter(RuntimeEnvironment.getApplication(),
                android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
                (pos, c) -> kotlin.Unit.INSTANCE);
        // The creation time is parsed as UTC, so the test expects the adapter to read the same
        // string as UTC too.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long created = utc.parse("2024-03-01 10:00:00").getTime();
        long s = 1000, m = 60 * s, h = 60 * m, d = 24 * h;
        // 59.999 s after creation still gives 59s: seconds are cut off, not rounded.
        assertEquals("59s", adapter.convertLongDateToAgoString("2024-03-01 10:00:00", created + 59 * s + 999));
        // 119 s is 1.98 minutes, which rounds down to 1m.
        assertEquals("1m", adapter.convertLongDateToAgoString("2024-03-01 10:00:00", created + 119 * s));
        // 23 h 59 m stays in hours as 23h, one minute short of a day.
        assertEquals("23h", adapter.convertLongDateToAgoString("2024-03-01 10:00:00", created + 23 * h + 59 * m));
        // 6 d 23 h stays in days as 6d, just short of a week.
        assertEquals("6d", adapter.convertLongDateToAgoString("2024-03-01 10:00:00", created + 6 * d + 23 * h));
        // 20 days is 2.86 weeks, which rounds down to 2w.
        assertEquals("2w", adapter.convertLongDateToAgoString("2024-03-01 10:00:00", created + 20 * d));
    }

    /** A second tap on a liked comment's flame takes the like back, on screen and on the server. */
    @Test
    public void secondTapTakesTheLikeBack() {
        TestSupport.Account me = TestSupport.newAccount("rlm");
        TestSupport.Account ann = TestSupport.newAccount("rla");
        String caption = "unlike " + TestSupport.uniqueName("c");
        String bragId = newPost(me, caption);
        // ann comments and me likes that comment through the API, so the screen opens with the
        // comment already liked.
        String commentId = addComment(ann, bragId, "nice");
        likeComment(me, commentId);

        HomeActivity home = startHome(me);
        View screen = openCommentsFromFeed(home, caption).requireView();
        RecyclerView list = screen.findViewById(R.id.list_comment);
        waitFor(() -> rows(list).size(), n -> n == 1, "the comment");
        ImageView flame = rows(list).get(0).findViewById(R.id.btn_like);
        assertEquals(R.drawable.ic_jelly_on, shadowOf(flame.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, rows(list).get(0).findViewById(R.id.txt_likes).getVisibility());

        flame.performClick();
        // Taking the like back is shown by the liked-by line going away; the row is looked up
        // again because redrawing can replace its views.
        waitFor(() -> rows(list).get(0).findViewById(R.id.txt_likes).getVisibility(), v -> v == View.GONE, "Liked by to go");
        ImageView off = rows(list).get(0).findViewById(R.id.btn_like);
        assertEquals(R.drawable.ic_jelly_off, shadowOf(off.getDrawable()).getCreatedFromResId());
        // On the server the comment must read not liked and have no likers; get(0) is the only
        // comment on the post.
        JsonObject onServer = comments(me, bragId).get(0).getAsJsonObject();
        assertEquals(0, onServer.get("isJelly").getAsInt());
        assertEquals(0, onServer.getAsJsonObject("jelly").getAsJsonArray("users").size());
    }

    /** A like after a delete redraws the list without the deleted comment. */
    @Test
    public void likeAfterADeleteKeepsTheCommentGone() {
        TestSupport.Account me = TestSupport.newAccount("rdm");
        String caption = "delete " + TestSupport.uniqueName("c");
        String bragId = newPost(me, caption);
        addComment(me, bragId, "first");
        addComment(me, bragId, "second");

        HomeActivity home = startHome(me);
        View screen = openCommentsFromFeed(home, caption).requireView();
        RecyclerView list = screen.findViewById(R.id.list_comment);
        waitFor(() -> rows(list).size(), n -> n == 2, "the comments");
        // Deleting goes through a long press on the row root and the Delete choice.
        rows(list).get(0).findViewById(R.id.lyoutRoot).performLongClick();
        TestSupport.pick("Delete");
        waitFor(() -> rows(list).size(), n -> n == 1, "the row to go");
        // The remaining comment's text is kept, whichever of the two it is, so it can be compared
        // after the like.
        String left = ((TextView) rows(list).get(0).findViewById(R.id.comment_content)).getText().toString();

        // The like redraws the list, which must not bring back the deleted comment.
        rows(list).get(0).findViewById(R.id.btn_like).performClick();
        waitFor(() -> rows(list).get(0).findViewById(R.id.txt_likes).getVisibility(), v -> v == View.VISIBLE, "Liked by");
        assertEquals(1, rows(list).size());
        assertEquals(left, ((TextView) rows(list).get(0).findViewById(R.id.comment_content)).getText().toString());
    }
}
