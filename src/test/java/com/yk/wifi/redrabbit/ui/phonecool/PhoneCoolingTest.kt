/*
 * Walks the phone-cooling flow from the home screen. A sticky battery broadcast fixes the
 * temperature and charge level, and two installed packages, one flagged as system, feed the app
 * list. The cooling screen is opened for a result; after its timed scan it finishes with 301 and
 * starts the finish screen, and only that code recolours the start screen. A second run soon after
 * takes a short path to a nothing-to-cool finish screen, and a cooling screen destroyed early must
 * start nothing. All timing uses the main looper's fake clock via idle.
 */
package com.yk.wifi.redrabbit.ui.phonecool

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.MainActivity
import com.yk.wifi.redrabbit.util.MmkvUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhoneCoolingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /**
     * Advances the main looper's fake clock by s seconds and runs every task due by then.
     */
    private fun idle(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    private fun finish(intent: Intent): PhoneColingFinshActivity {
        val a = Robolectric.buildActivity(PhoneColingFinshActivity::class.java, intent).setup().get()
        // idle(0) runs the tasks already posted so the screen's text is filled in before it is
        // read.
        idle(0)
        return a
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun coolingRunThenShortPath() {
        // EXTRA_TEMPERATURE is in tenths of a degree, so 365 is 36.5 °C, shown as 36; level 57 of
        // scale 100 is 57%.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 365)
            .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.example.game" })
        pm.installPackage(PackageInfo().apply {
            packageName = "com.example.sys"
            // FLAG_SYSTEM marks this package as a system app.
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.sys"; flags = ApplicationInfo.FLAG_SYSTEM }
        })
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.tv_msjw)!!.performClick()
        val startIntent = shadowOf(home).nextStartedActivity
        val start = Robolectric.buildActivity(PhoneCoolingStartActivity::class.java, startIntent).setup().get()
        assertEquals("36", text(start, R.id.tv_temp_one))
        val orange = app.getColor(R.color.color_FFAC3C)
        assertEquals(orange, start.findViewById<TextView>(R.id.tv_temp_one)!!.currentTextColor)

        start.findViewById<View>(R.id.tv_to_cooling)!!.performClick()
        // The cooling screen must be started for a result with request code 300.
        val forResult = shadowOf(start).nextStartedActivityForResult
        assertEquals(300, forResult.requestCode)
        val ctl = Robolectric.buildActivity(PhoneCoolingActivity::class.java, forResult.intent).setup()
        val cooling = ctl.get()
        // The list is expected to hold one fewer item than all installed packages.
        val apps = app.packageManager.getInstalledPackages(0).size - 1
        assertEquals(apps, cooling.findViewById<RecyclerView>(R.id.ry_app)!!.adapter!!.itemCount)
        idle(2)
        assertEquals("手机CPU硬件降温", text(cooling, R.id.tv_scan_tip))
        // 2 + 14 = 16 seconds of fake time in all until the scan reaches 100% and the screen
        // finishes.
        idle(14)
        assertEquals("100%", text(cooling, R.id.tV_scan_progress))
        assertTrue(cooling.cpus.all { it.isComplate })
        assertTrue(cooling.isFinishing)
        assertEquals(301, shadowOf(cooling).resultCode)
        val done = finish(shadowOf(cooling).nextStartedActivity)
        assertEquals("57%", text(done, R.id.tv_electricity))
        // The reported drop is either 1 or 2 degrees.
        assertTrue(text(done, R.id.tv_tem) in listOf("成功降温1°C", "成功降温2°C"))

        // only 301 repaints the start screen
        shadowOf(start).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(orange, start.findViewById<TextView>(R.id.tv_temp_one)!!.currentTextColor)
        shadowOf(start).receiveResult(forResult.intent, 301, Intent())
        assertEquals(app.getColor(R.color.color_6570FF), start.findViewById<TextView>(R.id.tv_temp_one)!!.currentTextColor)

        // second run within 30 minutes: animation, then "nothing to cool"
        assertTrue(System.currentTimeMillis() - MmkvUtil.getLong("start_cooling_time") < 60_000)
        val again = Robolectric.buildActivity(PhoneCoolingActivity::class.java).setup().get()
        // On the short path the scan view is hidden and only the cooling animation shows.
        assertEquals(View.GONE, again.findViewById<View>(R.id.al_scan)!!.visibility)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.lav_cooling)!!.visibility)
        idle(3)
        // The short path never sets the 301 result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).resultCode)
        val none = finish(shadowOf(again).nextStartedActivity)
        assertEquals(View.GONE, none.findViewById<View>(R.id.tv_tip)!!.visibility)
        assertEquals("无可优化项目，稍后再来吧～", text(none, R.id.tv_tem))

        // a screen destroyed mid-count, as on rotation, leaves no timer that opens a screen
        shadowOf(app).clearNextStartedActivities()
        // Cleared first so intents left by earlier screens cannot be read below.
        val gone = Robolectric.buildActivity(PhoneCoolingActivity::class.java).setup()
        gone.pause().stop().destroy()
        // Three seconds is the short path's delay above, so any surviving timer would have fired
        // by now.
        idle(3)
        assertNull(shadowOf(gone.get()).nextStartedActivity)
    }
}
