package com.yk.wifi.redrabbit

import android.content.Context
import com.yk.wifi.redrabbit.app.CTMyApplication
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication

/**
 * The host's process table: on a device /proc/self/cmdline names the app's main process, on the
 * JVM that runs Robolectric it holds the java command line. Set for every run in
 * robolectric.properties.
 */
@Implements(CTMyApplication::class)
class ShadowCTMyApplication : ShadowApplication() {
    @Implementation
    fun processName(context: Context): String? = context.packageName
}
