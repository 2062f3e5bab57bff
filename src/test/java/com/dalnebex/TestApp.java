package com.dalnebex;

import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Comparator;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application Robolectric creates for every test (it picks Test + the manifest's application class by name): App,
 * started as a phone without Google Play starts it.
 * <ul>
 * <li>The manifest's content providers are created before Application.onCreate, highest initOrder first, as Android
 * does (Robolectric leaves them out by default); among them androidx.startup's, which sets Joda's time zones. Like
 * Android, once per process: Robolectric makes a new App per test in the same sandbox, where the libraries' static
 * state (WorkManager, FirebaseApp, Joda's provider) stays from the first.</li>
 * <li>Play's install service can't be bound (Robolectric otherwise "connects" any bindService call with a null
 * binder, and ARCore's availability check in App.onCreate fails on that binder).</li>
 * </ul>
 */
public class TestApp extends App {
    private static boolean providersCreated;

    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE");
        if (!providersCreated) {
            providersCreated = true;
            createProviders();
        }
        super.onCreate();
    }

    private void createProviders() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            ProviderInfo[] providers = info.providers == null ? new ProviderInfo[0] : info.providers.clone();
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
            for (ProviderInfo p : providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
