/*
 * Robolectric tests that drive the chat screens as a signed-in user and check both what is shown
 * and the SendBird channel state. Each test first calls home, which signs an account into the app,
 * launches HomeActivity and polls until SendBird's current user is that account; channels are then
 * made or fetched through the helpers at the bottom, which turn SendBird's callback APIs into
 * plain return values by polling. Screens are reached through openChatFromFeed, which builds
 * ChatActivity from the intent HomeActivity started. List contents are read with rowText, which
 * forces a layout so that rows are bound before they are read.
 */
package com.dalnebex.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.models.entities.UserProfileData;
import com.dalnebex.modules.chat.ChatActivity;
import com.dalnebex.modules.chat.GroupChannelListFragment;
import com.dalnebex.modules.chat.GroupChatFragment;
import com.dalnebex.modules.chat.StartChatFragment;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.profile.ProfileFragment;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import static com.dalnebex.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Chat, from the launcher (signed in) on, against the SendBird stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    // ---- what a user does ----

    /** Opening home connects me to chat with my nickname, VIP flag and push token. */
    @Test
    public void homeConnectsMeToChat() {
        TestSupport.Account a = TestSupport.newAccount("chat");
        home(a);
        User me = SendBird.getCurrentUser();
        // The nickname, the is_vip metadata and the push token are all set after the connection
        // opens, so they are polled together rather than asserted once.
        waitFor("my chat profile", () -> a.username.equals(me.getNickname()) && "0".equals(me.getMetaData().get("is_vip"))
                && !SendBird.getPushTokensForCurrentUser().isEmpty());
        assertEquals(SendBird.ConnectionState.OPEN, SendBird.getConnectionState());
    }

    /** Feed chat button -> new chat -> someone I follow -> send -> the chat is in my list. */
    @Test
    public void startChatWithSomeoneIFollowSendAndSeeItListed() {
        TestSupport.Account a = TestSupport.newAccount("chata"), b = TestSupport.newAccount("chatb");
        follow(a, b.username);
        // b connects to chat once (home waits for that), and that activity is torn down before a
        // signs in, so only a's session drives the screens that follow.
        home(b).pause().stop().destroy();
        ChatActivity chat = openChatFromFeed(home(a).get());

        // Start chat and then cancel checks that cancelling returns to the conversation list
        // before the real flow begins.
        tap(shown(chat).requireView(), R.id.btn_startchat);
        tap(awaitShown(chat, StartChatFragment.class).requireView(), R.id.btn_cancel);
        tap(awaitShown(chat, GroupChannelListFragment.class).requireView(), R.id.btn_startchat);
        StartChatFragment start = awaitShown(chat, StartChatFragment.class);
        RecyclerView people = start.requireView().findViewById(R.id.base_recycler_view);
        // Row 0 of the people list must be b, whom a follows.
        waitFor("the people I follow", () -> rowText(people, 0, R.id.txt_name).equals(b.username));
        // This list reacts to touches, not clicks, so the row is tapped with touch events instead
        // of performClick.
        touchRow(people, 0);

        GroupChatFragment conversation = awaitShown(chat, GroupChatFragment.class);
        send(conversation, "hi there");
        RecyclerView messages = conversation.requireView().findViewById(R.id.recycler_group_chat);
        waitFor("my message", () -> rowText(messages, 0, R.id.text_group_chat_message).equals("hi there"));
        // The channel URL is read from the conversation fragment's own arguments, and the channel
        // is fetched again so its members and last message come from SendBird.
        GroupChannel channel = channel(conversation.requireArguments().getString("GROUP_CHANNEL_URL"));
        assertEquals(Set.of(a.userId, b.userId), memberIds(channel));
        assertEquals("hi there", ((UserMessage) channel.getLastMessage()).getMessage());

        // Back from the conversation must land on the list, where the new channel's row is named
        // after b and shows the last message.
        chat.onBackPressed();
        GroupChannelListFragment list = awaitShown(chat, GroupChannelListFragment.class);
        RecyclerView rows = list.requireView().findViewById(R.id.base_recycler_view);
        waitFor("the chat in my list", () -> rowText(rows, 0, R.id.txt_name).equals(b.username));
        assertEquals("hi there", rowText(rows, 0, R.id.txt_last_message));
    }

    /** The other member's badge and unread count go up, and reading the chat clears them. */
    @Test
    public void otherMemberSeesUnreadBadgeUntilRead() {
        TestSupport.Account a = TestSupport.newAccount("chata"), b = TestSupport.newAccount("chatb");
        home(a).pause().stop().destroy();
        // The channel is created and the message is sent before b's home starts, so b sees an
        // unread message on arrival.
        GroupChannel channel = createChannel(b.userId);
        channel.sendUserMessage("ping", null);

        ActivityController<HomeActivity> home = home(b);
        ImageButton badge = awaitView(home.get(), R.id.btn_chat);
        // The chat button's icon is checked by the drawable resource it was created from;
        // ic_chat_unread means there is something unread.
        waitFor("the unread badge", () -> drawableRes(badge) == R.drawable.ic_chat_unread);

        ChatActivity chat = openChatFromFeed(home.get());
        RecyclerView rows = shown(chat).requireView().findViewById(R.id.base_recycler_view);
        // One message was sent, so the unread count must read "1".
        waitFor("the unread count", () -> rowText(rows, 0, R.id.txt_unread_count).equals("1"));
        // Unlike the people list, this list takes a plain click on the row.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        GroupChatFragment conversation = awaitShown(chat, GroupChatFragment.class);
        RecyclerView messages = conversation.requireView().findViewById(R.id.recycler_group_chat);
        waitFor("the message", () -> rowText(messages, 0, R.id.text_group_chat_message).equals("ping"));
        // Opening the conversation marks the message read on the channel.
        assertEquals(0, channel.getUnreadMessageCount());

        chat.finish();
        // Pausing and resuming home makes it look at the unread state again, which is when the
        // badge drops back to ic_chat.
        home.pause().resume();
        waitFor("the badge cleared", () -> drawableRes(badge) == R.drawable.ic_chat);
    }

    /** The chat button on someone's profile (opened by username, as from a story) opens our conversation. */
    @Test
    public void chatFromProfile() {
        TestSupport.Account a = TestSupport.newAccount("chata"), b = TestSupport.newAccount("chatb");
        HomeActivity home = home(a).get();
        ProfileFragment profile = new ProfileFragment();
        Bundle args = new Bundle();
        // Only the username is filled in, as when a profile is opened from a story, so the
        // fragment has to load the rest itself.
        args.putParcelable("userProfileData", new UserProfileData(null, b.username, null, null, null));
        profile.setArguments(args);
        home.addFragment(profile, "Friend Profile Fragment");
        ProfileFragment shownProfile = awaitShown(home, ProfileFragment.class);
        View chatButton = shownProfile.requireView().findViewById(R.id.btn_chatProfile);
        // The chat button is only pressed once the profile data has loaded and the button is
        // visible.
        waitFor("the profile and chat button", () -> shownProfile.getUserData() != null && chatButton.getVisibility() == View.VISIBLE);
        assertTrue(chatButton.performClick());

        // The conversation opens inside HomeActivity itself, not in a separate ChatActivity.
        GroupChatFragment conversation = awaitShown(home, GroupChatFragment.class);
        send(conversation, "hello from your profile");
        GroupChannel channel = channel(conversation.requireArguments().getString("GROUP_CHANNEL_URL"));
        // Sending is asynchronous, so the channel's last message is polled before the members are
        // checked.
        waitFor("the message sent", () -> channel.getLastMessage() != null);
        assertEquals(Set.of(a.userId, b.userId), memberIds(channel));
    }

    /** Long press -> Delete hides the conversation from my list. */
    @Test
    public void longPressDeleteHidesConversation() {
        TestSupport.Account a = TestSupport.newAccount("chata"), b = TestSupport.newAccount("chatb");
        ActivityController<HomeActivity> home = home(a);
        GroupChannel channel = createChannel(b.userId);
        channel.sendUserMessage("to be hidden", null);
        ChatActivity chat = openChatFromFeed(home.get());
        RecyclerView rows = shown(chat).requireView().findViewById(R.id.base_recycler_view);
        waitFor("the conversation", () -> rows.getAdapter().getItemCount() == 1);

        assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        // The long press opens an AlertDialog whose first list item must be Delete.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete", dialog.getListView().getAdapter().getItem(0).toString());
        // The item is clicked by position only; no item view is passed.
        dialog.getListView().performItemClick(null, 0, 0);
        waitFor("the conversation hidden", () -> rows.getAdapter().getItemCount() == 0);
        // The channel is hidden, not left, so it stays a channel that isHidden reports on.
        assertTrue(channel.isHidden());
    }

    // ---- rules those rest on ----

    /** The search box keeps the conversations whose member names contain the keyword. */
    @Test
    public void searchFiltersConversationsByMemberName() {
        TestSupport.Account a = TestSupport.newAccount("chata"), b = TestSupport.newAccount("chatb"), c = TestSupport.newAccount("chatc");
        // b and c each connect once so that a can open a channel with each of them.
        home(b).pause().stop().destroy();
        home(c).pause().stop().destroy();
        ActivityController<HomeActivity> home = home(a);
        createChannel(b.userId).sendUserMessage("to b", null);
        createChannel(c.userId).sendUserMessage("to c", null);
        ChatActivity chat = openChatFromFeed(home.get());
        View view = shown(chat).requireView();
        RecyclerView rows = view.findViewById(R.id.base_recycler_view);
        waitFor("both conversations", () -> rows.getAdapter().getItemCount() == 2);

        SearchView search = view.findViewById(R.id.box_search);
        // The query drops the first two characters and is upper-cased, so a username such as
        // chatb7 gives ATB7; the filter must therefore match a part of the name and ignore case.
        search.setQuery(b.username.substring(2).toUpperCase(), false);
        waitFor("only b's conversation", () -> rows.getAdapter().getItemCount() == 1 && rowText(rows, 0, R.id.txt_name).equals(b.username));
        // An empty query must bring back every conversation.
        search.setQuery("", false);
        waitFor("both again", () -> rows.getAdapter().getItemCount() == 2);
    }

    /**
     * Opened from a chat push (ChatActivity with the channel url, chat not yet connected): the conversation loads after
     * logging in; their messages arrive read; only my own message can be edited; back leaves edit mode first.
     */
    @Test
    public void conversationFromPushEditsOnlyMyMessages() {
        TestSupport.Account a = TestSupport.newAccount("chata"), b = TestSupport.newAccount("chatb");
        // a connects to SendBird directly to create the channel and post a message, then
        // disconnects, so the activity has to log in to chat by itself.
        SendBird.connect(a.userId, null);
        GroupChannel channel = createChannel(b.userId);
        UserMessage mine = channel.sendUserMessage("frist", null);
        SendBird.disconnect(null);
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), a);

        // The activity is started the way a chat push starts it, with only the channel URL under
        // groupChannelUrl.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("groupChannelUrl", channel.getUrl());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, push).setup().get();
        GroupChatFragment conversation = awaitShown(chat, GroupChatFragment.class);
        View view = conversation.requireView();
        RecyclerView messages = view.findViewById(R.id.recycler_group_chat);
        // Row 0 holds the oldest message, so the message sent before the activity started is at
        // the top.
        waitFor("the earlier message", () -> rowText(messages, 0, R.id.text_group_chat_message).equals("frist"));
        // The activity logged in to chat as the account signed into the app.
        assertEquals(a.userId, SendBird.getCurrentUser().getUserId());

        // A message from b arrives while the conversation is open, and it must already be counted
        // as read.
        channel.deliverUserMessageFrom(b.userId, "hey");
        waitFor("their message", () -> rowText(messages, 1, R.id.text_group_chat_message).equals("hey"));
        assertEquals(0, channel.getUnreadMessageCount());

        // Long-pressing b's message is not handled (returns false) and the state stays normal;
        // only one's own messages can be edited.
        assertFalse(messages.findViewHolderForAdapterPosition(1).itemView.performLongClick());
        assertEquals(GroupChatFragment.STATE_NORMAL, conversation.getMCurrentState());
        // Long-pressing a's own message enters edit mode and copies its text into the input box.
        assertTrue(messages.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        assertEquals(GroupChatFragment.STATE_EDIT, conversation.getMCurrentState());
        TextView box = view.findViewById(R.id.edittext_group_chat_message);
        assertEquals("frist", box.getText().toString());
        // In edit mode the send button applies the edit to the existing message instead of sending
        // a new one, which is why the item count stays at 2.
        send(conversation, "first");
        waitFor("my message edited", () -> rowText(messages, 0, R.id.text_group_chat_message).equals("first"));
        assertEquals(GroupChatFragment.STATE_NORMAL, conversation.getMCurrentState());
        assertEquals("Send", ((Button) view.findViewById(R.id.button_group_chat_send)).getText().toString());
        assertEquals("first", mine.getMessage());
        assertEquals(2, messages.getAdapter().getItemCount());

        // The first back in edit mode only leaves edit mode and clears the box, keeping the
        // conversation shown; the second back returns to the list.
        messages.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        chat.onBackPressed();
        assertEquals(GroupChatFragment.STATE_NORMAL, conversation.getMCurrentState());
        assertEquals("", box.getText().toString());
        assertSame(conversation, shown(chat));
        chat.onBackPressed();
        awaitShown(chat, GroupChannelListFragment.class);
    }

    // ---- driving the app ----

    private static ActivityController<HomeActivity> home(TestSupport.Account account) {
        // The app is signed in before the launcher starts, so HomeActivity opens at the feed.
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), account);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, launcher).setup();
        // Connecting is asynchronous and an earlier account may still be the current user, so this
        // waits until the current user is this account's id.
        waitFor("chat connected", () -> SendBird.getCurrentUser() != null && account.userId.equals(SendBird.getCurrentUser().getUserId()));
        return home;
    }

    /**
     * HomeActivity's chat button only records an intent for ChatActivity; the test builds that
     * activity from the recorded intent and waits for its list fragment.
     */
    private static ChatActivity openChatFromFeed(HomeActivity home) {
        ImageButton chatButton = awaitView(home, R.id.btn_chat);
        assertTrue(chatButton.performClick());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, awaitStarted(home, ChatActivity.class)).setup().get();
        awaitShown(chat, GroupChannelListFragment.class);
        return chat;
    }

    /**
     * The callback result is caught in a one-element array so the lambda can write it; the error
     * is ignored, so a failure shows up as a timeout.
     */
    private static GroupChannel createChannel(String otherUserId) {
        GroupChannel[] out = new GroupChannel[1];
        // Only the other user's id is passed; the channel's other member is the user currently
        // connected, as the member checks in the tests expect.
        GroupChannel.createChannelWithUserIds(Collections.singletonList(otherUserId), true, (c, e) -> out[0] = c);
        waitFor("the channel", () -> out[0] != null);
        return out[0];
    }

    /**
     * Fetches a channel by URL with the same capture-and-poll pattern as createChannel.
     */
    private static GroupChannel channel(String url) {
        GroupChannel[] out = new GroupChannel[1];
        GroupChannel.getChannel(url, (c, e) -> out[0] = c);
        waitFor("channel " + url, () -> out[0] != null);
        return out[0];
    }

    /**
     * A set, so the member checks do not depend on the order SendBird returns members in.
     */
    private static Set<String> memberIds(GroupChannel channel) {
        Set<String> ids = new HashSet<>();
        for (User u : channel.getMembers()) ids.add(u.getUserId());
        return ids;
    }

    /**
     * Puts the text in the input box and taps send; in edit mode the same tap applies the edit.
     */
    private static void send(GroupChatFragment conversation, String text) {
        View view = conversation.requireView();
        ((TextView) view.findViewById(R.id.edittext_group_chat_message)).setText(text);
        tap(view, R.id.button_group_chat_send);
    }

    /**
     * Layouts can appear after setup, so this polls until the view exists before returning it.
     */
    private static <V extends View> V awaitView(Activity activity, int id) {
        waitFor("view " + id, () -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    /** A finger tap on a row (for lists that listen to touches rather than clicks). */
    private static void touchRow(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The touch lands at the centre of the row; the row is taken from the adapter position, so
        // it must already be bound.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 50 ms apart at the same point read as a tap, not a long press; idling the
        // main looper then runs whatever the listener posted.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a view in a row, or "" while the row is not laid out. */
    private static String rowText(RecyclerView list, int position, int id) {
        // A 1080 by 1920 measure and layout makes the list bind the rows that fit on such a
        // screen; rows below that are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // An unbound row, or a hidden text view, gives "" so that waitFor keeps polling instead of
        // failing on null.
        if (holder == null) return "";
        TextView text = holder.itemView.findViewById(id);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    private static int drawableRes(ImageButton button) {
        // Robolectric's shadow records the resource id a drawable was inflated from, which is what
        // the tests compare with R.drawable values.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }
}
