/*
 * Checks that on a low-RAM device Glide's default drawable requests decode as RGB_565, with Glide
 * and Koin torn down after the test so the next one starts fresh.
 */
package com.yk.wifi.redrabbit.app

import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GlideModuleTest {
    @After
    fun tearDown() {
        // Clears the Glide singleton so a later test does not reuse one built under this test's
        // low-RAM setting.
        Glide.tearDown()
        stopKoin()
    }

    @Test
    fun glideTakesTheAppModulesDecodeFormat() {
        val app = RuntimeEnvironment.getApplication()
        // The singleton is dropped before the low-RAM flag is set, so the Glide.with call below
        // builds a new instance that sees the flag.
        Glide.tearDown()
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setIsLowRamDevice(true)
        assertEquals(DecodeFormat.PREFER_RGB_565, Glide.with(app).asDrawable().options.get(Downsampler.DECODE_FORMAT))
    }
}
