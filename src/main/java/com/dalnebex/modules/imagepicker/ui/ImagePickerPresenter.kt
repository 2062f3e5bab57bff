/*
 * Queries the device MediaStore for image and video files, groups them into albums keyed by parent
 * folder name, and feeds them to the picker view. resume gates everything on the storage-read
 * permission and only then calls load. load builds the shared albums map once and pushes the album
 * list plus the first album's images to the view. The map keeps insertion order, so positions from
 * albums() and those passed to albumSelected refer to the same albums. saveSelected hands the
 * chosen files back and closes the screen.
 */
package com.dalnebex.modules.imagepicker.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.dalnebex.R
import com.dalnebex.modules.imagepicker.model.data.Album
import com.dalnebex.modules.imagepicker.model.data.Config
import com.dalnebex.modules.imagepicker.model.data.FileCursor
import java.io.File

class ImagePickerPresenter(override val view: ImagePickerContract.View?, private val context: Context?,
                           private val config: Config)
    : ImagePickerContract.Presenter<ImagePickerContract.View> {

    /**
     * Read back by index below: 0 is the id, 1 the display name, 2 the file path, 3 the date added
     * (the sort key), 4 the media type, 5 the size and 8 the duration. Reordering this array
     * changes what every read returns.
     */
    private val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.PARENT,
        MediaStore.Audio.AudioColumns.DURATION
    )

    /**
     * SQL filter that keeps only rows whose media type is image or video, dropping other entries
     * of the files table.
     */
    var selection =
            (MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                    + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    + " OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                    + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)

    var queryUri = MediaStore.Files.getContentUri("external")

    override fun resume() {
        val permissionType = android.Manifest.permission.READ_EXTERNAL_STORAGE
        // A null context gives a null permission, which the next check treats the same as a
        // denial.
        val permission = context?.let { ContextCompat.checkSelfPermission(it, permissionType) }
        if (permission == null || permission != PackageManager.PERMISSION_GRANTED) {
            view?.showPermissionDenied()
        } else {
            view?.hidePermissionDenied()
            load()
        }
    }

    private val albums = LinkedHashMap<String, Album>()

    override fun albums(): List<Album> {
        return albums.values.toList()
    }

    /**
     * position indexes the albums in insertion order, the same order albums() returns.
     */
    override fun albumSelected(position: Int) {
        view?.clearImages()
        view?.scrollToTop()
        view?.addImages(albums.values.toList()[position].images)
    }

    override fun saveSelected(items: List<FileCursor>) {
        // An empty selection skips the result callback, but the screen is still finished.
        if (items.isNotEmpty()) {
            view?.finishPickImages(items)
        }
        view?.finish()
    }

    private fun load() {
        // Once any album exists, later resumes keep the first scan and do not query again.
        if(albums.isNotEmpty()) {
            return
        }

        loadAlbums()

        view?.clearAlbums()
        view?.addAlbums(albums.values.toList())
        view?.clearImages()
        // Index 0 is the all-items album, since loadAlbums inserts it before any folder album.
        view?.addImages(albums.values.toList()[0].images)
    }

    private fun loadAlbums() {
        val imageCursor = context?.contentResolver?.query(queryUri, projection, selection, null, "${projection[3]} ASC")


        // The all-items album is inserted before any folder album, so it stays first in iteration
        // order. Its key comes from a string resource and its title from config.
        context?.getString(R.string.text_imagepicker_album_all_key)?.let {
            albums[it] = Album(config.pickerAllItemTitle)
        }

        if (imageCursor != null && imageCursor.count > 0) {
            imageCursor.use { cursor ->
                // Start at the tail because the most recently added files are at the bottom.
                if (cursor.moveToLast()) {
                    do {
                        val id = cursor.getLong(cursor.getColumnIndex(projection[0]))
                        // Despite its name, fileType holds the display name column.
                        val fileType = cursor.getString(cursor.getColumnIndex(projection[1]))
                        val path = cursor.getString(cursor.getColumnIndex(projection[2]))
                        val type = cursor.getInt(cursor.getColumnIndex(projection[4]))
                        val size = cursor.getInt(cursor.getColumnIndex(projection[5]))
                        val duration = cursor.getInt(cursor.getColumnIndex(projection[8]))

                        val file = File(path)
                        // Rows whose file is no longer on disk are skipped and appear in no album.
                        if (file.exists()) {
                            // The album name is the last segment of the parent directory. For
                            // /storage/emulated/0/DCIM/Camera/a.jpg that is Camera, so same-named
                            // folders on different paths share one album.
                            val colPath = file.parent.split("/")
                            val albumName = colPath[colPath.size - 1]
                            if (albums[albumName] == null) {
                                albums[albumName] = Album(albumName)
                            }
                            context?.getString(R.string.text_imagepicker_album_all_key)?.let {
                                // The all-items album gets the full FileCursor with type, size and
                                // duration, while the folder album below gets only the id, name
                                // and path.
                                albums[it]?.images?.add(FileCursor(id, fileType, path, type, size, duration))
                            }
                            albums[albumName]?.images?.add(FileCursor(id, fileType, path))
                        }
                    } while (cursor.moveToPrevious())
                }
            }
        }
        imageCursor?.close()
    }

    /**
     * Runs the same scan as loadAlbums into the shared albums map and returns that same map
     * instance rather than a copy.
     */
    fun loadAlbumsNew():LinkedHashMap<String, Album> {
        val imageCursor = context?.contentResolver?.query(queryUri, projection, selection, null, "${projection[3]} ASC")


        context?.getString(R.string.text_imagepicker_album_all_key)?.let {
            albums[it] = Album(config.pickerAllItemTitle)
        }

        if (imageCursor != null && imageCursor.count > 0) {
            imageCursor.use { cursor ->
                // Start at the tail because the most recently added files are at the bottom.
                if (cursor.moveToLast()) {
                    do {
                        val id = cursor.getLong(cursor.getColumnIndex(projection[0]))
                        val fileType = cursor.getString(cursor.getColumnIndex(projection[1]))
                        val path = cursor.getString(cursor.getColumnIndex(projection[2]))
                        val type = cursor.getInt(cursor.getColumnIndex(projection[4]))
                        val size = cursor.getInt(cursor.getColumnIndex(projection[5]))
                        val duration = cursor.getInt(cursor.getColumnIndex(projection[8]))

                        val file = File(path)
                        if (file.exists()) {
                            val colPath = file.parent.split("/")
                            val albumName = colPath[colPath.size - 1]
                            if (albums[albumName] == null) {
                                albums[albumName] = Album(albumName)
                            }
                            context?.getString(R.string.text_imagepicker_album_all_key)?.let {
                                albums[it]?.images?.add(FileCursor(id, fileType, path, type, size, duration))
                            }
                            albums[albumName]?.images?.add(FileCursor(id, fileType, path))
                        }
                    } while (cursor.moveToPrevious())
                }
            }
        }
        imageCursor?.close()

        return albums
    }



    private class MyAssyn():AsyncTask<Void,Void,LinkedHashMap<String, Album>>(){
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): LinkedHashMap<String, Album> {
            return LinkedHashMap()
        }

        override fun onPostExecute(result: LinkedHashMap<String, Album>?) {
            super.onPostExecute(result)
        }
    }

}
