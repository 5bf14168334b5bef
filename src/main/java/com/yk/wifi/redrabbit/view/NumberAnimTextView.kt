package com.yk.wifi.redrabbit.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * A TextView that counts its text from one number to another; text set directly stops the count.
 */
class NumberAnimTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var animator: ValueAnimator? = null
    /**
     * True only while the update listener writes the text, so setText can tell the count's own
     * writes from outside ones.
     */
    private var animating = false

    /** Length of the count in ms; also applies to a count already running. */
    var duration: Long = 1000
        set(value) {
            field = value
            animator?.duration = value
        }

    /** Counts from [from] to [to], showing as many decimals as the longer of the two has. */
    fun setRange(from: String, to: String) {
        // A side with no dot adds no decimals: "3" and "7" count in whole numbers, "1.5" and
        // "20.25" show two decimals.
        val decimals = maxOf(from.substringAfter('.', "").length, to.substringAfter('.', "").length)
        animator?.cancel()
        // toFloat throws on a non-number; the old count is already cancelled by then.
        animator = ValueAnimator.ofFloat(from.toFloat(), to.toFloat()).apply {
            duration = this@NumberAnimTextView.duration
            addUpdateListener {
                animating = true
                text = String.format(Locale.US, "%.${decimals}f", it.animatedValue as Float)
                animating = false
            }
            start()
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // TextView's constructor calls setText before this class's fields are set; animator is
        // still null then.
        if (!animating) animator?.cancel()
        super.setText(text, type)
    }
}
