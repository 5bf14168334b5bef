package app.wifi

import com.yk.wifi.redrabbit.wfcode.WifiInfo

/**
 * What WifiScanner reports: Wi-Fi on or off, the scanned networks, and which permission or
 * setting stopped a scan.
 */
interface WiFiObserver {
    fun onWifiStateChange(openOrClose: Boolean)

    /**
     * The list can arrive null, so implementations must check it first.
     */
    fun onWiFiListChange(list: MutableList<WifiInfo>?)

    fun onLocationPermissionDeny()

    fun onGpsPermissionDeny()
}
