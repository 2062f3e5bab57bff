/*
 * Registers the gallery, filter, sticker, sticker-frame, frame and upload fragments with
 * Dagger-Android, which generates a subcomponent for each so those fragments can receive injected
 * dependencies.
 */
package com.dalnebex.modules.camera

import com.dalnebex.modules.upload.UploadFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CameraModule {
    @ContributesAndroidInjector
    abstract fun bindGallery(): GalleryFragment

    @ContributesAndroidInjector
    abstract fun bindFilter(): FilterFragment

    @ContributesAndroidInjector
    abstract fun bindSticker(): StickerFragment

    @ContributesAndroidInjector
    abstract fun bindStickerFrame(): StickerFrameFragment

    @ContributesAndroidInjector
    abstract fun bindFrame(): FrameFragment

    @ContributesAndroidInjector
    abstract fun bindUpload(): UploadFragment
}
