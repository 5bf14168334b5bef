/*
 * Holds one Wi-Fi network's scan and connection details, orders networks for display, and carries
 * them between components as a Parcelable. compareTo ranks favorite entries first, then configured
 * ones, then the rest, with higher score first inside each group. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR builds instances through
 * that constructor.
 */
package com.yk.wifi.redrabbit.wfcode

import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.os.Parcel
import android.os.Parcelable

class WifiInfo : Comparable<WifiInfo>, Parcelable {
    //扫描
    var level = 0
    var score = 0
    var state: String? = null
    var capabilities: String? = null
    var scanResult: ScanResult? = null

    //连接
    var ssid: String? = null
    var password: String? = null

    var wifiConfiguration: WifiConfiguration? = null
    var networkId = 0
    var securityType = 0
    var bssid: String? = null
    var macAddress: String? = null
    var sourceTag: String? = null
    var configured = false //是否连接过
    var connected = false //是否已连接该wifi
    var favorite = false //用户操作过还没有连接过

    constructor() {}

    override fun toString(): String {
        return "WifiInfo{" +
                "ssid='" + ssid + '\'' +
                ", level='" + level + '\'' +
                ", isConfig='" + configured + '\'' +
                ", pwd='" + password + '\'' +
                ", state='" + state + '\'' +
                ", capabilities='" + capabilities + '\'' +
                '}'
    }

    /**
     * The favorite flag is checked before configured, so an entry with both flags falls in the
     * favorite group. For example, favorite A with score 10 against favorite B with score 30 gives
     * 30 - 10 = 20, so B sorts before A. A configured non-favorite compared with any favorite
     * returns 1 and sorts after it. Equal scores in the same group compare as 0.
     */
    override fun compareTo(o: WifiInfo): Int {
        if (favorite) {
            return if (o.favorite) {
                o.score - score
            } else {
                -1
            }
        } else if (configured) {
            return if (o.favorite) {
                1
            } else if (o.configured) {
                o.score - score
            } else {
                -1
            }
        } else {
            return if (o.favorite) {
                1
            } else if (o.configured) {
                1
            } else {
                o.score - score
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ssid)
        dest.writeString(password)
        dest.writeInt(level)
        dest.writeInt(score)
        dest.writeString(state)
        dest.writeString(capabilities)
        // The two platform Parcelables may be null; they are read back using their own classes'
        // class loaders.
        dest.writeParcelable(scanResult, flags)
        dest.writeParcelable(wifiConfiguration, flags)
        dest.writeInt(networkId)
        dest.writeInt(securityType)
        dest.writeString(bssid)
        dest.writeString(macAddress)
        dest.writeString(sourceTag)
        // Each boolean is written as one byte, 1 or 0, and the constructor treats any nonzero byte
        // as true.
        dest.writeByte((if (configured) 1 else 0).toByte())
        dest.writeByte((if (connected) 1 else 0).toByte())
        dest.writeByte((if (favorite) 1 else 0).toByte())
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them. Adding or moving a field
     * means changing both methods together, or every later value is read from the wrong position.
     */
    constructor(`in`: Parcel) {
        ssid = `in`.readString()
        password = `in`.readString()
        level = `in`.readInt()
        score = `in`.readInt()
        state = `in`.readString()
        capabilities = `in`.readString()
        scanResult = `in`.readParcelable(ScanResult::class.java.classLoader)
        wifiConfiguration = `in`.readParcelable(WifiConfiguration::class.java.classLoader)
        networkId = `in`.readInt()
        securityType = `in`.readInt()
        bssid = `in`.readString()
        macAddress = `in`.readString()
        sourceTag = `in`.readString()
        configured = `in`.readByte().toInt() != 0
        connected = `in`.readByte().toInt() != 0
        favorite = `in`.readByte().toInt() != 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WifiInfo> = object : Parcelable.Creator<WifiInfo> {
            override fun createFromParcel(`in`: Parcel): WifiInfo? {
                return WifiInfo(`in`)
            }

            override fun newArray(size: Int): Array<WifiInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
