/*
 * Application class that builds the Dagger graph and sets up the third-party SDKs once per
 * process. onCreate first stores the instance in the companion so static code can reach it. It
 * then runs environment setup, logging, crash reporting, font injection, time zone data, chat and
 * StrictMode inside one try block, so a throw there skips the rest of that block. Zendesk setup
 * and the diagnostic logging after the block still run. ARCore availability is published through a
 * companion flag that may only become true after onCreate has returned.
 */
package com.dalnebex

import android.content.Context
import android.os.Handler
import android.os.StrictMode

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.google.ar.core.ArCoreApk
import com.dalnebex.apptemplate.di.FeaturesModule
import com.dalnebex.core.enviroments.injectEnvSettings
import com.dalnebex.injections.AppModule
import com.sendbird.android.SendBird
import com.sendbird.syncmanager.SendBirdSyncManager

import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import dagger.android.support.DaggerApplication

import io.fabric.sdk.android.Fabric
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import javax.inject.Singleton

import net.danlew.android.joda.JodaTimeAndroid

import timber.log.Timber

import zendesk.core.Zendesk
import zendesk.support.Support

open class App : DaggerApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * Returns the Dagger-generated implementation of the nested Component. DaggerApplication calls
     * this to inject the app and its Android components.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerApp_Component.builder().create(this)

    var isSyncManagerSetup = false
    val arr_watch_again: ArrayList<String> = ArrayList()

    var for_camera: String = ""
    var nav_dest: String = ""

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else, so code triggered by the setup below can already read
        // App.instance.
        instance = this
        try {

            injectEnvSettings()

            // No build-type check surrounds this, so DebugTree and the Timber.d calls below log in
            // every build.
            Timber.plant(Timber.DebugTree())
            checkArcoreSupport(this)
            val crashlyticsKit = Crashlytics.Builder()
                .core(CrashlyticsCore.Builder().disabled(false).build())
                .build()
            Fabric.with(this, crashlyticsKit)
            ViewPump.init(
                ViewPump.builder()
                    .addInterceptor(
                        CalligraphyInterceptor(
                            CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/OrevEdge-Bold.otf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()
                        )
                    )
                    .build()
            )
            JodaTimeAndroid.init(this)

            SendBird.init(getString(R.string.sendbird_app_id), applicationContext)
            SendBirdSyncManager.setLoggerLevel(98765)

            // Installs an empty VM policy, which replaces any VM checks set earlier for the
            // process.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Sits outside the try, so Zendesk is initialised even when an earlier setup step threw.
        initZenDesk()

        Timber.d("WEB_URL:           ${BuildConfig.WEB_URL}")
        Timber.d("BASE_URL:          ${BuildConfig.BASE_URL}")
        Timber.d("URL:               ${BuildConfig.URL}")
        Timber.d("STRIPE_PUBLIC_KEY: ${BuildConfig.STRIPE_PUBLIC_KEY}")
        Timber.d("S3_BUCKET:         ${BuildConfig.S3_BUCKET}")
        Timber.d("sendbird_app_id:   ${getString(R.string.sendbird_app_id)}")
    }

    private fun initZenDesk() {
        Timber.d("zendesk_url:             ${getString(R.string.zendesk_url)}")
        Timber.d("zendesk_app_id:          ${getString(R.string.zendesk_app_id)}")
        Timber.d("zendesk_oauth_client_id: ${getString(R.string.zendesk_oauth_client_id)}")

        Zendesk.INSTANCE.init(
            this,
            getString(R.string.zendesk_url),
            getString(R.string.zendesk_app_id),
            getString(R.string.zendesk_oauth_client_id)
        )
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }

    /**
     * While ARCore's answer is transient, this re-checks itself every 200 ms on the looper of the
     * calling thread until the answer settles. Only SUPPORTED_INSTALLED sets the flag, and nothing
     * here resets it to false.
     */
    private fun checkArcoreSupport(context: Context) {
        val availability = ArCoreApk.getInstance().checkAvailability(context)
        if (availability.isTransient) {
            Handler().postDelayed({ checkArcoreSupport(context) }, 200)
        }
        if (availability == ArCoreApk.Availability.SUPPORTED_INSTALLED) {
            isArCoreSupported = true
        }
    }

    /**
     * Singleton-scoped root component combining Android injection support with the app and feature
     * modules. Dagger generates the builder from AndroidInjector.Builder.
     */
    @Singleton
    @dagger.Component(modules = [AndroidSupportInjectionModule::class, AppModule::class, FeaturesModule::class])
    interface Component : AndroidInjector<App> {
        @dagger.Component.Builder
        abstract class Builder : AndroidInjector.Builder<App>()
    }

    companion object {
        /**
         * Assigned at the start of onCreate. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        /**
         * Stays false until checkArcoreSupport sees SUPPORTED_INSTALLED. If the first answer is
         * transient, that can happen after onCreate returns.
         */
        var isArCoreSupported = false
    }
}
