/*
 * Shows toasts through the application context, so no activity is needed; Toast.makeText needs a
 * thread with a Looper, normally the main thread.
 */
package com.yk.wifi.redrabbit.util

import android.widget.Toast
import com.yk.wifi.redrabbit.app.CTMyApplication

object ToastUtils {

    fun showShort(msg: CharSequence?) {
        Toast.makeText(CTMyApplication.CONTEXT, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLong(msg: CharSequence?) {
        Toast.makeText(CTMyApplication.CONTEXT, msg, Toast.LENGTH_LONG).show()
    }
}
