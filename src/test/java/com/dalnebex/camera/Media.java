/*
 * Gives the camera-area tests shared helpers. idleUntil is the polling loop that homeNav, started,
 * shown and tapRow build on: it steps the Robolectric main looper and sleeps in real time until a
 * condition holds or a wall-clock deadline passes. jpeg and video write files into a "phone"
 * folder under the app's external files directory, and video also registers a frame and a size for
 * its path with the shadow metadata retriever. Store answers queries under the MediaStore
 * authority from the static FILES list, so install must run before the code under test queries,
 * and each call replaces the list.
 */
package com.dalnebex.camera;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test plumbing of the camera area: waiting on background work, media files made for a test, taps, and the
 * phone's media database (a MediaStore provider serving the files a test registers).
 */
final class Media {
    private Media() {}

    /**
     * Grants all the listed permissions at once through the application shadow, covering the
     * camera, audio, storage, location and media-read flows; the two media-read permissions are
     * given as literal names instead of Manifest constants.
     */
    static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO");
    }

    /** Taps the home screen's expandable nav button, then its item index (3 QR scan, 4 camera). */
    static void homeNav(com.dalnebex.modules.home.HomeActivity home, int index) {
        // The last child is the button that expands the menu, and items are counted back from it,
        // so index 3 taps the child three places before the last.
        ViewGroup nav = home.getXbutton();
        // Waits for at least index + 1 children, so that getChildCount() - 1 - index below is a
        // valid position.
        idleUntil("nav button", 20000, () -> nav.getChildCount() > index);
        nav.getChildAt(nav.getChildCount() - 1).performClick();
        // One second of the looper's delayed work runs here, so work posted by the expand click is
        // done before the item is tapped.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        nav.getChildAt(nav.getChildCount() - 1 - index).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until from starts an activity of that class, skipping any other start; returns its intent. */
    static android.content.Intent started(android.app.Activity from, Class<?> type) {
        // A one-element array lets the lambda hand its match back out, since a captured local must
        // be effectively final.
        android.content.Intent[] found = new android.content.Intent[1];
        idleUntil(type.getSimpleName() + " started", 20000, () -> {
            // Drains the queue of started intents; each non-matching intent is consumed and
            // dropped, and the loop stops at the first match, so starts queued after it stay for
            // later reads.
            for (android.content.Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                // Intents without a component are skipped; a match needs the component's class
                // name to equal the full name of type.
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether a shown TextView under root contains text. */
    static boolean showsText(View root, String text) {
        // An invisible or gone view hides its whole subtree, so this returns before its children
        // are looked at.
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The search is depth-first and returns at the first TextView whose text contains
                // the string.
                if (showsText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A browser on the phone, so web links can be opened. */
    static void installBrowser() {
        // Registers a made-up activity that answers ACTION_VIEW in the default category for http
        // and https, so implicit link intents resolve to an activity.
        android.content.ComponentName browser = new android.content.ComponentName("org.browser", "org.browser.Main");
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_VIEW);
        filter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(browser);
        pm.addIntentFilterForActivity(browser, filter);
    }

    /** Runs the main looper (and its due timers) until cond holds; fails after timeoutMs. */
    static void idleUntil(String what, long timeoutMs, BooleanSupplier cond) {
        // The deadline is measured in wall-clock time, not looper time, so a timeout of 20000 ends
        // the wait after about 20 real seconds however much looper time has passed.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // The looper is idled before each check, so already queued work runs first, and a
            // condition that is true from the start returns after one pass.
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return;
            // The deadline is checked after the condition, so a condition that turns true in the
            // last pass still succeeds.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // Each round moves the looper clock forward by 100 ms so that delayed posts come due,
            // and the 50 ms real sleep gives background threads time to progress.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The added, visible fragment of that class, waiting for it to appear. */
    static <F extends Fragment> F shown(FragmentActivity a, Class<F> type) {
        Object[] found = new Object[1];
        idleUntil(type.getSimpleName(), 20000, () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // A fragment counts once it is added and has a created view; if several match, the
                // last one in the manager's list wins.
                if (type.isInstance(f) && f.isAdded() && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        // The cast cannot fail because only fragments that passed isInstance are stored.
        return type.cast(found[0]);
    }

    /**
     * Fills a bitmap of the given size with one colour and writes it as JPEG at quality 90,
     * replacing any file of the same name.
     */
    static File jpeg(String name, int width, int height, int color) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "phone");
        // The result of mkdirs is ignored, so a folder that already exists is fine.
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * A clip file; the platform's metadata reader is told its size and first frame, as the decoder of a phone
     * would find them.
     */
    static File video(String name) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "phone");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a fixed run of leading bytes followed by 4096 zero bytes; the clip's size and
            // frame come from describeClip, registered against the path.
            out.write(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
            out.write(new byte[4096]);
        }
        describeClip(file.getAbsolutePath());
        return file;
    }

    /**
     * Registers a blue 64x48 frame at times 0 and 1, and a width of "64" and a height of "48", all
     * keyed by the exact path string, so a retriever has to open that same string to find them.
     */
    static void describeClip(String path) {
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        ShadowMediaMetadataRetriever.addFrame(path, 0, frame);
        ShadowMediaMetadataRetriever.addFrame(path, 1, frame);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
    }

    /** A tap on the row at position of a RecyclerView (what RecyclerTouchListener reacts to). */
    static void tapRow(RecyclerView list, int position) {
        // A view holder exists only for a row that is laid out, so this waits until the row is
        // bound before reading it.
        idleUntil("row " + position, 20000, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The row's left and top are relative to the RecyclerView that receives the events, so the
        // centre works out in its coordinates; for example, left 0, width 1080, top 200 and height
        // 100 give (540, 250).
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up event comes 50 ms after the down, well under the platform's long-press timeout,
        // so the gesture reads as a tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper();
    }

    /** The phone's media database: the files added here, as MediaStore lists them. */
    static final class Store extends ContentProvider {
        /**
         * This list is static so that the provider instance Robolectric creates reads what install
         * stored; the list stays alive between tests, which is why install clears it first.
         */
        static final List<File> FILES = new ArrayList<>();

        /**
         * The order of the files sets each row's id and date, so the file installed last is the
         * newest.
         */
        static void install(File... files) {
            FILES.clear();
            for (File f : files) FILES.add(f);
            // Registering under MediaStore.AUTHORITY sends the app's MediaStore queries to this
            // provider.
            Robolectric.setupContentProvider(Store.class, MediaStore.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Filters by substring of the URI: one containing "/video/" returns only .mp4 files,
            // one containing "/images/" returns only the rest, and any other URI returns every
            // file.
            boolean videosOnly = uri.toString().contains("/video/");
            boolean imagesOnly = uri.toString().contains("/images/");
            // The cursor has exactly the requested columns, so projection must not be null,
            // because its length is read below.
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < FILES.size(); i++) {
                File f = FILES.get(i);
                // A file counts as a video only by its ".mp4" suffix.
                boolean video = f.getName().endsWith(".mp4");
                if ((videosOnly && !video) || (imagesOnly && video)) continue;
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    switch (projection[k]) {
                        // Ids are 1-based list positions and dates are 0-based, so the third file
                        // gets _ID 3 and DATE_ADDED 2.
                        case MediaStore.MediaColumns._ID: row[k] = (long) i + 1; break;
                        case MediaStore.MediaColumns.DISPLAY_NAME: row[k] = f.getName(); break;
                        case MediaStore.MediaColumns.DATA: row[k] = f.getAbsolutePath(); break;
                        case MediaStore.MediaColumns.DATE_ADDED: row[k] = (long) i; break;
                        case MediaStore.Files.FileColumns.MEDIA_TYPE: row[k] = video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                        case MediaStore.MediaColumns.SIZE: row[k] = f.length(); break;
                        case MediaStore.MediaColumns.MIME_TYPE: row[k] = video ? "video/mp4" : "image/jpeg"; break;
                        // Any requested column not listed above is filled with 0.
                        default: row[k] = 0; break;
                    }
                }
                c.addRow(row);
            }
            return c;
        }

        /**
         * Writes are not supported: getType and insert return null, and delete and update report
         * zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
