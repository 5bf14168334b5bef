/*
 * Holds one snapshot of Wi-Fi connection status. ConnectionStateReader fills it through the
 * setters. Only ssid and isConnected can be read publicly, and the other fields show up only in
 * toString.
 */
package app.wifi

import android.net.NetworkInfo

class ConnectionState {

    var ssid: String? = null
        private set

    var isConnected: Boolean = false
        private set
    private var wifiInfo: NetworkInfo? = null

    private var detailedState: NetworkInfo.DetailedState? = null
    private var bssid: String? = null
    private var needLocation = false
    private var current = false

    /**
     * Joins the status fields into a single debug line, with unset fields printed as null;
     * needLocation and current are left out.
     */
    override fun toString(): String {
        return StringBuffer().append("isConnected : $isConnected")
            .append(" detailedState : $detailedState")
            .append(" wifiInfo : $wifiInfo")
            .append(" ssid : $ssid")
            .append(" bssid : $bssid").toString()
    }

    fun setSsid(ssid: String?) {
        this.ssid = ssid
    }

    fun setNeedLocation(needLocation: Boolean) {
        this.needLocation = needLocation
    }

    fun setWifiInfo(wifiInfo: NetworkInfo?) {
        this.wifiInfo = wifiInfo
    }

    fun setDetailedState(detailedState: NetworkInfo.DetailedState?) {
        this.detailedState = detailedState
    }

    fun setCurrent(current: Boolean) {
        this.current = current
    }

    fun setConnected(connected: Boolean) {
        isConnected = connected
    }
}
