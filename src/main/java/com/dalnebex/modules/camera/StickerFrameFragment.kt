/*
 * Shows a finished image and passes each of its four buttons (frame, sticker, close, next) to a
 * callback set by the host. The image path is read from the "mOutputUri" argument in onViewCreated
 * and loaded with Glide. The host must supply that argument bundle and set every callback before
 * the buttons are used, because each click handler invokes its callback with !!.
 */
package com.dalnebex.modules.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.utils.SquareImageView

class StickerFrameFragment : Fragment() {
    /**
     * Each of these is invoked by its button's click handler and never by this fragment's own
     * logic.
     */
    var didClickStickerButton: (() -> Unit)? = null
    var didClickFrameButton: (() -> Unit)? = null
    var didClickBackButton: (() -> Unit)? = null
    var didClickNextButton: (() -> Unit)? = null

    /**
     * This is set in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var mOutputUri: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's own view does not exist yet, so the toolbar is taken from the freshly inflated layout
        val root = inflater.inflate(R.layout.fragment_filter_sticker, container, false)
        (this.activity as AppCompatActivity).setSupportActionBar(root.findViewById<Toolbar>(R.id.toolbar))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments bundle must exist. A missing key yields an empty string, which Glide is
        // then asked to load.
        mOutputUri = arguments!!.getString("mOutputUri", "")

        val btnFrame = view.findViewById<ImageView>(R.id.btn_frame)
        btnFrame.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                didClickFrameButton!!.invoke()
            }

        })

        // This ID comes from a different R class than the other views in this layout.
        val btnSticker = view.findViewById<ImageView>(com.dalnebex.litt.R.id.btn_sticker)
        btnSticker.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                didClickStickerButton!!.invoke()
            }

        })

        val tvClose = requireView().findViewById<TextView>(R.id.ivClose)
        tvClose.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                didClickBackButton!!.invoke()
            }

        })
        val tvNext = requireView().findViewById<TextView>(R.id.tvNext)
        tvNext.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                didClickNextButton!!.invoke()
            }

        })

        val vImage = requireView().findViewById<SquareImageView>(R.id.galleryImageView)
        // The view is cleared first so that no earlier image shows while the new one loads.
        vImage.setImageBitmap(null)
        GlideApp.with(this).asBitmap()
            .load(mOutputUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(requireView().findViewById<SquareImageView>(R.id.galleryImageView))

    }
}
