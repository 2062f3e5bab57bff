/*
 * Shows one image loaded from the path in the fragment's arguments, lets the user pick a photo
 * filter from a horizontal thumbnail strip, and saves the edited result to a temporary file.
 * Loading is asynchronous: once Glide delivers the bitmap, the editor is built and a background
 * thread renders one unfiltered thumbnail plus one per filter, then hands the list to the adapter
 * on the UI thread. Picking a thumbnail calls onFilterSelected, which filters a fresh copy of the
 * original bitmap. Tapping next asks for storage permissions, captures the editor's current image,
 * writes it to disk, stores the file path in mOutputUri and calls didClickNextButton.
 */
package com.dalnebex.modules.camera

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dalnebex.GlideApp
import com.dalnebex.Interface.FiltersListFragmentListener
import com.dalnebex.R
import com.dalnebex.modules.materialcamera.ICallback
import com.dalnebex.modules.materialcamera.util.CameraUtil
import com.dalnebex.utils.MediaUtil
import com.dalnebex.utils.SpacesItemDecoration
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.utils.ThumbnailItem
import com.zomato.photofilters.utils.ThumbnailsManager

import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView

import java.io.IOException
import java.util.ArrayList

class FilterFragment() : Fragment(), FiltersListFragmentListener {
    // The path travels in the arguments, so the system can create the fragment again after a
    // rotation or a restored process.
    constructor(bitmapUri: String) : this() { arguments = Bundle().apply { putString("bitmapUri", bitmapUri) } }
    /**
     * Read anew on each access; it throws when the arguments or the key are missing.
     */
    private val bitmapUri: String get() = requireArguments().getString("bitmapUri")!!

    lateinit var mRecyclerView: RecyclerView
    /**
     * The original decoded image, never filtered in place; each filter starts from a copy of it.
     */
    internal lateinit var bitmap: Bitmap
    /**
     * Mutable copy of bitmap that the current filter is applied to; it is recycled before the next
     * filter runs.
     */
    internal var filteredBitmap: Bitmap? = null
    /**
     * Copy of filteredBitmap taken after the filter call; it is recycled on the next selection and
     * after a successful save.
     */
    internal var finalBitmap: Bitmap? = null

    internal lateinit var adapter: ThumbnailAdapter
    /**
     * Shared with the adapter by reference: the thumbnail thread refills this same list and then
     * notifies the adapter, so the list itself must not be replaced.
     */
    var thumbnailItems: MutableList<ThumbnailItem> = ArrayList()
    lateinit var galleryImageView: PhotoEditorView
    /**
     * Set only once Glide delivers the bitmap; until then saveImageToGallery returns early.
     */
    lateinit var photoEditor: PhotoEditor

    /**
     * Both are set by the host; the close button and the save path throw a NullPointerException
     * when the matching callback is unset.
     */
    var didClickNextButton: (() -> Unit)? = null
    var didClickBackButton: (() -> Unit)? = null
    /**
     * Starts as the input path and becomes the saved file's absolute path after a successful save.
     */
    var mOutputUri : String? = null
    /**
     * Uptime in ms truncated to Int. Example: last tap at 5000 and a new tap at 5600 give 600,
     * inside 0 until 1000, so the tap is ignored; a tap at 6200 gives 1200 and saves.
     */
    var mLastClickTime: Int = 0
    private var isFitWIdth : Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment's own view does not exist yet here, so look the toolbar up in the inflated layout
        val root = inflater.inflate(R.layout.fragment_filter, container, false)
        (activity as AppCompatActivity).setSupportActionBar(root.findViewById(R.id.toolbar))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ThumbnailAdapter(thumbnailItems, this, activity)
        galleryImageView = view.findViewById(com.dalnebex.litt.R.id.galleryImageView)

        mRecyclerView = view.findViewById(com.dalnebex.litt.R.id.recycler_view)

        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.itemAnimator = DefaultItemAnimator()

        // 8 dp converted to pixels for the current density, e.g. 16 px on a screen with density
        // 2.0.
        val space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        mRecyclerView.addItemDecoration(SpacesItemDecoration(space))
        mRecyclerView.adapter = adapter

