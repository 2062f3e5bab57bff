package com.dalnebex.core.enviroments

import android.app.Application

import okhttp3.OkHttpClient

/**
 * Returns the same builder unchanged, so calls can chain through it.
 */
fun OkHttpClient.Builder.inject(): OkHttpClient.Builder {
    return this
}

fun Application.injectEnvSettings() {
    //Setup perubahan setting environment disini :
}
