/*
 * Drives the profile-editing screens end to end under Robolectric. Each test makes a fresh
 * account, opens settings from a home activity and reaches the editor through openEdit. It then
 * acts on real views and polls the server copy of the profile with waitFor until the change shows
 * up. Activities started for a result, such as the image chooser, the cropper and the audio
 * recorder, are answered by handing a result back to the host activity, through answer or
 * shadowOf(...).receiveResult. The phone test reads the real SMS code through TestSupport. The
 * merchant test skips the UI and watches the view model's event LiveData.
 */
package com.dalnebex.profile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.audio.AudioRecorderActivity;
import com.dalnebex.modules.main.FragmentContainerActivity;
import com.dalnebex.modules.profile.LinkProfileError;
import com.dalnebex.modules.profile.LinkProfileSuccess;
import com.dalnebex.modules.profile.ProfileEditFragment;
import com.dalnebex.modules.profile.ProfileViewModel;
import com.dalnebex.modules.profile.RequestEvents;
import com.dalnebex.modules.profile.RequestVipFragment;
import com.dalnebex.modules.profile.SettingsFragment;
import com.dalnebex.modules.profile.VerifyPhoneFragment;
import com.goodiebag.pinview.Pinview;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.dalnebex.profile.SettingsTest.openSettings;
import static com.dalnebex.profile.SettingsTest.settings;
import static com.dalnebex.TestSupport.*;
import static com.dalnebex.profile.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Editing my profile, verifying a new phone number, the VIP request, linking a merchant. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Taps the settings edit button and waits for ProfileEditFragment. It then waits until the
     * username field holds the account's username, so callers act on a form already filled with
     * the loaded profile.
     */
    static ProfileEditFragment openEdit(FragmentContainerActivity c, TestSupport.Account me) {
        tap(settings(c).requireView(), R.id.btn_edit_profile);
        ProfileEditFragment edit = awaitShown(c, ProfileEditFragment.class);
        awaitText(edit.requireView(), R.id.edit_username, me.username);
        return edit;
    }

    /**
     * Sets the text with no key events, which is enough for EditText because it is a TextView. The
     * cast fails if the id belongs to some other kind of view.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The result an activity started for a result hands back, delivered as Android does. */
    static void answer(Activity host, Class<?> started, int resultCode, Intent data) {
        // awaitStarted waits until the host has started an intent for the given class. The result
        // is delivered against that same intent, so Robolectric matches it to the request code the
        // host used. idle(100) then lets the main looper run the handler.
        shadowOf(host).receiveResult(awaitStarted(host, started), resultCode, data);
        idle(100);
    }

    @Test
    public void editMyNameAndBio() {
        TestSupport.Account me = TestSupport.newAccount("ed");
        FragmentContainerActivity c = openSettings(home(me), me.username);
        View v = openEdit(c, me).requireView();
        // Clearing the name and saving leaves the server name equal to the username. This is read
        // at once, with no wait, right after the tap.
        type(v, R.id.edit_name, "");
        tap(v, R.id.nav_done);
        assertEquals(me.username, profile(me, me.username).get("name").getAsString());

        type(v, R.id.edit_name, "Ada Lovelace");
        type(v, R.id.edit_bio, "Numbers 🔢 and engines");
        tap(v, R.id.nav_done);
        // Saving is asynchronous, so the new name is polled for instead of asserted right away.
        waitFor("the profile saved", () -> "Ada Lovelace".equals(profile(me, me.username).get("name").getAsString()));
        JsonObject saved = profile(me, me.username);
        // stored escaped, shown unescaped
        assertTrue(saved.get("bio").getAsString(), saved.get("bio").getAsString().startsWith("Numbers \\u"));
        // unescapeUnicode turns the stored escape sequences back into the emoji, so the round trip
        // gives the exact typed text.
        assertEquals("Numbers 🔢 and engines", com.dalnebex.utils.ExtensionsKt.unescapeUnicode(saved.get("bio").getAsString()));
        // A successful save pops the editor off the container.
        waitFor("the edit screen closed", () -> !(shown(c) instanceof ProfileEditFragment));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeMyProfilePhoto() throws Exception {
        TestSupport.Account me = TestSupport.newAccount("ph");
        FragmentContainerActivity c = openSettings(home(me), me.username);
        ProfileEditFragment edit = openEdit(c, me);
        // A 600 by 400 solid blue JPEG in the cache directory is the file the chooser result
        // points at.
        File picked = new File(c.getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(edit.requireView(), R.id.lyoutProfileImage);
        // Tapping the photo area opens a system chooser, which is answered directly with RESULT_OK
        // and a file URI.
        Intent chooser = awaitAction(c, Intent.ACTION_CHOOSER);
        shadowOf(c).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle(100);

        // After the pick, the editor starts the cropper. Here it is built as a separate activity
        // from that same intent so its own UI can be driven.
        Intent cropIntent = awaitStarted(c, CropImageActivity.class);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // Reaches the tapped view by child indices under the content view: first child, then
        // second, then second. These indices follow the cropper's layout and must change with it.
        tap(((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(1));
        // The cropper's own result code and intent are copied to the host as if the cropper had
        // returned.
        shadowOf(c).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        waitFor("the new photo on the server", () -> {
            String id = profile(me, me.username).get("img_id").getAsString();
            // An empty id or "0" means no photo is stored; any other id counts as the upload
            // having landed.
            return !id.isEmpty() && !id.equals("0");
        });
    }

    @Test
    public void recordThenDeleteMyVoiceBio() throws Exception {
        TestSupport.Account me = TestSupport.newAccount("vb");
        FragmentContainerActivity c = openSettings(home(me), me.username);
        ProfileEditFragment edit = openEdit(c, me);
        View v = edit.requireView();
        assertEquals("no voice bio yet, nothing to delete", View.GONE, v.findViewById(R.id.delete_voice_bio).getVisibility());
        // Granting these up front keeps the record tap from stopping at a permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(v, R.id.edit_voice_bio);
        // The recording is 2048 zero bytes; only the upload path is tested, not the audio.
        File recording = new File(c.getCacheDir(), "voice.m4a");
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(new byte[2048]);
        }
        // The file comes back under the AUDIO_FILE extra, as the recorder would return it.
        answer(c, AudioRecorderActivity.class, Activity.RESULT_OK, new Intent().putExtra("AUDIO_FILE", recording));
        waitFor("the voice bio on the server", () -> profile(me, me.username).has("voice_bio"));
        // Once uploaded, the local recording has been deleted by the app.
        assertFalse(recording.exists());
        // a saved change closes the editor; the delete button shows when it is opened again
        waitFor("the editor closed", () -> !(shown(c) instanceof ProfileEditFragment));
        // A new settings activity is opened because the saved change closed the editor.
        FragmentContainerActivity again = openSettings(home(me), me.username);
        View v2 = openEdit(again, me).requireView();
        waitFor("the delete button", () -> v2.findViewById(R.id.delete_voice_bio).getVisibility() == View.VISIBLE);
        tap(v2, R.id.delete_voice_bio);
        // Deletion asks for confirmation; the positive button of the newest dialog confirms it.
        SettingsTest.press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        waitFor("the voice bio removed", () -> !profile(me, me.username).has("voice_bio"));
    }

    @Test
    public void verifyANewPhoneNumber() {
        TestSupport.Account me = TestSupport.newAccount("vp");
        FragmentContainerActivity c = openSettings(home(me), me.username);
        View v = openEdit(c, me).requireView();
        // A nine-digit number starting with 4 that varies between runs. For example, a random part
        // of 12345678 gives "412345678", and the range keeps that part at eight digits.
        String number = "4" + (10000000 + (int) (Math.random() * 89999999));
        type(v, R.id.edit_phone_number, number);
        tap(v, R.id.nav_done);
        // Saving a new number sets the server's verified flag to 0.
        waitFor("the new number on the server", () -> profile(me, me.username).get("is_mobile_number_verified").getAsInt() == 0);

        FragmentContainerActivity c2 = openSettings(home(me), me.username);
        v = openEdit(c2, me).requireView();
        // Reopening proves the number persisted, and the verify button then acts on it.
        awaitText(v, R.id.edit_phone_number, number);
        tap(v, R.id.btn_verify);
        VerifyPhoneFragment verify = awaitShown(c2, VerifyPhoneFragment.class);
        View screen = verify.requireView();
        assertTrue(text(screen, R.id.send_to), text(screen, R.id.send_to).contains(number));
        String code = TestSupport.smsCode(me.userId);
        Pinview pin = screen.findViewById(R.id.pinview);
        // The done button sits inside the verify header and comes from the other module's R class.
        View done = screen.findViewById(R.id.header_verify).findViewById(com.dalnebex.litt.R.id.nav_done);
        // The wrong code always differs from the real one: if the real code is "0000", "1111" is
        // used instead.
        String wrong = code.equals("0000") ? "1111" : "0000";
        // The Pinview holds one EditText per digit, so each child gets a single character.
        for (int i = 0; i < wrong.length(); i++) ((EditText) pin.getChildAt(i)).setText(wrong.substring(i, i + 1));
        tap(done);
        waitFor("the refusal", () -> "The verification code is incorrect.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the same verify fragment on screen and leaves the server flag at 0.
        assertSame(verify, shown(c2));
        assertEquals(0, profile(me, me.username).get("is_mobile_number_verified").getAsInt());

        for (int i = 0; i < code.length(); i++) ((EditText) pin.getChildAt(i)).setText(code.substring(i, i + 1));
        tap(done);
        // The right code flips the flag to 1, then the screen pops back.
        waitFor("verified on the server", () -> profile(me, me.username).get("is_mobile_number_verified").getAsInt() == 1);
        waitFor("back from the code screen", () -> !(shown(c2) instanceof VerifyPhoneFragment));
    }

    @Test
    public void requestAVipBadgeAfterFillingTheRequiredFields() {
        TestSupport.Account me = TestSupport.newAccount("vi");
        FragmentContainerActivity c = openSettings(home(me), me.username);
        tap(settings(c).requireView(), R.id.btn_request_vip);
        RequestVipFragment vip = awaitShown(c, RequestVipFragment.class);
        View v = vip.requireView();
        type(v, R.id.etFullName, "Ada Lovelace");
        type(v, R.id.etEmail, "ada@mail.example");
        type(v, R.id.etKnownAs, "Ada");
        // Submitting without a category is refused on the client, as the next assertions show.
        tap(v, R.id.btn_submit_request);
        // the category is required: the request is refused before it is sent
        assertEquals("Category is required.", ((EditText) v.findViewById(R.id.etCOndtion)).getError().toString());
        assertEquals(0, profile(me, me.username).get("pending_vip").getAsInt());

        tap(v, R.id.etCOndtion);
        // Tapping the category field opens a dialog list. Item 1 is picked and shows as "Sports".
        android.widget.ListView categories = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        shadowOf(categories).performItemClick(1);
        assertEquals("Sports", text(v, R.id.etCOndtion));
        tap(v, R.id.btn_submit_request);
        // pending_vip goes from 0 to 1 only after a complete submission.
        waitFor("the request on the server", () -> profile(me, me.username).get("pending_vip").getAsInt() == 1);
        // The confirmation is an AppCompat AlertDialog, checked as the newest dialog.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
    }

    /** No screen links a merchant profile; the view model does it when called. */
    @Test
    public void linkAMerchantProfileByToken() {
        TestSupport.Account me = TestSupport.newAccount("mk");
        FragmentContainerActivity c = openSettings(home(me), me.username);
        SettingsFragment s = settings(c);
        ProfileViewModel model = s.getViewModel();
        // A one-element array lets the observer lambda record the latest event.
        RequestEvents[] seen = new RequestEvents[1];
        // Observed with the settings fragment as lifecycle owner, so events arrive while it is
        // started.
        model.getEvents().observe(s, e -> seen[0] = e);

        // A token the server does not accept yields a LinkProfileError event.
        model.linkProfile("NOT-A-TOKEN");
        waitFor("the refusal", () -> seen[0] != null);
        assertTrue(seen[0] instanceof LinkProfileError);

        // Cleared so the next wait only passes on the event from the second call.
        seen[0] = null;
        model.linkProfile("LINK-LANEWAY-9P4T");
        waitFor("the link", () -> seen[0] != null);
        assertTrue(seen[0] instanceof LinkProfileSuccess);
        // After a successful link, the profile's merchant field is no longer empty.
        assertFalse(profile(me, me.username).get("merchant").getAsString().isEmpty());
    }
}
