package com.dalnebex;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application Robolectric creates for every test (it picks Test + the manifest's application class by name): App,
 * on a phone without Google Play. Robolectric otherwise "connects" any bindService call with a null binder, and
 * ARCore's availability check in App.onCreate binds Play's install service and fails on that binder.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE");
        super.onCreate();
    }
}
