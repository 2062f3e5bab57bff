package com.dalnebex;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.net.ssl.HttpsURLConnection;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Test plumbing shared by every area: accounts made on the backend replacement (stubs/server, which the test JVM
 * reaches through the hosts file and trust store in the pom's argLine), a signed-in session written where the app's
 * login writes it, and the server's test-only switches.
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
