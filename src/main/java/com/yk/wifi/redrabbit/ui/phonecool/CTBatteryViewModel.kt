/*
 * Turns system battery broadcasts into LiveData for the UI. Creating the view model registers an
 * inner receiver on the Application for battery and power actions, and onCleared unregisters it,
 * so the receiver lives as long as the model. ACTION_BATTERY_CHANGED builds a CTBatteryChangeEvent
 * with voltage, technology, temperature, status, percent and health, and caches the percent. Power
 * connect and disconnect post CTBatteryConnectEvent objects, and connect also posts true to
 * chargeEventLiveData. Every value is published with postValue.
 */
package com.yk.wifi.redrabbit.ui.phonecool

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.text.DecimalFormat

class CTBatteryViewModel(private val mApp: Application) : AndroidViewModel(mApp) {

    /**
     * Receives one full battery snapshot per ACTION_BATTERY_CHANGED broadcast.
     */
    val batteryChangeEventMutableLiveData = MutableLiveData<CTBatteryChangeEvent>()
    /**
     * Receives connect events with plug type, cached percent, health and temperature, and
     * disconnect events that carry only isConnected set to false.
     */
    val batteryConnectEventMutableLiveData = MutableLiveData<CTBatteryConnectEvent>()
    /**
     * Posted true on each power connection; this class posts no other value to it.
     */
    val chargeEventLiveData = MutableLiveData<Boolean>()


    private val batteryBrodcastReceiver: BatteryBrodcastReceiver = BatteryBrodcastReceiver()
    /**
     * Last level percent from ACTION_BATTERY_CHANGED, reused by power-connected events, which do
     * not compute a level themselves; it stays 0 until the first such broadcast arrives.
     */
    private var percent = 0

    init {
        // Registering in init pairs with unregistering in onCleared, so the receiver is active for
        // the model's whole life.
        this.registerReceiver(mApp)
    }

