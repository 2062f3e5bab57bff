/*
 * Robolectric checks for what happens at application start and right after launch. The first test
 * checks that the application object set up logging, fonts, time zones, chat and support, and that
 * the launcher HomeActivity hands a signed-out user over to LoginActivity. The second signs an
 * account into the app first and expects home to stay open on its dashboard. The third starts
 * MainActivity directly and expects it to record the version code and finish.
 */
package com.dalnebex.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalnebex.App;
import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.login.LoginActivity;
import com.dalnebex.modules.login.LoginFragment;
import com.dalnebex.modules.main.MainActivity;
import com.sendbird.android.SendBird;

import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPump;

import net.danlew.android.joda.ResourceZoneInfoProvider;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;
import zendesk.support.Support;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.login.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The application's start, the launcher's routing, the badge/version trampoline. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appCreatedAndLauncherRoutesLoggedOutUserToLoginForm() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The companion's instance must be the very object Robolectric created, not a second copy.
        assertSame(app, App.Companion.getInstance());
        assertTrue(Timber.treeCount() > 0);
        assertTrue(ViewPump.get().interceptors().stream().anyMatch(i -> i instanceof CalligraphyInterceptor));
        // Joda's zone data must come from the Android resource provider that the application
        // installs.
        assertTrue(DateTimeZone.getProvider() instanceof ResourceZoneInfoProvider);
        assertEquals(app.getString(R.string.sendbird_app_id), SendBird.getApplicationId());
        assertTrue(Support.INSTANCE.isInitialized());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must be HomeActivity, so the tests' launch() reproduces a
        // tap on the icon.
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
        HomeActivity home = launch();
        // With no session, home finishes at once and has started the login screen, which next()
        // then builds.
        assertTrue(home.isFinishing());
        Activity login = next(home);
        assertTrue(login instanceof LoginActivity);
        LoginFragment form = awaitShown((FragmentActivity) login, LoginFragment.class);
        assertEquals("Username or email", ((TextView) form.requireView().findViewById(R.id.edit_username)).getHint().toString());
        assertEquals("Log in", ((TextView) form.requireView().findViewById(R.id.btn_loginpick)).getText().toString());
        // Calligraphy's default font reached the form's views
        assertSame(TypefaceUtils.load(app.getAssets(), "fonts/OrevEdge-Bold.otf"),
                ((TextView) form.requireView().findViewById(R.id.btn_loginpick)).getTypeface());
    }

    @Test
    public void launcherKeepsSignedInUserOnHomeFeed() {
        TestSupport.Account a = TestSupport.newAccount("home");
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), a);
        HomeActivity home = launch();
        assertFalse(home.isFinishing());
        // A signed-in user is not redirected: home starts no activity and shows the fragment
        // tagged "Dashboard Fragment".
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Dashboard Fragment", shown(home).getTag());
    }

    @Test
    public void mainActivityStoresVersionCodeAndFinishes() {
        MainActivity main = start(MainActivity.class, new Intent());
        assertTrue(main.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // Only the key's presence is checked, since the stored number depends on the build.
        assertTrue(prefs.contains("versionCode"));
    }
}
