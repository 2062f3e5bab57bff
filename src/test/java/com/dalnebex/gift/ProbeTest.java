package com.dalnebex.gift;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.gift.GiftActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() {
        TestSupport.Account me = TestSupport.newAccount("gp");
        TestSupport.Account friend = TestSupport.newAccount("gf");
        JsonObject f = new JsonObject();
        f.addProperty("username", friend.username);
        f.addProperty("follow", true);
        System.out.println("FOLLOW " + TestSupport.call("users/follow/username", "follow-username", me.token, f));
        for (int i = 0; i < 10; i++) {
            JsonObject up = new JsonObject();
            String n = TestSupport.uniqueName("gr");
            up.addProperty("username", n); up.addProperty("name", n); up.addProperty("password", "secret123"); up.addProperty("password_confirmation", "secret123");
            up.addProperty("email", n + "@mail.example"); up.addProperty("mobile_country_code", "61"); up.addProperty("mobile_number", "4" + (10000000 + (int) (Math.random() * 89999999)));
            up.addProperty("dob", "1990-01-01"); up.addProperty("gender", "Male"); up.addProperty("referral_id", me.userId);
            TestSupport.ok(TestSupport.call("users/sign-up", "sign-up", null, up));
        }
        JsonObject p = new JsonObject(); p.addProperty("points", 1000);
        System.out.println("REDEEM " + TestSupport.call("users/redeem-reward-points", "redeem", me.token, p));
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        Activity a = Robolectric.buildActivity(GiftActivity.class, new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.base_recycler_view);
        Screen.waitFor("vouchers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Screen.idleFor(300);
        int pos = -1;
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("ROW " + i + " " + Screen.texts(list.getChildAt(i)));
        ((androidx.appcompat.widget.SearchView) a.findViewById(R.id.box_search)).setQuery("gift card", false);
        Screen.waitFor("search", () -> list.getAdapter().getItemCount() == 1);
        Screen.idleFor(300);
        Screen.tapRow(list, 0);
        View dlg = Screen.dialogView();
        System.out.println("DIALOG " + (dlg == null ? null : Screen.texts(dlg)));
        dlg.findViewById(R.id.btn_buy).performClick();
        Screen.idleFor(300);
        View hist = a.findViewById(R.id.fragment_history);
        RecyclerView friends = hist.findViewById(R.id.base_recycler_view);
        Screen.waitFor("friends", () -> friends.getAdapter() != null && friends.getAdapter().getItemCount() > 0);
        Screen.idleFor(300);
        System.out.println("FRIENDS " + Screen.texts(hist));
        Screen.tapRow(friends, 0);
        Screen.idleFor(500);
        System.out.println("CARDS " + Screen.texts(a.findViewById(R.id.fragment_history)));
        Screen.waitFor("balance", () -> Screen.shows(a, "$15"));
        a.findViewById(R.id.btn_wallet).performClick();
        Screen.idleFor(500);
        System.out.println("CONFIRM " + Screen.texts(a.findViewById(R.id.fragment_history)));
        a.findViewById(R.id.btn_pay).performClick();
        Screen.waitFor("paid", () -> a.findViewById(R.id.layout_paysuccess) != null && a.findViewById(R.id.layout_paysuccess).getVisibility() == View.VISIBLE || ShadowToast.getLatestToast() != null);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println("PAID " + Screen.texts(a.findViewById(R.id.fragment_history)));
        Screen.idleFor(2500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Screen.idleFor(1000);
        System.out.println("AFTER " + Screen.texts(a.findViewById(R.id.fragment_history)));
        System.out.println("SERVER " + TestSupport.call("gifts/purchased-vouchers", "purchasedVouchers", me.token, new JsonObject()));
    }
}
