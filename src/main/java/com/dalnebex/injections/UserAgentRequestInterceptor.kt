/*
 * Retrofit interceptor that adds a User-Agent header, built by UserAgentInterceptor from a fixed
 * app version, to each request it handles.
 */
package com.dalnebex.injections

import com.dalnebex.core.utils.UserAgentInterceptor
import retrofit.RequestInterceptor

object UserAgentRequestInterceptor : RequestInterceptor {
    override fun intercept(request: RequestInterceptor.RequestFacade) {
        request.addHeader("User-Agent", UserAgentInterceptor.getUserAgentHeaderValue(appVersion = "1.0.33"))
    }

}
