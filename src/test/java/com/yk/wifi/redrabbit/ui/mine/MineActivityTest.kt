/*
 * Checks MineActivity's switch and the two ways out of the session: revoking consent through two
 * dialogs, and DeleteUserDialog. Either ends in a delayed exit that logs the user out and closes
 * both the main and the mine screens. setUp logs in and builds both screens first.
 */
package com.yk.wifi.redrabbit.ui.mine

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.dialog.DeleteDialog
import com.yk.wifi.redrabbit.dialog.DeleteUserDialog
import com.yk.wifi.redrabbit.ui.MainActivity
import com.yk.wifi.redrabbit.util.MmkvUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.UserSession
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineActivityTest {
    private lateinit var main: MainActivity
    private lateinit var mine: MineActivity

    @Before
    fun setUp() {
        // Starts logged in with permission 1, so the exit check can see both values reset.
        UserSession.setLoggedIn(true)
        MmkvUtil.set("permission", 1)
        // MainActivity is built as well so the test can check that the exit closes it too.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Clicks the confirm button on whichever dialog opened last.
     */
    private fun sure() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()

    /** Nothing happens before 3 s; then both screens close and the session is logged out. */
    private fun assertExitAfterThreeSeconds() {
        // At 2900 ms nothing has happened yet; by 3100 ms both screens are finishing, the session
        // is off and permission is back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertFalse(mine.isFinishing || main.isFinishing || !UserSession.isLoggedIn())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(mine.isFinishing && main.isFinishing)
        assertFalse(UserSession.isLoggedIn())
        assertEquals(0, MmkvUtil.getInt("permission"))
    }

    @Test
    fun switchPersistsAcrossScreens() {
        val cb = mine.findViewById<CheckBox>(R.id.cb_switch)!!
        assertFalse(cb.isChecked)
        // The state after the click must survive into a new MineActivity, so it is read back from
        // storage, not from this view.
        cb.performClick()
        val next = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        assertTrue(next.findViewById<CheckBox>(R.id.cb_switch)!!.isChecked)
    }

    @Test
    fun revokingConsentInTwoStepsLogsOutAndClosesAll() {
        mine.findViewById<View>(R.id.rl_delete)!!.performClick()
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first is DeleteDialog && first.isShowing)
        sure()
        val second = ShadowDialog.getLatestDialog()
        // Confirming the first dialog closes it and opens a second, separate DeleteDialog whose
        // text asks for the final confirmation.
        assertTrue(second is DeleteDialog && second !== first && second.isShowing && !first.isShowing)
        assertTrue(second.findViewById<TextView>(R.id.tv_content).text.startsWith("确认注销"))
        sure()
        assertEquals("已注销，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())
        assertExitAfterThreeSeconds()
    }

    @Test
    fun deleteUserDialogCancelKeepsSessionAndSureLogsOut() {
        mine.findViewById<View>(R.id.rl_delete_user)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DeleteUserDialog && dialog.isShowing)
        // Cancelling only closes the dialog: 4 s later the session is on and the screen is open.
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(dialog.isShowing || mine.isFinishing || !UserSession.isLoggedIn())

        // Waits over 2 s of wall-clock time, not looper time, before the row is clicked again.
        Thread.sleep(2100)
        mine.findViewById<View>(R.id.rl_delete_user)!!.performClick()
        // The second click shows the same DeleteUserDialog instance again, not a new one.
        assertTrue(ShadowDialog.getLatestDialog() === dialog && dialog.isShowing)
        sure()
        assertEquals("已撤销协议，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())
        assertExitAfterThreeSeconds()
    }
}
