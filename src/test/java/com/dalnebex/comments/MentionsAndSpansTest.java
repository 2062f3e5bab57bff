/*
 * Tests the text helpers behind mentions and tags without any server. WordToSpan turns a string
 * into spans whose clicks report a type and the word, CharPolicy decides whether the text ends in
 * an @query and what that query is, and setupMentionsAutocomplete wires a pop-up of followed users
 * onto an EditText. Each test builds views on a bare Robolectric activity, drives them directly
 * and checks the resulting spans, ranges or input text.
 */
package com.dalnebex.comments;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnebex.models.entities.User;
import com.dalnebex.modules.mentions_tag.Autocomplete;
import com.dalnebex.modules.mentions_tag.CharPolicy;
import com.dalnebex.modules.mentions_tag.UserPresenter;
import com.dalnebex.modules.mentions_tag.WordToSpan;
import com.dalnebex.modules.upload.UploadFragmentKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import static com.dalnebex.comments.CommentsFlow.idle;
import static com.dalnebex.comments.CommentsFlow.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the comment, caption and mention jobs rest on: which words become tag / mention / link spans, and when
 * the @mention pop-up opens and what picking a person writes.
 */
@RunWith(RobolectricTestRunner.class)
public class MentionsAndSpansTest {

    @Test
    public void spansTagsMentionsAndLinksAndReportsClicks() {
        // A TextView needs a context, so a set-up activity supplies one.
        TextView view = new TextView(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> clicks = new ArrayList<>();
        new WordToSpan().setBoldTAG(true).setColorAll(0xff00ff00)
                .setLink("hi @bob and @ghost, #beach at www.surf.example/now. mail ann@mail.example a#b", Collections.singletonList("Bob"), true, 0)
                .into(view)
                .setClickListener((type, text) -> clicks.add(type + ":" + text));
        Spanned text = (Spanned) view.getText();
        // Each clickable span is clicked once, so the list gets one entry per linked word.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) span.onClick(view);
        // Only the mention the server resolved is linked; a mail address and "a#b" are not words of their own.
        assertEquals(Arrays.asList("url:http://www.surf.example/now", "tag:#beach", "mention:@bob"), clicks);
    }

    @Test
    public void allMentionsLinkWhenNotRestrictedAndTheLeadingNameIsBoldButNotLinked() {
        TextView view = new TextView(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> clicks = new ArrayList<>();
        // With a null list and false every mention links; the last argument 5 covers "alice", and
        // the "." after "@bob" is left out of the mention.
        new WordToSpan().setLink("alice  thanks @bob.", null, false, 5).into(view)
                .setClickListener((type, text) -> clicks.add(type + ":" + text));
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) span.onClick(view);
        assertEquals(Collections.singletonList("mention:@bob"), clicks);
        // The bold span runs from 0 to 5, exactly "alice", and the click list above shows it
        // carries no link.
        StyleSpan bold = text.getSpans(0, 5, StyleSpan.class)[0];
        assertEquals(0, text.getSpanStart(bold));
        assertEquals(5, text.getSpanEnd(bold));
    }

    @Test
    public void queryIsTheWordAfterAnAtThatStartsAWord() {
        // In "hi @jo" the "@" is at index 3, so the query "jo" spans 4 to 6, the "@" excluded.
        Editable text = Editable.Factory.getInstance().newEditable("hi @jo");
        CharPolicy policy = new CharPolicy('@');
        assertTrue(policy.shouldShowPopup(text, text.length()));
        assertArrayEquals(new int[]{4, 6}, CharPolicy.getQueryRange(text));
        assertEquals("jo", policy.getQuery(text).toString());
        // In "me@jo" the "@" does not start a word, so no pop-up and no query range.
        Editable mail = Editable.Factory.getInstance().newEditable("mail me@jo");
        assertFalse(policy.shouldShowPopup(mail, mail.length()));
        assertNull(CharPolicy.getQueryRange(mail));
        // A trailing space ends the word, so the pop-up no longer applies.
        Editable done = Editable.Factory.getInstance().newEditable("hi @jo ");
        assertFalse(policy.shouldShowPopup(done, done.length()));
    }

    /** The comment screens' pop-up (setupMentionsAutocomplete): opens on "@", filters, writes the picked name in bold. */
    @Test
    public void pickingAPersonReplacesTheQueryWithTheBoldName() {
        // The input is put into the activity's content view and idled so the pop-up has an
        // attached window to show from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText input = new EditText(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(input);
        activity.setContentView(root);
        idle();
        List<User> followed = Arrays.asList(user("johanna", "Jo Hanna"), user("mike", "Mike"));
        Pair<UserPresenter, Autocomplete<User>> pair = UploadFragmentKt.setupMentionsAutocomplete(followed, input, null);

        // "jo" matches johanna but not mike, so the pop-up lists one person.
        type(input, "thanks @jo");
        assertTrue(pair.getSecond().isPopupShowing());
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) popup.getContentView();
        assertEquals(1, list.getAdapter().getItemCount());
        CommentsFlow.rows(list).get(0).performClick();
        idle();

        assertFalse(pair.getSecond().isPopupShowing());
        assertEquals("thanks @johanna", input.getText().toString());
        StyleSpan[] bold = input.getText().getSpans(0, input.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals(8, input.getText().getSpanStart(bold[0]));
        // "thanks " is 7 characters and "@" sits at 7, so the bold span from 8 to 15 covers just
        // "johanna", not the "@".
        assertEquals(15, input.getText().getSpanEnd(bold[0]));

        type(input, " and ");
        assertFalse(pair.getSecond().isPopupShowing());
        // A bare "@" after a space opens the pop-up with an empty query, and the same list now
        // holds both followed users.
        type(input, "@");
        assertTrue("an empty query lists everyone followed", pair.getSecond().isPopupShowing());
        assertEquals(2, list.getAdapter().getItemCount());
        input.getText().clear();
        idle();
        assertFalse(pair.getSecond().isPopupShowing());
    }

    /**
     * Builds a User through Gson from JSON holding only user_id, username and name; user_id is the
     * username's hashCode as a string.
     */
    private static User user(String username, String name) {
        User u = new com.google.gson.Gson().fromJson("{\"user_id\":\"" + username.hashCode() + "\",\"username\":\"" + username
                + "\",\"name\":\"" + name + "\"}", User.class);
        return u;
    }
}
