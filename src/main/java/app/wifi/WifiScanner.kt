/*
 * Runs Wi-Fi scans and turns the results into a sorted WifiInfo list for one registered observer.
 * startMonitoring must come first, because it stores the observer and WifiManager that later calls
 * dereference with !!. Before scanning, it checks that Wi-Fi is on, that both location permissions
 * are granted and that location services are enabled, and it reports each failure to the observer
 * instead of scanning. scanWifi then drops blank and repeated SSIDs, rebuilds scanList and passes
 * it on.
 */
package app.wifi

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.yk.wifi.redrabbit.app.CTMyApplication
import com.yk.wifi.redrabbit.wfcode.WifiInfo
import java.util.ArrayList
import java.util.Collections

object WifiScanner {
    var wifiManager: WifiManager? = null
    var observer: WiFiObserver? = null
    /**
     * The observer receives this same list object, and each later build clears and refills it in
     * place.
     */
    private val scanList = mutableListOf<WifiInfo>()

    fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            CTMyApplication.CONTEXT, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns false at the first denied permission and returns true when no arguments are given; a
     * null entry throws through !!.
     */
    fun checkPermissions(vararg permissions: String?): Boolean {
        for (permission in permissions) {
            if (!isPermissionGranted(permission!!)) {
                return false
            }
        }
        return true
    }


    fun startMonitoring(context: Context, wiFiObserver: WiFiObserver) {
        observer = wiFiObserver
        if (wifiManager == null) {
            wifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
        if (wifiManager!!.isWifiEnabled) {
            observer!!.onWifiStateChange(true)

            if (checkPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // The location-services check applies only while scanList is empty, so once
                // entries exist, scanning continues even with location turned off.
                if (scanList.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!LocationHelper.isLocationEnabled) {
                        observer!!.onGpsPermissionDeny()
                        return
                    }
                }
                scanWifi()
            } else {
                observer!!.onLocationPermissionDeny()
                return
            }
        } else {
            wiFiObserver.onWifiStateChange(false)
        }
    }


    /**
     * Keeps the first result for each non-empty SSID, in input order. For example, two access
     * points with the same name leave only the earlier one, and results with blank SSIDs are
     * dropped.
     */
    fun removeDuplicateSsids(oldSr: List<ScanResult>): MutableList<ScanResult> {
        val newList: MutableList<ScanResult> = ArrayList()
        for (scan in oldSr) {
            if (!TextUtils.isEmpty(scan.SSID) && !containsSsid(newList, scan.SSID)) {
                newList.add(scan)
            }
        }
        return newList
    }

    fun containsSsid(sr: List<ScanResult>, name: String): Boolean {
        for (scan in sr) {
            if (!TextUtils.isEmpty(scan.SSID) && scan.SSID == name) {
                return true
            }
        }
        return false
    }

    private fun buildScanList(scanResults: List<ScanResult>) {
        val list = mutableListOf<WifiInfo>()
        val mConnectionInfo = wifiManager!!.connectionInfo

        for (i in scanResults.indices) {
            val result = scanResults[i]

            val wifi = WifiInfo()
            wifi.ssid = result.SSID

            //状态
            wifi.state = "无效字段"

            val capabilities: String = result.capabilities
            wifi.capabilities = capabilities
            // Both calls bucket the same RSSI: level runs from 0 to 4 and score from 0 to 99.
            wifi.level = WifiManager.calculateSignalLevel(result.level, 5)
            wifi.score = WifiManager.calculateSignalLevel(result.level, 100)
            wifi.networkId = result.frequency
            wifi.scanResult = result
            val bssid: MutableList<String> = mutableListOf<String>()

            // WPA is checked before WEP, so a capabilities string naming both is labelled
            // WPA/WPA2. Each branch adds exactly one label, which keeps first() from failing.
            if (capabilities.contains("WPA")
                || capabilities.contains("wpa")
            ) {
                wifi.password = "需要密码的WIFI"
                bssid.add("WPA/WPA2")
            } else {
                if (capabilities.contains("WEP")
                    || capabilities.contains("wep")
                ) {
                    wifi.password = "需要密码的WIFI"
                    bssid.add("WEP")
                } else {
                    wifi.password = "无需密码的WIFI"
                    bssid.add("开放WIFI")
                }
            }
            wifi.connected = true
            wifi.bssid = bssid.first()
            list.add(wifi)
            // Only the entry whose SSID matches the connected network's unquoted SSID, with the
            // supplicant in COMPLETED, becomes a favorite.
            if (mConnectionInfo != null && result.SSID == WifiHelper.stripQuotes(mConnectionInfo.ssid)) {
                if (mConnectionInfo.supplicantState == SupplicantState.COMPLETED) {
                    wifi.favorite = true
                } else {
                    wifi.favorite = false
                }
            } else {
                /**
                 * 是否是收藏
                 */
                wifi.favorite = false
            }
            wifi.sourceTag = result.BSSID
            Collections.sort(list)
        }

        scanList.clear()
        scanList.addAll(list)
    }

    fun scanWifi() {
        // Results are read right after startScan is requested, so they may be results the system
        // already had rather than this scan's.
        wifiManager!!.startScan()
        val mScanResults = wifiManager!!.scanResults
        val refresh = removeDuplicateSsids(mScanResults)
        Log.e("wifi list ", "refresh = $refresh")
        // An empty result sends a new empty list and leaves scanList untouched.
        if (refresh.isEmpty()) {
            observer!!.onWiFiListChange(mutableListOf<WifiInfo>())
        } else {
            buildScanList(refresh)
            observer!!.onWiFiListChange(scanList)
        }
    }
}
