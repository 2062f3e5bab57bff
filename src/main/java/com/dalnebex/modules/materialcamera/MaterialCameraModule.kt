/*
 * Dagger module that generates dagger.android injectors for the two camera fragments, so each can
 * receive its dependencies when it is attached.
 */
package com.dalnebex.modules.materialcamera

import com.dalnebex.modules.materialcamera.internal.BaseCameraFragment
import com.dalnebex.modules.materialcamera.internal.StillshotPreviewFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MaterialCameraModule {
    @ContributesAndroidInjector
    abstract fun bindBaseCameraFragment(): BaseCameraFragment
    @ContributesAndroidInjector
    abstract fun bindStillshotPreviewFragment(): StillshotPreviewFragment
}
