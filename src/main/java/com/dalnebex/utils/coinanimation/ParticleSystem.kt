/*
 * Emits, moves and draws spinning gold coins for one stream on a KonfettiView. The setters only
 * store settings; streamFor fixes rate and duration and registers the system with the view. The
 * view's onDraw then calls render with the milliseconds since the last frame and drops the system
 * once isDone holds. render turns elapsed time into new coins through a fractional carry. It moves
 * each Coin by that time counted in 1/60 s frames, removes the old or off-screen ones and paints
 * the rest.
 */
package com.dalnebex.utils.coinanimation

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.dalnebex.utils.coinanimation.models.Size

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.random.Random

/**
 * Settings of one stream of coins for a KonfettiView, as built by KonfettiView.build():
 *
 *     view.build().setDirection(90.0).setSpeed(10f, 15f).setFadeOutEnabled(true)
 *         .setTimeToLive(3000L).addSizes(Size(50)).setPosition(x, null, y, null).streamFor(5, 5000L)
 *
 * Directions are in degrees, 0 pointing right and 90 down; speeds are in pixels per frame of 1/60 s;
 * positions are in the view's pixels, a null maximum meaning the minimum. Each coin is drawn for
 * timeToLive ms (fading out as it ages when fade out is enabled) or until it leaves the
 * view.
 */
class ParticleSystem internal constructor(private val view: KonfettiView) {

    private var minDirection = 0.0
    private var maxDirection = 359.0
    private var minSpeed = 4f
    private var maxSpeed = 4f
    private var fadeOut = false
    private var timeToLive = 2000L
    private val sizes = mutableListOf<Size>()
    private var minX = 0f
    private var maxX: Float? = null
    private var minY = 0f
    private var maxY: Float? = null

    private var particlesPerSecond = 0
    private var emittingTime = 0L
    private var elapsed = 0L
    /**
     * Carries the fraction of a coin owed between frames, so low rates still emit. At 5 per second
     * with 16 ms frames, each frame adds 0.08 and a coin appears on about every 13th frame.
     */
    private var pendingParticles = 0f
    private val particles = mutableListOf<Coin>()

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rim = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setDirection(degrees: Double): ParticleSystem = setDirection(degrees, degrees)

    fun setDirection(minDegrees: Double, maxDegrees: Double): ParticleSystem {
        minDirection = minDegrees
        maxDirection = maxDegrees
        return this
    }

    fun setSpeed(minSpeed: Float, maxSpeed: Float): ParticleSystem {
        this.minSpeed = minSpeed
        this.maxSpeed = max(minSpeed, maxSpeed)
        return this
    }

    fun setFadeOutEnabled(fade: Boolean): ParticleSystem {
        fadeOut = fade
        return this
    }

    fun setTimeToLive(timeInMs: Long): ParticleSystem {
        timeToLive = timeInMs
        return this
    }

    fun addSizes(vararg possibleSizes: Size): ParticleSystem {
        sizes += possibleSizes
        return this
    }

    fun setPosition(minX: Float, maxX: Float?, minY: Float, maxY: Float?): ParticleSystem {
        this.minX = minX
        this.maxX = maxX
        this.minY = minY
        this.maxY = maxY
        return this
    }

    /**
     * Starts emitting particlesPerSecond coins for emittingTime ms.
     */
    fun streamFor(particlesPerSecond: Int, emittingTime: Long) {
        this.particlesPerSecond = max(0, particlesPerSecond)
        this.emittingTime = max(0L, emittingTime)
        // A stream with no sizes gets one 16 dp size so newCoin always has one to pick.
        if (sizes.isEmpty()) sizes += Size(16)
        view.start(this)
    }

    /**
     * With zero emitting time nothing is emitted, so such a stream is done at once and the view
     * drops it on its first frame.
     */
    fun isDone(): Boolean = elapsed >= emittingTime && particles.isEmpty()

    internal fun render(canvas: Canvas, deltaMs: Long) {
        if (elapsed < emittingTime) {
            // Only the time left in the stream counts. With 30 ms left and a 40 ms frame, 30 ms
            // counts, adding 0.3 coin at 10 per second.
            val emitMs = minOf(deltaMs, emittingTime - elapsed)
            pendingParticles += particlesPerSecond * emitMs / 1000f
            while (pendingParticles >= 1f) {
                particles += newCoin()
                pendingParticles -= 1f
            }
            // The first frame has no elapsed time; one coin starts the stream at once.
            if (elapsed == 0L && deltaMs == 0L && particles.isEmpty() && particlesPerSecond > 0) {
                particles += newCoin()
            }
        }
        elapsed += deltaMs

        val iterator = particles.iterator()
        while (iterator.hasNext()) {
            val coin = iterator.next()
            coin.update(deltaMs)
            if (coin.isDead(canvas.width, canvas.height)) {
                iterator.remove()
            } else {
                draw(canvas, coin)
            }
        }
    }

