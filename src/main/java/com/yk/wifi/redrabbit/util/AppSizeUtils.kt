/*
 * Compares two dotted version strings numerically, one segment at a time, to decide whether the
 * second is newer than the first.
 */
package com.yk.wifi.redrabbit.util

class AppSizeUtils
private constructor() {
    companion object {

        fun isUpdata(nowVersion: String?, netVersion: String?): Boolean {
            if (nowVersion != null && netVersion != null) {
                val nowParts = nowVersion.split("\\.".toRegex()).toTypedArray()
                val netParts = netVersion.split("\\.".toRegex()).toTypedArray()
                // Only the net version's segments are walked, so extra trailing segments of the
                // current version are ignored; e.g. now "1.2" and net "1.10" give 10 > 2 at index
                // 1, returning true.
                for (i in netParts.indices) {
                    // a segment missing from the current version counts as 0
                    val nowPart = if (i < nowParts.size) nowParts[i].toInt() else 0
                    val netPart = netParts[i].toInt()
                    if (netPart > nowPart) {
                        return true
                    } else if (netPart < nowPart) {
                        return false
                    }
                }

            }
            // Reached for a null argument or when every compared segment is equal.
            return false
        }
    }

}
