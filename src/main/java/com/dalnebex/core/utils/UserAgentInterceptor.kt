package com.dalnebex.core.utils

import android.os.Build

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's User-Agent header to every OkHttp request.
 */
class UserAgentInterceptor(private val appVersion: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(HEADER, getUserAgentHeaderValue(appVersion))
                .build()
        )

    companion object {
        const val HEADER = "User-Agent"

        /**
         * For example "App/1.0.33 (Android 13; Google Pixel 7; SDK 33)". Characters outside
         * printable ASCII (allowed in some device names) become '?', because OkHttp rejects them in
         * header values.
         */
        @JvmStatic
        fun getUserAgentHeaderValue(appVersion: String): String {
            val device = listOf(Build.MANUFACTURER, Build.MODEL)
                .filter { !it.isNullOrBlank() }
                .joinToString(" ")
            val value = "App/$appVersion (Android ${Build.VERSION.RELEASE}; $device; SDK ${Build.VERSION.SDK_INT})"
            return value.map { if (it in ' '..'~') it else '?' }.joinToString("")
        }
    }
}
