/*
 * Starts from the launcher activity, follows it to LoginActivity and drives the login form and the
 * screens reached from it: sign-in, the server's refusal messages, SMS verification, password
 * reset, the support mail link and push setup. Each test types into fields and taps, then waits
 * for a toast, a fragment or a started activity. Results are checked against the session saved in
 * default shared preferences and, where a server side effect matters, against the test server's
 * SMS codes or mail outbox. Setup waits for the messaging token before any test runs.
 */
package com.dalnebex.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.login.ForgotPasswordFragment;
import com.dalnebex.modules.login.LoginActivity;
import com.dalnebex.modules.login.LoginFragment;
import com.dalnebex.modules.login.SmsVerificationAfterLoginFragment;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.login.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The login form and what hangs off it, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;
    private View form;

    @Before
    public void openLoginForm() {
        // launch starts the launcher and next returns the activity it went on to start, which must
        // be LoginActivity or the cast throws.
        login = (LoginActivity) next(launch());
        form = awaitShown(login, LoginFragment.class).requireView();
        // The token starts empty; waiting until it is set keeps the push test from comparing
        // against an unfilled value.
        waitFor("the FCM token", () -> !"".equals(LoginActivity.Companion.getToken_fcm()));
    }

    /**
     * btn_loginpick is the form's submit button.
     */
    private void logIn(String username, String password) {
        type(form, R.id.edit_username, username);
        type(form, R.id.edit_password, password);
        tap(form, R.id.btn_loginpick);
    }

    /**
     * The session is stored in the default shared preferences and read back by key.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(login);
    }

    @Test
    public void logInOpensHomeWithSessionSaved() {
        TestSupport.Account a = TestSupport.newAccount("login");
        logIn(a.username, a.password);
        awaitStarted(login, HomeActivity.class);
        assertEquals(a.userId, prefs().getString("user_id", null));
        assertEquals(a.username, prefs().getString("username", null));
        // The token's value comes from the server, so only its presence is checked.
        assertFalse(prefs().getString("access_token", "").isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        TestSupport.Account a = TestSupport.newAccount("wrong");
        logIn(a.username, "not-" + a.password);
        awaitToast("The username or password is incorrect.");
        assertTrue(shown(login) instanceof LoginFragment);
        // No stored user_id shows that a refused login writes no session.
        assertNull(prefs().getString("user_id", null));
    }

    @Test
    public void emptyFormIsRejectedWithoutRequest() {
        // A username made only of spaces counts as empty. The toast is read right after the tap
        // with no waiting, so the rejection happens before any request.
        logIn("  ", "");
        assertEquals(login.getString(R.string.empty_email_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deactivatedAccountOnlyGetsTheMessage() {
        TestSupport.Account a = TestSupport.newAccount("gone");
        // Deactivation is done on the server with the account's own token and no body.
        TestSupport.ok(TestSupport.call("users/deactivate", "deactivate", a.token, null));
        logIn(a.username, a.password);
        awaitToast("This account has been deactivated.");
        assertTrue(shown(login) instanceof LoginFragment);
    }

    /** An account whose phone isn't verified asks for a fresh SMS code, verifies it and signs in. */
    @Test
    public void unverifiedAccountVerifiesPhoneBySmsThenSignsIn() {
        String username = TestSupport.uniqueName("sms");
        JsonObject up = new JsonObject();
        up.addProperty("username", username);
        up.addProperty("name", username);
        up.addProperty("password", "Secret123");
        up.addProperty("password_confirmation", "Secret123");
        up.addProperty("mobile_country_code", "61");
        up.addProperty("mobile_number", "412345678");
        // Signed up with a mobile number and no email; the returned user id is used to read the
        // SMS codes sent to that account.
        String userId = TestSupport.ok(TestSupport.call("users/sign-up", "sign-up", null, up))
                .getAsJsonObject("data").get("user_id").getAsString();

        logIn(username, "Secret123");
        awaitToast("Please verify your mobile number to sign in.");
        View sms = awaitShown(login, SmsVerificationAfterLoginFragment.class).requireView();
        // The SMS screen is pre-filled with the number given at sign-up.
        assertEquals("412345678", ((TextView) sms.findViewById(R.id.etPhone)).getText().toString());
        String first = TestSupport.smsCode(userId);

        tap(sms, R.id.sendSmsAgain);
        TextView resend = sms.findViewById(R.id.sendSmsAgain);
        String idle = login.getString(R.string.resend_sms_code);
        // The resend label turns into a countdown once the resend is under way; waiting for that
        // lets the second smsCode read return the resent code.
        waitFor("the resend countdown", () -> !resend.getText().toString().equals(idle));
        String code = TestSupport.smsCode(userId);
        // When the resend issues a new code, the first code must now be refused; if both codes
        // match, that check is skipped.
        if (!code.equals(first)) {
            type(sms, R.id.pinView, first);
            tap(sms, R.id.verify);
            awaitToast("The verification code is incorrect.");
        }
        type(sms, R.id.pinView, code);
        tap(sms, R.id.verify);
        awaitStarted(login, HomeActivity.class);
        assertEquals(userId, prefs().getString("user_id", null));
    }

    /** The "Reset it here" link opens the reset form; the server mails the account's address. */
    @Test
    public void forgotPasswordMailsTheAccount() {
        TestSupport.Account a = TestSupport.newAccount("forgot");
        // The label's text holds a ClickableSpan, so the first span's onClick is invoked directly
        // to follow the reset link.
        TextView link = form.findViewById(R.id.txt_forgotpassword);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        View reset = awaitShown(login, ForgotPasswordFragment.class).requireView();

        // An unknown address is refused first, and the form stays open for the second attempt.
        type(reset, R.id.edit_email, "nobody@mail.example");
        tap(reset, R.id.nav_done);
        awaitToast("Account does not exist.");

        // The account's address is taken to be its username at the test mail domain.
        String email = a.username + "@mail.example";
        type(reset, R.id.edit_email, email);
        tap(reset, R.id.nav_done);
        awaitToast("We have e-mailed a password reset link to " + email + ".");
        JsonArray mail = TestSupport.mailOutbox();
        // The newest outbox message must be addressed to the account.
        assertEquals(email, mail.get(mail.size() - 1).getAsJsonObject().get("to").getAsString());
    }

    /** The contact link opens a mail chooser addressed to support. */
    @Test
    public void contactSupportOpensMailChooser() {
        tap(form, R.id.tvContactEmail);
        // Robolectric records the started intent without opening it; the chooser carries the mail
        // intent in EXTRA_INTENT.
        Intent chooser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@app.example", mail.getDataString());
    }

    /** The install's messaging token becomes the device token; topics are subscribed. */
    @Test
    public void pushTokenAndTopicsAtLogin() {
        assertEquals(FirebaseInstanceId.getInstance().getToken(), LoginActivity.Companion.getToken_fcm());
        // At login the sync topic is subscribed but global is not yet; sendBroadcastSync delivers
        // registrationComplete at once, after which global must be subscribed.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("SolbedexSync"));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("global"));
        LocalBroadcastManager.getInstance(login).sendBroadcastSync(new Intent("registrationComplete"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("global"));
        // A pushNotification broadcast shows its message in a toast, with "Push notification: " in
        // front.
        LocalBroadcastManager.getInstance(login).sendBroadcastSync(new Intent("pushNotification").putExtra("message", "hi"));
        assertEquals("Push notification: hi", ShadowToast.getTextOfLatestToast());
    }
}
