/*
 * True for null or zero-length text; whitespace counts as content.
 */
package com.yk.wifi.redrabbit.util

object StringUtils {

    fun isEmpty(s: CharSequence?): Boolean {
        return s == null || s.length == 0
    }
}
