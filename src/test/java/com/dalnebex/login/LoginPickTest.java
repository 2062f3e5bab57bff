/*
 * Reaches login-related screens through the activities that host them. The pick screen is hosted
 * in FragmentContainerActivity through its companion createIntent, and WebViewActivity is started
 * with an empty intent. Each test taps a control, then waits for the next fragment or activity
 * using the shared helpers.
 */
package com.dalnebex.login;

import android.content.Intent;
import android.webkit.WebView;

import com.dalnebex.R;
import com.dalnebex.TestSupport;
import com.dalnebex.modules.home.HomeActivity;
import com.dalnebex.modules.login.LoginFragment;
import com.dalnebex.modules.login.LoginPickFragment;
import com.dalnebex.modules.login.RegisterFragment;
import com.dalnebex.modules.login.WebViewActivity;
import com.dalnebex.modules.main.FragmentContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dalnebex.TestSupport.*;
import static com.dalnebex.login.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The screens nothing opens, opened through their hosts. */
@RunWith(RobolectricTestRunner.class)
public class LoginPickTest {

    /**
     * createIntent takes the fragment class and null arguments; waiting until that fragment is
     * shown makes sure taps reach it.
     */
    private FragmentContainerActivity openPick() {
        Intent intent = FragmentContainerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LoginPickFragment.class, null);
        FragmentContainerActivity host = start(FragmentContainerActivity.class, intent);
        awaitShown(host, LoginPickFragment.class);
        return host;
    }

    @Test
    public void pickLogInThenSignIn() {
        TestSupport.Account a = TestSupport.newAccount("pick");
        FragmentContainerActivity host = openPick();
        // The same id, btn_loginpick, serves as the log-in choice here and as the submit button on
        // the form that follows.
        tap(shown(host).requireView(), R.id.btn_loginpick);
        android.view.View form = awaitShown(host, LoginFragment.class).requireView();
        type(form, R.id.edit_username, a.username);
        type(form, R.id.edit_password, a.password);
        tap(form, R.id.btn_loginpick);
        awaitStarted(host, HomeActivity.class);
    }

    @Test
    public void pickCreateAccountOpensRegisterForm() {
        FragmentContainerActivity host = openPick();
        tap(shown(host).requireView(), R.id.btn_createAccount);
        RegisterFragment register = awaitShown(host, RegisterFragment.class);
        // The register form's country list loads after the form appears, so the test waits until
        // it is non-empty.
        waitFor("the country list", () -> !register.getAllCountriesList().isEmpty());
    }

    @Test
    public void privacyPolicyPageLoadsAndBackCloses() {
        WebViewActivity web = start(WebViewActivity.class, new Intent());
        WebView view = web.findViewById(R.id.webView1);
        // With no extras in the intent, the page loads its fixed address, and JavaScript must be
        // enabled for it.
        assertEquals("https://staging.appvendor.example/privacy-policy", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        tap(web.getWindow().getDecorView(), R.id.ibSetBack);
        // Tapping the back control finishes the activity.
        assertTrue(web.isFinishing());
    }
}
