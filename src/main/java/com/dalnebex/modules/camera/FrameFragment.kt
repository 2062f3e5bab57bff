/*
 * onViewCreated builds the screen: Glide decodes the source bitmap into the PhotoEditorView's
 * source, taps on the horizontal frame list go to onFrameSelected, and the Next and Close views
 * are wired to saving and to the back callback. onFrameSelected and imageBounds share frameView,
 * the single overlay ImageView, which is sized to the rectangle where the source bitmap is
 * actually drawn. Saving passes through a Dexter storage permission check, PhotoEditor's bitmap
 * capture and MediaUtil's disk write; only a successful write sets mOutputUri and calls
 * didClickNextButton, and every failure along the way ends in a toast.
 */
package com.dalnebex.modules.camera

import android.Manifest
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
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

/**
 * Frame step, the twin of StickerFragment: the image at bitmapUri with the frames of the app's
 * assets/frames folder (FrameAdapter) below it. A tapped frame is stretched over the shown image,
 * replacing the previous one. Next saves the framed image, sets mOutputUri to it and calls
 * didClickNextButton; Cancel calls didClickBackButton.
 */
class FrameFragment() : Fragment() {
    // The path travels in the arguments, so the system can create the fragment again after a
    // rotation or a restored process.
    constructor(bitmapUri: String) : this() { arguments = Bundle().apply { putString("bitmapUri", bitmapUri) } }
    /**
     * Read from the arguments on every access; requireArguments throws if the fragment has none,
     * and the !! throws if the key is missing. Glide loads this string, and at save time it is
     * given to File only to name the output.
     */
    private val bitmapUri: String get() = requireArguments().getString("bitmapUri")!!


    lateinit var mRecyclerView: RecyclerView
    internal lateinit var adapter: FrameAdapter
    lateinit var photoEditor: PhotoEditor
    /**
     * The host sets these; while they are null, Next still saves the image but nothing follows it,
     * and Close does nothing.
     */
    var didClickNextButton: (() -> Unit)? = null
    var didClickBackButton: (() -> Unit)? = null
    /**
     * Null until a save succeeds, then the absolute path of the written file.
     */
    var mOutputUri: String? = null
    /**
     * Created on the first frame pick and reused afterwards, so a new frame replaces the old
     * bitmap instead of stacking another view.
     */
    private var frameView: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_filter, container, false)
        (this.activity as AppCompatActivity).setSupportActionBar(root.findViewById<Toolbar>(R.id.toolbar))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTittle).text = getString(R.string.frame)

        adapter = FrameAdapter(context)
        mRecyclerView = view.findViewById(com.dalnebex.litt.R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.addOnItemTouchListener(RecyclerTouchListener(context, mRecyclerView, object : ClickListener {
            override fun onClick(view: View, position: Int) {
                onFrameSelected(adapter.getItem(position))
            }

            override fun onLongClick(view: View, position: Int) {
            }
        }))
        mRecyclerView.adapter = adapter

        view.findViewById<TextView>(R.id.ivClose).setOnClickListener { didClickBackButton?.invoke() }
        view.findViewById<TextView>(R.id.tvNext).setOnClickListener { saveImageToGallery() }

        val editorView = view.findViewById<PhotoEditorView>(R.id.galleryImageView)
        // Blanks the source until Glide delivers the bitmap, so a frame picked before then gets
        // the whole-editor fallback in imageBounds.
        editorView.source.setImageBitmap(null)
        photoEditor = PhotoEditor.Builder(context, editorView).setPinchTextScalable(true).build()
        // Glide neither reads nor writes its disk cache for this image, so a file rewritten under
        // the same path is decoded again; the memory cache is still used.
        GlideApp.with(this).asBitmap()
            .load(bitmapUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    editorView.source.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /** Loads assets/frames/<frame> and lays it over the area where the image is shown. */
    fun onFrameSelected(frame: String) {
        GlideApp.with(this).asBitmap()
            .load(Uri.parse("file:///android_asset/frames/$frame"))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The fragment's view may be gone by the time the asset decodes, and the frame
                    // is then dropped.
                    val editorView = view?.findViewById<PhotoEditorView>(R.id.galleryImageView) ?: return
                    val shown = imageBounds(editorView)
                    val overlay = frameView ?: ImageView(editorView.context).also {
                        it.scaleType = ImageView.ScaleType.FIT_XY
                        editorView.addView(it)
                        frameView = it
                    }
                    // Example: a 1000×500 bitmap whose image matrix scales it by 1.08 and moves it
                    // down 390 px, in a source at 0,0 with no padding, gives bounds (0, 390, 1080,
                    // 930), so the overlay is 1080×540 with margins 0 and 390.
                    overlay.layoutParams = FrameLayout.LayoutParams(Math.round(shown.width()), Math.round(shown.height())).apply {
                        leftMargin = Math.round(shown.left)
                        topMargin = Math.round(shown.top)
                    }
                    overlay.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /** Where the source image is drawn inside the editor (the whole editor before it is known). */
    private fun imageBounds(editorView: PhotoEditorView): RectF {
        val source = editorView.source
        val drawable = source.drawable
        // With no usable drawable, or a source not yet laid out (width 0), there is no matrix to
        // trust, so the overlay covers the whole editor.
        if (drawable == null || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0 || source.width == 0) {
            return RectF(0f, 0f, editorView.width.toFloat(), editorView.height.toFloat())
        }
        val bounds = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        // The image matrix holds the scale and shift the ImageView applies, turning the bitmap's
        // own size into the rectangle it is drawn in, measured inside the padding.
        source.imageMatrix.mapRect(bounds)
        // Adding the source's position and padding moves that rectangle into the editor's
        // coordinates, where the overlay's margins are measured.
        bounds.offset((source.left + source.paddingLeft).toFloat(), (source.top + source.paddingTop).toFloat())
        return bounds
    }

    private fun saveImageToGallery() {
        Dexter.withActivity(activity)
            .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        photoEditor.saveAsBitmap(object : OnSaveBitmap {
                            override fun onBitmapReady(saveBitmap: Bitmap) {
                                try {
                                    // The third argument is the source file's name without
                                    // extension plus _frame_, so /x/IMG_1.jpg gives IMG_1_frame_;
                                    // activity!! throws if the fragment is detached.
                                    val outputPic = CameraUtil.makeTempFile(activity!!, null, File(bitmapUri).nameWithoutExtension + "_frame_")
                                    MediaUtil.saveBitmapToDisk(saveBitmap, outputPic, object : ICallback {
                                        override fun done(e: Exception?) {
                                            if (e != null) {
                                                e.printStackTrace()
                                                activity?.runOnUiThread { Toast.makeText(activity, "Could not save image", Toast.LENGTH_SHORT).show() }
                                                return
                                            }
                                            // Set before the callback so the host can read the
                                            // path from inside it.
                                            mOutputUri = outputPic.absolutePath
                                            // Invoked on whichever thread done runs on, unlike the
                                            // toasts, which go through runOnUiThread.
                                            didClickNextButton?.invoke()
                                        }
                                    })
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    activity?.runOnUiThread { Toast.makeText(activity, "Could not save image", Toast.LENGTH_SHORT).show() }
                                }
                            }

                            override fun onFailure(e: Exception) {
                                e.printStackTrace()
                                activity?.runOnUiThread { Toast.makeText(activity, "Could not save image", Toast.LENGTH_SHORT).show() }
                            }
                        })
                    } else {
                        Toast.makeText(context, "Permission denied!!!", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                    // Continues straight to the system dialog without showing a rationale.
                    token.continuePermissionRequest()
                }
            }).check()
    }
}
