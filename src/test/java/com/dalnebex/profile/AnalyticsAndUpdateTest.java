/*
 * Tests analytics events and the app's version gate. A Robolectric shadow records
 * FirebaseAnalytics.logEvent calls as "name" or "name:item_id" strings. The update tests set the
 * installed versionName through the package manager shadow, open home for a fresh account, and
 * search the shown dialogs for the "Update available" one. A push opened with type 50 in
 * custom_data sends the user to the store listing.
 */
package com.dalnebex.profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.main.FragmentContainerActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalnebex.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.profile.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Analytics events, and the update check after the settings call and the update push. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndUpdateTest {

    /**
     * Google's measurement service can't run here (no Play services), so this stand-in for FirebaseAnalytics.logEvent
     * records what the app hands to it.
     */
    @Implements(FirebaseAnalytics.class)
    public static class RecordedAnalytics {
        /**
         * The list is static and shared across tests, so the test clears it first; being
         * copy-on-write, it can be read while other threads add to it.
         */
        static final List<String> events = new CopyOnWriteArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Only the ITEM_ID parameter is recorded, e.g. name "search_people_click" with item
            // "42" is stored as "search_people_click:42".
            events.add(name + (params != null && params.containsKey(FirebaseAnalytics.Param.ITEM_ID) ? ":" + params.getString(FirebaseAnalytics.Param.ITEM_ID) : ""));
        }
    }

    @Test
    @Config(shadows = RecordedAnalytics.class)
    public void searchingOpeningAndLoggingOutAreLogged() {
        RecordedAnalytics.events.clear();
        TestSupport.Account me = TestSupport.newAccount("an");
        TestSupport.Account other = TestSupport.newAccount("ao");
        HomeActivity home = home(me);
        ProfileTest.openViaSearch(home, other.username);
        waitFor("the search event", () -> RecordedAnalytics.events.contains("search_people_click"));

        // Settings are opened from a second home for the same account, since the search test may
        // have left the first home on a profile.
        FragmentContainerActivity settings = SettingsTest.openSettings(home(me), me.username);
        tap(SettingsTest.settings(settings).requireView(), R.id.btn_logout);
        SettingsTest.press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(RecordedAnalytics.events.contains("logout_click"));
    }

    /** The server announces 1.0.33 as the latest version and 1.0.0 as the oldest supported one. */
    @Test
    public void anOlderInstallIsOfferedTheUpdateAndAnUnsupportedOneMustUpdate() {
        // With the newest version at 1.0.33, "1.0.9" must be treated as older, so the versions are
        // compared part by part as numbers (9 < 33), not as text.
        AlertDialog offer = awaitUpdateDialog("1.0.9");
        assertTrue(offer.isShowing());
        assertTrue(shadowOf(offer).isCancelable());
        assertNotNull(offer.getButton(AlertDialog.BUTTON_NEGATIVE));

        AlertDialog must = awaitUpdateDialog("0.9.5");
        // "0.9.5" is below the oldest supported 1.0.0, so the dialog cannot be dismissed and its
        // positive button opens the store and finishes home.
        assertFalse(shadowOf(must).isCancelable());
        HomeActivity home = lastHome;
        tap(must.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent store = awaitAction(home, Intent.ACTION_VIEW);
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        assertTrue(home.isFinishing());

        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // With the installed version equal to the newest, a new home must show no update dialog
        // and stay open.
        info.versionName = "1.0.33";
        ShadowDialog.reset();
        HomeActivity current = home(TestSupport.newAccount("uc"));
        // Idling three seconds gives the settings call time to return, so the absence of the
        // dialog is meaningful.
        idle(3000);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
                && "Update available".contentEquals(shadowOf((AlertDialog) d).getTitle())));
        assertFalse(current.isFinishing());
    }

    /**
     * Set by awaitUpdateDialog so the caller can reach the home that showed the dialog.
     */
    private static HomeActivity lastHome;

    private static AlertDialog awaitUpdateDialog(String installed) {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionName = installed;
        // Clearing dialogs first keeps an earlier run's update dialog from being found again.
        ShadowDialog.reset();
        lastHome = home(TestSupport.newAccount("up"));
        AlertDialog[] found = new AlertDialog[1];
        waitFor("the update dialog", () -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && "Update available".contentEquals(shadowOf((AlertDialog) d).getTitle())) found[0] = (AlertDialog) d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void anUpdatePushOpensTheStore() {
        TestSupport.Account me = TestSupport.newAccount("us");
        TestSupport.signInApp(RuntimeEnvironment.getApplication(), me);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("custom_data", "{\"push_type\":\"50\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertEquals("market://details?id=" + home.getPackageName(), awaitAction(home, Intent.ACTION_VIEW).getDataString());
    }
}
