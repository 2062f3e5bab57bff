/*
 * Robolectric tests for the sign-up form reached from the login screen. Before each test, the
 * launcher is started and the test follows it to LoginActivity, taps "create account", and waits
 * for RegisterFragment and its country list. The helpers fill every field the way a user would:
 * typed text, a spinner choice, a date from a popup, and a gender from a dialog. The main test
 * runs against the live server through TestSupport: it registers, fails and then passes SMS
 * verification, lands on home, and checks the stored account. The other tests check that the form
 * itself refuses bad input, and that the server refuses a taken username.
 */
package com.dalnebex.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.login.LoginActivity;
import com.dalnebex.modules.login.LoginFragment;
import com.dalnebex.modules.login.RegisterFragment;
import com.dalnebex.modules.login.SmsVerificationFragment;
import com.google.gson.JsonObject;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.login.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Create an account from the login form, verify the phone, land on home; the form's rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterTest {
    private LoginActivity login;
    private RegisterFragment register;
    private View form;

    @Before
    public void openRegisterForm() {
        // launch() gives the launcher HomeActivity, and next() starts whatever it asked for; for a
        // signed-out user the cast expects that to be LoginActivity.
        login = (LoginActivity) next(launch());
        tap(awaitShown(login, LoginFragment.class).requireView(), R.id.btn_createAccount);
        register = awaitShown(login, RegisterFragment.class);
        form = register.requireView();
        // The wait ensures the country data has arrived before any test fills the form and picks a
        // country.
        waitFor("the country list", () -> !register.getAllCountriesList().isEmpty());
    }

    private void pickBirthday(int year, int month, int day) {
        tap(form, R.id.edit_dob);
        // The date field opens a PopupWindow rather than a Dialog, so the popup is found through
        // the application shadow's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout root = (LinearLayout) popup.getContentView();
        ((DatePicker) root.getChildAt(1)).updateDate(year, month - 1, day);
        ((LinearLayout) root.getChildAt(0)).getChildAt(2).performClick();
        // Idling the main looper runs the posted work, so the field text is set before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickGender(int which) {
        tap(form, R.id.edit_gender);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getView());
        // performItemClick needs a row view, so one is built from the adapter at that position;
        // the index doubles as position and id. Index 1 gives "Female", as the main test asserts.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        // After the item click, the positive button closes the dialog and applies the choice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void chooseCountry(String label) {
        Spinner ccp = form.findViewById(R.id.ccp);
        SpinnerAdapter items = ccp.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // There is no break, so every entry ending with the label is selected in turn and the
            // last match wins; with no match the spinner keeps its earlier selection.
            if (items.getItem(i).toString().endsWith(label)) ccp.setSelection(i);
        }
    }

    private void fillForm(String username, String password, String phone) {
        // The name, e-mail and username all derive from the unique username, so each run gets
        // distinct values that the server-side check at the end can match exactly.
        type(form, R.id.edit_name, "Ada " + username);
        type(form, R.id.edit_username, username);
        type(form, R.id.edit_email, username + "@mail.example");
        type(form, R.id.edit_password, password);
        type(form, R.id.edit_confirm_password, password);
        chooseCountry("Australia");
        type(form, R.id.edit_phone_number, phone);
        // A fixed 1990 birthday is old enough to pass the age check that
        // underAgeBirthdayBlocksCreation exercises with a date twelve years back.
        pickBirthday(1990, 3, 15);
        pickGender(1);
    }

    /** Taps "create account" and answers "Proceed" in the age dialog. */
    private void createAccount() {
        tap(form, R.id.btn_createAccount);
        // A form that fails validation opens no dialog, so this assertion fails at once instead of
        // clicking nothing.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ((androidx.appcompat.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Registering (with the avatar picked through the cropper), then verifying the phone, then home opens the profile editor once. */
    @Test
    public void registerVerifyPhoneAndLandOnHome() throws Exception {
        String username = TestSupport.uniqueName("reg");
        fillForm(username, "Abcdef12", "412000111");
        assertEquals("Female", ((TextView) form.findViewById(R.id.edit_gender)).getText().toString());
        assertEquals("15/03/1990", ((TextView) form.findViewById(R.id.edit_dob)).getText().toString());

        // Tapping the avatar starts the cropper for a result; the test answers with a locally
        // written JPEG under the extra name the fragment reads, and then waits for the upload to
        // give the picture a public id.
        tap(form, R.id.img_profile);
        Intent crop = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT_URI", Uri.fromFile(photo())));
        waitFor("the avatar upload", () -> !register.getProfile_picture().getPublic_id().isEmpty());
        assertTrue(register.getProfile_picture().getPublic_id().startsWith("profile/"));

        createAccount();
        SmsVerificationFragment sms = awaitShown(login, SmsVerificationFragment.class);
        TextView resend = sms.requireView().findViewById(R.id.ResendButton);
        String idle = login.getString(R.string.resend_sms_code);
        // The resend button leaves its idle label once a code has been sent, so that change is the
        // signal that the server issued one.
        waitFor("the SMS code to be sent", () -> !resend.getText().toString().equals(idle));
        assertEquals("+61  412000111", ((TextView) sms.requireView().findViewById(R.id.phoneTextView)).getText().toString());
        String userId = userIdOf(username);
        // The real code is read from the server by user id, so the test can first enter a wrong
        // one and then the right one.
        String code = TestSupport.smsCode(userId);
        // The wrong code is always different from the real one: "0000", unless the real code is
        // "0000", in which case "1111".
        type(sms.requireView(), R.id.pinView, code.equals("0000") ? "1111" : "0000");
        tap(sms.requireView(), R.id.verify);
        awaitToast("The verification code is incorrect.");

        type(sms.requireView(), R.id.pinView, code);
        tap(sms.requireView(), R.id.verify);
        // awaitStarted only returns the intent; the home activity is built from it by hand further
        // down.
        Intent home = awaitStarted(login, HomeActivity.class);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(login);
        assertEquals(userId, prefs.getString("user_id", null));
        assertFalse(prefs.getString("access_token", "").isEmpty());
        // the account holds the form's full name, e-mail and birthday
        JsonObject account = TestSupport.call("users/sign-in", "sign-in", null, signInBody(username)).getAsJsonObject("data");
        assertEquals("Ada " + username, account.get("name").getAsString());
        assertEquals(username + "@mail.example", account.get("email").getAsString());
        assertEquals("15/03/1990", account.get("dob").getAsString());
        HomeActivity homeActivity = start(HomeActivity.class, home);
        assertFalse(homeActivity.isFinishing());
        waitFor("the profile editor", () -> homeActivity.getSupportFragmentManager().findFragmentByTag("ProfileEditFragment") != null);

        // the session stays: the launcher keeps the user on home, without the editor this time
        HomeActivity again = launch();
        assertFalse(again.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("ProfileEditFragment"));
        androidx.recyclerview.widget.RecyclerView feed = again.findViewById(R.id.list_newsfeed);
        waitFor("home's feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);

        // The stored profile image URL is fetched over the network, and its first two bytes must
        // be the JPEG start-of-image marker, matching the JPEG written by photo().
        try (InputStream in = new URL(prefs.getString("profile_image", "")).openStream()) {
            byte[] head = in.readNBytes(2);
            assertEquals((byte) 0xFF, head[0]);
            assertEquals((byte) 0xD8, head[1]);
        }
    }

    /** The server's answer to a sign-in names the account (also while its phone is unverified). */
    private static String userIdOf(String username) {
        // This works before the phone is verified, so the id is available for reading the SMS
        // code.
        JsonObject reply = TestSupport.call("users/sign-in", "sign-in", null, signInBody(username));
        return reply.getAsJsonObject("data").get("user_id").getAsString();
    }

    private static JsonObject signInBody(String username) {
        JsonObject in = new JsonObject();
        in.addProperty("username", username);
        in.addProperty("password", "Abcdef12");
        return in;
    }

    private File photo() throws Exception {
        // An 800×600 solid-colour bitmap is compressed at JPEG quality 90 into the cache
        // directory, to serve as the cropper's result file.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        File file = new File(login.getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void weakPasswordIsRefusedBeforeAnyRequest() {
        String username = TestSupport.uniqueName("weak");
        fillForm(username, "abcdefgh", "412000222");
        // The tap is plain, not createAccount(): a rejected password opens no confirmation dialog,
        // so there is none to answer.
        tap(form, R.id.btn_createAccount);
        assertEquals(login.getString(R.string.valid_pass_error_msg), ((TextView) form.findViewById(R.id.edit_password)).getError().toString());
        assertNotNull(register.getChildFragmentManager().findFragmentByTag("TextInfoDialog"));
        // A failed sign-in with the chosen credentials shows that no account was created on the
        // server.
        assertEquals("The username or password is incorrect.",
                TestSupport.call("users/sign-in", "sign-in", null, signInBody(username)).get("message").getAsString());
    }

    @Test
    public void underAgeBirthdayBlocksCreation() {
        // Twelve years before today is taken as too young.
        LocalDate tooYoung = LocalDate.now().minusYears(12);
        fillForm(TestSupport.uniqueName("kid"), "Abcdef12", "412000333");
        pickBirthday(tooYoung.getYear(), tooYoung.getMonthOfYear(), tooYoung.getDayOfMonth());
        // The rejected date is not written; the field stays empty and carries the short age
        // message as its error.
        assertEquals("", ((TextView) form.findViewById(R.id.edit_dob)).getText().toString());
        assertEquals(login.getString(R.string.restrict_user_age_singup_message_short), ((TextView) form.findViewById(R.id.edit_dob)).getError().toString());
        // Counting shown dialogs before and after the tap proves the tap opened none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(form, R.id.btn_createAccount);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void emptyBirthdayBlocksCreation() {
        fillForm(TestSupport.uniqueName("nodob"), "Abcdef12", "412000555");
        ((TextView) form.findViewById(R.id.edit_dob)).setText("");
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(form, R.id.btn_createAccount);
        assertEquals(login.getString(R.string.date_of_birth_cannot_be_blank), ((TextView) form.findViewById(R.id.edit_dob)).getError().toString());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void takenUsernameIsMarked() {
        TestSupport.Account taken = TestSupport.newAccount("taken");
        // The username already belongs to an existing account, so the server, not the form, must
        // reject it.
        fillForm(taken.username, "Abcdef12", "412000444");
        createAccount();
        String msg = "Username already exists. Please choose another username.";
        awaitToast(msg);
        assertEquals(msg, ((TextView) form.findViewById(R.id.edit_username)).getError().toString());
        // The error keeps the user on the sign-up form instead of moving on to SMS verification.
        assertTrue(shown(login) instanceof RegisterFragment);
    }
}
