/*
 * Tests the notifications tab, pushes handed directly to MyFirebaseMessagingService, and the
 * transaction detail screen. Server state (follows, posts, requests) is set up through
 * TestSupport, and the app is then driven with Robolectric. push() and value() build data messages
 * shaped like real pushes. postedIntent() and tapOn() unwrap the PendingIntent of a posted
 * notification through the NotificationManager shadow, and tapWhileRunning() delivers it the way
 * Android would. A static counter gives each built push its own notification id.
 */
package com.dalnebex.profile;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.App;
import com.dalnebex.Constants.PrefConstants;
import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.models.entities.Brag;
import com.dalnebex.models.entities.Value;
import com.dalnebex.modules.comments.CommentsFragment;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.notification.NotificationsAdapter;
import com.dalnebex.modules.notification.NotificationsFragment;
import com.dalnebex.modules.notification.TransactionsActivity;
import com.dalnebex.modules.profile.ProfileFragment;
import com.dalnebex.modules.wallet.WalletActivity;
import com.dalnebex.services.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sendbird.android.SendBird;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.profile.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The notifications tab, pushes handed to the messaging service, the transaction detail. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * This switches home's bottom navigation to the notifications tab and returns that fragment's
     * list once it is shown.
     */
    static RecyclerView openNotifications(HomeActivity home) {
        nav(home, NAV_NOTIFICATIONS);
        return awaitShown(home, NotificationsFragment.class).requireView().findViewById(R.id.list_notifications);
    }

    /** Row position of the notification of this type, or -1. */
    static int rowOfType(RecyclerView list, int pushType) {
        // The adapter's data is scanned, not its views, so off-screen rows are found too; the
        // first match wins.
        List<com.dalnebex.models.entities.Notification> rows = ((NotificationsAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getValue().getPush_type() == pushType) return i;
        return -1;
    }

    @Test
    public void followBackAcceptARequestAndOpenAMention() {
        TestSupport.Account me = TestSupport.newAccount("nm");
        TestSupport.Account fan = TestSupport.newAccount("nf");
        TestSupport.Account asker = TestSupport.newAccount("na");
        TestSupport.Account poster = TestSupport.newAccount("np");
        follow(fan, me.username);
        String bragId = brag(poster, "hello @" + me.username);
        // The follow request is sent only after the account has been made private.
        setPrivacy(me, "private");
        JsonObject ask = new JsonObject();
        ask.addProperty("user_id", me.userId);
        TestSupport.ok(TestSupport.call("users/request-follow", "request-follow", asker.token, ask));

        HomeActivity home = home(me);
        RecyclerView list = openNotifications(home);
        // Exactly three rows are expected: the follow, the mention and the request.
        waitFor("three notifications", () -> list.getAdapter().getItemCount() == 3);
        // Opening the tab must mark every notification read, as the server's count confirms.
        waitFor("all marked read on the server", () -> unread(me) == 0);

        // The test treats the row of push type 1 as the follow, type 34 as the request and type 4
        // as the mention.
        int followRow = rowOfType(list, 1);
        TextView followBack = row(list, followRow).findViewById(com.dalnebex.litt.R.id.btn_follow);
        assertEquals(home.getString(R.string.follow), followBack.getText().toString());
        tap(followBack);
        // The server's profile flag youFollowThem turning to 1 confirms the follow-back before the
        // row's label is checked.
        waitFor("following back on the server", () -> profile(me, fan.username).get("youFollowThem").getAsInt() == 1);
        waitFor("the row to say Following", () -> home.getString(R.string.following).equals(
                ((TextView) row(list, followRow).findViewById(com.dalnebex.litt.R.id.btn_follow)).getText().toString()));

        int requestRow = rowOfType(list, 34);
        View request = row(list, requestRow);
        assertEquals(View.VISIBLE, request.findViewById(R.id.lyoutRequest).getVisibility());
        tap(request.findViewById(R.id.bConfirm));
        waitFor("the request accepted", () -> profile(asker, me.username).get("youFollowThem").getAsInt() == 1);
        // Accepting removes the request row, so three rows become two.
        assertEquals(2, list.getAdapter().getItemCount());

        // The position is looked up again after the removal, since the rows have shifted.
        tap(row(list, rowOfType(list, 4)).findViewById(R.id.lyoutItem));
        CommentsFragment comments = awaitShown(home, CommentsFragment.class);
        assertEquals(bragId, ((Brag) comments.requireArguments().getParcelable("brag")).getBrag_id());
    }

    @Test
    public void declineAFollowRequestAndOpenTheSendersProfile() {
        TestSupport.Account me = TestSupport.newAccount("nd");
        TestSupport.Account asker = TestSupport.newAccount("ne");
        setPrivacy(me, "private");
        JsonObject ask = new JsonObject();
        ask.addProperty("user_id", me.userId);
        TestSupport.ok(TestSupport.call("users/request-follow", "request-follow", asker.token, ask));

        HomeActivity home = home(me);
        RecyclerView list = openNotifications(home);
        waitFor("the request", () -> list.getAdapter().getItemCount() == 1);
        // Tapping the sender's photo opens the sender's profile, not the request itself.
        tap(row(list, 0).findViewById(R.id.notif_photo));
        ProfileFragment sender = awaitShown(home, ProfileFragment.class);
        awaitText(sender.requireView(), R.id.txt_username, asker.username);
        // Going back must return to the same notifications fragment, so the list reference taken
        // earlier stays valid.
        home.onBackPressed();
        awaitShown(home, NotificationsFragment.class);

        tap(row(list, 0).findViewById(R.id.bDecline));
        // pending falling to 0 while youFollowThem stays 0 tells a decline apart from an accept.
        waitFor("the request declined", () -> profile(asker, me.username).get("pending").getAsInt() == 0);
        assertEquals(0, profile(asker, me.username).get("youFollowThem").getAsInt());
        // The declined request's row is removed, leaving the list empty.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Only the first page is counted, which is enough for these tests' few notifications.
     */
    private static int unread(TestSupport.Account a) {
        JsonObject page = new JsonObject();
        page.addProperty("page", "1");
        JsonArray rows = TestSupport.ok(TestSupport.call("notifications", "notifications", a.token, page)).getAsJsonArray("data");
        int n = 0;
        for (int i = 0; i < rows.size(); i++) if ("unread".equals(rows.get(i).getAsJsonObject().get("status").getAsString())) n++;
        return n;
    }

    /**
     * Shared by every push() call, so each message gets a new notification_id: 1, 2, 3 and so on.
     */
    private static int notifications;

    /** A data message as the messaging stand-in delivers it: strings only, the payload as JSON text in custom_data. */
    static RemoteMessage push(String pushType, JsonObject customData) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "App");
        // The text is the username plus the message, e.g. "alice started following you."; tapOn
        // later finds the notification by a substring of it.
        data.put("message", customData.get("username").getAsString() + " " + customData.get("message").getAsString());
        data.put("push_type", pushType);
        data.put("notification_id", String.valueOf(++notifications));
        data.put("custom_data", customData.toString());
        return new RemoteMessage("1234567890", data);
    }

    static JsonObject value(TestSupport.Account from, int pushType, String message) {
        JsonObject v = new JsonObject();
        v.addProperty("user_id", from.userId);
        v.addProperty("username", from.username);
        v.addProperty("message", message);
        v.addProperty("profile_image_url", "https://app-media.s3.ap-southeast-2.amazonaws.com/feed/" + from.userId + ".jpg");
        v.addProperty("push_type", pushType);
        return v;
    }

    static Intent postedIntent() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertFalse("no notification posted", all.isEmpty());
        // The newest posted notification's content PendingIntent is unwrapped into the intent a
        // tap would start.
        return shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent();
    }

    /** What a tap on the shown notification whose text has this in it starts. */
    static Intent tapOn(NotificationManager nm, String text) {
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(text)) return shadowOf(n.contentIntent).getSavedIntent();
        }
        throw new AssertionError("no notification says " + text);
    }

    /**
     * A tap on a notification while home runs, handed on as Android does: to the running home (paused, given the new
     * intent, resumed) where the manifest's launch mode or the intent keeps one instance; otherwise to a new home.
     */
    static HomeActivity tapWhileRunning(ActivityController<HomeActivity> running, Intent tapped) throws Exception {
        // The launch mode is read from the manifest entry of the running activity.
        int mode = running.get().getPackageManager().getActivityInfo(running.get().getComponentName(), 0).launchMode;
        if (mode == ActivityInfo.LAUNCH_SINGLE_TOP || mode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (tapped.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            // Pause, new intent and resume mirror how the system hands a new intent to an existing
            // instance.
            running.pause().newIntent(tapped).resume();
            return running.get();
        }
        // Otherwise a second home is built from the tapped intent, as a new instance would be.
        return Robolectric.buildActivity(HomeActivity.class, tapped).setup().get();
    }

    @Test
    public void pushesPulseTheNavButtonAndEachTapOpensItsOwnScreen() throws Exception {
        TestSupport.Account me = TestSupport.newAccount("pu");
        TestSupport.Account fan = TestSupport.newAccount("pf");
        String bragId = brag(me, "my post");
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        ActivityController<HomeActivity> app = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        HomeActivity running = app.get();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        JsonObject comment = value(fan, 3, "commented on your post.");
        JsonObject post = new JsonObject();
        post.addProperty("brag_id", bragId);
        post.addProperty("user_id", me.userId);
        post.addProperty("username", me.username);
        comment.add("brag", post);
        service.onMessageReceived(push("3", comment));
        service.onMessageReceived(push("1", value(fan, 1, "started following you.")));
        idle(100);
        // The pushes arrive while home runs, so its nav button must be animating and the app's nav
        // destination set to the notifications tab.
        assertTrue(running.getAnimOn());
        assertEquals("notification", App.instance.getNav_dest());
        // "nopulse" is sent by nothing and the receiver's filter lets only "pulse" through
        LocalBroadcastManager.getInstance(running).sendBroadcast(new Intent("nopulse"));
        idle(100);
        // The only check is that the unrelated broadcast does not finish home.
        assertFalse(running.isFinishing());

        NotificationManager nm = (NotificationManager) running.getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification is posted for each of the two pushes.
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
        Intent follow = tapOn(nm, "started following you.");
        assertEquals(HomeActivity.class.getName(), follow.getComponent().getClassName());
        ProfileFragment profile = awaitShown(tapWhileRunning(app, follow), ProfileFragment.class);
        awaitText(profile.requireView(), R.id.txt_username, fan.username);
        // the tap opens the profile once, and not again when home resumes
        app.pause().resume();
        idle(100);
        int profiles = 0;
        for (androidx.fragment.app.Fragment f : app.get().getSupportFragmentManager().getFragments()) if (f instanceof ProfileFragment) profiles++;
        assertEquals(1, profiles);

        // later, the app closed, the comment notification opens that post (and home's feed, which it replaces, is gone)
        app.pause().stop().destroy();
        HomeActivity reopened = Robolectric.buildActivity(HomeActivity.class, tapOn(nm, "commented on your post.")).setup().get();
        CommentsFragment opened = awaitShown(reopened, CommentsFragment.class);
        assertEquals(bragId, opened.requireArguments().<Brag>getParcelable("brag").getBrag_id());
        // Idling lets pending work in the new home finish before the test ends.
        idle(1000);
    }

    @Test
    public void aWalletPushOpensTheWalletWithTheBalanceStored() {
        TestSupport.Account me = TestSupport.newAccount("pw");
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The map is copied so that wallet fields can be added on top of a normal push.
        Map<String, String> data = new HashMap<>(push("21", value(me, 21, "You collected $5.00.")).getData());
        data.put("wallet_balance", "15.00");
        data.put("currency_symbol", "$");
        service.onMessageReceived(new RemoteMessage("1234567890", data));
        assertEquals(WalletActivity.class.getName(), postedIntent().getComponent().getClassName());
        // The pushed balance is stored under "walletbalance", so the wallet can show it on
        // opening.
        assertEquals("15.00", android.preference.PreferenceManager.getDefaultSharedPreferences(service).getString("walletbalance", ""));
    }

    @Test
    public void aPushIsDroppedWhenNobodyIsSignedIn() {
        // No signInApp call precedes this, so the service sees no signed-in user and posts
        // nothing.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        TestSupport.Account someone = TestSupport.newAccount("px");
        service.onMessageReceived(push("1", value(someone, 1, "started following you.")));
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    /** Below Android 8 (no notification channels) a gift push and any other push show too. */
    @Test
    public void pushesShowBelowAndroid8() {
        TestSupport.Account me = TestSupport.newAccount("p7");
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is overwritten so the service takes its pre-channel path; the finally block
        // restores it for the tests that follow.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            service.onMessageReceived(push("7", value(me, 7, "sent you a gift.")));
            service.onMessageReceived(push("1", value(me, 1, "started following you.")));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void aNewPushTokenIsKeptAndPassedOn() {
        TestSupport.Account me = TestSupport.newAccount("tk");
        HomeActivity home = home(me);
        // Waiting for the chat user matters because the final assertion reads the push tokens of
        // SendBird's current user.
        waitFor("chat connected", () -> SendBird.getCurrentUser() != null);
        String[] broadcast = new String[1];
        // The receiver is registered before onNewToken, so it catches the "registrationComplete"
        // broadcast.
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast[0] = intent.getStringExtra("token");
            }
        }, new IntentFilter("registrationComplete"));
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A token unique to the user keeps the three checks from matching an earlier value.
        service.onNewToken("fcm-token-" + me.userId);
        idle(100);
        assertEquals("fcm-token-" + me.userId, broadcast[0]);
        // The token must also be kept in the "ah_firebase" preferences under "regId".
        assertEquals("fcm-token-" + me.userId, service.getSharedPreferences("ah_firebase", 0).getString("regId", ""));
        assertTrue(SendBird.getPushTokensForCurrentUser().contains("fcm-token-" + me.userId));
    }

    @Test
    public void aTransactionPushShowsItsDetail() throws Exception {
        TestSupport.Account me = TestSupport.newAccount("tx");
        TestSupport.Account shop = TestSupport.newAccount("ts");
        JsonObject detail = value(shop, 37, "received your payment of 12.50.");

        // in the background the system shows the push and starts the launcher with its data
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        // custom_data and push_type are extras on the launcher intent, as the system adds them
        // when a background push is tapped.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("custom_data", detail.toString()).putExtra("push_type", "37");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertTransaction(awaitStarted(home, TransactionsActivity.class), shop);

        // in the foreground the messaging service posts it; a running home screen gets the tap as a new intent
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("37", detail));
        // A separate running home receives the foreground notification's tap through
        // tapWhileRunning.
        ActivityController<HomeActivity> running = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        assertTransaction(awaitStarted(tapWhileRunning(running, postedIntent()), TransactionsActivity.class), shop);
    }

    private static void assertTransaction(Intent intent, TestSupport.Account shop) {
        // The detail arrives as a parcelable Value under PREF_NOT_DETAIL, and the screen built
        // from the same intent must show it.
        Value detail = intent.getParcelableExtra(PrefConstants.PREF_NOT_DETAIL);
        assertEquals(shop.username, detail.getUsername());
        TransactionsActivity screen = Robolectric.buildActivity(TransactionsActivity.class, intent).setup().get();
        assertEquals(shop.username, ((TextView) screen.findViewById(R.id.transaction_username)).getText().toString());
        assertEquals("received your payment of 12.50.", ((TextView) screen.findViewById(R.id.transaction_message)).getText().toString());
        tap(screen.findViewById(R.id.btn_back));
        // The back button must finish the transaction screen.
        assertTrue(screen.isFinishing());
    }
}
