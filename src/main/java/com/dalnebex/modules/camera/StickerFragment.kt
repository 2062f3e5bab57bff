/*
 * Shows the image at the path given in its arguments inside a photo editor, lets the user add
 * stickers from a horizontal list, and saves the result to a file. onViewCreated loads the base
 * bitmap with Glide and builds photoEditor only once that bitmap arrives. Sticker taps and the
 * Next button both check that photoEditor exists and do nothing until then. On Next, storage
 * permissions are requested through Dexter, and the editor is rendered to one bitmap and written
 * to a temp file. The file's path is stored in mOutputUri before didClickNextButton is called. The
 * host must set both callbacks before their buttons are tapped.
 */
package com.dalnebex.modules.camera

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.modules.materialcamera.ICallback
import com.dalnebex.modules.materialcamera.util.CameraUtil
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.MediaUtil
import com.dalnebex.utils.RecyclerTouchListener

import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView

import java.io.File
import java.io.IOException

class StickerFragment() : Fragment() {
    // The path travels in the arguments, so the system can create the fragment again after a
    // rotation or a restored process.
    constructor(bitmapUri: String) : this() { arguments = Bundle().apply { putString("bitmapUri", bitmapUri) } }
    /**
     * This is read again on each access. requireArguments throws if the no-argument constructor
     * was used without arguments being set, and the !! throws if the key is absent.
     */
    private val bitmapUri: String get() = requireArguments().getString("bitmapUri")!!


    lateinit var mRecyclerView: RecyclerView

    internal lateinit var adapter: StickerAdapter
    /**
     * This is assigned only inside the Glide callback for the base image, so every later use first
     * checks isInitialized.
     */
    lateinit var photoEditor: PhotoEditor
    /**
     * This is invoked only after the edited image has been written, so the host can read
     * mOutputUri from inside it.
     */
    var didClickNextButton: (() -> Unit)? = null
    var didClickBackButton: (() -> Unit)? = null

    /**
     * This is the absolute path of the saved file, and it stays null until a save succeeds.
     */
    var mOutputUri: String? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's own view does not exist yet, so the toolbar is taken from the freshly inflated layout
        val root = inflater.inflate(R.layout.fragment_filter, container, false)
        (this.activity as AppCompatActivity).setSupportActionBar(root.findViewById<Toolbar>(R.id.toolbar))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = requireView().findViewById<TextView>(R.id.tvTittle)
        title.text = getString(R.string.sticker)

        adapter = StickerAdapter(context)
        mRecyclerView = view.findViewById(com.dalnebex.litt.R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        // Tap positions come from the touch listener registered below, so the adapter's own views
        // carry no click handlers.
        val listener = object: ClickListener {
            override fun onClick(view: View, position: Int) {
                // The item at the tapped position is a file name relative to the assets stickers
                // folder.
                onStickerSelected(adapter.getItem(position))
            }

            // Long presses are ignored.
            override fun onLongClick(view: View, position: Int) {

            }

        }

        mRecyclerView.addOnItemTouchListener(RecyclerTouchListener(context, mRecyclerView, listener))
        mRecyclerView.adapter = adapter

        val tvClose = requireView().findViewById<TextView>(R.id.ivClose)
        tvClose.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                didClickBackButton!!.invoke()
            }

        })

        val tvNext = requireView().findViewById<TextView>(R.id.tvNext)
        tvNext.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Next does not move on directly; saveImageToGallery calls didClickNextButton only
                // once the file is written.
                saveImageToGallery()
            }

        })

        val vImage = requireView().findViewById<PhotoEditorView>(R.id.galleryImageView)
        // The view is cleared first so that no earlier image stays visible while the new one
        // loads.
        vImage.source.setImageBitmap(null)
        GlideApp.with(this).asBitmap()
            .load(bitmapUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                     requireView().findViewById<PhotoEditorView>(R.id.galleryImageView)
                        .source.setImageBitmap(resource)

                    // The editor is built over the view only after the source bitmap is in place.
                    // Stickers added later are therefore layered over the loaded image.
                    photoEditor = PhotoEditor.Builder(context, requireView().findViewById<PhotoEditorView>(R.id.galleryImageView))
                        .setPinchTextScalable(true)
                        .build()
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })


    }

    fun onStickerSelected(sticker: String){
        GlideApp.with(this).asBitmap()
            .load(Uri.parse("file:///android_asset/stickers/${sticker}"))
            .into(object : CustomTarget<Bitmap>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // A sticker that finishes loading before the base image is ready is dropped,
                    // not queued.
                    if (::photoEditor.isInitialized) photoEditor.addImage(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
    }

    private fun saveImageToGallery() {
        // Until the base image has loaded there is nothing to save, so the tap is ignored.
        if (!::photoEditor.isInitialized) return
        // Both storage permissions are requested together, and saving continues only if every one
        // of them is granted.
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                            // saveAsBitmap flattens the base image and all added stickers into a
                            // single bitmap.
                            photoEditor.saveAsBitmap(object : OnSaveBitmap {
                                override fun onBitmapReady(saveBitmap: Bitmap) {
                                    try {

                                        // The temp file takes the source file's name: a bitmapUri
                                        // of "/dcim/IMG_1.jpg" passes "IMG_1.jpg".
                                        val outputPic = CameraUtil.makeTempFile(
                                            activity!!,
                                            null,
                                            File(bitmapUri).name
                                        )
                                        MediaUtil.saveBitmapToDisk(saveBitmap, outputPic, object : ICallback{
                                            // A non-null exception means the write failed. The
                                            // toast is posted to the UI thread so that it shows
                                            // even if this callback runs on another thread.
                                            override fun done(e: java.lang.Exception?) {
                                                if (e != null) {
                                                    activity?.runOnUiThread { Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show() }
                                                    return
                                                }
                                                // The path is stored before the host is notified,
                                                // because the host reads it inside the callback.
                                                mOutputUri = outputPic.absolutePath
                                                didClickNextButton!!.invoke()

                                            }
                                        })


                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show()

                                    }
                                }

                                // Reached when the editor cannot produce the combined bitmap.
                                override fun onFailure(e: Exception) {
                                    Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show()

                                }
                            })

                    } else {
                        Toast.makeText(context, "Permission denied!!!", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing without a custom rationale lets the system permission dialog
                    // appear again straight away.
                    token.continuePermissionRequest()
                }
            }).check()
    }
}
