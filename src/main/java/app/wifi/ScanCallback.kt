/*
 * Single hook that lets a listener know a scan list has been refreshed.
 */
package app.wifi

interface ScanCallback {
    fun onScanUpdated()
}
