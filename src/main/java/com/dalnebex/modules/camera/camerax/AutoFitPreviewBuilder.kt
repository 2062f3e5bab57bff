package com.dalnebex.modules.camera.camerax

import android.graphics.Matrix
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import java.lang.ref.WeakReference

/**
 * Builds a CameraX Preview that shows its frames in a TextureView: each new output texture is put
 * into the view (which is re-attached to its parent, as a TextureView takes a new SurfaceTexture
 * only then) and the view is transformed so the frames stay upright for the display rotation and
 * fill the view without stretching (centre crop).
 */
class AutoFitPreviewBuilder private constructor(config: PreviewConfig, viewFinderRef: WeakReference<TextureView>) {

    val useCase: Preview = Preview(config)
    private var bufferSize = Size(0, 0)
    private var bufferRotation = 0

    init {
        useCase.setOnPreviewOutputUpdateListener { output ->
            val viewFinder = viewFinderRef.get() ?: return@setOnPreviewOutputUpdateListener
            val parent = viewFinder.parent as? ViewGroup
            if (parent != null) {
                val index = parent.indexOfChild(viewFinder)
                parent.removeView(viewFinder)
                parent.addView(viewFinder, index)
            }
            viewFinder.setSurfaceTexture(output.surfaceTexture)
            bufferSize = output.textureSize
            bufferRotation = output.rotationDegrees
            updateTransform(viewFinder)
        }
        viewFinderRef.get()?.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            updateTransform(view as TextureView)
        }
    }

    private fun updateTransform(viewFinder: TextureView) {
        val viewWidth = viewFinder.width.toFloat()
        val viewHeight = viewFinder.height.toFloat()
        if (viewWidth == 0f || viewHeight == 0f || bufferSize.width == 0 || bufferSize.height == 0) return
        val displayDegrees = when (viewFinder.display?.rotation ?: Surface.ROTATION_0) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val centreX = viewWidth / 2f
        val centreY = viewHeight / 2f
        // The buffer as it looks once turned upright: its sides swap for a quarter turn.
        val quarterTurn = (bufferRotation / 90) % 2 == 1
        val bufferWidth = (if (quarterTurn) bufferSize.height else bufferSize.width).toFloat()
        val bufferHeight = (if (quarterTurn) bufferSize.width else bufferSize.height).toFloat()
        // The TextureView first stretches the buffer to the view; undo that and scale to cover.
        val cover = Math.max(viewWidth / bufferWidth, viewHeight / bufferHeight)
        val matrix = Matrix()
        matrix.postRotate(-displayDegrees.toFloat(), centreX, centreY)
        matrix.postScale(bufferWidth * cover / viewWidth, bufferHeight * cover / viewHeight, centreX, centreY)
        viewFinder.setTransform(matrix)
    }

    companion object {
        @JvmStatic
        fun build(config: PreviewConfig, viewFinder: TextureView): Preview =
            AutoFitPreviewBuilder(config, WeakReference(viewFinder)).useCase
    }
}
