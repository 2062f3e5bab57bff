/*
 * Runs a few startup steps and closes at once. After Dagger injection it sets the launcher badge
 * count to zero and stores the app's version code in preferences. It then cancels all
 * notifications on API 23 and later and finishes. onStart repeats the notification clearing.
 */
package com.dalnebex.modules.main

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalnebex.core.utils.CanSetTitle
import com.dalnebex.core.utils.PrefHelper
import com.dalnebex.models.AppDatabase
import com.dalnebex.models.repositories.ProfileRepository
import dagger.android.AndroidInjection
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import me.leolin.shortcutbadger.ShortcutBadger

class MainActivity : AppCompatActivity(), CanSetTitle {

    @Inject
    lateinit var appDB: AppDatabase

    @Inject
    lateinit var repo: ProfileRepository

    @Inject
    lateinit var preferences: SharedPreferences

    override fun setTitle(title: String) = TODO("not implemented")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen before preferences is read below.
        AndroidInjection.inject(this)

        ShortcutBadger.applyCount(applicationContext,0)

        // On API 28 and later the long version code is narrowed to Int, which keeps its low 32
        // bits; older versions use the plain versionCode field.
        val versionCode = with(packageManager.getPackageInfo(packageName, 0)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                this.longVersionCode.toInt()
            } else {
                this.versionCode
            }
        }

        PrefHelper.set(preferences,"versionCode", versionCode)
        resetBadgeCounterOfPushMessages()
        finish()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    private fun resetBadgeCounterOfPushMessages() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On versions below API 23 nothing is cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationManager.cancelAll()
        }
    }

    override fun onStart() {
        super.onStart()
        resetBadgeCounterOfPushMessages()
    }
}
