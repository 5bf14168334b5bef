/*
 * Tests how the home tab's Wi-Fi status label follows the Wi-Fi switch, broadcasts and
 * pull-to-refresh, and how its location-permission callbacks behave. WifiManager and
 * ConnectivityManager are driven through Robolectric shadows. Looper time is advanced by hand so
 * that delayed work can be checked both before and after it runs.
 */
package com.yk.wifi.redrabbit.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import app.wifi.WifiScanner
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.MainActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import settings.AppSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val wifi get() = app.getSystemService(WifiManager::class.java)
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * WifiScanner keeps its manager in a static field; clearing it makes each test pick up the
     * WifiManager of that test's application.
     */
    @Before fun setUp() { WifiScanner.wifiManager = null }
    /**
     * Clears Koin's global context so the application started for the next test can start it
     * again.
     */
    @After fun tearDown() = stopKoin()

    private fun status(a: Activity) = a.findViewById<TextView>(R.id.tv_wifi_status)!!.text.toString()

    @Test fun wifiStatusFollowsSwitchAndConnection() {
        // Wi-Fi is switched off before the screen is built, so the first status is read with the
        // switch off.
        wifi.isWifiEnabled = false
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = c.get()
        assertEquals("WiFi已关闭", status(a))

        wifi.isWifiEnabled = true
        // Wi-Fi is made enabled and connected in three parts: connection info with SSID "home", a
        // connected TYPE_WIFI network, then the state-changed broadcast.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("home") })
        val net = ShadowNetwork.newInstance(9)
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        cm.addNetwork(net, connected)
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED))
        looper.idle()
        // Running the looper is not enough: the label keeps the off text until 500 ms of looper
        // time pass, so the update after the broadcast is delayed.
        assertEquals("WiFi已关闭", status(a))
        looper.idleFor(Duration.ofMillis(500))
        assertEquals("已连接", status(a))
        // Once connected, the SSID has also been stored as the Wi-Fi name in AppSettings.
        assertEquals("home", AppSettings.getInstance().wifiName)

        cm.removeNetwork(net)
        // Removing the network sends no broadcast, so the label changes only when a
        // pull-to-refresh reads the state again.
        pull(a)
        assertEquals("WiFi未连接", status(a))
        cm.addNetwork(net, connected)
        pull(a)
        assertEquals("已连接", status(a))
        c.pause().stop().destroy()
        // Destroying the screen clears the static observer in WifiScanner.
        assertNull(WifiScanner.observer)
    }

    /**
     * Drags the refresh layout down and lets go: 20 moves of 40 px take the finger from y 100 to
     * 900, 16 ms of looper time apart. The final 2 s let the refresh finish and update the label.
     */
    private fun pull(a: Activity) {
        val r = a.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        fun ev(action: Int, y: Float) = r.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        ev(MotionEvent.ACTION_DOWN, 100f)
        for (i in 1..20) { ev(MotionEvent.ACTION_MOVE, 100f + i * 40); looper.idleFor(Duration.ofMillis(16)) }
        ev(MotionEvent.ACTION_UP, 900f)
        looper.idleFor(Duration.ofSeconds(2))
    }

    @Test fun locationRequestCallbacks() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        a.findViewById<TextView>(R.id.tv_mscs)!!.performClick()
        val req = shadowOf(a).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), req.requestedPermissions)
        // Consumes any activity started by the click, so the null check below sees only what the
        // permission result starts.
        shadowOf(a).nextStartedActivity
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        looper.idle()
        // A denied location permission gives the expected toast and opens no screen.
        assertEquals("获取网络信息，需要给予相关的位置权限", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)

        // granted, then the screen is left before the delayed read
        val left = Robolectric.buildActivity(MainActivity::class.java).setup()
        left.get().findViewById<TextView>(R.id.tv_mscs)!!.performClick()
        val again = shadowOf(left.get()).lastRequestedPermission
        shadowOf(left.get()).nextStartedActivity
        // The permission is granted on the application as well, and the screen is destroyed before
        // the 500 ms delay runs out; no activity may be started afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        left.get().onRequestPermissionsResult(again.requestCode, again.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        left.pause().stop().destroy()
        looper.idleFor(Duration.ofMillis(500))
        assertNull(shadowOf(left.get()).nextStartedActivity)
    }
}
