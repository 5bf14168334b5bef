/*
 * Tests three parts of WifiInfo. Sorting puts favourites first, then configured networks, each
 * group by descending score. A Parcel round trip must keep the fields. WifiScanner.scanWifi must
 * turn Robolectric scan results into a deduplicated, labelled list and hand it to its observer.
 */
package com.yk.wifi.redrabbit.wfcode

import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Parcel
import app.wifi.WiFiObserver
import app.wifi.WifiScanner
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiInfoTest {
    @After fun tearDown() = stopKoin()

    private fun info(ssid: String, fav: Boolean = false, conf: Boolean = false, score: Int = 0) =
        WifiInfo().also { it.ssid = ssid; it.favorite = fav; it.configured = conf; it.score = score }

    @Test fun ordersFavoriteThenConfiguredThenScore() {
        val list = mutableListOf(info("p10", score = 10), info("c5", conf = true, score = 5),
            info("f1", fav = true, conf = true, score = 1), info("p90", score = 90),
            info("c50", conf = true, score = 50), info("f7", fav = true, score = 7))
        // Sorting uses WifiInfo's natural order: f7 comes before f1 because favourites sort by
        // score even though only f1 is configured.
        list.sort()
        assertEquals(listOf("f7", "f1", "c50", "c5", "p90", "p10"), list.map { it.ssid })
    }

    @Test fun parcelRoundTrip() {
        val src = info("home", fav = true, score = 42).apply {
            password = "pw"; level = 3; state = "s"; capabilities = "[ESS]"; networkId = 2412; securityType = 1
            bssid = "WEP"; macAddress = "m"; sourceTag = "t"; connected = true
            scanResult = ShadowScanResult.newInstance("home", "aa:bb", "[ESS]", -40, 2412)
        }
        val p = Parcel.obtain()
        src.writeToParcel(p, 0)
        p.setDataPosition(0)
        // CREATOR reads from the start because the position was rewound after writing.
        val out = WifiInfo.CREATOR.createFromParcel(p)!!
        p.recycle()
        // Equal toString output makes the whole object comparable in one line, and the lines below
        // check each field type directly.
        assertEquals(src.toString(), out.toString())
        assertEquals(listOf(42, 3, 2412, 1), listOf(out.score, out.level, out.networkId, out.securityType))
        assertEquals(listOf("WEP", "m", "t"), listOf(out.bssid, out.macAddress, out.sourceTag))
        assertEquals(listOf(false, true, true), listOf(out.configured, out.connected, out.favorite))
        assertEquals("aa:bb", out.scanResult!!.BSSID)
        // No WifiConfiguration was set, so none comes back.
        assertNull(out.wifiConfiguration)
    }

    @Test fun scanDropsDuplicatesAndLabelsSecurity() {
        val wm = RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)
        // Five results: an empty SSID, and "a" twice with different BSSIDs.
        shadowOf(wm).setScanResults(listOf(
            ShadowScanResult.newInstance("b", "b1", "[WEP][ESS]", -60, 2412),
            ShadowScanResult.newInstance("a", "a1", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
            ShadowScanResult.newInstance("", "e1", "[ESS]", -30, 2412),
            ShadowScanResult.newInstance("a", "a2", "[ESS]", -40, 2412),
            ShadowScanResult.newInstance("c", "c1", "[ESS]", -90, 2412)))
        // The connection info names "c" as the connected network.
        shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("c"); shadowOf(it).setSupplicantState(SupplicantState.COMPLETED)
        })
        var got: List<WifiInfo>? = null
        WifiScanner.wifiManager = wm
        WifiScanner.observer = object : WiFiObserver {
            override fun onWifiStateChange(openOrClose: Boolean) {}
            // Copies the list, since the scanner passes a mutable list it may change later.
            override fun onWiFiListChange(list: MutableList<WifiInfo>?) { got = list!!.toList() }
            override fun onLocationPermissionDeny() {}
            override fun onGpsPermissionDeny() {}
        }
        // got is read right after, so the scan must report its list synchronously.
        WifiScanner.scanWifi()
        // The empty SSID and the second "a" are gone; connected "c" comes first, marked favourite,
        // despite the weakest signal. Each entry carries its security label in bssid, a password
        // description in password and its BSSID in sourceTag.
        assertEquals(listOf("c:c1:开放WIFI:无需密码的WIFI:true", "b:b1:WEP:需要密码的WIFI:false",
            "a:a1:WPA/WPA2:需要密码的WIFI:false"), got!!.map { "${it.ssid}:${it.sourceTag}:${it.bssid}:${it.password}:${it.favorite}" })
    }
}
