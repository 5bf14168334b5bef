package com.yk.wifi.redrabbit.util

import android.app.Activity
import android.view.View
import com.gyf.immersionbar.ImmersionBar

object StatusBarUtil {

    /**
     * Pads the view's top by the status bar height (a fixed height grows by as much), so a top
     * bar drawn under the status bar keeps its content below it.
     */
    fun setPaddingSmart(activity: Activity, view: View) {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(activity)
        val lp = view.layoutParams
        // Only a fixed height grows; match_parent and wrap_content are negative and stay as they
        // are. A second call adds the height again.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight
        }
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }

    /**
     * Dark status bar icons and text when [dark], light ones otherwise.
     */
    fun darkMode(activity: Activity, dark: Boolean = true) {
        ImmersionBar.with(activity).statusBarDarkFont(dark).init()
    }
}
