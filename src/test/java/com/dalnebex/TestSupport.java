package com.dalnebex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import javax.net.ssl.HttpsURLConnection;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test plumbing shared by every area: accounts made on the backend replacement (stubs/server, which the test JVM
 * reaches through the hosts file and trust store in the pom's argLine), a signed-in session written where the app's
 * login writes it, the server's test-only switches, and the screen steps the areas share (wait on the main
 * looper, tap, pick from a list dialog, the fragment shown, the activity asked for).
 */
public final class TestSupport {
    public static final String API = "https://api.service.example/api/v2/";
    private static final String ROOT = "https://api.service.example/";

    private TestSupport() {}

    /** A user on the server: signed up, phone verified, signed in. */
    public static final class Account {
        public final String userId, username, password, token;

        Account(String userId, String username, String password, String token) {
            this.userId = userId;
            this.username = username;
            this.password = password;
            this.token = token;
        }
    }

    public static String uniqueName(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    /** Signs up a new user, verifies the phone with the code from the server's SMS outbox and signs in. */
    public static Account newAccount(String prefix) {
        String username = uniqueName(prefix);
        String password = "secret123";
        JsonObject up = new JsonObject();
        up.addProperty("username", username);
        up.addProperty("name", username);
        up.addProperty("password", password);
        up.addProperty("password_confirmation", password);
        up.addProperty("email", username + "@mail.example");
        up.addProperty("mobile_country_code", "61");
        up.addProperty("mobile_number", "4" + (10000000 + (int) (Math.random() * 89999999)));
        up.addProperty("dob", "1990-01-01");
        up.addProperty("gender", "Male");
        String userId = ok(call("users/sign-up", "sign-up", null, up)).getAsJsonObject("data").get("user_id").getAsString();
        JsonObject verify = new JsonObject();
        verify.addProperty("user_id", userId);
        verify.addProperty("code", smsCode(userId));
        ok(call("users/verify-mobile-number", "verify-mobile-number", null, verify));
        return signIn(username, password);
    }

    public static Account signIn(String username, String password) {
        JsonObject in = new JsonObject();
        in.addProperty("username", username);
        in.addProperty("password", password);
        JsonObject data = ok(call("users/sign-in", "sign-in", null, in)).getAsJsonObject("data");
        return new Account(data.get("user_id").getAsString(), username, password, data.get("api_token").getAsString());
    }

    /** The newest SMS code the server sent to this user. */
    public static String smsCode(String userId) {
        JsonArray out = get(ROOT + "__test/sms?user_id=" + URLEncoder.encode(userId, StandardCharsets.UTF_8)).getAsJsonArray();
        return out.get(out.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    /** The e-mails the server sent (password resets), oldest first. */
    public static JsonArray mailOutbox() {
        return get(ROOT + "__test/mail").getAsJsonArray();
    }

    /** Writes the session where the app's login keeps it, so the app starts signed in as this user. */
    public static void signInApp(Context context, Account a) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("user_id", a.userId).putString("username", a.username)
                .putString("access_token", a.token).apply();
        com.dalnebex.utils.PrefrenceUtil.SavePrefrence(context, com.dalnebex.Constants.PrefConstants.PREF_USERNMAE, a.username);
    }

    /** Makes who follow the user with this username, through the server's follow route. */
    public static void follow(Account who, String username) {
        JsonObject d = new JsonObject();
        d.addProperty("username", username);
        d.addProperty("follow", 1);
        ok(call("users/follow/username", "user-follow-username", who.token, d));
    }

    /** The billing stand-in answers unpaid; only tests switch it to paid. */
    public static void setBillingPaid(boolean paid) {
        JsonObject body = new JsonObject();
        body.addProperty("paid", paid);
        send(ROOT + "__test/billing", body);
    }

    /** Adds test data users can't create (cash drops, promotions, SolbeDex fences) through the server's test-only route. */
    public static void seed(JsonObject data) {
        send(ROOT + "__test/seed", data);
    }

    /** POSTs {"api": api, "data": data} to an app route (relative to /api/v2/) with the user's token. */
    public static JsonObject call(String route, String api, String token, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("api", api);
        body.add("data", data == null ? new JsonObject() : data);
        String url = API + route + (token == null ? "" : "?api_token=" + URLEncoder.encode(token, StandardCharsets.UTF_8));
        return send(url, body).getAsJsonObject();
    }

    public static JsonObject ok(JsonObject reply) {
        if (!"success".equals(reply.has("status") ? reply.get("status").getAsString() : "")) {
            throw new AssertionError("server said: " + reply);
        }
        return reply;
    }

    /** Runs the main looper (advancing its clock, for the screens' delays) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Picks the item with this text in the list dialog shown last (the app's menus). */
    public static void pick(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog shown");
        ListView lv = findList(d.getWindow().getDecorView());
        if (lv == null) throw new AssertionError("no list in the dialog");
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (text.equals(String.valueOf(a.getItem(i)))) {
                lv.performItemClick(a.getView(i, null, lv), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item \"" + text + "\" in the dialog");
    }

    /** The first list view under v. */
    public static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** The fragment in the activity's fragment_container. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Starts the activity as Android does: one that finishes in onCreate (sending the user on, as home does a signed-out
     * user) is neither started nor resumed.
     */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).create();
        if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible().topActivityResumed(true);
        return c.get();
    }

    public static <F extends Fragment> F awaitShown(FragmentActivity activity, Class<F> type) {
        waitFor(type.getSimpleName() + " to be shown", () -> type.isInstance(shown(activity)) && shown(activity).getView() != null);
        return type.cast(shown(activity));
    }

    /** Waits until the activity asked for an activity of this class; returns that intent. */
    public static Intent awaitStarted(Activity from, Class<?> type) {
        Intent[] seen = new Intent[1];
        waitFor(type.getSimpleName() + " to be started", () -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) seen[0] = next;
            }
            return seen[0] != null;
        });
        return seen[0];
    }

    private static JsonElement send(String url, JsonObject body) {
        try {
            HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            return read(c);
        } catch (Exception e) {
            throw new IllegalStateException(url, e);
        }
    }

    private static JsonElement get(String url) {
        try {
            return read((HttpsURLConnection) new URL(url).openConnection());
        } catch (Exception e) {
            throw new IllegalStateException(url, e);
        }
    }

    private static JsonElement read(HttpsURLConnection c) throws Exception {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
