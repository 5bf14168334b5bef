/*
 * Builds a new ConnectionState on every call from the live Wi-Fi network info. The SSID and the
 * location hint are filled in only when a connected Wi-Fi network is found.
 */
package app.wifi

import android.net.NetworkInfo
import android.os.Build

object ConnectionStateReader {
    fun getConnectionState(): ConnectionState {
        val state = ConnectionState()
        val wifiInfo = WifiHelper.getActiveWifiNetworkInfo()
        if (wifiInfo != null
            && wifiInfo.detailedState == NetworkInfo.DetailedState.CONNECTED
        ) {
            state.setConnected(true)
            state.setDetailedState(NetworkInfo.DetailedState.CONNECTED)
            state.setWifiInfo(wifiInfo)
            val ssid = WifiHelper.getCurrentSsid()

            if (ssid != null) {
                // An SSID containing "unknown ssid" is stored as that plain marker, and on API 26+
                // with location services off, needLocation is also set.
                if (!ssid.contains("unknown ssid")) {
                    state.setSsid(WifiHelper.stripQuotes(ssid))
                } else {
                    state.setSsid("unknown ssid")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (!LocationHelper.isLocationEnabled) {
                            state.setNeedLocation(true)
                        }
                    }
                }
            } else {
                state.setSsid("未知WiFi")
            }
            state.setCurrent(false)
        } else {
            // With no connected Wi-Fi, the state reports DISCONNECTED with no network info, and
            // ssid stays null.
            state.setConnected(false)
            state.setDetailedState(NetworkInfo.DetailedState.DISCONNECTED)
            state.setWifiInfo(null)
        }
        return state
    }
}
