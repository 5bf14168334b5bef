/*
 * Carries the power-connection state plus battery percent, health and temperature text; the
 * secondary constructors default conncectType to 0, and the no-argument one also defaults
 * isConnected to false.
 */
package com.yk.wifi.redrabbit.ui.phonecool

class CTBatteryConnectEvent(var isConnected: Boolean, var conncectType: Int) {
    var batteryHealth: Int = 0
    var percent = 0
    var batteryTem: String? = null
    constructor(isConnected: Boolean) : this(isConnected, 0) {
        this.isConnected = isConnected
    }
    constructor() : this(false, 0)
}
