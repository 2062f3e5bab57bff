package com.dalnebex.core.resolver;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import kotlin.Pair;

/**
 * Holds the fragment weakly, so this resolver never keeps it from being collected.
 */
public class DefaultUiResolver implements UiResolver {
	private final WeakReference<Fragment> fragmentRef;

	public DefaultUiResolver(WeakReference<Fragment> fragmentRef) {
		this.fragmentRef = fragmentRef;
	}

	public DefaultUiResolver(Fragment fragment) {
		this(new WeakReference<>(fragment));
	}

	public WeakReference<Fragment> getFragmentRef() {
		return fragmentRef;
	}

	@Override
	public void resolveErrorMessage(int resource, Pair<Boolean, Integer> retryOption) {
	}

	@Override
	public void showConnectivity(boolean available) {
	}

	@Override
	public void showSuccess(String message) {
	}

	@Override
	public void resolveNotFound(Pair<Boolean, Integer> retryOption) {
	}

	@Override
	public void resolveForbidden() {
	}

	@Override
	public void resolveUnAuthorized() {
	}

	@Override
	public void resolveErrorMessage(String message, Pair<Boolean, Integer> retryOption) {
		// The fragment must still be reachable when called; retryOption is ignored.
		Toast.makeText(fragmentRef.get().getContext(), message, Toast.LENGTH_SHORT).show();
	}
}
