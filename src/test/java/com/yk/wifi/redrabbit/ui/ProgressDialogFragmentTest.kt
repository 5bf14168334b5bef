/*
 * Shows ProgressDialogFragment over a real MainActivity and checks that it cannot be cancelled and
 * that its message view holds the string it was given.
 */
package com.yk.wifi.redrabbit.ui

import android.os.Looper
import android.widget.TextView
import com.yk.wifi.redrabbit.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgressDialogFragmentTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsTheGivenMessage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = ProgressDialogFragment.newInstance()
        // show takes a string resource id as the message, not text.
        fragment.show(activity.supportFragmentManager, R.string.app_name)
        // The dialog is added through a fragment transaction, so it exists only after the main
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.dialog!!.isShowing)
        assertFalse(fragment.isCancelable)
        assertEquals(activity.getString(R.string.app_name),
            fragment.requireView().findViewById<TextView>(R.id.tvMessage).text.toString())
    }
}
