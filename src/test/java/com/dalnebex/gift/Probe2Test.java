package com.dalnebex.gift;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.wallet.RedeemPointsActivity;
import com.dalnebex.modules.wallet.WalletActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Probe2Test {
    @Test
    public void probe() {
        TestSupport.Account me = TestSupport.newAccount("gw");
        for (int i = 0; i < 2; i++) {
            JsonObject up = new JsonObject();
            String n = TestSupport.uniqueName("gr");
            up.addProperty("username", n); up.addProperty("name", n); up.addProperty("password", "secret123"); up.addProperty("password_confirmation", "secret123");
            up.addProperty("email", n + "@mail.example"); up.addProperty("mobile_country_code", "61"); up.addProperty("mobile_number", "4" + (10000000 + (int) (Math.random() * 89999999)));
            up.addProperty("dob", "1990-01-01"); up.addProperty("gender", "Male"); up.addProperty("referral_id", me.userId);
            TestSupport.ok(TestSupport.call("users/sign-up", "sign-up", null, up));
        }
        JsonObject p = new JsonObject(); p.addProperty("points", 100);
        System.out.println("REDEEM " + TestSupport.call("users/redeem-reward-points", "redeem", me.token, p));
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        Activity a = Robolectric.buildActivity(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.base_recycler_view);
        Screen.waitFor("history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Screen.waitFor("balance", () -> Screen.shows(a, "$1.00"));
        Screen.idleFor(300);
        System.out.println("WALLET " + Screen.texts(a.getWindow().getDecorView()) + " rows=" + list.getAdapter().getItemCount() + " children=" + list.getChildCount() + " h=" + list.getHeight());
        Screen.layoutRows(list);
        System.out.println("ROWS " + Screen.texts(list));
        a.findViewById(R.id.lyoutRewards).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("NEXT " + next);
        Activity r = Robolectric.buildActivity(RedeemPointsActivity.class, next).setup().get();
        RecyclerView pts = r.findViewById(R.id.list_points);
        Screen.waitFor("points", () -> pts.getAdapter() != null && pts.getChildCount() > 0);
        System.out.println("POINTS " + Screen.texts(r.getWindow().getDecorView()));
        for (int i = 0; i < pts.getChildCount(); i++) System.out.println("OPT " + i + " enabled=" + pts.getChildAt(i).findViewById(R.id.bRedeem).isEnabled());
        pts.getChildAt(0).findViewById(R.id.bRedeem).performClick();
        Screen.idleFor(200);
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.waitFor("redeemed", () -> Screen.shows(r, "$2.00"));
        System.out.println("AFTER " + Screen.texts(r.getWindow().getDecorView()));
        a.findViewById(R.id.cl_pay).performClick();
        Screen.waitFor("qr", () -> { View q = a.findViewById(R.id.iv_qr_code); return q != null && ((ImageView) q).getDrawable() != null; });
        System.out.println("QR " + Screen.texts(a.getWindow().getDecorView()));
    }
}
