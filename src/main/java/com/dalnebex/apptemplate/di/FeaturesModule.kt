/*
 * Aggregates the app's thirteen feature Dagger modules through includes, so any component that
 * installs FeaturesModule gets every binding those modules provide. It also binds the App instance
 * as the Application type.
 */
package com.dalnebex.apptemplate.di

import android.app.Application
import com.dalnebex.App
import com.dalnebex.modules.ar.ArModule
import com.dalnebex.modules.brag.BragModule
import com.dalnebex.modules.camera.CameraModule
import com.dalnebex.modules.chat.ChatModule
import com.dalnebex.modules.comments.CommentsModule
import com.dalnebex.modules.creditcard.CreditCardModule
import com.dalnebex.modules.follower_likes.FollowerModule
import com.dalnebex.modules.gift.GiftModule
import com.dalnebex.modules.home.HomeModule
import com.dalnebex.modules.login.LoginModule
import com.dalnebex.modules.materialcamera.MaterialCameraModule
import com.dalnebex.modules.notification.NotificationsModule
import com.dalnebex.modules.stories.StoriesModule
import dagger.Binds
import dagger.Module

@Module(
    includes = [
        LoginModule::class,
        HomeModule::class,
        BragModule::class,
        CommentsModule::class,
        FollowerModule::class,
        CameraModule::class,
        StoriesModule::class,
        MaterialCameraModule::class,
        NotificationsModule::class,
        ChatModule::class,
        GiftModule::class,
        CreditCardModule::class,
        ArModule::class
    ]
)
abstract class FeaturesModule {

    @Binds
    abstract fun application(app: App): Application
}