    /**
     * 注册电池
     */
    private fun registerReceiver(application: Application) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW)
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY)
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        intentFilter.addAction(Intent.ACTION_POWER_USAGE_SUMMARY)

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once instead of waiting for the next change.
        application.registerReceiver(batteryBrodcastReceiver, intentFilter)
    }

    override fun onCleared() {
        super.onCleared()
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // any exception is swallowed here, so clearing the model never fails.
        try {
            mApp.unregisterReceiver(batteryBrodcastReceiver)
        } catch (e: Exception) {
        }

    }


    /**
     * Declared inner so onReceive can update the model's percent and post to its LiveData fields.
     */
    inner class BatteryBrodcastReceiver : BroadcastReceiver() {


        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    val batteryBean = CTBatteryChangeEvent()
                    val dec = DecimalFormat("#0.0")
                    val batteryV = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0).toDouble()
                    // EXTRA_VOLTAGE is in millivolts: 4213 becomes 4.213 and formats as "4.2V". A
                    // missing extra gives "0.0V".
                    batteryBean.batteryVoltage = dec.format(batteryV / 1000) + "V"

                    val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                    Log.d("BatteryState", "technology=$technology")
                    batteryBean.technology = technology

                    val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
                    Log.d("BatteryState", "temperature=$temperature")
                    // EXTRA_TEMPERATURE is in tenths of a degree Celsius, and integer division
                    // drops the fraction, so 347 becomes "34".
                    batteryBean.batteryTem = "${temperature / 10}"

                    val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
                    batteryBean.status = status
                    Log.d("BatteryState", "status=$status")

                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    Log.d("BatteryState", "level=$level")

                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
                    Log.d("BatteryState", "scale=$scale")

                    // Example: level 45 and scale 100 give 0.45 * 100 = 45. If both extras are
                    // missing, 0 / 0f is NaN, which toInt turns into 0.
                    val levelPercent = (level / scale.toFloat() * 100).toInt()//乘以100一定要写f，要不然是0;
                    percent = levelPercent
                    Log.d("BatteryState", "levelPercent=$levelPercent%")
                    batteryBean.percent = levelPercent
                    batteryBean.batteryPercent = "$levelPercent%"


                    val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)
                    batteryBean.batteryHealth = health
                    // This block only logs the health name; UNKNOWN and any unlisted value log
                    // nothing, and the raw code is already stored on the event above.
                    when (health) {
                        BatteryManager.BATTERY_HEALTH_COLD -> Log.d("BatteryState", "BATTERY_HEALTH_COLD")
                        BatteryManager.BATTERY_HEALTH_DEAD -> Log.d("BatteryState", "BATTERY_HEALTH_DEAD")
                        BatteryManager.BATTERY_HEALTH_GOOD -> Log.d("BatteryState", "BATTERY_HEALTH_GOOD")
                        BatteryManager.BATTERY_HEALTH_OVERHEAT -> Log.d("BatteryState", "BATTERY_HEALTH_OVERHEAT")
                        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> Log.d("BatteryState", "BATTERY_HEALTH_OVER_VOLTAGE")
                        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> Log.d("BatteryState", "BATTERY_HEALTH_UNSPECIFIED_FAILURE")
                    }
                    // postValue hands the value to the main thread; if several posts arrive before
                    // that runs, observers see only the last one.
                    batteryChangeEventMutableLiveData.postValue(batteryBean)

                    val batteryConnectEvent = CTBatteryConnectEvent()
                    batteryConnectEvent.isConnected = (status == BatteryManager.BATTERY_STATUS_CHARGING)
                    batteryConnectEvent.conncectType = 1
                    batteryConnectEvent.percent = percent
                    batteryConnectEvent.batteryHealth = health
                    batteryConnectEvent.batteryTem = "${temperature / 10}"

                }
                Intent.ACTION_BATTERY_LOW -> Log.d("BatteryState", "ACTION_BATTERY_LOW")
                Intent.ACTION_BATTERY_OKAY -> Log.d("BatteryState", "ACTION_BATTERY_OKAY")
                Intent.ACTION_POWER_CONNECTED -> {
                    Log.d("BatteryState", "ACTION_POWER_CONNECTED")

                    // A missing EXTRA_PLUGGED counts as AC, and the raw plug value also becomes
                    // the event's conncectType.
                    val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                    when (plugged) {
                        BatteryManager.BATTERY_PLUGGED_AC -> Log.d("BatteryState", "充电方式=BATTERY_PLUGGED_AC")
                        BatteryManager.BATTERY_PLUGGED_USB -> Log.d("BatteryState", "充电方式=BATTERY_PLUGGED_USB")
                        BatteryManager.BATTERY_PLUGGED_WIRELESS -> Log.d("BatteryState", "充电方式=BATTERY_PLUGGED_WIRELESS")
                    }

                    val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)
                    val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
                    val batteryConnectEvent = CTBatteryConnectEvent()
                    batteryConnectEvent.isConnected = true
                    batteryConnectEvent.conncectType = plugged
                    batteryConnectEvent.percent = percent
                    batteryConnectEvent.batteryHealth = health
                    batteryConnectEvent.batteryTem = "${temperature / 10}"

                    batteryConnectEventMutableLiveData.postValue(batteryConnectEvent)
                    chargeEventLiveData.postValue(true)
                }
                Intent.ACTION_POWER_DISCONNECTED -> {
                    Log.d("BatteryState", "ACTION_POWER_DISCONNECTED")

                    // Only isConnected is set here; percent, batteryHealth and conncectType stay 0
                    // and batteryTem stays null.
                    val batteryConnectEvent = CTBatteryConnectEvent()
                    batteryConnectEvent.isConnected = false
                    batteryConnectEventMutableLiveData.postValue(batteryConnectEvent)

                }
                Intent.ACTION_POWER_USAGE_SUMMARY -> Log.d("BatteryState", "ACTION_POWER_USAGE_SUMMARY")
                ConnectivityManager.CONNECTIVITY_ACTION ->
                    Log.d("ConnectivityManager", "receiver")
            }
        }
    }

}