    private fun newCoin(): Coin {
        val size = sizes[Random.nextInt(sizes.size)]
        val density = view.resources.displayMetrics.density
        // sizeInDp is a diameter, so halving gives the radius in pixels: 50 dp at density 2 gives
        // a 50 px radius.
        val radius = size.sizeInDp * density / 2f
        val x = between(minX, maxX ?: minX)
        val y = between(minY, maxY ?: minY)
        // Screen y grows downward, so 90 degrees gives vx near 0 and a positive vy.
        val direction = Math.toRadians(between(minDirection.toFloat(), maxDirection.toFloat()).toDouble())
        val speed = between(minSpeed, maxSpeed)
        return Coin(
            x = x, y = y,
            vx = (cos(direction) * speed).toFloat(), vy = (sin(direction) * speed).toFloat(),
            radius = radius, mass = size.mass, timeToLive = timeToLive
        )
    }

    private fun draw(canvas: Canvas, coin: Coin) {
        // With fade out, alpha falls linearly with age: a coin 1500 ms into a 2000 ms life draws
        // at 255 × 0.25, about 63.
        val alpha = if (fadeOut) (255 * coin.remainingFraction()).toInt().coerceIn(0, 255) else 255
        // A coin spinning about its vertical axis: its width follows the turn.
        val widthScale = max(0.15f, kotlin.math.abs(cos(coin.turn)))
        canvas.save()
        canvas.translate(coin.x, coin.y)
        // Scaling only x after the translate squeezes the circles about the coin's centre. The
        // 0.15 floor keeps an edge-on coin visible as a thin disc.
        canvas.scale(widthScale, 1f)
        fill.color = GOLD
        fill.alpha = alpha
        canvas.drawCircle(0f, 0f, coin.radius, fill)
        rim.color = darker(GOLD)
        rim.alpha = alpha
        rim.strokeWidth = max(1f, coin.radius * 0.15f)
        canvas.drawCircle(0f, 0f, coin.radius * 0.72f, rim)
        canvas.restore()
    }

    private fun between(min: Float, max: Float): Float =
        if (max <= min) min else min + Random.nextFloat() * (max - min)

    /**
     * Each channel drops to 75%: GOLD (255, 193, 7) becomes (191, 144, 5) for the rim.
     */
    private fun darker(color: Int): Int = Color.rgb(
        (Color.red(color) * 0.75f).toInt(),
        (Color.green(color) * 0.75f).toInt(),
        (Color.blue(color) * 0.75f).toInt()
    )

    private class Coin(
        var x: Float,
        var y: Float,
        var vx: Float,
        var vy: Float,
        val radius: Float,
        val mass: Float,
        val timeToLive: Long
    ) {
        var age = 0L
        var turn = Random.nextFloat() * Math.PI.toFloat()
        private val turnSpeed = 0.1f + Random.nextFloat() * 0.2f

        fun update(deltaMs: Long) {
            // Time is counted in 1/60 s frames, so a 33 ms step is about 2 frames and moves the
            // coin twice its velocity.
            val frames = deltaMs / FRAME_MS
            // Gravity scales with mass: the default mass 5 adds 0.1 px per frame to vy each frame,
            // and mass 10 adds 0.2.
            vy += GRAVITY * mass / 5f * frames
            x += vx * frames
            y += vy * frames
            turn += turnSpeed * frames
            age += deltaMs
        }

        fun remainingFraction(): Float =
            if (timeToLive <= 0L) 0f else (1f - age.toFloat() / timeToLive).coerceIn(0f, 1f)

        fun isDead(width: Int, height: Int): Boolean =
            age >= timeToLive ||
                y - radius > height || x + radius < 0 || x - radius > width || y + radius < -height
    }

    private companion object {
        const val FRAME_MS = 1000f / 60f
        const val GRAVITY = 0.1f
        val GOLD = Color.rgb(255, 193, 7)
    }
}
