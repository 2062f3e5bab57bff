package com.dalnebex.core.resolver

import com.dalnebex.core.R

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Turns request outcomes into calls on the screen's UiResolvers, in list order.
 *
 * - HTTP errors (HttpException): 401, 403 and 404 first get resolveUnAuthorized,
 *   resolveForbidden and resolveNotFound; then every error gets resolveErrorMessage with the
 *   "message" of the JSON error body, or the HTTP status text. 5xx answers offer a retry.
 * - Network failures (no route, unknown host, refused connection, timeout): showConnectivity(false)
 *   and resolveErrorMessage(CONNECTIVITY_MESSAGE) with a retry offered.
 * - Anything else: resolveErrorMessage with the throwable's message, or GENERIC_MESSAGE.
 * - success(message): showSuccess(message).
 *
 * A retry is offered by passing retryOption.first = true; resolvers decide whether to show it.
 */
open class DefaultResolution(private val uiResolvers: List<UiResolver>) : Resolution {

    override fun resolve(throwable: Throwable) {
        when {
            throwable is HttpException -> onHttpException(throwable)
            isConnectivityFailure(throwable) -> {
                onConnectivityUnavailable()
                uiResolvers.forEach { it.resolveErrorMessage(CONNECTIVITY_MESSAGE, RETRY) }
            }
            else -> onGenericException(throwable)
        }
    }

    override fun success(message: String) {
        uiResolvers.forEach { it.showSuccess(message) }
    }

    override fun onHttpException(httpException: HttpException) {
        val code = httpException.code()
        when (code) {
            401 -> uiResolvers.forEach { it.resolveUnAuthorized() }
            403 -> uiResolvers.forEach { it.resolveForbidden() }
            404 -> uiResolvers.forEach { it.resolveNotFound(NO_RETRY) }
        }
        val message = errorBodyMessage(httpException)
            ?: httpException.message().takeIf { it.isNotBlank() }
            ?: "HTTP $code"
        val retryOption = if (code >= 500) RETRY else NO_RETRY
        uiResolvers.forEach { it.resolveErrorMessage(message, retryOption) }
    }

    override fun onGenericException(throwable: Throwable) {
        val message = throwable.message?.takeIf { it.isNotBlank() } ?: GENERIC_MESSAGE
        uiResolvers.forEach { it.resolveErrorMessage(message, NO_RETRY) }
    }

    override fun onConnectivityAvailable() {
        uiResolvers.forEach { it.showConnectivity(true) }
    }

    override fun onConnectivityUnavailable() {
        uiResolvers.forEach { it.showConnectivity(false) }
    }

    private fun isConnectivityFailure(throwable: Throwable): Boolean {
        var cause: Throwable? = throwable
        while (cause != null) {
            if (cause is UnknownHostException || cause is ConnectException ||
                cause is NoRouteToHostException || cause is SocketTimeoutException
            ) return true
            if (cause.cause === cause) break
            cause = cause.cause
        }
        return false
    }

    /**
     * The "message" field of a JSON error body such as {"status":"error","message":"..."}, or null.
     * The body can be read only once, so a second resolve of the same exception gets null here.
     */
    private fun errorBodyMessage(httpException: HttpException): String? = try {
        val body = httpException.response()?.errorBody()?.string()
        if (body.isNullOrBlank()) null
        else JSONObject(body).optString("message").takeIf { it.isNotBlank() }
    } catch (e: Exception) {
        null
    }

    companion object {
        const val CONNECTIVITY_MESSAGE = "No internet connection. Please check your connection and try again."
        const val GENERIC_MESSAGE = "Something went wrong. Please try again."

        private val RETRY: Pair<Boolean, Int>
            get() = true to R.string.dismiss

        private val NO_RETRY: Pair<Boolean, Int>
            get() = false to R.string.dismiss
    }
}
