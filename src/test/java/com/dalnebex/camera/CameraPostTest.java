/*
 * Drives the posting flow of CameraActivity under Robolectric with native graphics, from the
 * camera, the phone's gallery or a share. It then checks either the views or the post as the
 * server lists it. Before each test, signIn creates a fresh account and signs the app into it;
 * feed() reads that account's first feed page with the account's token. The tests move between
 * fragments by clicking views by id through click, which runs the main looper before and after
 * each tap. They wait on asynchronous work through Media.idleUntil with a description and a
 * millisecond limit. publish and share chain the final steps that several tests have in common.
 */
package com.dalnebex.camera;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.camera.CameraActivity;
import com.dalnebex.modules.camera.FilterFragment;
import com.dalnebex.modules.camera.FrameFragment;
import com.dalnebex.modules.camera.GalleryFragment;
import com.dalnebex.modules.camera.StickerFragment;
import com.dalnebex.modules.camera.StickerFrameFragment;
import com.dalnebex.modules.camera.camerax.CameraFragment;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.main.TrimVideoActivity;
import com.dalnebex.modules.main.TrimVideoFragment;
import com.dalnebex.modules.upload.UploadFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.picker.gallery.view.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Posting from the camera: capture, pick or share media, edit it, publish it, and
 * find the post in the server's feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraPostTest {
    /**
     * Set anew before each test by signIn.
     */
    private Application app;
    /**
     * Gives the token for feed() and the username that makes each caption unique, so a caption
     * match finds this test's post.
     */
    private TestSupport.Account account;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        account = TestSupport.newAccount("cam");
        TestSupport.signInApp(app, account);
    }

    /** The newest posts of the signed-in user's feed, as the server lists them. */
    private JsonArray feed() {
        JsonObject page = new JsonObject();
        page.addProperty("page", 1);
        // Only page 1 is read, so a post counts as published only once it is among the newest
        // entries.
        return TestSupport.ok(TestSupport.call("users/newsfeedv2", "newsfeed", account.token, page)).getAsJsonArray("data");
    }

    private static void click(FragmentActivity a, androidx.fragment.app.Fragment f, int id) {
        // Runs up to one second of pending main-thread work first, so views and listeners posted
        // by the previous step exist when the view is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        f.requireView().findViewById(id).performClick();
        // Runs the work the click posted, so the next step sees its effect.
        ShadowLooper.idleMainLooper();
    }

    /** Types the caption and location and taps Post; waits until the server has the post and Home is opened. */
    private JsonObject publish(CameraActivity a, UploadFragment upload, String caption) {
        ((EditText) upload.requireView().findViewById(R.id.image_caption)).setText(caption);
        ((EditText) upload.requireView().findViewById(R.id.location_edit)).setText("Sydney");
        // Post needs the caption and location fields filled above.
        click(a, upload, R.id.nav_done);
        // A one-element array lets the lambda below store its find, since a lambda can only
        // capture effectively final locals.
        JsonObject[] post = new JsonObject[1];
        // Each pass fetches the feed again and keeps the last entry on page 1 whose caption
        // matches exactly; the wait ends once one is found or after 60 seconds.
        Media.idleUntil("the post in the feed", 60000, () -> {
            for (int i = 0; i < feed().size(); i++) {
                JsonObject p = feed().get(i).getAsJsonObject();
                if (caption.equals(p.get("caption").getAsString())) post[0] = p;
            }
            return post[0] != null;
        });
        Intent home = Media.started(a, HomeActivity.class);
        // Home must be asked to refresh its feed, or the new post would not show there.
        assertTrue(home.getBooleanExtra("REQUEST_FEED_REFRESH", false));
        HomeActivity feed = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The caption showing anywhere in Home's window proves that the refreshed feed holds the
        // post.
        Media.idleUntil("the post in the home feed", 30000, () -> Media.showsText(feed.getWindow().getDecorView(), caption));
        // "Sydney" is the location typed above, so this checks that the location reached the
        // server.
        assertEquals("Sydney", post[0].get("location").getAsString());
        return post[0];
    }

    @Test
    public void cameraSendsLoggedOutUserToLauncher() {
        // Clearing the default preferences drops the sign-in made in signIn. The camera must then
        // send the user to Home and finish.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeNavButtonOpensTheCamera() {
        Media.grantAll();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops intents started while Home was set up, so the next read is the one from the nav
        // tap.
        shadowOf(home).clearNextStartedActivities();
        Media.homeNav(home, 4);
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        Media.shown(a, CameraFragment.class);
        // A camera opened from Home starts on the photo tab.
        assertEquals(R.id.nav_photo, ((BottomNavigationViewEx) a.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
    }

    @Test
    public void photoIsTakenFilteredDecoratedAndPosted() {
        Media.grantAll();
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        CameraFragment camera = Media.shown(a, CameraFragment.class);
        // Switches camera facing before the capture, so the capture must still work after a
        // switch.
        click(a, camera, R.id.facingBtn);
        click(a, camera, R.id.btnCapture);

        FilterFragment filter = Media.shown(a, FilterFragment.class);
        RecyclerView previews = filter.requireView().findViewById(R.id.recycler_view);
        // Waits for the filter previews to be more than one, so position 1 exists.
        Media.idleUntil("filter previews", 20000, () -> previews.getAdapter().getItemCount() > 1);
        // A row exists in the adapter before it is laid out, so the click waits for its view
        // holder.
        Media.idleUntil("preview rows", 5000, () -> previews.findViewHolderForAdapterPosition(1) != null);
        previews.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(a, filter, R.id.tvNext);

        StickerFrameFragment choice = Media.shown(a, StickerFrameFragment.class);
        click(a, choice, R.id.btn_sticker);
        StickerFragment sticker = Media.shown(a, StickerFragment.class);
        ViewGroup stickerEditor = sticker.requireView().findViewById(R.id.galleryImageView);
        Media.tapRow(sticker.requireView().findViewById(R.id.recycler_view), 0);
        // A second child inside the editor view marks the chosen sticker as placed on the photo.
        Media.idleUntil("sticker on the photo", 10000, () -> stickerEditor.getChildCount() == 2);
        click(a, sticker, R.id.tvNext);
        // Next on the sticker step removes it and shows the sticker/frame choice again.
        Media.idleUntil("back at the choice", 10000, () -> !sticker.isAdded() && choice.getView() != null);

        click(a, choice, R.id.btn_frame);
        FrameFragment frame = Media.shown(a, FrameFragment.class);
        ViewGroup frameEditor = frame.requireView().findViewById(R.id.galleryImageView);
        Media.tapRow(frame.requireView().findViewById(R.id.recycler_view), 1);
        // The frame, taken from row 1 of the list, is likewise the editor's second child.
        Media.idleUntil("frame over the photo", 10000, () -> frameEditor.getChildCount() == 2);
        click(a, frame, R.id.tvNext);
        Media.idleUntil("back at the choice", 10000, () -> !frame.isAdded() && choice.getView() != null);
        // The edited image must have been written to mOutputUri, with the path as the failure
        // message.
        assertTrue(choice.mOutputUri, new File(choice.mOutputUri).length() > 0);
        click(a, choice, R.id.tvNext);

        JsonObject post = publish(a, Media.shown(a, UploadFragment.class), "Sunset " + account.username);
        // A photo post is listed with brag_is_video "no".
        assertEquals("no", post.get("brag_is_video").getAsString());
    }

    /** A rotation on the filter, the sticker or the frame step, or on the post screen, brings it back instead of crashing. */
    @Test
    public void editStepsOutliveARotation() {
        Media.grantAll();
        // Each pass builds a new activity and walks only as far as the step under test.
        for (Class<? extends androidx.fragment.app.Fragment> step : new Class[]{FilterFragment.class, StickerFragment.class, FrameFragment.class, UploadFragment.class}) {
            ActivityController<CameraActivity> c = Robolectric.buildActivity(CameraActivity.class).setup();
            click(c.get(), Media.shown(c.get(), CameraFragment.class), R.id.btnCapture);
            FilterFragment filter = Media.shown(c.get(), FilterFragment.class);
            // The filter step is shown right after the capture, so it needs no further navigation.
            if (step != FilterFragment.class) {
                RecyclerView previews = filter.requireView().findViewById(R.id.recycler_view);
                Media.idleUntil("filter previews", 20000, () -> previews.getAdapter().getItemCount() > 1);
                click(c.get(), filter, R.id.tvNext);
                click(c.get(), Media.shown(c.get(), StickerFrameFragment.class),
                        step == StickerFragment.class ? R.id.btn_sticker : step == FrameFragment.class ? R.id.btn_frame : R.id.tvNext);
                Media.shown(c.get(), step);
            }
            // Recreating the activity as on a rotation must show the same step again and leave the
            // activity running.
            c.recreate();
            Media.shown(c.get(), step);
            assertFalse(c.get().isFinishing());
            // Tears the activity down so the next pass starts from a fresh one.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void videoIsRecordedTrimmedCompressedAndPosted() {
        Media.grantAll();
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        Media.shown(a, CameraFragment.class);
        ((BottomNavigationViewEx) a.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_video);
        // The video tab is ready once the current fragment tag reads "Video Fragment".
        Media.idleUntil("video mode", 10000, () -> "Video Fragment".equals(a.getCurrentFragmentTag()));
        CameraFragment camera = Media.shown(a, CameraFragment.class);
        // The first capture tap starts recording; the second, after three seconds of looper time,
        // stops it.
        click(a, camera, R.id.btnCapture);
        assertEquals(CameraFragment.VideoRecordingState.RECORDING, camera.getVideoState());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The duration label follows looper time: three idle seconds give "00:03".
        assertEquals("00:03", ((TextView) camera.requireView().findViewById(R.id.recordDuration)).getText().toString());
        click(a, camera, R.id.btnCapture);

        TrimVideoFragment trim = Media.shown(a, TrimVideoFragment.class);
        Media.describeClip(trim.requireArguments().getString("VIDEO_PATH"));
        View trimmer = trim.requireView().findViewById(R.id.video_trimmer);
        // The trimmer's Save button is found by its label, as it has no id used here.
        findButton(trimmer, "Save").performClick();

        UploadFragment upload = Media.shown(a, UploadFragment.class);
        // Compression has finished once the post screen's uri names a "MediaResizer" copy.
        Media.idleUntil("compressed copy", 20000, () -> upload.getBitmapUri().contains("MediaResizer"));
        JsonObject post = publish(a, upload, "Clip " + account.username);
        assertEquals("yes", post.get("brag_is_video").getAsString());
    }

    @Test
    public void videoIsResampledForUpload() throws Exception {
        Media.grantAll();
        File clip = Media.video("long.mp4");
        // One 64x48 frame at 1.5 bytes per pixel, as in YUV 4:2:0: 64*48*3/2 = 4608 bytes.
        int frame = 64 * 48 * 3 / 2;
        // The phone's media stack: the clip holds three 100-byte H.264 samples; the decoder makes a frame of each,
        // the encoder writes 200 bytes per frame it is given and notes the frame's size.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getAbsolutePath()),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 48), new byte[300]);
        java.util.List<Integer> encoded = new java.util.ArrayList<>();
        // The decoder takes 100-byte inputs, one sample each. It consumes the whole input and
        // returns one blank frame of 4608 bytes, and skips empty inputs.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(100, frame, (in, out) -> {
            if (!in.hasRemaining()) return;
            in.position(in.limit());
            out.put(new byte[frame]);
        }));
        // The encoder accepts inputs up to 600*600*2 bytes. It records each input's size, consumes
        // it and returns 200 bytes, so the list below shows what frame sizes were sent.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(600 * 600 * 2, 256, (in, out) -> {
            if (!in.hasRemaining()) return;
            encoded.add(in.remaining());
            in.position(in.limit());
            out.put(new byte[200]);
        }));
        String resampled = clip.getAbsolutePath().replace(".mp4", "_resampled.mp4");
        // The resampled file's reported size is 540x404, the size expected after scaling.
        ShadowMediaMetadataRetriever.addMetadata(resampled, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "540");
        ShadowMediaMetadataRetriever.addMetadata(resampled, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "404");

        // A shared photo is only a way to reach the post screen; the clip is then compressed
        // directly through invokeCompress.
        Intent send = new Intent(app, CameraActivity.class).setAction(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(Media.jpeg("any.jpg", 10, 10, Color.RED)));
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class, send).setup().get();
        UploadFragment upload = Media.shown(a, UploadFragment.class);
        upload.invokeCompress(clip.getAbsolutePath());
        Media.idleUntil("resampled", 30000, () -> upload.getBitmapUri().endsWith("_resampled.mp4"));
        // 64x48 is scaled to 540 wide with its proportions kept (405, made even).
        assertEquals(java.util.Arrays.asList(540 * 404 * 3 / 2, 540 * 404 * 3 / 2, 540 * 404 * 3 / 2), encoded);
        // Three frames of 200 encoded bytes give 600.
        assertEquals(600, new File(resampled).length());
        // Post is enabled again once resampling ends.
        assertTrue(upload.requireView().findViewById(R.id.nav_done).isEnabled());
    }

    /** The post screen for a photo or video shared into the app (a video passes the trim screen first). */
    private CameraActivity share(File media, String type) {
        Media.grantAll();
        Intent send = new Intent(app, CameraActivity.class).setAction(Intent.ACTION_SEND).setType(type)
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(media));
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class, send).setup().get();
        // A shared video stops at the trim screen first; pressing Save there moves on to the post
        // screen.
        if (type.startsWith("video/")) {
            TrimVideoFragment trim = Media.shown(a, TrimVideoFragment.class);
            findButton(trim.requireView().findViewById(R.id.video_trimmer), "Save").performClick();
        }
        return a;
    }

    @Test
    public void videoIsTrimmedAgainFromThePostScreen() throws Exception {
        CameraActivity a = share(Media.video("shared.mp4"), "video/mp4");
        UploadFragment first = Media.shown(a, UploadFragment.class);
        // A trim left without saving keeps the compressed clip, and compresses nothing again.
        Media.idleUntil("compressed copy", 20000, () -> first.getBitmapUri().contains("MediaResizer"));
        String compressed = first.getBitmapUri();
        // Keeps the dialog shown before the trim, so the check below can tell that a cancelled
        // trim opens no new one.
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(a, first, R.id.btn_trimVideo);
        // Answers the trim request with RESULT_CANCELED and no data.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertSame(shown, org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertEquals(compressed, first.getBitmapUri());

        click(a, first, R.id.btn_trimVideo);
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(TrimVideoActivity.class.getName(), request.intent.getComponent().getClassName());
        TrimVideoActivity trimmer = Robolectric.buildActivity(TrimVideoActivity.class, request.intent).setup().get();
        Media.describeClip(request.intent.getStringExtra("Camera_file"));
        findButton(trimmer.findViewById(R.id.video_trimmer), "Save").performClick();
        // The trimmer finishes itself once the new cut is saved.
        Media.idleUntil("trimmed", 20000, trimmer::isFinishing);
        Intent result = shadowOf(trimmer).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer).getResultCode());
        // The result names a cover image file, which must have been written.
        assertTrue(new File(result.getStringExtra(com.dalnebex.Constants.PrefConstants.PREF_VID_COVER_IMAGE)).length() > 0);

        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, result);
        // The post screen starts over with the new cut (and compresses it again).
        Media.idleUntil("post screen of the new cut", 10000, () -> !first.isAdded() && Media.shown(a, UploadFragment.class) != first);
    }

    @Test
    public void voiceCaptionIsPostedWithThePhoto() throws Exception {
        CameraActivity a = share(Media.jpeg("voice.jpg", 200, 200, Color.MAGENTA), "image/jpeg");
        UploadFragment upload = Media.shown(a, UploadFragment.class);
        click(a, upload, R.id.btn_mic);
        // The mic button shows the recording panel.
        assertEquals(View.VISIBLE, upload.requireView().findViewById(R.id.layoutAudioRecord).getVisibility());
        // Two seconds of looper time stand for the length of the recording.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        click(a, upload, R.id.save_button);
        // After Save, the play button for the recorded caption is shown.
        assertEquals(View.VISIBLE, upload.requireView().findViewById(R.id.voice_play).getVisibility());
        click(a, upload, R.id.nav_done);
        JsonObject[] post = new JsonObject[1];
        Media.idleUntil("the voice post", 60000, () -> {
            for (int i = 0; i < feed().size(); i++) {
                // No caption is typed, so the post is found by its feed_type "Brag". The last such
                // entry on page 1 is kept.
                if ("Brag".equals(feed().get(i).getAsJsonObject().get("feed_type").getAsString())) post[0] = feed().get(i).getAsJsonObject();
            }
            return post[0] != null;
        });
        // The voice field must hold an audio path; the whole post is the failure message.
        assertTrue(post[0].toString(), post[0].get("voice").getAsString().contains("audio/"));
        assertEquals("", post[0].get("caption").getAsString());
    }

    @Test
    public void followedUserIsMentionedFromTheSuggestions() throws Exception {
        TestSupport.Account friend = TestSupport.newAccount("pal");
        // The friend is followed before the post screen opens, so the suggestions can offer them.
        TestSupport.follow(account, friend.username);
        CameraActivity a = share(Media.jpeg("mention.jpg", 200, 200, Color.GRAY), "image/jpeg");
        UploadFragment upload = Media.shown(a, UploadFragment.class);
        EditText caption = upload.requireView().findViewById(R.id.image_caption);
        Media.idleUntil("mentions offered on the caption", 20000,
                () -> shadowOf(caption).getWatchers().stream().anyMatch(w -> w instanceof com.dalnebex.modules.mentions_tag.Autocomplete));
        caption.requestFocus();
        caption.setText("Thanks ");
        caption.setSelection(caption.length());
        // Typing "@" and the first four letters one at a time at the cursor, with the looper run
        // after each, lets the watcher react per keystroke. The username needs at least four
        // characters, or substring throws.
        for (char c : ("@" + friend.username.substring(0, 4)).toCharArray()) {
            caption.getText().insert(caption.getSelectionEnd(), String.valueOf(c));
            ShadowLooper.idleMainLooper();
        }
        android.widget.PopupWindow[] popup = new android.widget.PopupWindow[1];
        Media.idleUntil("suggestions", 20000, () -> {
            popup[0] = shadowOf(app).getLatestPopupWindow();
            // Waits for the latest popup window to be showing and to display the friend's full "@"
            // handle.
            return popup[0] != null && popup[0].isShowing() && Media.showsText(popup[0].getContentView(), "@" + friend.username);
        });
        RecyclerView list = findList(popup[0].getContentView());
        Media.idleUntil("suggestion row", 5000, () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking the suggestion replaces the partial "@" text with the full handle.
        assertEquals("Thanks @" + friend.username, caption.getText().toString());
        JsonObject post = publish(a, upload, caption.getText().toString());
        // The server records the friend as the post's first mention.
        assertEquals(friend.username, post.getAsJsonArray("mentions").get(0).getAsString());
    }

    /**
     * Depth-first search in child order: returns the first RecyclerView at or under root, or null.
     */
    private static RecyclerView findList(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = findList(((ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static Button findButton(View root, String text) {
        // getText is a CharSequence, so contentEquals compares its characters with the label.
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) root).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void photoPickedOnThePhoneGoesToTheFilters() throws Exception {
        Media.grantAll();
        File photo = Media.jpeg("picked.jpg", 400, 300, Color.RED);
        // Installs the photo so the picker finds it; the grid check below expects exactly this one
        // photo.
        Media.Store.install(photo);
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ((BottomNavigationViewEx) a.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_gallery);
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), request.intent.getComponent().getClassName());
        // The gallery tab opens the picker for a result with request code 500.
        assertEquals(500, request.requestCode);

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request.intent).setup().get();
        GridView grid = findGrid(picker.getWindow().getDecorView());
        Media.idleUntil("the phone's photos", 10000, () -> grid.getAdapter().getCount() == 1);
        grid.performItemClick(null, 0, 0);
        findButton(picker.getWindow().getDecorView(), "Done").performClick();
        // Hands the picker's result back to the camera activity, as if it had returned.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        FilterFragment filter = Media.shown(a, FilterFragment.class);
        // The picked photo's absolute path reaches the filter step unchanged.
        assertEquals(photo.getAbsolutePath(), filter.getMOutputUri());
    }

    /**
     * Same depth-first search as findList, for the first GridView.
     */
    private static GridView findGrid(View root) {
        if (root instanceof GridView) return (GridView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                GridView g = findGrid(((ViewGroup) root).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }

    @Test
    public void galleryPhotoIsCroppedAndFiltered() throws Exception {
        File photo = Media.jpeg("wide.jpg", 800, 400, Color.GREEN);
        Media.Store.install(photo);
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        Media.grantAll();
        // Permissions are granted after setup, so the result callback is called directly with four
        // zeros, PERMISSION_GRANTED; this grant is what brings up the gallery.
        a.onRequestPermissionsResult(CameraActivity.REQUEST_CODE_PERMISSIONS, CameraActivity.Companion.getREQUIRED_PERMISSIONS(), new int[]{0, 0, 0, 0});
        GalleryFragment gallery = Media.shown(a, GalleryFragment.class);
        // Next works only once the gallery has selected its first photo.
        Media.idleUntil("the first photo selected", 10000, () -> gallery.getSelectedFile() != null);
        click(a, gallery, R.id.tvNext);

        FilterFragment filter = Media.shown(a, FilterFragment.class);
        File cropped = new File(Uri.parse(gallery.getMOutputUri()).getPath());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the cropped file's size, without decoding its pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), size);
        View cropper = gallery.requireView().findViewById(R.id.galleryImageView);
        // The cropper fills its view, so the kept part has the view's proportions, not the photo's 2:1.
        assertEquals((double) cropper.getWidth() / cropper.getHeight(), (double) size.outWidth / size.outHeight, 0.05);
        // The filter step edits the cropped file, not the original.
        assertEquals(gallery.getMOutputUri(), filter.getMOutputUri());
    }

    @Test
    public void sharedPhotoOpensThePostScreen() throws Exception {
        Media.grantAll();
        File photo = Media.jpeg("shared.jpg", 300, 300, Color.YELLOW);
        Intent send = new Intent(app, CameraActivity.class).setAction(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class, send).setup().get();
        UploadFragment upload = Media.shown(a, UploadFragment.class);
        assertEquals(photo.getAbsolutePath(), upload.getBitmapUri());
        // Back on the shared post screen goes to Home and finishes the camera.
        click(a, upload, R.id.btn_back);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // The same image given to the home screen is handed on to the camera screen (as a path) and reaches the post
        // screen too.
        Intent toHome = new Intent(app, HomeActivity.class).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        // Media.started yields the intent that Home started for the camera, which carries the
        // image on.
        CameraActivity b = Robolectric.buildActivity(CameraActivity.class, Media.started(home, CameraActivity.class)).setup().get();
        assertEquals(photo.getAbsolutePath(), Media.shown(b, UploadFragment.class).getBitmapUri());
    }

    @Test
    public void shareWithoutStoragePermissionExplainsAndCloses() throws Exception {
        File photo = Media.jpeg("denied.jpg", 100, 100, Color.BLACK);
        Intent send = new Intent(app, CameraActivity.class).setAction(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class, send).setup().get();
        // Both storage permissions are answered with -1, PERMISSION_DENIED.
        a.onRequestPermissionsResult(CameraActivity.STORAGE_PERMISSIONS_REQUEST_CODE, CameraActivity.Companion.getSTORAGE_PERMISSIONS(), new int[]{-1, -1});
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Accepting the explanation dialog closes the screen.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        // A share of something that is neither a photo nor a video closes the screen at once.
        Intent text = new Intent(app, CameraActivity.class).setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        assertTrue(Robolectric.buildActivity(CameraActivity.class, text).setup().get().isFinishing());
    }
}
