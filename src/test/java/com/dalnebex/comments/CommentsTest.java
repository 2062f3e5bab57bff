/*
 * Drives the comment screens end to end under Robolectric. Each test first creates accounts, a
 * post and any comments, replies or likes through server calls, and only then starts the home
 * screen as one user and opens that post's comments from the feed. It then acts on the views and
 * checks both the rendered rows and what the server returns for the post. Loading and posting
 * finish asynchronously, so most checks first wait on a row count or a view state before reading
 * rows. The statically imported CommentsFlow helpers carry the shared steps: creating posts and
 * comments, typing, idling, gestures and server queries.
 */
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
import com.dalnebex.modules.mentions_tag.Autocomplete;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.dalnebex.TestSupport.pick;
import static com.dalnebex.TestSupport.shown;
import static com.dalnebex.comments.CommentsFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comment jobs, each from the app's launcher: the signed-in user opens a post's comments from the
 * feed and works on comments made on the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /** The comments of a post, oldest first, under the post itself. */
    @Test
    public void readsThePostsComments() {
        // Two accounts are used so that ann's row can be told apart from the viewer's own by its
        // username.
        TestSupport.Account me = TestSupport.newAccount("cmr");
        TestSupport.Account ann = TestSupport.newAccount("cma");
        // The caption is what openCommentsFromFeed and findTexts find the post by, so it carries a
        // per-test unique part.
        String caption = "sunset " + TestSupport.uniqueName("c");
        String bragId = newPost(me, caption);
        // Ann comments before me, so with oldest-first ordering her comment must be row 0 and mine
        // row 1.
        addComment(ann, bragId, "first from ann");
        addComment(me, bragId, "my answer");

        HomeActivity home = startHome(me);
        Fragment comments = openCommentsFromFeed(home, caption);
        RecyclerView list = comments.requireView().findViewById(R.id.list_comment);
        // Rows are read only once exactly two exist; reading straight after the fragment opens
        // could see an empty or partly filled list.
        waitFor(() -> rows(list).size(), n -> n == 2, "two comment rows");

        List<View> rows = rows(list);
        assertEquals("first from ann", ((TextView) rows.get(0).findViewById(R.id.comment_content)).getText().toString());
        assertEquals(ann.username, ((TextView) rows.get(0).findViewById(R.id.comment_username)).getText().toString());
        assertEquals("my answer", ((TextView) rows.get(1).findViewById(R.id.comment_content)).getText().toString());
        assertEquals("Comments", ((TextView) comments.requireView().findViewById(R.id.fragment_title)).getText().toString());
        // findTexts searches the whole fragment view rather than the comment list, so a hit shows
        // the post's caption is rendered on the comments screen itself.
        assertFalse("the post is shown above its comments", findTexts(comments.requireView(), caption).isEmpty());
    }

    /** A text comment with an @mention picked from the pop-up (people come from the server), then a sticker. */
    @Test
    public void writesATextCommentWithAMentionAndASticker() {
        TestSupport.Account me = TestSupport.newAccount("cmw");
        TestSupport.Account friend = TestSupport.newAccount("cmf");
        String caption = "lunch " + TestSupport.uniqueName("c");
        String bragId = newPost(me, caption);

        HomeActivity home = startHome(me);
        Fragment comments = openCommentsFromFeed(home, caption);
        View screen = comments.requireView();
        EditText input = screen.findViewById(R.id.comment_input);
        // The mention pop-up hangs off an Autocomplete text watcher on the input; typing before
        // one is attached would raise nothing, so the test waits until such a watcher is present.
        waitFor(() -> shadowOf(input).getWatchers(), w -> w.stream().anyMatch(x -> x instanceof Autocomplete), "mentions offered on the input");
        // Only the first six characters of the friend's username are typed, so the pop-up has to
        // match by part of the name.
        type(input, "@" + friend.username.substring(0, 6));

        // The application's latest pop-up window is polled until it is showing, holds a
        // RecyclerView, and one of its rows contains "@" plus the friend's username; the
        // waited-for window is returned and kept.
        android.widget.PopupWindow popup = waitFor(() -> org.robolectric.Shadows.shadowOf(home.getApplication()).getLatestPopupWindow(),
                p -> p != null && p.isShowing() && p.getContentView() instanceof RecyclerView
                        && rows((RecyclerView) p.getContentView()).stream().anyMatch(r -> !findTexts(r, "@" + friend.username).isEmpty()),
                "mention pop-up listing " + friend.username);
        // The friend's row is picked by its text rather than by position, since other people
        // matching the typed part may be listed too.
        View friendRow = rows((RecyclerView) popup.getContentView()).stream()
                .filter(r -> !findTexts(r, "@" + friend.username).isEmpty()).findFirst().get();
        friendRow.performClick();
        idle();
        // Picking closes the pop-up and replaces the partial "@" query with the full "@username".
        assertFalse(popup.isShowing());
        assertEquals("@" + friend.username, input.getText().toString());
        type(input, " thanks");
        ((Button) screen.findViewById(R.id.mSendButton)).performClick();

        RecyclerView list = screen.findViewById(R.id.list_comment);
        waitFor(() -> rows(list).size(), n -> n == 1, "the new comment row");
        // On the server the comment text keeps the mention verbatim, while the mentions array
        // holds the bare username without "@".
        JsonObject posted = comments(me, bragId).get(0).getAsJsonObject();
        assertEquals("@" + friend.username + " thanks", posted.get("comment").getAsString());
        assertEquals(friend.username, posted.getAsJsonArray("mentions").get(0).getAsString());
        TextView shown = rows(list).get(0).findViewById(R.id.comment_content);
        assertEquals("@" + friend.username + " thanks", shown.getText().toString());
        // Exactly one ClickableSpan over the whole text means the mention was linked and " thanks"
        // stayed plain.
        assertEquals(1, ((android.text.Spanned) shown.getText()).getSpans(0, shown.length(), android.text.style.ClickableSpan.class).length);

        screen.findViewById(R.id.btn_sticker).performClick();
        RecyclerView stickers = screen.findViewById(R.id.list_sticker);
        assertEquals(View.VISIBLE, stickers.getVisibility());
        // Tapping a sticker posts it without pressing send; the second row appearing is the signal
        // it went out.
        tapRowByGesture(stickers, 0);
        waitFor(() -> rows(list).size(), n -> n == 2, "the sticker row");
        JsonObject sticker = comments(me, bragId).get(1).getAsJsonObject();
        assertEquals("sticky", sticker.get("type").getAsString());
        // A sticker is stored with type "sticky" and text of the form "[img_sticker" + digits +
        // ".png]", e.g. "[img_sticker3.png]".
        assertTrue(sticker.get("comment").getAsString().matches("\\[img_sticker\\d+\\.png]"));
        View stickerRow = rows(list).get(1);
        // Sticker rows show the sticker image and hide the text view, the reverse of a text
        // comment row.
        assertEquals(View.VISIBLE, stickerRow.findViewById(R.id.sticker).getVisibility());
        assertEquals(View.GONE, stickerRow.findViewById(R.id.comment_content).getVisibility());
    }

    /** Record a voice comment; the recording is uploaded, then posted as an audio comment. */
    @Test
    public void recordsAndSendsAVoiceComment() {
        TestSupport.Account me = TestSupport.newAccount("cmv");
        String caption = "voice " + TestSupport.uniqueName("c");
        String bragId = newPost(me, caption);

        HomeActivity home = startHome(me);
        Fragment comments = openCommentsFromFeed(home, caption);
        View screen = comments.requireView();
        // Recording permission is granted before the audio button is pressed;
        // answerPermissionScreen then deals with the permission screen the activity may open.
        grantRecording(home);
        screen.findViewById(R.id.btn_audio).performClick();
        answerPermissionScreen(home);
        waitFor(() -> screen.findViewById(R.id.layoutAudioRecord).getVisibility(), v -> v == View.VISIBLE, "the recording panel");
        // Save hides the recording panel at once, checked with no wait, while the upload and the
        // comment post that follow are awaited through the row count.
        screen.findViewById(R.id.save_button).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.layoutAudioRecord).getVisibility());

        RecyclerView list = screen.findViewById(R.id.list_comment);
        waitFor(() -> rows(list).size(), n -> n == 1, "the voice comment row");
        JsonObject posted = comments(me, bragId).get(0).getAsJsonObject();
        assertEquals("audio", posted.get("type").getAsString());
        // The comment text of an audio comment is the uploaded file's address, so only its "http"
        // start is checked.
        assertTrue(posted.get("comment").getAsString().startsWith("http"));
        View row = rows(list).get(0);
        // Audio rows show a fixed string resource instead of the address, together with the audio
        // icon.
        assertEquals(home.getString(R.string.listen_voice_comment), ((TextView) row.findViewById(R.id.comment_content)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_audio).getVisibility());
    }

    /** My own comment offers Edit and Delete on a long press. */
    @Test
    public void editsThenDeletesMyComment() {
        TestSupport.Account me = TestSupport.newAccount("cme");
        String caption = "edit " + TestSupport.uniqueName("c");
        String bragId = newPost(me, caption);
        // The comment's id is kept to prove later that the edit changed this comment rather than
        // adding one.
        String commentId = addComment(me, bragId, "typo herre");

        HomeActivity home = startHome(me);
        View screen = openCommentsFromFeed(home, caption).requireView();
        RecyclerView list = screen.findViewById(R.id.list_comment);
        waitFor(() -> rows(list).size(), n -> n == 1, "my comment");
        // A long press on the row's root opens the action menu; pick chooses its entry by label.
        rows(list).get(0).findViewById(R.id.lyoutRoot).performLongClick();
        pick("Edit");
        EditText input = screen.findViewById(R.id.comment_input);
        assertEquals("typo herre", input.getText().toString());
        // The input is cleared first because type adds to whatever text is already there.
        input.getText().clear();
        type(input, "typo fixed");
        // While editing, the same send button submits the change instead of a new comment.
        screen.findViewById(R.id.mSendButton).performClick();
        waitFor(() -> ((TextView) rows(list).get(0).findViewById(R.id.comment_content)).getText().toString(),
                t -> t.equals("typo fixed"), "the edited text");
        JsonArray onServer = comments(me, bragId);
        assertEquals(1, onServer.size());
        // One comment with the original id and the new text shows an in-place update on the
        // server.
        assertEquals(commentId, onServer.get(0).getAsJsonObject().get("brag_comment_id").getAsString());
        assertEquals("typo fixed", onServer.get(0).getAsJsonObject().get("comment").getAsString());

        rows(list).get(0).findViewById(R.id.lyoutRoot).performLongClick();
        pick("Delete");
        // The row is awaited to go, then the server must also report zero comments.
        waitFor(() -> rows(list).size(), n -> n == 0, "the row to go");
        assertEquals(0, comments(me, bragId).size());
    }

    /** Someone else's comment offers only Report; the chosen reason is sent and thanked for. */
    @Test
    public void reportsSomeoneElsesComment() {
        TestSupport.Account me = TestSupport.newAccount("cmp");
        TestSupport.Account troll = TestSupport.newAccount("cmt");
        String caption = "report " + TestSupport.uniqueName("c");
        String bragId = newPost(me, caption);
        // The comment belongs to another account, so the long press offers that account's menu.
        addComment(troll, bragId, "buy cheap followers");

        HomeActivity home = startHome(me);
        View screen = openCommentsFromFeed(home, caption).requireView();
        RecyclerView list = screen.findViewById(R.id.list_comment);
        waitFor(() -> rows(list).size(), n -> n == 1, "the comment");
        rows(list).get(0).findViewById(R.id.lyoutRoot).performLongClick();
        pick("Report");
        pick("It's spam");
        // Only a showing dialog that is not a MaterialDialog counts, so the match is the thanks
        // dialog and not a MaterialDialog from the menu or reason steps.
        android.app.AlertDialog thanks = waitFor(org.robolectric.shadows.ShadowAlertDialog::getLatestAlertDialog,
                d -> d != null && d.isShowing() && !(d instanceof com.afollestad.materialdialogs.MaterialDialog), "the thanks dialog");
        assertEquals(home.getString(R.string.thanks_report), org.robolectric.Shadows.shadowOf(thanks).getTitle().toString());
    }

    /** Liking a comment lights its flame, shows "Liked by" and records the like on the server. */
    @Test
    public void likesAComment() {
        TestSupport.Account me = TestSupport.newAccount("cml");
        TestSupport.Account ann = TestSupport.newAccount("cmn");
        String caption = "like " + TestSupport.uniqueName("c");
        String bragId = newPost(me, caption);
        addComment(ann, bragId, "great shot");

        HomeActivity home = startHome(me);
        View screen = openCommentsFromFeed(home, caption).requireView();
        RecyclerView list = screen.findViewById(R.id.list_comment);
        waitFor(() -> rows(list).size(), n -> n == 1, "the comment");
        View likes = rows(list).get(0).findViewById(R.id.txt_likes);
        // With no likes the "Liked by" line starts hidden.
        assertEquals(View.GONE, likes.getVisibility());
        rows(list).get(0).findViewById(R.id.btn_like).performClick();

        // Rows are looked up afresh on every poll and for the checks after it, rather than reusing
        // the likes view, so a rebound row is what gets checked.
        waitFor(() -> rows(list).get(0).findViewById(R.id.txt_likes).getVisibility(), v -> v == View.VISIBLE, "Liked by");
        ImageView flame = rows(list).get(0).findViewById(R.id.btn_like);
        // Robolectric records the resource a drawable was created from; after the like the flame
        // must be ic_jelly_on.
        assertEquals(R.drawable.ic_jelly_on, org.robolectric.Shadows.shadowOf(flame.getDrawable()).getCreatedFromResId());
        JsonObject onServer = comments(me, bragId).get(0).getAsJsonObject();
        // The server marks the like with isJelly 1 and lists me as the first user under
        // jelly.users.
        assertEquals(1, onServer.get("isJelly").getAsInt());
        assertEquals(me.username, onServer.getAsJsonObject("jelly").getAsJsonArray("users").get(0).getAsJsonObject().get("username").getAsString());
    }

    /** A reply thread: the parent comment on top, its replies below; a text, a sticker and a voice reply sent. */
    @Test
    public void repliesInAThread() {
        TestSupport.Account me = TestSupport.newAccount("cmy");
        TestSupport.Account ann = TestSupport.newAccount("cmz");
        String caption = "thread " + TestSupport.uniqueName("c");
        String bragId = newPost(me, caption);
        String parent = addComment(ann, bragId, "where is this?");
        // The post now has one comment and one reply to it.
        addReply(ann, bragId, parent, "looks like the coast");

        HomeActivity home = startHome(me);
        View screen = openCommentsFromFeed(home, caption).requireView();
        RecyclerView list = screen.findViewById(R.id.list_comment);
        // Only top-level comments are rows in the main list, so the reply does not add a second
        // row.
        waitFor(() -> rows(list).size(), n -> n == 1, "the parent comment");
        View repliesLink = rows(list).get(0).findViewById(R.id.txt_replies);
        assertEquals(View.VISIBLE, repliesLink.getVisibility());
        repliesLink.performClick();

        // The thread screen is recognised by the shown fragment's simple class name and is used
        // only once its view exists.
        Fragment thread = waitFor(() -> shown(home), f -> f != null && f.getClass().getSimpleName().equals("NestedCommentsFragment")
                && f.getView() != null, "the reply thread");
        View t = thread.requireView();
        // The parent comment sits at the top of the thread, found by id on the fragment view
        // outside the replies list.
        assertEquals("where is this?", ((TextView) t.findViewById(R.id.comment_content)).getText().toString());
        RecyclerView replies = t.findViewById(R.id.list_comment);
        waitFor(() -> rows(replies).size(), n -> n == 1, "the existing reply");
        // Inside a thread the send button reads "Reply".
        assertEquals("Reply", ((Button) t.findViewById(R.id.mSendButton)).getText().toString());

        EditText input = t.findViewById(R.id.comment_input);
        type(input, "Byron Bay");
        t.findViewById(R.id.mSendButton).performClick();
        waitFor(() -> rows(replies).size(), n -> n == 2, "my reply");
        assertEquals("Byron Bay", ((TextView) rows(replies).get(1).findViewById(R.id.comment_content)).getText().toString());

        t.findViewById(R.id.btn_sticker).performClick();
        // Unlike the top-level test, the second sticker (index 1) is tapped.
        tapRowByGesture(t.findViewById(R.id.list_sticker), 1);
        waitFor(() -> rows(replies).size(), n -> n == 3, "the sticker reply");

        grantRecording(home);
        t.findViewById(R.id.btn_audio).performClick();
        answerPermissionScreen(home);
        waitFor(() -> t.findViewById(R.id.layoutAudioRecord).getVisibility(), v -> v == View.VISIBLE, "the recording panel");
        t.findViewById(R.id.save_button).performClick();
        waitFor(() -> rows(replies).size(), n -> n == 4, "the voice reply");
        // The parent's replies on the server are the existing reply at index 0 and then the text,
        // sticker and voice replies in the order sent; a top-level count still at 1 shows none of
        // them was posted as a comment.
        JsonArray onServer = replies(me, parent);
        assertEquals(4, onServer.size());
        assertEquals("Byron Bay", onServer.get(1).getAsJsonObject().get("comment").getAsString());
        assertEquals("sticky", onServer.get(2).getAsJsonObject().get("type").getAsString());
        assertEquals("audio", onServer.get(3).getAsJsonObject().get("type").getAsString());
        assertEquals(1, comments(me, bragId).size());
    }

    /** Playing a voice comment marks its row as playing; "Liked by" lists who liked the comment. */
    @Test
    public void playsAVoiceCommentAndShowsWhoLikedIt() {
        TestSupport.Account me = TestSupport.newAccount("cmq");
        TestSupport.Account ann = TestSupport.newAccount("cmu");
        String caption = "listen " + TestSupport.uniqueName("c");
        String bragId = newPost(me, caption);
        // The voice comment is posted directly through the API, type "audio" with an address as
        // text, so no recording is needed; its id is read from data.comment_id of the checked
        // response.
        JsonObject voice = new JsonObject();
        voice.addProperty("brag_id", bragId);
        voice.addProperty("comment", "https://media.example/audio/" + TestSupport.uniqueName("v") + ".mp4");
        voice.addProperty("type", "audio");
        String commentId = TestSupport.ok(TestSupport.call("brags/comment", "commentABrag", ann.token, voice))
                .getAsJsonObject("data").get("comment_id").getAsString();
        // Ann is the only one to like the comment, so the likers list must hold exactly her.
        likeComment(ann, commentId);

        HomeActivity home = startHome(me);
        View screen = openCommentsFromFeed(home, caption).requireView();
        RecyclerView list = screen.findViewById(R.id.list_comment);
        waitFor(() -> rows(list).size(), n -> n == 1, "the voice comment");
        ImageView sound = rows(list).get(0).findViewById(R.id.img_audio);
        // The icon starts as sound_off and must switch to sound_on after the tap and an idle.
        assertEquals(R.drawable.sound_off, org.robolectric.Shadows.shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        idle();
        // The row is looked up again after the click rather than reusing the earlier view.
        ImageView playing = rows(list).get(0).findViewById(R.id.img_audio);
        assertEquals(R.drawable.sound_on, org.robolectric.Shadows.shadowOf(playing.getDrawable()).getCreatedFromResId());

        // Tapping "Liked by" opens the likers screen, whose base_recycler_view lists the people
        // who liked the comment.
        rows(list).get(0).findViewById(R.id.txt_likes).performClick();
        Fragment likers = waitFor(() -> shown(home), f -> f != null && f.getClass().getSimpleName().equals("LikesUserFragment")
                && f.getView() != null, "the likers list");
        RecyclerView people = likers.requireView().findViewById(R.id.base_recycler_view);
        waitFor(() -> rows(people).size(), n -> n == 1, "one liker");
        assertEquals(ann.username, ((TextView) rows(people).get(0).findViewById(R.id.txt_username)).getText().toString());
    }
}
