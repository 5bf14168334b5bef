package com.yk.wifi.redrabbit.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Builds styled text for a TextView: each style call applies to the text appended last, and
 * [create] puts the result on the view.
 */
class SpanUtils private constructor(private val textView: TextView) {

    private val builder = SpannableStringBuilder()
    private var lastStart = 0

    fun append(text: CharSequence): SpanUtils {
        // Records where this text starts, so the next style call covers only this text.
        lastStart = builder.length
        builder.append(text)
        return this
    }

    fun setForegroundColor(color: Int): SpanUtils {
        // EXCLUSIVE_EXCLUSIVE: text appended later does not take this colour.
        builder.setSpan(ForegroundColorSpan(color), lastStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun create(): SpannableStringBuilder {
        textView.text = builder
        return builder
    }

    companion object {
        fun with(textView: TextView): SpanUtils {
            return SpanUtils(textView)
        }
    }
}
