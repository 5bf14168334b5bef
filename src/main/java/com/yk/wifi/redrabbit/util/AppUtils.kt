/*
 * Reads the version name from the package manager's record of this app; the name can be null.
 */
package com.yk.wifi.redrabbit.util

import com.yk.wifi.redrabbit.app.CTMyApplication

object AppUtils {

    /**
     * The installed app's version name, e.g. "1.0.0".
     */
    fun getAppVersionName(): String? {
        val context = CTMyApplication.CONTEXT
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
