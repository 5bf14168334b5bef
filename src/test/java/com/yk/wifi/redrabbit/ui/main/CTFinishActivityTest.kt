/*
 * Tests the finish screen reached after each optimisation, first through the real speed-up flow
 * and then for every from_statu case. Stored preferences and a sticky battery broadcast supply the
 * figures the screen shows.
 */
package com.yk.wifi.redrabbit.ui.main

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.widget.TextView
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.util.SPUtils
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CTFinishActivityTest {
    @After fun tearDown() = stopKoin()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    @Test fun speedUpPlaysAnimationThenShowsGain() {
        SPUtils.getInstance().put("speed_time", 0L)
        val c = Robolectric.buildActivity(CTNowSpeedActivity::class.java).setup()
        // Three seconds of looper time are enough for the speed-up screen to open CTFinishActivity
        // with from_statu 3 and finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(c.get()).nextStartedActivity
        assertEquals(CTFinishActivity::class.java.name, next.component!!.className)
        assertEquals(3, next.getIntExtra("from_statu", 0))
        assertTrue(c.get().isFinishing)

        val gain = SPUtils.getInstance().getInt("net_speed")
        // The stored gain under net_speed lies between 15 and 24 inclusive, and the finish screen
        // shows that same number.
        assertTrue(gain in 15..24)
        val finish = Robolectric.buildActivity(CTFinishActivity::class.java, next).setup().get()
        assertEquals("立即加速", text(finish, R.id.tv_common_title))
        assertEquals("优化后速度+$gain%", text(finish, R.id.tv_style_ok))
    }

    @Test fun finishScreenTextsForEachCase() {
        // Sets the values the finish texts read. The battery temperature 365 is in tenths of a
        // degree, so AppSettings.getTemperature gives 365 / 10 = 36.5 °C. Download speed 15 shows
        // as 15.0MB/S, and a net_speed of 18 shows as +18%.
        AppSettings.getInstance().setDownloadSpeed(15f)
        SPUtils.getInstance().put("net_speed", 18)
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 365))
        // Row i holds the title, the context text and the result text for from_statu i + 1; row 3
        // is the speed-up case, row 6 the speed test.
        val expected = listOf(
            listOf("深度清理", "清理完成", "共清理了0.0GB垃圾"),
            listOf("手机降温", "降温完成", "当前电池温度36.5°C"),
            listOf("立即加速", "加速完成", "优化后速度+18%"),
            listOf("一键省电", "优化完成", "续航时间已延长0分钟"),
            listOf("安全测试", "检测完成", "该网络未发生安全隐患"),
            listOf("网络测速", "15.0MB/S", "相当于100MB带宽"))
        expected.forEachIndexed { i, texts ->
            val intent = Intent(RuntimeEnvironment.getApplication(), CTFinishActivity::class.java).putExtra("from_statu", i + 1)
            val a = Robolectric.buildActivity(CTFinishActivity::class.java, intent).setup().get()
            assertEquals(texts, listOf(text(a, R.id.tv_common_title), text(a, R.id.tv_finish_context), text(a, R.id.tv_style_ok)))
        }
    }
}
