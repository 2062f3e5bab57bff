/*
 * Both sides extend the shared BaseContract pair. The presenter is typed by the View it drives, so
 * a presenter written for a View subtype can call that subtype's members. Albums and images are
 * pushed to the view in clear and add pairs, and the user's choices flow back through
 * albumSelected and saveSelected.
 */
package com.dalnebex.modules.imagepicker.ui

import com.dalnebex.modules.imagepicker.model.data.Album
import com.dalnebex.modules.imagepicker.model.data.FileCursor

/**
 * What the gallery screen (GalleryFragment) and its presenter (ImagePickerPresenter) offer each
 * other.
 */
interface ImagePickerContract {

    interface View : BaseContract.View {
        fun scrollToTop()
        fun clearAlbums()
        fun addAlbums(items: List<Album>)
        fun clearImages()
        fun addImages(items: List<FileCursor>)
        fun finishPickImages(items: List<FileCursor>)
        fun showPermissionDenied()
        fun hidePermissionDenied()
        fun requestPermissions()
        fun finish()
    }

    interface Presenter<V : View> : BaseContract.Presenter<V> {
        fun resume()
        fun albums(): List<Album>
        fun albumSelected(position: Int)
        fun saveSelected(items: List<FileCursor>)
    }
}
