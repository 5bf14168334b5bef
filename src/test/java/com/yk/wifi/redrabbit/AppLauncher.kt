package com.yk.wifi.redrabbit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.yk.wifi.redrabbit.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app (CTMyApplication, then MainActivity) on Robolectric and writes the window to
 * target/screenshot.png. Not part of the test run: `mvn test -Dtest=AppLauncher` (README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val decor = controller.get().window.decorView
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            // NATIVE graphics mode is what gives real pixels here.
            decor.draw(Canvas(bitmap))
            // A relative path, resolved against the working directory; target/ must exist.
            File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
