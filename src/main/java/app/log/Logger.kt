/*
 * Passes warnings straight to Android's Log.w under the caller's tag.
 */
package app.log

import android.util.Log

object Logger {

    @JvmStatic
    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
