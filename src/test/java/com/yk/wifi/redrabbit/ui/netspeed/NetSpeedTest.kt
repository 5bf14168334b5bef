package com.yk.wifi.redrabbit.ui.netspeed

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.wifi.WifiScanner
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.MainActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.AppSettings
import speedtest.SpeedFormatter
import java.net.InetAddress
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NetSpeedTest {
    /**
     * A getter, so the shadow is looked up on each use.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val server = MockWebServer()
    /**
     * Saved so tearDown can undo the German locale set below.
     */
    private val locale = Locale.getDefault()

    @After fun tearDown() {
        stopKoin()
        server.shutdown()
        Locale.setDefault(locale)
    }

    @Test fun speedTestFromHomeStoresRecordAndOpensResult() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                return when (url.encodedPath) {
                    "/ping" -> MockResponse().setBody("pong")
                    "/download" -> MockResponse().setBody(Buffer().write(ByteArray(url.queryParameter("size")!!.toInt())))
                    "/upload" -> MockResponse()
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 8089)
        // German formats decimals with a comma, so the \d+\.\d\d checks below show the speeds are
        // written with a dot whatever the locale.
        Locale.setDefault(Locale.GERMANY)
        // With no WifiManager the speed screen is asserted to show 未知 as the network name.
        WifiScanner.wifiManager = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tv_mscs)!!.performClick()
        val req = shadowOf(main).lastRequestedPermission
        // Drops any screen started before the grant, so the next read sees only what follows the
        // permission result.
        shadowOf(main).nextStartedActivity
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Half a second of looper time lets the navigation after the grant run.
        looper.idleFor(Duration.ofMillis(500))
        val toSpeed = shadowOf(main).nextStartedActivity
        assertEquals(NetworkSpeedActivity::class.java.name, toSpeed.component!!.className)

        val speed = Robolectric.buildActivity(NetworkSpeedActivity::class.java, toSpeed).setup().get()
        assertEquals("未知", speed.findViewById<TextView>(R.id.tv_wifi_name)!!.text.toString())
        speed.findViewById<View>(R.id.tv_start)!!.performClick()
        assertEquals("测速中...", speed.findViewById<TextView>(R.id.tv_start)!!.text.toString())
        var toFinish = shadowOf(speed).nextStartedActivity
        // A real-time deadline, because the network work runs on real threads that need wall-clock
        // time to post their results to the fake looper.
        val end = System.currentTimeMillis() + 5000
        while (toFinish == null && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            toFinish = shadowOf(speed).nextStartedActivity
        }
        assertEquals(NetSpeedFinishActivity::class.java.name, toFinish!!.component!!.className)
        // Exactly three requests must reach the server in one run.
        assertEquals(3, server.requestCount)
        assertEquals("测速完成", ShadowToast.getTextOfLatestToast())
        assertEquals("开始测速", speed.findViewById<TextView>(R.id.tv_start)!!.text.toString())

        // The extra key is spelled as the activity writes it.
        val bean = toFinish.getSerializableExtra("netspeetbean") as NetSpeedBean
        // single() also requires that the run stored exactly one history entry.
        assertEquals(bean.createTime, NetSpeedHistoryUtils.getHistoryList().single().createTime)
        assertEquals("未知", bean.wifiName)
        assertTrue(bean.nds.toInt() > 0)
        // The shown download text must be the formatter's output for the speed saved in
        // AppSettings.
        assertEquals(SpeedFormatter.format(AppSettings.getInstance().downloadSpeed), bean.downSpeed)
        assertTrue(bean.downSpeed, bean.downSpeed.matches(Regex("\\d+\\.\\d\\d")) && bean.downSpeed != "0.00")
        assertTrue(bean.upSpeed, bean.upSpeed.matches(Regex("\\d+\\.\\d\\d")) && bean.upSpeed != "0.00")

        val finish = Robolectric.buildActivity(NetSpeedFinishActivity::class.java, toFinish).setup().get()
        assertEquals(bean.downSpeed, finish.findViewById<TextView>(R.id.tv_up_speed)!!.text.toString())
        assertEquals(bean.upSpeed, finish.findViewById<TextView>(R.id.tv_down_speed)!!.text.toString())
        assertEquals(bean.nds, finish.findViewById<TextView>(R.id.tv_nds)!!.text.toString())
    }

    @Test fun speedTestWithoutNetworkOrServer() {
        val offline = Robolectric.buildActivity(NetworkSpeedActivity::class.java).setup().get()
        val connectivity = shadowOf(offline.getSystemService(ConnectivityManager::class.java))
        val network = offline.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // The original network info is kept to restore it below; a null active network makes the
        // start tap show the no-network toast and leave the button idle.
        connectivity.setActiveNetworkInfo(null)
        offline.findViewById<View>(R.id.tv_start)!!.performClick()
        assertEquals("当前无网络，请连接网络", ShadowToast.getTextOfLatestToast())
        assertEquals("开始测速", offline.findViewById<TextView>(R.id.tv_start)!!.text.toString())

        connectivity.setActiveNetworkInfo(network)
        // The server is never started in this test, so this run measures without it.
        val speed = Robolectric.buildActivity(NetworkSpeedActivity::class.java).setup().get()
        val start = speed.findViewById<TextView>(R.id.tv_start)!!
        start.performClick()
        assertEquals("测速中...", start.text.toString())
        val end = System.currentTimeMillis() + 8000
        while (start.text.toString() != "开始测速" && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals("开始测速", start.text.toString())
        // A failed run still saves a history entry with nds 0.00 and still opens the finish
        // screen.
        assertEquals("0.00", NetSpeedHistoryUtils.getHistoryList().first().nds)
        assertEquals(NetSpeedFinishActivity::class.java.name, shadowOf(speed).nextStartedActivity.component!!.className)
    }

    @Test fun historyListsNewestFirstAndDeletesAll() {
        NetSpeedHistoryUtils.addNetSpeed(NetSpeedBean().apply { createTime = "old" })
        NetSpeedHistoryUtils.addNetSpeed(NetSpeedBean().apply { createTime = "new" })
        val a = Robolectric.buildActivity(NetSpeedHistoryActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.recycler_view)!!
        val delete = a.findViewById<View>(R.id.iv_delete)!!
        // Lets the list load before its rows are counted.
        looper.idle()
        // The entry added last is the first row.
        assertEquals(2, rv.childCount)
        assertEquals("new", rv.getChildAt(0).findViewById<TextView>(R.id.tv_time).text.toString())
        assertEquals(View.VISIBLE, delete.visibility)

        delete.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        looper.idle()
        assertFalse(dialog.isShowing)
        assertTrue(NetSpeedHistoryUtils.getHistoryList().isEmpty())
        assertEquals(View.GONE, delete.visibility)
        // With no records the list's first child is a container whose first child is the
        // empty-state text.
        val empty = (rv.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        assertEquals("暂无测速记录", empty.text.toString())
    }

    @Test fun historyKeepsNewestTwenty() {
        // 21 entries with createTime 1 to 21; the list keeps the newest 20, newest first, so "1"
        // is dropped.
        for (i in 1..21) NetSpeedHistoryUtils.addNetSpeed(NetSpeedBean().apply { createTime = "$i" })
        val list = NetSpeedHistoryUtils.getHistoryList().map { it.createTime }
        assertEquals((21 downTo 2).map { "$it" }, list)
    }
}
