package com.yk.wifi.redrabbit.ui.phonecool

/**
 * Plain state holder for one ACTION_BATTERY_CHANGED update, as CTBatteryViewModel fills it.
 */
class CTBatteryChangeEvent {
    var batteryVoltage: String? = null
    var technology: String? = null
    var batteryTem: String? = null
    var status: Int = 0
    /**
     * An Int next to the String batteryPercent; nothing here keeps the two in step.
     */
    var percent = 0
    var batteryPercent: String? = null
    var batteryHealth: Int = 0
}
