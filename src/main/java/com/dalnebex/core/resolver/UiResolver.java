package com.dalnebex.core.resolver;

import kotlin.Pair;

/**
 * Declared in Java: the screens override these with nullable and non-null parameters alike
 * (showSuccess(String?) / showSuccess(String), Pair<Boolean, Int?>).
 */
public interface UiResolver {
	/**
	 * retryOption pairs a Boolean with a string resource id; callers without one pass
	 * DEFAULT_RETRY_OPTION (false with R.string.dismiss).
	 */
	Pair<Boolean, Integer> DEFAULT_RETRY_OPTION = new Pair<>(false, com.dalnebex.core.R.string.dismiss);

	void resolveErrorMessage(int resource, Pair<Boolean, Integer> retryOption);
	void resolveErrorMessage(String message, Pair<Boolean, Integer> retryOption);
	void showConnectivity(boolean available);
	void showSuccess(String message);
	void resolveNotFound(Pair<Boolean, Integer> retryOption);
	void resolveForbidden();
	void resolveUnAuthorized();
}
