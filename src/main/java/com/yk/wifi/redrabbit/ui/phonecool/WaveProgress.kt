/*
 * Draws a filled disc and, clipped to it, a fill with a wavy top whose height follows value /
 * maxValue. The setters only store a value and invalidate, so every onDraw recomputes all geometry
 * from the view's size.
 */
package com.yk.wifi.redrabbit.ui.phonecool

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/**
 * A circle filled from the bottom to value / maxValue, with a sine wave on the surface.
 */
class WaveProgress(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E3EEFF") }
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3D8BFF") }
    private val circlePath = Path()
    private val wavePath = Path()
    private var value = 0f
    private var maxValue = 100f

    fun setValue(value: Float) {
        this.value = value
        invalidate()
    }

    fun setMaxValue(maxValue: Float) {
        this.maxValue = maxValue
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val r = min(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, r, circlePaint)
        // The y of the surface: a ratio of 0 puts it at the bottom (cy + r) and 1 at the top. For
        // example, r 100, cy 100 and ratio 0.25 give 150.
        val level = cy + r - 2 * r * (value / maxValue).coerceIn(0f, 1f)
        val amplitude = r / 20
        // Two wave lengths across the circle.
        wavePath.reset()
        wavePath.moveTo(cx - r, cy + r)
        var x = cx - r
        while (x <= cx + r) {
            // Points are placed every 2 px, and the wave swings r / 20 above and below level.
            wavePath.lineTo(x, level + amplitude * sin((x - cx + r) / r * 2 * PI).toFloat())
            x += 2
        }
        // Closes the shape along the bottom of the circle's bounding square; clipPath then trims
        // it to the disc.
        wavePath.lineTo(cx + r, cy + r)
        wavePath.close()
        circlePath.reset()
        circlePath.addCircle(cx, cy, r, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(circlePath)
        canvas.drawPath(wavePath, wavePaint)
        canvas.restore()
    }
}
