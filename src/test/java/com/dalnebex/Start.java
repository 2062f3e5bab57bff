/*
 * Drives the app from its launch intent to the screen it settles on, the way a device launch
 * would, then draws that screen into a bitmap and prints what it shows. start() chains the
 * launches and does the rendering, and printTexts then walks the drawn view tree depth-first to
 * collect the visible texts.
 */
package com.dalnebex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README: tools/start.sh): Robolectric creates App as Android does, launches the launcher activity
 * and follows where it sends the user; prints the texts on that screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = TestSupport.launch(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        // An activity may at once ask for another, as home does for a signed-out user, so the loop
        // keeps launching until the last one starts nothing. TestSupport.launch skips start and
        // resume for one that finishes in onCreate.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = TestSupport.launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        // Runs the work already posted to the main thread so the final screen's pending updates
        // land before it is measured and drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The decor view has no real display behind it, so it is measured and laid out by hand at
        // a fixed 1080 by 1920 portrait size, which gives the draw below a definite size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Landed on " + activity.getClass().getName() + "; texts on the screen:");
        printTexts(root);
        System.out.println("Screenshot: target/start.png");
    }

    /**
     * Depth-first in child order. A view that is not VISIBLE hides its whole subtree, and an empty
     * text field prints its hint instead.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) System.out.println("  " + s);
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
