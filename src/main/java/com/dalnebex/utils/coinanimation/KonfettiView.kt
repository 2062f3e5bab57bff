package com.dalnebex.utils.coinanimation

import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * Draws bursts of flying coins. build() returns a ParticleSystem to configure; its streamFor
 * starts emitting into this view. Several systems may run at once; drawing stops when all are
 * done.
 */
class KonfettiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val systems = mutableListOf<ParticleSystem>()
    private var lastFrameTime = -1L

    fun build(): ParticleSystem = ParticleSystem(this)

    internal fun start(system: ParticleSystem) {
        systems += system
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val now = SystemClock.uptimeMillis()
        val deltaMs = if (lastFrameTime < 0) 0L else (now - lastFrameTime).coerceIn(0L, 100L)
        lastFrameTime = now

        val iterator = systems.iterator()
        while (iterator.hasNext()) {
            val system = iterator.next()
            system.render(canvas, deltaMs)
            if (system.isDone()) iterator.remove()
        }
        if (systems.isNotEmpty()) {
            postInvalidateOnAnimation()
        } else {
            lastFrameTime = -1L
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        systems.clear()
        lastFrameTime = -1L
    }
}
