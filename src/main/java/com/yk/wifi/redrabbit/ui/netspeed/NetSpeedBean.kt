/*
 * A single speed-test result held as display strings; it is Serializable so it can go into Intent
 * extras, and it is also stored as JSON in the history.
 */
package com.yk.wifi.redrabbit.ui.netspeed

import java.io.Serializable

class NetSpeedBean : Serializable {
    var wifiName: String = ""
    var deviceName: String = ""//设备型号
    var downSpeed: String = ""
    var upSpeed: String = ""
    var nds: String = ""
    var createTime: String = ""
}
