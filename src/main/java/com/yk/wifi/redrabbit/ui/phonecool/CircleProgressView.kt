/*
 * Draws a ring whose arc sweeps 3.6 degrees per unit of progress. setProgress either jumps to the
 * value or animates to it over one second, and each change invalidates the view.
 */
package com.yk.wifi.redrabbit.ui.phonecool

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring: a background circle with a progress arc from the top, clockwise, for 0 to 100.
 */
class CircleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * 8 dp in pixels, e.g. 24 px at density 3.
     */
    private val strokeWidth = 8 * resources.displayMetrics.density
    private val backgroundPaint = ringPaint(Color.parseColor("#E0E0E0"))
    /**
     * Round caps extend each end of the arc by half the stroke width.
     */
    private val progressPaint = ringPaint(Color.parseColor("#3D8BFF")).apply { strokeCap = Paint.Cap.ROUND }
    private val oval = RectF()
    private var progress = 0f
    private var animator: ValueAnimator? = null

    private fun ringPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        this.color = color
    }

    fun setBackgroundCircleColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    /** Sets the progress (0 to 100, larger values fill the ring), counting up from the shown one when [animate]. */
    fun setProgress(value: Number, animate: Boolean) {
        // For example, 150 becomes 100 and -5 becomes 0.
        val target = value.toFloat().coerceIn(0f, 100f)
        // Cancelling first stops a running animation from overwriting the new value.
        animator?.cancel()
        if (!animate) {
            progress = target
            invalidate()
            return
        }
        // Starts from the value on screen, which may be mid-animation, so a new call carries on
        // smoothly.
        animator = ValueAnimator.ofFloat(progress, target).apply {
            duration = 1000
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Insetting the oval by half the stroke keeps the stroke inside the view's bounds.
        val half = strokeWidth / 2
        oval.set(half, half, width - half, height - half)
        canvas.drawArc(oval, 0f, 360f, false, backgroundPaint)
        // -90 degrees is 12 o'clock; for example, progress 25 sweeps 90 degrees, to 3 o'clock.
        canvas.drawArc(oval, -90f, progress * 3.6f, false, progressPaint)
    }
}
