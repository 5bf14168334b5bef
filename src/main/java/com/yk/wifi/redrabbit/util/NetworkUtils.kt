package com.yk.wifi.redrabbit.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * True when there is an active network and it is connected.
 */
fun Context.isInternetAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network this is false.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}
