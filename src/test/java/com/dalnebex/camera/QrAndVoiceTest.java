/*
 * Drives the QR scanner and voice recorder screens under Robolectric. Each scan test catches the
 * scanner launch that the screen started for a result, feeds a result intent built by scanned back
 * through receiveResult, and checks which activity the screen starts next. The recorder tests
 * advance the main looper clock to let recording time pass, then check the countdown, the result
 * the activity sets and whether it finishes.
 */
package com.dalnebex.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.audio.AudioRecorderActivity;
import com.dalnebex.modules.qrcode.CaptureQR;
import com.dalnebex.modules.qrcode.ScanQrAct;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR scanning and voice clips. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrAndVoiceTest {

    /** What the scanner hands back once it has read a code. */
    private static Intent scanned(String contents) {
        // The result uses the zxing Intents.Scan keys for the action, the read text and a QR_CODE
        // format.
        return new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, contents)
                .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
    }

    @Test
    public void scannerScreenOpensTheScannedLink() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Media.installBrowser();
        ScanQrAct a = Robolectric.buildActivity(ScanQrAct.class).setup().get();
        a.findViewById(R.id.btn).performClick();
        // The scanner start is read back so that its own intent can be passed to receiveResult,
        // tying the result to that request.
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CaptureQR.class.getName(), scan.intent.getComponent().getClassName());
        // Building CaptureQR from the captured intent checks that the scanner screen really opens
        // and contains the barcode view.
        CaptureQR capture = Robolectric.buildActivity(CaptureQR.class, scan.intent).setup().get();
        assertTrue(capture.findViewById(com.google.zxing.client.android.R.id.zxing_barcode_scanner) != null);
        // Clears the queue so that the next started activity read below is the one the scan result
        // causes.
        shadowOf(a).clearNextStartedActivities();

        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, scanned("shop.example/deal"));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("http://shop.example/deal"), open.getData());

        // A cancelled scan opens nothing.
        a.findViewById(R.id.btn).performClick();
        ShadowActivity.IntentForResult again = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).clearNextStartedActivities();
        // A cancelled scan comes back with null data; a null next start shows that nothing was
        // opened.
        shadowOf(a).receiveResult(again.intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void navButtonScansACodeAndOpensItsLink() {
        // HomeActivity is built with a signed-in account, which TestSupport creates and signs in.
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), TestSupport.newAccount("qr"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Media.installBrowser();
        com.dalnebex.modules.home.HomeActivity home = Robolectric.buildActivity(com.dalnebex.modules.home.HomeActivity.class).setup().get();
        // Drops whatever the home screen started while it was set up, so the read below finds the
        // scanner.
        shadowOf(home).clearNextStartedActivities();
        Media.homeNav(home, 3);
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CaptureQR.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(home).clearNextStartedActivities();
        // A link that already has a scheme, here https, is expected unchanged.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, scanned("https://shop.example/qr"));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Uri.parse("https://shop.example/qr"), open.getData());
    }

    @Test
    public void voiceClipIsRecordedAndReturned() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AudioRecorderActivity a = Robolectric.buildActivity(AudioRecorderActivity.class).setup().get();
        // Three seconds of looper time pass; with the 20-second limit the next test relies on, the
        // countdown shows 20 - 3 = 17.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("17", ((TextView) a.findViewById(R.id.timerAudio)).getText().toString());
        a.findViewById(R.id.save_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The recorded file comes back as a Serializable extra under AUDIO_FILE_KEY, and it must
        // be named AUDIO_*.mp4 and exist on disk.
        File clip = (File) shadowOf(a).getResultIntent().getSerializableExtra(AudioRecorderActivity.AUDIO_FILE_KEY);
        assertTrue(clip.getName(), clip.getName().startsWith("AUDIO_") && clip.getName().endsWith(".mp4") && clip.exists());
        assertTrue(a.isFinishing());
    }

    @Test
    public void voiceClipStopsByItselfAfterTwentySeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AudioRecorderActivity a = Robolectric.buildActivity(AudioRecorderActivity.class).setup().get();
        // Twenty-one seconds, one past the limit, with no save tap, still end in RESULT_OK and a
        // finishing activity.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void voiceClipWithoutMicrophoneExplainsAndCancels() {
        AudioRecorderActivity a = Robolectric.buildActivity(AudioRecorderActivity.class).setup().get();
        // No permission is granted in this test, and -1 is PackageManager.PERMISSION_DENIED for
        // the microphone.
        a.onRequestPermissionsResult(AudioRecorderActivity.PERMISSION_REQUEST_CODE, new String[]{android.Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        ShadowLooper.idleMainLooper();
        // The explanation dialog is found by its fragment tag; tapping its OK button must cancel
        // the result and finish the screen.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                a.getSupportFragmentManager().findFragmentByTag("TextInfoDialog");
        assertTrue(dialog != null && dialog.isAdded());
        dialog.requireView().findViewById(R.id.btnOk).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
