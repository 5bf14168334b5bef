package com.yk.wifi.redrabbit.util

import android.os.Build
import android.provider.Settings
import com.yk.wifi.redrabbit.app.CTMyApplication

object DeviceUtils {

    fun getModel(): String {
        return Build.MODEL
    }

    /**
     * The device's ANDROID_ID, which stays the same for this app on this device.
     */
    fun getUniqueDeviceId(): String? {
        // From O on, ANDROID_ID differs per signing key and per user, and a factory reset changes
        // it.
        return Settings.Secure.getString(CTMyApplication.CONTEXT.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
