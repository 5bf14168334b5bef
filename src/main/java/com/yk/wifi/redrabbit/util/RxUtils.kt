/*
 * Runs a callback on view clicks while suppressing repeated taps.
 */
package com.yk.wifi.redrabbit.util

import android.view.View
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

object RxUtils {
    private var onevent: OnEvent? = null
    fun doubleClick(view: View, onEvent:OnEvent) {
        // throttleFirst passes the first click and drops further clicks for two seconds.
        RxView.clicks(view).throttleFirst(2, TimeUnit.SECONDS).subscribe{ onEvent.onEventClick() }
    }

    interface OnEvent {
        fun onEventClick()
    }
}
