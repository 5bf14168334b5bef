package com.yk.wifi.redrabbit.util

class AppSizeUtils
private constructor() {
    companion object {

        fun isUpdata(NowVersion: String?, NetVersion: String?): Boolean {
            if (NowVersion != null && NetVersion != null) {
                // Segments are compared numerically, so "1.10" is newer than "1.9"; a non-numeric
                // segment throws NumberFormatException.
                val Nows = NowVersion.split("\\.".toRegex()).toTypedArray()
                val Nets = NetVersion.split("\\.".toRegex()).toTypedArray()
                // Only the remote segments are walked, so "1.2.0" against "1.2" ends equal and
                // returns false; returns true only when a remote segment is larger.
                for (i in Nets.indices) {
                    // a segment missing from the current version counts as 0
                    val zgNows = if (i < Nows.size) Nows[i].toInt() else 0
                    val zgNets = Nets[i].toInt()
                    if (zgNets > zgNows) {
                        return true
                    } else if (zgNets < zgNows) {
                        return false
                    }
                }

            }
            return false
        }
    }

}
