/*
 * Drives MainActivity through application start, tab switching, recreation and the double-back
 * exit, asserting the visible fragment after each step. The startup checks come first because they
 * read state that the application and the first activity create.
 */
package com.yk.wifi.redrabbit.ui

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.app.CTMyApplication
import com.yk.wifi.redrabbit.ui.home.HomeFragment
import com.yk.wifi.redrabbit.ui.mine.MineFragment
import com.yk.wifi.redrabbit.util.ActivityUtil
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After fun tearDown() = stopKoin()

    @Test fun startsOnHomeSwitchesTabsAndExitsOnSecondBack() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CTMyApplication)
        // Starting the application is expected to post exactly one notification before any screen
        // opens.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A screen that has just been set up is the one ActivityUtil reports as current.
        assertSame(activity, ActivityUtil.getInstance().currentActivity())
        val fm = activity.supportFragmentManager
        val home = fm.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(home.isVisible)

        activity.findViewById<View>(R.id.ll_two)!!.performClick()
        // Tab clicks commit fragment transactions through the main looper, so the looper is idled
        // before fragment visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        val mine = fm.fragments.filterIsInstance<MineFragment>().single()
        assertTrue(mine.isVisible && home.isHidden)
        activity.findViewById<View>(R.id.ll_one)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.isVisible && mine.isHidden)

        // a recreated screen keeps one home tab
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        // After recreation the restored HomeFragment must not be joined by a second one; single()
        // fails on zero or two.
        assertTrue(again.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().isVisible)

        // The first back press only shows the expected toast and leaves the screen open; the
        // second one finishes it.
        activity.onBackPressed()
        assertEquals("请再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
