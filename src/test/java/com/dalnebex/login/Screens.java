package com.dalnebex.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalnebex.modules.home.HomeActivity;

import org.robolectric.shadows.ShadowToast;

import static com.dalnebex.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Driving the login screens as a user would: launch from the launcher, go on to the screen it asks for, type, wait for a toast. */
final class Screens {
    private Screens() {}

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return com.dalnebex.TestSupport.launch(type, intent);
    }

    /** The launcher activity, as a tap on the app icon starts it. */
    static HomeActivity launch() {
        return start(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Starts the activity the given one asked for, with its intent. */
    static Activity next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static void awaitToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
