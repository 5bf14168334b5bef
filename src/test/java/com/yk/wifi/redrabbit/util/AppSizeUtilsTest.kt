/*
 * isUpdata(a, b) must be true only when b is newer by numeric segments: 1.9→1.10 and 1.2→1.2.1
 * yes; 1.2.0→1.2, equal or null no.
 */
package com.yk.wifi.redrabbit.util

import org.junit.Assert.assertEquals
import org.junit.Test

class AppSizeUtilsTest {
    @Test fun isUpdataComparesSegmentsNumerically() {
        val cases = listOf("1.9" to "1.10", "1.2" to "1.2.1", "2.0" to "1.9", "1.2.0" to "1.2", "1.0" to "1.0", null to "1.0")
        assertEquals(listOf(true, true, false, false, false, false), cases.map { AppSizeUtils.isUpdata(it.first, it.second) })
    }
}
