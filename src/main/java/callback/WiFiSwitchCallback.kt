package callback

/**
 * Told once Wi-Fi has been switched on.
 */
interface WiFiSwitchCallback {
    /**
     * This is the only callback here; there is none for a failed switch.
     */
    fun onWifiEnabled()
}
