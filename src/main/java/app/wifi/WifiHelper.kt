package app.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import com.yk.wifi.redrabbit.app.CTMyApplication

object WifiHelper {

    /**
     * Returns the first network that is both Wi-Fi and fully CONNECTED, or null if there is none,
     * so a network still connecting never counts.
     */
    fun getActiveWifiNetworkInfo(): NetworkInfo? {
        val connectivityManager = CTMyApplication.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.allNetworks
        for (network in networks) {
            val networkInfo = connectivityManager.getNetworkInfo(network)
            if (networkInfo != null) {
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI
                    && networkInfo.detailedState == NetworkInfo.DetailedState.CONNECTED
                ) {
                    return networkInfo
                }
            }
        }
        return null
    }

    /**
     * Returns the SSID of the current Wi-Fi network, or an empty string if it
     * cannot be determined.
     */
    fun getCurrentSsid(): String {
        try {
            val wifiManager = CTMyApplication.CONTEXT.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val networkInfo = getActiveWifiNetworkInfo()

            // WifiInfo is tried first. The NetworkInfo extra info is used only when the WifiInfo
            // SSID is null or empty.
            if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.ssid)) {
                // If Wi-Fi is enabled and connected to a network, WifiInfo can give us the
                // SSID.
                return stripQuotes(wifiInfo.ssid)
            } else if (networkInfo != null && !TextUtils.isEmpty(networkInfo.extraInfo)) {
                // Otherwise fall back to the extra info of the connected Wi-Fi NetworkInfo.
                return stripQuotes(networkInfo.extraInfo)
            } else {
                return ""
            }
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Strips surrounding double quotes from an SSID; null becomes an empty string.
     */
    fun stripQuotes(ssid: String?): String {
        var tmpSsid = ssid ?: ""
        // Quotes are removed only when they sit at both ends, e.g. "\"home\"" becomes "home".
        if (tmpSsid.startsWith("\"") && tmpSsid.endsWith("\"")) {
            tmpSsid = tmpSsid.substring(1, tmpSsid.length - 1)
        }
        return tmpSsid
    }
}
