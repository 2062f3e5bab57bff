package com.dalnebex.feed;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.dashboard.PostsAdapter;
import com.dalnebex.modules.dashboard.PostsFragment;
import com.dalnebex.modules.home.HomeActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.dalnebex.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Drives the home feed as a user would: data made on the server, the launcher started signed in, taps on the rows. */
public final class Feed {
    private Feed() {}

    static final String IMAGE = "https://app-media.s3.ap-southeast-2.amazonaws.com/feed/";

    /** Publishes an image post through the server's publish route; returns its id. */
    static String post(TestSupport.Account a, String caption) {
        JsonObject img = new JsonObject();
        img.addProperty("public_id", "feed/" + TestSupport.uniqueName("p"));
        img.addProperty("url", IMAGE + TestSupport.uniqueName("p") + ".jpg");
        img.addProperty("width", "1080");
        img.addProperty("height", "1080");
        img.addProperty("format", "jpg");
        JsonObject d = new JsonObject();
        d.addProperty("caption", caption);
        d.addProperty("location", "Sydney");
        d.add("image", img);
        return TestSupport.ok(TestSupport.call("brags/create", "create-brag", a.token, d)).getAsJsonObject("data").get("brag_id").getAsString();
    }

    /** The brag as the server now shows it to this user. */
    static JsonObject details(TestSupport.Account a, String bragId) {
        JsonObject d = new JsonObject();
        d.addProperty("brag_id", bragId);
        return TestSupport.call("brags/details", "brag-details", a.token, d);
    }

    /** Signs the app in as the user, starts the launcher and waits until the feed shows its first rows. */
    public static HomeActivity openHome(TestSupport.Account a) {
        return launchHome(a).get();
    }

    /** As openHome, with the controller that pauses and resumes it. */
    static org.robolectric.android.controller.ActivityController<HomeActivity> launchHome(TestSupport.Account a) {
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), a);
        org.robolectric.android.controller.ActivityController<HomeActivity> running = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        HomeActivity home = running.get();
        waitFor("the feed", () -> dashboard(home) != null && list(home).getAdapter() != null && list(home).getAdapter().getItemCount() > 0);
        return running;
    }

    static PostsFragment dashboard(FragmentActivity home) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f instanceof PostsFragment && f.getView() != null ? (PostsFragment) f : null;
    }

    static RecyclerView list(FragmentActivity home) {
        return home.findViewById(R.id.list_newsfeed);
    }

    /** The bound row showing the post whose caption contains the text (the list is laid out tall enough to bind it). */
    public static PostsAdapter.UpdateViewPostUI row(HomeActivity home, String captionPart) {
        RecyclerView list = list(home);
        PostsAdapter adapter = (PostsAdapter) list.getAdapter();
        int[] at = {-1};
        try {
            waitFor("a row with \"" + captionPart + "\"", () -> {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    String c = adapter.getData().get(i).getCaption();
                    if (c != null && c.contains(captionPart)) at[0] = i;
                }
                return at[0] >= 0;
            });
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            for (com.dalnebex.models.entities.Brag b : adapter.getData()) shown.append(" | ").append(b.getCaption());
            throw new AssertionError(e.getMessage() + "; the feed shows" + shown);
        }
        RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
        waitFor("row " + at[0] + " bound", () -> {
            list.scrollToPosition(at[0]);
            layout(list);
            h[0] = list.findViewHolderForAdapterPosition(at[0]);
            return h[0] != null;
        });
        return (PostsAdapter.UpdateViewPostUI) h[0];
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a visible text view under root shows exactly this text. */
    static boolean showsText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Whether a visible text view under root shows text containing part. */
    static boolean containsText(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (containsText(((ViewGroup) root).getChildAt(i), part)) return true;
            }
        }
        return false;
    }
}
