package com.yk.wifi.redrabbit.util

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtil {

    /**
     * The distribution channel: the application's "CHANNEL" meta-data in the manifest.
     */
    fun getChannel(context: Context): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Null when the meta-data is missing or its value is not a string.
        return info.metaData?.getString("CHANNEL")
    }
}
