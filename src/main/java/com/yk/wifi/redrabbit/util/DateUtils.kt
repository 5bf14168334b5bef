package com.yk.wifi.redrabbit.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * Formats the date with the given pattern, e.g. "yyyy-MM-dd HH:mm".
     */
    fun dateToStr(date: Date, pattern: String): String {
        // A new formatter on each call, so calls from several threads never share one.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
