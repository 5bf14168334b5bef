/*
 * Listens for the Wi-Fi adapter's state broadcasts and reports through the callback when Wi-Fi
 * becomes enabled. A single receiver is created lazily and reused for every registration. After
 * reporting the enabled state, the receiver unregisters itself, so registerReceiver must be called
 * again to keep listening. unregisterReceiver only has an effect after registerReceiver has run,
 * because that call stores the context used for removal.
 */
package com.yk.wifi.redrabbit.wfcode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.util.Log
import callback.WiFiSwitchCallback

class WiFiSwitchPresenter {

    private var context: Context? = null
    var callback: WiFiSwitchCallback? = null
    private var receiver: BroadcastReceiver? = null

    fun registerReceiver(context: Context) {
        val intentFilter = IntentFilter()
        //wifi打开状态变化
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        // The context is kept, so unregisterReceiver removes the receiver from the same one.
        this.context = context
        context.registerReceiver(getReceiver(), intentFilter)
    }

    fun unregisterReceiver() {
        // This does nothing if no receiver was ever created. The exception Context throws when the
        // receiver is not currently registered, for example after it already removed itself, is
        // swallowed.
        if (receiver != null) {
            try {
                context?.unregisterReceiver(receiver)
            } catch (e: Exception) {
            }
        }
    }

    fun getReceiver(): BroadcastReceiver? {
        if (receiver == null) {
            synchronized(WiFiStateChangeReceiver::class.java) {
                if (receiver == null) {
                    receiver = WiFiStateChangeReceiver()
                }
            }
        }
        return receiver
    }

    inner class WiFiStateChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra defaults to 0, which does not equal WIFI_STATE_ENABLED, so such a
            // broadcast reports nothing and keeps the receiver registered.
            val status = intent!!.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
            Log.e("wifi change ", "status =" + status)
            if (status == WifiManager.WIFI_STATE_ENABLED) {

                //wifi 已启动
                callback?.onWifiEnabled()

                //已启动后移除状态改变监听
                unregisterReceiver()
            }
        }
    }
}
