/*
 * Callback contract for Retrofit HTTP errors, delivered as HttpException.
 */
package com.dalnebex.core.resolver

import retrofit2.HttpException

interface HttpResolution {
    fun onHttpException(httpException: HttpException)
}
