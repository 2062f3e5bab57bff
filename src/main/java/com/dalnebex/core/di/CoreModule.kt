package com.dalnebex.core.di

import android.app.Application
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager

import com.dalnebex.core.enviroments.inject
import com.dalnebex.core.utils.UserAgentInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides

import java.io.File

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * App-wide networking and storage bindings. AppModule includes this module and supplies the
 * appVersion and baseUrl strings it needs.
 */
@Module
class CoreModule {

    @Provides
    @Singleton
    fun provideHttpCache(application: Application): Cache {
        return Cache(File(application.cacheDir, "http-cache"), 10L * 1024 * 1024)
    }

    /**
     * The default preferences file, the same one PrefHelper.defaultPrefs(ctx) reads: values written
     * through the injected preferences (user_id, access_token) must be visible there.
     */
    @Provides
    @Singleton
    fun provideSharedPrefs(application: Application): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    /**
     * The api_token travels as an explicit query parameter on each API method, so the client only
     * adds the User-Agent header.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        cache: Cache,
        prefs: SharedPreferences,
        @Named("appVersion") appVersion: String
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(UserAgentInterceptor(appVersion))
            .inject()
            .build()
    }

    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        @Named("baseUrl") baseUrl: String,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // Callbacks of enqueued calls run on the main thread, as Retrofit does by default on Android
        // (it picks that default from java.vm.name, which a JVM host doesn't report as Dalvik).
        val mainThread = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .callbackExecutor { mainThread.post(it) }
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
