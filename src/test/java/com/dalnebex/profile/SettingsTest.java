package com.dalnebex.profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.core.utils.ViewModelExtensionsKt;
import com.dalnebex.models.entities.WatchAdsSettingData;
import com.dalnebex.modules.creditcard.AddCreditCardFragment;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.login.LoginActivity;
import com.dalnebex.modules.main.FragmentContainerActivity;
import com.dalnebex.modules.profile.ProfileFragment;
import com.dalnebex.modules.profile.SettingsFragment;
import com.dalnebex.modules.profile.SettingsViewModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import zendesk.core.Zendesk;
import zendesk.support.requestlist.RequestListActivity;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.profile.Ui.*;
import static org.junit.Assert.*;

/** The settings screen, opened from my profile's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static FragmentContainerActivity openSettings(HomeActivity home, String username) {
        nav(home, NAV_PROFILE);
        View profile = awaitShown(home, ProfileFragment.class).requireView();
        awaitText(profile, R.id.txt_username, username);
        tap(profile, R.id.btn_setting);
        Intent intent = awaitStarted(home, FragmentContainerActivity.class);
        FragmentContainerActivity container = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        awaitShown(container, SettingsFragment.class);
        return container;
    }

    static SettingsFragment settings(FragmentContainerActivity container) {
        SettingsFragment s = awaitShown(container, SettingsFragment.class);
        waitFor("the profile in settings", () -> s.getUserData() != null);
        return s;
    }

    static void press(Dialog dialog, int which) {
        tap(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which));
    }

    @Test
    public void makeMyAccountPrivateAndPublicAgain() {
        TestSupport.Account me = TestSupport.newAccount("pr");
        View v = settings(openSettings(home(me), me.username)).requireView();
        SwitchCompat privacy = v.findViewById(R.id.sc_privacy);
        assertFalse(privacy.isChecked());
        toggle(privacy);
        waitFor("private on the server", () -> "private".equals(profile(me, me.username).get("privacy").getAsString()));
        toggle(privacy);
        waitFor("public on the server", () -> "public".equals(profile(me, me.username).get("privacy").getAsString()));
    }

    @Test
    public void turnVideoAutoplayOff() {
        TestSupport.Account me = TestSupport.newAccount("ap");
        FragmentContainerActivity c = openSettings(home(me), me.username);
        View v = settings(c).requireView();
        SwitchCompat autoplay = v.findViewById(R.id.sc_autoplay_video);
        boolean was = autoplay.isChecked();
        toggle(autoplay);
        waitFor("autoplay on the server", () -> profile(me, me.username).get("autoplay").getAsInt() == (was ? 0 : 1));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        assertEquals(!was, prefs.getBoolean("autoplay", was));
    }

    @Test
    public void changeMyPasswordAfterAMistypedConfirmation() {
        TestSupport.Account me = TestSupport.newAccount("pw");
        SettingsFragment s = settings(openSettings(home(me), me.username));
        tap(s.requireView(), R.id.btn_edit_password);
        MaterialDialog dialog = s.passwordDialog;
        assertTrue(dialog.isShowing());
        View form = dialog.getView();
        ((TextView) form.findViewById(R.id.old_password)).setText("not-" + me.password);
        ((TextView) form.findViewById(R.id.new_password)).setText("Better123");
        ((TextView) form.findViewById(R.id.new_password_confirm)).setText("Better123");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        waitFor("the server's refusal", () -> {
            DialogFragment refused = (DialogFragment) s.getChildFragmentManager().findFragmentByTag("TextInfoDialog");
            return refused != null && refused.getView() != null && "The current password is incorrect.".equals(
                    ((TextView) ((android.view.ViewGroup) refused.requireView().findViewById(R.id.contentView)).getChildAt(0)).getText().toString());
        });
        tap(((DialogFragment) s.getChildFragmentManager().findFragmentByTag("TextInfoDialog")).requireView(), R.id.btnOk);
        assertTrue(dialog.isShowing());

        ((TextView) form.findViewById(R.id.old_password)).setText(me.password);
        ((TextView) form.findViewById(R.id.new_password)).setText("Better123");
        ((TextView) form.findViewById(R.id.new_password_confirm)).setText("Better124");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        DialogFragment info = (DialogFragment) s.getChildFragmentManager().findFragmentByTag("TextInfoDialog");
        assertNotNull(info);
        waitFor("the mismatch message", () -> info.getView() != null && info.isAdded());
        assertEquals(s.getString(R.string.new_password_confirmation_not_matching),
                ((TextView) ((android.view.ViewGroup) info.requireView().findViewById(R.id.contentView)).getChildAt(0)).getText().toString());
        tap(info.requireView(), R.id.btnOk);
        assertTrue(dialog.isShowing());

        ((TextView) form.findViewById(R.id.new_password_confirm)).setText("Better123");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        waitFor("the success message", () -> {
            DialogFragment done = (DialogFragment) s.getChildFragmentManager().findFragmentByTag("TextInfoDialog");
            return done != null && done != info && done.getView() != null && s.getString(R.string.edit_password_success_title)
                    .equals(((TextView) done.requireView().findViewById(R.id.dialogTitle)).getText().toString());
        });
        TestSupport.signIn(me.username, "Better123");
    }

    @Test
    public void listAndDeleteASavedCardThenScanOrAddOne() throws Exception {
        TestSupport.Account me = TestSupport.newAccount("cc");
        saveCard(me, "4242424242424242");
        FragmentContainerActivity c = openSettings(home(me), me.username);
        SettingsFragment s = settings(c);
        tap(s.requireView(), R.id.btn_payment);
        LinearLayout cards = s.requireView().findViewById(R.id.extend_payment);
        waitFor("the card", () -> cards.getChildCount() == 1);
        assertEquals("**** **** **** 4242", ((TextView) cards.getChildAt(0).findViewById(R.id.txt_idcard)).getText().toString());

        tap(cards.getChildAt(0).findViewById(R.id.btn_delete));
        press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        waitFor("the card gone", () -> cards.getChildCount() == 0);
        assertEquals(0, TestSupport.ok(TestSupport.call("users/credit-cards", "creditCards", me.token, new JsonObject()))
                .getAsJsonArray("data").size());

        tap(s.requireView(), R.id.btn_scan_card);
        awaitStarted(c, io.card.payment.CardIOActivity.class);
        tap(s.requireView(), R.id.btn_add_card);
        awaitShown(c, AddCreditCardFragment.class);
    }

    /** A card saved through the billing stand-in's token route, as the add-card screen does. */
    static void saveCard(TestSupport.Account a, String number) throws Exception {
        HttpsURLConnection conn = (HttpsURLConnection) new URL("https://api.stripe.com/v1/tokens").openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Authorization", "Bearer pk_test_localstandin0000000000000000");
        try (OutputStream o = conn.getOutputStream()) {
            o.write(("card[number]=" + number + "&card[exp_month]=12&card[exp_year]=2040&card[cvc]=123")
                    .getBytes(StandardCharsets.UTF_8));
        }
        String token = com.google.gson.JsonParser.parseString(new String(conn.getInputStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("stripe_token", token);
        TestSupport.ok(TestSupport.call("users/credit-card/new", "addCreditCard", a.token, d));
    }

    @Test
    public void openTheHelpDeskAsMe() {
        TestSupport.Account me = TestSupport.newAccount("hd");
        FragmentContainerActivity c = openSettings(home(me), me.username);
        tap(settings(c).requireView(), R.id.btn_Help);
        awaitStarted(c, RequestListActivity.class);
        assertEquals(c.getString(R.string.zendesk_identity_wrapper, me.username),
                ((zendesk.core.AnonymousIdentity) Zendesk.INSTANCE.getIdentity()).getName());
    }

    @Test
    public void inviteFriendsWithMyLink() {
        TestSupport.Account me = TestSupport.newAccount("in");
        FragmentContainerActivity c = openSettings(home(me), me.username);
        tap(settings(c).requireView(), R.id.invite_friends);
        String text = awaitAction(c, Intent.ACTION_SEND).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(me.username + " wants to connect with you on LITT https://links.app.example/"));
        assertTrue(text, text.contains("referral%3D" + me.userId));
    }

    @Test
    public void switchToABusinessAccountInTheBrowser() {
        TestSupport.Account me = TestSupport.newAccount("bz");
        FragmentContainerActivity c = openSettings(home(me), me.username);
        tap(settings(c).requireView(), R.id.btn_switch_to_business);
        assertEquals("https://www.app.example/login_user", awaitAction(c, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void logOutBackToLogin() {
        TestSupport.Account me = TestSupport.newAccount("lo");
        FragmentContainerActivity c = openSettings(home(me), me.username);
        tap(settings(c).requireView(), R.id.btn_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        press(confirm, AlertDialog.BUTTON_POSITIVE);
        awaitStarted(c, LoginActivity.class);
        assertTrue(c.isFinishing());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(c).getString("user_id", ""));
        assertEquals("error", TestSupport.call("users/profile", "user-profile", me.token, new JsonObject()).get("status").getAsString());
    }

    @Test
    public void deactivateMyAccount() {
        TestSupport.Account me = TestSupport.newAccount("dc");
        FragmentContainerActivity c = openSettings(home(me), me.username);
        tap(settings(c).requireView(), R.id.btn_deactivateAccount);
        press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        awaitStarted(c, LoginActivity.class);
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(c).getString("user_id", ""));
        JsonObject in = new JsonObject();
        in.addProperty("username", me.username);
        in.addProperty("password", me.password);
        JsonObject reply = TestSupport.call("users/sign-in", "sign-in", null, in);
        assertEquals("This account has been deactivated.", reply.get("message").getAsString());
    }

    /** No screen offers the watch-ads switch; its view models work when called. */
    @Test
    public void turnWatchingAdsOffAndOnThroughTheViewModels() {
        TestSupport.Account me = TestSupport.newAccount("wa");
        SettingsFragment s = settings(openSettings(home(me), me.username));
        SettingsViewModel settingsModel = ViewModelExtensionsKt.inject(s.VIEW_MODEL_FACTORY, s, SettingsViewModel.class);
        settingsModel.watchAdONOFF(new WatchAdsSettingData(me.username, "0"));
        waitFor("ads off", () -> profile(me, me.username).get("is_show_advt").getAsInt() == 0);
        s.getViewModel().watchAdONOFF(new WatchAdsSettingData(me.username, "1"));
        waitFor("ads on", () -> profile(me, me.username).get("is_show_advt").getAsInt() == 1);
    }
}