        // Notifies the host first, then opens a new CameraActivity and finishes the current one.
        requireView().findViewById<TextView>(R.id.ivClose).setOnClickListener {
            didClickBackButton?.invoke() ?: throw NullPointerException()
            val intent = Intent(activity, CameraActivity::class.java)
            startActivity(intent)
            activity?.finish() ?: throw NullPointerException()
        }
        requireView().findViewById<TextView>(R.id.tvNext).setOnClickListener {
            // ignore repeated taps within one second
            if ((SystemClock.elapsedRealtime().toInt() - mLastClickTime) in 0 until 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime().toInt()
            saveImageToGallery()
        }

        requireView().findViewById<ImageButton>(R.id.ivRezoom).setOnClickListener {
            rescale()
        }

        mOutputUri = bitmapUri
        // Decoding is asynchronous; everything that needs the bitmap runs inside onResourceReady,
        // including building the editor and the thumbnail strip.
        GlideApp.with(this)
                .asBitmap()
                .load(bitmapUri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmap = resource
                        galleryImageView.source.setImageBitmap(bitmap)
                        // The editor wraps the same view, so saveAsBitmap later captures whatever
                        // that view shows, including the selected filter.
                        photoEditor = PhotoEditor.Builder(context, galleryImageView).setPinchTextScalable(true).build()
                        displayThumbnail()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {// this is called when imageView is cleared on lifecycle call or for
                        // some other reason.
                    }
                })
    }

    private fun displayThumbnail() {
        // Run on a plain thread so that processing every filter over the image stays off the UI
        // thread.
        val r = Runnable {
            // ThumbnailsManager keeps its items between calls, so without clearing first, a second
            // call would repeat every entry.
            ThumbnailsManager.clearThumbs()

            // add normal bitmap first
            val thumbnailItem = ThumbnailItem()
            // Added first and with no filter, so it takes the first position in the strip.
            thumbnailItem.image = bitmap
            thumbnailItem.filterName = "Normal"
            ThumbnailsManager.addThumb(thumbnailItem)

            val filters = FilterPack.getFilterPack(activity)

            for (filter in filters) {
                val tI = ThumbnailItem()
                tI.image = bitmap
                tI.filter = filter
                tI.filterName = filter.name
                ThumbnailsManager.addThumb(tI)
            }



            // Produces the finished items here, still off the UI thread.
            val thumbs = ThumbnailsManager.processThumbs(activity)

            // Adapter changes must happen on the UI thread; if the fragment is detached by now,
            // activity is null and the results are dropped.
            activity?.runOnUiThread {
                thumbnailItems.clear()
                thumbnailItems.addAll(thumbs)
                adapter.notifyDataSetChanged()
            }
        }

        Thread(r).start()
    }

    override fun onFilterSelected(filter: Filter?) {
        if (finalBitmap != null) {
            // Frees the previous copies' pixel memory before new ones are allocated, so repeated
            // selections do not pile up full-size bitmaps.
            finalBitmap!!.recycle()
        }

        if (filteredBitmap != null) {
            filteredBitmap!!.recycle()
        }
        try {

            // Copying the original each time means filters never stack: choosing A and then B
            // shows only B.
            filteredBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            // A null filter throws here and is caught below, which leaves the previous image on
            // screen.
            galleryImageView.source.setImageBitmap(filter!!.processFilter(filteredBitmap))
            finalBitmap = filteredBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun rescale() {
    }

    private fun showSaveError(e: Exception) {
        e.printStackTrace()
        // Posted to the UI thread because the callers may run on another thread.
        activity?.runOnUiThread { Toast.makeText(activity, "Could not save image", Toast.LENGTH_SHORT).show() }
    }

    private fun saveImageToGallery() {
        // There is nothing to save until the image has loaded and the editor exists.
        if (!::photoEditor.isInitialized) return
        Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            // Captures the editor's current view, filter included, as a bitmap.
                            photoEditor.saveAsBitmap(object : OnSaveBitmap {
                                override fun onBitmapReady(saveBitmap: Bitmap) {
                                    try {
                                        // Named after the current time in milliseconds, so
                                        // successive saves get distinct names.
                                        val savedPic = CameraUtil.makeTempFile(activity!!, null, "" + System.currentTimeMillis())
                                        MediaUtil.saveBitmapToDisk(saveBitmap, savedPic, object : ICallback {
                                            override fun done(e: Exception?) {
                                                if (e != null) {
                                                    showSaveError(e)
                                                    return
                                                }
                                                // The file now holds the result, so the filtered
                                                // copies are released and mOutputUri points to the
                                                // file before the host is notified.
                                                if (finalBitmap != null) {
                                                    finalBitmap!!.recycle()
                                                }
                                                filteredBitmap = null
                                                mOutputUri = savedPic.absolutePath
                                                (didClickNextButton ?: throw NullPointerException()).invoke()
                                            }
                                        })
                                    } catch (e: IOException) {
                                        showSaveError(e)
                                    }

                                }

                                override fun onFailure(e: Exception) {
                                    showSaveError(e)
                                }
                            })
                        } else {
                            // Without both permissions nothing is saved and didClickNextButton is
                            // not called.
                            Toast.makeText(context, "Permission denied!!!", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
                        // Continues straight to the system prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest()
                    }
                })
                .check()
    }

    companion object {

        init {
            // Loaded once, when the class is first initialized, so the native filter code is ready
            // before any thumbnail or filter is processed.
            System.loadLibrary("NativeImageProcessor")
        }
    }

}
