/*
 * Checks that UsageDialogActivityTT opens as a full-width window pinned to the bottom, that the
 * drawable in R.id.iv_usage_anim is a running AnimationDrawable, and that destroying the activity
 * stops that animation.
 */
package com.yk.wifi.redrabbit.ui.mine

import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.yk.wifi.redrabbit.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UsageDialogActivityTTTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsAtTheBottomPlayingItsFrames() {
        val controller = Robolectric.buildActivity(UsageDialogActivityTT::class.java).setup()
        val window = controller.get().window.attributes
        assertEquals(Gravity.BOTTOM, window.gravity)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.width)
        val anim = controller.get().findViewById<ImageView>(R.id.iv_usage_anim)!!.drawable as AnimationDrawable
        assertTrue(anim.isRunning)
        val first = anim.current
        // idleFor moves the main looper's clock ahead 130 ms and runs the frame callbacks due by
        // then, so the next check holds only if the first frame lasts less than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(130))
        assertNotSame(first, anim.current)
        controller.destroy()
        // Destroying the activity must stop the animation, not just hide it.
        assertFalse(anim.isRunning)
    }
}
